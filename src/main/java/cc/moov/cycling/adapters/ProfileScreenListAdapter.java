/*
 * Lists the current user's saved cycling workouts as rows in a list view, loading them from the
 * workout store at construction and again on each notifyDataSetChanged. An empty list still
 * reports one row and draws a placeholder layout for it, so callers needing the real number use
 * getActualCount. Each workout row shows the start date split into day and month, the start time
 * with the title, and the duration, distance and calories.
 */
package cc.moov.cycling.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.R;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.sharedlib.common.UnitHelper;
import cc.moov.sharedlib.onboarding.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileScreenListAdapter extends BaseAdapter
{
    private final LayoutInflater inflater;
    private List<CyclingWorkoutModel> mWorkoutList;
    private final SimpleDateFormat mDayFormatter;
    private final SimpleDateFormat mMonthFormatter;
    private final SimpleDateFormat mTimeFormatter;

    /**
     * The inflater and the three formatters are kept for getView; each formatter uses the default
     * locale.
     */
    public ProfileScreenListAdapter(Context context) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        User user = User.getCurrentUser();

        if (user != null)
            mWorkoutList = CyclingWorkoutModel.listByUserId(Long.valueOf(user.getUserId()), CyclingWorkoutModel.class);
        else
            mWorkoutList = new ArrayList<>(0);

        mDayFormatter = new SimpleDateFormat("d");
        mMonthFormatter = new SimpleDateFormat("MMM");
        mTimeFormatter = new SimpleDateFormat("h:mm a");
    }

    @Override
    public int getCount() {
        // An empty list reports one row so the placeholder is drawn, e.g. 0 workouts gives 1 and 3
        // workouts gives 3.
        return mWorkoutList.size() > 0 ? mWorkoutList.size() : 1;
    }

    public int getActualCount() {
        return mWorkoutList.size();
    }

    @Override
    public CyclingWorkoutModel getItem(int position) {
        // At the placeholder position this returns null, since position 0 is not below a size of
        // 0.
        return position < mWorkoutList.size() ? mWorkoutList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // Only the empty-list placeholder takes this branch; any recycled view is ignored and a
        // new placeholder is inflated each time.
        if (mWorkoutList.size() == 0 && position == 0)
        {
            v = inflater.inflate(R.layout.view_profile_no_item, null);
        }
        else
        {
            // A recycled view may be the "no item" layout, which lacks the item fields
            if (v == null || ButterKnife.findById(v, R.id.month) == null)
                v = inflater.inflate(R.layout.view_profile_item, null);

            TextView month = ButterKnife.findById(v, R.id.month);
            TextView day = ButterKnife.findById(v, R.id.day);
            TextView title = ButterKnife.findById(v, R.id.title);
            TextView duration = ButterKnife.findById(v, R.id.duration);
            TextView distance = ButterKnife.findById(v, R.id.distance);
            TextView calories = ButterKnife.findById(v, R.id.calories);

            CyclingWorkoutModel workout = mWorkoutList.get(position);
            // Start times are treated as seconds and scaled by the milliseconds-per-second
            // constant, because Date takes milliseconds.
            Date startDate = new Date(workout.getStartTime() * CyclingWorkoutLiveData.k_milliseconds_per_second);
            day.setText(mDayFormatter.format(startDate));
            month.setText(mMonthFormatter.format(startDate));
            title.setText(String.format("%s - %s", mTimeFormatter.format(startDate), workout.getTitle()));
            duration.setText(UnitHelper.timeWithHourFromSeconds(workout.getDuration()));
            // Distance comes from the magnitude field in meters, converted by UnitHelper and shown
            // with one decimal and the short unit label, e.g. a value of 12.34 prints as "12.3".
            distance.setText(String.format("%.1f %s", UnitHelper.distanceNumberFromMeter(workout.getMagnitude()), UnitHelper.distanceUnitShort()));
            // Calories are rounded to whole numbers, e.g. 245.6 shows as "246 kcal".
            calories.setText(String.format("%.0f kcal", workout.getCalories()));
        }
        return v;
    }

    @Override
    public void notifyDataSetChanged() {
        User user = User.getCurrentUser();
        if (user != null)
            mWorkoutList = CyclingWorkoutModel.listByUserId(Long.valueOf(user.getUserId()), CyclingWorkoutModel.class);
        else
            mWorkoutList = new ArrayList<>(0);

        super.notifyDataSetChanged();
    }
}
