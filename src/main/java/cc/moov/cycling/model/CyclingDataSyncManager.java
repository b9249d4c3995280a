package cc.moov.cycling.model;

import cc.moov.sharedlib.DataSyncScheduler;
import cc.moov.sharedlib.firmware.FirmwareLoader;
import cc.moov.sharedlib.onboarding.User;

/*
    Data Sync Helper class.
    User can sync for all data:
    - fw
    - all workouts
 */
public class CyclingDataSyncManager {
    /**
     * Registers doSync as the work the scheduler runs. Calling this again replaces the earlier
     * runnable.
     */
    public static void initializeSyncService() {
        DataSyncScheduler scheduler = DataSyncScheduler.getsInstance();
        scheduler.setDoSyncRunnable(new Runnable() {
            @Override
            public void run() {
                doSync();
            }
        });
    }

    /**
     * Workouts are synced first, then firmware is checked.
     */
    private static void doSync() {
        //sync workout
        syncWorkout();

        //check for new FW version
        downloadFirmware();
    }

    /**
     * Expects a logged-in user: getCurrentUser returning null would throw here, unlike the null
     * checks in the adapter.
     */
    private static void syncWorkout() {
        User user = User.getCurrentUser();
        CyclingWorkoutSyncManager.getInstance().syncWorkoutsWithServerByUser(Long.valueOf(user.getUserId()));
    }

    private static void downloadFirmware() {
        FirmwareLoader.getInstance().checkAndDownload();
    }
}
