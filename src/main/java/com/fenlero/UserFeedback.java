package com.fenlero;

import com.google.protobuf.ByteString;

public final class UserFeedback {
	private UserFeedback() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
	}

	public interface user_logOrBuilder extends com.google.protobuf.MessageOrBuilder {
		boolean hasUserId();

		long getUserId();

		boolean hasUnixTime();

		int getUnixTime();

		boolean hasClientId();

		String getClientId();

		ByteString getClientIdBytes();

		boolean hasType();

		UserFeedback.e_user_log_type getType();

		boolean hasCategory();

		String getCategory();

		ByteString getCategoryBytes();

		boolean hasContent();

		String getContent();

		ByteString getContentBytes();

		boolean hasWorkoutSession();

		String getWorkoutSession();

		ByteString getWorkoutSessionBytes();

		boolean hasLocation();

		Gps.gps_location getLocation();

		Gps.gps_locationOrBuilder getLocationOrBuilder();
	}

	public static final class user_log extends com.google.protobuf.GeneratedMessage implements UserFeedback.user_logOrBuilder {
		private user_log(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private user_log(boolean noInit) {
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		private static final UserFeedback.user_log defaultInstance = new UserFeedback.user_log(true);
		private int bitField0_;
		public static final int USER_ID_FIELD_NUMBER = 1;
		private long userId_;
		public static final int UNIX_TIME_FIELD_NUMBER = 2;
		private int unixTime_;
		public static final int CLIENT_ID_FIELD_NUMBER = 3;
		private Object clientId_;
		public static final int TYPE_FIELD_NUMBER = 4;
		private UserFeedback.e_user_log_type type_;
		public static final int CATEGORY_FIELD_NUMBER = 5;
		private Object category_;
		public static final int CONTENT_FIELD_NUMBER = 6;
		private Object content_;
		public static final int WORKOUT_SESSION_FIELD_NUMBER = 7;
		private Object workoutSession_;
		public static final int LOCATION_FIELD_NUMBER = 8;
		private Gps.gps_location location_;
		@Override
		public boolean hasUserId() {
			return (this.bitField0_ & 0x00000001) == 0x00000001;
		}

		@Override
		public long getUserId() {
			return this.userId_;
		}

		@Override
		public boolean hasUnixTime() {
			return (this.bitField0_ & 0x00000002) == 0x00000002;
		}

		@Override
		public int getUnixTime() {
			return this.unixTime_;
		}

		@Override
		public boolean hasClientId() {
			return (this.bitField0_ & 0x00000004) == 0x00000004;
		}

		@Override
		public String getClientId() {
			final Object ref = this.clientId_;
			if (ref instanceof String) {
				return (String) ref;
			}
			final com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) ref;
			final String s = byteString.toStringUtf8();
			if (byteString.isValidUtf8()) {
				this.clientId_ = s;
			}
			return s;
		}

		@Override
		public com.google.protobuf.ByteString getClientIdBytes() {
			final Object ref = this.clientId_;
			if (ref instanceof String) {
				final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				this.clientId_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		@Override
		public boolean hasType() {
			return (this.bitField0_ & 0x00000008) == 0x00000008;
		}

		@Override
		public UserFeedback.e_user_log_type getType() {
			return this.type_;
		}

		@Override
		public boolean hasCategory() {
			return (this.bitField0_ & 0x00000010) == 0x00000010;
		}

		@Override
		public String getCategory() {
			final Object ref = this.category_;
			if (ref instanceof String) {
				return (String) ref;
			}
			final com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) ref;
			final String s = byteString.toStringUtf8();
			if (byteString.isValidUtf8()) {
				this.category_ = s;
			}
			return s;
		}

		@Override
		public com.google.protobuf.ByteString getCategoryBytes() {
			final Object ref = this.category_;
			if (ref instanceof String) {
				final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				this.category_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		@Override
		public boolean hasContent() {
			return (this.bitField0_ & 0x00000020) == 0x00000020;
		}

		@Override
		public String getContent() {
			final Object ref = this.content_;
			if (ref instanceof String) {
				return (String) ref;
			}
			final com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) ref;
			final String s = byteString.toStringUtf8();
			if (byteString.isValidUtf8()) {
				this.content_ = s;
			}
			return s;
		}

		@Override
		public com.google.protobuf.ByteString getContentBytes() {
			final Object ref = this.content_;
			if (ref instanceof String) {
				final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				this.content_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		@Override
		public boolean hasWorkoutSession() {
			return (this.bitField0_ & 0x00000040) == 0x00000040;
		}

		@Override
		public String getWorkoutSession() {
			final Object ref = this.workoutSession_;
			if (ref instanceof String) {
				return (String) ref;
			}
			final com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) ref;
			final String s = byteString.toStringUtf8();
			if (byteString.isValidUtf8()) {
				this.workoutSession_ = s;
			}
			return s;
		}

		@Override
		public com.google.protobuf.ByteString getWorkoutSessionBytes() {
			final Object ref = this.workoutSession_;
			if (ref instanceof String) {
				final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				this.workoutSession_ = b;
				return b;
			}
			return (com.google.protobuf.ByteString) ref;
		}

		@Override
		public boolean hasLocation() {
			return (this.bitField0_ & 0x00000080) == 0x00000080;
		}

		@Override
		public Gps.gps_location getLocation() {
			return this.location_;
		}

		@Override
		public Gps.gps_locationOrBuilder getLocationOrBuilder() {
			return this.location_;
		}

		private void initFields() {
			this.userId_ = 0L;
			this.unixTime_ = 0;
			this.clientId_ = "";
			this.type_ = UserFeedback.e_user_log_type.NOTES;
			this.category_ = "";
			this.content_ = "";
			this.workoutSession_ = "";
			this.location_ = Gps.gps_location.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}
			if (!this.hasUserId()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!this.hasUnixTime()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!this.hasClientId()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!this.hasType()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!this.hasCategory()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!this.hasContent()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (this.hasLocation() && !this.getLocation().isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
			this.getSerializedSize();
			if ((this.bitField0_ & 0x00000001) == 0x00000001) {
				output.writeInt64(1, this.userId_);
			}
			if ((this.bitField0_ & 0x00000002) == 0x00000002) {
				output.writeUInt32(2, this.unixTime_);
			}
			if ((this.bitField0_ & 0x00000004) == 0x00000004) {
				output.writeBytes(3, this.getClientIdBytes());
			}
			if ((this.bitField0_ & 0x00000008) == 0x00000008) {
				output.writeEnum(4, this.type_.getNumber());
			}
			if ((this.bitField0_ & 0x00000010) == 0x00000010) {
				output.writeBytes(5, this.getCategoryBytes());
			}
			if ((this.bitField0_ & 0x00000020) == 0x00000020) {
				output.writeBytes(6, this.getContentBytes());
			}
			if ((this.bitField0_ & 0x00000040) == 0x00000040) {
				output.writeBytes(7, this.getWorkoutSessionBytes());
			}
			if ((this.bitField0_ & 0x00000080) == 0x00000080) {
				output.writeMessage(8, this.location_);
			}
			this.getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x00000001) == 0x00000001) {
				size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, this.userId_);
			}
			if ((this.bitField0_ & 0x00000002) == 0x00000002) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, this.unixTime_);
			}
			if ((this.bitField0_ & 0x00000004) == 0x00000004) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, this.getClientIdBytes());
			}
			if ((this.bitField0_ & 0x00000008) == 0x00000008) {
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, this.type_.getNumber());
			}
			if ((this.bitField0_ & 0x00000010) == 0x00000010) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, this.getCategoryBytes());
			}
			if ((this.bitField0_ & 0x00000020) == 0x00000020) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, this.getContentBytes());
			}
			if ((this.bitField0_ & 0x00000040) == 0x00000040) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, this.getWorkoutSessionBytes());
			}
			if ((this.bitField0_ & 0x00000080) == 0x00000080) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, this.location_);
			}
			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static UserFeedback.user_log parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static UserFeedback.user_log parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static UserFeedback.user_log parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static UserFeedback.user_log parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static UserFeedback.user_log parseFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static UserFeedback.user_log parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static UserFeedback.user_log parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static UserFeedback.user_log parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static UserFeedback.user_log parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static UserFeedback.user_log parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static UserFeedback.user_log.Builder newBuilder() {
			return UserFeedback.user_log.Builder.create();
		}

		@Override
		public UserFeedback.user_log.Builder newBuilderForType() {
			return newBuilder();
		}

		public static UserFeedback.user_log.Builder newBuilder(UserFeedback.user_log prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public UserFeedback.user_log.Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected UserFeedback.user_log.Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
			final UserFeedback.user_log.Builder builder = new UserFeedback.user_log.Builder(parent);
			return builder;
		}

		public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<UserFeedback.user_log.Builder> implements UserFeedback.user_logOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return UserFeedback.internal_static_com_fenlero_user_log_descriptor;
			}

			@Override
			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return UserFeedback.internal_static_com_fenlero_user_log_fieldAccessorTable.ensureFieldAccessorsInitialized(UserFeedback.user_log.class, UserFeedback.user_log.Builder.class);
			}

			private Builder() {
				this.maybeForceBuilderInitialization();
			}

			private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
				super(parent);
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					this.getLocationFieldBuilder();
				}
			}

			private static UserFeedback.user_log.Builder create() {
				return new UserFeedback.user_log.Builder();
			}

			@Override
			public UserFeedback.user_log.Builder clear() {
				super.clear();
				this.userId_ = 0L;
				this.bitField0_ = (this.bitField0_ & ~0x00000001);
				this.unixTime_ = 0;
				this.bitField0_ = (this.bitField0_ & ~0x00000002);
				this.clientId_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000004);
				this.type_ = UserFeedback.e_user_log_type.NOTES;
				this.bitField0_ = (this.bitField0_ & ~0x00000008);
				this.category_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000010);
				this.content_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000020);
				this.workoutSession_ = "";
				this.bitField0_ = (this.bitField0_ & ~0x00000040);
				if (this.locationBuilder_ == null) {
					this.location_ = Gps.gps_location.getDefaultInstance();
				} else {
					this.locationBuilder_.clear();
				}
				this.bitField0_ = (this.bitField0_ & ~0x00000080);
				return this;
			}

			@Override
			public UserFeedback.user_log.Builder clone() {
				return UserFeedback.user_log.Builder.create().mergeFrom(this.buildPartial());
			}

			@Override
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return UserFeedback.internal_static_com_fenlero_user_log_descriptor;
			}

			@Override
			public UserFeedback.user_log getDefaultInstanceForType() {
				return UserFeedback.user_log.getDefaultInstance();
			}

			@Override
			public UserFeedback.user_log build() {
				final UserFeedback.user_log result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public UserFeedback.user_log buildPartial() {
				final UserFeedback.user_log result = new UserFeedback.user_log(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) == 0x00000001) {
					to_bitField0_ |= 0x00000001;
				}
				result.userId_ = this.userId_;
				if ((from_bitField0_ & 0x00000002) == 0x00000002) {
					to_bitField0_ |= 0x00000002;
				}
				result.unixTime_ = this.unixTime_;
				if ((from_bitField0_ & 0x00000004) == 0x00000004) {
					to_bitField0_ |= 0x00000004;
				}
				result.clientId_ = this.clientId_;
				if ((from_bitField0_ & 0x00000008) == 0x00000008) {
					to_bitField0_ |= 0x00000008;
				}
				result.type_ = this.type_;
				if ((from_bitField0_ & 0x00000010) == 0x00000010) {
					to_bitField0_ |= 0x00000010;
				}
				result.category_ = this.category_;
				if ((from_bitField0_ & 0x00000020) == 0x00000020) {
					to_bitField0_ |= 0x00000020;
				}
				result.content_ = this.content_;
				if ((from_bitField0_ & 0x00000040) == 0x00000040) {
					to_bitField0_ |= 0x00000040;
				}
				result.workoutSession_ = this.workoutSession_;
				if ((from_bitField0_ & 0x00000080) == 0x00000080) {
					to_bitField0_ |= 0x00000080;
				}
				if (this.locationBuilder_ == null) {
					result.location_ = this.location_;
				} else {
					result.location_ = this.locationBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				this.onBuilt();
				return result;
			}

			@Override
			public UserFeedback.user_log.Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof UserFeedback.user_log) {
					return this.mergeFrom((UserFeedback.user_log) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public UserFeedback.user_log.Builder mergeFrom(UserFeedback.user_log other) {
				if (other == UserFeedback.user_log.getDefaultInstance()) {
					return this;
				}
				if (other.hasUserId()) {
					this.setUserId(other.getUserId());
				}
				if (other.hasUnixTime()) {
					this.setUnixTime(other.getUnixTime());
				}
				if (other.hasClientId()) {
					this.bitField0_ |= 0x00000004;
					this.clientId_ = other.clientId_;
					this.onChanged();
				}
				if (other.hasType()) {
					this.setType(other.getType());
				}
				if (other.hasCategory()) {
					this.bitField0_ |= 0x00000010;
					this.category_ = other.category_;
					this.onChanged();
				}
				if (other.hasContent()) {
					this.bitField0_ |= 0x00000020;
					this.content_ = other.content_;
					this.onChanged();
				}
				if (other.hasWorkoutSession()) {
					this.bitField0_ |= 0x00000040;
					this.workoutSession_ = other.workoutSession_;
					this.onChanged();
				}
				if (other.hasLocation()) {
					this.mergeLocation(other.getLocation());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized() {
				if (!this.hasUserId()) {
					return false;
				}
				if (!this.hasUnixTime()) {
					return false;
				}
				if (!this.hasClientId()) {
					return false;
				}
				if (!this.hasType()) {
					return false;
				}
				if (!this.hasCategory()) {
					return false;
				}
				if (!this.hasContent()) {
					return false;
				}
				if (this.hasLocation() && !this.getLocation().isInitialized()) {
					return false;
				}
				return true;
			}

			@Override
			public UserFeedback.user_log.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
				UserFeedback.user_log parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (UserFeedback.user_log) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;
			private long userId_;
			@Override
			public boolean hasUserId() {
				return (this.bitField0_ & 0x00000001) == 0x00000001;
			}

			@Override
			public long getUserId() {
				return this.userId_;
			}

			public UserFeedback.user_log.Builder setUserId(long value) {
				this.bitField0_ |= 0x00000001;
				this.userId_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearUserId() {
				this.bitField0_ = (this.bitField0_ & ~0x00000001);
				this.userId_ = 0L;
				this.onChanged();
				return this;
			}

			private int unixTime_;
			@Override
			public boolean hasUnixTime() {
				return (this.bitField0_ & 0x00000002) == 0x00000002;
			}

			@Override
			public int getUnixTime() {
				return this.unixTime_;
			}

			public UserFeedback.user_log.Builder setUnixTime(int value) {
				this.bitField0_ |= 0x00000002;
				this.unixTime_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearUnixTime() {
				this.bitField0_ = (this.bitField0_ & ~0x00000002);
				this.unixTime_ = 0;
				this.onChanged();
				return this;
			}

			private Object clientId_ = "";
			@Override
			public boolean hasClientId() {
				return (this.bitField0_ & 0x00000004) == 0x00000004;
			}

			@Override
			public String getClientId() {
				Object ref = this.clientId_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					this.clientId_ = s;
					return s;
				}
				return (String) ref;
			}

			@Override
			public com.google.protobuf.ByteString getClientIdBytes() {
				Object ref = this.clientId_;
				if (ref instanceof String) {
					final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					this.clientId_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			public UserFeedback.user_log.Builder setClientId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000004;
				this.clientId_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearClientId() {
				this.bitField0_ = (this.bitField0_ & ~0x00000004);
				this.clientId_ = UserFeedback.user_log.getDefaultInstance().getClientId();
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder setClientIdBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000004;
				this.clientId_ = value;
				this.onChanged();
				return this;
			}

			private UserFeedback.e_user_log_type type_ = UserFeedback.e_user_log_type.NOTES;
			@Override
			public boolean hasType() {
				return (this.bitField0_ & 0x00000008) == 0x00000008;
			}

			@Override
			public UserFeedback.e_user_log_type getType() {
				return this.type_;
			}

			public UserFeedback.user_log.Builder setType(UserFeedback.e_user_log_type value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000008;
				this.type_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearType() {
				this.bitField0_ = (this.bitField0_ & ~0x00000008);
				this.type_ = UserFeedback.e_user_log_type.NOTES;
				this.onChanged();
				return this;
			}

			private Object category_ = "";
			@Override
			public boolean hasCategory() {
				return (this.bitField0_ & 0x00000010) == 0x00000010;
			}

			@Override
			public String getCategory() {
				Object ref = this.category_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					this.category_ = s;
					return s;
				}
				return (String) ref;
			}

			@Override
			public com.google.protobuf.ByteString getCategoryBytes() {
				Object ref = this.category_;
				if (ref instanceof String) {
					final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					this.category_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			public UserFeedback.user_log.Builder setCategory(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000010;
				this.category_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearCategory() {
				this.bitField0_ = (this.bitField0_ & ~0x00000010);
				this.category_ = UserFeedback.user_log.getDefaultInstance().getCategory();
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder setCategoryBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000010;
				this.category_ = value;
				this.onChanged();
				return this;
			}

			private Object content_ = "";
			@Override
			public boolean hasContent() {
				return (this.bitField0_ & 0x00000020) == 0x00000020;
			}

			@Override
			public String getContent() {
				Object ref = this.content_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					this.content_ = s;
					return s;
				}
				return (String) ref;
			}

			@Override
			public com.google.protobuf.ByteString getContentBytes() {
				Object ref = this.content_;
				if (ref instanceof String) {
					final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					this.content_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			public UserFeedback.user_log.Builder setContent(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000020;
				this.content_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearContent() {
				this.bitField0_ = (this.bitField0_ & ~0x00000020);
				this.content_ = UserFeedback.user_log.getDefaultInstance().getContent();
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder setContentBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000020;
				this.content_ = value;
				this.onChanged();
				return this;
			}

			private Object workoutSession_ = "";
			@Override
			public boolean hasWorkoutSession() {
				return (this.bitField0_ & 0x00000040) == 0x00000040;
			}

			@Override
			public String getWorkoutSession() {
				Object ref = this.workoutSession_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					this.workoutSession_ = s;
					return s;
				}
				return (String) ref;
			}

			@Override
			public com.google.protobuf.ByteString getWorkoutSessionBytes() {
				Object ref = this.workoutSession_;
				if (ref instanceof String) {
					final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					this.workoutSession_ = b;
					return b;
				}
				return (com.google.protobuf.ByteString) ref;
			}

			public UserFeedback.user_log.Builder setWorkoutSession(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000040;
				this.workoutSession_ = value;
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder clearWorkoutSession() {
				this.bitField0_ = (this.bitField0_ & ~0x00000040);
				this.workoutSession_ = UserFeedback.user_log.getDefaultInstance().getWorkoutSession();
				this.onChanged();
				return this;
			}

			public UserFeedback.user_log.Builder setWorkoutSessionBytes(com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 0x00000040;
				this.workoutSession_ = value;
				this.onChanged();
				return this;
			}

			private Gps.gps_location location_ = Gps.gps_location.getDefaultInstance();
			private com.google.protobuf.SingleFieldBuilderV3<Gps.gps_location,Gps.gps_location.Builder,Gps.gps_locationOrBuilder> locationBuilder_;
			@Override
			public boolean hasLocation() {
				return (this.bitField0_ & 0x00000080) == 0x00000080;
			}

			@Override
			public Gps.gps_location getLocation() {
				if (this.locationBuilder_ == null) {
					return this.location_;
				}
				return this.locationBuilder_.getMessage();
			}

			public UserFeedback.user_log.Builder setLocation(Gps.gps_location value) {
				if (this.locationBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.location_ = value;
					this.onChanged();
				} else {
					this.locationBuilder_.setMessage(value);
				}
				this.bitField0_ |= 0x00000080;
				return this;
			}

			public UserFeedback.user_log.Builder setLocation(Gps.gps_location.Builder builderForValue) {
				if (this.locationBuilder_ == null) {
					this.location_ = builderForValue.build();
					this.onChanged();
				} else {
					this.locationBuilder_.setMessage(builderForValue.build());
				}
				this.bitField0_ |= 0x00000080;
				return this;
			}

			public UserFeedback.user_log.Builder mergeLocation(Gps.gps_location value) {
				if (this.locationBuilder_ == null) {
					if (((this.bitField0_ & 0x00000080) == 0x00000080) && this.location_ != Gps.gps_location.getDefaultInstance()) {
						this.location_ = Gps.gps_location.newBuilder(this.location_).mergeFrom(value).buildPartial();
					} else {
						this.location_ = value;
					}
					this.onChanged();
				} else {
					this.locationBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 0x00000080;
				return this;
			}

			public UserFeedback.user_log.Builder clearLocation() {
				if (this.locationBuilder_ == null) {
					this.location_ = Gps.gps_location.getDefaultInstance();
					this.onChanged();
				} else {
					this.locationBuilder_.clear();
				}
				this.bitField0_ = (this.bitField0_ & ~0x00000080);
				return this;
			}

			public Gps.gps_location.Builder getLocationBuilder() {
				this.bitField0_ |= 0x00000080;
				this.onChanged();
				return this.getLocationFieldBuilder().getBuilder();
			}

			@Override
			public Gps.gps_locationOrBuilder getLocationOrBuilder() {
				if (this.locationBuilder_ != null) {
					return this.locationBuilder_.getMessageOrBuilder();
				}
				return this.location_;
			}

			private com.google.protobuf.SingleFieldBuilderV3<Gps.gps_location,Gps.gps_location.Builder,Gps.gps_locationOrBuilder> getLocationFieldBuilder() {
				if (this.locationBuilder_ == null) {
					this.locationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<Gps.gps_location,Gps.gps_location.Builder,Gps.gps_locationOrBuilder>(this.location_, this.getParentForChildren(), this.isClean());
					this.location_ = null;
				}
				return this.locationBuilder_;
			}
		}

		public static com.google.protobuf.Parser<user_log> PARSER = new com.google.protobuf.AbstractParser<UserFeedback.user_log>() {
			@Override
			public UserFeedback.user_log parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
				return new UserFeedback.user_log(input, extensionRegistry);
			}
		};
		@Override
		public com.google.protobuf.Parser<user_log> getParserForType() {
			return PARSER;
		}

		static {
			defaultInstance.initFields();
		}

		private final com.google.protobuf.UnknownFieldSet unknownFields;
		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}
		private user_log(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
			this.initFields();
			final com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							break;
						}
						default: {
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 8: {
							this.bitField0_ |= 0x00000001;
							this.userId_ = input.readInt64();
							break;
						}
						case 16: {
							this.bitField0_ |= 0x00000002;
							this.unixTime_ = input.readUInt32();
							break;
						}
						case 26: {
							this.bitField0_ |= 0x00000004;
							this.clientId_ = input.readBytes();
							break;
						}
						case 32: {
							final int rawValue = input.readEnum();
							final UserFeedback.e_user_log_type value = UserFeedback.e_user_log_type.valueOf(rawValue);
							if (value == null) {
								unknownFields.mergeVarintField(4, rawValue);
							} else {
								this.bitField0_ |= 0x00000008;
								this.type_ = value;
							}
							break;
						}
						case 42: {
							this.bitField0_ |= 0x00000010;
							this.category_ = input.readBytes();
							break;
						}
						case 50: {
							this.bitField0_ |= 0x00000020;
							this.content_ = input.readBytes();
							break;
						}
						case 58: {
							this.bitField0_ |= 0x00000040;
							this.workoutSession_ = input.readBytes();
							break;
						}
						case 66: {
							Gps.gps_location.Builder subBuilder = null;
							if ((this.bitField0_ & 0x00000080) == 0x00000080) {
								subBuilder = this.location_.toBuilder();
							}
							this.location_ = input.readMessage(Gps.gps_location.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.location_);
								this.location_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 0x00000080;
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e2) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return UserFeedback.internal_static_com_fenlero_user_log_descriptor;
		}

		@Override
		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return UserFeedback.internal_static_com_fenlero_user_log_fieldAccessorTable.ensureFieldAccessorsInitialized(UserFeedback.user_log.class, UserFeedback.user_log.Builder.class);
		}

		public static UserFeedback.user_log getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public UserFeedback.user_log getDefaultInstanceForType() {
			return defaultInstance;
		}
	}

	public enum e_user_log_type implements com.google.protobuf.ProtocolMessageEnum {
		NOTES(0, 1),
		FEEDBACK(1, 2);

		public static final int NOTES_VALUE = 1;
		public static final int FEEDBACK_VALUE = 2;
		@Override
		public final int getNumber() {
			return this.value;
		}

		public static UserFeedback.e_user_log_type valueOf(int value) {
			switch (value) {
				case 1: {
					return UserFeedback.e_user_log_type.NOTES;
				}
				case 2: {
					return UserFeedback.e_user_log_type.FEEDBACK;
				}
				default: {
					return null;
				}
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<UserFeedback.e_user_log_type> internalGetValueMap() {
			return UserFeedback.e_user_log_type.internalValueMap;
		}

		private static com.google.protobuf.Internal.EnumLiteMap<UserFeedback.e_user_log_type> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<e_user_log_type>() {
			@Override
			public UserFeedback.e_user_log_type findValueByNumber(int number) {
				return UserFeedback.e_user_log_type.valueOf(number);
			}
		};
		@Override
		public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
			return this.getDescriptor().getValues().get(this.index);
		}

		@Override
		public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}

		public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
			return UserFeedback.getDescriptor().getEnumTypes().get(0);
		}

		private static final UserFeedback.e_user_log_type[] VALUES = values();
		public static UserFeedback.e_user_log_type valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
			if (desc.getType() != UserFeedback.e_user_log_type.getDescriptor()) {
				throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
			}
			return UserFeedback.e_user_log_type.VALUES[desc.getIndex()];
		}

		private final int index;
		private final int value;
		private e_user_log_type(int index, int value) {
			this.index = index;
			this.value = value;
		}

	}

	private static com.google.protobuf.Descriptors.Descriptor internal_static_com_fenlero_user_log_descriptor;

	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_fenlero_user_log_fieldAccessorTable;

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		final String[] descriptorData = {"\n\u0013user_feedback.proto\u0012\u000bcom.fenlero\u001a\tgps.proto\u001a\fcommon.proto\"\u00d6\u0001\n\buser_log\u0012\u000f\n\u0007user_id\u0018\u0001 \u0002(\u0003\u0012\u0011\n\tunix_time\u0018\u0002 \u0002(\r\u0012\u0011\n\tclient_id\u0018\u0003 \u0002(\t\u0012*\n\u0004type\u0018\u0004 \u0002(\u000e2\u001c.com.fenlero.e_user_log_type\u0012\u0010\n\bcategory\u0018\u0005 \u0002(\t\u0012\u000f\n\u0007content\u0018\u0006 \u0002(\t\u0012\u0017\n\u000fworkout_session\u0018\u0007 \u0001(\t\u0012+\n\blocation\u0018\b \u0001(\u000b2\u0019.com.fenlero.gps_location**\n\u000fe_user_log_type\u0012\t\n\u0005NOTES\u0010\u0001\u0012\f\n\bFEEDBACK\u0010\u0002"};
		final com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				UserFeedback.internal_static_com_fenlero_user_log_descriptor = UserFeedback.getDescriptor().getMessageTypes().get(0);
				UserFeedback.internal_static_com_fenlero_user_log_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(UserFeedback.internal_static_com_fenlero_user_log_descriptor, new String[] { "UserId", "UnixTime", "ClientId", "Type", "Category", "Content", "WorkoutSession", "Location" });
				return null;
			}
		};
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] { Gps.getDescriptor(), Common.getDescriptor() }, assigner);
	}
}
