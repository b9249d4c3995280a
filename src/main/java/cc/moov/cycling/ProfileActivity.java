/*
 * Shows the current user's name, location and avatar in a header above a list of cycling workouts
 * from ProfileScreenListAdapter, and opens ReportActivity for a tapped workout. onCreate builds
 * the header and list once. onResume refills the header from User.getCurrentUser() every time it
 * runs, and refreshes the adapter on every resume after the first. The header sits at list
 * position 0, so click positions are shifted down by one to reach adapter items. The action bar
 * opens SettingsActivity or closes the screen.
 */
package cc.moov.cycling;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.adapters.ProfileScreenListAdapter;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import cc.moov.sharedlib.ui.MoovActionBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileActivity extends ListActivity {

    private CircleImageView mAvatarView;
    private TextView mUsernameView;
    private TextView mLocationView;
    private ProfileScreenListAdapter mAdapter;
    /**
     * Starts true so the first onResume can skip the adapter refresh; onResume clears it there.
     */
    private boolean mFirstTimeResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //If the app was resurrected by android, we need to immediately recreate the data that was lost
        if (((MoovApplication)getApplication()).gotoLaunchActivityAfterResurrection()) {
            // Returning before setContentView leaves the view fields null, but an activity
            // finished inside onCreate does not get onResume, so they are never read.
            finish();
            return;
        }

        setContentView(R.layout.activity_profile);
        setupActionbar();

        // The header has no parent at inflation; addHeaderView below attaches it as list row 0.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_profile_header, null);

        mUsernameView = ButterKnife.findById(headerView, R.id.userName);
        mLocationView = ButterKnife.findById(headerView, R.id.location);
        mAvatarView = ButterKnife.findById(headerView, R.id.avatar);
        mAdapter = new ProfileScreenListAdapter(this);

        // The header must be added before setAdapter so that it becomes row 0 ahead of the
        // adapter's rows.
        getListView().addHeaderView(headerView);
        getListView().setAdapter(mAdapter);
        getListView().setDividerHeight(0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The fields are cleared first so a missing user, profile, name or location shows empty
        // text rather than whatever was shown on the previous resume.
        mUsernameView.setText("");
        mLocationView.setText("");

        User user = User.getCurrentUser();
        if (user != null) {
            UserProfile profile = user.getUserProfile();
            if (profile != null) {
                String name = profile.getName();
                String location = profile.getLocation();

                if (name != null) { mUsernameView.setText(name); }
                if (location != null) { mLocationView.setText(location); }

                Bitmap avatar = profile.getAvatar();
                if (avatar != null) {
                    mAvatarView.setImageBitmap(avatar);
                }
            }
        }

        //Don't activate this on first time resume because
        //the data is not yet loaded from server.
        if (mFirstTimeResume) {
            mFirstTimeResume = false;
        } else {
            // Later resumes, such as a return from a report that was deleted, redraw the list from
            // the adapter's current data.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setupActionbar() {
        MoovActionBarUtils.Setup(this, R.string.title_activity_profile);
        MoovActionBarUtils.SettingsAction(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this,
                                           SettingsActivity.class);
                startActivity(intent);
            }
        });
        MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Position 0 is the header. Position 1 is also ignored when getActualCount() is zero,
        // because there is then no workout to open.
        if (position == 0 || (position == 1 && mAdapter.getActualCount() == 0)) {
            //Do nothing.
            return;
        }

        // Removes the header offset: a tap on list position 3 reads adapter item 2.
        int index = position - 1;
        CyclingWorkoutModel workout = mAdapter.getItem(index);

        // go to the report screen to show
        Intent intent = new Intent(this, ReportActivity.class);
        // These extra keys must match the ones ReportActivity.onCreate reads. A missing user id
        // reads there as 0, and a missing session id as null; either one makes its data source
        // invalid.
        intent.putExtra("user_id", workout.getUserId());
        intent.putExtra("session_id", workout.getSessionId());
        startActivity(intent);
    }
}
