/*
 * Gson targets for the account API's JSON replies. Each response class holds an optional error
 * object, which UserApiHelper treats as failure whenever it is present, plus payload fields such
 * as user_info or access_token mapped with @SerializedName. The classes have private fields and
 * getters only, and Gson fills them from the reply rather than through constructors, so fields
 * missing from the JSON stay null, or 0 for numbers.
 */
package cc.moov.sharedlib.onboarding;

import com.google.gson.annotations.SerializedName;

public class UserGsonResponse {
    /**
     * code reads 0 when the JSON error has no code, which signUp and emailIsAvailable count as
     * success.
     */
    public class UserError {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public class UserInfo {
        private String id;
        private String email;

        public String getEmail() {return email;}

        public String getId() {return id;}
    }

    public class EmailAvailableResponse {
        private UserError error;

        public UserError getError() {
            return error;
        }
    }

    public class SignUpResponse {
        private UserError error;

        public UserError getError() {
            return error;
        }

        /**
         * SignUpResponse declares its own UserError with the same fields, so its getError returns
         * this nested type, not the outer one.
         */
        public class UserError {
            private int code;
            private String message;

            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public class LoginResponse {
        private UserError error;
        @SerializedName("user_info")
        private UserInfo userInfo;
        private String reason;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public UserError getError() {
            return error;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Gives "null" when userInfo is absent, otherwise the id and email joined by a colon.
         */
        @Override
        public String toString() {
            // userInfo is null on error replies.
            if (userInfo == null) {
                return "null";
            }
            return userInfo.id + ":" + userInfo.email;
        }
    }

    public class FBLoginResponse {
        private UserError error;
        @SerializedName("user_info")
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public UserError getError() {
            return error;
        }
    }

    public class AccessTokenResponse {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("api_access_signature_set")
        private ApiAccessSignatureSet apiAccessSignatureSet;
        private UserError error;

        public ApiAccessSignatureSet getApiAccessSignatureSet() {
            return apiAccessSignatureSet;
        }

        public cc.moov.sharedlib.onboarding.UserGsonResponse.UserError getError() {
            return error;
        }

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * UserApiHelper reads only parameters from this object; its own error field is not checked
         * there.
         */
        public class ApiAccessSignatureSet {
            private Parameters parameters;
            private UserError error;

            public Parameters getParameters() {
                return parameters;
            }

            public UserError getError() {
                return error;
            }

            public class Parameters {
                @SerializedName("user_id")
                private String userId;
                /**
                 * expireTick stays 0 when the reply has no expire_tick, and that 0 is passed to
                 * callers as the expiry.
                 */
                @SerializedName("expire_tick")
                private long expireTick;

                public String getUserId() {
                    return userId;
                }

                public long getExpireTick() {
                    return expireTick;
                }
            }
        }
    }
}
