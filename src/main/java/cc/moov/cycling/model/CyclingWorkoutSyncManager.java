/*
 * Keeps cycling workouts in step between the local database and the server, queuing each HTTP
 * request on ApiHelper and moving each workout's graph data file with FileDownloader.
 * syncWorkoutsWithServerByUser runs the steps in a set order: a one-time reset of server update
 * times, pushing unsent workouts, pulling server changes page by page, downloading missing data
 * files, and uploading pending ones. Progress is kept in the uploadStatus bitmask: bit 1 means the
 * workout record reached the server and bit 2 means its data file did. Every network step first
 * checks that the logged-in user matches and has a token, and the response listeners check the
 * user again, so a late reply after logout leaves the database alone. The state shared across
 * calls is the singleton instance and the in-memory set of file paths being uploaded.
 */
package cc.moov.cycling.model;

import android.util.Log;

import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.common.ApiHelper;
import cc.moov.sharedlib.common.FileDownloader;
import cc.moov.sharedlib.config.AppConfig;
import cc.moov.sharedlib.models.StringBodyRequest;
import cc.moov.sharedlib.models.WorkoutModel;
import cc.moov.sharedlib.onboarding.User;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CyclingWorkoutSyncManager {


    /**
     * Holds the GET URL of a workout's graph file, used both to download it and to ask the server
     * whether it already exists.
     */
    private static class CyclingFilesUrls {

        String runningSessionGraphUrl;

    }

    /**
     * Holds the POST URL for uploading the graph file; unlike the GET URL it carries only the user
     * id, as a query parameter.
     */
    private static class CyclingFilesUploadUrls {

        String runningSessionGraphUploadUrl;

    }

    /**
     * Paths of data files with an upload in progress, created lazily by setIsUploadingFile and
     * null until the first upload; it stops a second upload of the same file from starting while
     * the first waits on the server.
     */
    HashSet<String> mFileUploadingFlags;

    private static CyclingWorkoutSyncManager mInstance = null;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static CyclingWorkoutSyncManager getInstance() {
        if (mInstance == null) {
            mInstance = new CyclingWorkoutSyncManager();
        }
        return mInstance;
    }

    /**
     * Sent as the workout_type query parameter when listing workouts, so the server returns only
     * this kind.
     */
    private int getWorkoutType() {
        return 1;
    }

    public boolean checkUserId(long userId) {
        return checkUserId(String.valueOf(userId));
    }

    /**
     * False when nobody is logged in; otherwise ids match only as equal strings, e.g. 42 matches
     * only "42".
     */
    public boolean checkUserId(String userId) {
        User currentLoggedInUser = User.getCurrentUser();

        return currentLoggedInUser!= null && currentLoggedInUser.getUserId().equals(String.valueOf(userId));
    }

    /**
     * Only tests that a token is present, not whether the server will accept it.
     */
    public boolean checkAccessToken() {
        User currentLoggedInUser = User.getCurrentUser();

        return currentLoggedInUser != null && currentLoggedInUser.getAccessToken() != null;
    }

    /**
     * delete the workout on the server if it is marked as deleted, otherwise upload it
     */
    public void syncToServerWithWorkout(final WorkoutModel workout) {
        // Returns silently, with nothing logged, so the workout stays pending for a later sync.
        if (!checkUserId(workout.getUserId())
                || !checkAccessToken()
                ) {
            return;
        }

        // A deleted workout is only removed from the server (and then locally); its data file is
        // never uploaded.
        if (workout.getStatus() == 2) { // delete the workout

            deleteWorkoutFromServer(workout);
        }
        else  { // we need to upload

            // The record POST and the file upload below start independently; the POST listener may
            // request the file upload again, and if the first is still running isUploadingFile
            // makes the second return early with a failure that leaves bit 2 untouched.
            uploadWorkout(workout);

            // upload the running data if the data file is not uploaded yet
            if ((workout.getUploadStatus() & 2) == 0) { // not uploaded
                uploadWorkoutFileToServer(workout);
            }
        }
    }

    /**
     * POSTs the workout JSON to /api/v1/workout/{userId}/{sessionId} and parses the reply into
     * ServerData; on error it only logs, so bit 1 stays clear and the workout remains unsent.
     */
    protected void uploadWorkout(final WorkoutModel workout) {
        String data = workout.toServerData().toJson();
        String url = String.format("%s/api/v1/workout/%d/%s",
                ServerConfig.getServerURL(),
                workout.getUserId(),
                workout.getSessionId());
        ApiHelper apiHelper = ApiHelper.getSingleton();


        Response.Listener<WorkoutModel.ServerData> listener = new Response.Listener<WorkoutModel.ServerData>() {
            @Override
            public void onResponse(WorkoutModel.ServerData response) {
                // The reply arrives later; if the user has logged out or switched, it is dropped
                // without touching local data.
                if (!checkUserId(response.userId)) {
                    Log.w("workout sync manager", "user already logged out, abort sync workout");
                    return;
                }

                // update the local workout
                workout.fillFromServerData(response, false);
                // OR keeps bit 2 as it was, e.g. 0 becomes 1 and 2 becomes 3.
                workout.setUploadStatus(workout.getUploadStatus() | 1);
                workout.save();

                // upload the user data
                if ((workout.getUploadStatus() & 2) != 2)
                    uploadWorkoutFileToServer(workout);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("workout sync manager", "upload failed, error = " + error);
            }
        };

        Gson gson = WorkoutModel.newGson();

        StringBodyRequest<WorkoutModel.ServerData> request = new StringBodyRequest<WorkoutModel.ServerData>(
                Request.Method.POST,
                url,
                data,
                gson,
                WorkoutModel.ServerData.class,
                listener,
                errorListener
        );

        // Only queues the request; the method returns at once and all results come through the
        // listeners.
        apiHelper.addRequest(request);
    }

    /**
     * upload unuploaded workouts to the server
     * @param userId
     */
    public void uploadWorkoutsByUser(long userId) {

        // Each workout goes through syncToServerWithWorkout, so one marked deleted is deleted on
        // the server rather than uploaded.
        List<CyclingWorkoutModel> workouts =
                CyclingWorkoutModel.listNotUploadedByUserId(userId, CyclingWorkoutModel.class);

        for (WorkoutModel workout : workouts) {
            syncToServerWithWorkout(workout);
        }
    }

    /**
     * Resumes the pull from the newest server update time stored locally, e.g. updatedAt 1500 with
     * session "a" requests last_update_time=1500; with no local workouts it starts at 0 with a
     * null session, asking for the full history.
     */
    public void syncWorkoutsFromServerByUser(long userId) {
        WorkoutModel workoutModel =
                CyclingWorkoutModel.workoutWithLargestServerUpdatedTimeByUserId(
                        userId,
                        CyclingWorkoutModel.class);
        long lastSyncWorkoutTime;
        String sessionId;
        if (workoutModel == null) {

            lastSyncWorkoutTime = 0;
            sessionId = null;
        }
        else {

            lastSyncWorkoutTime = workoutModel.getServerUpdatedAt();
            sessionId = workoutModel.getSessionId();
        }

        syncWorkoutsFromServerByUser(userId, lastSyncWorkoutTime, sessionId);
    }

    /**
     * Fetches one page of workouts changed since lastSyncUpdateTime, applies each, then calls
     * itself with the last item's time and session id as the next cursor; it stops when a page is
     * empty or ends on the same item the request started from.
     */
    public void syncWorkoutsFromServerByUser(final long userId, final long lastSyncUpdateTime, final String lastSessionId) {
        if (!checkUserId(userId)) {
            Log.w("workout sync manager", "User id in current logged in user and sync workout from server does not match");
            return;
        }

        if (!checkAccessToken()) {
            return;
        }

        String url = String.format("%s/api/v1/workout/%d?workout_type=%d&last_update_time=%d",
                ServerConfig.getServerURL(),
                userId,
                getWorkoutType(),
                lastSyncUpdateTime);


        // The TypeToken carries the generic element type so Gson can parse the JSON array into
        // ServerData items; a plain class literal cannot.
        Type type = new TypeToken<ArrayList<WorkoutModel.ServerData>>(){}.getType();

        ApiHelper apiHelper = ApiHelper.getSingleton();

        Response.Listener<List<WorkoutModel.ServerData>> listener = new Response.Listener<List<WorkoutModel.ServerData>>() {
            @Override
            public void onResponse(List<WorkoutModel.ServerData> response) {

                // Logout may happen while the request is pending, so the user is checked again
                // before any local change.
                if (!checkUserId(userId)) {
                    Log.w("workout sync manager", "user already logged out, abort sync workout from server");
                    return;
                }

                long lastUpdateTime = 0;
                String lastWorkoutSessionId = null;

                // For an empty page lastUpdateTime stays 0, the loop does nothing and the check at
                // the end stops the paging.
                if (response.size() > 0) {
                    WorkoutModel.ServerData lastServerData = response.get(response.size() - 1);

                    lastUpdateTime = lastServerData.updatedAt;
                    String sessionId = lastServerData.sessionId;

                    // stop if we have reached the newest data
                    if (sessionId.equals(lastSessionId) && lastSyncUpdateTime == lastUpdateTime) {

                        // This is to prevent the situation when all the returned data has the same update time
                        // make sure that we move the sync time to the exclusive later time so that we don't miss anything
                        if (response.size() > 10) {

                            WorkoutModel.ServerData firstServerData = response.get(0);
                            long firstUpdateTime = firstServerData.updatedAt;
                            if (firstUpdateTime == lastUpdateTime) {
                                // A shared time of 0 is not advanced; paging ends.
                                if (firstUpdateTime != 0) {
                                    Log.w("workout sync manager", "All user synced data has the same update time!");
                                    syncWorkoutsFromServerByUser(userId, lastUpdateTime + 1, null);
                                    return;
                                }
                            }
                        }
                        return;
                    }
                }

                // Items are applied in the order the server returns them, and the last one becomes
                // the cursor, so the server's order decides where the next page starts.
                for (final WorkoutModel.ServerData serverData : response) {
                    lastUpdateTime = serverData.updatedAt;
                    lastWorkoutSessionId = serverData.sessionId;

                    syncWorkoutFromServerData(serverData);
                }

                // A cursor of 0 ends the paging instead of asking again from the beginning.
                if (lastUpdateTime > 0) {
                    syncWorkoutsFromServerByUser(userId, lastUpdateTime, lastWorkoutSessionId);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("workout sync manager", "sync workout from server failed, error = " + error);
            }
        };

        Gson gson = WorkoutModel.newGson();

        // A GET with an empty body.
        StringBodyRequest<List<WorkoutModel.ServerData>> request = new StringBodyRequest<List<WorkoutModel.ServerData>>(
                Request.Method.GET,
                url,
                "",
                gson,
                type,
                listener,
                errorListener
        );

        apiHelper.addRequest(request);
    }

    /**
     * Reconciles one server record with the local row that has the same session id: it creates the
     * row, deletes it, pushes local changes or takes the newer server copy.
     */
    protected void syncWorkoutFromServerData(WorkoutModel.ServerData serverData) {
        String sessionId = serverData.sessionId;
        final boolean isDeleted = serverData.isDeleted;

        WorkoutModel workoutModel = CyclingWorkoutModel.getBySessionId(sessionId, CyclingWorkoutModel.class);
        if (workoutModel == null) {

            // if not existing locally and deleted on server, there is nothing to do
            if (!isDeleted) {
                workoutModel = new CyclingWorkoutModel();
                workoutModel.fillFromServerData(serverData, true);
                // Both upload bits are set because the record and its file come from the server;
                // status stays 4 until DownloadWorkoutFileCompletionHandler sets 1 once the file
                // is present.
                workoutModel.setUploadStatus(3);
                workoutModel.setStatus(4);
                workoutModel.save();

                // we want to check if we have the data file, if we do not have we need to download it
                downloadWorkoutFileFromServer(workoutModel);
            }
        }
        else { // exsitng in local db

            if (isDeleted) {
                // A deletion on the server removes the local row even if it has unsent changes.
                workoutModel.realDestroy();
                return;
            }

            // if the local one is not uploaded, upload it
            if ((workoutModel.getUploadStatus() & 1) == 0) {
                syncToServerWithWorkout(workoutModel);
                return;
            }

            // TODO: we need to decide what to do if the local one is newer. Ignore the local one or upload it or just log a warning?
            long currentUpdateTime = serverData.updatedAt;
            // Only a strictly newer server time replaces the local copy, e.g. server 2000 against
            // local 2000 leaves it unchanged.
            if (currentUpdateTime > workoutModel.getServerUpdatedAt()) { // we have newer workout on server
                workoutModel.fillFromServerData(serverData, true);
                workoutModel.setUploadStatus(workoutModel.getUploadStatus() | 1);
                workoutModel.setStatus(4);
                workoutModel.save();

                // we want to check if we have the data file, if we do not have we need to download it
                downloadWorkoutFileFromServer(workoutModel);
            }
        }
    }

    /**
     * Sends DELETE to the same path used for upload; the local row is destroyed only after a
     * successful reply, and on error it stays marked deleted locally.
     */
    protected void deleteWorkoutFromServer(final WorkoutModel workout) {

        long userId = workout.getUserId();

        if (!checkUserId(userId)) {
            Log.w("workout sync manager", "User id in current logged in user and sync workout from server does not match");
            return;
        }

        if (!checkAccessToken()) {
            return;
        }

        String url = String.format("%s/api/v1/workout/%d/%s",
                ServerConfig.getServerURL(),
                workout.getUserId(),
                workout.getSessionId());


        // The reply is parsed as a list but not read; the listener only needs to know the call
        // succeeded.
        Type type = new TypeToken<ArrayList<WorkoutModel.ServerData>>(){}.getType();

        ApiHelper apiHelper = ApiHelper.getSingleton();

        Response.Listener<List<WorkoutModel.ServerData>> listener = new Response.Listener<List<WorkoutModel.ServerData>>() {
            @Override
            public void onResponse(List<WorkoutModel.ServerData> response) {

                if (!checkUserId(workout.getUserId())) {
                    Log.w("workout sync manager", "user already logged out, abort sync workout from server");
                    return;
                }

                workout.realDestroy();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.w("workout sync manager", "delete failed, error = " + error);
            }
        };

        Gson gson = WorkoutModel.newGson();

        StringBodyRequest<List<WorkoutModel.ServerData>> request = new StringBodyRequest<List<WorkoutModel.ServerData>>(
                Request.Method.DELETE,
                url,
                "",
                gson,
                type,
                listener,
                errorListener
        );

        apiHelper.addRequest(request);
    }

    /**
     * search for user data which needs to be downloaded for a particular user_id
     * @param userId :
     */
    public void downloadWorkoutUserDataFromServerByUser(long userId) {

        // Which workouts qualify is decided by listDataFileNotDownloadedByUserId; each download
        // runs on its own.
        List<CyclingWorkoutModel> workouts =
        CyclingWorkoutModel.listDataFileNotDownloadedByUserId(userId, CyclingWorkoutModel.class);

        for (WorkoutModel workout : workouts) {
            Log.i("workout sync manager", "download user data, session id = " + workout.getSessionId());
            downloadWorkoutFileFromServer(workout);
        }
    }

    /**
     * search for user data which needs to be uploaded for a particular user_id
     * @param userId :
     */
    public void uploadWorkoutUserDataToServerByUser(long userId) {

        // Which workouts qualify is decided by listDataFileNotUploadedByUserId; each upload runs
        // through the checks in uploadFileIfNotFoundOnServer.
        List<CyclingWorkoutModel> workouts =
        CyclingWorkoutModel.listDataFileNotUploadedByUserId(userId, CyclingWorkoutModel.class);

        for (WorkoutModel workout : workouts) {
            uploadWorkoutFileToServer(workout);
        }
    }

    /**
     * sync workouts for user_id.
     * Sync means to upload the local workouts to the server;
     * and to download the workouts from the server
     *
     * @param userId :
     */
    public void syncWorkoutsWithServerByUser(long userId) {

        // The decimal user id scopes the one-time flag below to this user.
        String userIdString = String.format("%d", userId);
        // Once this per-user flag is set, the reset below is skipped on every later sync for the
        // same user.
        String serverUpdateTimeResetKey = "kIA4984FixKey";

        // clear the server update times once per user so that everything is synced again
        if (!AppConfig.isKeySetForUser(serverUpdateTimeResetKey, userIdString)) {
            // Stored server update times are cleared (the call takes only the model class), so the
            // pull below starts from an earlier cursor and reads the history again.
            WorkoutModel.clearServerUpdatedAt(CyclingWorkoutModel.class);
            AppConfig.setKeyForUser(serverUpdateTimeResetKey, userIdString);
        }


        // We need to first sync up the workouts in the db
        uploadWorkoutsByUser(userId);

        syncWorkoutsFromServerByUser(userId);

        // Download the data files of workouts that are not stored locally
        downloadWorkoutUserDataFromServerByUser(userId);

        // Upload the local data files that are not uploaded to the server yet
        uploadWorkoutUserDataToServerByUser(userId);

    }

    /**
     * Builds the local path from user id, start time and session id, and downloads the graph file
     * only if it is missing; the handler sets status 1 on success.
     */
    public void downloadWorkoutFileFromServer(final WorkoutModel workout) {
        Log.i("workout sync manager", "download workout file from server, session id = " + workout.getSessionId());

        CyclingWorkoutDataFileHelper.Paths paths = CyclingWorkoutDataFileHelper.getWorkoutFilePath(
                workout.getUserId(), workout.getStartTime(), workout.getSessionId());

        CyclingFilesUrls urls = getUrlsForWorkout(workout);

        DownloadWorkoutFileCompletionHandler handler = new DownloadWorkoutFileCompletionHandler(workout);

        // One file per workout, which matches mFileLeft = 1 in the handler.
        this.downloadFileIfNotExist(paths.runningSessionGraphPath, urls.runningSessionGraphUrl, handler);
    }

    private void downloadFileIfNotExist(String path, String url, final FileDownloader.CompletionHandler handler) {
        // A file already on disk counts as success, and the handler is called at once on this
        // thread.
        if (new File(path).exists()) { // already exisitng

            handler.onFinished(true, null);
            return;
        }

        FileDownloader.download(url, path, handler);
    }

    public void uploadWorkoutFileToServer(final WorkoutModel workout) {
        Log.i("workout sync manager", "uploading workout session id = " + workout.getSessionId());

        final CyclingWorkoutDataFileHelper.Paths paths = CyclingWorkoutDataFileHelper.getWorkoutFilePath(
                workout.getUserId(), workout.getStartTime(), workout.getSessionId()
        );

        CyclingFilesUrls fileUrls = getUrlsForWorkout(workout);
        CyclingFilesUploadUrls filesUploadUrls = getUploadUrlsForWorkout(workout);

        UploadWorkoutFileCompletionHandler handler = new UploadWorkoutFileCompletionHandler(workout);

        // One file per workout, which matches mFileLeft = 1 in UploadWorkoutFileCompletionHandler.
        this.uploadFileIfNotFoundOnServer(paths.runningSessionGraphPath, fileUrls.runningSessionGraphUrl,
                filesUploadUrls.runningSessionGraphUploadUrl, handler);
    }

    /**
     * Checks in order: an upload already running fails, a missing local file fails, a marker file
     * succeeds, and otherwise the server is asked. If the file is already there a marker is
     * written and success reported; if not, the file is POSTed.
     */
    private void uploadFileIfNotFoundOnServer(final String path,
                                              String getUrl,
                                              final String postUrl,
                                              final FileDownloader.CompletionHandler handler) {

        if (isUploadingFile(path)) {
            handler.onFinished(false, null);
            return;
        }

        // The marker sits next to the data file, e.g. x.pb gives x.pb.uploaded; only the
        // already-on-server branch creates it.
        final String uploadedFlagFile = path + ".uploaded";
        if (!new File(path).exists()) {
            handler.onFinished(false, null);
            return;
        }

        if (new File(uploadedFlagFile).exists()) { // already uploaded
            handler.onFinished(true, null);
            return;
        }

        // The flag is set before the async check, and every callback path clears it before calling
        // the handler, so a failure never leaves the path blocked.
        setIsUploadingFile(path, true);
        FileDownloader.checkExistence(getUrl, new FileDownloader.CompletionHandler() {
            @Override
            public void onFinished(boolean success, String errorMessage) {
                // An error means existence could not be found out, so this counts as a failure and
                // no upload is tried.
                if (errorMessage != null) {
                    setIsUploadingFile(path, false);
                    handler.onFinished(false, errorMessage);
                    return;
                }

                if (success) { // already exisitng on server

                    // we create a touch .uploaded for file path so that we do not need to query the server
                    try {
                        // If the marker cannot be created, success is still reported, and the next
                        // call asks the server again.
                        new File(uploadedFlagFile).createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    setIsUploadingFile(path, false);
                    handler.onFinished(true, null);
                    return;
                }

                // not exisitng, now we upload the file
                FileDownloader.upload(postUrl, path, new FileDownloader.CompletionHandler() {
                    @Override
                    public void onFinished(boolean success, String errorMessage) {
                        // Cleared before the handler runs; success needs both no error message and
                        // a true flag.
                        setIsUploadingFile(path, false);
                        if (errorMessage == null && success) {
                            handler.onFinished(true, null);
                        }
                        else {
                            handler.onFinished(false, errorMessage);
                        }
                    }
                });
            }
        });
    }

    /**
     * The GET URL puts the user id and session id in the path.
     */
    private CyclingFilesUrls getUrlsForWorkout(WorkoutModel model) {
        CyclingFilesUrls urls = new CyclingFilesUrls();
        urls.runningSessionGraphUrl = String.format("%s/api/v1/running_session/%d/%s/running_session_graph.pb",
                ServerConfig.getServerURL(), model.getUserId(), model.getSessionId());

        return urls;
    }

    private CyclingFilesUploadUrls getUploadUrlsForWorkout(WorkoutModel model) {
        CyclingFilesUploadUrls urls = new CyclingFilesUploadUrls();
        urls.runningSessionGraphUploadUrl = String.format("%s/api/v1/running_session?user_id=%d",
                ServerConfig.getServerURL(), model.getUserId());

        return urls;
    }

    /**
     * A null set means nothing is uploading.
     */
    private boolean isUploadingFile(String filePath) {
        return mFileUploadingFlags != null && mFileUploadingFlags.contains(filePath);
    }

    private void setIsUploadingFile(String filePath, boolean isUploadingFile) {
        if (mFileUploadingFlags == null) {
            mFileUploadingFlags = new HashSet<>();
        }

        if (isUploadingFile) {
            mFileUploadingFlags.add(filePath);
        }
        else {
            mFileUploadingFlags.remove(filePath);
        }
    }

    /**
     * Counts down the files left; any failure sticks in mHasError, so status 1 is saved only when
     * every file succeeded. A new instance is made for each download.
     */
    private static class DownloadWorkoutFileCompletionHandler extends FileDownloader.CompletionHandler {

        WorkoutModel mWorkout;
        int mFileLeft = 1;
        boolean mHasError = false;

        DownloadWorkoutFileCompletionHandler(WorkoutModel workout) {
            super();

            mWorkout = workout;
        }

        @Override
        public void onFinished(boolean success, String error) {
            Log.i("workout sync manager", "download done, success = " + success);
            if (error != null) {
                Log.i("workout sync manager", "error = " + error);
            }
            // Once an error is recorded it stays, so a later success cannot hide an earlier
            // failure.
            mHasError = mHasError || !success;
            mFileLeft--;
            if (mFileLeft == 0 && !mHasError) {
                mWorkout.setStatus(1);
                mWorkout.save();
            }
        }
    }

    /**
     * Same countdown as the download handler, but on success it sets uploadStatus bit 2 instead of
     * changing status.
     */
    private static class UploadWorkoutFileCompletionHandler extends FileDownloader.CompletionHandler {

        WorkoutModel mWorkout;
        int mFileLeft = 1;
        boolean mHasError = false;

        UploadWorkoutFileCompletionHandler(WorkoutModel workout) {
            super();

            mWorkout = workout;
        }

        @Override
        public void onFinished(boolean success, String error) {
            Log.i("workout sync manager", "upload done, success = " + success);
            if (error != null) {
                Log.i("workout sync manager", "error = " + error);
            }
            mHasError = mHasError || !success;
            mFileLeft--;
            if (mFileLeft == 0 && !mHasError) {
                // OR keeps bit 1, e.g. 1 becomes 3.
                mWorkout.setUploadStatus(mWorkout.getUploadStatus() | 2);
                mWorkout.save();
            }
        }
    }

}
