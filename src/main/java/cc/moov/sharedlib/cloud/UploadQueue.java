/*
 * Sends stored upload requests to a server in the background, where each request is a serialized
 * upload_message file in a cache folder. A scheduled thread ticks every DISPATCH_INTERVAL seconds
 * and, when the server is reachable, hands a scan to a single-thread executor. That executor is
 * the only thread that reads or changes the job list: the HTTP callbacks resubmit their work to
 * it. A scan loads files only when the list is empty, then sends jobs that are ready and drops
 * jobs that have waited over ninety seconds for a reply. Jobs whose upload succeeds or runs out of
 * retries have their file deleted.
 */
package cc.moov.sharedlib.cloud;

import android.util.Log;

import cc.moov.sharedlib.Reachability;
import cc.moov.sharedlib.common.ApiHelper;
import cc.moov.sharedlib.common.ApplicationContextReference;
import cc.moov.sharedlib.common.FileUploadRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlero.UploadQueue.upload_message;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UploadQueue {
    private static String TAG = UploadQueue.class.getSimpleName();

    public static final String UPLOAD_FOLDER_NAME = ".UPLOADING";
    /**
     * The cast applies before the multiply, so 2 becomes a 2000 ms period and only the
     * whole-second part of the value counts.
     */
    public static final double DISPATCH_INTERVAL = 2;  // seconds
    /**
     * Limit on files examined per refill; files deleted as not initialized count toward it, files
     * that fail to parse do not.
     */
    public static final int MAXIMUM_UPLOAD_JOB_BATCH_COUNT = 9;

    /**
     * readyToProcess true means the job is sent on the next scan; false means a request is in
     * flight or its callback has not yet run. deleted lets a late error callback ignore a job that
     * was already removed.
     */
    private static class UploadJob {
        public upload_message message;
        long creationTick;
        long startProcessingTick;
        boolean readyToProcess;
        /**
         * Taken from mUniqueIdCount, which only grows, so ids are unique within the process; sent
         * as the upload_unique_id query parameter.
         */
        public int uniqueId;
        String filePath;  // we store unsent data in file system
        /**
         * Starts from the stored message's retry count and is reduced only by failures that carry
         * an HTTP response.
         */
        int retryCount;
        boolean deleted;
    }


    /**
     * Eager singleton: loading the class creates the data folder and starts the timer.
     */
    private static final UploadQueue instance = new UploadQueue();
    private List<UploadJob> mUploadJobs = new ArrayList<>();
    private int mUniqueIdCount = 0;
    private ScheduledExecutorService mScheduledExecutorService = null;
    private ScheduledFuture mTimer;
    private ExecutorService mExecutorService;

    public static UploadQueue getSingleton() { return instance; }


    private UploadQueue() {
        // create data directory
        String dataPath = getDataPath();
        File dataPathFolder = new File(dataPath);
        if (!dataPathFolder.exists()) {
            // Missing parent folders, such as tmp, are created too, so listFiles later finds the
            // folder.
            dataPathFolder.mkdirs();
        }


        // create timer
        mScheduledExecutorService = Executors.newScheduledThreadPool(1);
        // First scan after 1000 ms, then every DISPATCH_INTERVAL seconds on the single scheduler
        // thread.
        mTimer = mScheduledExecutorService.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        scanAndUpload();
                    }
                },
                1000,
                (long) DISPATCH_INTERVAL * 1000,
                TimeUnit.MILLISECONDS);

        // A single worker thread makes scans and callback work on mUploadJobs run one at a time,
        // which is why the list needs no lock.
        mExecutorService = Executors.newSingleThreadExecutor();
    }


    /**
     * Runs on the scheduler thread; skips the tick when Reachability reports the server
     * unreachable, otherwise queues the real work on the worker.
     */
    private void scanAndUpload() {
        // get reachability
        if (!Reachability.getInstance().isOurServerReachable()) {
            return;
        }

        // we know that there will be only one thread will call this function, no need lock
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                internalScanAndUpload();
            }
        });
    }


    /**
     * Refills the list from disk only when it is empty, then walks every job. Example: with 12
     * valid files the first 9 that listFiles returns become jobs with consecutive ids, and the
     * other 3 are not loaded until all 9 have been removed.
     */
    private void internalScanAndUpload() {
        long currentTick = System.currentTimeMillis();

        if (mUploadJobs.size() <= 0) {
            // if there're no jobs, load jobs from file system
            File uploadFolder = new File(getDataPath());
            // The list is empty here, so leftJobs starts at the full batch count of 9.
            int leftJobs = MAXIMUM_UPLOAD_JOB_BATCH_COUNT - mUploadJobs.size();
            File[] fileList = uploadFolder.listFiles();
            if (fileList.length > 0) {
                Log.d(TAG, String.format("number of files in dir = %d", fileList.length));
            }
            for (File file : fileList) {
                Log.d(TAG, String.format("prepare, read file = %s", file.getAbsolutePath()));
                UploadJob job = null;
                boolean removeFile = false;
                try {
                    FileInputStream input = new FileInputStream(file);
                    upload_message message;
                    try {
                        // The finally block closes the stream even when parsing throws.
                        message = upload_message.parseFrom(input);
                    } finally {
                        input.close();
                    }
                    // A message missing required fields is deleted from disk instead of being
                    // loaded.
                    if (message.isInitialized()) {
                        Log.d(TAG, String.format("get a new task, %s", file.getAbsolutePath()));

                        job = new UploadJob();
                        job.uniqueId = mUniqueIdCount;
                        job.message = message;
                        job.filePath = file.getAbsolutePath();
                        job.creationTick = System.currentTimeMillis();
                        job.startProcessingTick = currentTick;
                        // Marked ready so the loop below sends it in this same scan.
                        job.readyToProcess = true;
                        job.retryCount = message.getRetryCount();
                        job.deleted = false;
                        mUploadJobs.add(job);
                        mUniqueIdCount += 1;
                    } else {
                        Log.d(TAG, String.format("not initialized, remove %s", file.getAbsoluteFile()));
                        removeFile = true;
                    }
                } catch (Exception e) {
                    // Catches any errors reading or parsing the file; such files don't count toward the batch.
                    Log.d(TAG, String.format("parse failed: %s", file.getAbsolutePath()));
                    removeFile = true;
                    // continue skips the batch decrement below, but the finally block still runs
                    // and deletes the file.
                    continue;
                } finally {
                    // file content exception, we need remove the file, otherwise, we will never remove it
                    if (removeFile) {
                        // Both the not-initialized case and the parse-failure case reach this
                        // delete.
                        boolean result = file.delete();
                        if (!result) {
                            Log.d(TAG, "didn't remove corrupted uploading temp file.");
                            assert false;
                        }
                    }
                }

                // how many left files ?
                leftJobs -= 1;
                if (leftJobs <= 0) {
                    break;
                }
            }
        }

        // iterate all jobs; a copy is used because removeJob modifies the list
        for (UploadJob job : new ArrayList<>(mUploadJobs)) {
            if (job.readyToProcess) {
                // start to process this job
                job.startProcessingTick = currentTick;
                job.readyToProcess = false;
                upload(job);
            } else {
                // if the job has not been processed for ninety seconds
                if (job.startProcessingTick < (currentTick - 90000)) {
                    // let's say we give up
                    Log.d(TAG, String.format("expired task, remove %d", job.uniqueId));
                    removeJob(job);
                }
            }
        }
    }


    /**
     * Deletes the backing file first, then the list entry, then sets deleted; it runs only on the
     * worker thread. A second call, as when a success reply arrives after expiry, finds no file
     * and no entry and only logs false results.
     */
    private void removeJob(UploadJob job) {
        // remove file
        File uploadingFile = new File(job.filePath);
        boolean result = uploadingFile.delete();
        Log.d(TAG, String.format("delete file: %b %s", result, uploadingFile.getAbsolutePath()));

        // remove job
        boolean removeResult = mUploadJobs.remove(job);
        job.deleted = true;
        Log.d(TAG, String.format("remove upload job: %b", removeResult));
    }


    /**
     * Maps the stored method to a Volley method, falling back to POST for any value other than
     * GET, POST or PUT, attaches the params and job id, and queues the request. Both callbacks
     * move their work onto the worker thread.
     */
    private void upload(final UploadJob job) {
        Log.d(TAG, String.format("prepare to upload %d, url = %s, method = %d", job.uniqueId, job.message.getUrl(), job.message.getMethod().ordinal()));

        int method = Request.Method.POST;
        com.fenlero.UploadQueue.HttpMethod httpMethod = job.message.getMethod();
        if (httpMethod == com.fenlero.UploadQueue.HttpMethod.GET) {
            method = Request.Method.GET;
        } else if (httpMethod == com.fenlero.UploadQueue.HttpMethod.POST) {
            method = Request.Method.POST;
        } else if (httpMethod == com.fenlero.UploadQueue.HttpMethod.PUT) {
            method = Request.Method.PUT;
        }


        Map<String, String> params;
        params = new HashMap<>();
        params.put("Content-Type", "application/octet-stream");
        if (job.message.hasApiSignature()) {
            params.put("X-Moov-Api-Session", job.message.getApiSignature());
        }


        byte[] content = job.message.getContent().toByteArray();

        String url = job.message.getUrl();
        // Picks the separator for the id parameter: "/up" with id 3 becomes
        // "/up?upload_unique_id=3", while "/up?a=1" becomes "/up?a=1&upload_unique_id=3".
        if (!url.contains("?")) {
            url += "?";
        } else {
            url += "&";
        }
        url = String.format("%s%s=%d", url, "upload_unique_id", job.uniqueId);

        FileUploadRequest req = new FileUploadRequest(method,
                                                      url,
                                                      content,
                                                      params,
                                                      new Response.Listener<NetworkResponse>() {
                                                          @Override
                                                          public void onResponse(NetworkResponse response) {
                                                              Log.d(TAG, String.format("upload OK for %s - %d", job.message.getUrl(), response.statusCode));
                                                              // if it's succeeded, remove file
                                                              mExecutorService.submit(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      removeJob(job);
                                                                  }
                                                              });
                                                          }
                                                      },
                                                      new Response.ErrorListener() {
                                                          @Override
                                                          public void onErrorResponse(final VolleyError error) {
                                                              Log.d(TAG, String.format("upload failed for %d %s, error = %s", job.uniqueId, job.message.getUrl(), error.getMessage()));
                                                              // if it's failed, let's retry it later
                                                              mExecutorService.submit(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      // A job already removed is ignored. An error with no
                                                                      // network response keeps the job for the next scan
                                                                      // without using a retry. An error with a response
                                                                      // uses one retry and removes the job at zero: a
                                                                      // count of 2 retries once, then deletes the file on
                                                                      // the second failure, and a stored count of 0 or
                                                                      // less removes it on the first.
                                                                      if (job.deleted) {
                                                                          Log.d(TAG, String.format("already deleted: %d", job.uniqueId));
                                                                      } else if (error.networkResponse == null) {
                                                                          Log.d(TAG, String.format("keep %d", job.uniqueId));
                                                                          job.readyToProcess = true;
                                                                      } else {
                                                                          job.retryCount -= 1;
                                                                          Log.d(TAG, String.format("retry %d, remained times: %d",  job.uniqueId, job.retryCount));
                                                                          if (job.retryCount <= 0) {
                                                                              removeJob(job);
                                                                          } else {
                                                                              job.readyToProcess = true;
                                                                          }
                                                                      }
                                                                  }
                                                              });
                                                          }
                                                      });

        ApiHelper.getSingleton().addRequest(req);
    }

    /**
     * Resolves to the app cache directory plus "/tmp/.UPLOADING"; the constructor creates the
     * folder if it is absent.
     */
    private String getDataPath() {
        String absoluteUploadFolderPathName = String.format("%s/tmp/%s",
                ApplicationContextReference.getContext().getCacheDir().getAbsolutePath(),
                UPLOAD_FOLDER_NAME);
        return absoluteUploadFolderPathName;
    }
}
