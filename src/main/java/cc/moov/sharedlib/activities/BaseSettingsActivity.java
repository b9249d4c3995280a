package cc.moov.sharedlib.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.TrackingURLBuilder;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import cc.moov.sharedlib.ui.FeedbackDialog;
import cc.moov.sharedlib.ui.MoovActionBarUtils;
import cc.moov.sharedlib.ui.dialogs.DatePickerDialog;
import cc.moov.sharedlib.ui.dialogs.HeightPickerDialog;
import cc.moov.sharedlib.ui.dialogs.UpdatePhotoDialog;
import cc.moov.sharedlib.ui.dialogs.WeightPickerDialog;

import com.iangclifton.android.floatlabel.FloatLabel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shared settings activity that handles most of the persistence and display
 */
public abstract class BaseSettingsActivity extends Activity implements UpdatePhotoDialog.UpdateActionListener,
        DatePickerDialog.DateSelectedListener, HeightPickerDialog.HeightSelectedListener,
        WeightPickerDialog.WeightSelectedListener, Target {
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int ACTION_SELECT_PHOTO = 1;
    private static final int ACTION_TAKE_PHOTO = 2;

    CircleImageView editAvatarView;
    FloatLabel editNameView;
    FloatLabel editLocationView;
    TextView editBirthdateView;
    TextView editHeightView;
    TextView editWeightView;

    View btnBirthdate;
    View btnHeight;
    View btnWeight;
    TextView unitDisplay;

    RadioButton maleButton;
    RadioButton femaleButton;

    ScrollView scrollView;

    /**
     * Holds 0, 1 or 2. It starts at 0, but onCopyrightClicked advances it before reading it, so
     * the first click shows the version.
     */
    private int mCopyrightTextIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        editNameView = (FloatLabel) findViewById(R.id.edit_name);
        editLocationView = (FloatLabel) findViewById(R.id.edit_location);
        editAvatarView = (CircleImageView) findViewById(R.id.edit_avatar);
        editBirthdateView = (TextView) findViewById(R.id.edit_birthdate);
        editHeightView = (TextView) findViewById(R.id.edit_height);
        editWeightView = (TextView) findViewById(R.id.edit_weight);

        btnBirthdate = findViewById(R.id.btnBirthdate);
        btnHeight = findViewById(R.id.btnHeight);
        btnWeight = findViewById(R.id.btnWeight);

        unitDisplay = (TextView) findViewById(R.id.unit_display);
        maleButton = (RadioButton) findViewById(R.id.male_button);
        femaleButton = (RadioButton) findViewById(R.id.female_button);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogoutClicked();
            }
        });
        findViewById(R.id.unit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnitToggled();
            }
        });

        // Precondition: a current user with a profile must exist, since both are used here without
        // checks.
        User user = User.getCurrentUser();
        // Declared final so the click listeners below can capture it and read the stored birthday,
        // height and weight when a picker opens.
        final UserProfile profile = user.getUserProfile();

        setupActionbar();

        editNameView.getEditText().setText(profile.getName());
        editLocationView.getEditText().setText(null);
        editLocationView.getEditText().setText(profile.getLocation());

        // Any gender value other than female checks the male button.
        if (profile.getGender() == UserProfile.GENDER_FEMALE) {
            femaleButton.setChecked(true);
        } else {
            maleButton.setChecked(true);
        }

        editAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                UpdatePhotoDialog dlg = new UpdatePhotoDialog();
                dlg.setUpdateActionListener(BaseSettingsActivity.this);
                dlg.show(fm, "dialog_update_photo");
                dismissKeyboardAndLoseFocus();
            }
        });

        if (profile.getBirthday() != null) {
            // The date is formatted in UTC, the same zone used to preset the picker and in
            // onDateSelected, so all three show the same calendar day.
            SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            editBirthdateView.setText(formatter.format(profile.getBirthday().getTime()));
        } else {
            editBirthdateView.setText(R.string.label_birthdate);
        }

        // A height of zero or less counts as unset and shows the placeholder label; the same rule
        // applies to weight below.
        if (profile.getHeight() > 0) {
            if (profile.getHeightUnit() == UserProfile.UNIT_TYPE_METRIC) {
                // Height is stored in millimetres; for example 1755
                // gives "1m 75cm" (1755/1000 = 1, 1755/10 % 100 = 75).
                int heightInMillimeter = (int) profile.getHeight();
                editHeightView.setText(String.format("%dm %dcm", heightInMillimeter / 1000, heightInMillimeter / 10 % 100));
            } else {
                // Converts millimetres to inches, rounded to the nearest inch by adding 0.5 before
                // truncation. For example, 1755 mm / 25.4 = 69.09, which gives 69 and shows 5' 9".
                int heightInInches = (int) (profile.getHeight() / 25.4 + 0.5);
                editHeightView.setText(String.format("%d' %d\"", heightInInches / 12, heightInInches % 12));
            }
        } else {
            editHeightView.setText(R.string.label_height);
        }
        if (profile.getWeight() > 0) {
            if (profile.getWeightUnit() == UserProfile.UNIT_TYPE_METRIC) {
                // Weight is stored in grams. Metric display truncates, so 72800 g shows 72 kg.
                editWeightView.setText(String.format("%d kg", (int) (profile.getWeight() / 1000)));
            } else {
                // Imperial display rounds to the nearest pound. For example, 70000 g / 453.592 =
                // 154.32, plus 0.5 is 154.82, which truncates to 154 lb.
                editWeightView.setText(String.format("%d lb", (int) (profile.getWeight() / 453.592f + 0.5f)));
            }
        } else {
            editWeightView.setText(R.string.label_weight);
        }

        btnBirthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                DatePickerDialog dlg = new DatePickerDialog();
                dlg.setDateSelectedListener(BaseSettingsActivity.this);
                // The picker is preset only when a birthday is stored; otherwise it opens on its
                // own default date.
                if (profile.getBirthday() != null) {
                    Date date = profile.getBirthday();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
                    cal.setTime(date);
                    dlg.setDate(cal);
                    dismissKeyboardAndLoseFocus();
                }

                dlg.show(fm, "dialog_date_picker");
            }
        });

        btnHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                HeightPickerDialog dlg = new HeightPickerDialog();
                dlg.setHeightSelectedListener(BaseSettingsActivity.this);
                if (profile.getHeight() > 0) {
                    // Passes the stored millimetre value with a flag that tells the dialog which
                    // unit system to show.
                    dlg.setHeight(profile.getHeight(), profile.getHeightUnit() == UserProfile.UNIT_TYPE_METRIC);
                }
                dlg.show(fm, "dialog_height_picker");
                dismissKeyboardAndLoseFocus();
            }
        });

        btnWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                WeightPickerDialog dlg = new WeightPickerDialog();
                dlg.setWeightSelectedListener(BaseSettingsActivity.this);
                if (profile.getWeight() > 0) {
                    dlg.setWeight(profile.getWeight(), profile.getWeightUnit() == UserProfile.UNIT_TYPE_METRIC);
                }
                dlg.show(fm, "dialog_height_picker");
                dismissKeyboardAndLoseFocus();
            }
        });

        // Returning false leaves the touch to the scroll view, so scrolling still works while any
        // touch also hides the keyboard.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissKeyboardAndLoseFocus();
                return false;
            }
        });

        // Fills the unit label and the avatar. With no stored avatar, the avatar view keeps its
        // layout image.
        updateUnitDisplay();
        updateAvatarDisplay();
    }

    private void setupActionbar() {
        MoovActionBarUtils.Setup(this, R.string.title_activity_settings);
        MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves before finishing, so leaving by the up action keeps edits just as the back
                // button does.
                saveSettings();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTION_SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Picasso loads the picked image asynchronously, center-crops it, resizes it
                    // to 512x512 and delivers it to onBitmapLoaded, because this activity is the
                    // Target.
                    Picasso.with(this).load(uri).centerCrop().resize(512, 512).into(this);
                }
                break;
            case ACTION_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // A capture intent with no output URI returns a small bitmap in the "data"
                    // extra, which is used here as the avatar.
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    setAvatar(imageBitmap);
                }
                break;
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        setAvatar(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // On failure the event is only logged, and the avatar is left unchanged.
        Log.i("load image from gallery", "load image failed");
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        Log.i("load image from gallery", "on prepare load");
    }

    /**
     * Cuts the largest centered square from the image. For example, 640x480 gives an x offset of
     * 320 - 240 = 80 and a 480x480 square; a portrait image is cut vertically in the same way.
     */
    private void setAvatar(Bitmap originalAvatar) {
        Bitmap avatar;
        // Square the source image
        if (originalAvatar.getWidth() >= originalAvatar.getHeight()) {
            avatar = Bitmap.createBitmap(
                    originalAvatar,
                    originalAvatar.getWidth() / 2 - originalAvatar.getHeight() / 2,
                    0,
                    originalAvatar.getHeight(),
                    originalAvatar.getHeight()
            );

        } else {
            avatar = Bitmap.createBitmap(
                    originalAvatar,
                    0,
                    originalAvatar.getHeight() / 2 - originalAvatar.getWidth() / 2,
                    originalAvatar.getWidth(),
                    originalAvatar.getWidth()
            );
        }
        // The cropped bitmap goes into the profile, and the view is then refreshed from the
        // profile.
        User.getCurrentUser().getUserProfile().setAvatar(avatar);
        updateAvatarDisplay();
    }

    private void updateAvatarDisplay() {
        User user = User.getCurrentUser();
        final UserProfile profile = user.getUserProfile();
        Bitmap avatar = profile.getAvatar();
        if (avatar != null) {
            editAvatarView.setImageBitmap(avatar);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onUpdateAction(UpdatePhotoDialog.UpdatePhotoAction action) {
        switch (action) {
            case TAKE_PHOTO:
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is started only if some app resolves the capture intent; otherwise
                // the choice does nothing.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, ACTION_TAKE_PHOTO);
                }
                break;
            case CHOOSE_PHOTO:
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // The picked image comes back to onActivityResult under ACTION_SELECT_PHOTO.
                startActivityForResult(photoPickerIntent, ACTION_SELECT_PHOTO);
                break;
            case FACEBOOK_PHOTO:
                Toast.makeText(this, "Not implemented", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDateSelected(Calendar date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        editBirthdateView.setText(formatter.format(date.getTime()));
        // Picker callbacks write into the profile right away, while the text fields and gender
        // wait for saveSettings.
        User.getCurrentUser().getUserProfile().setBirthday(date.getTime());
    }

    @Override
    public void onHeightSelected(String display, float heightInMillimeter, boolean isInMetric) {
        editHeightView.setText(display);
        // Stores the canonical millimetre value and the unit the user chose. The display string
        // comes ready-made from the dialog.
        User.getCurrentUser().getUserProfile().setHeight(heightInMillimeter);
        User.getCurrentUser().getUserProfile().setHeightUnit(isInMetric ? UserProfile.UNIT_TYPE_METRIC : UserProfile.UNIT_TYPE_IMPERIAL);
    }

    @Override
    public void onWeightSelected(String display, float weightInGram, boolean isInMetric) {
        editWeightView.setText(display);
        User.getCurrentUser().getUserProfile().setWeight(weightInGram);
        User.getCurrentUser().getUserProfile().setWeightUnit(isInMetric ? UserProfile.UNIT_TYPE_METRIC : UserProfile.UNIT_TYPE_IMPERIAL);
    }

    public void onLogoutClicked() {
        User.logout(new User.AccountListener() {
            @Override
            public void onFinishLogout() {
                PackageManager pm = getPackageManager();
                // Relaunches the app's own launcher entry with NEW_TASK and CLEAR_TASK, so the
                // current task, this activity included, is cleared and launching starts fresh.
                Intent launchIntent = pm.getLaunchIntentForPackage(getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(launchIntent);
            }
        });
    }

    public void onUnitToggled() {
        UserProfile profile = User.getCurrentUser().getUserProfile();
        // Flips between the two unit constants; any value that is not metric becomes metric.
        if (profile.getUnit() == UserProfile.UNIT_TYPE_METRIC) {
            profile.setUnit(UserProfile.UNIT_TYPE_IMPERIAL);
        } else {
            profile.setUnit(UserProfile.UNIT_TYPE_METRIC);
        }
        updateUnitDisplay();
    }

    public void onWhatsMoovClicked(View view) {
        Uri uri = TrackingURLBuilder.buildURL("http://about.stride.example");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browserIntent);
    }

    public void onTermsOfUseClicked(View view) {
        Uri uri = TrackingURLBuilder.buildURL("http://www.stride.example/terms");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browserIntent);
    }

    public void onPrivacyPolicyClicked(View view) {
        Uri uri = TrackingURLBuilder.buildURL("http://www.stride.example/privacy");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browserIntent);
    }

    public void onLogoClicked(View view) {
        Uri uri = TrackingURLBuilder.buildURL("http://www.stride.example");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browserIntent);
    }

    public void onFacebookClicked(View view) {
        Uri uri;
        try {
            // getApplicationInfo throws when the package is not installed, so the catch picks the
            // web URL. Otherwise the app's own URI scheme is used; the Twitter handler below works
            // the same way.
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://profile/000000000000000");
        } catch (Exception e) {
            uri = Uri.parse("https://www.facebook.com/getstride");
        }

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void onTwitterClicked(View view) {
        Uri uri;
        try {
            getPackageManager().getApplicationInfo("com.twitter.android", 0);
            uri = Uri.parse("twitter://user?screen_name=getstride");
        } catch (Exception e) {
            uri = Uri.parse("https://twitter.com/getstride");
        }

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void onBackerUpdatesClicked(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://updates.stride.example"));
        startActivity(browserIntent);
    }

    protected void updateUnitDisplay() {
        UserProfile profile = User.getCurrentUser().getUserProfile();
        if (profile.getUnit() == UserProfile.UNIT_TYPE_METRIC) {
            unitDisplay.setText("kilometers");
        } else {
            unitDisplay.setText("miles");
        }
    }

    @Override
    public void onBackPressed() {
        // Save settings when user returns

        saveSettings();

        super.onBackPressed();
    }

    /**
     * Save all profile settings and invoke updates with the server.
     */
    protected void saveSettings() {
        // Does nothing when no user is logged in.
        if (User.getCurrentUser() != null) {
            UserProfile profile = User.getCurrentUser().getUserProfile();

            profile.setName(editNameView.getEditText().getText().toString());
            profile.setLocation(editLocationView.getEditText().getText().toString());
            profile.setGender(femaleButton.isChecked() ? UserProfile.GENDER_FEMALE : UserProfile.GENDER_MALE);
            // Saves to preferences locally first, then starts a server sync with a null callback,
            // so no completion is reported here.
            profile.saveToPreference();
            profile.syncChangesToServer(null);
        }
    }

    public void onFeedbackClicked(View view) {
        FeedbackDialog feedbackDialog = new FeedbackDialog(this);

        feedbackDialog.show();
    }

    /**
     * Cycles the copyright label through the copyright notice, the version code and the build name when clicked.
     *
     * @param copyrightLabel The copyright label that got clicked.
     */
    public void onCopyrightClicked(View copyrightLabel) {
        TextView tvLabel = (TextView) copyrightLabel;
        String newText = "Unknown";

        mCopyrightTextIndex = (mCopyrightTextIndex + 1) % 3;
        switch (mCopyrightTextIndex) {
            case 0: {
                newText = "© 2014 Stride, Inc - All Rights Reserved";
                break;
            }

            case 1: {
                newText = "Version unknown.";

                try {
                    // Uses the integer versionCode; case 2 shows the versionName string. If the
                    // lookup fails, the preset fallback text stays.
                    newText = "Version: " + String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    // Unknown string is set already
                }

                break;
            }

            case 2: {
                newText = "Build unknown";

                try {
                    newText = "Build: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // Unknown string is set already
                }

                break;
            }
        }

        tvLabel.setText(newText);
    }

    /**
     * Dismiss keyboard and makes all focusing views lose focus.
     */
    protected void dismissKeyboardAndLoseFocus() {
        // Only acts when some view holds focus and it is not already the placeholder layout.
        if (getCurrentFocus() != null && getCurrentFocus() != findViewById(R.id.request_focus_layout)) {
            // Hides the keyboard through the focused view's window token, then moves focus to the
            // placeholder layout so the text fields lose focus.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            findViewById(R.id.request_focus_layout).requestFocus();
        }
    }

    protected abstract Class<?> getLaunchActivityClass();
}
