/*
 * Defines three protocol buffer message types for device records: device_info_update,
 * persist_device_info and persist_devices_table. Each comes as an immutable message class, a
 * mutable Builder and a read-only OrBuilder interface that both implement. Bytes come in through a
 * message's PARSER, whose private constructor reads tags in a loop and fills the fields. Bytes go
 * out through writeTo, which first memoizes the length through getSerializedSize. Builders hold
 * field values plus a presence bit mask and turn them into messages with build or buildPartial.
 * The static block at the end of Device must finish before any descriptor or reflection method
 * works, because it stores the descriptors and field accessor tables those methods read.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the three message types and their shared descriptor state; every member is static,
 * and the private constructor below rules out instances.
 */
public final class Device {

    /**
     * File descriptor built by the static block at the bottom; it stays null until the assigner
     * callback there stores it, and getDescriptor returns whatever is stored at the time of the
     * call.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Each message type has a descriptor and a field accessor table, written once by the assigner.
     * The index used to fetch each descriptor (0, 1, 2) follows the order of types in the
     * descriptor data, not the order of the classes in this file.
     */
    private static Descriptors.Descriptor internal_static_com_fenlero_device_info_update_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_device_info_update_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_fenlero_persist_device_info_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_persist_device_info_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_fenlero_persist_devices_table_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_persist_devices_table_fieldAccessorTable;

    /**
     * Private so that Device serves only as a namespace for the nested types and static descriptor
     * fields.
     */
    private Device() {}

    /**
     * Adds nothing to the registry; no extension is declared for these types, so passing any
     * registry leaves it unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Returns the stored file descriptor; a caller running during class initialization, before the
     * static block has finished, would get null.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code com.fenlero.persist_devices_table}
     */
    public static final class persist_devices_table extends
            GeneratedMessage implements persist_devices_tableOrBuilder {
        // Use persist_devices_table.newBuilder() to construct.
        private persist_devices_table(GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial: the base constructor receives the builder, and the
            // list field is filled in by buildPartial right after this returns.
            super(builder);
            // Unknown fields gathered by the builder are kept so that data this class cannot
            // interpret survives a builder round trip and is written back by writeTo.
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Only used for defaultInstance; the list field stays null here and is set by the static
         * block's call to initFields.
         */
        private persist_devices_table(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * The one shared empty message; Builder.mergeFrom compares against it by identity to skip
         * merging, and getDefaultInstanceForType hands it out.
         */
        private static final persist_devices_table defaultInstance = new persist_devices_table(true);
        public static persist_devices_table getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public persist_devices_table getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds every tag the parser did not recognize; it is final, so each instance keeps the
         * set it was built with and writes it after the known fields.
         */
        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads one message from the stream, tag by tag, until the end of input or an end-group
         * tag. Entries for field 1 are appended to device_ as they arrive, and all other tags are
         * stored as unknown fields.
         */
        private persist_devices_table(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets device_ to the shared empty list so that input with no field-1 entries yields
            // an empty list rather than null.
            initFields();
            // Bit 0x1 records that device_ has been swapped for a private ArrayList during this
            // parse; without the swap the first add would hit the immutable empty list and throw.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which the case below turns into
                    // the end of the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField stores the field in unknownFields and returns
                            // true, or returns false on an end-group tag, which also stops the
                            // loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field number 1 with wire type 2 (1 << 3 | 2 = 10), a
                        // length-delimited nested message. Each occurrence appends one entry, so
                        // three such records in the stream give a list of three in stream order.
                        case 10: {
                            // The ArrayList is created only on the first entry, so a message with
                            // no devices never allocates one.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                device_ = new ArrayList<persist_device_info>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes as one persist_device_info; a failure inside it reaches the
                            // catch blocks below.
                            device_.add(input.readMessage(persist_device_info.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled object to the exception so a Builder's mergeFrom can
                // still merge the entries read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O error is wrapped so that callers of the parser only need to handle
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partly parsed list is frozen as
                // unmodifiable before the object leaves through a return or an exception.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    device_ = Collections.unmodifiableList(device_);
                }
                // Freezes the collected unknown fields; this assignment must stay in finally
                // because unknownFields is final and has to be set on every path.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns the descriptor stored by Device's static block, found there at index 2 of the
         * file's message types.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Device.internal_static_com_fenlero_persist_devices_table_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized fills the table on first use, binding the names
            // given in the static block to the methods of this class and its Builder through
            // reflection.
            return Device.internal_static_com_fenlero_persist_devices_table_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            persist_devices_table.class, Builder.class);
        }

        /**
         * Each parsePartialFrom call builds a new message through the parsing constructor. The
         * parseFrom variants inherited from AbstractParser also reject a result that fails
         * isInitialized; parsePartialFrom itself does not.
         */
        public static Parser<persist_devices_table> PARSER =
                new AbstractParser<persist_devices_table>() {
                    @Override
                    public persist_devices_table parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Returns the message even when entries lack required fields; completeness
                        // is checked only by the callers that ask for it.
                        return new persist_devices_table(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<persist_devices_table> getParserForType() {
            return PARSER;
        }

        // repeated .com.fenlero.persist_device_info device = 1;
        public static final int DEVICE_FIELD_NUMBER = 1;
        /**
         * After construction this is either the shared empty list or an unmodifiable wrapper, and
         * the getters return it directly without copying.
         */
        private List<persist_device_info> device_;
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        public List<persist_device_info> getDeviceList() {
            // Calls to add or remove on the returned list throw, since the list is empty and
            // shared or wrapped as unmodifiable.
            return device_;
        }
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        public List<? extends persist_device_infoOrBuilder>
        getDeviceOrBuilderList() {
            // Same list object as getDeviceList, only widened to the OrBuilder element type that
            // the interface declares.
            return device_;
        }
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        public int getDeviceCount() {
            return device_.size();
        }
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        public persist_device_info getDevice(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getDeviceCount() - 1, as
            // List.get does.
            return device_.get(index);
        }
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        public persist_device_infoOrBuilder getDeviceOrBuilder(
                int index) {
            return device_.get(index);
        }

        /**
         * Gives the only field its default; called by the parsing constructor and, once, for
         * defaultInstance.
         */
        private void initFields() {
            device_ = Collections.emptyList();
        }
        /**
         * Caches the isInitialized answer: -1 means not yet computed, 0 means false, 1 means true.
         * The message never changes after construction, so the cached value stays correct.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // The table has no required field of its own, so it is initialized exactly when every
            // entry is. An empty list gives true, and a single entry without its required local
            // field gives false.
            for (int i = 0; i < getDeviceCount(); i++) {
                if (!getDevice(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the sizes first; writeMessage has to emit each entry's length
            // prefix before the entry's bytes.
            getSerializedSize();
            for (int i = 0; i < device_.size(); i++) {
                // Each entry is written as a separate field-1 record in list order, so parsing the
                // output rebuilds the same order.
                output.writeMessage(1, device_.get(i));
            }
            // Unknown fields go after the known ones, which keeps fields from readers that know
            // more of the schema.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; any real size is 0 or more, so -1 cannot be mistaken for a
         * result.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < device_.size(); i++) {
                // computeMessageSize counts the tag, the length varint and the entry's own size.
                // For example, an entry of 30 bytes adds 1 tag byte, 1 length byte and 30, for 32.
                size += CodedOutputStream
                        .computeMessageSize(1, device_.get(i));
            }
            // The unknown fields count toward the total because writeTo emits them too; the size
            // and the written bytes must agree.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization calls writeReplace; the base class supplies the object that is
         * actually serialized in place of this one.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads delegate to PARSER, which throws if the parsed table fails
         * isInitialized, for example when any entry lacks its required local field.
         */
        public static persist_devices_table parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static persist_devices_table parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static persist_devices_table parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static persist_devices_table parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static persist_devices_table parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static persist_devices_table parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length first and then exactly that many bytes, so several tables written
         * with writeDelimitedTo can follow one another in one stream.
         */
        public static persist_devices_table parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static persist_devices_table parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Parses from a CodedInputStream the caller already owns; reading stops at the end of the
         * input or at an end-group tag.
         */
        public static persist_devices_table parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static persist_devices_table parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a fresh, independent builder that starts empty.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * The builder starts as a copy of the prototype's entries and unknown fields, merged in
         * through mergeFrom.
         */
        public static Builder newBuilder(persist_devices_table prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Shorthand for newBuilder(this); changes to the returned builder never affect this
         * message.
         */
        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Used when this message sits inside another builder; the parent given here is notified
         * through onChanged when this builder changes.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.fenlero.persist_devices_table}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements persist_devices_tableOrBuilder {
            /**
             * Same descriptor as the message class returns; the builder needs it for
             * reflection-based access.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Device.internal_static_com_fenlero_persist_devices_table_descriptor;
            }

            /**
             * Returns the same accessor table as the message, initialized for both the message
             * class and this Builder.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Device.internal_static_com_fenlero_persist_devices_table_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                persist_devices_table.class, Builder.class);
            }

            // Construct using com.fenlero.Device.persist_devices_table.newBuilder()
            private Builder() {
                // Entry point for newBuilder(); no parent is attached, so onChanged reaches no
                // enclosing builder.
                maybeForceBuilderInitialization();
            }

            /**
             * Entry point for newBuilderForType(parent); super stores the parent for change
             * notifications.
             */
            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The field builder is made eagerly only when the library flag alwaysUseFieldBuilders
             * is on; otherwise getDeviceFieldBuilder creates it the first time it is needed.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getDeviceFieldBuilder();
                }
            }
            /**
             * Private factory behind newBuilder; clone also uses it to start a fresh copy.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Clears unknown fields in the base class before this class resets its own field.
                super.clear();
                // The list lives either in device_ or in deviceBuilder_, never both. Every
                // accessor checks deviceBuilder_ first, and clear resets whichever one is in use.
                if (deviceBuilder_ == null) {
                    device_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    deviceBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                // Builds a partial message and merges it into a new builder. The copy shares the
                // immutable entries and has no parent, so edits to one builder do not show in the
                // other.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Device.internal_static_com_fenlero_persist_devices_table_descriptor;
            }

            @Override
            public persist_devices_table getDefaultInstanceForType() {
                return persist_devices_table.getDefaultInstance();
            }

            @Override
            public persist_devices_table build() {
                // buildPartial already hands the list over; the check then throws if any entry
                // lacks a required field, and the half-built result is discarded.
                persist_devices_table result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public persist_devices_table buildPartial() {
                // Can return a message whose entries lack required fields; build is the variant
                // that checks.
                persist_devices_table result = new persist_devices_table(this);
                int from_bitField0_ = bitField0_;
                if (deviceBuilder_ == null) {
                    // When bit 0x1 is set, device_ is this builder's private ArrayList. Wrapping
                    // it and clearing the bit means the next edit copies the list instead of
                    // changing the one now owned by the result.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        device_ = Collections.unmodifiableList(device_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.device_ = device_;
                } else {
                    // In field-builder mode the entries are built from their own builders and
                    // collected into a new list.
                    result.device_ = deviceBuilder_.build();
                }
                // onBuilt records that a message was produced, so the next change notifies the
                // parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // When the other message has this exact type, the typed overload merges it field
                // by field without reflection.
                if (other instanceof persist_devices_table) {
                    return mergeFrom((persist_devices_table)other);
                } else {
                    // Any other message type is merged by the base class through descriptors and
                    // reflection.
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends the other table's entries after this builder's entries; existing entries are
             * not touched or deduplicated, so merging a table into itself doubles the list.
             */
            public Builder mergeFrom(persist_devices_table other) {
                // The shared default instance has nothing to merge; the identity check saves all
                // the work below.
                if (other == persist_devices_table.getDefaultInstance()) return this;
                if (deviceBuilder_ == null) {
                    if (!other.device_.isEmpty()) {
                        // An empty builder adopts the other message's immutable list directly and
                        // clears the ownership bit, so the first later edit copies it instead of
                        // changing the other message's list.
                        if (device_.isEmpty()) {
                            device_ = other.device_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureDeviceIsMutable();
                            // Otherwise the list is made private and mutable first. Merging 2
                            // entries into a builder that holds 3 gives 5, with the new ones at
                            // the end.
                            device_.addAll(other.device_);
                        }
                        onChanged();
                    }
                } else {
                    // In field-builder mode the same two cases apply, but the entries go through
                    // deviceBuilder_.
                    if (!other.device_.isEmpty()) {
                        // An empty field builder is thrown away and replaced by the adopted list.
                        // It is rebuilt only when alwaysUseFieldBuilders requires one to exist.
                        if (deviceBuilder_.isEmpty()) {
                            deviceBuilder_.dispose();
                            deviceBuilder_ = null;
                            device_ = other.device_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            deviceBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getDeviceFieldBuilder() : null;
                        } else {
                            // A non-empty field builder gets the other entries appended through
                            // addAllMessages.
                            deviceBuilder_.addAllMessages(other.device_);
                        }
                    }
                }
                // Unknown fields from the other message are merged into this builder's set too.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Not memoized, because the builder can change between calls; each call walks
                // every entry again.
                for (int i = 0; i < getDeviceCount(); i++) {
                    if (!getDevice(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result into this builder, so fields already
             * set here are kept, and entries read from the stream are appended.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so the finally block can tell whether anything was parsed.
                persist_devices_table parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message comes from the exception, and
                    // finally merges it before the exception reaches the caller. The builder
                    // therefore keeps every entry read before the bad byte.
                    parsedMessage = (persist_devices_table) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // Merging happens in finally so it runs on both the normal and the failing
                        // path.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 set means device_ is an ArrayList owned by this builder and may be changed
             * in place; clear means it may be shared and must be copied first.
             */
            private int bitField0_;

            // repeated .com.fenlero.persist_device_info device = 1;
            private List<persist_device_info> device_ =
                    Collections.emptyList();
            /**
             * Copies the list before the first change, whether it is the shared empty list or a
             * list adopted from a message; later calls see the bit and skip the copy.
             */
            private void ensureDeviceIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    device_ = new ArrayList<persist_device_info>(device_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getDeviceFieldBuilder creates it. After that it holds the entries and
             * device_ is null.
             */
            private RepeatedFieldBuilder<
                    persist_device_info, persist_device_info.Builder, persist_device_infoOrBuilder> deviceBuilder_;

            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public List<persist_device_info> getDeviceList() {
                if (deviceBuilder_ == null) {
                    // An unmodifiable view, so callers cannot add entries past the builder's own
                    // methods, which call onChanged.
                    return Collections.unmodifiableList(device_);
                } else {
                    return deviceBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public int getDeviceCount() {
                // Counts from whichever storage is in use; both give the same number for the same
                // entries.
                if (deviceBuilder_ == null) {
                    return device_.size();
                } else {
                    return deviceBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public persist_device_info getDevice(int index) {
                // In field-builder mode getMessage builds the entry at that index from its nested
                // builder if needed.
                if (deviceBuilder_ == null) {
                    return device_.get(index);
                } else {
                    return deviceBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder setDevice(
                    int index, persist_device_info value) {
                // Replaces the entry at index; the list size does not change, and an index outside
                // 0 to count - 1 throws.
                if (deviceBuilder_ == null) {
                    // Null is rejected here in list mode; in field-builder mode the value goes to
                    // setMessage without this check.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDeviceIsMutable();
                    // Copy-on-write first, then the replacement, so a list shared with a built
                    // message is never changed.
                    device_.set(index, value);
                    onChanged();
                } else {
                    // The field builder stores the new message and handles change notification
                    // itself.
                    deviceBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder setDevice(
                    int index, persist_device_info.Builder builderForValue) {
                // Builds the passed builder at once, so later changes to builderForValue do not
                // reach the stored entry.
                if (deviceBuilder_ == null) {
                    ensureDeviceIsMutable();
                    // build throws if the passed entry lacks a required field, and then nothing is
                    // stored.
                    device_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    deviceBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder addDevice(persist_device_info value) {
                // Appends to the end; duplicates are allowed and kept in insertion order.
                if (deviceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDeviceIsMutable();
                    device_.add(value);
                    onChanged();
                } else {
                    deviceBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder addDevice(
                    int index, persist_device_info value) {
                // Inserts at index and moves later entries up by one; index may equal the count,
                // which appends.
                if (deviceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDeviceIsMutable();
                    // For a list of 2 entries, add(1, value) puts the value between them, giving
                    // 3.
                    device_.add(index, value);
                    onChanged();
                } else {
                    deviceBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder addDevice(
                    persist_device_info.Builder builderForValue) {
                // Builds the passed builder now and appends the result; later changes to
                // builderForValue are not seen.
                if (deviceBuilder_ == null) {
                    ensureDeviceIsMutable();
                    device_.add(builderForValue.build());
                    onChanged();
                } else {
                    deviceBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder addDevice(
                    int index, persist_device_info.Builder builderForValue) {
                // Same insertion rule as addDevice(int, value): an index from 0 to count is valid,
                // anything else throws.
                if (deviceBuilder_ == null) {
                    ensureDeviceIsMutable();
                    device_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    deviceBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder addAllDevice(
                    Iterable<? extends persist_device_info> values) {
                // Appends every element of values in iteration order after the current entries.
                if (deviceBuilder_ == null) {
                    ensureDeviceIsMutable();
                    // The library helper adds each element to the now-mutable list.
                    GeneratedMessage.Builder.addAll(
                            values, device_);
                    onChanged();
                } else {
                    deviceBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder clearDevice() {
                // In list mode the shared empty list replaces device_ and the ownership bit
                // clears, so the next add copies again.
                if (deviceBuilder_ == null) {
                    // The old list is not changed, so a message built earlier that shares it keeps
                    // its entries.
                    device_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    deviceBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public Builder removeDevice(int index) {
                // Removes the entry at index and moves later entries down by one; an index outside
                // 0 to count - 1 throws.
                if (deviceBuilder_ == null) {
                    ensureDeviceIsMutable();
                    // Copy-on-write first, so a list shared with a built message keeps all its
                    // entries.
                    device_.remove(index);
                    onChanged();
                } else {
                    deviceBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public persist_device_info.Builder getDeviceBuilder(
                    int index) {
                // Switches this builder into field-builder mode for good, because
                // getDeviceFieldBuilder moves the list into deviceBuilder_.
                return getDeviceFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public persist_device_infoOrBuilder getDeviceOrBuilder(
                    int index) {
                // Returns either the stored message or the live nested builder at index, whichever
                // the storage mode holds.
                if (deviceBuilder_ == null) {
                    return device_.get(index);
                } else {
                    return deviceBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public List<? extends persist_device_infoOrBuilder>
            getDeviceOrBuilderList() {
                // In list mode an unmodifiable view of the messages; in field-builder mode a view
                // that can contain nested builders.
                if (deviceBuilder_ != null) {
                    return deviceBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(device_);
                }
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public persist_device_info.Builder addDeviceBuilder() {
                // Appends a new entry that starts as the default instance and returns its builder.
                // The entry is missing its required local field until the caller sets it, so build
                // fails until then.
                return getDeviceFieldBuilder().addBuilder(
                        persist_device_info.getDefaultInstance());
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public persist_device_info.Builder addDeviceBuilder(
                    int index) {
                // Inserts the new default entry at index and returns its builder; later entries
                // move up by one.
                return getDeviceFieldBuilder().addBuilder(
                        index, persist_device_info.getDefaultInstance());
            }
            /**
             * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
             */
            public List<persist_device_info.Builder>
            getDeviceBuilderList() {
                // Returns the nested builders for every entry, which forces field-builder mode.
                return getDeviceFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilder<
                    persist_device_info, persist_device_info.Builder, persist_device_infoOrBuilder>
            getDeviceFieldBuilder() {
                // Creates the field builder once, handing it the current list, whether this
                // builder owns that list (bit 0x1), the parent link for notifications and the
                // builder's current change state.
                if (deviceBuilder_ == null) {
                    deviceBuilder_ = new RepeatedFieldBuilder<
                            persist_device_info, persist_device_info.Builder, persist_device_infoOrBuilder>(
                            device_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // device_ is cleared so that no code path can read or change the stale list;
                    // from here on every accessor uses deviceBuilder_.
                    device_ = null;
                }
                return deviceBuilder_;
            }
        }

        static {
            // Runs once when the class loads and gives the default instance an empty device list
            // instead of null.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads the device
     * list can accept either one.
     */
    public interface persist_devices_tableOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        List<persist_device_info>
        getDeviceList();
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        persist_device_info getDevice(int index);
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        int getDeviceCount();
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        List<? extends persist_device_infoOrBuilder>
        getDeviceOrBuilderList();
        /**
         * <code>repeated .com.fenlero.persist_device_info device = 1;</code>
         */
        persist_device_infoOrBuilder getDeviceOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code com.fenlero.persist_device_info}
     */
    public static final class persist_device_info extends
            GeneratedMessage implements persist_device_infoOrBuilder {
        // Use persist_device_info.newBuilder() to construct.
        private persist_device_info(GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial, which copies every field value and presence bit into
            // the result right after this returns.
            super(builder);
            // Unknown fields from the builder go into the message so writeTo can emit them again.
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Only used for defaultInstance; the field values are set afterwards by initFields in the
         * static block.
         */
        private persist_device_info(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared empty record with no presence bits set; builders compare against it by identity,
         * and getDefaultInstanceForType returns it.
         */
        private static final persist_device_info defaultInstance = new persist_device_info(true);
        public static persist_device_info getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public persist_device_info getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads one record tag by tag. Each known tag fills its field and sets its bit in
         * bitField0_, and every other tag goes to unknownFields.
         */
        private persist_device_info(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Fills every field with its default so that fields absent from the stream read as
            // defaults, not null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and the wire type as fieldNumber << 3 |
                    // wireType; 0 marks the end of the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are kept in unknownFields; a false return, on an
                            // end-group tag, ends the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Tag 10 is field 1 (local) as a length-delimited nested message.
                            Common.UUID.Builder subBuilder = null;
                            // If local was already read, the new occurrence is merged into the old
                            // value instead of replacing it, which is how repeated occurrences of
                            // a singular message field combine.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = local_.toBuilder();
                            }
                            // The fresh value is parsed on its own and then merged below, so
                            // fields set only in the earlier occurrence keep their values.
                            local_ = input.readMessage(Common.UUID.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                // Fields in the later occurrence override those in the earlier
                                // one; buildPartial skips required checks on the nested UUID.
                                subBuilder.mergeFrom(local_);
                                local_ = subBuilder.buildPartial();
                            }
                            // The bit is set only after a successful read, so hasLocal stays false
                            // if this nested parse throws.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2 (info), also length-delimited; the same
                        // merge-on-repeat rule applies.
                        case 18: {
                            Common.device_info.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = info_.toBuilder();
                            }
                            info_ = input.readMessage(Common.device_info.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(info_);
                                info_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 24 is field 3 (in_white_list) with wire type 0, a varint. For
                        // scalars a later occurrence simply overwrites the earlier one.
                        case 24: {
                            // Here the bit is set before the value is read.
                            bitField0_ |= 0x00000004;
                            inWhiteList_ = input.readBool();
                            break;
                        }
                        // Tag 32 is field 4 (in_offline_mode), a varint boolean.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            inOfflineMode_ = input.readBool();
                            break;
                        }
                        // Tag 42 (5 << 3 | 2) is field 5, the acc_calibration message, merged on
                        // repeat like local.
                        case 42: {
                            Calibration.acc_calibration.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                                subBuilder = accCalibration_.toBuilder();
                            }
                            accCalibration_ = input.readMessage(Calibration.acc_calibration.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(accCalibration_);
                                accCalibration_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        // Tag 50 (6 << 3 | 2) is field 6, the gyro_calibration message.
                        case 50: {
                            Calibration.gyro_calibration.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = gyroCalibration_.toBuilder();
                            }
                            gyroCalibration_ = input.readMessage(Calibration.gyro_calibration.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(gyroCalibration_);
                                gyroCalibration_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // Tag 58 (7 << 3 | 2) is field 7, the mag_calibration message.
                        case 58: {
                            Calibration.mag_calibration.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = magCalibration_.toBuilder();
                            }
                            magCalibration_ = input.readMessage(Calibration.mag_calibration.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(magCalibration_);
                                magCalibration_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // Tag 69 (8 << 3 | 5) is field 8 with wire type 5, always exactly four
                        // bytes on the wire.
                        case 69: {
                            bitField0_ |= 0x00000080;
                            // readFixed32 returns the 32 bits as a signed int, so a stored value
                            // of 0xFFFFFFFF reads back as -1.
                            offlineModeSignature_ = input.readFixed32();
                            break;
                        }
                        // Tag 80 (10 << 3 | 0) is field 10, a varint. No case handles field number
                        // 9, so a tag for it lands in unknownFields.
                        case 80: {
                            bitField0_ |= 0x00000100;
                            // readInt32 decodes the varint; a negative number arrives as a 10-byte
                            // varint and is cut back to 32 bits.
                            centralDeviceId_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled record travels with the exception, so Builder.mergeFrom still
                // gets every field read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Set in finally because unknownFields is final and must get a value on every path
                // out of the constructor.
                this.unknownFields = unknownFields.build();
                // Makes any extension storage in the base class immutable, matching the
                // immutability of the rest of the message.
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns the descriptor stored by Device's static block, found there at index 1.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Device.internal_static_com_fenlero_persist_device_info_descriptor;
        }

        /**
         * The table is initialized lazily and binds the nine accessor names from the static block
         * to this class and its Builder.
         */
        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Device.internal_static_com_fenlero_persist_device_info_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            persist_device_info.class, Builder.class);
        }

        /**
         * Each call makes a new message through the parsing constructor; the parseFrom variants
         * from AbstractParser also reject records without local.
         */
        public static Parser<persist_device_info> PARSER =
                new AbstractParser<persist_device_info>() {
                    @Override
                    public persist_device_info parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new persist_device_info(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<persist_device_info> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits in field order: 0x1 local, 0x2 info, 0x4 in_white_list, 0x8
         * in_offline_mode, 0x10 acc, 0x20 gyro, 0x40 mag, 0x80 offline_mode_signature, 0x100
         * central_device_id. A record with local and central_device_id set has 0x101.
         */
        private int bitField0_;
        // required .com.fenlero.UUID local = 1;
        public static final int LOCAL_FIELD_NUMBER = 1;
        /**
         * Required field; isInitialized fails without it. When absent it still holds the default
         * UUID, never null.
         */
        private Common.UUID local_;
        /**
         * <code>required .com.fenlero.UUID local = 1;</code>
         */
        public boolean hasLocal() {
            // Presence comes only from the bit, so a UUID explicitly set to default values still
            // counts as present.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required .com.fenlero.UUID local = 1;</code>
         */
        public Common.UUID getLocal() {
            // Returns the default UUID when the field is absent; use hasLocal to tell absent from
            // set.
            return local_;
        }
        /**
         * <code>required .com.fenlero.UUID local = 1;</code>
         */
        public Common.UUIDOrBuilder getLocalOrBuilder() {
            return local_;
        }

        // optional .com.fenlero.device_info info = 2;
        public static final int INFO_FIELD_NUMBER = 2;
        /**
         * Optional nested record; it reads as the default instance when absent, and its bit tells
         * the two cases apart.
         */
        private Common.device_info info_;
        /**
         * <code>optional .com.fenlero.device_info info = 2;</code>
         */
        public boolean hasInfo() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .com.fenlero.device_info info = 2;</code>
         */
        public Common.device_info getInfo() {
            return info_;
        }
        /**
         * <code>optional .com.fenlero.device_info info = 2;</code>
         */
        public Common.device_infoOrBuilder getInfoOrBuilder() {
            return info_;
        }

        // optional bool in_white_list = 3;
        public static final int IN_WHITE_LIST_FIELD_NUMBER = 3;
        /**
         * The value alone cannot tell an explicit false from absence; hasInWhiteList holds that
         * information.
         */
        private boolean inWhiteList_;
        /**
         * <code>optional bool in_white_list = 3;</code>
         */
        public boolean hasInWhiteList() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional bool in_white_list = 3;</code>
         */
        public boolean getInWhiteList() {
            return inWhiteList_;
        }

        // optional bool in_offline_mode = 4 [default = false];
        public static final int IN_OFFLINE_MODE_FIELD_NUMBER = 4;
        /**
         * Defaults to false, as initFields sets; hasInOfflineMode tells whether false was sent or
         * assumed.
         */
        private boolean inOfflineMode_;
        /**
         * <code>optional bool in_offline_mode = 4 [default = false];</code>
         */
        public boolean hasInOfflineMode() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool in_offline_mode = 4 [default = false];</code>
         */
        public boolean getInOfflineMode() {
            return inOfflineMode_;
        }

        // optional .com.fenlero.acc_calibration acc_calibration = 5;
        public static final int ACC_CALIBRATION_FIELD_NUMBER = 5;
        /**
         * Optional nested calibration; isInitialized checks it only when its bit is set.
         */
        private Calibration.acc_calibration accCalibration_;
        /**
         * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
         */
        public boolean hasAccCalibration() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
         */
        public Calibration.acc_calibration getAccCalibration() {
            return accCalibration_;
        }
        /**
         * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
         */
        public Calibration.acc_calibrationOrBuilder getAccCalibrationOrBuilder() {
            return accCalibration_;
        }

        // optional .com.fenlero.gyro_calibration gyro_calibration = 6;
        public static final int GYRO_CALIBRATION_FIELD_NUMBER = 6;
        private Calibration.gyro_calibration gyroCalibration_;
        /**
         * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
         */
        public boolean hasGyroCalibration() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
         */
        public Calibration.gyro_calibration getGyroCalibration() {
            return gyroCalibration_;
        }
        /**
         * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
         */
        public Calibration.gyro_calibrationOrBuilder getGyroCalibrationOrBuilder() {
            return gyroCalibration_;
        }

        // optional .com.fenlero.mag_calibration mag_calibration = 7;
        public static final int MAG_CALIBRATION_FIELD_NUMBER = 7;
        private Calibration.mag_calibration magCalibration_;
        /**
         * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
         */
        public boolean hasMagCalibration() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
         */
        public Calibration.mag_calibration getMagCalibration() {
            return magCalibration_;
        }
        /**
         * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
         */
        public Calibration.mag_calibrationOrBuilder getMagCalibrationOrBuilder() {
            return magCalibration_;
        }

        // optional fixed32 offline_mode_signature = 8;
        public static final int OFFLINE_MODE_SIGNATURE_FIELD_NUMBER = 8;
        /**
         * A Java int holding an unsigned 32-bit value; values above 2147483647 appear negative but
         * write back the same four bytes.
         */
        private int offlineModeSignature_;
        /**
         * <code>optional fixed32 offline_mode_signature = 8;</code>
         */
        public boolean hasOfflineModeSignature() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional fixed32 offline_mode_signature = 8;</code>
         */
        public int getOfflineModeSignature() {
            return offlineModeSignature_;
        }

        // optional int32 central_device_id = 10;
        public static final int CENTRAL_DEVICE_ID_FIELD_NUMBER = 10;
        /**
         * Field number 10; the bit for it is 0x100, the ninth presence bit.
         */
        private int centralDeviceId_;
        /**
         * <code>optional int32 central_device_id = 10;</code>
         */
        public boolean hasCentralDeviceId() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional int32 central_device_id = 10;</code>
         */
        public int getCentralDeviceId() {
            return centralDeviceId_;
        }

        /**
         * Defaults for every field; bitField0_ is not touched here, so after initFields every has
         * method still reports false.
         */
        private void initFields() {
            local_ = Common.UUID.getDefaultInstance();
            info_ = Common.device_info.getDefaultInstance();
            inWhiteList_ = false;
            inOfflineMode_ = false;
            accCalibration_ = Calibration.acc_calibration.getDefaultInstance();
            gyroCalibration_ = Calibration.gyro_calibration.getDefaultInstance();
            magCalibration_ = Calibration.mag_calibration.getDefaultInstance();
            offlineModeSignature_ = 0;
            centralDeviceId_ = 0;
        }
        /**
         * Cache for isInitialized: -1 not computed, 0 false, 1 true; the message never changes, so
         * the cache stays correct.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // local is required, so a missing local alone makes the whole record uninitialized.
            if (!hasLocal()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // The nested UUID must meet its own required-field rules too.
            if (!getLocal().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Optional nested messages are checked only when present; an absent one never causes
            // failure.
            if (hasInfo()) {
                if (!getInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // The same present-then-check rule for each calibration record. Booleans and ints have
            // nothing to check, so they are not listed.
            if (hasAccCalibration()) {
                if (!getAccCalibration().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasGyroCalibration()) {
                if (!getGyroCalibration().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasMagCalibration()) {
                if (!getMagCalibration().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Reached only when every check above passed; the result is cached as 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches every size up front; nested messages need their lengths before
            // their bytes are written.
            getSerializedSize();
            // Fields are written in field-number order, and only when their bit is set; unset
            // fields cost no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, local_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, info_);
            }
            // An explicitly set false is still written, as tag 24 followed by 0, two bytes; a
            // field that was never set writes nothing.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, inWhiteList_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, inOfflineMode_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(5, accCalibration_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(6, gyroCalibration_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(7, magCalibration_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // A fixed32 always takes one tag byte plus four value bytes, five in all, whatever
                // the value.
                output.writeFixed32(8, offlineModeSignature_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                // Written as field number 10, matching the tag 80 the parser reads.
                output.writeInt32(10, centralDeviceId_);
            }
            // Unknown fields go last, after all known fields.
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // The sum mirrors writeTo field by field; if the two disagreed, a length prefix
            // written by an enclosing message would not match the bytes that follow.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, local_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, info_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A bool costs one tag byte and one value byte, so 2 for either value.
                size += CodedOutputStream
                        .computeBoolSize(3, inWhiteList_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(4, inOfflineMode_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(5, accCalibration_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeMessageSize(6, gyroCalibration_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeMessageSize(7, magCalibration_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // Always 5 for field 8: one tag byte and four fixed bytes.
                size += CodedOutputStream
                        .computeFixed32Size(8, offlineModeSignature_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                // One tag byte plus the varint: 300 takes 2 varint bytes, 3 in all, while a
                // negative value takes 10, 11 in all.
                size += CodedOutputStream
                        .computeInt32Size(10, centralDeviceId_);
            }
            // Unknown fields are counted because writeTo emits them too.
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

        /**
         * Every parseFrom overload delegates to PARSER and throws when the record lacks local or a
         * present nested message is incomplete.
         */
        public static persist_device_info parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static persist_device_info parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static persist_device_info parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static persist_device_info parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static persist_device_info parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static persist_device_info parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static persist_device_info parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static persist_device_info parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static persist_device_info parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static persist_device_info parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a new, empty builder with no parent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * The builder starts with every field the prototype has set, merged in through mergeFrom.
         */
        public static Builder newBuilder(persist_device_info prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Creates a builder nested under parent, which onChanged notifies of edits.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.fenlero.persist_device_info}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements persist_device_infoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Device.internal_static_com_fenlero_persist_device_info_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Device.internal_static_com_fenlero_persist_device_info_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                persist_device_info.class, Builder.class);
            }

            // Construct using com.fenlero.Device.persist_device_info.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * With alwaysUseFieldBuilders on, all five message fields get their single-field
             * builders at once; otherwise each is created on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getLocalFieldBuilder();
                    getInfoFieldBuilder();
                    getAccCalibrationFieldBuilder();
                    getGyroCalibrationFieldBuilder();
                    getMagCalibrationFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears every presence bit, in whichever
             * storage mode each message field is in.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (localBuilder_ == null) {
                    local_ = Common.UUID.getDefaultInstance();
                } else {
                    localBuilder_.clear();
                }
                // The bit is cleared in both storage modes, so hasLocal reports false afterwards
                // either way.
                bitField0_ = (bitField0_ & ~0x00000001);
                if (infoBuilder_ == null) {
                    info_ = Common.device_info.getDefaultInstance();
                } else {
                    infoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                // Scalars have no field builder; they reset directly along with their bits.
                inWhiteList_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                inOfflineMode_ = false;
                bitField0_ = (bitField0_ & ~0x00000008);
                if (accCalibrationBuilder_ == null) {
                    accCalibration_ = Calibration.acc_calibration.getDefaultInstance();
                } else {
                    accCalibrationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                if (gyroCalibrationBuilder_ == null) {
                    gyroCalibration_ = Calibration.gyro_calibration.getDefaultInstance();
                } else {
                    gyroCalibrationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                if (magCalibrationBuilder_ == null) {
                    magCalibration_ = Calibration.mag_calibration.getDefaultInstance();
                } else {
                    magCalibrationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                offlineModeSignature_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                // The last bit, 0x100, clears with the value; after clear, bitField0_ is 0.
                centralDeviceId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * The copy shares the immutable values and has no parent, so edits to it do not affect
             * this builder.
             */
            @Override
            public Builder clone() {
                // buildPartial skips required checks, so even an incomplete builder can be cloned.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Device.internal_static_com_fenlero_persist_device_info_descriptor;
            }

            @Override
            public persist_device_info getDefaultInstanceForType() {
                return persist_device_info.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when local is missing or a present nested
             * message is incomplete.
             */
            @Override
            public persist_device_info build() {
                persist_device_info result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value and its presence bit into a new message without checking required
             * fields.
             */
            @Override
            public persist_device_info buildPartial() {
                // The new message gets the builder's unknown fields through its constructor.
                persist_device_info result = new persist_device_info(this);
                int from_bitField0_ = bitField0_;
                // Holds only the bits copied one by one below, so the result has exactly the
                // presence the builder had.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // In field-builder mode the nested value is built from the live builder; otherwise
                // the stored message is passed on as is.
                if (localBuilder_ == null) {
                    result.local_ = local_;
                } else {
                    result.local_ = localBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (infoBuilder_ == null) {
                    result.info_ = info_;
                } else {
                    result.info_ = infoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                // Scalar values are copied whether or not their bit is set; an unset one carries
                // its default and reports absent.
                result.inWhiteList_ = inWhiteList_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.inOfflineMode_ = inOfflineMode_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                if (accCalibrationBuilder_ == null) {
                    result.accCalibration_ = accCalibration_;
                } else {
                    result.accCalibration_ = accCalibrationBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                if (gyroCalibrationBuilder_ == null) {
                    result.gyroCalibration_ = gyroCalibration_;
                } else {
                    result.gyroCalibration_ = gyroCalibrationBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                if (magCalibrationBuilder_ == null) {
                    result.magCalibration_ = magCalibration_;
                } else {
                    result.magCalibration_ = magCalibrationBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.offlineModeSignature_ = offlineModeSignature_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.centralDeviceId_ = centralDeviceId_;
                // The message's bits are written in one step, after every value has been copied.
                result.bitField0_ = to_bitField0_;
                // Marks the builder as built, so the next change notifies the parent again.
                onBuilt();
                return result;
            }

            /**
             * Same-type records merge field by field; any other message type goes to the base
             * class's reflection merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof persist_device_info) {
                    return mergeFrom((persist_device_info)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields set in other are touched: message fields merge into the current value,
             * and scalars are overwritten. Merging a record with only central_device_id = 5
             * changes just that field.
             */
            public Builder mergeFrom(persist_device_info other) {
                // Identity check against the shared default, which has no fields set and so
                // nothing to merge.
                if (other == persist_device_info.getDefaultInstance()) return this;
                // Nested messages merge recursively, so fields set only in this builder's local
                // survive.
                if (other.hasLocal()) {
                    mergeLocal(other.getLocal());
                }
                if (other.hasInfo()) {
                    mergeInfo(other.getInfo());
                }
                // Scalars replace the current value, so the other record's value wins even when it
                // is false or 0.
                if (other.hasInWhiteList()) {
                    setInWhiteList(other.getInWhiteList());
                }
                if (other.hasInOfflineMode()) {
                    setInOfflineMode(other.getInOfflineMode());
                }
                if (other.hasAccCalibration()) {
                    mergeAccCalibration(other.getAccCalibration());
                }
                if (other.hasGyroCalibration()) {
                    mergeGyroCalibration(other.getGyroCalibration());
                }
                if (other.hasMagCalibration()) {
                    mergeMagCalibration(other.getMagCalibration());
                }
                if (other.hasOfflineModeSignature()) {
                    setOfflineModeSignature(other.getOfflineModeSignature());
                }
                if (other.hasCentralDeviceId()) {
                    setCentralDeviceId(other.getCentralDeviceId());
                }
                // Unknown fields of both sides are combined.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, since the builder can change between calls; it repeats the message's
             * checks on the current values.
             */
            @Override
            public final boolean isInitialized() {
                // The required local must be present before build can succeed.
                if (!hasLocal()) {

                    return false;
                }
                if (!getLocal().isInitialized()) {

                    return false;
                }
                // Optional nested records are checked only when their bits are set, as in the
                // message.
                if (hasInfo()) {
                    if (!getInfo().isInitialized()) {

                        return false;
                    }
                }
                if (hasAccCalibration()) {
                    if (!getAccCalibration().isInitialized()) {

                        return false;
                    }
                }
                if (hasGyroCalibration()) {
                    if (!getGyroCalibration().isInitialized()) {

                        return false;
                    }
                }
                if (hasMagCalibration()) {
                    if (!getMagCalibration().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result over this builder's fields, following
             * the same rules as mergeFrom(persist_device_info).
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                persist_device_info parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly read record from the exception is merged in finally, so fields
                    // read before the error are kept.
                    parsedMessage = (persist_device_info) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits with the same layout as the message's bitField0_: 0x1 for local up to
             * 0x100 for central_device_id.
             */
            private int bitField0_;

            // required .com.fenlero.UUID local = 1;
            private Common.UUID local_ = Common.UUID.getDefaultInstance();
            /**
             * Null until getLocalFieldBuilder runs; from then on it holds the UUID and local_ is
             * null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Common.UUID, Common.UUID.Builder, Common.UUIDOrBuilder> localBuilder_;
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public boolean hasLocal() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Common.UUID getLocal() {
                // Returns the stored message, or builds one from the nested builder when that mode
                // is active.
                if (localBuilder_ == null) {
                    return local_;
                } else {
                    return localBuilder_.getMessage();
                }
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Builder setLocal(Common.UUID value) {
                // Replaces local entirely, unlike mergeLocal, and marks it present.
                if (localBuilder_ == null) {
                    // Null is rejected only in plain mode; in field-builder mode the value goes to
                    // setMessage directly.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    local_ = value;
                    onChanged();
                } else {
                    localBuilder_.setMessage(value);
                }
                // The bit is set in both modes, so hasLocal is true afterwards.
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Builder setLocal(
                    Common.UUID.Builder builderForValue) {
                // Stores a message built from builderForValue, so later edits to that builder are
                // not seen here.
                if (localBuilder_ == null) {
                    // build throws when the UUID lacks its own required fields, and then local
                    // stays unchanged.
                    local_ = builderForValue.build();
                    onChanged();
                } else {
                    localBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Builder mergeLocal(Common.UUID value) {
                // Merges value into the current local, with fields in value taking precedence.
                if (localBuilder_ == null) {
                    // Merging only pays off when local is set and is not the shared default;
                    // otherwise value is stored as is. For example, with local unset,
                    // mergeLocal(x) just stores x.
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            local_ != Common.UUID.getDefaultInstance()) {
                        local_ =
                                Common.UUID.newBuilder(local_).mergeFrom(value).buildPartial();
                    } else {
                        local_ = value;
                    }
                    onChanged();
                } else {
                    localBuilder_.mergeFrom(value);
                }
                // After a merge local always counts as present.
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Builder clearLocal() {
                // Resets local to the default UUID and clears its bit, so a build after this fails
                // on the required check.
                if (localBuilder_ == null) {
                    local_ = Common.UUID.getDefaultInstance();
                    onChanged();
                } else {
                    localBuilder_.clear();
                }
                // The bit clears in both modes, since the field builder's clear alone does not
                // affect presence.
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Common.UUID.Builder getLocalBuilder() {
                // The bit is set before the caller edits anything, so local counts as present even
                // if the returned builder is never touched.
                bitField0_ |= 0x00000001;
                onChanged();
                // Forces field-builder mode for local; edits to the returned builder show in later
                // getLocal calls.
                return getLocalFieldBuilder().getBuilder();
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            public Common.UUIDOrBuilder getLocalOrBuilder() {
                // Returns the live nested builder when one exists, so reads see edits that have
                // not been built yet.
                if (localBuilder_ != null) {
                    return localBuilder_.getMessageOrBuilder();
                } else {
                    return local_;
                }
            }
            /**
             * <code>required .com.fenlero.UUID local = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Common.UUID, Common.UUID.Builder, Common.UUIDOrBuilder>
            getLocalFieldBuilder() {
                // Created once from the current value, the parent link for notifications and the
                // builder's change state; after this local_ is null and only localBuilder_ is
                // used.
                if (localBuilder_ == null) {
                    localBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Common.UUID, Common.UUID.Builder, Common.UUIDOrBuilder>(
                            local_,
                            getParentForChildren(),
                            isClean());
                    // Clearing local_ keeps a stale copy from being read in place of the live
                    // builder's value.
                    local_ = null;
                }
                return localBuilder_;
            }

            // optional .com.fenlero.device_info info = 2;
            private Common.device_info info_ = Common.device_info.getDefaultInstance();
            /**
             * Null until getInfoFieldBuilder; while set, info_ is null and reads go through it.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Common.device_info, Common.device_info.Builder, Common.device_infoOrBuilder> infoBuilder_;
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public boolean hasInfo() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Common.device_info getInfo() {
                if (infoBuilder_ == null) {
                    return info_;
                } else {
                    return infoBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Builder setInfo(Common.device_info value) {
                // Replaces info entirely and sets bit 0x2; null is rejected in plain mode.
                if (infoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    info_ = value;
                    onChanged();
                } else {
                    infoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Builder setInfo(
                    Common.device_info.Builder builderForValue) {
                if (infoBuilder_ == null) {
                    info_ = builderForValue.build();
                    onChanged();
                } else {
                    infoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Builder mergeInfo(Common.device_info value) {
                // Merges value over the current info, with the other's set fields taking
                // precedence.
                if (infoBuilder_ == null) {
                    // When info is unset or still the shared default, value is stored directly
                    // without a copy.
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            info_ != Common.device_info.getDefaultInstance()) {
                        info_ =
                                Common.device_info.newBuilder(info_).mergeFrom(value).buildPartial();
                    } else {
                        info_ = value;
                    }
                    onChanged();
                } else {
                    infoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Builder clearInfo() {
                // Resets info and clears bit 0x2; because info is optional, the record can still
                // build afterwards.
                if (infoBuilder_ == null) {
                    info_ = Common.device_info.getDefaultInstance();
                    onChanged();
                } else {
                    infoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Common.device_info.Builder getInfoBuilder() {
                // Marks info present at once and switches it to field-builder mode.
                bitField0_ |= 0x00000002;
                onChanged();
                return getInfoFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            public Common.device_infoOrBuilder getInfoOrBuilder() {
                if (infoBuilder_ != null) {
                    return infoBuilder_.getMessageOrBuilder();
                } else {
                    return info_;
                }
            }
            /**
             * <code>optional .com.fenlero.device_info info = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Common.device_info, Common.device_info.Builder, Common.device_infoOrBuilder>
            getInfoFieldBuilder() {
                // Same handover as for local: the current value moves into the new builder, which
                // is linked to this builder as parent.
                if (infoBuilder_ == null) {
                    infoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Common.device_info, Common.device_info.Builder, Common.device_infoOrBuilder>(
                            info_,
                            getParentForChildren(),
                            isClean());
                    // info_ becomes null so that only infoBuilder_ holds the value from now on.
                    info_ = null;
                }
                return infoBuilder_;
            }

            // optional bool in_white_list = 3;
            private boolean inWhiteList_ ;
            /**
             * <code>optional bool in_white_list = 3;</code>
             */
            public boolean hasInWhiteList() {
                // Bit 0x4 alone tells presence, since false is both the default and a valid value.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional bool in_white_list = 3;</code>
             */
            public boolean getInWhiteList() {
                return inWhiteList_;
            }
            /**
             * <code>optional bool in_white_list = 3;</code>
             */
            public Builder setInWhiteList(boolean value) {
                // Setting false still sets the bit, so the field is written as two bytes by
                // writeTo.
                bitField0_ |= 0x00000004;
                inWhiteList_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool in_white_list = 3;</code>
             */
            public Builder clearInWhiteList() {
                // Clears bit 0x4 and restores false; writeTo then skips field 3 entirely.
                bitField0_ = (bitField0_ & ~0x00000004);
                inWhiteList_ = false;
                onChanged();
                return this;
            }

            // optional bool in_offline_mode = 4 [default = false];
            private boolean inOfflineMode_ ;
            /**
             * <code>optional bool in_offline_mode = 4 [default = false];</code>
             */
            public boolean hasInOfflineMode() {
                // Bit 0x8 reports whether in_offline_mode was set, separate from its value.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional bool in_offline_mode = 4 [default = false];</code>
             */
            public boolean getInOfflineMode() {
                return inOfflineMode_;
            }
            /**
             * <code>optional bool in_offline_mode = 4 [default = false];</code>
             */
            public Builder setInOfflineMode(boolean value) {
                // Any value sets bit 0x8, including the default false.
                bitField0_ |= 0x00000008;
                inOfflineMode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool in_offline_mode = 4 [default = false];</code>
             */
            public Builder clearInOfflineMode() {
                // Removes presence and restores the false default.
                bitField0_ = (bitField0_ & ~0x00000008);
                inOfflineMode_ = false;
                onChanged();
                return this;
            }

            // optional .com.fenlero.acc_calibration acc_calibration = 5;
            private Calibration.acc_calibration accCalibration_ = Calibration.acc_calibration.getDefaultInstance();
            /**
             * Null until getAccCalibrationFieldBuilder; while set, accCalibration_ is null.
             */
            private SingleFieldBuilder<
                    Calibration.acc_calibration, Calibration.acc_calibration.Builder, Calibration.acc_calibrationOrBuilder> accCalibrationBuilder_;
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public boolean hasAccCalibration() {
                // Bit 0x10 tells presence; an absent acc_calibration reads as the default
                // instance.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Calibration.acc_calibration getAccCalibration() {
                if (accCalibrationBuilder_ == null) {
                    return accCalibration_;
                } else {
                    return accCalibrationBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Builder setAccCalibration(Calibration.acc_calibration value) {
                // Replaces acc_calibration wholesale and sets bit 0x10; null is rejected in plain
                // mode.
                if (accCalibrationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    accCalibration_ = value;
                    onChanged();
                } else {
                    accCalibrationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Builder setAccCalibration(
                    Calibration.acc_calibration.Builder builderForValue) {
                if (accCalibrationBuilder_ == null) {
                    accCalibration_ = builderForValue.build();
                    onChanged();
                } else {
                    accCalibrationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                return this;
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Builder mergeAccCalibration(Calibration.acc_calibration value) {
                // With bit 0x10 clear or the value still the default, value is stored directly;
                // otherwise a copy of the current value gets value's fields merged on top.
                if (accCalibrationBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010) &&
                            accCalibration_ != Calibration.acc_calibration.getDefaultInstance()) {
                        accCalibration_ =
                                Calibration.acc_calibration.newBuilder(accCalibration_).mergeFrom(value).buildPartial();
                    } else {
                        accCalibration_ = value;
                    }
                    onChanged();
                } else {
                    accCalibrationBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Builder clearAccCalibration() {
                // Clears bit 0x10, so isInitialized no longer checks this nested record.
                if (accCalibrationBuilder_ == null) {
                    accCalibration_ = Calibration.acc_calibration.getDefaultInstance();
                    onChanged();
                } else {
                    accCalibrationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Calibration.acc_calibration.Builder getAccCalibrationBuilder() {
                // Marks acc_calibration present and returns a live builder that later reads see.
                bitField0_ |= 0x00000010;
                onChanged();
                return getAccCalibrationFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            public Calibration.acc_calibrationOrBuilder getAccCalibrationOrBuilder() {
                if (accCalibrationBuilder_ != null) {
                    return accCalibrationBuilder_.getMessageOrBuilder();
                } else {
                    return accCalibration_;
                }
            }
            /**
             * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
             */
            private SingleFieldBuilder<
                    Calibration.acc_calibration, Calibration.acc_calibration.Builder, Calibration.acc_calibrationOrBuilder>
            getAccCalibrationFieldBuilder() {
                // Moves the current value into a new single-field builder and nulls the plain
                // field.
                if (accCalibrationBuilder_ == null) {
                    accCalibrationBuilder_ = new SingleFieldBuilder<
                            Calibration.acc_calibration, Calibration.acc_calibration.Builder, Calibration.acc_calibrationOrBuilder>(
                            accCalibration_,
                            getParentForChildren(),
                            isClean());
                    accCalibration_ = null;
                }
                return accCalibrationBuilder_;
            }

            // optional .com.fenlero.gyro_calibration gyro_calibration = 6;
            private Calibration.gyro_calibration gyroCalibration_ = Calibration.gyro_calibration.getDefaultInstance();
            /**
             * Null until getGyroCalibrationFieldBuilder; while set, gyroCalibration_ is null.
             */
            private SingleFieldBuilder<
                    Calibration.gyro_calibration, Calibration.gyro_calibration.Builder, Calibration.gyro_calibrationOrBuilder> gyroCalibrationBuilder_;
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public boolean hasGyroCalibration() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Calibration.gyro_calibration getGyroCalibration() {
                if (gyroCalibrationBuilder_ == null) {
                    return gyroCalibration_;
                } else {
                    return gyroCalibrationBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Builder setGyroCalibration(Calibration.gyro_calibration value) {
                // Replaces gyro_calibration and sets bit 0x20; null is rejected in plain mode.
                if (gyroCalibrationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    gyroCalibration_ = value;
                    onChanged();
                } else {
                    gyroCalibrationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Builder setGyroCalibration(
                    Calibration.gyro_calibration.Builder builderForValue) {
                if (gyroCalibrationBuilder_ == null) {
                    gyroCalibration_ = builderForValue.build();
                    onChanged();
                } else {
                    gyroCalibrationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Builder mergeGyroCalibration(Calibration.gyro_calibration value) {
                // Merge rule as for the other nested records: store directly when unset or
                // default, otherwise merge value's set fields over a copy.
                if (gyroCalibrationBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020) &&
                            gyroCalibration_ != Calibration.gyro_calibration.getDefaultInstance()) {
                        gyroCalibration_ =
                                Calibration.gyro_calibration.newBuilder(gyroCalibration_).mergeFrom(value).buildPartial();
                    } else {
                        gyroCalibration_ = value;
                    }
                    onChanged();
                } else {
                    gyroCalibrationBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Builder clearGyroCalibration() {
                // Clears bit 0x20 and restores the default instance or clears the nested builder.
                if (gyroCalibrationBuilder_ == null) {
                    gyroCalibration_ = Calibration.gyro_calibration.getDefaultInstance();
                    onChanged();
                } else {
                    gyroCalibrationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Calibration.gyro_calibration.Builder getGyroCalibrationBuilder() {
                // Sets bit 0x20 before the caller edits, so even an untouched builder makes field
                // 6 present.
                bitField0_ |= 0x00000020;
                onChanged();
                return getGyroCalibrationFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            public Calibration.gyro_calibrationOrBuilder getGyroCalibrationOrBuilder() {
                if (gyroCalibrationBuilder_ != null) {
                    return gyroCalibrationBuilder_.getMessageOrBuilder();
                } else {
                    return gyroCalibration_;
                }
            }
            /**
             * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
             */
            private SingleFieldBuilder<
                    Calibration.gyro_calibration, Calibration.gyro_calibration.Builder, Calibration.gyro_calibrationOrBuilder>
            getGyroCalibrationFieldBuilder() {
                // Hands the current gyro value to a new field builder and nulls the plain field.
                if (gyroCalibrationBuilder_ == null) {
                    gyroCalibrationBuilder_ = new SingleFieldBuilder<
                            Calibration.gyro_calibration, Calibration.gyro_calibration.Builder, Calibration.gyro_calibrationOrBuilder>(
                            gyroCalibration_,
                            getParentForChildren(),
                            isClean());
                    gyroCalibration_ = null;
                }
                return gyroCalibrationBuilder_;
            }

            // optional .com.fenlero.mag_calibration mag_calibration = 7;
            private Calibration.mag_calibration magCalibration_ = Calibration.mag_calibration.getDefaultInstance();
            /**
             * Null until getMagCalibrationFieldBuilder; while set, magCalibration_ is null.
             */
            private SingleFieldBuilder<
                    Calibration.mag_calibration, Calibration.mag_calibration.Builder, Calibration.mag_calibrationOrBuilder> magCalibrationBuilder_;
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public boolean hasMagCalibration() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Calibration.mag_calibration getMagCalibration() {
                if (magCalibrationBuilder_ == null) {
                    return magCalibration_;
                } else {
                    return magCalibrationBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Builder setMagCalibration(Calibration.mag_calibration value) {
                // Replaces mag_calibration and sets bit 0x40; null is rejected in plain mode.
                if (magCalibrationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    magCalibration_ = value;
                    onChanged();
                } else {
                    magCalibrationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Builder setMagCalibration(
                    Calibration.mag_calibration.Builder builderForValue) {
                if (magCalibrationBuilder_ == null) {
                    magCalibration_ = builderForValue.build();
                    onChanged();
                } else {
                    magCalibrationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Builder mergeMagCalibration(Calibration.mag_calibration value) {
                // Stores value directly when bit 0x40 is clear or the current value is the
                // default; otherwise merges over a copy.
                if (magCalibrationBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) == 0x00000040) &&
                            magCalibration_ != Calibration.mag_calibration.getDefaultInstance()) {
                        magCalibration_ =
                                Calibration.mag_calibration.newBuilder(magCalibration_).mergeFrom(value).buildPartial();
                    } else {
                        magCalibration_ = value;
                    }
                    onChanged();
                } else {
                    magCalibrationBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Builder clearMagCalibration() {
                // Clears bit 0x40, so writeTo skips field 7 and isInitialized ignores it.
                if (magCalibrationBuilder_ == null) {
                    magCalibration_ = Calibration.mag_calibration.getDefaultInstance();
                    onChanged();
                } else {
                    magCalibrationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Calibration.mag_calibration.Builder getMagCalibrationBuilder() {
                // Sets bit 0x40 and returns the live nested builder.
                bitField0_ |= 0x00000040;
                onChanged();
                return getMagCalibrationFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            public Calibration.mag_calibrationOrBuilder getMagCalibrationOrBuilder() {
                if (magCalibrationBuilder_ != null) {
                    return magCalibrationBuilder_.getMessageOrBuilder();
                } else {
                    return magCalibration_;
                }
            }
            /**
             * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
             */
            private SingleFieldBuilder<
                    Calibration.mag_calibration, Calibration.mag_calibration.Builder, Calibration.mag_calibrationOrBuilder>
            getMagCalibrationFieldBuilder() {
                // Moves magCalibration_ into a new field builder and nulls the plain field.
                if (magCalibrationBuilder_ == null) {
                    magCalibrationBuilder_ = new SingleFieldBuilder<
                            Calibration.mag_calibration, Calibration.mag_calibration.Builder, Calibration.mag_calibrationOrBuilder>(
                            magCalibration_,
                            getParentForChildren(),
                            isClean());
                    magCalibration_ = null;
                }
                return magCalibrationBuilder_;
            }

            // optional fixed32 offline_mode_signature = 8;
            private int offlineModeSignature_ ;
            /**
             * <code>optional fixed32 offline_mode_signature = 8;</code>
             */
            public boolean hasOfflineModeSignature() {
                // Bit 0x80 shows presence, which also tells a set 0 apart from an unset field.
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <code>optional fixed32 offline_mode_signature = 8;</code>
             */
            public int getOfflineModeSignature() {
                return offlineModeSignature_;
            }
            /**
             * <code>optional fixed32 offline_mode_signature = 8;</code>
             */
            public Builder setOfflineModeSignature(int value) {
                // Any int is accepted; a negative value stands for an unsigned value above
                // 2147483647 and is written as the same four bytes.
                bitField0_ |= 0x00000080;
                offlineModeSignature_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional fixed32 offline_mode_signature = 8;</code>
             */
            public Builder clearOfflineModeSignature() {
                // Clears bit 0x80 and resets the value to 0.
                bitField0_ = (bitField0_ & ~0x00000080);
                offlineModeSignature_ = 0;
                onChanged();
                return this;
            }

            // optional int32 central_device_id = 10;
            private int centralDeviceId_ ;
            /**
             * <code>optional int32 central_device_id = 10;</code>
             */
            public boolean hasCentralDeviceId() {
                // Bit 0x100, the ninth presence bit, belongs to field number 10.
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <code>optional int32 central_device_id = 10;</code>
             */
            public int getCentralDeviceId() {
                return centralDeviceId_;
            }
            /**
             * <code>optional int32 central_device_id = 10;</code>
             */
            public Builder setCentralDeviceId(int value) {
                // Sets bit 0x100; negative values are accepted but take 10 bytes on the wire.
                bitField0_ |= 0x00000100;
                centralDeviceId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 central_device_id = 10;</code>
             */
            public Builder clearCentralDeviceId() {
                // Clears bit 0x100 and resets the value to 0.
                bitField0_ = (bitField0_ & ~0x00000100);
                centralDeviceId_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // Runs once at class load and fills the default instance's fields with their defaults.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view of a device record, implemented by both the message and its Builder, so
     * readers accept either one.
     */
    public interface persist_device_infoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>required .com.fenlero.UUID local = 1;</code>
         */
        boolean hasLocal();
        /**
         * <code>required .com.fenlero.UUID local = 1;</code>
         */
        Common.UUID getLocal();
        /**
         * <code>required .com.fenlero.UUID local = 1;</code>
         */
        Common.UUIDOrBuilder getLocalOrBuilder();

        /**
         * <code>optional .com.fenlero.device_info info = 2;</code>
         */
        boolean hasInfo();
        /**
         * <code>optional .com.fenlero.device_info info = 2;</code>
         */
        Common.device_info getInfo();
        /**
         * <code>optional .com.fenlero.device_info info = 2;</code>
         */
        Common.device_infoOrBuilder getInfoOrBuilder();

        /**
         * <code>optional bool in_white_list = 3;</code>
         */
        boolean hasInWhiteList();
        /**
         * <code>optional bool in_white_list = 3;</code>
         */
        boolean getInWhiteList();

        /**
         * <code>optional bool in_offline_mode = 4 [default = false];</code>
         */
        boolean hasInOfflineMode();
        /**
         * <code>optional bool in_offline_mode = 4 [default = false];</code>
         */
        boolean getInOfflineMode();

        /**
         * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
         */
        boolean hasAccCalibration();
        /**
         * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
         */
        Calibration.acc_calibration getAccCalibration();
        /**
         * <code>optional .com.fenlero.acc_calibration acc_calibration = 5;</code>
         */
        Calibration.acc_calibrationOrBuilder getAccCalibrationOrBuilder();

        /**
         * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
         */
        boolean hasGyroCalibration();
        /**
         * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
         */
        Calibration.gyro_calibration getGyroCalibration();
        /**
         * <code>optional .com.fenlero.gyro_calibration gyro_calibration = 6;</code>
         */
        Calibration.gyro_calibrationOrBuilder getGyroCalibrationOrBuilder();

        /**
         * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
         */
        boolean hasMagCalibration();
        /**
         * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
         */
        Calibration.mag_calibration getMagCalibration();
        /**
         * <code>optional .com.fenlero.mag_calibration mag_calibration = 7;</code>
         */
        Calibration.mag_calibrationOrBuilder getMagCalibrationOrBuilder();

        /**
         * <code>optional fixed32 offline_mode_signature = 8;</code>
         */
        boolean hasOfflineModeSignature();
        /**
         * <code>optional fixed32 offline_mode_signature = 8;</code>
         */
        int getOfflineModeSignature();

        /**
         * <code>optional int32 central_device_id = 10;</code>
         */
        boolean hasCentralDeviceId();
        /**
         * <code>optional int32 central_device_id = 10;</code>
         */
        int getCentralDeviceId();
    }
    /**
     * Protobuf type {@code com.fenlero.device_info_update}
     */
    public static final class device_info_update extends
            GeneratedMessage implements device_info_updateOrBuilder {
        // Use device_info_update.newBuilder() to construct.
        private device_info_update(GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial, which then copies the three fields and their presence
            // bits.
            super(builder);
            // Unknown fields gathered by the builder carry over so writeTo can emit them.
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Only used for the default instance; initFields in the static block fills its fields.
         */
        private device_info_update(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared instance with no fields set; mergeFrom compares against it by identity.
         */
        private static final device_info_update defaultInstance = new device_info_update(true);
        public static device_info_update getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public device_info_update getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads an update record tag by tag, filling current, new_name and location and setting
         * their bits; every other tag goes to unknownFields.
         */
        private device_info_update(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so absent fields read as defaults rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // The end of input gives tag 0 and ends the loop; an end-group tag ends it
                    // through parseUnknownField.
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
                        // Tag 10 is field 1 (current), a nested message merged with any earlier
                        // occurrence.
                        case 10: {
                            Common.device_info.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = current_.toBuilder();
                            }
                            current_ = input.readMessage(Common.device_info.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(current_);
                                current_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2 (new_name), length-delimited; a later occurrence
                        // replaces an earlier one.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            // The raw bytes are stored without a UTF-8 check; getNewName decodes
                            // them the first time it is called.
                            newName_ = input.readBytes();
                            break;
                        }
                        // Tag 26 (3 << 3 | 2) is field 3 (location), merged with any earlier
                        // occurrence.
                        case 26: {
                            Gps.gps_location.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = location_.toBuilder();
                            }
                            location_ = input.readMessage(Gps.gps_location.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(location_);
                                location_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read update travels with the exception so a Builder can still merge
                // it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Set in finally so the final unknownFields field gets a value on every exit path.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns the descriptor stored by Device's static block, found there at index 0.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Device.internal_static_com_fenlero_device_info_update_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Device.internal_static_com_fenlero_device_info_update_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            device_info_update.class, Builder.class);
        }

        /**
         * Each call builds a new update; the parseFrom variants reject one that lacks current or
         * new_name.
         */
        public static Parser<device_info_update> PARSER =
                new AbstractParser<device_info_update>() {
                    @Override
                    public device_info_update parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new device_info_update(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<device_info_update> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 current, 0x2 new_name, 0x4 location.
         */
        private int bitField0_;
        // required .com.fenlero.device_info current = 1;
        public static final int CURRENT_FIELD_NUMBER = 1;
        /**
         * Required; isInitialized fails without it, though it still reads as the default
         * device_info.
         */
        private Common.device_info current_;
        /**
         * <code>required .com.fenlero.device_info current = 1;</code>
         */
        public boolean hasCurrent() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required .com.fenlero.device_info current = 1;</code>
         */
        public Common.device_info getCurrent() {
            return current_;
        }
        /**
         * <code>required .com.fenlero.device_info current = 1;</code>
         */
        public Common.device_infoOrBuilder getCurrentOrBuilder() {
            return current_;
        }

        // required string new_name = 2;
        public static final int NEW_NAME_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. The two getters below convert between them on
         * demand and cache the result in this field.
         */
        private Object newName_;
        /**
         * <code>required string new_name = 2;</code>
         */
        public boolean hasNewName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required string new_name = 2;</code>
         */
        public String getNewName() {
            // Returns a cached String directly; otherwise decodes the stored bytes as UTF-8.
            Object ref = newName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // toStringUtf8 replaces invalid byte sequences, so the returned String can differ
                // from the stored bytes.
                String s = bs.toStringUtf8();
                // The String is cached only when the bytes are valid UTF-8; invalid bytes stay
                // stored and are decoded again on every call, and getNewNameBytes keeps returning
                // them unchanged.
                if (bs.isValidUtf8()) {
                    newName_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string new_name = 2;</code>
         */
        public ByteString
        getNewNameBytes() {
            // Returns the stored bytes, or encodes a String as UTF-8 and caches the ByteString in
            // its place.
            Object ref = newName_;
            if (ref instanceof String) {
                // After this the field holds bytes, so a later getNewName decodes again and may
                // switch it back to a String.
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                newName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional .com.fenlero.gps_location location = 3;
        public static final int LOCATION_FIELD_NUMBER = 3;
        /**
         * Optional nested record; it reads as the default instance when absent.
         */
        private Gps.gps_location location_;
        /**
         * <code>optional .com.fenlero.gps_location location = 3;</code>
         */
        public boolean hasLocation() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional .com.fenlero.gps_location location = 3;</code>
         */
        public Gps.gps_location getLocation() {
            return location_;
        }
        /**
         * <code>optional .com.fenlero.gps_location location = 3;</code>
         */
        public Gps.gps_locationOrBuilder getLocationOrBuilder() {
            return location_;
        }

        /**
         * Defaults for all three fields; the presence bits stay clear.
         */
        private void initFields() {
            current_ = Common.device_info.getDefaultInstance();
            newName_ = "";
            location_ = Gps.gps_location.getDefaultInstance();
        }
        /**
         * Cache for isInitialized: -1 not computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // Both current and new_name are required; either one missing makes the update
            // uninitialized.
            if (!hasCurrent()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Only the presence bit counts here, not the content of the string.
            if (!hasNewName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // The required nested current must itself be complete.
            if (!getCurrent().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // location is checked only when present.
            if (hasLocation()) {
                if (!getLocation().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Sizes are computed and cached before any bytes go out.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, current_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Goes through getNewNameBytes, which may swap a cached String for its encoded
                // bytes as a side effect.
                output.writeBytes(2, getNewNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, location_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, current_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Uses the same encoded bytes as writeTo, so the computed size matches what is
                // written.
                size += CodedOutputStream
                        .computeBytesSize(2, getNewNameBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(3, location_);
            }
            // The total includes the unknown fields, which writeTo also emits.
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

        /**
         * Every parseFrom overload delegates to PARSER and throws if current or new_name is
         * missing.
         */
        public static device_info_update parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static device_info_update parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static device_info_update parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static device_info_update parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static device_info_update parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static device_info_update parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Expects a varint length before the record, so updates written with writeDelimitedTo can
         * be read one after another.
         */
        public static device_info_update parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static device_info_update parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static device_info_update parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static device_info_update parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a new, empty builder with no parent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * The builder starts with every field the prototype has set.
         */
        public static Builder newBuilder(device_info_update prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() { return newBuilder(this); }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.fenlero.device_info_update}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements device_info_updateOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Device.internal_static_com_fenlero_device_info_update_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Device.internal_static_com_fenlero_device_info_update_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                device_info_update.class, Builder.class);
            }

            // Construct using com.fenlero.Device.device_info_update.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Both message fields get single-field builders at once when alwaysUseFieldBuilders is
             * on; new_name is a plain value and never has one.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getCurrentFieldBuilder();
                    getLocationFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all three fields and clears all presence bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (currentBuilder_ == null) {
                    current_ = Common.device_info.getDefaultInstance();
                } else {
                    currentBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                // new_name returns to a String default, and its bit clears right after.
                newName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                if (locationBuilder_ == null) {
                    location_ = Gps.gps_location.getDefaultInstance();
                } else {
                    locationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Device.internal_static_com_fenlero_device_info_update_descriptor;
            }

            @Override
            public device_info_update getDefaultInstanceForType() {
                return device_info_update.getDefaultInstance();
            }

            @Override
            public device_info_update build() {
                device_info_update result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public device_info_update buildPartial() {
                // Copies values and presence bits into a new message without checking the required
                // fields.
                device_info_update result = new device_info_update(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (currentBuilder_ == null) {
                    result.current_ = current_;
                } else {
                    result.current_ = currentBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                // The String or ByteString is passed on as is; the message's getters convert it
                // when first asked.
                result.newName_ = newName_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                if (locationBuilder_ == null) {
                    result.location_ = location_;
                } else {
                    result.location_ = locationBuilder_.build();
                }
                // The result gets exactly the presence bits this builder had.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof device_info_update) {
                    return mergeFrom((device_info_update)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields set in other override or merge into this builder; fields other lacks stay as
             * they are.
             */
            public Builder mergeFrom(device_info_update other) {
                if (other == device_info_update.getDefaultInstance()) return this;
                if (other.hasCurrent()) {
                    mergeCurrent(other.getCurrent());
                }
                // new_name is replaced, not merged; the other's raw String or ByteString is copied
                // without conversion.
                if (other.hasNewName()) {
                    bitField0_ |= 0x00000002;
                    // Reading the field directly skips decoding, so bytes stay bytes until a
                    // getter needs a String.
                    newName_ = other.newName_;
                    onChanged();
                }
                if (other.hasLocation()) {
                    // location is merged recursively, so fields set only here survive.
                    mergeLocation(other.getLocation());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Not memoized; it rechecks the builder's current state on every call.
                if (!hasCurrent()) {

                    return false;
                }
                // A missing new_name fails the check even when current is complete.
                if (!hasNewName()) {

                    return false;
                }
                if (!getCurrent().isInitialized()) {

                    return false;
                }
                if (hasLocation()) {
                    if (!getLocation().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so finally can tell whether any record was parsed.
                device_info_update parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly read update from the exception is still merged in finally,
                    // keeping every field read before the error.
                    parsedMessage = (device_info_update) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits with the message's layout: 0x1 current, 0x2 new_name, 0x4 location.
             */
            private int bitField0_;

            // required .com.fenlero.device_info current = 1;
            private Common.device_info current_ = Common.device_info.getDefaultInstance();
            /**
             * Null until getCurrentFieldBuilder; while set, current_ is null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Common.device_info, Common.device_info.Builder, Common.device_infoOrBuilder> currentBuilder_;
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public boolean hasCurrent() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Common.device_info getCurrent() {
                // Reads from the live nested builder when one exists, so edits that have not been
                // built yet are visible.
                if (currentBuilder_ == null) {
                    return current_;
                } else {
                    return currentBuilder_.getMessage();
                }
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Builder setCurrent(Common.device_info value) {
                if (currentBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    current_ = value;
                    onChanged();
                } else {
                    currentBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Builder setCurrent(
                    Common.device_info.Builder builderForValue) {
                if (currentBuilder_ == null) {
                    current_ = builderForValue.build();
                    onChanged();
                } else {
                    currentBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Builder mergeCurrent(Common.device_info value) {
                // Merges value into current, with value's set fields taking precedence.
                if (currentBuilder_ == null) {
                    // When current is unset or still the shared default, value is stored directly
                    // without a copy.
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            current_ != Common.device_info.getDefaultInstance()) {
                        current_ =
                                Common.device_info.newBuilder(current_).mergeFrom(value).buildPartial();
                    } else {
                        current_ = value;
                    }
                    onChanged();
                } else {
                    currentBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Builder clearCurrent() {
                // Clears current and its bit, so build fails afterwards on the required check.
                if (currentBuilder_ == null) {
                    current_ = Common.device_info.getDefaultInstance();
                    onChanged();
                } else {
                    currentBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Common.device_info.Builder getCurrentBuilder() {
                // Sets bit 0x1 before the caller edits, so current counts as present even if left
                // untouched.
                bitField0_ |= 0x00000001;
                onChanged();
                return getCurrentFieldBuilder().getBuilder();
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            public Common.device_infoOrBuilder getCurrentOrBuilder() {
                if (currentBuilder_ != null) {
                    return currentBuilder_.getMessageOrBuilder();
                } else {
                    return current_;
                }
            }
            /**
             * <code>required .com.fenlero.device_info current = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Common.device_info, Common.device_info.Builder, Common.device_infoOrBuilder>
            getCurrentFieldBuilder() {
                // Moves the current value into a new single-field builder linked to this builder
                // as parent.
                if (currentBuilder_ == null) {
                    currentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Common.device_info, Common.device_info.Builder, Common.device_infoOrBuilder>(
                            current_,
                            getParentForChildren(),
                            isClean());
                    // current_ is nulled so that only currentBuilder_ holds the value from now on.
                    current_ = null;
                }
                return currentBuilder_;
            }

            // required string new_name = 2;
            private Object newName_ = "";
            /**
             * <code>required string new_name = 2;</code>
             */
            public boolean hasNewName() {
                // Presence only; a set empty value still reports true.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>required string new_name = 2;</code>
             */
            public String getNewName() {
                // The builder's getter decodes stored bytes and caches the String whether or not
                // the bytes were valid UTF-8.
                Object ref = newName_;
                if (!(ref instanceof String)) {
                    // Replaced invalid sequences become part of the cached String and are written
                    // back that way later.
                    String s = ((ByteString) ref).toStringUtf8();
                    newName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string new_name = 2;</code>
             */
            public ByteString
            getNewNameBytes() {
                // Encodes a String as UTF-8 and caches the bytes in its place.
                Object ref = newName_;
                if (ref instanceof String) {
                    // copyFromUtf8 produces the same bytes that writeTo emits for this field.
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    newName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string new_name = 2;</code>
             */
            public Builder setNewName(
                    String value) {
                // Null is rejected before the bit is touched, so a failed call leaves the builder
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Any non-null String sets bit 0x2 and satisfies the required check.
                bitField0_ |= 0x00000002;
                newName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string new_name = 2;</code>
             */
            public Builder clearNewName() {
                // Clears bit 0x2, so the builder fails isInitialized until new_name is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                // Takes the default from the default instance's getter instead of repeating the
                // literal.
                newName_ = getDefaultInstance().getNewName();
                onChanged();
                return this;
            }
            /**
             * <code>required string new_name = 2;</code>
             */
            public Builder setNewNameBytes(
                    ByteString value) {
                // Stores the bytes as given, with no UTF-8 check; getNewName decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                // Once stored, the bytes are written exactly as given, even if they are not valid
                // UTF-8.
                newName_ = value;
                onChanged();
                return this;
            }

            // optional .com.fenlero.gps_location location = 3;
            private Gps.gps_location location_ = Gps.gps_location.getDefaultInstance();
            /**
             * Null until getLocationFieldBuilder; while set, location_ is null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Gps.gps_location, Gps.gps_location.Builder, Gps.gps_locationOrBuilder> locationBuilder_;
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public boolean hasLocation() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Gps.gps_location getLocation() {
                // Returns the stored location or builds one from the live nested builder.
                if (locationBuilder_ == null) {
                    return location_;
                } else {
                    return locationBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Builder setLocation(Gps.gps_location value) {
                // Replaces location and sets bit 0x4; null is rejected in plain mode.
                if (locationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    location_ = value;
                    onChanged();
                } else {
                    locationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Builder setLocation(
                    Gps.gps_location.Builder builderForValue) {
                if (locationBuilder_ == null) {
                    location_ = builderForValue.build();
                    onChanged();
                } else {
                    locationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Builder mergeLocation(Gps.gps_location value) {
                // Merges value over the current location, with value's set fields winning.
                if (locationBuilder_ == null) {
                    // When location is unset or still the default instance, value is stored
                    // directly.
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            location_ != Gps.gps_location.getDefaultInstance()) {
                        location_ =
                                Gps.gps_location.newBuilder(location_).mergeFrom(value).buildPartial();
                    } else {
                        location_ = value;
                    }
                    onChanged();
                } else {
                    locationBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Builder clearLocation() {
                // Clears location and bit 0x4, so writeTo skips field 3 and isInitialized ignores
                // it.
                if (locationBuilder_ == null) {
                    location_ = Gps.gps_location.getDefaultInstance();
                    onChanged();
                } else {
                    locationBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Gps.gps_location.Builder getLocationBuilder() {
                // Marks location present and returns its live builder.
                bitField0_ |= 0x00000004;
                onChanged();
                return getLocationFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            public Gps.gps_locationOrBuilder getLocationOrBuilder() {
                if (locationBuilder_ != null) {
                    return locationBuilder_.getMessageOrBuilder();
                } else {
                    return location_;
                }
            }
            /**
             * <code>optional .com.fenlero.gps_location location = 3;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Gps.gps_location, Gps.gps_location.Builder, Gps.gps_locationOrBuilder>
            getLocationFieldBuilder() {
                // Hands the current location to a new field builder and nulls the plain field.
                if (locationBuilder_ == null) {
                    locationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Gps.gps_location, Gps.gps_location.Builder, Gps.gps_locationOrBuilder>(
                            location_,
                            getParentForChildren(),
                            isClean());
                    location_ = null;
                }
                return locationBuilder_;
            }
        }

        static {
            // Runs once at class load and fills the default instance's fields with their defaults.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view of an update, shared by the message and its Builder.
     */
    public interface device_info_updateOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>required .com.fenlero.device_info current = 1;</code>
         */
        boolean hasCurrent();
        /**
         * <code>required .com.fenlero.device_info current = 1;</code>
         */
        Common.device_info getCurrent();
        /**
         * <code>required .com.fenlero.device_info current = 1;</code>
         */
        Common.device_infoOrBuilder getCurrentOrBuilder();

        /**
         * <code>required string new_name = 2;</code>
         */
        boolean hasNewName();
        /**
         * <code>required string new_name = 2;</code>
         */
        String getNewName();
        /**
         * <code>required string new_name = 2;</code>
         */
        ByteString
        getNewNameBytes();

        /**
         * <code>optional .com.fenlero.gps_location location = 3;</code>
         */
        boolean hasLocation();
        /**
         * <code>optional .com.fenlero.gps_location location = 3;</code>
         */
        Gps.gps_location getLocation();
        /**
         * <code>optional .com.fenlero.gps_location location = 3;</code>
         */
        Gps.gps_locationOrBuilder getLocationOrBuilder();
    }

    static {
        // Serialized descriptor data for the three message types, split across literal chunks; the
        // library joins and parses them and uses the imports it declares.
        String[] descriptorData = {
                "\n\014device.proto\022\013com.fenlero\032\tgps.prot" +
                        "o\032\021calibration.proto\032\014common.proto\"~\n\022de" + "vice_info_update\022)\n\007current\030\001 \002(\0132\030.com" +
                ".fenlero.device_info\022\020\n\010new_name\030\002 " +
                "\002(\t\022+\n\010location\030\003 \001(\0132\031.com.fenlero" +
                ".gps_location\"\370\002\n\023persist_device_info\022 \n" +
                "\005local\030\001 \002(\0132\021.com.fenlero.UUID\022&\n\004" +
                "info\030\002 \001(\0132\030.com.fenlero.device_info" +
                "\022\025\n\rin_white_list\030\003 \001(\010\022\036\n\017in_offline_mo" +
                "de\030\004 \001(\010:\005false\0225\n\017acc_calibration\030\005 ",
                "\001(\0132\034.com.fenlero.acc_calibration\0227" +
                        "\n\020gyro_calibration\030\006 \001(\0132\035.com.fenlero" +
                        ".gyro_calibration\0225\n\017mag_calibration\030\007" +
                        " \001(\0132\034.com.fenlero.mag_calibration\022" +
                        "\036\n\026offline_mode_signature\030\010 \001(\007\022\031\n\021centr" +
                        "al_device_id\030\n \001(\005\"I\n\025persist_devices_ta" +
                        "ble\0220\n\006device\030\001 \003(\0132 .com.fenlero.pe" +
                        "rsist_device_info"
        };
        // Callback that runs once the file descriptor is built; it stores the root and picks out
        // each message type and its accessor table.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stored first, because the lookups below read it back through
                        // getDescriptor().
                        descriptor = root;
                        // Index 0 is device_info_update; the index must match that type's position
                        // in the descriptor data.
                        internal_static_com_fenlero_device_info_update_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The names are the field names in CamelCase in field order. Reflection
                        // joins them with prefixes such as get and has, so "NewName" finds
                        // getNewName and hasNewName.
                        internal_static_com_fenlero_device_info_update_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_fenlero_device_info_update_descriptor,
                                new String[]{"Current", "NewName", "Location",});
                        // Index 1 is persist_device_info, with one name for each of its nine
                        // fields.
                        internal_static_com_fenlero_persist_device_info_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        // The order of the names must match the field order in the descriptor; a
                        // name with no matching method breaks reflection access when
                        // ensureFieldAccessorsInitialized runs.
                        internal_static_com_fenlero_persist_device_info_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_fenlero_persist_device_info_descriptor,
                                new String[]{"Local", "Info", "InWhiteList", "InOfflineMode", "AccCalibration", "GyroCalibration", "MagCalibration", "OfflineModeSignature", "CentralDeviceId",});
                        // Index 2 is persist_devices_table, which has one repeated field.
                        internal_static_com_fenlero_persist_devices_table_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        // For the repeated field, "Device" is bound to the list accessors such as
                        // getDeviceList and getDeviceCount.
                        internal_static_com_fenlero_persist_devices_table_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_fenlero_persist_devices_table_descriptor,
                                new String[]{"Device",});
                        // Returning null means there are no extensions to register for this file.
                        return null;
                    }
                };
        // Builds the file descriptor from the data and its dependencies. Calling Gps, Calibration
        // and Common getDescriptor first initializes those classes, and the build throws if their
        // descriptors do not match the imports recorded in the data.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Gps.getDescriptor(),
                                Calibration.getDescriptor(),
                                Common.getDescriptor(),
                        }, assigner);
    }
}
