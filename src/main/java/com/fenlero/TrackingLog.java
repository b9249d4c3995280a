/*
 * Carries one client log record (user id, tick, category and level numbers, source file name and
 * line, session name, log text, client agent, client Unix time and client id) as an immutable
 * protocol buffer message with a mutable Builder, and converts it to and from wire-format bytes.
 * Bytes flow through PARSER into the private stream constructor, which fills the fields and sets
 * one bit in bitField0_ for each field it sees; Builder setters fill the same fields, and build or
 * buildPartial copies them into a new message. writeTo and getSerializedSize emit only fields
 * whose bit is set, followed by any unknown fields kept from parsing. The outer class's static
 * initializer builds the descriptor and field accessor table that both the message and the Builder
 * return for reflection; the JVM runs it on first access to those static fields. Every field is
 * required: build throws and isInitialized returns false until all eleven bits are set.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder class only; the private constructor keeps it from being instantiated, so it just hosts
 * the message type and its static descriptor state.
 */
public final class TrackingLog {
  private TrackingLog() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by tracking_log and its Builder, so code that only reads fields can
   * accept either. Each hasX reports whether the field was set or parsed, while getX returns the
   * value, or the default (0 or an empty string) when the field is unset.
   */
  public interface tracking_logOrBuilder
      extends MessageOrBuilder {
    
    // required uint64 user_id = 1;
    boolean hasUserId();
    /**
     * uint64 values travel in a Java long, so values at or above 2^63 read as negative; for
     * example 18446744073709551615 comes back as -1.
     */
    long getUserId();
    
    // required uint32 tick = 2;
    boolean hasTick();
    /**
     * uint32 values travel in a Java int, so values above 2147483647 read as negative; 4294967295,
     * for instance, comes back as -1.
     */
    int getTick();
    
    // required uint32 category = 3;
    boolean hasCategory();
    int getCategory();
    
    // required uint32 level = 4;
    boolean hasLevel();
    int getLevel();
    
    // required string file_name = 5;
    boolean hasFileName();
    String getFileName();
    /**
     * Returns the UTF-8 bytes of the same field; the String and byte forms are two views of one
     * stored value, not separate fields, and the same holds for every string field below.
     */
    ByteString
        getFileNameBytes();
    
    // required uint32 file_line_number = 6;
    boolean hasFileLineNumber();
    int getFileLineNumber();
    
    // required string use_case_session_name = 7;
    boolean hasUseCaseSessionName();
    String getUseCaseSessionName();
    ByteString
        getUseCaseSessionNameBytes();
    
    // required string log_content = 8;
    boolean hasLogContent();
    String getLogContent();
    ByteString
        getLogContentBytes();
    
    // required string client_agent = 9;
    boolean hasClientAgent();
    String getClientAgent();
    ByteString
        getClientAgentBytes();
    
    // required uint64 client_unix_time = 10;
    boolean hasClientUnixTime();
    long getClientUnixTime();
    
    // required string client_id = 11;
    boolean hasClientId();
    String getClientId();
    ByteString
        getClientIdBytes();
  }
  /**
   * Immutable message instance. Its fields are assigned only by the private constructors, by
   * Builder.buildPartial and by the static initializer of the default instance; the string getters
   * are the one exception, swapping the stored form of a string field for a converted form that
   * holds the same value.
   */
  public static final class tracking_log extends
      GeneratedMessage
      implements tracking_logOrBuilder {
    // Use tracking_log.newBuilder() to construct.
    private tracking_log(GeneratedMessage.Builder<?> builder) {
      // Called from Builder.buildPartial; this takes the builder's unknown fields, while
      // buildPartial copies the known fields and has-bits right after.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Builds the shared default instance without reading any input; the flag is never read and
     * only selects this overload. Unknown fields start as the empty set, and the static
     * initializer calls initFields afterward.
     */
    private tracking_log(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty prototype: all fields hold defaults and no has-bit is set, so it reports
     * isInitialized false. Builder.mergeFrom compares against it by identity to skip merging.
     */
    private static final tracking_log defaultInstance;
    public static tracking_log getDefaultInstance() {
      return defaultInstance;
    }
    
    public tracking_log getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields with tags this type does not know, kept from parsing so that writeTo can write them
     * back after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream until tag 0 or an end-group tag. A field seen twice keeps
     * the later value, since each case simply overwrites. Required fields are not checked here, so
     * the result may be partial; AbstractParser's parseFrom methods add that check.
     */
    private tracking_log(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets defaults before reading, so a field absent from the input reads as 0 or an empty
      // string rather than null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as (number << 3) | type.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 when the input is exhausted, which ends the message normally.
            case 0:
              done = true;
              break;
            // Any tag not matched below, including a known field number with an unexpected wire
            // type, goes into the unknown field set; a false return means an end-group tag was
            // met, which ends this message. Placing default before the other cases does not affect
            // matching.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. The has-bit for field n
            // is 1 << (n - 1), here 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              userId_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              tick_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              category_ = input.readUInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              level_ = input.readUInt32();
              break;
            }
            // Tag 42 is field 5 with wire type 2 (length-delimited): 5 << 3 | 2 = 42. Raw bytes
            // are stored without UTF-8 decoding; getFileName decodes them on first use.
            case 42: {
              bitField0_ |= 0x00000010;
              fileName_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              fileLineNumber_ = input.readUInt32();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              useCaseSessionName_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              logContent_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              clientAgent_ = input.readBytes();
              break;
            }
            // Tag 80 is field 10 as a varint, 10 << 3 = 80, and its has-bit is 1 << 9 = 0x200.
            case 80: {
              bitField0_ |= 0x00000200;
              clientUnixTime_ = input.readUInt64();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              clientId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so that Builder.mergeFrom can still
        // merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rethrown as InvalidProtocolBufferException with the same message
        // text, so callers see one exception type with the partial result attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even the partial message attached to an exception
        // holds the unknown fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message type descriptor that the outer class's static initializer assigned.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return TrackingLog.internal_static_com_fenlero_tracking_log_descriptor;
    }
    
    /**
     * Reflection table mapping each descriptor field to its accessor methods here and in Builder;
     * ensureFieldAccessorsInitialized resolves those methods against the two classes passed in.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TrackingLog.internal_static_com_fenlero_tracking_log_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              tracking_log.class, tracking_log.Builder.class);
    }
    
    /**
     * Shared parser behind every static parseFrom overload and Builder.mergeFrom; parsePartialFrom
     * returns the message without checking required fields.
     */
    public static Parser<tracking_log> PARSER =
        new AbstractParser<tracking_log>() {
      public tracking_log parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new tracking_log(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<tracking_log> getParserForType() {
      return PARSER;
    }
    
    /**
     * One has-bit per field, bit n - 1 for field number n; field 11 uses 1 << 10 = 0x400. Values
     * of unset fields stay at their defaults.
     */
    private int bitField0_;
    // required uint64 user_id = 1;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private long userId_;
    public boolean hasUserId() {
      // Tests only the has-bit, so a field set or parsed as 0 still reports true, while an unset
      // field whose value is 0 reports false.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getUserId() {
      return userId_;
    }
    
    // required uint32 tick = 2;
    public static final int TICK_FIELD_NUMBER = 2;
    private int tick_;
    public boolean hasTick() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTick() {
      return tick_;
    }
    
    // required uint32 category = 3;
    public static final int CATEGORY_FIELD_NUMBER = 3;
    private int category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCategory() {
      return category_;
    }
    
    // required uint32 level = 4;
    public static final int LEVEL_FIELD_NUMBER = 4;
    private int level_;
    public boolean hasLevel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getLevel() {
      return level_;
    }
    
    // required string file_name = 5;
    public static final int FILE_NAME_FIELD_NUMBER = 5;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content; parsing stores a
     * ByteString and the two getters switch the stored form on demand.
     */
    private Object fileName_;
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns a stored String directly; otherwise decodes the stored bytes as UTF-8.
     */
    public String getFileName() {
      Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString byteString = (ByteString) ref;
        String s = byteString.toStringUtf8();
        // The decoded String replaces the bytes only when they are valid UTF-8; otherwise the
        // bytes stay, so writeTo still sends the original bytes rather than the replacement
        // characters toStringUtf8 puts in their place.
        if (byteString.isValidUtf8()) {
          fileName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and keeps the resulting ByteString, so getSerializedSize and
     * writeTo, which both call this, do not encode it twice.
     */
    public ByteString
        getFileNameBytes() {
      Object ref = fileName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fileName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required uint32 file_line_number = 6;
    public static final int FILE_LINE_NUMBER_FIELD_NUMBER = 6;
    private int fileLineNumber_;
    public boolean hasFileLineNumber() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getFileLineNumber() {
      return fileLineNumber_;
    }
    
    // required string use_case_session_name = 7;
    public static final int USE_CASE_SESSION_NAME_FIELD_NUMBER = 7;
    /**
     * Same String-or-ByteString scheme as fileName_, with has-bit 0x40.
     */
    private Object useCaseSessionName_;
    public boolean hasUseCaseSessionName() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getUseCaseSessionName() {
      Object ref = useCaseSessionName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString byteString = (ByteString) ref;
        String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
          useCaseSessionName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUseCaseSessionNameBytes() {
      Object ref = useCaseSessionName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        useCaseSessionName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string log_content = 8;
    public static final int LOG_CONTENT_FIELD_NUMBER = 8;
    private Object logContent_;
    public boolean hasLogContent() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getLogContent() {
      Object ref = logContent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString byteString = (ByteString) ref;
        String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
          logContent_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLogContentBytes() {
      Object ref = logContent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        logContent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string client_agent = 9;
    public static final int CLIENT_AGENT_FIELD_NUMBER = 9;
    private Object clientAgent_;
    public boolean hasClientAgent() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getClientAgent() {
      Object ref = clientAgent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString byteString = (ByteString) ref;
        String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
          clientAgent_ = s;
        }
        return s;
      }
    }
    public ByteString
        getClientAgentBytes() {
      Object ref = clientAgent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clientAgent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required uint64 client_unix_time = 10;
    public static final int CLIENT_UNIX_TIME_FIELD_NUMBER = 10;
    private long clientUnixTime_;
    public boolean hasClientUnixTime() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getClientUnixTime() {
      return clientUnixTime_;
    }
    
    // required string client_id = 11;
    public static final int CLIENT_ID_FIELD_NUMBER = 11;
    private Object clientId_;
    public boolean hasClientId() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public String getClientId() {
      Object ref = clientId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString byteString = (ByteString) ref;
        String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
          clientId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getClientIdBytes() {
      Object ref = clientId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clientId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults used by the parsing constructor and the default instance; string fields start as
     * String, so reading an unparsed value needs no decoding.
     */
    private void initFields() {
      userId_ = 0L;
      tick_ = 0;
      category_ = 0;
      level_ = 0;
      fileName_ = "";
      fileLineNumber_ = 0;
      useCaseSessionName_ = "";
      logContent_ = "";
      clientAgent_ = "";
      clientUnixTime_ = 0L;
      clientId_ = "";
    }
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Caching works because a
     * constructed message's has-bits are never changed afterward.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Stops at the first missing required field; any one of the eleven being unset makes the
      // message uninitialized.
      if (!hasUserId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTick()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCategory()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLevel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFileName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFileLineNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUseCaseSessionName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLogContent()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientAgent()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientUnixTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes set fields in field-number order, then unknown fields. Unset fields emit no tag, so a
     * message parsed from bytes lacking some fields writes them out lacking those fields too.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The return value is unused; the call memoizes the size and, on its first run, leaves each
      // string field in its cached ByteString form for the writes below.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, tick_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, category_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, level_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getFileNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(6, fileLineNumber_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getUseCaseSessionNameBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getLogContentBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getClientAgentBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeUInt64(10, clientUnixTime_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getClientIdBytes());
      }
      // Unknown fields always go last, after all known fields, whatever field numbers they carry.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; it is never reset, as a message's content does not change after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums, for each set field, the bytes of its tag plus its value. Example: tick = 300 adds 1
     * tag byte (tag 16) plus 2 varint bytes, 3 in all; a file_name of "a.c" adds 1 tag byte, 1
     * length byte and 3 content bytes, 5 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeUInt32Size(2, tick_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeUInt32Size(3, category_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt32Size(4, level_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getFileNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeUInt32Size(6, fileLineNumber_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getUseCaseSessionNameBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getLogContentBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getClientAgentBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeUInt64Size(10, clientUnixTime_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getClientIdBytes());
      }
      // Unknown fields count toward the total so that it matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization writes whatever the superclass's writeReplace returns in place of this
     * object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses the whole buffer as one message and throws InvalidProtocolBufferException when it is
     * malformed or any required field is missing.
     */
    public static tracking_log parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static tracking_log parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static tracking_log parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static tracking_log parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message, so nothing else may follow the message in
     * that stream.
     */
    public static tracking_log parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static tracking_log parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream; returns null if the stream ends before the prefix.
     */
    public static tracking_log parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static tracking_log parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the coded stream's current position until tag 0 or the end of input.
     */
    public static tracking_log parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static tracking_log parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * A fresh Builder starts with no has-bits set and every value at its default.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every set field of prototype, plus its unknown fields, into a new Builder; the
     * prototype itself is left unchanged.
     */
    public static Builder newBuilder(tracking_log prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Passes the parent to the superclass, which reports this builder's changes to it through
     * onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart holding its own copy of every field and its own has-bits. Setters set
     * the bit and call onChanged; clearX methods unset it and restore the default; buildPartial
     * copies the state into a new tracking_log, so later changes to the builder leave messages
     * already built untouched.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements tracking_logOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return TrackingLog.internal_static_com_fenlero_tracking_log_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TrackingLog.internal_static_com_fenlero_tracking_log_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                tracking_log.class, tracking_log.Builder.class);
      }
      
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (tracking_log.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets the superclass state first, then every field to its default with its has-bit
       * cleared, so the builder can be reused for a new record.
       */
      public Builder clear() {
        super.clear();
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        tick_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        fileName_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        fileLineNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        useCaseSessionName_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        logContent_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        clientAgent_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        clientUnixTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        clientId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      
      /**
       * Copies through buildPartial, so a builder missing required fields clones without error,
       * and the clone holds its own field state.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TrackingLog.internal_static_com_fenlero_tracking_log_descriptor;
      }
      
      public tracking_log getDefaultInstanceForType() {
        return tracking_log.getDefaultInstance();
      }
      
      /**
       * Throws an exception naming the missing fields when any required field is unset;
       * buildPartial returns the incomplete message instead.
       */
      public tracking_log build() {
        tracking_log result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Values are copied for every field, set or not; only the has-bits decide which count as
       * present. String fields pass the stored String or ByteString reference, both immutable, so
       * later builder changes replace the builder's reference without affecting the message.
       */
      public tracking_log buildPartial() {
        tracking_log result = new tracking_log(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.tick_ = tick_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.level_ = level_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.fileName_ = fileName_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.fileLineNumber_ = fileLineNumber_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.useCaseSessionName_ = useCaseSessionName_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.logContent_ = logContent_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.clientAgent_ = clientAgent_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.clientUnixTime_ = clientUnixTime_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.clientId_ = clientId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Takes the typed path when other is a tracking_log; any other message goes to the
       * superclass, which merges field by field through the descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof tracking_log) {
          return mergeFrom((tracking_log)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Copies each set field of other over this builder's value and leaves fields other lacks
       * unchanged. Example: a builder holding tick 5 and level 2, merged with a message holding
       * only tick 9, ends with tick 9 and level 2. Unknown fields are merged, not replaced.
       */
      public Builder mergeFrom(tracking_log other) {
        // The default instance has no fields set and no unknown fields, so merging it would change
        // nothing; the identity test skips the work.
        if (other == tracking_log.getDefaultInstance()) return this;
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasTick()) {
          setTick(other.getTick());
        }
        if (other.hasCategory()) {
          setCategory(other.getCategory());
        }
        if (other.hasLevel()) {
          setLevel(other.getLevel());
        }
        // String fields copy the stored object directly rather than through the getter, so the
        // merge does no UTF-8 conversion.
        if (other.hasFileName()) {
          bitField0_ |= 0x00000010;
          fileName_ = other.fileName_;
          onChanged();
        }
        if (other.hasFileLineNumber()) {
          setFileLineNumber(other.getFileLineNumber());
        }
        if (other.hasUseCaseSessionName()) {
          bitField0_ |= 0x00000040;
          useCaseSessionName_ = other.useCaseSessionName_;
          onChanged();
        }
        if (other.hasLogContent()) {
          bitField0_ |= 0x00000080;
          logContent_ = other.logContent_;
          onChanged();
        }
        if (other.hasClientAgent()) {
          bitField0_ |= 0x00000100;
          clientAgent_ = other.clientAgent_;
          onChanged();
        }
        if (other.hasClientUnixTime()) {
          setClientUnixTime(other.getClientUnixTime());
        }
        if (other.hasClientId()) {
          bitField0_ |= 0x00000400;
          clientId_ = other.clientId_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same required-field test as the message's isInitialized but not cached, since the
       * builder's has-bits change with every setter.
       */
      public final boolean isInitialized() {
        if (!hasUserId()) {
          
          return false;
        }
        if (!hasTick()) {
          
          return false;
        }
        if (!hasCategory()) {
          
          return false;
        }
        if (!hasLevel()) {
          
          return false;
        }
        if (!hasFileName()) {
          
          return false;
        }
        if (!hasFileLineNumber()) {
          
          return false;
        }
        if (!hasUseCaseSessionName()) {
          
          return false;
        }
        if (!hasLogContent()) {
          
          return false;
        }
        if (!hasClientAgent()) {
          
          return false;
        }
        if (!hasClientUnixTime()) {
          
          return false;
        }
        if (!hasClientId()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses from the stream and merges the result into this builder. On a parse error the
       * partial message carried by the exception is still merged in the finally block before the
       * exception propagates, so fields read before the error stay in the builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        tracking_log parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // If the exception carries no partial message, parsedMessage stays null and nothing is
          // merged.
          parsedMessage = (tracking_log) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder has-bits, laid out like the message's bitField0_: bit n - 1 for field number n.
       */
      private int bitField0_;
      
      // required uint64 user_id = 1;
      private long userId_ ;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getUserId() {
        return userId_;
      }
      /**
       * Any long is accepted, including negatives, which stand for uint64 values above 2^63 - 1.
       */
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000001;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * Unsetting the has-bit means build throws again until the field is set once more.
       */
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = 0L;
        onChanged();
        return this;
      }
      
      // required uint32 tick = 2;
      private int tick_ ;
      public boolean hasTick() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getTick() {
        return tick_;
      }
      public Builder setTick(int value) {
        bitField0_ |= 0x00000002;
        tick_ = value;
        onChanged();
        return this;
      }
      public Builder clearTick() {
        bitField0_ = (bitField0_ & ~0x00000002);
        tick_ = 0;
        onChanged();
        return this;
      }
      
      // required uint32 category = 3;
      private int category_ ;
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCategory() {
        return category_;
      }
      public Builder setCategory(int value) {
        bitField0_ |= 0x00000004;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        bitField0_ = (bitField0_ & ~0x00000004);
        category_ = 0;
        onChanged();
        return this;
      }
      
      // required uint32 level = 4;
      private int level_ ;
      public boolean hasLevel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getLevel() {
        return level_;
      }
      public Builder setLevel(int value) {
        bitField0_ |= 0x00000008;
        level_ = value;
        onChanged();
        return this;
      }
      public Builder clearLevel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        level_ = 0;
        onChanged();
        return this;
      }
      
      // required string file_name = 5;
      private Object fileName_ = "";
      public boolean hasFileName() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * fileName_ holds a String from setFileName or a ByteString from setFileNameBytes or a
       * merge; a ByteString is decoded once and the String kept in its place, so later calls skip
       * decoding.
       */
      public String getFileName() {
        Object ref = fileName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          fileName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setFileName(
          String value) {
        // Null is refused, so fileName_ is never null and the casts in the getters always see a
        // String or a ByteString.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        fileName_ = value;
        onChanged();
        return this;
      }
      public Builder clearFileName() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Resets to the default instance's value, which initFields sets to an empty string.
        fileName_ = getDefaultInstance().getFileName();
        onChanged();
        return this;
      }
      /**
       * The bytes are stored as given, with no UTF-8 check; getFileName decodes them when first
       * read.
       */
      public Builder setFileNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        fileName_ = value;
        onChanged();
        return this;
      }
      
      // required uint32 file_line_number = 6;
      private int fileLineNumber_ ;
      public boolean hasFileLineNumber() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getFileLineNumber() {
        return fileLineNumber_;
      }
      public Builder setFileLineNumber(int value) {
        bitField0_ |= 0x00000020;
        fileLineNumber_ = value;
        onChanged();
        return this;
      }
      public Builder clearFileLineNumber() {
        bitField0_ = (bitField0_ & ~0x00000020);
        fileLineNumber_ = 0;
        onChanged();
        return this;
      }
      
      // required string use_case_session_name = 7;
      private Object useCaseSessionName_ = "";
      public boolean hasUseCaseSessionName() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getUseCaseSessionName() {
        Object ref = useCaseSessionName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          useCaseSessionName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUseCaseSessionNameBytes() {
        Object ref = useCaseSessionName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          useCaseSessionName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setUseCaseSessionName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        useCaseSessionName_ = value;
        onChanged();
        return this;
      }
      public Builder clearUseCaseSessionName() {
        bitField0_ = (bitField0_ & ~0x00000040);
        useCaseSessionName_ = getDefaultInstance().getUseCaseSessionName();
        onChanged();
        return this;
      }
      public Builder setUseCaseSessionNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        useCaseSessionName_ = value;
        onChanged();
        return this;
      }
      
      // required string log_content = 8;
      private Object logContent_ = "";
      public boolean hasLogContent() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getLogContent() {
        Object ref = logContent_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          logContent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLogContentBytes() {
        Object ref = logContent_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          logContent_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLogContent(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        logContent_ = value;
        onChanged();
        return this;
      }
      public Builder clearLogContent() {
        bitField0_ = (bitField0_ & ~0x00000080);
        logContent_ = getDefaultInstance().getLogContent();
        onChanged();
        return this;
      }
      public Builder setLogContentBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        logContent_ = value;
        onChanged();
        return this;
      }
      
      // required string client_agent = 9;
      private Object clientAgent_ = "";
      public boolean hasClientAgent() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getClientAgent() {
        Object ref = clientAgent_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          clientAgent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getClientAgentBytes() {
        Object ref = clientAgent_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          clientAgent_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setClientAgent(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        clientAgent_ = value;
        onChanged();
        return this;
      }
      public Builder clearClientAgent() {
        bitField0_ = (bitField0_ & ~0x00000100);
        clientAgent_ = getDefaultInstance().getClientAgent();
        onChanged();
        return this;
      }
      public Builder setClientAgentBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        clientAgent_ = value;
        onChanged();
        return this;
      }
      
      // required uint64 client_unix_time = 10;
      private long clientUnixTime_ ;
      public boolean hasClientUnixTime() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public long getClientUnixTime() {
        return clientUnixTime_;
      }
      public Builder setClientUnixTime(long value) {
        bitField0_ |= 0x00000200;
        clientUnixTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearClientUnixTime() {
        bitField0_ = (bitField0_ & ~0x00000200);
        clientUnixTime_ = 0L;
        onChanged();
        return this;
      }
      
      // required string client_id = 11;
      private Object clientId_ = "";
      public boolean hasClientId() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public String getClientId() {
        Object ref = clientId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          clientId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getClientIdBytes() {
        Object ref = clientId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          clientId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setClientId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        clientId_ = value;
        onChanged();
        return this;
      }
      public Builder clearClientId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        clientId_ = getDefaultInstance().getClientId();
        onChanged();
        return this;
      }
      public Builder setClientIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        clientId_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:com.fenlero.tracking_log)
    }
    
    static {
      // Uses the constructor that reads no input, then initFields fills the defaults; this runs
      // once, when tracking_log is initialized.
      defaultInstance = new tracking_log(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:com.fenlero.tracking_log)
  }
  
  /**
   * Message type descriptor and reflection table, both assigned by the assigner in the static
   * block below; they stay null until that block has run.
   */
  private static Descriptors.Descriptor
    internal_static_com_fenlero_tracking_log_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_tracking_log_fieldAccessorTable;
  
  /**
   * File-level descriptor for the whole schema, set by the static block below.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema file, split into string pieces joined at compile time;
    // internalBuildGeneratedFileFrom parses it back into a FileDescriptor.
    String[] descriptorData = {
      "\n\022tracking_log.proto\022\013com.fenlero\"\362\001" +
      "\n\014tracking_log\022\017\n\007user_id\030\001 \002(\004\022\014\n\004tick\030" +
      "\002 \002(\r\022\020\n\010category\030\003 \002(\r\022\r\n\005level\030\004 \002(\r\022\021" +
      "\n\tfile_name\030\005 \002(\t\022\030\n\020file_line_number\030\006 " +
      "\002(\r\022\035\n\025use_case_session_name\030\007 \002(\t\022\023\n\013log" +
      "_content\030\010 \002(\t\022\024\n\014client_agent\030\t \002(\t\022\030\n\020" +
      "client_unix_time\030\n \002(\004\022\021\n\tclient_id\030\013 \002(" +
      "\t"
    };
    // Callback run once the FileDescriptor is built: it stores the root, takes the file's first
    // message type as the tracking_log descriptor, and builds the accessor table.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_com_fenlero_tracking_log_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The camel-case names, in field order, are the suffixes the accessor table pairs with
          // get, set, has and clear to find the methods above by reflection, so renaming a method
          // without changing its entry here breaks reflective access.
          internal_static_com_fenlero_tracking_log_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenlero_tracking_log_descriptor,
              new String[] { "UserId", "Tick", "Category", "Level", "FileName", "FileLineNumber", "UseCaseSessionName", "LogContent", "ClientAgent", "ClientUnixTime", "ClientId", });
          // Returning null means no extensions need registering for this file.
          return null;
        }
      };
    // The empty array means this schema depends on no other descriptor files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
