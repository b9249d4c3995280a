package cc.moov.sharedlib.onboarding;

import com.google.gson.annotations.SerializedName;

/**
 * Gson models for the profile API replies. The keys are the ones UserProfile sends; height is in
 * mm, weight in g, birthday in seconds since the epoch, and units use the server's numbering
 * (0 = metric, 1 = imperial).
 */
public class UserProfileGsonResponse {
    public class FetchProfileResponse {
        /**
         * Fields missing from the reply keep Java defaults: 0, 0.0 or null.
         */
        private UserGsonResponse.UserError error;
        private String name;
        private int gender;
        /**
         * Millimetres, e.g. 1750 for 1.75 m.
         */
        private float height;
        /**
         * Grams, e.g. 70000 for 70 kg.
         */
        private float weight;
        /**
         * Seconds, not milliseconds: multiply by 1000 for a Java Date.
         */
        private long birthday;
        private int unit;
        @SerializedName("height_unit")
        private int heightUnit;
        @SerializedName("weight_unit")
        private int weightUnit;
        private String location;

        public UserGsonResponse.UserError getError() {
            return error;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public float getHeight() {
            return height;
        }

        public float getWeight() {
            return weight;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getUnit() {
            return unit;
        }

        public int getHeightUnit() {
            return heightUnit;
        }

        public int getWeightUnit() {
            return weightUnit;
        }

        public String getLocation() {
            return location;
        }
    }
}
