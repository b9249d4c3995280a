/*
 * Defines six protobuf message types, each with an immutable message class, a mutable Builder and
 * reflection data that is set up when the class loads. Bytes come in through each PARSER, whose
 * private constructor reads tagged fields into a new message and keeps tags it does not handle.
 * Bytes go out through writeTo, which first caches sizes with getSerializedSize. A Builder
 * collects values and marks set fields in a bit mask; buildPartial copies them into a message, and
 * build also enforces required fields. Descriptor and reflection calls depend on the outer static
 * block, which needs the descriptor from Vector3D before it can run.
 */
package com.fenlero;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the six message types and the shared descriptor state. The static fields at the end of
 * this class are filled once, by the static block, and every message and builder reads its own
 * descriptor and accessor table from them.
 */
public final class Calibration {
  /**
   * Nothing creates an instance of this class; it exists only to group nested types and static
   * state.
   */
  private Calibration() {}
  /**
   * Registers nothing, because the body is empty and none of the message types here declares
   * extensions; callers can still pass any registry without effect.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code can inspect either one through a
   * single type. The three fields are all marked required, so the has-methods decide whether
   * isInitialized passes.
   */
  public interface acc_calibrated_parameterOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.fenlero.acc_calibrated_parameter)
      MessageOrBuilder {

    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    boolean hasOffset();
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    com.fenlero.Vector3D.vector3df getOffset();
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getOffsetOrBuilder();

    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    boolean hasScale();
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    com.fenlero.Vector3D.vector3df getScale();
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getScaleOrBuilder();

    /**
     * <code>required uint64 tick = 3;</code>
     */
    boolean hasTick();
    /**
     * <code>required uint64 tick = 3;</code>
     */
    long getTick();
  }
  /**
   * Protobuf type {@code com.fenlero.acc_calibrated_parameter}
   */
  public static final class acc_calibrated_parameter extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.fenlero.acc_calibrated_parameter)
          acc_calibrated_parameterOrBuilder {
    // Use acc_calibrated_parameter.newBuilder() to construct.
    private acc_calibrated_parameter(GeneratedMessage.Builder<?> builder) {
      // Used by buildPartial, which fills the fields and presence bits itself after this returns;
      // here only the unknown fields are taken from the builder.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Creates the default instance without running the field initializers. The static block below
     * calls initFields right after this so the fields are not left null.
     */
    private acc_calibrated_parameter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message returned for unset nested values and used as an identity marker by
     * mergeFrom to skip work.
     */
    private static final acc_calibrated_parameter defaultInstance;
    public static acc_calibrated_parameter getDefaultInstance() {
      return defaultInstance;
    }

    public acc_calibrated_parameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds every tag the parser did not recognize, so the data survives a parse and write round
     * trip unchanged.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private acc_calibrated_parameter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // initFields comes first so that any field missing from the input reads as its default value
      // instead of null. The loop then consumes one tag at a time until the input ends.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which is what ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // The position of default in the switch does not matter in Java, since cases match by
            // value. Unhandled tags are stored in unknownFields. parseUnknownField returns false
            // on an end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
            case 10: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              // If offset already appeared earlier in the same input, the new occurrence is merged
              // into the old one field by field rather than replacing it, as protobuf requires for
              // repeated embedded messages.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = offset_.toBuilder();
              }
              offset_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(offset_);
                offset_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. It is handled the same way as
            // offset, including the merge of repeated occurrences.
            case 18: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = scale_.toBuilder();
              }
              scale_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(scale_);
                scale_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 24 is field 3 read as a varint: (3 << 3) | 0 = 24. The uint64 value is kept in a
            // signed long, so a value of 2^63 or more reads as negative; for example, 2^63 appears
            // as Long.MIN_VALUE.
            case 24: {
              bitField0_ |= 0x00000004;
              tick_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so that Builder.mergeFrom can still
        // keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is converted into the protobuf exception type, with the partial
        // message attached in the same way.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message gets its unknown fields and
        // immutable extensions before anyone sees it.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibrated_parameter_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibrated_parameter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              acc_calibrated_parameter.class, acc_calibrated_parameter.Builder.class);
    }

    /**
     * The single entry point for parsing. Each parseFrom and parseDelimitedFrom overload below
     * delegates here, and the library methods that PARSER inherits call parsePartialFrom and then
     * check required fields.
     */
    public static Parser<acc_calibrated_parameter> PARSER =
        new AbstractParser<acc_calibrated_parameter>() {
          public acc_calibrated_parameter parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new acc_calibrated_parameter(input, extensionRegistry);
          }
        };

    @Override
    public Parser<acc_calibrated_parameter> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message: 0x1 for offset, 0x2 for scale and 0x4 for tick. A cleared bit
     * means the field was never set, even when the stored value equals the default.
     */
    private int bitField0_;
    public static final int OFFSET_FIELD_NUMBER = 1;
    private com.fenlero.Vector3D.vector3df offset_;
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    public boolean hasOffset() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    public com.fenlero.Vector3D.vector3df getOffset() {
      // When offset was not set, this returns the vector3df default instance from initFields, not
      // null; use hasOffset to tell the two cases apart.
      return offset_;
    }
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getOffsetOrBuilder() {
      return offset_;
    }

    public static final int SCALE_FIELD_NUMBER = 2;
    private com.fenlero.Vector3D.vector3df scale_;
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    public boolean hasScale() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    public com.fenlero.Vector3D.vector3df getScale() {
      return scale_;
    }
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getScaleOrBuilder() {
      return scale_;
    }

    public static final int TICK_FIELD_NUMBER = 3;
    private long tick_;
    /**
     * <code>required uint64 tick = 3;</code>
     */
    public boolean hasTick() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required uint64 tick = 3;</code>
     */
    public long getTick() {
      return tick_;
    }

    /**
     * Sets defaults for every field. It is called by the parsing constructor and by the static
     * block for the default instance.
     */
    private void initFields() {
      offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      tick_ = 0L;
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. This is
     * sound because the message cannot change after it is built.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // All three presence bits are checked before the nested messages, so a missing field fails
      // quickly without walking into offset or scale.
      if (!hasOffset()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScale()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTick()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Nested messages must also pass their own required-field checks, so a set offset whose
      // contents are incomplete still makes this message uninitialized.
      if (!getOffset().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getScale().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Computes and caches the sizes before writing. writeMessage writes each nested message's
      // length in front of it, and that length comes from the cached getSerializedSize.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, offset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, scale_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, tick_);
      }
      // Unknown fields are written last, after the known ones, so bytes this class did not
      // understand are passed on unchanged.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte count, -1 until first computed. It is safe to reuse because the message is
     * immutable.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(1, offset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeMessageSize(2, scale_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A uint64 costs one tag byte plus a varint of 1 to 10 bytes. For tick = 300 that is 1 + 2
        // = 3 bytes; for tick = 0 it is 1 + 1 = 2 bytes; a negative long uses the full 10-byte
        // varint, giving 11.
        size += CodedOutputStream
            .computeUInt64Size(3, tick_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization goes through the superclass replacement, which stores the message's
      // protobuf bytes instead of its Java fields.
      return super.writeReplace();
    }

    public static acc_calibrated_parameter parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static acc_calibrated_parameter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static acc_calibrated_parameter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static acc_calibrated_parameter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static acc_calibrated_parameter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static acc_calibrated_parameter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, which allows several
     * messages to be read in turn from one stream.
     */
    public static acc_calibrated_parameter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static acc_calibrated_parameter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static acc_calibrated_parameter parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static acc_calibrated_parameter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts an empty builder and merges the prototype into it. Since every field is empty at that
     * point, the merge reduces to a copy of the set fields and unknown fields.
     */
    public static Builder newBuilder(acc_calibrated_parameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder tied to a parent builder, so that changes inside this nested builder are
      // reported upward through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fenlero.acc_calibrated_parameter}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.fenlero.acc_calibrated_parameter)
            acc_calibrated_parameterOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibrated_parameter_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibrated_parameter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                acc_calibrated_parameter.class, Builder.class);
      }

      // Construct using com.fenlero.Calibration.acc_calibrated_parameter.newBuilder()
      private Builder() {
        // Creates the nested field builders right away only when the library flag asks for it;
        // otherwise they are created lazily on first use.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When this library flag is set, both field builders exist from the start and offset_ and
        // scale_ are nulled out at once, so the builder's other methods go through the field
        // builders.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getOffsetFieldBuilder();
          getScaleFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its presence bit, so hasOffset, hasScale and
       * hasTick all return false afterwards. An existing field builder is cleared in place rather
       * than discarded.
       */
      public Builder clear() {
        super.clear();
        if (offsetBuilder_ == null) {
          offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          offsetBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (scaleBuilder_ == null) {
          scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          scaleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        tick_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // Copies through an unchecked snapshot, so a builder with required fields missing can
        // still be cloned.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibrated_parameter_descriptor;
      }

      public acc_calibrated_parameter getDefaultInstanceForType() {
        return acc_calibrated_parameter.getDefaultInstance();
      }

      /**
       * Same as buildPartial, but throws UninitializedMessageException when any required field, or
       * any required field nested in offset or scale, is missing.
       */
      public acc_calibrated_parameter build() {
        acc_calibrated_parameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public acc_calibrated_parameter buildPartial() {
        // Copies the builder's values into a new message without checking required fields.
        // Presence bits are rebuilt in to_bitField0_ because builder and message bits do not have
        // to share a layout.
        acc_calibrated_parameter result = new acc_calibrated_parameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // When a field builder exists, it holds the current value and offset_ is null, so the
        // value must come from offsetBuilder_.build().
        if (offsetBuilder_ == null) {
          result.offset_ = offset_;
        } else {
          result.offset_ = offsetBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (scaleBuilder_ == null) {
          result.scale_ = scale_;
        } else {
          result.scale_ = scaleBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.tick_ = tick_;
        // The message gets only the bits that were set in the builder. A value that was copied
        // over but never set stays unreported by hasX, and writeTo leaves it out.
        result.bitField0_ = to_bitField0_;
        // Marks the builder as clean, so the next change notifies any parent builder again.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // A message of a different class is handed to the library's descriptor-based merge instead
        // of the typed path below.
        if (other instanceof acc_calibrated_parameter) {
          return mergeFrom((acc_calibrated_parameter)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(acc_calibrated_parameter other) {
        // Merging the shared default instance changes nothing, so this identity check skips the
        // work.
        if (other == acc_calibrated_parameter.getDefaultInstance()) return this;
        if (other.hasOffset()) {
          mergeOffset(other.getOffset());
        }
        if (other.hasScale()) {
          mergeScale(other.getScale());
        }
        if (other.hasTick()) {
          // Scalars follow last-writer-wins, so a set tick in other overwrites this builder's
          // tick, while offset and scale are merged field by field.
          setTick(other.getTick());
        }
        // Unknown fields are combined rather than replaced, so tags that neither side understands
        // accumulate.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same checks as the message's isInitialized but not cached, because the builder can still
       * change between calls.
       */
      public final boolean isInitialized() {
        if (!hasOffset()) {

          return false;
        }
        if (!hasScale()) {

          return false;
        }
        if (!hasTick()) {

          return false;
        }
        if (!getOffset().isInitialized()) {

          return false;
        }
        if (!getScale().isInitialized()) {

          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses into a temporary message and then merges it, so values already in this builder
        // are combined with the input rather than thrown away.
        acc_calibrated_parameter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is taken from the exception so its fields
          // still reach this builder before the error is rethrown.
          parsedMessage = (acc_calibrated_parameter) e.getUnfinishedMessage();
          throw e;
        } finally {
          // The merge sits in finally so that it runs on both paths; when the parse fails before
          // any message exists, parsedMessage stays null and nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, in the same layout as the message: 0x1 offset, 0x2 scale, 0x4 tick.
       */
      private int bitField0_;

      private com.fenlero.Vector3D.vector3df offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      /**
       * Created lazily by getOffsetFieldBuilder. Once it exists it owns the offset value and
       * offset_ stays null, so every accessor below checks which of the two is active.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> offsetBuilder_;
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public boolean hasOffset() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df getOffset() {
        // Reads from whichever holder is active. Without a field builder, an unset offset returns
        // the default instance.
        if (offsetBuilder_ == null) {
          return offset_;
        } else {
          return offsetBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder setOffset(com.fenlero.Vector3D.vector3df value) {
        // The null check is needed only on the direct path; on the field builder path, setMessage
        // is left to do its own checking. The presence bit is set on both paths.
        if (offsetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          offset_ = value;
          onChanged();
        } else {
          offsetBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder setOffset(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        // The supplied builder is turned into a message with build(), not buildPartial(), so the
        // library's required-field check applies to it at this point.
        if (offsetBuilder_ == null) {
          offset_ = builderForValue.build();
          onChanged();
        } else {
          offsetBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder mergeOffset(com.fenlero.Vector3D.vector3df value) {
        // Merges field by field only when offset is already set and is not the shared default
        // instance. Otherwise the value is stored directly, which avoids building a copy of the
        // default instance.
        if (offsetBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              offset_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            offset_ =
                com.fenlero.Vector3D.vector3df.newBuilder(offset_).mergeFrom(value).buildPartial();
          } else {
            offset_ = value;
          }
          onChanged();
        } else {
          offsetBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder clearOffset() {
        // Puts back the default instance or clears the field builder, then drops the presence bit
        // so hasOffset is false.
        if (offsetBuilder_ == null) {
          offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          offsetBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getOffsetBuilder() {
        // Sets the presence bit before handing out the nested builder, so offset counts as set
        // even if the caller never changes it.
        bitField0_ |= 0x00000001;
        onChanged();
        return getOffsetFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getOffsetOrBuilder() {
        // Returns the live view from the field builder when one exists, so callers can read its
        // current state without building a message.
        if (offsetBuilder_ != null) {
          return offsetBuilder_.getMessageOrBuilder();
        } else {
          return offset_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getOffsetFieldBuilder() {
        // On the first call, ownership of the current offset value moves into the new field
        // builder and offset_ is nulled out. From then on the field builder is the only holder of
        // offset.
        if (offsetBuilder_ == null) {
          offsetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              offset_,
              getParentForChildren(),
              isClean());
          // Setting offset_ to null prevents a stale copy from being read; the accessors above
          // check offsetBuilder_ first for this reason.
          offset_ = null;
        }
        return offsetBuilder_;
      }

      private com.fenlero.Vector3D.vector3df scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> scaleBuilder_;
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public boolean hasScale() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df getScale() {
        if (scaleBuilder_ == null) {
          return scale_;
        } else {
          return scaleBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder setScale(com.fenlero.Vector3D.vector3df value) {
        if (scaleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          scale_ = value;
          onChanged();
        } else {
          scaleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder setScale(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (scaleBuilder_ == null) {
          scale_ = builderForValue.build();
          onChanged();
        } else {
          scaleBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder mergeScale(com.fenlero.Vector3D.vector3df value) {
        // Same rule as mergeOffset, applied to bit 0x2: merge into a set, non-default scale,
        // otherwise store the value directly.
        if (scaleBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              scale_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            scale_ =
                com.fenlero.Vector3D.vector3df.newBuilder(scale_).mergeFrom(value).buildPartial();
          } else {
            scale_ = value;
          }
          onChanged();
        } else {
          scaleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder clearScale() {
        if (scaleBuilder_ == null) {
          scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          scaleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getScaleBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getScaleFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getScaleOrBuilder() {
        if (scaleBuilder_ != null) {
          return scaleBuilder_.getMessageOrBuilder();
        } else {
          return scale_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getScaleFieldBuilder() {
        if (scaleBuilder_ == null) {
          scaleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              scale_,
              getParentForChildren(),
              isClean());
          scale_ = null;
        }
        return scaleBuilder_;
      }

      /**
       * Kept as a plain long with no field builder, because scalars need no nested change
       * tracking.
       */
      private long tick_ ;
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public boolean hasTick() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public long getTick() {
        return tick_;
      }
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public Builder setTick(long value) {
        // Any long is accepted. Read as uint64 on the wire, a negative value here encodes a number
        // of 2^63 or more.
        bitField0_ |= 0x00000004;
        tick_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public Builder clearTick() {
        // Clears the bit and resets the value to 0, so getTick returns 0 and hasTick returns
        // false.
        bitField0_ = (bitField0_ & ~0x00000004);
        tick_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.acc_calibrated_parameter)
    }

    static {
      // Runs once when the class loads. The noInit constructor skips the field initializers and
      // initFields then fills them, giving the shared instance its defaults before
      // getDefaultInstance can return it.
      defaultInstance = new acc_calibrated_parameter(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.acc_calibrated_parameter)
  }

  /**
   * Two required fields, a vector3df zero and a uint64 tick. Message and Builder both implement
   * this view.
   */
  public interface gyro_calibrated_parameterOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.fenlero.gyro_calibrated_parameter)
      MessageOrBuilder {

    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    boolean hasZero();
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    com.fenlero.Vector3D.vector3df getZero();
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getZeroOrBuilder();

    /**
     * <code>required uint64 tick = 2;</code>
     */
    boolean hasTick();
    /**
     * <code>required uint64 tick = 2;</code>
     */
    long getTick();
  }
  /**
   * Protobuf type {@code com.fenlero.gyro_calibrated_parameter}
   */
  public static final class gyro_calibrated_parameter extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.fenlero.gyro_calibrated_parameter)
          gyro_calibrated_parameterOrBuilder {
    // Use gyro_calibrated_parameter.newBuilder() to construct.
    private gyro_calibrated_parameter(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Like the other default-instance constructors, it leaves zero_ null until the static block
     * calls initFields.
     */
    private gyro_calibrated_parameter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final gyro_calibrated_parameter defaultInstance;
    public static gyro_calibrated_parameter getDefaultInstance() {
      return defaultInstance;
    }

    public gyro_calibrated_parameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private gyro_calibrated_parameter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from defaults, then reads tags until end of input, an end-group tag or an error.
      // Only tags 10 and 16 map to fields; any other tag is kept as unknown.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2, field 1 length-delimited. A second zero in the same input is
            // merged into the first rather than replacing it.
            case 10: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = zero_.toBuilder();
              }
              zero_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(zero_);
                zero_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 16 = (2 << 3) | 0, field 2 read as a varint. Its bit is 0x2 because tick is the
            // second field here, unlike the 0x4 used in acc_calibrated_parameter.
            case 16: {
              bitField0_ |= 0x00000002;
              tick_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibrated_parameter_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibrated_parameter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gyro_calibrated_parameter.class, gyro_calibrated_parameter.Builder.class);
    }

    public static Parser<gyro_calibrated_parameter> PARSER =
        new AbstractParser<gyro_calibrated_parameter>() {
          public gyro_calibrated_parameter parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new gyro_calibrated_parameter(input, extensionRegistry);
          }
        };

    @Override
    public Parser<gyro_calibrated_parameter> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence bits: 0x1 for zero, 0x2 for tick.
     */
    private int bitField0_;
    public static final int ZERO_FIELD_NUMBER = 1;
    private com.fenlero.Vector3D.vector3df zero_;
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    public boolean hasZero() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    public com.fenlero.Vector3D.vector3df getZero() {
      return zero_;
    }
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getZeroOrBuilder() {
      return zero_;
    }

    public static final int TICK_FIELD_NUMBER = 2;
    private long tick_;
    /**
     * <code>required uint64 tick = 2;</code>
     */
    public boolean hasTick() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 tick = 2;</code>
     */
    public long getTick() {
      return tick_;
    }

    private void initFields() {
      zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      tick_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Both presence bits are checked before the nested zero message, whose own required fields
      // must pass as well.
      if (!hasZero()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTick()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getZero().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache first so that writeMessage can prefix zero with its length.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, zero_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, tick_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(1, zero_);
      }
      // One tag byte plus the varint. For example, tick = 127 fits in one varint byte, giving 2
      // bytes, while tick = 128 needs two, giving 3.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeUInt64Size(2, tick_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static gyro_calibrated_parameter parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gyro_calibrated_parameter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gyro_calibrated_parameter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gyro_calibrated_parameter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gyro_calibrated_parameter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static gyro_calibrated_parameter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint byte count before the message body, as written by the library's
     * writeDelimitedTo.
     */
    public static gyro_calibrated_parameter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gyro_calibrated_parameter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gyro_calibrated_parameter parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static gyro_calibrated_parameter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields and unknown fields into a fresh builder through mergeFrom.
     */
    public static Builder newBuilder(gyro_calibrated_parameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fenlero.gyro_calibrated_parameter}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.fenlero.gyro_calibrated_parameter)
            gyro_calibrated_parameterOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibrated_parameter_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibrated_parameter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gyro_calibrated_parameter.class, Builder.class);
      }

      // Construct using com.fenlero.Calibration.gyro_calibrated_parameter.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getZeroFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets zero and tick to their defaults and clears both presence bits.
       */
      public Builder clear() {
        super.clear();
        if (zeroBuilder_ == null) {
          zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          zeroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        tick_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibrated_parameter_descriptor;
      }

      public gyro_calibrated_parameter getDefaultInstanceForType() {
        return gyro_calibrated_parameter.getDefaultInstance();
      }

      public gyro_calibrated_parameter build() {
        gyro_calibrated_parameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builder bits 0x1 and 0x2 carry over unchanged to the message. The zero value is taken from
       * the field builder when one exists, because zero_ is null in that case.
       */
      public gyro_calibrated_parameter buildPartial() {
        gyro_calibrated_parameter result = new gyro_calibrated_parameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (zeroBuilder_ == null) {
          result.zero_ = zero_;
        } else {
          result.zero_ = zeroBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.tick_ = tick_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof gyro_calibrated_parameter) {
          return mergeFrom((gyro_calibrated_parameter)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * zero is merged field by field through mergeZero, while a set tick simply replaces the
       * current one; unset fields in other leave this builder unchanged.
       */
      public Builder mergeFrom(gyro_calibrated_parameter other) {
        if (other == gyro_calibrated_parameter.getDefaultInstance()) return this;
        if (other.hasZero()) {
          mergeZero(other.getZero());
        }
        if (other.hasTick()) {
          setTick(other.getTick());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasZero()) {

          return false;
        }
        if (!hasTick()) {

          return false;
        }
        if (!getZero().isInitialized()) {

          return false;
        }
        return true;
      }

      /**
       * Parses into a temporary message and merges it. On failure, the fields read so far are
       * merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        gyro_calibrated_parameter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gyro_calibrated_parameter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private com.fenlero.Vector3D.vector3df zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> zeroBuilder_;
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public boolean hasZero() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df getZero() {
        if (zeroBuilder_ == null) {
          return zero_;
        } else {
          return zeroBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder setZero(com.fenlero.Vector3D.vector3df value) {
        // A null value is rejected on the direct path. With a field builder active, the value goes
        // to setMessage instead. Either way the presence bit is set.
        if (zeroBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          zero_ = value;
          onChanged();
        } else {
          zeroBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder setZero(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (zeroBuilder_ == null) {
          zero_ = builderForValue.build();
          onChanged();
        } else {
          zeroBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder mergeZero(com.fenlero.Vector3D.vector3df value) {
        // Merges into an existing, set, non-default zero; otherwise it adopts value as is. The
        // default-instance test is by identity, so an equal but separate empty message still
        // triggers a merge.
        if (zeroBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              zero_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            zero_ =
                com.fenlero.Vector3D.vector3df.newBuilder(zero_).mergeFrom(value).buildPartial();
          } else {
            zero_ = value;
          }
          onChanged();
        } else {
          zeroBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder clearZero() {
        if (zeroBuilder_ == null) {
          zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          zeroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getZeroBuilder() {
        // Getting the nested builder marks zero as present and notifies the parent, even before
        // the caller edits it.
        bitField0_ |= 0x00000001;
        onChanged();
        return getZeroFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getZeroOrBuilder() {
        if (zeroBuilder_ != null) {
          return zeroBuilder_.getMessageOrBuilder();
        } else {
          return zero_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getZeroFieldBuilder() {
        // First use moves the current zero value into a new field builder and nulls zero_; after
        // that, only zeroBuilder_ holds the value.
        if (zeroBuilder_ == null) {
          zeroBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              zero_,
              getParentForChildren(),
              isClean());
          zero_ = null;
        }
        return zeroBuilder_;
      }

      private long tick_ ;
      /**
       * <code>required uint64 tick = 2;</code>
       */
      public boolean hasTick() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required uint64 tick = 2;</code>
       */
      public long getTick() {
        return tick_;
      }
      /**
       * <code>required uint64 tick = 2;</code>
       */
      public Builder setTick(long value) {
        // Bit 0x2 marks tick as present in this builder, matching the message layout.
        bitField0_ |= 0x00000002;
        tick_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 tick = 2;</code>
       */
      public Builder clearTick() {
        bitField0_ = (bitField0_ & ~0x00000002);
        tick_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.gyro_calibrated_parameter)
    }

    static {
      // Creates the shared default instance and fills its fields with their defaults.
      defaultInstance = new gyro_calibrated_parameter(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.gyro_calibrated_parameter)
  }

  /**
   * Unlike the other fields, parameter is a repeated float list with no has-method; an empty list
   * is its unset state, and it plays no part in isInitialized.
   */
  public interface mag_calibrated_parameterOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.fenlero.mag_calibrated_parameter)
      MessageOrBuilder {

    /**
     * <code>repeated float parameter = 1;</code>
     */
    List<Float> getParameterList();
    /**
     * <code>repeated float parameter = 1;</code>
     */
    int getParameterCount();
    /**
     * <code>repeated float parameter = 1;</code>
     */
    float getParameter(int index);

    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    boolean hasShift();
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    com.fenlero.Vector3D.vector3df getShift();
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getShiftOrBuilder();

    /**
     * <code>required uint64 tick = 3;</code>
     */
    boolean hasTick();
    /**
     * <code>required uint64 tick = 3;</code>
     */
    long getTick();
  }
  /**
   * Protobuf type {@code com.fenlero.mag_calibrated_parameter}
   */
  public static final class mag_calibrated_parameter extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.fenlero.mag_calibrated_parameter)
          mag_calibrated_parameterOrBuilder {
    // Use mag_calibrated_parameter.newBuilder() to construct.
    private mag_calibrated_parameter(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private mag_calibrated_parameter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final mag_calibrated_parameter defaultInstance;
    public static mag_calibrated_parameter getDefaultInstance() {
      return defaultInstance;
    }

    public mag_calibrated_parameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private mag_calibrated_parameter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Tracks whether parameter_ has been replaced by a new ArrayList during this parse, so the
      // list is created at most once and made unmodifiable at the end.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2: a packed run of floats. The length is read, a limit is
            // pushed, and 4-byte floats are read until the limit is used up; for example, a length
            // of 12 yields 3 floats.
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // A new list is made only when it does not exist yet and the run is not empty, so a
              // zero-length packed field leaves the shared empty list in place.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                parameter_ = new ArrayList<Float>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                parameter_.add(input.readFloat());
              }
              // Restores the outer limit so that reading continues past the packed run with the
              // rest of the message.
              input.popLimit(limit);
              break;
            }
            // Tag 13 = (1 << 3) | 5: a single unpacked float as fixed32. Packed and unpacked
            // occurrences can be mixed, and both append to the same list in input order.
            case 13: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                parameter_ = new ArrayList<Float>();
                mutable_bitField0_ |= 0x00000001;
              }
              parameter_.add(input.readFloat());
              break;
            }
            // Tag 18 is field 2, shift. In the message its presence bit is 0x1, because parameter
            // has no presence bit.
            case 18: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = shift_.toBuilder();
              }
              shift_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shift_);
                shift_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 24 is field 3, tick, varint; its message bit is 0x2.
            case 24: {
              bitField0_ |= 0x00000002;
              tick_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // A list that was created during the parse is wrapped unmodifiable, so the finished
        // message cannot be changed through getParameterList. This runs on failure too, since it
        // is in finally.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          parameter_ = Collections.unmodifiableList(parameter_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibrated_parameter_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibrated_parameter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              mag_calibrated_parameter.class, mag_calibrated_parameter.Builder.class);
    }

    public static Parser<mag_calibrated_parameter> PARSER =
        new AbstractParser<mag_calibrated_parameter>() {
          public mag_calibrated_parameter parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new mag_calibrated_parameter(input, extensionRegistry);
          }
        };

    @Override
    public Parser<mag_calibrated_parameter> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 for shift and 0x2 for tick. They differ from the Builder's bits, where 0x1
     * belongs to the list and shift and tick move to 0x2 and 0x4.
     */
    private int bitField0_;
    public static final int PARAMETER_FIELD_NUMBER = 1;
    private List<Float> parameter_;
    /**
     * <code>repeated float parameter = 1;</code>
     */
    public List<Float>
    getParameterList() {
      // Returns the stored list itself; after a parse or buildPartial it is an unmodifiable
      // wrapper or the shared empty list.
      return parameter_;
    }
    /**
     * <code>repeated float parameter = 1;</code>
     */
    public int getParameterCount() {
      return parameter_.size();
    }
    /**
     * <code>repeated float parameter = 1;</code>
     */
    public float getParameter(int index) {
      // The index must be in the range 0 to getParameterCount() - 1; anything else throws
      // IndexOutOfBoundsException from the list.
      return parameter_.get(index);
    }

    public static final int SHIFT_FIELD_NUMBER = 2;
    private com.fenlero.Vector3D.vector3df shift_;
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    public boolean hasShift() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    public com.fenlero.Vector3D.vector3df getShift() {
      return shift_;
    }
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getShiftOrBuilder() {
      return shift_;
    }

    public static final int TICK_FIELD_NUMBER = 3;
    private long tick_;
    /**
     * <code>required uint64 tick = 3;</code>
     */
    public boolean hasTick() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 tick = 3;</code>
     */
    public long getTick() {
      return tick_;
    }

    private void initFields() {
      // Starts parameter as the shared immutable empty list, which the parser replaces only if at
      // least one float arrives.
      parameter_ = Collections.emptyList();
      shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      tick_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only shift and tick are required, so a message with no parameters can still be
      // initialized.
      if (!hasShift()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTick()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getShift().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      // Floats are written unpacked, each with its own field-1 tag, even though the parser also
      // accepts the packed form.
      for (int i = 0; i < parameter_.size(); i++) {
        output.writeFloat(1, parameter_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, shift_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(3, tick_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        // Each float costs 4 data bytes plus a 1-byte tag in this unpacked layout. For example, 3
        // parameters give 3 × 4 + 3 × 1 = 15 bytes.
        dataSize = 4 * getParameterList().size();
        size += dataSize;
        size += 1 * getParameterList().size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(2, shift_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeUInt64Size(3, tick_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static mag_calibrated_parameter parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static mag_calibrated_parameter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static mag_calibrated_parameter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static mag_calibrated_parameter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static mag_calibrated_parameter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static mag_calibrated_parameter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static mag_calibrated_parameter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static mag_calibrated_parameter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static mag_calibrated_parameter parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static mag_calibrated_parameter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(mag_calibrated_parameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fenlero.mag_calibrated_parameter}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.fenlero.mag_calibrated_parameter)
            mag_calibrated_parameterOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibrated_parameter_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibrated_parameter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                mag_calibrated_parameter.class, Builder.class);
      }

      // Construct using com.fenlero.Calibration.mag_calibrated_parameter.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getShiftFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        // Builder bits: 0x1 means the builder owns a mutable copy of the list, 0x2 is shift and
        // 0x4 is tick. clear returns the list to the shared empty one and drops ownership.
        parameter_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        if (shiftBuilder_ == null) {
          shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          shiftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        tick_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibrated_parameter_descriptor;
      }

      public mag_calibrated_parameter getDefaultInstanceForType() {
        return mag_calibrated_parameter.getDefaultInstance();
      }

      public mag_calibrated_parameter build() {
        mag_calibrated_parameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public mag_calibrated_parameter buildPartial() {
        mag_calibrated_parameter result = new mag_calibrated_parameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // If the builder owns a mutable list, it is wrapped unmodifiable and ownership is dropped.
        // The message and builder can then share that list, and a later builder edit copies it
        // before writing.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          parameter_ = Collections.unmodifiableList(parameter_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.parameter_ = parameter_;
        // Builder bit 0x2, shift, becomes message bit 0x1, and builder bit 0x4, tick, becomes
        // message bit 0x2. For example, builder bits 0b110 turn into message bits 0b11.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        if (shiftBuilder_ == null) {
          result.shift_ = shift_;
        } else {
          result.shift_ = shiftBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.tick_ = tick_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof mag_calibrated_parameter) {
          return mergeFrom((mag_calibrated_parameter)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(mag_calibrated_parameter other) {
        if (other == mag_calibrated_parameter.getDefaultInstance()) return this;
        // Empty input lists are skipped. Otherwise the builder either shares other's list or
        // appends to its own.
        if (!other.parameter_.isEmpty()) {
          if (parameter_.isEmpty()) {
            // When this builder holds no floats, it adopts other's immutable list without copying
            // and clears the ownership bit, so the next edit copies the list first.
            parameter_ = other.parameter_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // With floats already present, a private mutable copy is made if needed, and other's
            // values are appended after the existing ones.
            ensureParameterIsMutable();
            parameter_.addAll(other.parameter_);
          }
          onChanged();
        }
        if (other.hasShift()) {
          mergeShift(other.getShift());
        }
        if (other.hasTick()) {
          setTick(other.getTick());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasShift()) {

          return false;
        }
        if (!hasTick()) {

          return false;
        }
        if (!getShift().isInitialized()) {

          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mag_calibrated_parameter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (mag_calibrated_parameter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as the shared empty list. The 0x1 bit of bitField0_ says whether this reference is
       * a private ArrayList that may be changed in place.
       */
      private List<Float> parameter_ = Collections.emptyList();
      /**
       * Copy-on-write guard: when the builder does not own the list, it copies it into a new
       * ArrayList and takes ownership. Every mutator calls this before changing the list.
       */
      private void ensureParameterIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          parameter_ = new ArrayList<Float>(parameter_);
          bitField0_ |= 0x00000001;
        }
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public List<Float>
      getParameterList() {
        // Wraps the list on every call, so callers cannot change the builder's list through the
        // returned view.
        return Collections.unmodifiableList(parameter_);
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public int getParameterCount() {
        return parameter_.size();
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public float getParameter(int index) {
        return parameter_.get(index);
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder setParameter(
          int index, float value) {
        // Replaces an existing element only; the index must be below getParameterCount(), or the
        // list throws IndexOutOfBoundsException.
        ensureParameterIsMutable();
        parameter_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder addParameter(float value) {
        // Appends to the end of the list, after making sure the builder owns a mutable copy.
        ensureParameterIsMutable();
        parameter_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder addAllParameter(
          Iterable<? extends Float> values) {
        // Appends the given values in iteration order through the library helper, after taking
        // ownership of the list.
        ensureParameterIsMutable();
        GeneratedMessage.Builder.addAll(
            values, parameter_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder clearParameter() {
        // Drops the list and ownership together; earlier messages that share the old list are not
        // affected.
        parameter_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      private com.fenlero.Vector3D.vector3df shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> shiftBuilder_;
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public boolean hasShift() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df getShift() {
        if (shiftBuilder_ == null) {
          return shift_;
        } else {
          return shiftBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder setShift(com.fenlero.Vector3D.vector3df value) {
        if (shiftBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shift_ = value;
          onChanged();
        } else {
          shiftBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder setShift(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (shiftBuilder_ == null) {
          shift_ = builderForValue.build();
          onChanged();
        } else {
          shiftBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder mergeShift(com.fenlero.Vector3D.vector3df value) {
        if (shiftBuilder_ == null) {
          // Same merge rule as the other vector3df fields, applied to builder bit 0x2, which is
          // shift's bit in this builder.
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              shift_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            shift_ =
                com.fenlero.Vector3D.vector3df.newBuilder(shift_).mergeFrom(value).buildPartial();
          } else {
            shift_ = value;
          }
          onChanged();
        } else {
          shiftBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder clearShift() {
        if (shiftBuilder_ == null) {
          shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          shiftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getShiftBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getShiftFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getShiftOrBuilder() {
        if (shiftBuilder_ != null) {
          return shiftBuilder_.getMessageOrBuilder();
        } else {
          return shift_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getShiftFieldBuilder() {
        if (shiftBuilder_ == null) {
          shiftBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              shift_,
              getParentForChildren(),
              isClean());
          shift_ = null;
        }
        return shiftBuilder_;
      }

      private long tick_ ;
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public boolean hasTick() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public long getTick() {
        return tick_;
      }
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public Builder setTick(long value) {
        // Sets builder bit 0x4; buildPartial maps it to message bit 0x2.
        bitField0_ |= 0x00000004;
        tick_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 tick = 3;</code>
       */
      public Builder clearTick() {
        bitField0_ = (bitField0_ & ~0x00000004);
        tick_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.mag_calibrated_parameter)
    }

    static {
      // Builds the shared default instance with an empty parameter list, a default shift and tick
      // 0.
      defaultInstance = new mag_calibrated_parameter(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.mag_calibrated_parameter)
  }

  /**
   * Has the same offset and scale fields as acc_calibrated_parameter, without tick. Both are
   * required vector3df messages.
   */
  public interface acc_calibrationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.fenlero.acc_calibration)
      MessageOrBuilder {

    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    boolean hasOffset();
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    com.fenlero.Vector3D.vector3df getOffset();
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getOffsetOrBuilder();

    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    boolean hasScale();
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    com.fenlero.Vector3D.vector3df getScale();
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getScaleOrBuilder();
  }
  /**
   * Protobuf type {@code com.fenlero.acc_calibration}
   */
  public static final class acc_calibration extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.fenlero.acc_calibration)
          acc_calibrationOrBuilder {
    // Use acc_calibration.newBuilder() to construct.
    private acc_calibration(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private acc_calibration(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final acc_calibration defaultInstance;
    public static acc_calibration getDefaultInstance() {
      return defaultInstance;
    }

    public acc_calibration getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private acc_calibration(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Reads only tags 10 and 18. Any other tag, including a tick-like tag 24, is kept as unknown
      // and written back out unchanged.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = offset_.toBuilder();
              }
              offset_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(offset_);
                offset_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 = (2 << 3) | 2. A second scale in the same input is merged into the earlier
            // one.
            case 18: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = scale_.toBuilder();
              }
              scale_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(scale_);
                scale_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibration_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibration_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              acc_calibration.class, acc_calibration.Builder.class);
    }

    public static Parser<acc_calibration> PARSER =
        new AbstractParser<acc_calibration>() {
          public acc_calibration parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new acc_calibration(input, extensionRegistry);
          }
        };

    @Override
    public Parser<acc_calibration> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int OFFSET_FIELD_NUMBER = 1;
    private com.fenlero.Vector3D.vector3df offset_;
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    public boolean hasOffset() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    public com.fenlero.Vector3D.vector3df getOffset() {
      return offset_;
    }
    /**
     * <code>required .com.fenlero.vector3df offset = 1;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getOffsetOrBuilder() {
      return offset_;
    }

    public static final int SCALE_FIELD_NUMBER = 2;
    private com.fenlero.Vector3D.vector3df scale_;
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    public boolean hasScale() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    public com.fenlero.Vector3D.vector3df getScale() {
      return scale_;
    }
    /**
     * <code>required .com.fenlero.vector3df scale = 2;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getScaleOrBuilder() {
      return scale_;
    }

    private void initFields() {
      offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Requires offset and scale to be set, then requires both nested messages to be initialized.
      if (!hasOffset()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScale()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getOffset().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getScale().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache first, because writeMessage needs the nested lengths.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, offset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, scale_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Sums the two nested messages, each with its tag and length prefix, plus the unknown
      // fields, and caches the total.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(1, offset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeMessageSize(2, scale_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static acc_calibration parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static acc_calibration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static acc_calibration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static acc_calibration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static acc_calibration parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static acc_calibration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static acc_calibration parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static acc_calibration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static acc_calibration parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static acc_calibration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(acc_calibration prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fenlero.acc_calibration}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.fenlero.acc_calibration)
            acc_calibrationOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibration_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibration_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                acc_calibration.class, Builder.class);
      }

      // Construct using com.fenlero.Calibration.acc_calibration.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getOffsetFieldBuilder();
          getScaleFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears offset and scale, in place when field builders exist, and drops bits 0x1 and 0x2.
       */
      public Builder clear() {
        super.clear();
        if (offsetBuilder_ == null) {
          offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          offsetBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (scaleBuilder_ == null) {
          scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          scaleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.fenlero.Calibration.internal_static_com_fenlero_acc_calibration_descriptor;
      }

      public acc_calibration getDefaultInstanceForType() {
        return acc_calibration.getDefaultInstance();
      }

      public acc_calibration build() {
        acc_calibration result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies bits 0x1 and 0x2 unchanged. Values come from the field builders when they exist,
       * because the plain fields are null then.
       */
      public acc_calibration buildPartial() {
        acc_calibration result = new acc_calibration(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (offsetBuilder_ == null) {
          result.offset_ = offset_;
        } else {
          result.offset_ = offsetBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (scaleBuilder_ == null) {
          result.scale_ = scale_;
        } else {
          result.scale_ = scaleBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof acc_calibration) {
          return mergeFrom((acc_calibration)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges offset and scale field by field when they are set in other, and skips them when
       * they are not.
       */
      public Builder mergeFrom(acc_calibration other) {
        if (other == acc_calibration.getDefaultInstance()) return this;
        if (other.hasOffset()) {
          mergeOffset(other.getOffset());
        }
        if (other.hasScale()) {
          mergeScale(other.getScale());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasOffset()) {

          return false;
        }
        if (!hasScale()) {

          return false;
        }
        if (!getOffset().isInitialized()) {

          return false;
        }
        if (!getScale().isInitialized()) {

          return false;
        }
        return true;
      }

      /**
       * Parses, then merges; a failed parse still merges whatever was read before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        acc_calibration parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (acc_calibration) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private com.fenlero.Vector3D.vector3df offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> offsetBuilder_;
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public boolean hasOffset() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df getOffset() {
        if (offsetBuilder_ == null) {
          return offset_;
        } else {
          return offsetBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder setOffset(com.fenlero.Vector3D.vector3df value) {
        if (offsetBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          offset_ = value;
          onChanged();
        } else {
          offsetBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder setOffset(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (offsetBuilder_ == null) {
          offset_ = builderForValue.build();
          onChanged();
        } else {
          offsetBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder mergeOffset(com.fenlero.Vector3D.vector3df value) {
        // Merges into offset only when it is set and not the shared default instance. Otherwise
        // value is adopted directly, and the bit is set in both cases.
        if (offsetBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              offset_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            offset_ =
                com.fenlero.Vector3D.vector3df.newBuilder(offset_).mergeFrom(value).buildPartial();
          } else {
            offset_ = value;
          }
          onChanged();
        } else {
          offsetBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public Builder clearOffset() {
        if (offsetBuilder_ == null) {
          offset_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          offsetBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getOffsetBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getOffsetFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getOffsetOrBuilder() {
        if (offsetBuilder_ != null) {
          return offsetBuilder_.getMessageOrBuilder();
        } else {
          return offset_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df offset = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getOffsetFieldBuilder() {
        // Moves ownership of offset into a new field builder on first use and nulls offset_ so no
        // stale value is left behind.
        if (offsetBuilder_ == null) {
          offsetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              offset_,
              getParentForChildren(),
              isClean());
          offset_ = null;
        }
        return offsetBuilder_;
      }

      private com.fenlero.Vector3D.vector3df scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> scaleBuilder_;
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public boolean hasScale() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df getScale() {
        if (scaleBuilder_ == null) {
          return scale_;
        } else {
          return scaleBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder setScale(com.fenlero.Vector3D.vector3df value) {
        if (scaleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          scale_ = value;
          onChanged();
        } else {
          scaleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder setScale(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (scaleBuilder_ == null) {
          scale_ = builderForValue.build();
          onChanged();
        } else {
          scaleBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder mergeScale(com.fenlero.Vector3D.vector3df value) {
        // Applies the same merge-or-adopt rule to scale and bit 0x2.
        if (scaleBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              scale_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            scale_ =
                com.fenlero.Vector3D.vector3df.newBuilder(scale_).mergeFrom(value).buildPartial();
          } else {
            scale_ = value;
          }
          onChanged();
        } else {
          scaleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public Builder clearScale() {
        if (scaleBuilder_ == null) {
          scale_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          scaleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getScaleBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getScaleFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getScaleOrBuilder() {
        if (scaleBuilder_ != null) {
          return scaleBuilder_.getMessageOrBuilder();
        } else {
          return scale_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df scale = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getScaleFieldBuilder() {
        if (scaleBuilder_ == null) {
          scaleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              scale_,
              getParentForChildren(),
              isClean());
          scale_ = null;
        }
        return scaleBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.acc_calibration)
    }

    static {
      // Creates the default instance with both vector fields at their defaults.
      defaultInstance = new acc_calibration(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.acc_calibration)
  }

  /**
   * A single required vector3df field named zero.
   */
  public interface gyro_calibrationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.fenlero.gyro_calibration)
      MessageOrBuilder {

    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    boolean hasZero();
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    com.fenlero.Vector3D.vector3df getZero();
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getZeroOrBuilder();
  }
  /**
   * Protobuf type {@code com.fenlero.gyro_calibration}
   */
  public static final class gyro_calibration extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.fenlero.gyro_calibration)
          gyro_calibrationOrBuilder {
    // Use gyro_calibration.newBuilder() to construct.
    private gyro_calibration(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private gyro_calibration(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final gyro_calibration defaultInstance;
    public static gyro_calibration getDefaultInstance() {
      return defaultInstance;
    }

    public gyro_calibration getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private gyro_calibration(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Reads only tag 10; all other tags end up in unknownFields.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2. Repeated occurrences in one input are merged, not replaced.
            case 10: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = zero_.toBuilder();
              }
              zero_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(zero_);
                zero_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibration_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibration_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gyro_calibration.class, gyro_calibration.Builder.class);
    }

    public static Parser<gyro_calibration> PARSER =
        new AbstractParser<gyro_calibration>() {
          public gyro_calibration parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new gyro_calibration(input, extensionRegistry);
          }
        };

    @Override
    public Parser<gyro_calibration> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int ZERO_FIELD_NUMBER = 1;
    private com.fenlero.Vector3D.vector3df zero_;
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    public boolean hasZero() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    public com.fenlero.Vector3D.vector3df getZero() {
      return zero_;
    }
    /**
     * <code>required .com.fenlero.vector3df zero = 1;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getZeroOrBuilder() {
      return zero_;
    }

    private void initFields() {
      zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Initialized only if zero is set and zero's own required fields are present.
      if (!hasZero()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getZero().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Caches the size before writing the length-prefixed zero and the unknown fields.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, zero_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Size is the tag, the length varint and the body of zero; a message with zero unset and no
      // unknown fields is 0 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(1, zero_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static gyro_calibration parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gyro_calibration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gyro_calibration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gyro_calibration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gyro_calibration parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static gyro_calibration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static gyro_calibration parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gyro_calibration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gyro_calibration parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static gyro_calibration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(gyro_calibration prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fenlero.gyro_calibration}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.fenlero.gyro_calibration)
            gyro_calibrationOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibration_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibration_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gyro_calibration.class, Builder.class);
      }

      // Construct using com.fenlero.Calibration.gyro_calibration.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getZeroFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets zero and clears bit 0x1.
       */
      public Builder clear() {
        super.clear();
        if (zeroBuilder_ == null) {
          zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          zeroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.fenlero.Calibration.internal_static_com_fenlero_gyro_calibration_descriptor;
      }

      public gyro_calibration getDefaultInstanceForType() {
        return gyro_calibration.getDefaultInstance();
      }

      public gyro_calibration build() {
        gyro_calibration result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bit 0x1 carries over; zero comes from the field builder if one exists.
       */
      public gyro_calibration buildPartial() {
        gyro_calibration result = new gyro_calibration(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (zeroBuilder_ == null) {
          result.zero_ = zero_;
        } else {
          result.zero_ = zeroBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof gyro_calibration) {
          return mergeFrom((gyro_calibration)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A set zero in other is merged in; the unknown fields of both are combined.
       */
      public Builder mergeFrom(gyro_calibration other) {
        if (other == gyro_calibration.getDefaultInstance()) return this;
        if (other.hasZero()) {
          mergeZero(other.getZero());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasZero()) {

          return false;
        }
        if (!getZero().isInitialized()) {

          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        gyro_calibration parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gyro_calibration) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private com.fenlero.Vector3D.vector3df zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> zeroBuilder_;
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public boolean hasZero() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df getZero() {
        if (zeroBuilder_ == null) {
          return zero_;
        } else {
          return zeroBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder setZero(com.fenlero.Vector3D.vector3df value) {
        // Rejects null when no field builder is active, then marks zero as present.
        if (zeroBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          zero_ = value;
          onChanged();
        } else {
          zeroBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder setZero(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (zeroBuilder_ == null) {
          zero_ = builderForValue.build();
          onChanged();
        } else {
          zeroBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder mergeZero(com.fenlero.Vector3D.vector3df value) {
        // Merges into a set, non-default zero; otherwise it stores value directly.
        if (zeroBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              zero_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            zero_ =
                com.fenlero.Vector3D.vector3df.newBuilder(zero_).mergeFrom(value).buildPartial();
          } else {
            zero_ = value;
          }
          onChanged();
        } else {
          zeroBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public Builder clearZero() {
        if (zeroBuilder_ == null) {
          zero_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          zeroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getZeroBuilder() {
        // Marks zero as present and returns a nested builder whose edits flow back to this one.
        bitField0_ |= 0x00000001;
        onChanged();
        return getZeroFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getZeroOrBuilder() {
        if (zeroBuilder_ != null) {
          return zeroBuilder_.getMessageOrBuilder();
        } else {
          return zero_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df zero = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getZeroFieldBuilder() {
        // Moves zero into a field builder on first use, after which zero_ is null.
        if (zeroBuilder_ == null) {
          zeroBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              zero_,
              getParentForChildren(),
              isClean());
          zero_ = null;
        }
        return zeroBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.gyro_calibration)
    }

    static {
      // Sets up the shared default instance with a default zero.
      defaultInstance = new gyro_calibration(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.gyro_calibration)
  }

  /**
   * Has the parameter list and required shift of mag_calibrated_parameter, without tick.
   */
  public interface mag_calibrationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.fenlero.mag_calibration)
      MessageOrBuilder {

    /**
     * <code>repeated float parameter = 1;</code>
     */
    List<Float> getParameterList();
    /**
     * <code>repeated float parameter = 1;</code>
     */
    int getParameterCount();
    /**
     * <code>repeated float parameter = 1;</code>
     */
    float getParameter(int index);

    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    boolean hasShift();
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    com.fenlero.Vector3D.vector3df getShift();
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    com.fenlero.Vector3D.vector3dfOrBuilder getShiftOrBuilder();
  }
  /**
   * Protobuf type {@code com.fenlero.mag_calibration}
   */
  public static final class mag_calibration extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.fenlero.mag_calibration)
          mag_calibrationOrBuilder {
    // Use mag_calibration.newBuilder() to construct.
    private mag_calibration(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private mag_calibration(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final mag_calibration defaultInstance;
    public static mag_calibration getDefaultInstance() {
      return defaultInstance;
    }

    public mag_calibration getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private mag_calibration(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Records whether the parser has created its own ArrayList for parameter_, so the list is
      // created once and frozen in finally.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Packed floats under tag 10: the length sets a limit and 4-byte floats are read until
            // it is reached; for example, a length of 8 gives 2 floats.
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                parameter_ = new ArrayList<Float>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                parameter_.add(input.readFloat());
              }
              input.popLimit(limit);
              break;
            }
            // Single fixed32 float under tag 13 = (1 << 3) | 5, appended after any floats already
            // read.
            case 13: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                parameter_ = new ArrayList<Float>();
                mutable_bitField0_ |= 0x00000001;
              }
              parameter_.add(input.readFloat());
              break;
            }
            // shift is field 2 but uses message bit 0x1, because the list has no presence bit.
            case 18: {
              com.fenlero.Vector3D.vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = shift_.toBuilder();
              }
              shift_ = input.readMessage(com.fenlero.Vector3D.vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shift_);
                shift_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the parsed list, if one was created, before the message becomes visible.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          parameter_ = Collections.unmodifiableList(parameter_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibration_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibration_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              mag_calibration.class, mag_calibration.Builder.class);
    }

    public static Parser<mag_calibration> PARSER =
        new AbstractParser<mag_calibration>() {
          public mag_calibration parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new mag_calibration(input, extensionRegistry);
          }
        };

    @Override
    public Parser<mag_calibration> getParserForType() {
      return PARSER;
    }

    /**
     * Message bit 0x1 means shift is set. The Builder instead uses 0x1 for list ownership and 0x2
     * for shift.
     */
    private int bitField0_;
    public static final int PARAMETER_FIELD_NUMBER = 1;
    private List<Float> parameter_;
    /**
     * <code>repeated float parameter = 1;</code>
     */
    public List<Float>
    getParameterList() {
      return parameter_;
    }
    /**
     * <code>repeated float parameter = 1;</code>
     */
    public int getParameterCount() {
      return parameter_.size();
    }
    /**
     * <code>repeated float parameter = 1;</code>
     */
    public float getParameter(int index) {
      return parameter_.get(index);
    }

    public static final int SHIFT_FIELD_NUMBER = 2;
    private com.fenlero.Vector3D.vector3df shift_;
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    public boolean hasShift() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    public com.fenlero.Vector3D.vector3df getShift() {
      return shift_;
    }
    /**
     * <code>required .com.fenlero.vector3df shift = 2;</code>
     */
    public com.fenlero.Vector3D.vector3dfOrBuilder getShiftOrBuilder() {
      return shift_;
    }

    private void initFields() {
      parameter_ = Collections.emptyList();
      shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only shift is required; the parameter list may be empty.
      if (!hasShift()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getShift().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      // Writes each float unpacked, with its own tag.
      for (int i = 0; i < parameter_.size(); i++) {
        output.writeFloat(1, parameter_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, shift_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        // 4 bytes of data plus 1 tag byte per float; for example, 5 parameters take 25 bytes
        // before shift is added.
        dataSize = 4 * getParameterList().size();
        size += dataSize;
        size += 1 * getParameterList().size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(2, shift_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static mag_calibration parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static mag_calibration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static mag_calibration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static mag_calibration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static mag_calibration parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static mag_calibration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static mag_calibration parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static mag_calibration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static mag_calibration parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static mag_calibration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(mag_calibration prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fenlero.mag_calibration}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.fenlero.mag_calibration)
            mag_calibrationOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibration_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibration_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                mag_calibration.class, Builder.class);
      }

      // Construct using com.fenlero.Calibration.mag_calibration.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getShiftFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns the list to the shared empty one, drops ownership (0x1) and clears shift (0x2).
       */
      public Builder clear() {
        super.clear();
        parameter_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        if (shiftBuilder_ == null) {
          shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
        } else {
          shiftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.fenlero.Calibration.internal_static_com_fenlero_mag_calibration_descriptor;
      }

      public mag_calibration getDefaultInstanceForType() {
        return mag_calibration.getDefaultInstance();
      }

      public mag_calibration build() {
        mag_calibration result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public mag_calibration buildPartial() {
        mag_calibration result = new mag_calibration(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Freezes an owned list and gives up ownership so it can be shared with the message.
        // Builder bit 0x2 then becomes message bit 0x1.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          parameter_ = Collections.unmodifiableList(parameter_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.parameter_ = parameter_;
        // Remaps builder bit 0x2 to message bit 0x1; for example, builder bits 0b11 produce
        // message bits 0b1.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        if (shiftBuilder_ == null) {
          result.shift_ = shift_;
        } else {
          result.shift_ = shiftBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof mag_calibration) {
          return mergeFrom((mag_calibration)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(mag_calibration other) {
        if (other == mag_calibration.getDefaultInstance()) return this;
        // An empty list in other changes nothing. An empty list here adopts other's list without
        // copying; otherwise other's floats are appended to an owned copy.
        if (!other.parameter_.isEmpty()) {
          if (parameter_.isEmpty()) {
            parameter_ = other.parameter_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureParameterIsMutable();
            parameter_.addAll(other.parameter_);
          }
          onChanged();
        }
        if (other.hasShift()) {
          mergeShift(other.getShift());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasShift()) {

          return false;
        }
        if (!getShift().isInitialized()) {

          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mag_calibration parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (mag_calibration) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private List<Float> parameter_ = Collections.emptyList();
      /**
       * Copies the list into a private ArrayList the first time the builder needs to change it,
       * then sets the ownership bit.
       */
      private void ensureParameterIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          parameter_ = new ArrayList<Float>(parameter_);
          bitField0_ |= 0x00000001;
        }
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public List<Float>
      getParameterList() {
        // Returns a read-only wrapper over the builder's current list.
        return Collections.unmodifiableList(parameter_);
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public int getParameterCount() {
        return parameter_.size();
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public float getParameter(int index) {
        return parameter_.get(index);
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder setParameter(
          int index, float value) {
        // The index must already exist; this method does not grow the list.
        ensureParameterIsMutable();
        parameter_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder addParameter(float value) {
        ensureParameterIsMutable();
        parameter_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder addAllParameter(
          Iterable<? extends Float> values) {
        ensureParameterIsMutable();
        GeneratedMessage.Builder.addAll(
            values, parameter_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated float parameter = 1;</code>
       */
      public Builder clearParameter() {
        // Resets to the shared empty list and clears ownership without touching lists that built
        // messages already hold.
        parameter_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      private com.fenlero.Vector3D.vector3df shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder> shiftBuilder_;
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public boolean hasShift() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df getShift() {
        if (shiftBuilder_ == null) {
          return shift_;
        } else {
          return shiftBuilder_.getMessage();
        }
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder setShift(com.fenlero.Vector3D.vector3df value) {
        if (shiftBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shift_ = value;
          onChanged();
        } else {
          shiftBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder setShift(
          com.fenlero.Vector3D.vector3df.Builder builderForValue) {
        if (shiftBuilder_ == null) {
          shift_ = builderForValue.build();
          onChanged();
        } else {
          shiftBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder mergeShift(com.fenlero.Vector3D.vector3df value) {
        if (shiftBuilder_ == null) {
          // Merge rule for shift in this builder, using builder bit 0x2.
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              shift_ != com.fenlero.Vector3D.vector3df.getDefaultInstance()) {
            shift_ =
                com.fenlero.Vector3D.vector3df.newBuilder(shift_).mergeFrom(value).buildPartial();
          } else {
            shift_ = value;
          }
          onChanged();
        } else {
          shiftBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public Builder clearShift() {
        if (shiftBuilder_ == null) {
          shift_ = com.fenlero.Vector3D.vector3df.getDefaultInstance();
          onChanged();
        } else {
          shiftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public com.fenlero.Vector3D.vector3df.Builder getShiftBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getShiftFieldBuilder().getBuilder();
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      public com.fenlero.Vector3D.vector3dfOrBuilder getShiftOrBuilder() {
        if (shiftBuilder_ != null) {
          return shiftBuilder_.getMessageOrBuilder();
        } else {
          return shift_;
        }
      }
      /**
       * <code>required .com.fenlero.vector3df shift = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>
      getShiftFieldBuilder() {
        if (shiftBuilder_ == null) {
          shiftBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.fenlero.Vector3D.vector3df, com.fenlero.Vector3D.vector3df.Builder, com.fenlero.Vector3D.vector3dfOrBuilder>(
              shift_,
              getParentForChildren(),
              isClean());
          shift_ = null;
        }
        return shiftBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.mag_calibration)
    }

    static {
      // Creates the default instance with an empty list and a default shift.
      defaultInstance = new mag_calibration(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.mag_calibration)
  }

  /**
   * Filled once by the assigner in the static block below; the getDescriptor and
   * internalGetFieldAccessorTable methods of each message read these fields.
   */
  private static Descriptors.Descriptor
      internal_static_com_fenlero_acc_calibrated_parameter_descriptor;
  private static
  GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_acc_calibrated_parameter_fieldAccessorTable;
  private static Descriptors.Descriptor
      internal_static_com_fenlero_gyro_calibrated_parameter_descriptor;
  private static
  GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_gyro_calibrated_parameter_fieldAccessorTable;
  private static Descriptors.Descriptor
      internal_static_com_fenlero_mag_calibrated_parameter_descriptor;
  private static
  GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_mag_calibrated_parameter_fieldAccessorTable;
  private static Descriptors.Descriptor
      internal_static_com_fenlero_acc_calibration_descriptor;
  private static
  GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_acc_calibration_fieldAccessorTable;
  private static Descriptors.Descriptor
      internal_static_com_fenlero_gyro_calibration_descriptor;
  private static
  GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_gyro_calibration_fieldAccessorTable;
  private static Descriptors.Descriptor
      internal_static_com_fenlero_mag_calibration_descriptor;
  private static
  GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_mag_calibration_fieldAccessorTable;

  /**
   * Returns the file descriptor set by the assigner during class initialization.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor for this file, split into string literals, which the library decodes
    // and joins when building the descriptor below.
    String[] descriptorData = {
        "\n\021calibration.proto\022\013com.fenlero\032\016v" +
            "ector3d.proto\"w\n\030acc_calibrated_paramete" +
            "r\022&\n\006offset\030\001 \002(\0132\026.com.fenlero.vec" +
            "tor3df\022%\n\005scale\030\002 \002(\0132\026.com.fenlero" +
            ".vector3df\022\014\n\004tick\030\003 \002(\004\"O\n\031gyro_calibr" +
            "ated_parameter\022$\n\004zero\030\001 \002(\0132\026.com.fenler" +
            "o.vector3df\022\014\n\004tick\030\002 \002(\004\"b\n\030mag_c" +
            "alibrated_parameter\022\021\n\tparameter\030\001 \003(\002\022%" +
            "\n\005shift\030\002 \002(\0132\026.com.fenlero.vector3" +
            "df\022\014\n\004tick\030\003 \002(\004\"`\n\017acc_calibration\022&\n\006o",
        "ffset\030\001 \002(\0132\026.com.fenlero.vector3df\022" +
            "%\n\005scale\030\002 \002(\0132\026.com.fenlero.vector3" +
            "df\"8\n\020gyro_calibration\022$\n\004zero\030\001 \002(\0132\026.c" +
            "om.fenlero.vector3df\"K\n\017mag_calibra" +
            "tion\022\021\n\tparameter\030\001 \003(\002\022%\n\005shift\030\002 \002(\0132\026" +
            ".com.fenlero.vector3df"
    };
    // Callback the library runs once the descriptor is built. It stores the root descriptor and
    // derives one message descriptor and one accessor table per message type.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            // Message types are looked up by position, 0 to 5, so each index has to match the
            // order of the types in the serialized descriptor.
            internal_static_com_fenlero_acc_calibrated_parameter_descriptor =
                getDescriptor().getMessageTypes().get(0);
            // The library uses these names to find reflective accessors such as getOffset and
            // hasOffset, so each name must match the Java accessor names exactly.
            internal_static_com_fenlero_acc_calibrated_parameter_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_fenlero_acc_calibrated_parameter_descriptor,
                new String[] { "Offset", "Scale", "Tick", });
            internal_static_com_fenlero_gyro_calibrated_parameter_descriptor =
                getDescriptor().getMessageTypes().get(1);
            internal_static_com_fenlero_gyro_calibrated_parameter_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_fenlero_gyro_calibrated_parameter_descriptor,
                new String[] { "Zero", "Tick", });
            internal_static_com_fenlero_mag_calibrated_parameter_descriptor =
                getDescriptor().getMessageTypes().get(2);
            internal_static_com_fenlero_mag_calibrated_parameter_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_fenlero_mag_calibrated_parameter_descriptor,
                new String[] { "Parameter", "Shift", "Tick", });
            internal_static_com_fenlero_acc_calibration_descriptor =
                getDescriptor().getMessageTypes().get(3);
            internal_static_com_fenlero_acc_calibration_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_fenlero_acc_calibration_descriptor,
                new String[] { "Offset", "Scale", });
            internal_static_com_fenlero_gyro_calibration_descriptor =
                getDescriptor().getMessageTypes().get(4);
            internal_static_com_fenlero_gyro_calibration_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_fenlero_gyro_calibration_descriptor,
                new String[] { "Zero", });
            internal_static_com_fenlero_mag_calibration_descriptor =
                getDescriptor().getMessageTypes().get(5);
            internal_static_com_fenlero_mag_calibration_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_fenlero_mag_calibration_descriptor,
                new String[] { "Parameter", "Shift", });
            // Returns null because there are no extensions to register.
            return null;
          }
        };
    // Builds this descriptor after obtaining Vector3D's descriptor, which it lists as a
    // dependency, so Vector3D must be initialized first. The assigner then fills the static fields
    // above.
    Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
                com.fenlero.Vector3D.getDescriptor(),
            }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
