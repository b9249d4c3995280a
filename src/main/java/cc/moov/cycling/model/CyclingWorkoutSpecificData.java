/*
 * Holds the rider's height and weight recorded with a workout and converts itself to and from JSON
 * with Gson, using snake_case field names.
 */
package cc.moov.cycling.model;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CyclingWorkoutSpecificData {
    private float userHeight;
    private float userWeight;

    public float getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(float userHeight) {
        this.userHeight = userHeight;
    }

    public float getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(float userWeight) {
        this.userWeight = userWeight;
    }

    public String toJson() {
        return this == null ? null : newGson().toJson(this);
    }

    public static CyclingWorkoutSpecificData fromJson(String json) {
        // Keys missing from the JSON leave the matching float at 0, and a null string returns
        // null.
        return newGson().fromJson(json, CyclingWorkoutSpecificData.class);
    }

    /**
     * A fresh Gson is built on each call; the naming policy maps userHeight to user_height and
     * userWeight to user_weight.
     */
    private static Gson newGson() {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    @Override
    public String toString() {
        return
            "CyclingWorkoutSpecificData{" +
                "userHeight=" + userHeight +
                ", userWeight=" + userWeight +
            "}";
    }

    public void dump()
    {
        Log.i("WorkoutModel", this.toString());
    }
}
