/*
 * Process-wide flag recording whether the app was launched normally;
 * MoovApplication.gotoLaunchActivityAfterResurrection reads it.
 */
package cc.moov.sharedlib.common;

public class GlobalStates {
    static final GlobalStates sInstance = new GlobalStates();

    public static GlobalStates getsInstance() {
        return sInstance;
    }

    /**
     * Defaults to false.
     */
    private boolean mLaunchedNormally;

    public boolean isLaunchedNormally() {
        return mLaunchedNormally;
    }

    public void setLaunchedNormally(boolean launchedNormally) {
        mLaunchedNormally = launchedNormally;
    }
}
