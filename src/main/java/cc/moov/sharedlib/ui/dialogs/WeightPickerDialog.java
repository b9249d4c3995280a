/*
 * Dialog fragment for choosing a body weight as a whole number of kilograms or pounds, reported on
 * Set as text, grams and unit. The picker holds the number itself, from 30 to 431, and the kg or
 * lb radio button only decides at Set time how that number is read, so switching units keeps the
 * number unchanged. A weight given through setWeight before the view exists is stored and applied
 * in onCreateView.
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

public class WeightPickerDialog extends DialogFragment implements View.OnClickListener {

    private NumberPicker picker;
    private Button btnSet;
    private RadioButton btnLb;
    private RadioButton btnKg;

    /**
     * -1 means no pending weight; onCreateView applies only positive values.
     */
    private float mDefaultWeightInGram = -1.0f;
    private boolean mDefaultIsMetric;
    private WeightSelectedListener weightSelectedListener = new DefaultSelectedListener();

    public interface WeightSelectedListener {
        public void onWeightSelected(String formattedValue, float weightInGram, boolean isMetricUnit);
    }

    public WeightPickerDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MoovDialog);
    }

    public void setWeightSelectedListener(WeightSelectedListener weightSelectedListener) {
        this.weightSelectedListener = weightSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_weight_picker, container);
        picker = ButterKnife.findById(view, R.id.number_picker);
        btnSet = ButterKnife.findById(view, R.id.btnSet);
        btnLb = ButterKnife.findById(view, R.id.btnLb);
        btnKg = ButterKnife.findById(view, R.id.btnKg);
        btnSet.setOnClickListener(this);
        btnLb.setOnClickListener(this);
        btnKg.setOnClickListener(this);

        hideDividers(picker);
        setupWeights(picker);
        if (this.mDefaultWeightInGram > 0)
            setWeight(this.mDefaultWeightInGram, this.mDefaultIsMetric);
        return view;
    }

    private void setupWeights(NumberPicker picker) {

        picker.setMinValue(30);
        picker.setMaxValue(431);
        // Opens on 145 when no weight was set.
        picker.setValue(145);
    }

    private void hideDividers (NumberPicker picker) {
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
        // Only Set is handled; a click on a unit button changes nothing but its own checked state.
        if (view == btnSet) {
            float weight = 0.0F;
            boolean isMetricUnit = true;
            String unit = "kg";
            int value = picker.getValue(); // lb and KG

            // Grams follow from the checked unit: 70 kg gives 70000 g and the text "70 kg", while
            // 154 lb gives 154 * 453.592 = 69853.168 g and "154 lb".
            if(btnKg.isChecked()) {
                isMetricUnit = true;
                unit = "kg"; //1kg = 1000g
                weight = value * 1000;
            } else {
                isMetricUnit = false;
                unit = "lb";
                weight = value * 453.592f;
            }

            weightSelectedListener.onWeightSelected(String.format("%d %s", value, unit), weight, isMetricUnit);

            dismiss();
        }
    }

    public void setWeight(float weightInGram, boolean isMetric) {
        if(picker == null) { //You might call this method before fragment is printed out
            mDefaultWeightInGram = weightInGram;
            mDefaultIsMetric = isMetric;
        } else {
            // Grams become the nearest whole unit by adding 0.5 before the int cast, so 70400 g in
            // metric gives 70.9, which becomes 70.
            int index = 0;
            if (isMetric)
                index = (int) ((weightInGram / 1000.0f) + 0.5f);
            else
                index = (int) ((weightInGram / 453.592f) + 0.5f);
            // The radio button must match because Set reads btnKg to interpret the number.
            if (isMetric) {
                btnKg.setChecked(true);
            } else {
                btnLb.setChecked(true);
            }

            picker.setValue(index);
        }


    }

    private class DefaultSelectedListener implements WeightSelectedListener {
        @Override
        public void onWeightSelected(String formattedValue, float weightInGram, boolean isMetricUnit) {
        }
    }

}
