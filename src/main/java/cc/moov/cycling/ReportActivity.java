/*
 * Shows the report for one cycling workout, named by the user id and session id extras, as three
 * swipeable pages: highlights, splits and details. onCreate first builds a ReportDataSource from
 * the stored workout and its graph file, then sets up the action bar and pages from that source.
 * If the builder reports too little data, a dialog explains this and closes the screen when it is
 * confirmed or dismissed. The menu lets the user delete the workout, which is then synced to the
 * server, or send feedback tagged with its session id.
 */
package cc.moov.cycling;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.moov.cycling.model.CyclingWorkoutDataFileHelper;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.cycling.model.CyclingWorkoutSyncManager;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.cycling.ui.report.CyclingReportDataBuilder;
import cc.moov.cycling.ui.report.DetailPageFragment;
import cc.moov.cycling.ui.report.HighlightPageFragment;
import cc.moov.cycling.ui.report.ReportDataSource;
import cc.moov.cycling.ui.report.SplitPageFragment;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.graphics.DrawableHelper;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.FeedbackDialog;
import cc.moov.sharedlib.ui.report.ReportPageIndicator;
import cc.moov.sharedlib.ui.report.ReportScreenPage;
import cc.moov.sharedlib.ui.report.ReportScreenPagerAdaptor;

import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ReportActivity extends Activity {

    /**
     * ButterKnife.inject in onCreate fills both views through the generated injector, so they are
     * usable only after setContentView.
     */
    @InjectView(R.id.pager_indicator)
    ReportPageIndicator mReportPageIndicator;
    @InjectView(R.id.pager)
    ViewPager mViewPager;

    private ReportScreenPagerAdaptor mPageAdaptor;

    /**
     * Stays null when either extra is missing. The action bar, the pages, delete and feedback all
     * read this one instance.
     */
    private ReportDataSource mDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //If the app was resurrected by android, we need to immediately recreate the data that was lost
        if (((MoovApplication)getApplication()).gotoLaunchActivityAfterResurrection()) {
            finish();
            return;
        }

        Intent intent = getIntent();

        long userId = intent.getLongExtra("user_id", 0);
        String sessionId = intent.getStringExtra("session_id");
        intent.getStringExtra("coming_from");

        setContentView(R.layout.activity_report);
        // Must follow setContentView, because injection looks the ids up in the inflated layout.
        ButterKnife.inject(this);

        // Even when the data is invalid, the action bar and pages are still set up behind the
        // dialog. That dialog ends the activity once it is confirmed or dismissed.
        boolean reportDataIsValid = initDataSource(userId, sessionId);
        if (reportDataIsValid == false)
        {
            showReportInvalidDialog();
        }

        // Both setup steps read mDataSource, so they have to come after initDataSource.
        setupActionbar();
        setupPages();
    }

    private void setupActionbar() {

        DrawableHelper.tintDrawables(
                new int[]{ R.drawable.ic_back });

        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setCustomView(R.layout.actionbar_report_layout);
            ab.setDisplayShowCustomEnabled(true);

            View action = ButterKnife.findById(ab.getCustomView(), R.id.action_back);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The date and title labels are filled only when a workout is loaded; otherwise the
            // layout's own text stays.
            if (mDataSource != null && mDataSource.getWorkout() != null) {
                TextView dateTextView = ButterKnife.findById(ab.getCustomView(), R.id.label_date);
                TextView titleTextView = ButterKnife.findById(ab.getCustomView(), R.id.label_title);

                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

                // The stored start time is in seconds, so it is scaled by
                // k_milliseconds_per_second into the millisecond value Date expects.
                Date startTime = new Date(mDataSource.getWorkout().getStartTime() * CyclingWorkoutLiveData.k_milliseconds_per_second);
                dateTextView.setText(dateFormat.format(startTime));

                String timeString = timeFormat.format(startTime);
                // The title joins the clock time and the workout title, for example "7:05 AM -
                // Morning Ride".
                titleTextView.setText(String.format("%s - %s", timeString, mDataSource.getWorkout().getTitle()));
            }
        }
    }

    private void setupPages() {
        // The adaptor is always created, so the pager and indicator get an adapter even when there
        // is no data source and no pages are set.
        mPageAdaptor = new ReportScreenPagerAdaptor(getFragmentManager());

        if (mDataSource != null) {
            ReportScreenPage[] fragments = {
                    HighlightPageFragment.newInstance(mDataSource),
                    SplitPageFragment.newInstance(mDataSource),
                    DetailPageFragment.newInstance(mDataSource)};

            mPageAdaptor.setPages(fragments);
        }

        mViewPager.setAdapter(mPageAdaptor);
        // With only three pages, a limit of 3 keeps every page fragment alive while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(3);
        mReportPageIndicator.setViewPager(mViewPager);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                final BasicDialog basicDialog = new BasicDialog(this);
                basicDialog.setTitle("DELETE THIS REPORT?");
                basicDialog.setMessage("This cannot be undone.");
                basicDialog.setOKButtonText("Delete");
                basicDialog.setCancelButtonText("Cancel");
                basicDialog.setOnStateChangeListener(
                        new BasicDialog.OnStateChangeListener() {
                            @Override
                            public void onOK(BasicDialog basicDialog) {

                                // The workout is marked destroyed locally before the sync manager
                                // is given it, so the sync carries the deletion to the server. The
                                // screen then closes.
                                mDataSource.getWorkout().destroy();
                                CyclingWorkoutSyncManager.getInstance().syncToServerWithWorkout(mDataSource.getWorkout());
                                finish();
                            }

                            @Override
                            public void onCancel(BasicDialog basicDialog) {

                            }

                            @Override
                            public void onDismiss(BasicDialog basicDialog) {

                            }
                        });
                basicDialog.show();
                break;

            case R.id.action_feedback:
                showFeedback();
                break;
        }

        // Both handled items also fall through to the superclass.
        return super.onMenuItemSelected(featureId, item);
    }

    public void showFeedback() {
        FeedbackDialog feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.setSessionId(mDataSource.getWorkout().getSessionId());
        feedbackDialog.show();
    }

    private boolean initDataSource(long userId, String sessionId) {
        // Returning here leaves mDataSource null. This is the case in which the action bar and
        // pages stay empty.
        if (userId == 0 || sessionId == null) {
            return false;
        }

        CyclingWorkoutModel workout = CyclingWorkoutModel.getBySessionId(
                sessionId, CyclingWorkoutModel.class);

        // The graph file location comes from the stored workout's own user id, start time and
        // session id, not from the user id in the intent.
        CyclingWorkoutDataFileHelper.Paths filePaths =
                CyclingWorkoutDataFileHelper.getWorkoutFilePath(
                        workout.getUserId(), workout.getStartTime(), workout.getSessionId());

        String filePath = filePaths.runningSessionGraphPath;
        // Only the imperial unit sets the flag; any other value counts as metric.
        boolean isImperialUnit = User.getCurrentUser().getUserProfile().getUnit() == UserProfile.UNIT_TYPE_IMPERIAL;
        CyclingReportDataBuilder dataBuilder = new CyclingReportDataBuilder(filePath, isImperialUnit);

        // The source is stored whether or not the builder succeeded; only the returned flag
        // decides whether the invalid-data dialog is shown.
        ReportDataSource dataSource = new ReportDataSource();
        dataSource.setReportData(dataBuilder);
        dataSource.setWorkout(workout);
        mDataSource = dataSource;

        return dataBuilder.isGood();
    }

    /**
     * Returns the same source instance that was passed to each page fragment.
     */
    public ReportDataSource getDataSource() { return mDataSource; }

    private void showReportInvalidDialog() {
        BasicDialog basicDialog = new BasicDialog(this);
        basicDialog.setTitle("Report");
        basicDialog.setMessage("There isn't enough data for the report. Try a longer ride next time.");
        basicDialog.setOKButtonText("Okay");
        basicDialog.setOnStateChangeListener(
                new BasicDialog.OnStateChangeListener() {
                    @Override
                    public void onOK(BasicDialog basicDialog) {

                        // Confirming and dismissing both close the report, since there is nothing
                        // to show.
                        finish();
                    }

                    @Override
                    public void onCancel(BasicDialog basicDialog) {

                    }

                    @Override
                    public void onDismiss(BasicDialog basicDialog) {
                        finish();
                    }
                });
        basicDialog.show();
    }
}
