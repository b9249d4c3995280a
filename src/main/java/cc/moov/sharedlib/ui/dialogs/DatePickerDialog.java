/*
 * Dialog fragment that lets the user pick a calendar date and hands it to a listener when Set is
 * pressed. A date given through setDate before the view exists is held and applied in
 * onCreateView; without one the picker opens thirty years before today. The selection dividers of
 * the inner number pickers are swapped by reflection. The listener starts as a no-op, so the
 * dialog works even if none is set.
 */
package cc.moov.sharedlib.ui.dialogs;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerDialog extends DialogFragment implements View.OnClickListener {

    private DatePicker picker;
    private Calendar mDefaultDate;
    private DateSelectedListener dateSelectedListener = new DefaultDateSelectedListener();

    public interface DateSelectedListener {
        void onDateSelected(Calendar date);
    }

    public DatePickerDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MoovDialog);
    }

    public void setDateSelectedListener(DateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_date_picker, container);
        picker = ButterKnife.findById(view, R.id.date_picker);
        Button btnSet = ButterKnife.findById(view, R.id.btnSet);
        btnSet.setOnClickListener(this);

        hideDividers(picker);

        if (mDefaultDate == null) {
            // Default is today's date as seen in UTC with the year lowered by 30, so a current
            // year Y opens on year Y - 30 with the same month and day.
            Calendar date = Calendar.getInstance();
            date.setTimeZone(TimeZone.getTimeZone("UTC"));
            date.set(Calendar.YEAR, date.get(Calendar.YEAR) - 30);
            setDate(date);
        } else {
            setDate(mDefaultDate);
        }

        return view;
    }

    /**
     * Assumes the DatePicker's first child is a LinearLayout whose own first child is a
     * LinearLayout holding only NumberPickers; any other structure fails the casts. For each
     * picker it finds the private NumberPicker field mSelectionDivider by name and puts in the
     * feedback drawable; if the field is absent nothing changes, and errors while setting it are
     * printed and ignored.
     */
    private void hideDividers (DatePicker date) {
        LinearLayout llFirst = (LinearLayout) date.getChildAt(0);
        LinearLayout llSecond = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < llSecond.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) llSecond.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field field : pickerFields) {
                if (field.getName().equals("mSelectionDivider")) {
                    field.setAccessible(true);
                    try {
                        field.set(picker, getResources().getDrawable(R.drawable.default_touch_feedback));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stop scanning once the divider field has been handled.
                    break;
                }
            }
        }
    }

    /**
     * Before onCreateView the picker is null, so the date is only stored; afterwards the picker
     * moves at once. Calendar months are zero-based, as updateDate expects.
     */
    public void setDate(Calendar date) {
        if (picker == null) {
            mDefaultDate = date;
        } else {
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    }


    @Override
    public void onClick(View view) {
        // Only year, month and day are set; the time-of-day fields keep the current time from
        // getInstance, in UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.YEAR, picker.getYear());
        calendar.set(Calendar.MONTH, picker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, picker.getDayOfMonth());
        // The listener runs before the dialog is dismissed.
        dateSelectedListener.onDateSelected(calendar);
        dismiss();
    }

    private class DefaultDateSelectedListener implements DateSelectedListener {
        @Override
        public void onDateSelected(Calendar date) {
        }
    }


}
