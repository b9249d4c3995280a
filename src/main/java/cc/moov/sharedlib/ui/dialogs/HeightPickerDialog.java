/*
 * Dialog fragment for choosing a height on one NumberPicker, shown either in feet and inches or in
 * metres and centimetres, and reported on Set as text, millimetres and unit. The picker's value is
 * an index into ftArray or cmArray, and mIsMetricUnit records which list is shown. Switching units
 * converts the current index to millimetres and back, so the height stays about the same.
 * setHeight may be called before the view exists; the value is then stored and applied once
 * onCreateView has built the lists.
 */
package cc.moov.sharedlib.ui.dialogs;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

import java.lang.reflect.Field;

public class HeightPickerDialog extends DialogFragment implements View.OnClickListener {

    private NumberPicker picker;
    private Button btnSet;
    private RadioButton btnFt;
    private RadioButton btnCm;

    private String[] ftArray;
    private String[] cmArray;

    /**
     * -1 means no pending height; onCreateView applies only positive values.
     */
    private float mDefaultHeightInMillimeter = -1.0f;
    private boolean mDefaultIsMetric;

    private int size_ft_in;
    private int size_cm;
    /**
     * getHeightInMillimeter reads this to decode the picker index, so it must change together with
     * the displayed list.
     */
    private boolean mIsMetricUnit = false;
    private HeightSelectedListener heightSelectedListener = new DefaultHeightSelectedListener();

    public interface HeightSelectedListener {
        public void onHeightSelected(String formattedValue, float heightInMillimeter, boolean isMetricUnit);
    }

    public HeightPickerDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MoovDialog);
    }

    public void setHeightSelectedListener(HeightSelectedListener heightSelectedListener) {
        this.heightSelectedListener = heightSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_height_picker, container);
        picker = ButterKnife.findById(view, R.id.number_picker);
        btnSet = ButterKnife.findById(view, R.id.btnSet);
        btnFt = ButterKnife.findById(view, R.id.btnFt);
        btnCm = ButterKnife.findById(view, R.id.btnCm);
        btnSet.setOnClickListener(this);
        btnFt.setOnClickListener(this);
        btnCm.setOnClickListener(this);

        hideDividers(picker);
        // setupHeights must come before the stored height is applied, because setHeight needs both
        // arrays.
        setupHeights(picker);

        if (this.mDefaultHeightInMillimeter > 0)
            setHeight(this.mDefaultHeightInMillimeter, this.mDefaultIsMetric);

        return view;
    }

    /**
     * Index is (feet - 1) * 12 + inches, covering 1' 0" to 9' 11" in 108 entries, and (metres - 1)
     * * 100 + cm, covering 1m 0cm to 2m 99cm in 200 entries. The picker starts in feet at index
     * 54, which is 5' 6".
     */
    private void setupHeights(NumberPicker picker) {

        //Nonmetric
        int j;
        int i;
        size_ft_in = (9 - 1 + 1) * (11 - 0 + 1);
        ftArray = new String[size_ft_in];
        int index = 0;
        for (i = 1; i <= 9; i++) {
            for (j = 0; j <= 11; j++) {
                ftArray[index++] = String.format("%d' %d\"", i, j);
            }
        }

        //metric
        size_cm = (2 - 1 + 1) * (99 - 0 + 1);
        cmArray = new String[size_cm];
        index = 0;
        for (i = 1; i <= 2; i++) {
            for (j = 0; j <= 99; j++) {
                cmArray[index++] = String.format("%dm %dcm", i, j);
            }
        }


        picker.setMinValue(0);
        picker.setMaxValue(ftArray.length - 1);
        picker.setDisplayedValues(ftArray);
        picker.setValue(9 * 12 / 2);

    }

    private void hideDividers(NumberPicker picker) {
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
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnSet) {
            int value = picker.getValue();
            String[] valueArray = btnCm.isChecked() ? cmArray : ftArray;
            // The label comes from the list whose radio button is checked, the millimetres from
            // the index decoded with mIsMetricUnit.
            heightSelectedListener.onHeightSelected(valueArray[value], getHeightInMillimeter(), mIsMetricUnit);

            dismiss();
        } else if (view == btnCm) {
            //cm
            if (!mIsMetricUnit) {
                // The current height is read before the lists swap, while mIsMetricUnit is still
                // false, and the converted index is clamped to the ends of cmArray.
                float currentHeightInMillimeter = getHeightInMillimeter();
                picker.setMinValue(0);
                // cmArray is set while the range is still the shorter feet range and the max is
                // raised after; in the feet branch the max is lowered before the shorter list is
                // set, so at each step the displayed list is at least as long as the range.
                picker.setDisplayedValues(cmArray);
                picker.setMaxValue(cmArray.length - 1);
                int index = getIndexFromHeight(currentHeightInMillimeter, true);
                index = index > cmArray.length - 1 ? cmArray.length - 1 : index;
                index = index < 0 ? 0 : index;

                picker.setValue(index);
                mIsMetricUnit = true;
            }
        } else if (view == btnFt) {

            //ft_in
            if (mIsMetricUnit) {
                float currentHeightInMillimeter = getHeightInMillimeter();
                picker.setMinValue(0);
                picker.setMaxValue(ftArray.length - 1);
                picker.setDisplayedValues(ftArray);
                int index = getIndexFromHeight(currentHeightInMillimeter, false);
                index = index > ftArray.length - 1 ? ftArray.length - 1 : index;
                index = index < 0 ? 0 : index;

                picker.setValue(index);
                mIsMetricUnit = false;
            }
        }
    }

    private class DefaultHeightSelectedListener implements HeightSelectedListener {
        @Override
        public void onHeightSelected(String formattedValue, float heightMillimeter, boolean isMetricUnit) {
        }
    }

    /**
     * Metric index i means (i + 100) cm, so 68 gives 1680 mm; feet index i means (i + 12) inches
     * times 25.4, so 54 gives 66 in, or 1676.4 mm.
     */
    private float getHeightInMillimeter() {
        float height = 0;
        if (mIsMetricUnit) {
            height = (picker.getValue() + 10 * 10) * 10; // Millimeters
        } else {
            height = (picker.getValue() + 12) * 25.4f; // Millimeters
        }
        return height;
    }

    /**
     * Inverse of getHeightInMillimeter, rounded to the nearest index by adding 0.5 before the int
     * cast: 1676.4 mm in metric is 167.64 + 0.5 - 100 = 68.14, so 68 ("1m 68cm"). The result may
     * lie outside the list, and every caller clamps it.
     */
    private int getIndexFromHeight(float heightInMillimeter, boolean isMetricUnit) {
        int value = 0;
        if (isMetricUnit) {
            value = (int) ((heightInMillimeter / 10) + 0.5 - 10 * 10);
        } else {
            value = (int) ((heightInMillimeter / 25.4) + 0.5 - 12);
        }
        return value;
    }

    /**
     * Also checks the matching radio button, so the list shown agrees with the btnCm check that
     * Set reads.
     */
    public void setHeight(float heightInMillimeter, boolean isMetricUnit) {
        if(picker == null) { //You might call this method before fragment is printed out
            mDefaultHeightInMillimeter = heightInMillimeter;
            mDefaultIsMetric = isMetricUnit;
        } else {
            int index = getIndexFromHeight(heightInMillimeter, isMetricUnit);
            if (isMetricUnit) {
                picker.setMinValue(0);
                picker.setDisplayedValues(cmArray);
                picker.setMaxValue(cmArray.length - 1);
                index = index > cmArray.length - 1 ? cmArray.length - 1 : index;
                index = index < 0 ? 0 : index;
                picker.setValue(index);
                mIsMetricUnit = true;
                btnCm.setChecked(true);
            } else {
                picker.setMinValue(0);
                picker.setMaxValue(ftArray.length - 1);
                picker.setDisplayedValues(ftArray);
                index = index > ftArray.length - 1 ? ftArray.length - 1 : index;
                index = index < 0 ? 0 : index;
                picker.setValue(index);
                mIsMetricUnit = false;
                btnFt.setChecked(true);
            }
        }

    }

}
