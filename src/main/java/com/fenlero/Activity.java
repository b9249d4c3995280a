/*
 * Defines two protocol buffer message types and the file descriptor behind them.
 * activity_data_blob carries a start time, a byte payload, a period and two optional integers.
 * activity_data_transaction carries a list of such blobs plus an optional gps_location and
 * device_mappings taken from the Gps and Common classes. Messages expose only getters: a nested
 * Builder collects values and records which fields are set in a bit mask, and buildPartial copies
 * them into a new message. Bytes become messages through each type's PARSER, whose stream
 * constructor reads tagged fields and keeps unrecognised ones so they are written back out. The
 * static initializer at the end fills the descriptor and accessor-table fields that both types
 * read, so reflection-based access depends on it having run.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.fenlero.Common.device_mappings;
import com.fenlero.Common.device_mappingsOrBuilder;
import com.fenlero.Gps.gps_location;
import com.fenlero.Gps.gps_locationOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Namespace for both message types, with a private constructor so it is never instantiated; its
 * only state is the static descriptor fields filled by the initializer at the bottom.
 */
public final class Activity {
  private Activity() {}
  /**
   * Leaves the given registry unchanged, because this method adds nothing to it.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by activity_data_blob and its Builder, so code that only reads can
   * accept either. Each hasX reports whether the field was set. Each getX returns the stored
   * value, or zero or an empty ByteString when the field is unset, so a caller must use hasX to
   * tell "unset" from "set to zero".
   */
  public interface activity_data_blobOrBuilder
      extends MessageOrBuilder {

    // required uint32 start_unix_time = 1;
    boolean hasStartUnixTime();
    /**
     * The field is uint32 but arrives as a Java int holding the raw 32 bits. A stored value of
     * 2^31 or more therefore reads back negative, and arithmetic on it has to treat it as
     * unsigned.
     */
    int getStartUnixTime();

    // required bytes data = 2;
    boolean hasData();
    ByteString getData();

    // required uint32 period = 3;
    boolean hasPeriod();
    int getPeriod();

    // optional uint32 flash_unix_time = 4;
    boolean hasFlashUnixTime();
    int getFlashUnixTime();

    // optional int32 central_device_id = 5;
    boolean hasCentralDeviceId();
    int getCentralDeviceId();
  }
  /**
   * Immutable message with three required fields (start time, data, period) and two optional ones
   * (flash time, central device id). Instances come from the Builder, from PARSER, or from the
   * shared default instance.
   */
  public static final class activity_data_blob extends
      GeneratedMessage
      implements activity_data_blobOrBuilder {
    // Use activity_data_blob.newBuilder() to construct.
    private activity_data_blob(GeneratedMessage.Builder<?> builder) {
      // Field values are not set here; Builder.buildPartial assigns them and the presence bits
      // straight after this constructor returns, and only the builder's unknown fields are taken
      // over.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to make the default instance, which has no bits set and keeps
     * an empty unknown-field set.
     */
    private activity_data_blob(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared, never-modified instance with every field unset. mergeFrom compares against it by
     * identity to skip work.
     */
    private static final activity_data_blob defaultInstance;
    public static activity_data_blob getDefaultInstance() {
      return defaultInstance;
    }

    public activity_data_blob getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Stream-parsing constructor behind PARSER. It loops over tags until end of input or an
     * end-group tag and stores each known field along with its presence bit. Anything else goes
     * into an unknown-field set, so fields it does not recognise survive a parse-then-write round
     * trip.
     */
    private activity_data_blob(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs first so that fields absent from the input hold their proper defaults; without it
      // data_ would stay null instead of ByteString.EMPTY.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which the case below treats as the end of the
          // message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches switch cases by value, so placing default before the numbered cases
            // does not change which tags reach it. parseUnknownField returns false on an end-group
            // tag, which ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag is (field number << 3) | wire type; 8 = (1 << 3) | 0, meaning field 1 encoded
            // as a varint.
            case 8: {
              // The presence bit is set before the read. If the read throws, the unfinished
              // message still reports the field as present, holding its default of 0.
              bitField0_ |= 0x00000001;
              startUnixTime_ = input.readUInt32();
              break;
            }
            // 18 = (2 << 3) | 2, meaning field 2 with a length prefix followed by that many bytes.
            case 18: {
              bitField0_ |= 0x00000002;
              data_ = input.readBytes();
              break;
            }
            // 24 = (3 << 3) | 0, meaning field 3 as a varint.
            case 24: {
              bitField0_ |= 0x00000004;
              period_ = input.readUInt32();
              break;
            }
            // 32 = (4 << 3) | 0, meaning field 4 as a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              flashUnixTime_ = input.readUInt32();
              break;
            }
            // 40 = (5 << 3) | 0. Unlike the other integers this field is signed int32, so
            // readInt32 can yield negative values.
            case 40: {
              bitField0_ |= 0x00000010;
              centralDeviceId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so that
        // Builder.mergeFrom(CodedInputStream, ...) can keep whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Turns any other I/O error into the protocol exception this constructor declares, again
        // carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message has a non-null
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Read from a static field that the outer class's initializer assigns, so it holds a value
      // only after that initializer has run.
      return Activity.internal_static_com_fenlero_activity_data_blob_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table binds the field names in the initializer to getters and setters by
      // reflection on first use; later calls return the already bound table.
      return Activity.internal_static_com_fenlero_activity_data_blob_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              activity_data_blob.class, Builder.class);
    }

    /**
     * Single shared parser. The parseFrom helpers below all delegate to it.
     */
    public static Parser<activity_data_blob> PARSER =
        new AbstractParser<activity_data_blob>() {
      public activity_data_blob parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Builds the message without checking required fields; AbstractParser.parseFrom performs
        // that check afterwards and throws if a required field is missing.
        return new activity_data_blob(input, extensionRegistry);
      }
    };

    @Override
    public Parser<activity_data_blob> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, one per field in field-number order: 0x01 start time, 0x02 data, 0x04 period,
     * 0x08 flash time, 0x10 central device id.
     */
    private int bitField0_;
    // required uint32 start_unix_time = 1;
    public static final int START_UNIX_TIME_FIELD_NUMBER = 1;
    private int startUnixTime_;
    /**
     * Masks out bit 0x01. The getter beside it returns 0 both when the field is unset and when it
     * was set to 0.
     */
    public boolean hasStartUnixTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStartUnixTime() {
      return startUnixTime_;
    }

    // required bytes data = 2;
    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Never null in shown paths: it starts as ByteString.EMPTY and the builder rejects null.
     */
    private ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ByteString getData() {
      return data_;
    }

    // required uint32 period = 3;
    public static final int PERIOD_FIELD_NUMBER = 3;
    private int period_;
    public boolean hasPeriod() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPeriod() {
      return period_;
    }

    // optional uint32 flash_unix_time = 4;
    public static final int FLASH_UNIX_TIME_FIELD_NUMBER = 4;
    private int flashUnixTime_;
    public boolean hasFlashUnixTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getFlashUnixTime() {
      return flashUnixTime_;
    }

    // optional int32 central_device_id = 5;
    public static final int CENTRAL_DEVICE_ID_FIELD_NUMBER = 5;
    private int centralDeviceId_;
    public boolean hasCentralDeviceId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getCentralDeviceId() {
      return centralDeviceId_;
    }

    /**
     * Sets each field to its default, so a message whose input held none of its fields reads as
     * zeros and an empty payload.
     */
    private void initFields() {
      startUnixTime_ = 0;
      data_ = ByteString.EMPTY;
      period_ = 0;
      flashUnixTime_ = 0;
      centralDeviceId_ = 0;
    }
    /**
     * Cached validity: -1 means not yet computed, 0 invalid, 1 valid. Caching is possible because
     * the message never changes after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Valid only when all three required fields are present. The optional flash time and central
     * device id never affect the result.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Example: a message parsed with start time and data but no period fails the third check,
      // caches 0 and returns false, so build() or parseFrom rejects it.
      if (!hasStartUnixTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasData()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPeriod()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then any unknown fields, producing bytes that
     * PARSER reads back into an equal message.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect of filling memoizedSerializedSize before any bytes go out; the
      // returned value is not used here.
      getSerializedSize();
      // Only fields whose presence bit is set are written, so an unset optional field takes no
      // bytes at all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, startUnixTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, data_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, period_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, flashUnixTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, centralDeviceId_);
      }
      // Unknown fields kept from parsing are written after the known ones, which preserves data
      // this class does not interpret.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte length, where -1 means not yet computed. Being immutable, the message needs to
     * compute it once.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Each entry costs one tag byte plus the varint bytes of its value. For example, a start
        // time of 300 needs two varint bytes, so it adds 3.
        size += CodedOutputStream
          .computeUInt32Size(1, startUnixTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, data_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeUInt32Size(3, period_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt32Size(4, flashUnixTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // A negative int32 is written as a 10-byte varint, so a central device id of -1 adds 11
        // bytes while 1 adds 2.
        size += CodedOutputStream
          .computeInt32Size(5, centralDeviceId_);
      }
      // Unknown fields count toward the size because writeTo writes them too.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through the replacement object returned by writeReplace rather than
     * through these fields, so this constant stays 0.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Defers to GeneratedMessage, which swaps in a form that holds the message's protobuf bytes
      // for Java serialization.
      return super.writeReplace();
    }

    /**
     * These parseFrom overloads check required fields and throw InvalidProtocolBufferException if
     * the input is malformed or lacks start time, data or period.
     */
    public static activity_data_blob parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static activity_data_blob parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static activity_data_blob parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static activity_data_blob parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static activity_data_blob parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static activity_data_blob parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static activity_data_blob parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static activity_data_blob parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static activity_data_blob parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static activity_data_blob parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new, independent builder with every field unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the prototype's set fields and unknown fields; the prototype itself is not
     * changed.
     */
    public static Builder newBuilder(activity_data_blob prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder seeded from this message, the usual way to derive a modified copy.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is nested inside another builder, so that edits here notify the
     * parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of activity_data_blob. Each setter sets a presence bit and calls
     * onChanged, and build or buildPartial copies the current values into a fresh message. The
     * builder can keep being used after build.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements activity_data_blobOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Activity.internal_static_com_fenlero_activity_data_blob_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Activity.internal_static_com_fenlero_activity_data_blob_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                activity_data_blob.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * This type has no message-typed fields, so there are no nested field builders to create in
       * either mode.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns every field to its default and clears all five presence bits, leaving the builder
       * as if new except for anything the superclass keeps.
       */
      public Builder clear() {
        super.clear();
        startUnixTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        data_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        period_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        flashUnixTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        centralDeviceId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Snapshots the current state with buildPartial and merges it into a new builder, so missing
       * required fields do not make cloning fail.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return Activity.internal_static_com_fenlero_activity_data_blob_descriptor;
      }

      public activity_data_blob getDefaultInstanceForType() {
        return activity_data_blob.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException if start time, data or period is unset; use
       * buildPartial to get a message regardless.
       */
      public activity_data_blob build() {
        activity_data_blob result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value and only the presence bits that are set. Values of unset fields are
       * copied too, but hasX on the result still reports false for them.
       */
      public activity_data_blob buildPartial() {
        activity_data_blob result = new activity_data_blob(this);
        // In this type the builder and the message use the same bit layout, so each bit transfers
        // unchanged.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.startUnixTime_ = startUnixTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.data_ = data_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.period_ = period_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.flashUnixTime_ = flashUnixTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.centralDeviceId_ = centralDeviceId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Uses the typed merge when the argument is the same message type; otherwise the superclass
       * merges field by field through descriptors.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof activity_data_blob) {
          return mergeFrom((activity_data_blob)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields set in other overwrite this builder's values, and fields unset in other are left
       * alone. For example, merging {period=10} into {start=5, period=1} gives {start=5,
       * period=10}.
       */
      public Builder mergeFrom(activity_data_blob other) {
        // Merging the default instance changes nothing, so this identity check skips the
        // field-by-field work.
        if (other == activity_data_blob.getDefaultInstance()) return this;
        if (other.hasStartUnixTime()) {
          setStartUnixTime(other.getStartUnixTime());
        }
        if (other.hasData()) {
          setData(other.getData());
        }
        if (other.hasPeriod()) {
          setPeriod(other.getPeriod());
        }
        if (other.hasFlashUnixTime()) {
          setFlashUnixTime(other.getFlashUnixTime());
        }
        if (other.hasCentralDeviceId()) {
          setCentralDeviceId(other.getCentralDeviceId());
        }
        // Unknown fields from other are added to this builder's own rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on every call instead of cached, since setters can change the answer at any
       * time.
       */
      public final boolean isInitialized() {
        if (!hasStartUnixTime()) {
          
          return false;
        }
        if (!hasData()) {
          
          return false;
        }
        if (!hasPeriod()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder. The bytes are never
       * checked for required fields here; only build() enforces them.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        activity_data_blob parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure the fields read so far are recovered from the exception, merged by the
          // finally block, and the exception is still rethrown.
          parsedMessage = (activity_data_blob) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_. A bit here means the field was set, or was
       * read from input, since the last clear.
       */
      private int bitField0_;

      // required uint32 start_unix_time = 1;
      private int startUnixTime_ ;
      public boolean hasStartUnixTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getStartUnixTime() {
        return startUnixTime_;
      }
      /**
       * Marks the field as present even when value is 0, so the value 0 is still written out.
       */
      public Builder setStartUnixTime(int value) {
        bitField0_ |= 0x00000001;
        startUnixTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartUnixTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        startUnixTime_ = 0;
        onChanged();
        return this;
      }

      // required bytes data = 2;
      private ByteString data_ = ByteString.EMPTY;
      public boolean hasData() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public ByteString getData() {
        return data_;
      }
      /**
       * Null is rejected at once so that a null cannot surface later during build or write.
       */
      public Builder setData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        data_ = value;
        onChanged();
        return this;
      }
      public Builder clearData() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the default instance's value, which initFields sets to ByteString.EMPTY, and
        // clears the presence bit.
        data_ = getDefaultInstance().getData();
        onChanged();
        return this;
      }

      // required uint32 period = 3;
      private int period_ ;
      public boolean hasPeriod() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getPeriod() {
        return period_;
      }
      /**
       * Period is a required field, so without this call (or a merge or parse that supplies it)
       * build() fails.
       */
      public Builder setPeriod(int value) {
        bitField0_ |= 0x00000004;
        period_ = value;
        onChanged();
        return this;
      }
      public Builder clearPeriod() {
        bitField0_ = (bitField0_ & ~0x00000004);
        period_ = 0;
        onChanged();
        return this;
      }

      // optional uint32 flash_unix_time = 4;
      private int flashUnixTime_ ;
      public boolean hasFlashUnixTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getFlashUnixTime() {
        return flashUnixTime_;
      }
      /**
       * Optional field: leaving it unset only means it is not written, and it does not affect
       * validity.
       */
      public Builder setFlashUnixTime(int value) {
        bitField0_ |= 0x00000008;
        flashUnixTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearFlashUnixTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        flashUnixTime_ = 0;
        onChanged();
        return this;
      }

      // optional int32 central_device_id = 5;
      private int centralDeviceId_ ;
      public boolean hasCentralDeviceId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getCentralDeviceId() {
        return centralDeviceId_;
      }
      /**
       * Accepts any int. Negative values are kept as they are and cost 10 varint bytes when
       * written.
       */
      public Builder setCentralDeviceId(int value) {
        bitField0_ |= 0x00000010;
        centralDeviceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCentralDeviceId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        centralDeviceId_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.activity_data_blob)
    }

    static {
      // Builds the shared default instance through the noInit constructor and then applies field
      // defaults; nothing else sets a field on it.
      defaultInstance = new activity_data_blob(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.activity_data_blob)
  }

  /**
   * Read-only view shared by activity_data_transaction and its Builder. The blob list may be
   * empty; the gps and device_mappings getters return default instances when unset, so callers
   * check hasGps and hasDeviceMappings to tell absence apart.
   */
  public interface activity_data_transactionOrBuilder
      extends MessageOrBuilder {

    // repeated .com.fenlero.activity_data_blob blob = 1;
    java.util.List<activity_data_blob> 
        getBlobList();
    activity_data_blob getBlob(int index);
    int getBlobCount();
    java.util.List<? extends activity_data_blobOrBuilder> 
        getBlobOrBuilderList();
    activity_data_blobOrBuilder getBlobOrBuilder(
        int index);

    // optional .com.fenlero.gps_location gps = 2;
    boolean hasGps();
    gps_location getGps();
    gps_locationOrBuilder getGpsOrBuilder();

    // optional .com.fenlero.device_mappings device_mappings = 3;
    boolean hasDeviceMappings();
    device_mappings getDeviceMappings();
    device_mappingsOrBuilder getDeviceMappingsOrBuilder();
  }
  /**
   * Message holding any number of blobs plus optional gps and device mappings. It has no required
   * fields of its own, but it counts as valid only when every nested message is valid.
   */
  public static final class activity_data_transaction extends
      GeneratedMessage
      implements activity_data_transactionOrBuilder {
    // Use activity_data_transaction.newBuilder() to construct.
    private activity_data_transaction(GeneratedMessage.Builder<?> builder) {
      // As with the blob type, the fields and presence bits are filled by Builder.buildPartial
      // after this returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private activity_data_transaction(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final activity_data_transaction defaultInstance;
    public static activity_data_transaction getDefaultInstance() {
      return defaultInstance;
    }

    public activity_data_transaction getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Stream-parsing constructor behind PARSER. Repeated blob entries are appended in input order,
     * and repeated gps or device_mappings entries merge into one value. In every exit path the
     * blob list is frozen, if it was created, before the unknown fields are set.
     */
    private activity_data_transaction(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Records whether blob_ has been replaced by a fresh ArrayList. Until then blob_ is the
      // shared empty list from initFields, which must not be added to.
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
            // 10 = (1 << 3) | 2, meaning one length-delimited blob. Each occurrence adds one
            // element.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                blob_ = new java.util.ArrayList<activity_data_blob>();
                mutable_bitField0_ |= 0x00000001;
              }
              // The nested blob is parsed without a required-field check; the transaction's
              // isInitialized, run by parseFrom afterwards, catches an incomplete blob.
              blob_.add(input.readMessage(activity_data_blob.PARSER, extensionRegistry));
              break;
            }
            // 18 = (2 << 3) | 2. If gps has already been seen, the new value is merged over the
            // old one: a first entry with only latitude set and a second with only longitude set
            // would yield one gps holding both.
            case 18: {
              gps_location.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = gps_.toBuilder();
              }
              gps_ = input.readMessage(gps_location.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(gps_);
                gps_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // 26 = (3 << 3) | 2. A repeated device_mappings entry merges the same way as gps.
            case 26: {
              device_mappings.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = deviceMappings_.toBuilder();
              }
              deviceMappings_ = input.readMessage(device_mappings.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(deviceMappings_);
                deviceMappings_ = subBuilder.buildPartial();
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
        // Wraps the list only if it was created, so a message with no blobs keeps the shared empty
        // list and a parsed message's list cannot be changed through getBlobList.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          blob_ = java.util.Collections.unmodifiableList(blob_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Activity.internal_static_com_fenlero_activity_data_transaction_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Activity.internal_static_com_fenlero_activity_data_transaction_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              activity_data_transaction.class, Builder.class);
    }

    public static Parser<activity_data_transaction> PARSER =
        new AbstractParser<activity_data_transaction>() {
      public activity_data_transaction parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new activity_data_transaction(input, extensionRegistry);
      }
    };

    @Override
    public Parser<activity_data_transaction> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message: 0x01 gps, 0x02 device mappings. The repeated blob field has
     * no bit; its presence is its list size.
     */
    private int bitField0_;
    // repeated .com.fenlero.activity_data_blob blob = 1;
    public static final int BLOB_FIELD_NUMBER = 1;
    private java.util.List<activity_data_blob> blob_;
    /**
     * Returns the internal list itself; in the parsing and building paths shown it is unmodifiable
     * or the shared empty list.
     */
    public java.util.List<activity_data_blob> getBlobList() {
      return blob_;
    }
    public java.util.List<? extends activity_data_blobOrBuilder> 
        getBlobOrBuilderList() {
      return blob_;
    }
    /**
     * Zero when the input had no blob entries; getBlob(i) throws IndexOutOfBoundsException for i
     * outside 0..count-1.
     */
    public int getBlobCount() {
      return blob_.size();
    }
    public activity_data_blob getBlob(int index) {
      return blob_.get(index);
    }
    public activity_data_blobOrBuilder getBlobOrBuilder(
        int index) {
      return blob_.get(index);
    }

    // optional .com.fenlero.gps_location gps = 2;
    public static final int GPS_FIELD_NUMBER = 2;
    /**
     * Holds the gps_location default instance when absent, so getGps returns an empty message
     * rather than null.
     */
    private gps_location gps_;
    public boolean hasGps() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public gps_location getGps() {
      return gps_;
    }
    public gps_locationOrBuilder getGpsOrBuilder() {
      return gps_;
    }

    // optional .com.fenlero.device_mappings device_mappings = 3;
    public static final int DEVICE_MAPPINGS_FIELD_NUMBER = 3;
    private device_mappings deviceMappings_;
    public boolean hasDeviceMappings() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public device_mappings getDeviceMappings() {
      return deviceMappings_;
    }
    public device_mappingsOrBuilder getDeviceMappingsOrBuilder() {
      return deviceMappings_;
    }

    /**
     * Starts with an empty blob list and empty nested defaults, so a message with no fields still
     * answers every getter without null.
     */
    private void initFields() {
      blob_ = java.util.Collections.emptyList();
      gps_ = gps_location.getDefaultInstance();
      deviceMappings_ = device_mappings.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks every blob and each nested message that is present; gps or device mappings that are
     * absent are not checked. Cached, as in activity_data_blob.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Example: with three blobs where the second lacks its period, the loop stops at index 1,
      // caches 0 and returns false, so build() throws even though the transaction itself has no
      // required fields.
      for (int i = 0; i < getBlobCount(); i++) {
        if (!getBlob(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGps()) {
        if (!getGps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasDeviceMappings()) {
        if (!getDeviceMappings().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each blob as its own field-1 entry in list order, then gps and device mappings if
     * present, then unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // An empty list writes nothing, and the reader then sees no blob field at all.
      for (int i = 0; i < blob_.size(); i++) {
        output.writeMessage(1, blob_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, gps_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, deviceMappings_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < blob_.size(); i++) {
        // Each nested entry costs a tag byte, a varint holding the nested length, and the nested
        // size itself. For example, a 12-byte blob adds 1 + 1 + 12 = 14.
        size += CodedOutputStream
          .computeMessageSize(1, blob_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(2, gps_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, deviceMappings_);
      }
      // Unknown fields are included so the total matches what writeTo emits.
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

    public static activity_data_transaction parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static activity_data_transaction parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static activity_data_transaction parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static activity_data_transaction parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static activity_data_transaction parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static activity_data_transaction parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static activity_data_transaction parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static activity_data_transaction parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static activity_data_transaction parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static activity_data_transaction parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new builder with an empty blob list and no nested messages set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(activity_data_transaction prototype) {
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
     * Mutable counterpart of activity_data_transaction. Each field is stored in one of two modes:
     * as a plain value (blob_, gps_, deviceMappings_), or, once a nested builder has been
     * requested, inside a field builder (blobBuilder_, gpsBuilder_, deviceMappingsBuilder_). Every
     * accessor checks which mode is active, and after the switch the plain field is set to null
     * and no longer used.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements activity_data_transactionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Activity.internal_static_com_fenlero_activity_data_transaction_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Activity.internal_static_com_fenlero_activity_data_transaction_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                activity_data_transaction.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag is set, all three fields start in field-builder mode at once;
       * otherwise each switches only when a nested builder is first requested.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getBlobFieldBuilder();
          getGpsFieldBuilder();
          getDeviceMappingsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field in whichever mode it is in and clears all three bits. The blob bit is
       * cleared only in list mode because there it means "the list is private and mutable".
       */
      public Builder clear() {
        super.clear();
        if (blobBuilder_ == null) {
          blob_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          blobBuilder_.clear();
        }
        if (gpsBuilder_ == null) {
          gps_ = gps_location.getDefaultInstance();
        } else {
          gpsBuilder_.clear();
        }
        // Bit 0x02 is the builder's gps presence bit, cleared whichever mode gps is in.
        bitField0_ = (bitField0_ & ~0x00000002);
        if (deviceMappingsBuilder_ == null) {
          deviceMappings_ = device_mappings.getDefaultInstance();
        } else {
          deviceMappingsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Snapshot and copy through buildPartial, so invalid nested blobs do not stop cloning.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return Activity.internal_static_com_fenlero_activity_data_transaction_descriptor;
      }

      public activity_data_transaction getDefaultInstanceForType() {
        return activity_data_transaction.getDefaultInstance();
      }

      /**
       * Throws if any blob, or a present gps or device mappings, fails its own isInitialized.
       */
      public activity_data_transaction build() {
        activity_data_transaction result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes or builds the blob list, copies the two nested messages from whichever mode they
       * are in, and moves the presence bits into the message's narrower layout.
       */
      public activity_data_transaction buildPartial() {
        activity_data_transaction result = new activity_data_transaction(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (blobBuilder_ == null) {
          // Freezing the list and clearing the bit means the built message and this builder share
          // one unmodifiable list, and the builder's next edit copies it first, so the built
          // message never sees later changes.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            blob_ = java.util.Collections.unmodifiableList(blob_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.blob_ = blob_;
        } else {
          result.blob_ = blobBuilder_.build();
        }
        // Builder bit 0x02 (gps) becomes message bit 0x01, and builder bit 0x04 (device mappings)
        // becomes 0x02, since the message keeps no bit for the list.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        if (gpsBuilder_ == null) {
          result.gps_ = gps_;
        } else {
          result.gps_ = gpsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (deviceMappingsBuilder_ == null) {
          result.deviceMappings_ = deviceMappings_;
        } else {
          result.deviceMappings_ = deviceMappingsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof activity_data_transaction) {
          return mergeFrom((activity_data_transaction)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's blobs after this builder's own, merges gps and device mappings when other
       * has them, and adds other's unknown fields. Blobs are concatenated, not merged pairwise.
       */
      public Builder mergeFrom(activity_data_transaction other) {
        if (other == activity_data_transaction.getDefaultInstance()) return this;
        if (blobBuilder_ == null) {
          // When this builder has no blobs yet, other's list is adopted as is and the mutability
          // bit cleared, so nothing is copied until an edit is made.
          if (!other.blob_.isEmpty()) {
            if (blob_.isEmpty()) {
              blob_ = other.blob_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise the current list is made private and mutable before the append; with [a]
              // here and [b, c] in other the result is [a, b, c].
              ensureBlobIsMutable();
              blob_.addAll(other.blob_);
            }
            onChanged();
          }
        } else {
          if (!other.blob_.isEmpty()) {
            // An empty field builder is dropped so that other's list can be adopted directly, then
            // recreated only if the library flag asks for field builders at all times.
            if (blobBuilder_.isEmpty()) {
              blobBuilder_.dispose();
              blobBuilder_ = null;
              blob_ = other.blob_;
              bitField0_ = (bitField0_ & ~0x00000001);
              blobBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getBlobFieldBuilder() : null;
            } else {
              blobBuilder_.addAllMessages(other.blob_);
            }
          }
        }
        // Goes through mergeGps, so a gps already set here is merged field by field rather than
        // replaced.
        if (other.hasGps()) {
          mergeGps(other.getGps());
        }
        if (other.hasDeviceMappings()) {
          mergeDeviceMappings(other.getDeviceMappings());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same rule as the message's isInitialized but not cached, because the builder can change
       * between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getBlobCount(); i++) {
          if (!getBlob(i).isInitialized()) {
            
            return false;
          }
        }
        if (hasGps()) {
          if (!getGps().isInitialized()) {
            
            return false;
          }
        }
        if (hasDeviceMappings()) {
          if (!getDeviceMappings().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole transaction from the stream and merges it in. On a parse error the partial
       * result is merged before the exception is rethrown, so blobs read before the error stay in
       * this builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        activity_data_transaction parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (activity_data_transaction) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x01 means blob_ is a private ArrayList that may be changed in place; 0x02
       * and 0x04 mark gps and device mappings as present.
       */
      private int bitField0_;

      // repeated .com.fenlero.activity_data_blob blob = 1;
      private java.util.List<activity_data_blob> blob_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard: if blob_ may be shared (the empty list, another message's list or a
       * frozen one), copy it into a new ArrayList before the first change.
       */
      private void ensureBlobIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          blob_ = new java.util.ArrayList<activity_data_blob>(blob_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested blob builder is requested or the library flag forces field-builder
       * mode; after that it holds the blobs and blob_ is null.
       */
      private RepeatedFieldBuilder<
          activity_data_blob, activity_data_blob.Builder, activity_data_blobOrBuilder> blobBuilder_;

      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public java.util.List<activity_data_blob> getBlobList() {
        // The list is wrapped as unmodifiable so callers cannot edit the builder's working list
        // without onChanged being called.
        if (blobBuilder_ == null) {
          return java.util.Collections.unmodifiableList(blob_);
        } else {
          return blobBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public int getBlobCount() {
        if (blobBuilder_ == null) {
          return blob_.size();
        } else {
          return blobBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public activity_data_blob getBlob(int index) {
        if (blobBuilder_ == null) {
          return blob_.get(index);
        } else {
          return blobBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder setBlob(
          int index, activity_data_blob value) {
        // Replaces the element at index, which must be 0..count-1. Null is rejected in list mode;
        // in field-builder mode the check is left to RepeatedFieldBuilder.
        if (blobBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBlobIsMutable();
          blob_.set(index, value);
          onChanged();
        } else {
          blobBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder setBlob(
          int index, activity_data_blob.Builder builderForValue) {
        // The given builder is built immediately, so later edits to builderForValue do not reach
        // this list.
        if (blobBuilder_ == null) {
          ensureBlobIsMutable();
          blob_.set(index, builderForValue.build());
          onChanged();
        } else {
          blobBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder addBlob(activity_data_blob value) {
        // Appends to the end. Null is rejected before the list is copied, so a failed call leaves
        // the builder unchanged.
        if (blobBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBlobIsMutable();
          blob_.add(value);
          onChanged();
        } else {
          blobBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder addBlob(
          int index, activity_data_blob value) {
        if (blobBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBlobIsMutable();
          // Inserts at index, which may range from 0 to count inclusive; later elements shift up
          // by one.
          blob_.add(index, value);
          onChanged();
        } else {
          blobBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder addBlob(
          activity_data_blob.Builder builderForValue) {
        if (blobBuilder_ == null) {
          ensureBlobIsMutable();
          blob_.add(builderForValue.build());
          onChanged();
        } else {
          blobBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder addBlob(
          int index, activity_data_blob.Builder builderForValue) {
        if (blobBuilder_ == null) {
          ensureBlobIsMutable();
          blob_.add(index, builderForValue.build());
          onChanged();
        } else {
          blobBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder addAllBlob(
          Iterable<? extends activity_data_blob> values) {
        // Copies the values into the private list. When values is empty the list is still made
        // private and onChanged still runs.
        if (blobBuilder_ == null) {
          ensureBlobIsMutable();
          super.addAll(values, blob_);
          onChanged();
        } else {
          blobBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder clearBlob() {
        // Drops back to the shared empty list and clears the mutability bit; in field-builder mode
        // the field builder stays in place but empty.
        if (blobBuilder_ == null) {
          blob_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          blobBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public Builder removeBlob(int index) {
        // Removes the element at index and shifts later ones down; index must be 0..count-1.
        if (blobBuilder_ == null) {
          ensureBlobIsMutable();
          blob_.remove(index);
          onChanged();
        } else {
          blobBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public activity_data_blob.Builder getBlobBuilder(
          int index) {
        // Requesting an element builder switches the field into field-builder mode permanently,
        // and edits to the returned builder then show up in this builder.
        return getBlobFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public activity_data_blobOrBuilder getBlobOrBuilder(
          int index) {
        if (blobBuilder_ == null) {
          return blob_.get(index);  } else {
          return blobBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public java.util.List<? extends activity_data_blobOrBuilder> 
           getBlobOrBuilderList() {
        if (blobBuilder_ != null) {
          return blobBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(blob_);
        }
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public activity_data_blob.Builder addBlobBuilder() {
        // Appends an element builder that starts as an empty blob; the build fails until start
        // time, data and period are set on it.
        return getBlobFieldBuilder().addBuilder(
            activity_data_blob.getDefaultInstance());
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public activity_data_blob.Builder addBlobBuilder(
          int index) {
        return getBlobFieldBuilder().addBuilder(
            index, activity_data_blob.getDefaultInstance());
      }
      /**
       * <code>repeated .com.fenlero.activity_data_blob blob = 1;</code>
       */
      public java.util.List<activity_data_blob.Builder> 
           getBlobBuilderList() {
        return getBlobFieldBuilder().getBuilderList();
      }
      /**
       * Lazily moves the plain list into a RepeatedFieldBuilder, passing along whether it is
       * mutable, then sets blob_ to null so the two modes can never both be in use.
       */
      private RepeatedFieldBuilder<
          activity_data_blob, activity_data_blob.Builder, activity_data_blobOrBuilder> 
          getBlobFieldBuilder() {
        if (blobBuilder_ == null) {
          blobBuilder_ = new RepeatedFieldBuilder<
              activity_data_blob, activity_data_blob.Builder, activity_data_blobOrBuilder>(
                  blob_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          blob_ = null;
        }
        return blobBuilder_;
      }

      // optional .com.fenlero.gps_location gps = 2;
      private gps_location gps_ = gps_location.getDefaultInstance();
      /**
       * Null until getGpsBuilder is called or the library flag forces field builders; after that
       * it holds the gps value and gps_ is null.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gps_location, gps_location.Builder, gps_locationOrBuilder> gpsBuilder_;
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public boolean hasGps() {
        // Bit 0x02 is set by setGps, mergeGps, getGpsBuilder and parsing, and cleared only by
        // clearGps and clear.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public gps_location getGps() {
        // Returns the gps_location default instance, not null, when gps was never set.
        if (gpsBuilder_ == null) {
          return gps_;
        } else {
          return gpsBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public Builder setGps(gps_location value) {
        // Replaces any previous gps entirely; use mergeGps to combine fields instead.
        if (gpsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          gps_ = value;
          onChanged();
        } else {
          gpsBuilder_.setMessage(value);
        }
        // The presence bit is set in both modes, so hasGps is true even if value is an empty
        // message.
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public Builder setGps(
          gps_location.Builder builderForValue) {
        if (gpsBuilder_ == null) {
          gps_ = builderForValue.build();
          onChanged();
        } else {
          gpsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public Builder mergeGps(gps_location value) {
        // Combines value with any gps already present: fields set in value win and the others keep
        // their current values. If none is present, value is taken as it is.
        if (gpsBuilder_ == null) {
          // When gps is absent or still the default instance, there is nothing to merge into, so
          // the copy step is skipped and value is stored directly.
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              gps_ != gps_location.getDefaultInstance()) {
            gps_ =
              gps_location.newBuilder(gps_).mergeFrom(value).buildPartial();
          } else {
            gps_ = value;
          }
          onChanged();
        } else {
          gpsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public Builder clearGps() {
        // Restores the default gps in either mode and clears the bit, so hasGps turns false.
        if (gpsBuilder_ == null) {
          gps_ = gps_location.getDefaultInstance();
          onChanged();
        } else {
          gpsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public gps_location.Builder getGpsBuilder() {
        // Marks gps as present even if nothing is then set on the returned builder, so an empty
        // gps message is written.
        bitField0_ |= 0x00000002;
        onChanged();
        return getGpsFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      public gps_locationOrBuilder getGpsOrBuilder() {
        if (gpsBuilder_ != null) {
          return gpsBuilder_.getMessageOrBuilder();
        } else {
          return gps_;
        }
      }
      /**
       * <code>optional .com.fenlero.gps_location gps = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gps_location, gps_location.Builder, gps_locationOrBuilder> 
          getGpsFieldBuilder() {
        // Lazily wraps the current gps in a field builder that notifies this builder of changes,
        // then sets gps_ to null so that only the field builder holds the value.
        if (gpsBuilder_ == null) {
          gpsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              gps_location, gps_location.Builder, gps_locationOrBuilder>(
                  gps_,
                  getParentForChildren(),
                  isClean());
          gps_ = null;
        }
        return gpsBuilder_;
      }

      // optional .com.fenlero.device_mappings device_mappings = 3;
      private device_mappings deviceMappings_ = device_mappings.getDefaultInstance();
      /**
       * Same two-mode storage as gps: null until getDeviceMappingsBuilder is called or the library
       * flag forces it, after which it replaces deviceMappings_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          device_mappings, device_mappings.Builder, device_mappingsOrBuilder> deviceMappingsBuilder_;
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public boolean hasDeviceMappings() {
        // Bit 0x04; becomes bit 0x02 in the built message.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public device_mappings getDeviceMappings() {
        if (deviceMappingsBuilder_ == null) {
          return deviceMappings_;
        } else {
          return deviceMappingsBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public Builder setDeviceMappings(device_mappings value) {
        // Replaces any earlier device mappings outright and marks them present; null is rejected
        // in plain mode.
        if (deviceMappingsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          deviceMappings_ = value;
          onChanged();
        } else {
          deviceMappingsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public Builder setDeviceMappings(
          device_mappings.Builder builderForValue) {
        if (deviceMappingsBuilder_ == null) {
          deviceMappings_ = builderForValue.build();
          onChanged();
        } else {
          deviceMappingsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public Builder mergeDeviceMappings(device_mappings value) {
        // Same merge rule as mergeGps: fields set in value override those already present, and
        // with nothing present value is stored directly.
        if (deviceMappingsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              deviceMappings_ != device_mappings.getDefaultInstance()) {
            deviceMappings_ =
              device_mappings.newBuilder(deviceMappings_).mergeFrom(value).buildPartial();
          } else {
            deviceMappings_ = value;
          }
          onChanged();
        } else {
          deviceMappingsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public Builder clearDeviceMappings() {
        // Restores the default device mappings and clears the bit, so hasDeviceMappings turns
        // false.
        if (deviceMappingsBuilder_ == null) {
          deviceMappings_ = device_mappings.getDefaultInstance();
          onChanged();
        } else {
          deviceMappingsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public device_mappings.Builder getDeviceMappingsBuilder() {
        // Marks device mappings as present before handing out the nested builder, so an untouched
        // one is still written as an empty message.
        bitField0_ |= 0x00000004;
        onChanged();
        return getDeviceMappingsFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      public device_mappingsOrBuilder getDeviceMappingsOrBuilder() {
        if (deviceMappingsBuilder_ != null) {
          return deviceMappingsBuilder_.getMessageOrBuilder();
        } else {
          return deviceMappings_;
        }
      }
      /**
       * <code>optional .com.fenlero.device_mappings device_mappings = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          device_mappings, device_mappings.Builder, device_mappingsOrBuilder> 
          getDeviceMappingsFieldBuilder() {
        // Moves the current value into a field builder tied to this builder's parent, then sets
        // deviceMappings_ to null so it is not used again.
        if (deviceMappingsBuilder_ == null) {
          deviceMappingsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              device_mappings, device_mappings.Builder, device_mappingsOrBuilder>(
                  deviceMappings_,
                  getParentForChildren(),
                  isClean());
          deviceMappings_ = null;
        }
        return deviceMappingsBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.fenlero.activity_data_transaction)
    }

    static {
      // Shared empty transaction: no blobs, default nested messages, no bits set; both
      // isInitialized methods treat it as valid.
      defaultInstance = new activity_data_transaction(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.fenlero.activity_data_transaction)
  }

  /**
   * These four fields are assigned only by the assigner below and are read by both message types
   * and their builders.
   */
  private static Descriptors.Descriptor
    internal_static_com_fenlero_activity_data_blob_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_activity_data_blob_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_fenlero_activity_data_transaction_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_activity_data_transaction_fieldAccessorTable;

  /**
   * Returns the file descriptor built by the static initializer; the message types and their
   * fields can be looked up through it by reflection.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor descriptor;
  static {
    // Serialized descriptor of both message types. The field numbers, types and order it lists
    // have to agree with what the parsing and writing code above uses, because reflection and the
    // accessor tables are derived from it.
    String[] descriptorData = {
      "\n\016activity.proto\022\013com.fenlero\032\tgps.p" +
      "roto\032\014common.proto\"\177\n\022activity_data_blob" +
      "\022\027\n\017start_unix_time\030\001 \002(\r\022\014\n\004data\030\002 \002(\014\022" +
      "\016\n\006period\030\003 \002(\r\022\027\n\017flash_unix_time\030\004 \001(" +
      "\r\022\031\n\021central_device_id\030\005 \001(\005\"\251\001\n\031activit" +
      "y_data_transaction\022-\n\004blob\030\001 \003(\0132\037.com.fenle" +
      "ro.activity_data_blob\022&\n\003gps\030\002 " +
      "\001(\0132\031.com.fenlero.gps_location\0225\n\017d" +
      "evice_mappings\030\003 \001(\0132\034.com.fenlero.d" +
      "evice_mappings"
    };
    // Callback run once the file descriptor is built; it stores the root descriptor and derives
    // the per-message descriptors and accessor tables from it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Index 0 is the first message type in the descriptor, which the rest of this class
          // treats as activity_data_blob; index 1 below is the transaction.
          internal_static_com_fenlero_activity_data_blob_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are listed in field-number order and are matched by reflection to getX and
          // setX methods, so renaming an accessor breaks reflective access to that field.
          internal_static_com_fenlero_activity_data_blob_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenlero_activity_data_blob_descriptor,
              new String[] { "StartUnixTime", "Data", "Period", "FlashUnixTime", "CentralDeviceId", });
          internal_static_com_fenlero_activity_data_transaction_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenlero_activity_data_transaction_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenlero_activity_data_transaction_descriptor,
              new String[] { "Blob", "Gps", "DeviceMappings", });
          // Returning null means there is no extension registry to fill after assignment.
          return null;
        }
      };
    // Builds the descriptor against the Gps and Common file descriptors, which describe
    // gps_location and device_mappings, so those classes have their descriptors built first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Gps.getDescriptor(),
          Common.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
