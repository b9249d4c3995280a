/*
 * At process start, after the shared application setup in super.onCreate, initializes the native
 * cycling layer, the sensor pipeline profile and the cycling data sync service, in that order.
 */
package cc.moov.cycling;

import cc.moov.androidbridge.AndroidBridge;
import cc.moov.cycling.model.CyclingDataSyncManager;
import cc.moov.sharedlib.common.MoovApplication;

public class CyclingApplication extends MoovApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AndroidBridge.nativeInitCycling();
        AndroidBridge.nativeInitSensorPipelineSingleOutletProfile();
        CyclingDataSyncManager.initializeSyncService();
    }
}
