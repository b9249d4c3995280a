/*
 * Defines two immutable Protocol Buffers message classes, each with a mutable Builder, that carry
 * one required vector (acc) and two optional vectors (gyro, mag). sensor_raw_sample holds
 * vector3di values and sensor_decoded_sample holds vector3df values, both from Vector3D. A message
 * is made in one of two ways: by the parsing constructor, reached through PARSER and the static
 * parseFrom overloads, or by a Builder whose build or buildPartial copies its fields into a new
 * instance. Messages and builders track field presence in bitField0_ (0x1 acc, 0x2 gyro, 0x4 mag),
 * and that bit, not the field value, decides what isInitialized checks, what writeTo emits and
 * what mergeFrom copies. The outer class's static initializer builds the file descriptor and
 * accessor tables that the reflective getDescriptor and internalGetFieldAccessorTable methods
 * return.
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
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenlero.Vector3D.vector3df;
import com.fenlero.Vector3D.vector3dfOrBuilder;
import com.fenlero.Vector3D.vector3di;
import com.fenlero.Vector3D.vector3diOrBuilder;

/**
 * Holder class with a private constructor and no call to it; it only groups the two message types,
 * their read-only interfaces and the descriptor state they share.
 */
public final class SensorSample {
  private SensorSample() {}
  /**
   * Leaves the given registry unchanged; the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Immutable message whose acc, gyro and mag fields each hold a vector3di. acc must be present
   * for isInitialized to pass, while gyro and mag are checked only when present.
   */
  public static final class sensor_raw_sample extends
      GeneratedMessage implements sensor_raw_sampleOrBuilder {
    // Use sensor_raw_sample.newBuilder() to construct.
    private sensor_raw_sample(GeneratedMessage.Builder<?> builder) {
      // Called from Builder.buildPartial, which then assigns the fields and presence bits directly
      // on the new instance; only the unknown fields are taken from the builder here.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used for the default instance; it skips field setup, which the class's static block then
     * does through initFields.
     */
    private sensor_raw_sample(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message created once in the static block; it doubles as the sentinel that
     * Builder.mergeFrom compares against by reference to skip work.
     */
    private static final sensor_raw_sample defaultInstance;
    public static sensor_raw_sample getDefaultInstance() {
      return defaultInstance;
    }

    public sensor_raw_sample getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields whose tags match none of the known cases, kept so that writeTo writes them back out
     * and getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private sensor_raw_sample(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Puts vector3di's default instance in every field first, so a field absent from the input
      // reads as that default instead of null.
      initFields();
      // Collects tags that match none of the cases below; it is turned into unknownFields in the
      // finally block.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop through the case below.
          int tag = input.readTag();
          // Each tag is the field number times 8 plus wire type 2 for length-delimited data: field
          // 1 gives 1*8+2 = 10, field 2 gives 18 and field 3 gives 26. The default label is taken
          // only when no case matches, whatever its position in the switch.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField stores the field in unknownFields and returns false when the tag
              // ends a group, which also ends parsing of this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // If acc already appeared earlier in the same input, the new occurrence is merged
              // into the earlier value instead of replacing it, which is protobuf's rule for a
              // singular message field seen twice.
              vector3di.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = acc_.toBuilder();
              }
              // Reads one length-delimited vector3di with its own parser, passing the extension
              // registry down to the nested parse.
              acc_ = input.readMessage(vector3di.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(acc_);
                acc_ = subBuilder.buildPartial();
              }
              // Marks acc present; the bit is set even when the nested message was empty on the
              // wire.
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              // Same merge-on-repeat handling as acc, tracked by bit 0x2.
              vector3di.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = gyro_.toBuilder();
              }
              gyro_ = input.readMessage(vector3di.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(gyro_);
                gyro_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              // Same merge-on-repeat handling as acc, tracked by bit 0x4.
              vector3di.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = mag_.toBuilder();
              }
              mag_ = input.readMessage(vector3di.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(mag_);
                mag_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the error, so Builder.mergeFrom can still merge
        // what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rewrapped as InvalidProtocolBufferException, so the parser
        // reports one exception type, again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so the unfinished message attached to an exception
        // also has its unknown fields and extensions finalized.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the outer class's static descriptor field, which is set when SensorSample is
     * initialized.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SensorSample.internal_static_com_fenlero_sensor_raw_sample_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table's accessor names (Acc, Gyro, Mag) to this
      // class and its Builder for reflective field access; the binding happens lazily on first
      // use.
      return SensorSample.internal_static_com_fenlero_sensor_raw_sample_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              sensor_raw_sample.class, sensor_raw_sample.Builder.class);
    }

    /**
     * Parser behind every static parseFrom overload and Builder.mergeFrom. parsePartialFrom builds
     * through the parsing constructor without checking required fields, while AbstractParser's
     * parseFrom methods add that check and throw when acc is missing.
     */
    public static Parser<sensor_raw_sample> PARSER =
        new AbstractParser<sensor_raw_sample>() {
      public sensor_raw_sample parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new sensor_raw_sample(input, extensionRegistry);
      }
    };

    @Override
    public Parser<sensor_raw_sample> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 acc, 0x2 gyro, 0x4 mag. Set only by the parsing constructor or copied in
     * by Builder.buildPartial.
     */
    private int bitField0_;
    // required .com.fenlero.vector3di acc = 1;
    public static final int ACC_FIELD_NUMBER = 1;
    /**
     * Not null once construction finishes, since initFields or buildPartial assigns it; hasAcc,
     * not a null check, tells whether it was set.
     */
    private vector3di acc_;
    public boolean hasAcc() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns vector3di's default instance when acc is absent, so check hasAcc to tell an unset
     * field from an empty one.
     */
    public vector3di getAcc() {
      return acc_;
    }
    /**
     * The stored message serves as the read-only view, since a built message has no nested
     * builder.
     */
    public vector3diOrBuilder getAccOrBuilder() {
      return acc_;
    }

    // optional .com.fenlero.vector3di gyro = 2;
    public static final int GYRO_FIELD_NUMBER = 2;
    /**
     * Optional; holds the default instance while hasGyro is false.
     */
    private vector3di gyro_;
    public boolean hasGyro() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public vector3di getGyro() {
      return gyro_;
    }
    public vector3diOrBuilder getGyroOrBuilder() {
      return gyro_;
    }

    // optional .com.fenlero.vector3di mag = 3;
    public static final int MAG_FIELD_NUMBER = 3;
    /**
     * Optional; holds the default instance while hasMag is false.
     */
    private vector3di mag_;
    public boolean hasMag() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public vector3di getMag() {
      return mag_;
    }
    public vector3diOrBuilder getMagOrBuilder() {
      return mag_;
    }

    /**
     * Puts default instances in all three fields; called by the parsing constructor and by the
     * static block that creates the default instance.
     */
    private void initFields() {
      acc_ = vector3di.getDefaultInstance();
      gyro_ = vector3di.getDefaultInstance();
      mag_ = vector3di.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not computed yet, 0 false, 1 true. Caching holds because
     * nothing in the class changes the fields after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // acc must be present; a message built or parsed without it fails here, which makes build
      // and AbstractParser.parseFrom throw.
      if (!hasAcc()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A present acc must also pass its own isInitialized check.
      if (!getAcc().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // gyro and mag are checked only when present; for example bits 0x1 and 0x4 with a complete
      // acc and mag pass even though gyro is absent.
      if (hasGyro()) {
        if (!getGyro().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMag()) {
        if (!getMag().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches this message's size first; computeMessageSize asks each set submessage
      // for its size, so those sizes are known before their length prefixes are written.
      getSerializedSize();
      // Fields go out in field-number order and only when their presence bit is set, so an absent
      // field takes no bytes even though it holds a default instance.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, acc_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, gyro_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, mag_);
      }
      // Unknown fields from parsing go last, keeping data this class does not model.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; the value is cached because the message does not change after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: with only acc set and acc's own size n under 128, computeMessageSize(1, acc_)
      // adds 1 tag byte, 1 length byte and n, so 2 + n in total.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, acc_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, gyro_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, mag_);
      }
      // Unknown fields count toward the size because writeTo also writes them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization writes whatever object the base class's writeReplace returns in place of
     * this message.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Convenience overloads that forward to PARSER. The non-delimited forms read the whole input
     * as one message and throw InvalidProtocolBufferException when acc is missing or the bytes are
     * malformed.
     */
    public static sensor_raw_sample parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static sensor_raw_sample parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static sensor_raw_sample parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static sensor_raw_sample parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static sensor_raw_sample parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static sensor_raw_sample parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can be read in
     * turn from one stream; returns null if the stream is already at its end.
     */
    public static sensor_raw_sample parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static sensor_raw_sample parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static sensor_raw_sample parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static sensor_raw_sample parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder starts with all presence bits clear, so build fails until acc is set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields and its unknown fields into a fresh builder through
     * mergeFrom.
     */
    public static Builder newBuilder(sensor_raw_sample prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is nested inside another builder; the given parent is told about
     * changes made through the returned builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of sensor_raw_sample. Each field lives either in a plain message field
     * (acc_, gyro_, mag_) or, once its nested builder has been requested, in a
     * SingleFieldBuilderV3; every accessor checks which of the two is in use.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements sensor_raw_sampleOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SensorSample.internal_static_com_fenlero_sensor_raw_sample_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SensorSample.internal_static_com_fenlero_sensor_raw_sample_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                sensor_raw_sample.class, sensor_raw_sample.Builder.class);
      }

      // Construct using com.fenlero.SensorSample.sensor_raw_sample.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Keeps the parent so that changes made here are reported to the enclosing builder.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates all three field builders up front only when the runtime's alwaysUseFieldBuilders
       * flag is on; otherwise they appear lazily through the get*FieldBuilder methods.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getAccFieldBuilder();
          getGyroFieldBuilder();
          getMagFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // super.clear resets the unknown fields; each field is then reset in whichever holder it
        // currently uses, and its presence bit is cleared.
        super.clear();
        if (accBuilder_ == null) {
          acc_ = vector3di.getDefaultInstance();
        } else {
          accBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (gyroBuilder_ == null) {
          gyro_ = vector3di.getDefaultInstance();
        } else {
          gyroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (magBuilder_ == null) {
          mag_ = vector3di.getDefaultInstance();
        } else {
          magBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // Copies through buildPartial, so a builder still missing acc can be cloned; the copy
        // holds built messages rather than sharing nested builders.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return SensorSample.internal_static_com_fenlero_sensor_raw_sample_descriptor;
      }

      public sensor_raw_sample getDefaultInstanceForType() {
        return sensor_raw_sample.getDefaultInstance();
      }

      /**
       * Builds first and checks afterwards so the thrown exception can describe the incomplete
       * result; for example a builder with only gyro set throws here because acc is missing.
       */
      public sensor_raw_sample build() {
        sensor_raw_sample result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies presence bits one by one into a fresh mask and takes each field value whatever its
       * bit, from the plain field or from the nested builder's build(). The builder stays usable
       * afterwards and calls onBuilt once the result is complete.
       */
      public sensor_raw_sample buildPartial() {
        sensor_raw_sample result = new sensor_raw_sample(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (accBuilder_ == null) {
          result.acc_ = acc_;
        } else {
          // While a nested builder is active acc_ holds null, so the value has to come from
          // accBuilder_.
          result.acc_ = accBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (gyroBuilder_ == null) {
          result.gyro_ = gyro_;
        } else {
          result.gyro_ = gyroBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        if (magBuilder_ == null) {
          result.mag_ = mag_;
        } else {
          result.mag_ = magBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages use the typed merge below; any other Message falls back to the
       * reflective merge in the base class.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof sensor_raw_sample) {
          return mergeFrom((sensor_raw_sample)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(sensor_raw_sample other) {
        // Reference check against the shared default instance: merging it would change nothing,
        // since its bits are all clear and it has no unknown fields.
        if (other == sensor_raw_sample.getDefaultInstance()) return this;
        // Only fields present in other are merged, and through merge* rather than set*, so a
        // present acc is combined with the value already here instead of replacing it.
        if (other.hasAcc()) {
          mergeAcc(other.getAcc());
        }
        if (other.hasGyro()) {
          mergeGyro(other.getGyro());
        }
        if (other.hasMag()) {
          mergeMag(other.getMag());
        }
        // Unknown fields of other are combined with those already held, so a builder merged from
        // two parsed messages keeps both sets.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same rules as the message's isInitialized, but evaluated afresh on each call because the
       * builder's contents can change.
       */
      public final boolean isInitialized() {
        if (!hasAcc()) {
          
          return false;
        }
        if (!getAcc().isInitialized()) {
          
          return false;
        }
        if (hasGyro()) {
          if (!getGyro().isInitialized()) {
            
            return false;
          }
        }
        if (hasMag()) {
          if (!getMag().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses without the required-field check. If parsing fails partway, the finally block still
       * merges the fields read so far before the exception reaches the caller, so this builder can
       * be left partly updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        sensor_raw_sample parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The exception carries the message that the parsing constructor attached in its catch
          // blocks, which is why this cast matches.
          parsedMessage = (sensor_raw_sample) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's own presence mask, with the same bit layout as the message's; buildPartial
       * copies it over.
       */
      private int bitField0_;

      // required .com.fenlero.vector3di acc = 1;
      private vector3di acc_ = vector3di.getDefaultInstance();
      /**
       * Non-null only after getAccFieldBuilder has run; from then on acc_ is null and every acc
       * accessor goes through this builder.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3di, vector3di.Builder, vector3diOrBuilder> accBuilder_;
      public boolean hasAcc() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Reads from whichever holder is active, so callers never see the null acc_ left behind by
       * getAccFieldBuilder.
       */
      public vector3di getAcc() {
        if (accBuilder_ == null) {
          return acc_;
        } else {
          return accBuilder_.getMessage();
        }
      }
      /**
       * Replaces acc outright and marks it present. The explicit null check covers the plain-field
       * path; onChanged reports the change to a parent builder, if any.
       */
      public Builder setAcc(vector3di value) {
        if (accBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          acc_ = value;
          onChanged();
        } else {
          accBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores builderForValue.build(), a snapshot; later edits to builderForValue do not reach
       * this builder.
       */
      public Builder setAcc(
          vector3di.Builder builderForValue) {
        if (accBuilder_ == null) {
          acc_ = builderForValue.build();
          onChanged();
        } else {
          accBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges only when acc is present and not the shared default instance; otherwise value
       * replaces it, since merging into an empty value gives value's fields anyway. Example: with
       * acc unset, mergeAcc(v) stores v itself, and a following mergeAcc(w) builds a new message
       * combining v and w.
       */
      public Builder mergeAcc(vector3di value) {
        if (accBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              acc_ != vector3di.getDefaultInstance()) {
            acc_ =
              vector3di.newBuilder(acc_).mergeFrom(value).buildPartial();
          } else {
            acc_ = value;
          }
          onChanged();
        } else {
          accBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Clears the value and the presence bit, but keeps the nested builder object if one exists.
       */
      public Builder clearAcc() {
        if (accBuilder_ == null) {
          acc_ = vector3di.getDefaultInstance();
          onChanged();
        } else {
          accBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Sets the presence bit and notifies before handing out the nested builder, so acc counts as
       * present even if the caller never edits it; acc also stays in builder mode from then on, as
       * nothing resets accBuilder_.
       */
      public vector3di.Builder getAccBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getAccFieldBuilder().getBuilder();
      }
      /**
       * Returns the live nested builder's view when one exists, otherwise the stored message.
       */
      public vector3diOrBuilder getAccOrBuilder() {
        if (accBuilder_ != null) {
          return accBuilder_.getMessageOrBuilder();
        } else {
          return acc_;
        }
      }
      /**
       * Lazily wraps the current acc_ in a field builder with this builder as its parent, passing
       * isClean() so it starts in the same clean state. acc_ is then set to null so the field has
       * only one holder.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3di, vector3di.Builder, vector3diOrBuilder>
          getAccFieldBuilder() {
        if (accBuilder_ == null) {
          accBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vector3di, vector3di.Builder, vector3diOrBuilder>(
                  acc_,
                  getParentForChildren(),
                  isClean());
          acc_ = null;
        }
        return accBuilder_;
      }

      // optional .com.fenlero.vector3di gyro = 2;
      private vector3di gyro_ = vector3di.getDefaultInstance();
      /**
       * Same two-holder scheme as accBuilder_, for gyro.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3di, vector3di.Builder, vector3diOrBuilder> gyroBuilder_;
      public boolean hasGyro() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public vector3di getGyro() {
        if (gyroBuilder_ == null) {
          return gyro_;
        } else {
          return gyroBuilder_.getMessage();
        }
      }
      public Builder setGyro(vector3di value) {
        if (gyroBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          gyro_ = value;
          onChanged();
        } else {
          gyroBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setGyro(
          vector3di.Builder builderForValue) {
        if (gyroBuilder_ == null) {
          gyro_ = builderForValue.build();
          onChanged();
        } else {
          gyroBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merge rule as in mergeAcc, using bit 0x2; gyro is optional, so leaving it unset does not
       * affect isInitialized.
       */
      public Builder mergeGyro(vector3di value) {
        if (gyroBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              gyro_ != vector3di.getDefaultInstance()) {
            gyro_ =
              vector3di.newBuilder(gyro_).mergeFrom(value).buildPartial();
          } else {
            gyro_ = value;
          }
          onChanged();
        } else {
          gyroBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearGyro() {
        if (gyroBuilder_ == null) {
          gyro_ = vector3di.getDefaultInstance();
          onChanged();
        } else {
          gyroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * As with getAccBuilder, gyro is marked present as soon as its builder is handed out.
       */
      public vector3di.Builder getGyroBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getGyroFieldBuilder().getBuilder();
      }
      public vector3diOrBuilder getGyroOrBuilder() {
        if (gyroBuilder_ != null) {
          return gyroBuilder_.getMessageOrBuilder();
        } else {
          return gyro_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3di, vector3di.Builder, vector3diOrBuilder>
          getGyroFieldBuilder() {
        if (gyroBuilder_ == null) {
          // Moves gyro_ into a new field builder and nulls the plain field, as for acc.
          gyroBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vector3di, vector3di.Builder, vector3diOrBuilder>(
                  gyro_,
                  getParentForChildren(),
                  isClean());
          gyro_ = null;
        }
        return gyroBuilder_;
      }

      // optional .com.fenlero.vector3di mag = 3;
      private vector3di mag_ = vector3di.getDefaultInstance();
      /**
       * Same two-holder scheme as accBuilder_, for mag.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3di, vector3di.Builder, vector3diOrBuilder> magBuilder_;
      public boolean hasMag() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public vector3di getMag() {
        if (magBuilder_ == null) {
          return mag_;
        } else {
          return magBuilder_.getMessage();
        }
      }
      public Builder setMag(vector3di value) {
        if (magBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          mag_ = value;
          onChanged();
        } else {
          magBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setMag(
          vector3di.Builder builderForValue) {
        if (magBuilder_ == null) {
          mag_ = builderForValue.build();
          onChanged();
        } else {
          magBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merge rule as in mergeAcc, using bit 0x4.
       */
      public Builder mergeMag(vector3di value) {
        if (magBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              mag_ != vector3di.getDefaultInstance()) {
            mag_ =
              vector3di.newBuilder(mag_).mergeFrom(value).buildPartial();
          } else {
            mag_ = value;
          }
          onChanged();
        } else {
          magBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearMag() {
        if (magBuilder_ == null) {
          mag_ = vector3di.getDefaultInstance();
          onChanged();
        } else {
          magBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks mag present as soon as its builder is handed out.
       */
      public vector3di.Builder getMagBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getMagFieldBuilder().getBuilder();
      }
      public vector3diOrBuilder getMagOrBuilder() {
        if (magBuilder_ != null) {
          return magBuilder_.getMessageOrBuilder();
        } else {
          return mag_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3di, vector3di.Builder, vector3diOrBuilder>
          getMagFieldBuilder() {
        if (magBuilder_ == null) {
          // Moves mag_ into a new field builder and nulls the plain field, as for acc.
          magBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vector3di, vector3di.Builder, vector3diOrBuilder>(
                  mag_,
                  getParentForChildren(),
                  isClean());
          mag_ = null;
        }
        return magBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.sensor_raw_sample)
    }

    static {
      // Built with the constructor that skips setup, then filled with default values. Its presence
      // bits stay 0, so the default instance reports every field absent and fails isInitialized
      // because acc is missing.
      defaultInstance = new sensor_raw_sample(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.sensor_raw_sample)
  }

  /**
   * Read-only view implemented by both the message and its Builder, so code can read acc, gyro and
   * mag from either.
   */
  public interface sensor_raw_sampleOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required .com.fenlero.vector3di acc = 1;
    boolean hasAcc();
    vector3di getAcc();
    vector3diOrBuilder getAccOrBuilder();

    // optional .com.fenlero.vector3di gyro = 2;
    boolean hasGyro();
    vector3di getGyro();
    vector3diOrBuilder getGyroOrBuilder();

    // optional .com.fenlero.vector3di mag = 3;
    boolean hasMag();
    vector3di getMag();
    vector3diOrBuilder getMagOrBuilder();
  }
  /**
   * Counterpart of sensor_raw_sample whose fields hold vector3df; parsing, presence bits, merging
   * and the rule that acc is required work the same way.
   */
  public static final class sensor_decoded_sample extends
      GeneratedMessage implements sensor_decoded_sampleOrBuilder {
    // Use sensor_decoded_sample.newBuilder() to construct.
    private sensor_decoded_sample(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, whose fields the static block fills through initFields.
     */
    private sensor_decoded_sample(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final sensor_decoded_sample defaultInstance;
    public static sensor_decoded_sample getDefaultInstance() {
      return defaultInstance;
    }

    public sensor_decoded_sample getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private sensor_decoded_sample(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Default vector3df instances go in first so absent fields never read as null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, as in sensor_raw_sample.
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
              vector3df.Builder subBuilder = null;
              // A repeated acc on the wire is merged into the earlier value rather than replacing
              // it.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = acc_.toBuilder();
              }
              // Parsed with vector3df's parser, the only difference from the raw message's
              // parsing.
              acc_ = input.readMessage(vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(acc_);
                acc_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = gyro_.toBuilder();
              }
              gyro_ = input.readMessage(vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(gyro_);
                gyro_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              vector3df.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = mag_.toBuilder();
              }
              mag_ = input.readMessage(vector3df.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(mag_);
                mag_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception so Builder.mergeFrom can merge it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Finalizes unknown fields even when parsing failed, keeping the attached partial message
        // complete.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SensorSample.internal_static_com_fenlero_sensor_decoded_sample_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SensorSample.internal_static_com_fenlero_sensor_decoded_sample_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              sensor_decoded_sample.class, sensor_decoded_sample.Builder.class);
    }

    /**
     * AbstractParser's parseFrom methods on this parser reject input without acc; parsePartialFrom
     * does not.
     */
    public static Parser<sensor_decoded_sample> PARSER =
        new AbstractParser<sensor_decoded_sample>() {
      public sensor_decoded_sample parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new sensor_decoded_sample(input, extensionRegistry);
      }
    };

    @Override
    public Parser<sensor_decoded_sample> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits with the same layout as in sensor_raw_sample: 0x1 acc, 0x2 gyro, 0x4 mag.
     */
    private int bitField0_;
    // required .com.fenlero.vector3df acc = 1;
    public static final int ACC_FIELD_NUMBER = 1;
    private vector3df acc_;
    public boolean hasAcc() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns vector3df's default instance when acc is absent; use hasAcc to tell the cases apart.
     */
    public vector3df getAcc() {
      return acc_;
    }
    public vector3dfOrBuilder getAccOrBuilder() {
      return acc_;
    }

    // optional .com.fenlero.vector3df gyro = 2;
    public static final int GYRO_FIELD_NUMBER = 2;
    private vector3df gyro_;
    public boolean hasGyro() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public vector3df getGyro() {
      return gyro_;
    }
    public vector3dfOrBuilder getGyroOrBuilder() {
      return gyro_;
    }

    // optional .com.fenlero.vector3df mag = 3;
    public static final int MAG_FIELD_NUMBER = 3;
    private vector3df mag_;
    public boolean hasMag() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public vector3df getMag() {
      return mag_;
    }
    public vector3dfOrBuilder getMagOrBuilder() {
      return mag_;
    }

    private void initFields() {
      acc_ = vector3df.getDefaultInstance();
      gyro_ = vector3df.getDefaultInstance();
      mag_ = vector3df.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Memoized like the raw message: acc must be present and complete, and gyro and mag only when
     * present.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasAcc()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getAcc().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasGyro()) {
        if (!getGyro().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMag()) {
        if (!getMag().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes sizes before writing so each set submessage's size is known for its length
      // prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, acc_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, gyro_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, mag_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Only fields whose bit is set add to the size, each as tag, length and body.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, acc_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, gyro_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, mag_);
      }
      // Unknown fields count toward the size because writeTo also writes them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static sensor_decoded_sample parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Forwards to PARSER, which throws InvalidProtocolBufferException on malformed input or
      // missing acc.
      return PARSER.parseFrom(data);
    }
    public static sensor_decoded_sample parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static sensor_decoded_sample parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static sensor_decoded_sample parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static sensor_decoded_sample parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static sensor_decoded_sample parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, allowing several messages in one stream; returns null at
     * end of stream.
     */
    public static sensor_decoded_sample parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static sensor_decoded_sample parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static sensor_decoded_sample parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static sensor_decoded_sample parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(sensor_decoded_sample prototype) {
      // Copies only the prototype's present fields and its unknown fields.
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
     * Mutable counterpart of sensor_decoded_sample, keeping each field either as a plain message
     * or, after its builder is requested, in a SingleFieldBuilderV3.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements sensor_decoded_sampleOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SensorSample.internal_static_com_fenlero_sensor_decoded_sample_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SensorSample.internal_static_com_fenlero_sensor_decoded_sample_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                sensor_decoded_sample.class, sensor_decoded_sample.Builder.class);
      }

      // Construct using com.fenlero.SensorSample.sensor_decoded_sample.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Field builders are created eagerly only when alwaysUseFieldBuilders is on.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getAccFieldBuilder();
          getGyroFieldBuilder();
          getMagFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // Resets each field in its current holder and clears all three presence bits.
        super.clear();
        if (accBuilder_ == null) {
          acc_ = vector3df.getDefaultInstance();
        } else {
          accBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (gyroBuilder_ == null) {
          gyro_ = vector3df.getDefaultInstance();
        } else {
          gyroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (magBuilder_ == null) {
          mag_ = vector3df.getDefaultInstance();
        } else {
          magBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // Works through buildPartial, so a builder still missing acc can be cloned.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return SensorSample.internal_static_com_fenlero_sensor_decoded_sample_descriptor;
      }

      public sensor_decoded_sample getDefaultInstanceForType() {
        return sensor_decoded_sample.getDefaultInstance();
      }

      /**
       * Throws when acc is missing or a present field is incomplete; buildPartial skips that
       * check.
       */
      public sensor_decoded_sample build() {
        sensor_decoded_sample result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies presence bits and takes each value from the plain field or the nested builder,
       * whichever is active.
       */
      public sensor_decoded_sample buildPartial() {
        sensor_decoded_sample result = new sensor_decoded_sample(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (accBuilder_ == null) {
          result.acc_ = acc_;
        } else {
          result.acc_ = accBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (gyroBuilder_ == null) {
          result.gyro_ = gyro_;
        } else {
          result.gyro_ = gyroBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        if (magBuilder_ == null) {
          result.mag_ = mag_;
        } else {
          result.mag_ = magBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof sensor_decoded_sample) {
          return mergeFrom((sensor_decoded_sample)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(sensor_decoded_sample other) {
        // Merging the shared default instance is skipped because it has no bits set and no unknown
        // fields.
        if (other == sensor_decoded_sample.getDefaultInstance()) return this;
        if (other.hasAcc()) {
          // Present fields are merged into existing values, not substituted for them.
          mergeAcc(other.getAcc());
        }
        if (other.hasGyro()) {
          mergeGyro(other.getGyro());
        }
        if (other.hasMag()) {
          mergeMag(other.getMag());
        }
        // Combines other's unknown fields with those already held.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Evaluated on each call without caching, since the builder can change.
       */
      public final boolean isInitialized() {
        if (!hasAcc()) {
          
          return false;
        }
        if (!getAcc().isInitialized()) {
          
          return false;
        }
        if (hasGyro()) {
          if (!getGyro().isInitialized()) {
            
            return false;
          }
        }
        if (hasMag()) {
          if (!getMag().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Merges whatever was parsed before a failure, then rethrows, so the builder can be left
       * partly updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        sensor_decoded_sample parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (sensor_decoded_sample) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's presence mask, copied into the message by buildPartial.
       */
      private int bitField0_;

      // required .com.fenlero.vector3df acc = 1;
      private vector3df acc_ = vector3df.getDefaultInstance();
      /**
       * Non-null only after getAccFieldBuilder runs, after which acc_ is null.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3df, vector3df.Builder, vector3dfOrBuilder> accBuilder_;
      public boolean hasAcc() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Reads from the active holder, never the null plain field.
       */
      public vector3df getAcc() {
        if (accBuilder_ == null) {
          return acc_;
        } else {
          return accBuilder_.getMessage();
        }
      }
      /**
       * Rejects null on the plain-field path; either path marks acc present.
       */
      public Builder setAcc(vector3df value) {
        if (accBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          acc_ = value;
          onChanged();
        } else {
          accBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Takes a built snapshot of builderForValue.
       */
      public Builder setAcc(
          vector3df.Builder builderForValue) {
        if (accBuilder_ == null) {
          acc_ = builderForValue.build();
          onChanged();
        } else {
          accBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an existing non-default value, otherwise stores value as is; the default check
       * is by reference.
       */
      public Builder mergeAcc(vector3df value) {
        if (accBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              acc_ != vector3df.getDefaultInstance()) {
            acc_ =
              vector3df.newBuilder(acc_).mergeFrom(value).buildPartial();
          } else {
            acc_ = value;
          }
          onChanged();
        } else {
          accBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Clears value and bit while keeping any nested builder.
       */
      public Builder clearAcc() {
        if (accBuilder_ == null) {
          acc_ = vector3df.getDefaultInstance();
          onChanged();
        } else {
          accBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Marks acc present before returning its builder, and keeps acc in builder mode from then
       * on.
       */
      public vector3df.Builder getAccBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getAccFieldBuilder().getBuilder();
      }
      public vector3dfOrBuilder getAccOrBuilder() {
        if (accBuilder_ != null) {
          return accBuilder_.getMessageOrBuilder();
        } else {
          return acc_;
        }
      }
      /**
       * Moves acc_ into a new field builder tied to this builder as parent, then nulls acc_ so the
       * field has a single holder.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3df, vector3df.Builder, vector3dfOrBuilder>
          getAccFieldBuilder() {
        if (accBuilder_ == null) {
          accBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vector3df, vector3df.Builder, vector3dfOrBuilder>(
                  acc_,
                  getParentForChildren(),
                  isClean());
          acc_ = null;
        }
        return accBuilder_;
      }

      // optional .com.fenlero.vector3df gyro = 2;
      private vector3df gyro_ = vector3df.getDefaultInstance();
      /**
       * Same two-holder scheme as accBuilder_, for gyro.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3df, vector3df.Builder, vector3dfOrBuilder> gyroBuilder_;
      public boolean hasGyro() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public vector3df getGyro() {
        if (gyroBuilder_ == null) {
          return gyro_;
        } else {
          return gyroBuilder_.getMessage();
        }
      }
      public Builder setGyro(vector3df value) {
        if (gyroBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          gyro_ = value;
          onChanged();
        } else {
          gyroBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setGyro(
          vector3df.Builder builderForValue) {
        if (gyroBuilder_ == null) {
          gyro_ = builderForValue.build();
          onChanged();
        } else {
          gyroBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merge rule as in mergeAcc, using bit 0x2.
       */
      public Builder mergeGyro(vector3df value) {
        if (gyroBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              gyro_ != vector3df.getDefaultInstance()) {
            gyro_ =
              vector3df.newBuilder(gyro_).mergeFrom(value).buildPartial();
          } else {
            gyro_ = value;
          }
          onChanged();
        } else {
          gyroBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearGyro() {
        if (gyroBuilder_ == null) {
          gyro_ = vector3df.getDefaultInstance();
          onChanged();
        } else {
          gyroBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * gyro counts as present once its builder is handed out, even if never edited.
       */
      public vector3df.Builder getGyroBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getGyroFieldBuilder().getBuilder();
      }
      public vector3dfOrBuilder getGyroOrBuilder() {
        if (gyroBuilder_ != null) {
          return gyroBuilder_.getMessageOrBuilder();
        } else {
          return gyro_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3df, vector3df.Builder, vector3dfOrBuilder>
          getGyroFieldBuilder() {
        // Moves gyro_ into a field builder and nulls the plain field.
        if (gyroBuilder_ == null) {
          gyroBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vector3df, vector3df.Builder, vector3dfOrBuilder>(
                  gyro_,
                  getParentForChildren(),
                  isClean());
          gyro_ = null;
        }
        return gyroBuilder_;
      }

      // optional .com.fenlero.vector3df mag = 3;
      private vector3df mag_ = vector3df.getDefaultInstance();
      /**
       * Same two-holder scheme as accBuilder_, for mag.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3df, vector3df.Builder, vector3dfOrBuilder> magBuilder_;
      public boolean hasMag() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public vector3df getMag() {
        if (magBuilder_ == null) {
          return mag_;
        } else {
          return magBuilder_.getMessage();
        }
      }
      public Builder setMag(vector3df value) {
        if (magBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          mag_ = value;
          onChanged();
        } else {
          magBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setMag(
          vector3df.Builder builderForValue) {
        if (magBuilder_ == null) {
          mag_ = builderForValue.build();
          onChanged();
        } else {
          magBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merge rule as in mergeAcc, using bit 0x4.
       */
      public Builder mergeMag(vector3df value) {
        if (magBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              mag_ != vector3df.getDefaultInstance()) {
            mag_ =
              vector3df.newBuilder(mag_).mergeFrom(value).buildPartial();
          } else {
            mag_ = value;
          }
          onChanged();
        } else {
          magBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearMag() {
        if (magBuilder_ == null) {
          mag_ = vector3df.getDefaultInstance();
          onChanged();
        } else {
          magBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * mag counts as present once its builder is handed out, even if never edited.
       */
      public vector3df.Builder getMagBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getMagFieldBuilder().getBuilder();
      }
      public vector3dfOrBuilder getMagOrBuilder() {
        if (magBuilder_ != null) {
          return magBuilder_.getMessageOrBuilder();
        } else {
          return mag_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          vector3df, vector3df.Builder, vector3dfOrBuilder>
          getMagFieldBuilder() {
        // Moves mag_ into a field builder and nulls the plain field.
        if (magBuilder_ == null) {
          magBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vector3df, vector3df.Builder, vector3dfOrBuilder>(
                  mag_,
                  getParentForChildren(),
                  isClean());
          mag_ = null;
        }
        return magBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.sensor_decoded_sample)
    }

    static {
      // Default instance with all bits clear; like the raw one, it fails isInitialized because acc
      // is absent.
      defaultInstance = new sensor_decoded_sample(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.sensor_decoded_sample)
  }

  /**
   * Read-only view implemented by sensor_decoded_sample and its Builder.
   */
  public interface sensor_decoded_sampleOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required .com.fenlero.vector3df acc = 1;
    boolean hasAcc();
    vector3df getAcc();
    vector3dfOrBuilder getAccOrBuilder();

    // optional .com.fenlero.vector3df gyro = 2;
    boolean hasGyro();
    vector3df getGyro();
    vector3dfOrBuilder getGyroOrBuilder();

    // optional .com.fenlero.vector3df mag = 3;
    boolean hasMag();
    vector3df getMag();
    vector3dfOrBuilder getMagOrBuilder();
  }

  /**
   * Per-message descriptors and accessor tables, written once by the assigner in the static block
   * below and read by each class's getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_com_fenlero_sensor_raw_sample_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_sensor_raw_sample_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_fenlero_sensor_decoded_sample_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenlero_sensor_decoded_sample_fieldAccessorTable;

  /**
   * File-level descriptor; it is set during SensorSample's static initialization, which runs
   * before this method returns.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file's descriptor, split across string literals and handed unchanged
    // to the protobuf runtime.
    String[] descriptorData = {
      "\n\023sensor_sample.proto\022\013com.fenlero\032\016" +
      "vector3d.proto\"\203\001\n\021sensor_raw_sample\022#\n\003a" +
      "cc\030\001 \002(\0132\026.com.fenlero.vector3di\022$\n" +
      "\004gyro\030\002 \001(\0132\026.com.fenlero.vector3d" +
      "i\022#\n\003mag\030\003 \001(\0132\026.com.fenlero.vecto" +
      "r3di\"\207\001\n\025sensor_decoded_sample\022#\n\003acc\030\001 " +
      "\002(\0132\026.com.fenlero.vector3df\022$\n\004gyro" +
      "\030\002 \001(\0132\026.com.fenlero.vector3df\022#\n\003m" +
      "ag\030\003 \001(\0132\026.com.fenlero.vector3df"
    };
    // Callback the runtime invokes with the built file descriptor; it stores the root and fills
    // the per-message statics above.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Message type index 0 is bound to sensor_raw_sample and index 1 to
          // sensor_decoded_sample, so these indexes must follow the order of message types in the
          // serialized descriptor.
          internal_static_com_fenlero_sensor_raw_sample_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names Acc, Gyro and Mag are matched to the getAcc, hasAcc and similar methods when
          // the table is bound, so renaming those methods means changing these strings too.
          internal_static_com_fenlero_sensor_raw_sample_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenlero_sensor_raw_sample_descriptor,
              new String[] { "Acc", "Gyro", "Mag", });
          internal_static_com_fenlero_sensor_decoded_sample_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenlero_sensor_decoded_sample_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenlero_sensor_decoded_sample_descriptor,
              new String[] { "Acc", "Gyro", "Mag", });
          // Returning null means no extension registry is supplied for this file.
          return null;
        }
      };
    // Builds the file descriptor from the serialized data, resolving references to the vector
    // types through Vector3D's descriptor, which is fetched here and so initializes Vector3D
    // first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.fenlero.Vector3D.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
