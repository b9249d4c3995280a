/*
 * Shows the pre-workout screen, whose start button launches LiveScreenActivity after setting that
 * screen's normal-flow flag, which is what makes it start a new workout. The activity listens on
 * the default event bus and closes itself when a WorkoutStartedEvent arrives; the up action closes
 * it as well.
 */
package cc.moov.cycling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.moov.cycling.program.CyclingWorkout;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.ui.MoovActionBarUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PreWorkoutActivity extends Activity {

    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_pre_workout);
        setupActionbar();
        ButterKnife.inject(this);
        EventBusFactory.getDefaultBus().register(this);
        // mIntent is set only after the bus registration, so onDestroy treats a non-null value as
        // the sign that it must unregister; a finish from the resurrection check leaves it null.
        mIntent = getIntent();


    }

    @Override
    protected void onDestroy() {
        if (mIntent != null) {
            EventBusFactory.getDefaultBus().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void setupActionbar() {

        MoovActionBarUtils.Setup(this, R.string.title_activity_baseline_question);
        MoovActionBarUtils.UpAction(this, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick (R.id.start_button)
    public void startClicked() {

        Intent workout = new Intent(this, LiveScreenActivity.class);
        // The flag must be set before startActivity so that LiveScreenActivity.onCreate sees it
        // when the new screen is created.
        LiveScreenActivity.setCreatedByNormalFlow();
        startActivity(workout);
        finish();

    }

    public void onEvent(CyclingWorkout.WorkoutStartedEvent event) {
        finish();
    }

}
