/*
 * Holds a user's profile (identity, body measurements, birthday, units, location and avatar) and
 * keeps it in step with local storage and the server. Setters raise a dirty flag only on a real
 * change. saveToPreference then compares the profile with the copy stored in the account data,
 * merges the changed fields into a per-user pending diff in shared preferences, and rewrites the
 * stored copy. syncChangesToServer later uploads that pending diff and, if a marker file exists,
 * the avatar. The avatar JPEG, its eTag and that marker sit in an app-private directory and are
 * keyed by user id.
 */
package cc.moov.sharedlib.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cc.moov.OutputGlobals;
import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.common.ApplicationContextReference;
import cc.moov.sharedlib.common.FileDownloader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

public class UserProfile implements Serializable {

    /**
     * Declared but not used by the logging in this class, which passes literal tags.
     */
    private static final String TAG = UserProfile.class.getSimpleName();

    /**
     * Key under which the exposed fields are stored as JSON in the account data through User.
     */
    private static final String ACCOUNT_PROFILE_DATA_KEY = "userProfile";
    private static final String SHARED_PREFERENCES_KEY = "UserProfileSharedPreferences";
    private static final String USER_PROFILE_KEY = "User profile";

    @Expose @SerializedName("userId") private String mUserId;
    private String mSessionId;
    private String mAccessToken; // use getAccessToken() to get token, do not use this directly
    private String mEmail;

    @Expose @SerializedName("name") private String mName;
    @Expose @SerializedName("gender") private int mGender; // see GENDER_* constants below
    @Expose @SerializedName("height") private float mHeight;
    @Expose @SerializedName("heightUnit") private int mHeightUnit = UNIT_TYPE_NOT_SET; // see UNIT_TYPE_* constants below
    @Expose @SerializedName("weight") private float mWeight;
    @Expose @SerializedName("weightUnit") private int mWeightUnit = UNIT_TYPE_NOT_SET; // see UNIT_TYPE_* constants below
    @Expose @SerializedName("birthday") private Date mBirthday;
    /**
     * Transient, so Java serialization skips the bitmap. It is kept on disk by storeAvatar and
     * read back by readAvatarFromFile.
     */
    private transient Bitmap mAvatar; // profile picture
    @Expose @SerializedName("unit") private int mUnit; // see UNIT_TYPE_* constants below; only sent to server
    @Expose @SerializedName("location") private String mLocation; // such as "Mountain View, CA"

    /**
     * Set by any setter that changes a value. It decides whether saveToPreference records a diff
     * before it rewrites the stored profile.
     */
    private boolean mIsDirty = false;
    /**
     * Set only by setAvatar. It causes the JPEG and the upload marker file to be written on the
     * next save.
     */
    private boolean mImageIsDirty = false;

    public static final int GENDER_UNSPECIFIED = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public static final int UNIT_TYPE_IMPERIAL = 0;
    public static final int UNIT_TYPE_METRIC   = 1;
    public static final int UNIT_TYPE_NOT_SET  = 2;

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        // The stored diff and the avatar related files are keyed by user id.
        mUserId = userId;
    }

    public String getAccessToken() {
        // Prefers the token set on this object, then the current user's token, and returns null if
        // neither exists.
        return mAccessToken != null? mAccessToken :
                User.getCurrentUser() != null ? User.getCurrentUser().getAccessToken() : null;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        // A null current name counts as changed, so setting null onto null still marks the profile
        // dirty.
        if (mName == null || !mName.equals(name)) {
            mIsDirty = true;
            mName = name;
        }
    }

    public int getGender() {
        return mGender;
    }

    public void setGender(int gender) {
        // Primitive setters mark the profile dirty only when the new value differs, so setting the
        // same height twice leaves a clean profile clean.
        if (mGender != gender) {
            mIsDirty = true;
            mGender = gender;
        }
    }

    public float getHeight() {
        return mHeight;
    }

    public void setHeight(float height) {
        if (mHeight != height) {
            mIsDirty = true;
            mHeight = height;
        }
    }

    public int getHeightUnit() {
        return mHeightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        if (mHeightUnit != heightUnit) {
            mIsDirty = true;
            mHeightUnit = heightUnit;
        }
    }

    public float getWeight() {
        return mWeight;
    }

    public void setWeight(float weight) {
        if (mWeight != weight) {
            mIsDirty = true;
            mWeight = weight;
        }
    }

    public int getWeightUnit() {
        return mWeightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        if (mWeightUnit != weightUnit) {
            mIsDirty = true;
            mWeightUnit = weightUnit;
        }
    }

    public Date getBirthday() {
        return mBirthday;
    }

    public void setBirthday(Date birthday) {
        // If no birthday is stored, any value (null included) is taken and marks the profile
        // dirty. If one is stored, a null argument is ignored and the old date is kept. Dates are
        // compared by millisecond time, not by identity.
        if (mBirthday == null || (birthday != null && mBirthday.getTime() != birthday.getTime())) {
            mIsDirty = true;
            mBirthday = birthday;
        }
    }

    public int getUnit() {
        return mUnit;
    }

    public void setUnit(int unit) {
        if (mUnit != unit) {
            mIsDirty = true;
            mUnit = unit;
        }
    }

    public Bitmap getAvatar() {
        return mAvatar;
    }

    public void setAvatar(Bitmap avatar) {
        // Marks the profile dirty unconditionally, even for the same bitmap, because bitmaps are
        // not compared.
        mIsDirty = true;
        mImageIsDirty = true;
        mAvatar = avatar;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        if (mLocation == null || !mLocation.equals(location)) {
            mIsDirty = true;
            mLocation = location;
        }
    }

    public boolean isComplete() {
        // true when all required profile fields are set
        return (mBirthday != null && mGender != GENDER_UNSPECIFIED && mWeight != 0.0F && mHeight != 0.0F && mName != null);
    }

    public boolean isDirty() {
        // if this method returns true, this local version of profile has changes not yet saved
        return mIsDirty;
    }

    public void setDirty(boolean isDirty) {
        // Clearing the flag also clears the image flag. Setting it true leaves the image flag as
        // it was, so a later save stores the profile without storing the avatar.
        mIsDirty = isDirty;
        if (!isDirty) {
            mImageIsDirty = false;
        }
    }

    private String toLocalJson() {
        // Uses Gson's default date format for writing. loadFromLocalJson parses with its own
        // pattern.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(this, UserProfile.class);
    }

    private static UserProfile loadFromLocalJson(String json) {
        // Fields left out of the JSON keep the values the object gets when Gson creates it. A null
        // or empty string yields null rather than a profile.
        Gson gson = new GsonBuilder().setDateFormat("MMM d, yyyy").excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(json, UserProfile.class);
    }

    private static SharedPreferences getSharedPreferences()  {
        Context context = ApplicationContextReference.getContext();
        // MODE_MULTI_PROCESS makes the diff store be reread when other processes of the app may
        // have written it.
        return context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_MULTI_PROCESS);
    }

    public void saveToPreference() {
        Log.i("User Profile", "saving to preference, dirty = " + mIsDirty);
        // A diff is recorded only if this profile is dirty and a stored profile for the same user
        // id loads. On a first save there is nothing to compare with, so no diff is queued, but
        // the JSON is still written below.
        if (mIsDirty) {
            UserProfile loadedProfile = loadFromAccountManager(mUserId);
            Log.i("User Profile", "old is null? " + (loadedProfile == null));
            if (loadedProfile != null) {
                JsonObject diff = diffWith(loadedProfile);
                if (diff != null) {
                    storeDiffToPreference(diff);
                    Log.i("User Profile", "has diff");
                }
                else {
                    Log.i("User Profile", "no diff");
                }
            }
        }
        // The full profile is always rewritten, dirty or not, so the stored copy becomes the new
        // base for the next diff.
        String json = toLocalJson();
        User.saveAccountDataByKey(ACCOUNT_PROFILE_DATA_KEY, json);
        if (mImageIsDirty) {
            storeAvatar();
        }
        // Cleared only after the write, so a save that throws leaves the profile dirty.
        mIsDirty = false;
        mImageIsDirty = false;
    }

    public static UserProfile loadFromAccountManager(String userID) {
        // Only one profile is stored in the account data. The user id check below keeps one user's
        // data from being returned for another user.
        String json = User.getAccountDataByKey(ACCOUNT_PROFILE_DATA_KEY);
        if (json == null) {
            return null;
        } else {
            UserProfile profile = loadFromLocalJson(json);
            if (profile == null) {
                OutputGlobals.data_store_e("profile == null. json: %s", json);
                return null;
            } else if (profile.getUserId() == null) {
                OutputGlobals.data_store_e("profile.getUserId() == null. json: %s", json);
                return null;
                // the profile's user id should match the requested one; log the mismatch to see what's going wrong.
            } else if (!profile.getUserId().equals(userID)) {
                OutputGlobals.data_store_e("user id mismatches，get %s， should be %s, original json is %s", profile.getUserId(), userID, json);
                return null;
            }
            // Attaches the avatar JPEG from disk. The bitmap is null if no file for this user
            // exists or it cannot be decoded.
            profile.readAvatarFromFile();
            return profile;
        }
    }

    public interface FetchProfileCompletionHandler {
        void onSuccess(UserProfile profile);
        void onError(int errorCode);
    }

    /**
     * Join counter for the two parallel fetches. Each callback decrements it once, and the handler
     * runs when it reaches zero, so it fires exactly once after both requests finish, in either
     * order.
     */
    private static class FetchFromServerClosure {
        int count;
        UserProfile profile;
        boolean imageDone;
        FetchProfileCompletionHandler handler;
        /**
         * Stays -1 unless the profile request reports an error. The avatar request never sets it.
         */
        int errorCode = -1;
        FetchFromServerClosure(int _count, FetchProfileCompletionHandler _handler) {
            count = _count;
            handler = _handler;
            profile = null;
            imageDone = false;
        }

        void decrement() {
            count--;
            if (count == 0) {
                // The outcome depends only on the profile request. A failed avatar download still
                // reports success, just without a newly read bitmap.
                if (profile == null) {
                    if (handler != null) {
                        handler.onError(errorCode);
                    }
                }
                else {
                    if (imageDone) {
                        profile.readAvatarFromFile();
                    }
                    if (handler != null) {
                        handler.onSuccess(profile);
                    }
                }
            }
        }
    }

    public static void fetchFromServer(String accessToken, String userId, final FetchProfileCompletionHandler completionHandler) {
        // Count 2 matches the two requests started below. Adding or removing a request means
        // changing this count, or the handler fires early or never.
        final FetchFromServerClosure closure = new FetchFromServerClosure(2, completionHandler);
        UserProfileApiHelper.fetchDictFromServerWithCompletionHandler(accessToken, userId, new FetchProfileCompletionHandler() {
            @Override
            public void onSuccess(UserProfile profile) {
                closure.profile = profile;
                // The fetched profile becomes the local base copy. A diff is made only if that
                // profile is dirty.
                profile.saveToPreference();
                closure.decrement();
            }

            @Override
            public void onError(int errorCode) {
                closure.errorCode = errorCode;
                closure.decrement();
            }
        });
        fetchAvatarFromServerForUser(userId, new FetchAvatarCompletionHandler() {
            @Override
            public void onFinished(boolean success) {
                if (success) {
                    closure.imageDone = true;
                }
                closure.decrement();
            }
        });
    }


    private static final String USER_PROFILE_CHANGE_KEY = "User profile changes";
    /**
     * Builds the server-side change set against the stored profile. Keys use the server's
     * snake_case names, and null is returned when nothing differs, so callers can skip the write.
     */
    private JsonObject diffWith(UserProfile oldProfile) {
        JsonObject obj = new JsonObject();
        boolean hasDiff = false;
        // A null new name or location is never sent, so a field cannot be cleared through a diff.
        if (mName != null && !mName.equals(oldProfile.mName)) {
            obj.addProperty("name", mName);
            hasDiff = true;
        }
        if (mGender != oldProfile.mGender) {
            // On the wire male is 1 and any other gender, female included, is 0.
            obj.addProperty("gender", mGender == GENDER_MALE? 1: 0);
            hasDiff = true;
        }
        if (mHeight != oldProfile.mHeight) {
            obj.addProperty("height", mHeight);
            hasDiff = true;
        }
        // NOT_SET is never sent. On the wire a metric unit becomes 0 and imperial becomes 1, so
        // metric height (1) is sent as 0.
        if (mHeightUnit != oldProfile.mHeightUnit && mHeightUnit != UNIT_TYPE_NOT_SET) {
            obj.addProperty("height_unit", mHeightUnit == UNIT_TYPE_METRIC? UNIT_TYPE_IMPERIAL: UNIT_TYPE_METRIC);
            hasDiff = true;
        }
        if (mWeight != oldProfile.mWeight) {
            obj.addProperty("weight", mWeight);
            hasDiff = true;
        }
        if (mWeightUnit != oldProfile.mWeightUnit && mWeightUnit != UNIT_TYPE_NOT_SET) {
            obj.addProperty("weight_unit", mWeightUnit == UNIT_TYPE_METRIC? UNIT_TYPE_IMPERIAL: UNIT_TYPE_METRIC);
            hasDiff = true;
        }
        // Birthdays are compared and sent in whole Unix seconds. Times of 1000 ms and 1999 ms both
        // give 1, so they count as equal.
        if (mBirthday != null && (oldProfile.mBirthday == null || mBirthday.getTime() / 1000 != oldProfile.mBirthday.getTime() / 1000)) {
            obj.addProperty("birthday", mBirthday.getTime() / 1000);
            hasDiff = true;
        }
        if (mUnit != oldProfile.mUnit) {
            obj.addProperty("unit", mUnit == UNIT_TYPE_METRIC? UNIT_TYPE_IMPERIAL: UNIT_TYPE_METRIC);
            hasDiff = true;
        }
        if (mLocation != null && !mLocation.equals(oldProfile.mLocation)) {
            obj.addProperty("location", mLocation);
            hasDiff = true;
        }
        return hasDiff? obj: null;
    }

    /**
     * Full snapshot with the same wire encoding as diffWith. Unlike diffWith it sends NOT_SET
     * units as 0 (metric on the wire) and may add null name or location. It requires a birthday,
     * because getTime() is called on it.
     */
    private JsonObject toJsonObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("name", mName);
        // Sent as diffWith sends it: 1 for male, 0 otherwise.
        obj.addProperty("gender", mGender == GENDER_MALE? 1: 0);
        obj.addProperty("height", mHeight);
        obj.addProperty("height_unit", mHeightUnit == UNIT_TYPE_METRIC? UNIT_TYPE_IMPERIAL: UNIT_TYPE_METRIC);
        obj.addProperty("weight", mWeight);
        obj.addProperty("weight_unit", mWeightUnit == UNIT_TYPE_METRIC? UNIT_TYPE_IMPERIAL: UNIT_TYPE_METRIC);
        obj.addProperty("birthday", mBirthday.getTime() / 1000);
        obj.addProperty("unit", mUnit == UNIT_TYPE_METRIC? UNIT_TYPE_IMPERIAL: UNIT_TYPE_METRIC);
        obj.addProperty("location", mLocation);
        return obj;
    }

    public void forceNeedSyncFullProfile() {
        // Queues every field so the next sync sends the whole profile, merged over any pending
        // diff.
        storeDiffToPreference(toJsonObject());
    }

    private void storeDiffToPreference(JsonObject diff) {
        SharedPreferences prefs = getSharedPreferences();
        // One pending diff per user id, so diffs for different accounts do not mix.
        String key = "Diff:" + mUserId;
        JsonObject obj;
        String oldJson = prefs.getString(key, null);
        if (oldJson == null) {
            obj = diff;
        }
        else {
            // Newer values overwrite older ones key by key, and keys missing from the new diff are
            // kept. For example, a stored {"name":"A","height":170} merged with {"height":180}
            // becomes {"name":"A","height":180}.
            obj = (JsonObject) new JsonParser().parse(oldJson);
            if (diff.has("name")) {
                obj.add("name", diff.get("name"));
            }
            if (diff.has("gender")) {
                obj.add("gender", diff.get("gender"));
            }
            if (diff.has("height")) {
                obj.add("height", diff.get("height"));
            }
            if (diff.has("height_unit")) {
                obj.add("height_unit", diff.get("height_unit"));
            }
            if (diff.has("weight")) {
                obj.add("weight", diff.get("weight"));
            }
            if (diff.has("weight_unit")) {
                obj.add("weight_unit", diff.get("weight_unit"));
            }
            if (diff.has("birthday")) {
                obj.add("birthday", diff.get("birthday"));
            }
            if (diff.has("unit")) {
                obj.add("unit", diff.get("unit"));
            }
            if (diff.has("location")) {
                obj.add("location", diff.get("location"));
            }
        }
        String json = new GsonBuilder().create().toJson(obj);
        Log.i("User Profile", "json to store = " + json);
        // apply() writes asynchronously, so a later read through the same preferences object sees
        // the new value at once.
        prefs.edit().putString(key, json).apply();
    }

    private String getDiffJson() {
        SharedPreferences prefs = getSharedPreferences();
        String key = "Diff:" + mUserId;
        return prefs.getString(key, null);
    }

    private void removeDiff() {
        SharedPreferences prefs = getSharedPreferences();
        String key = "Diff:" + mUserId;
        prefs.edit().remove(key).apply();
    }

    public interface SyncChangesToServerCompletionHandler {
        void onFinish(boolean success, UserProfile profile, int errorCode);
    }

    public boolean syncChangesToServer(User user, final SyncChangesToServerCompletionHandler completionHandler) {
        // Refuses when there is no token or the given user is not the profile's owner. The user's
        // id must be non-null here; the no-argument overload checks that.
        if (user.getAccessToken() == null || !user.getUserId().equals(mUserId)) {
            return false;
        }
        String changesJson = getDiffJson();
        Log.i("User Profile", "changes json = " + changesJson);
        // With no pending diff, no request is made and the completion handler is never called,
        // although the method still returns true.
        if (changesJson != null)  {
            UserProfileApiHelper.uploadToServer(user.getAccessToken(),
                    mUserId, changesJson, new SyncChangesToServerCompletionHandler() {
                @Override
                public void onFinish(boolean success, UserProfile profile, int errorCode) {
                        Log.i("User Profile", "sync to server done, success = " + success);
                        if (success) {
                            // The profile returned by the server replaces the stored base copy,
                            // and only then is the pending diff dropped. A failed upload keeps the
                            // diff for the next try.
                            profile.saveToPreference();
                            removeDiff();
                        }
                        if (completionHandler != null) {
                            completionHandler.onFinish(success, profile, errorCode);
                        }
                    }
                }
            );
        }
        // The avatar upload is separate from the diff upload. It depends on the marker file, so a
        // change that was saved but never uploaded is still sent after a restart.
        if (needToUploadAvatar()) {
            uploadAvatar();
        }
        // True means the request was accepted, not that anything was uploaded or that it
        // succeeded.
        return true;
    }

    public boolean syncChangesToServer(final SyncChangesToServerCompletionHandler completionHandler) {
        return User.getCurrentUser() != null && User.getCurrentUser().getUserId() != null ?
                syncChangesToServer(User.getCurrentUser(), completionHandler) : false;
    }

    /**
     * Cached on first use. Call it only once ApplicationContextReference has a context.
     */
    private static File sAvatarDir = null;

    private File getAvatarFile() {
        return getAvatarFileForUser(mUserId);
    }

    private static File getAvatarFileForUser(String userId) {
        return new File(getAvatarDir(), userId);
    }

    private File getAvatarMetaFile() {
        return getAvatarMetaFileForUser(mUserId);
    }

    private static File getAvatarMetaFileForUser(String userId) {
        return new File(getAvatarDir(), userId + ".meta");
    }

    private static File getAvatarDir() {
        if (sAvatarDir == null) {
            sAvatarDir = new File(ApplicationContextReference.getContext().getFilesDir(), "avatar");
        }
        return sAvatarDir;
    }

    private File getAvatarDirtyFile() {
        // Empty marker file. storeAvatar creates it, and a successful upload deletes it.
        return new File(getAvatarDir(), mUserId + ".dirty");
    }

    private void storeAvatar() {
        if (mAvatar != null) {
            File dir = getAvatarDir();
            File file = getAvatarFile();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is stored as JPEG at quality 90. The same file is later uploaded as
            // image/jpeg.
            mAvatar.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            try {
                // Creates the avatar directory if needed. A failed write is only logged and the
                // marker is still created below.
                dir.mkdirs();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(stream.toByteArray());
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.w("User Profile", "failed to write avatar, file not found exception");
            } catch (IOException e) {
                e.printStackTrace();
                Log.w("User Profile", "failed to write avatar, io exception");
            }
            if (mImageIsDirty) {
                File dirtyFile = getAvatarDirtyFile();
                try {
                    dirtyFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.w("User Profile", "failed to write avatar dirty flag file, io exception");
                }
            }
        }
    }

    private void readAvatarFromFile() {
        File file = getAvatarFile();
        mAvatar = BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public abstract static class FetchAvatarCompletionHandler {
        public abstract void onFinished(boolean success);
    }

    public static void fetchAvatarFromServerForUser(final String userId, final FetchAvatarCompletionHandler handler) {
        Log.i("User Profile", "In fetch avatar from server");
        String url = String.format("%s/api/v1/profile/avatar/%s", ServerConfig.getServerURL(), userId);
        final File file = getAvatarFileForUser(userId);
        final File metaFile = getAvatarMetaFileForUser(userId);
        String eTag = null;
        try {
            FileInputStream fis = new FileInputStream(metaFile);
            long length = metaFile.length();
            // The whole meta file is taken as the eTag string. A missing file leaves eTag null, so
            // the download is unconditional.
            byte[] temp = new byte[(int)length];
            fis.read(temp);
            eTag = new String(temp);
            fis.close();
        } catch (FileNotFoundException e) {
            // no cached eTag; download without it
        } catch (IOException e) {
            // no cached eTag; download without it
        }
        FileDownloader.download(url, file.getAbsolutePath(), eTag, new FileDownloader.CompletionHandler() {
            @Override
            public void onFinished(boolean success, String errorMsg) {
                Log.i("User Profile", "Fetch avatar from server done, success = " + success);
                // this.eTag is the handler's own field, not the eTag sent with the request. It is
                // saved only after a successful download so the next fetch can send it.
                if (success && this.eTag != null) {
                    try {
                        FileOutputStream fos = new FileOutputStream(metaFile);
                        fos.write(this.eTag.getBytes());
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (handler != null)
                    handler.onFinished(success);
            }
        });
    }
    public void fetchAvatarFromServer(final FetchAvatarCompletionHandler handler) {
        fetchAvatarFromServerForUser(mUserId, new FetchAvatarCompletionHandler() {
            @Override
            public void onFinished(boolean success) {
                if (success) {
                    // On success the newly downloaded file replaces the in-memory bitmap. handler
                    // must not be null here.
                    readAvatarFromFile();
                }
                handler.onFinished(success);
            }
        });
    }

    public void uploadAvatar() {
        Log.i("User Profile", "in upload avatar");
        // Uploads the JPEG file on disk, not the in-memory bitmap, so storeAvatar should have run
        // first. Without a bitmap in memory nothing is sent and the marker stays.
        if (mAvatar != null) {
            String url = String.format("%s/api/v1/profile/avatar/%s", ServerConfig.getServerURL(), mUserId);
            final File file = getAvatarFileForUser(mUserId);
            final File metaFile = getAvatarMetaFileForUser(mUserId);
            FileDownloader.uploadAsMultipart(url, "avatar", "avatar.jpg", file, "image/jpeg", new FileDownloader.CompletionHandler() {
                @Override
                public void onFinished(boolean success, String errorMsg) {
                    Log.i("User Profile", "upload avatar done, success = " + success);
                    if (success) {
                        // eTag is the handler's field. Saving it keeps the next
                        // fetchAvatarFromServerForUser from downloading the image just uploaded.
                        if (eTag != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(metaFile);
                                fos.write(eTag.getBytes());
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Removing the marker ends repeat uploads. On failure it stays, so the
                        // next syncChangesToServer tries again.
                        File dirtyFile = getAvatarDirtyFile();
                        dirtyFile.delete();
                        mImageIsDirty = false;
                    }
                }
            });
        }
    }

    private boolean needToUploadAvatar() {
        File dirtyFile = getAvatarDirtyFile();
        // The marker on disk, not mImageIsDirty, decides the upload, so the decision holds across
        // processes and restarts.
        return dirtyFile.exists();
    }

    @Override
    public String toString() {
        // Includes the access token and email, so this string carries credentials wherever it is
        // logged.
        return "UserProfile{" +
                "\n" + "mUserId      = '" + mUserId + '\'' +
                "\n" + "mSessionId   = '" + mSessionId + '\'' +
                "\n" + "mAccessToken = '" + mAccessToken + '\'' +
                "\n" + "mEmail       = '" + mEmail + '\'' +
                "\n" + "mName        = '" + mName + '\'' +
                "\n" + "mGender      = " + mGender +
                "\n" + "mHeight      = " + mHeight +
                "\n" + "mHeightUnit  = " + mHeightUnit +
                "\n" + "mWeight      = " + mWeight +
                "\n" + "mWeightUnit  = " + mWeightUnit +
                "\n" + "mBirthday    = " + mBirthday +
                "\n" + "mAvatar      = " + mAvatar +
                "\n" + "mUnit        = " + mUnit +
                "\n" + "mLocation    = '" + mLocation + '\'' +
                "\n" + "mIsDirty     = " + mIsDirty +
                "\n" + "mImageIsDirty= " + mImageIsDirty +
                '\n' + '}';
    }
}
