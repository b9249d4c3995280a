/*
 * Live-screen page that shows cadence as a whole number and on an animated tachometer. It listens
 * to the shared live data only while resumed: it registers in onResume and unregisters in onPause.
 * On each change it turns the estimated cadence into RPM and shows 0 when the estimate is stale.
 * It redraws only when the value moved enough or enough time has passed, which throttles UI work.
 */
package cc.moov.cycling.ui.livescreen;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.androidbridge.AndroidBridge;
import cc.moov.cycling.R;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.cycling.ui.InfoDialog;

public class CadencePageFragment extends LiveScreenPage implements CyclingWorkoutLiveData.OnChangeHandler 
{
    @Override
    public String getTitle() {
        return "CADENCE";
    }
    
    public static CadencePageFragment newInstance()
    {
        return new CadencePageFragment();
    }

    @InjectView(R.id.cadence)
    TextView mCadence;
    @InjectView(R.id.tachometer)
    CadenceTachometerView mTachometer;
    /**
     * The last shown value and its time are what the update throttle compares against. The
     * thresholds are 5 RPM and 1 second.
     */
    private float mLastDisplayedCadence = 0;
    private static final int CADENCE_UPDATE_THRESHOLD = 5;
    private static final int CADENCE_UPDATE_INTERVAL = 1;
    private double mDisplayedCadenceLastUpdateTime = 0;
    private ObjectAnimator mTachometerAnimator;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_live_screen_cadence_page, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        CyclingWorkoutLiveData.getInstance().registerOnChangeHandler(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        CyclingWorkoutLiveData.getInstance().unregisterOnChangeHandler(this);
    }

    @Override
    public void onLiveDataChanged(CyclingWorkoutLiveData instance)
    {
        float cadenceRPM = 0;
        
        // Don't calculate cadence if stopped pedalling
        double currentTime = AndroidBridge.getMediaTimeTick()/1000.0;
        // An estimate older than 5 leaves cadenceRPM at 0, so the page drops to zero once
        // pedalling stops.
        if ((currentTime - instance.estimated_cadence_last_update_time)<5.0)
        {
            // The estimate is halved and clamped to 0..400; for example, 180 shows as 90.
            cadenceRPM = pin(instance.estimated_cadence/2.0f, 0, 400);
        }
        
        // Example: with 90 shown 0.5 s ago, a new 93 is skipped because it differs by 3 within 1
        // s. A new 96 is shown because it differs by 6, and 93 is shown once more than 1 s has
        // passed.
        if (Math.abs(cadenceRPM-mLastDisplayedCadence)>CADENCE_UPDATE_THRESHOLD || (currentTime-mDisplayedCadenceLastUpdateTime)>CADENCE_UPDATE_INTERVAL)
        {
            mLastDisplayedCadence = cadenceRPM;
            mDisplayedCadenceLastUpdateTime = currentTime;
            mCadence.setText(String.valueOf((int)cadenceRPM));
            mTachometer.setCadence(cadenceRPM);
            mTachometer.getCadence();
            if (mTachometerAnimator!=null)
            {
                // Ending the running animation jumps it to its final value, so two animators never
                // drive the tachometer at once.
                mTachometerAnimator.end();
            }
            // The animator drives the tachometer's cadence property over 400 ms through its
            // setCadence and getCadence methods.
            mTachometerAnimator = ObjectAnimator.ofFloat(mTachometer, "cadence", mTachometer.getCadence(), cadenceRPM);
            mTachometerAnimator.setDuration(400);
            mTachometerAnimator.start();
        }
    }
    
    private float pin( float val, float min, float max )
    {
        // Clamps to [min, max]; a NaN fails both comparisons and is returned unchanged.
        return val<min? min : (val>max?max:val);
    }
    
    private InfoDialog mDialog;
    
    @OnClick(R.id.info_button)
    public void infoButtonClicked()
    {
        // Any dialog still open is dismissed, so repeated taps leave only one info dialog showing.
        if (mDialog!=null)
        {
            mDialog.dismiss();
        }
        mDialog = new InfoDialog(getActivity());
        mDialog.setTitle(getResources().getString(R.string.cadence_info_title));
        mDialog.setContentHtml(getResources().getString(R.string.cadence_info));
        mDialog.show();
    }
}
