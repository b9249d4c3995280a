/*
 * Abstract ActiveAndroid table model for a workout session, with columns for identity, timing,
 * location, summary, sync status and an EnvInfo stored as JSON. The static helpers take a subclass
 * Class, so each query runs against that subclass's table. Server sync goes through ServerData:
 * fillFromServerData copies a server record into the columns, and toServerData builds one back,
 * both using snake_case JSON from newGson. destroy deletes softly by setting status 2 and upload
 * status 0, and the list queries filter on these status and upload_status codes.
 */
package cc.moov.sharedlib.models;

import android.util.Log;

import cc.moov.sharedlib.onboarding.User;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public abstract class WorkoutModel extends Model {

    // The column is unique, so getBySessionId can match at most one row.
    @Column(index = true, name = "session_id", unique = true)
    protected String sessionId;

    // Rows are scoped per user; every list helper that takes a userId filters on this column.
    @Column(index = true, name = "user_id", notNull = true)
    protected long userId;

    @Column(name = "title")
    protected String title;

    @Column(name = "workoutType", notNull = true)
    protected int workoutType;

    @Column(name = "program")
    protected int program;

    @Column(name = "calories")
    protected float calories;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }

    public int getProgram() {
        return program;
    }

    public void setProgram(int program) {
        this.program = program;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    @Column(name = "location_text")
    protected String locationText;

    @Column(name = "location_long")
    protected float locationLong;

    @Column(name = "location_lat")
    protected float locationLat;

    public String getLocationText() {
        return locationText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public float getLocationLong() {
        return locationLong;
    }

    public void setLocationLong(float locationLong) {
        this.locationLong = locationLong;
    }

    public float getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(float locationLat) {
        this.locationLat = locationLat;
    }

    // Indexed; every list query that takes a userId sorts on this column, newest first.
    @Column(index = true, name = "start_time", notNull = true)
    protected long startTime;

    @Column(name = "end_time")
    protected long endTime;

    @Column(name = "duration")
    protected long duration;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Column(name = "magnitude")
    protected float magnitude;

    @Column(name = "summary")
    protected String summary;

    @Column(name = "highlight_type")
    protected int highlightType;

    @Column(name = "highlight_text")
    protected String highlightText;

    public float getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getHighlightType() {
        return highlightType;
    }

    public void setHighlightType(int highlightType) {
        this.highlightType = highlightType;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    // Status codes used in this class: destroy sets 2, listByUserId keeps only values below 2, and
    // listDataFileNotDownloadedByUserId selects 4.
    @Column(index = true, name = "status", notNull = true)
    protected int status;

    // listNotUploadedByUserId matches 0 or 2, and listDataFileNotUploadedByUserId matches 0 or 1.
    // destroy resets this to 0, so a destroyed row appears in both lists.
    @Column(index = true, name="upload_status", notNull = true)
    protected int uploadStatus;

    @Column(name="created_at", notNull = true)
    protected long createdAt;

    @Column(name="updated_at")
    protected long updatedAt;

    // Filled from the server record's updatedAt. workoutWithLargestServerUpdatedTimeByUserId reads
    // the highest value, and clearServerUpdatedAt sets it to 0 on every row.
    @Column(index = true, name="server_updated_at")
    protected long serverUpdatedAt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getServerUpdatedAt() {
        return serverUpdatedAt;
    }

    public void setServerUpdatedAt(long serverUpdatedAt) {
        this.serverUpdatedAt = serverUpdatedAt;
    }

    // EnvInfoSerializer in this package converts this type to and from a JSON string.
    @Column(name = "env_info")
    protected EnvInfo workoutEnvInfo;

    public EnvInfo getWorkoutEnvInfo() {
        return workoutEnvInfo;
    }

    public void setWorkoutEnvInfo(EnvInfo workoutEnvInfo) {
        this.workoutEnvInfo = workoutEnvInfo;
    }

    // Overwrites each synced column from the server record, but keeps the current location when
    // the record has none. status, uploadStatus, createdAt and updatedAt are left untouched, and
    // serverUpdatedAt changes only when the flag is set. envInfo is parsed with EnvInfo's own
    // Gson, and a null envInfo string makes Gson return null, which clears workoutEnvInfo.
    public void fillFromServerData(ServerData data, boolean needToUpdateServerUpdatedAt) {
        this.sessionId = data.sessionId;
        this.userId = data.userId;
        this.title = data.workoutTitle;
        this.workoutType = data.workoutType;
        this.program = data.program;
        this.calories = data.calories;
        this.locationText = data.locationText;
        if (data.location != null) {
            this.locationLat = data.location.latitude;
            this.locationLong = data.location.longitude;
        }
        this.startTime = data.startTime;
        this.endTime = data.endTime;
        this.duration = data.duration;
        this.magnitude = data.magnitude;
        this.summary = data.summary;
        this.highlightType = data.highlightType;
        this.highlightText = data.highlightText;

        // When the flag is false, the stored serverUpdatedAt is kept as it is.
        if (needToUpdateServerUpdatedAt)
            this.serverUpdatedAt = data.updatedAt;

        this.workoutEnvInfo = EnvInfo.fromJson(data.envInfo);

        // The server's deletion flag is only held on this instance; it is not a column.
        this.serverIsDeleted = data.isDeleted;
    }

    public void fillFromServerJson(String json, boolean needToUpdateServerUpdatedAt) {
        fillFromServerData(ServerData.fromJson(json), needToUpdateServerUpdatedAt);
    }

    // Reverse of fillFromServerData. It always sends a location object, even when both coordinates
    // are 0, and puts serverUpdatedAt into updatedAt. createdAt, programSpecificData and isDeleted
    // keep their default values, and envInfo stays null when no EnvInfo is set.
    public ServerData toServerData() {
        ServerData data = new ServerData();
        data.sessionId = this.sessionId;
        data.userId = this.userId;
        data.workoutTitle = this.title;
        data.workoutType = this.workoutType;
        data.program = this.program;
        data.calories = this.calories;
        data.locationText = this.locationText;
        data.location = new Location();
        data.location.latitude = this.locationLat;
        data.location.longitude = this.locationLong;
        data.startTime = this.startTime;
        data.endTime = this.endTime;
        data.duration = this.duration;
        data.magnitude = this.magnitude;
        data.summary = this.summary;
        data.highlightType = this.highlightType;
        data.highlightText = this.highlightText;
        data.updatedAt = this.serverUpdatedAt;

        if (workoutEnvInfo != null)
            data.envInfo = this.workoutEnvInfo.toJson();

        return  data;
    }

    protected void dumpServerData(ServerData data) {
        Log.i("WorkoutModel", " === START DUMP ===");
        Log.i("WorkoutModel", data.toString());
        Log.i("WorkoutModel", " === END DUMP ===");
    }


    // Matches the server's JSON shape under the snake_case policy, so workoutTitle maps to
    // workout_title and isDeleted to is_deleted. envInfo is itself a JSON document carried as a
    // string value, as toServerData fills it.
    public static class ServerData {
        public String sessionId;
        public long userId;
        public String workoutTitle;
        public int workoutType;
        public int program;
        public float calories;
        public String locationText;
        public Location location;
        public long startTime;
        public long endTime;
        public long duration;
        public float magnitude;
        public String summary;
        public int highlightType;
        public String highlightText;
        public long createdAt;
        public long updatedAt;
        public String envInfo;
        public String programSpecificData;
        public boolean isDeleted;

        @Override
        public String toString() {
            return "ServerData{" +
                    "\n  sessionId          = '" + sessionId + '\'' +
                    "\n  userId             = " + userId +
                    "\n  workoutTitle       = '" + workoutTitle + '\'' +
                    "\n  workoutType        = " + workoutType +
                    "\n  program            = " + program +
                    "\n  calories           = " + calories +
                    "\n  locationText       = '" + locationText + '\'' +
                    "\n  location           = " + location +
                    "\n  startTime          = " + startTime +
                    "\n  endTime            = " + endTime +
                    "\n  duration           = " + duration +
                    "\n  magnitude          = " + magnitude +
                    "\n  summary            = '" + summary + '\'' +
                    "\n  highlightType      = '" + highlightType + '\'' +
                    "\n  highlightText      = '" + highlightText + '\'' +
                    "\n  createdAt          = " + createdAt +
                    "\n  updatedAt          = " + updatedAt +
                    "\n  envInfo            = '" + envInfo + '\'' +
                    "\n  programSpecificData= '" + programSpecificData + '\'' +
                    "\n  isDeleted          = " + isDeleted +
                    "\n}";
        }

        public static ServerData fromJson(String json) {
            return newGson().fromJson(json, ServerData.class);
        }

        public String toJson() {
            return newGson().toJson(this);
        }
    }

    // The fields are package-private, but Gson still reads and writes them by reflection under the
    // keys latitude and longitude. Without its own toString, this object prints its default
    // identity inside ServerData.toString.
    protected static class Location {
        float latitude;
        float longitude;
    }

    public static <T extends WorkoutModel> void clearServerUpdatedAt(Class<T> type) {
        // The raw SQL fragment applies to every row of the given table, with no filter by user.
        new Update(type).set("server_updated_at = 0").execute();
    }

    // Used by ServerData. Unlike EnvInfo's Gson, it registers no boolean adapter, so is_deleted is
    // read with Gson's default boolean handling.
    public static Gson newGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    public static long getCurrentUserId() {
        // Returns 0 when no user is logged in, so list then queries user_id = 0.
        return   User.getCurrentUser() != null ? Long.valueOf(User.getCurrentUser().getUserId()) : 0;
    }

    public static <T extends WorkoutModel> T getBySessionId(String sessionId, Class<T> type) {
        // executeSingle gives the first matching row, or null when the session id is not stored.
        return new Select().from(type).where("session_id = ?", sessionId).executeSingle();
    }

    // default behavior to ignore deleted ones
    public static <T extends WorkoutModel> List<T> listByUserId(long userId, Class<T> type) {
        // status < 2 hides rows marked 2 by destroy, and also any status of 2 or higher, such as
        // the 4 that listDataFileNotDownloadedByUserId selects.
        return new Select().from(type)
                .where("user_id = ? and status < 2", userId)
                .orderBy("start_time DESC")
                .execute();
    }

    public static <T extends WorkoutModel> List<T> listAll(Class<T> type) {
        return new Select().from(type).execute();
    }

    public static <T extends WorkoutModel> List<T> listNotUploadedByUserId(long userId, Class<T> type) {
        return new Select().from(type)
                .where("user_id = ? AND (upload_status = 0 OR upload_status = 2)", userId)
                .orderBy("start_time DESC")
                .execute();
    }

    public static <T extends WorkoutModel> List<T> listDataFileNotDownloadedByUserId(long userId, Class<T> type) {
        return new Select().from(type)
                .where("user_id = ? AND status = 4", userId)
                .orderBy("start_time DESC")
                .execute();
    }

    public static <T extends WorkoutModel> List<T> listDataFileNotUploadedByUserId(long userId, Class<T> type) {
        // This overlaps listNotUploadedByUserId on upload_status 0; only 1 belongs to this list
        // alone.
        return new Select().from(type)
                .where("user_id = ? AND (upload_status = 1 OR upload_status = 0)", userId)
                .orderBy("start_time DESC")
                .execute();

    }

    public static <T extends WorkoutModel> List<T> list(Class<T> type) {
        // Returns the current user's rows with status below 2, newest first.
        return listByUserId(getCurrentUserId(), type);
    }

    public static <T extends WorkoutModel> T workoutWithLargestServerUpdatedTimeByUserId(long userId, Class<T> type) {
        // Sorting descending and taking one row yields the highest server_updated_at for this
        // user, or null when the user has no rows.
        return new Select().from(type)
                .where("user_id = ?", userId)
                .orderBy("server_updated_at DESC")
                .executeSingle();
    }

    // Soft delete: the row stays in the table with status 2, so listByUserId hides it, and
    // upload_status 0 puts it back in the not-uploaded queries. save writes both changes at once.
    public void destroy() {
        this.status = 2;
        this.uploadStatus = 0;
        save();
    }

    // Removes the row from the database entirely, so no status is left for the upload queries to
    // find.
    public void realDestroy() {
        delete();
    }

    public void dump() {
        Log.i("WorkoutModel", "dumped, value = " + toString());
    }

    protected void saveForNativeCodeToCall() {
        save();
    }

    // It has no @Column, so ActiveAndroid does not persist it; it only holds the value last set by
    // fillFromServerData, and this class gives it no getter.
    protected boolean serverIsDeleted;

}
