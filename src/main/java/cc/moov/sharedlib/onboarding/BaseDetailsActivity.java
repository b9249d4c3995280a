/*
 * Base onboarding screen that collects a user's name, gender, birthday, height, weight, location
 * and avatar, then creates or updates that user's profile on the server. Birthday, height, weight
 * and photo are chosen through dialog fragments that call back into this activity, and each
 * callback updates both the shown label and the stored value. The Go action is enabled only when
 * the three pickers have been used and the name is non-empty. Pressing Go snapshots the form into
 * a UserRawProfile and validates it. It then either signs up with the email and password from the
 * intent or fills the profile of an existing user. After a successful sync it starts the activity
 * class supplied by the subclass.
 */
package cc.moov.sharedlib.onboarding;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cc.moov.OutputGlobals;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.ui.BaseTalkActivity;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.CharacterView;
import cc.moov.sharedlib.ui.MoovActionBarUtils;
import cc.moov.sharedlib.ui.animations.MoovAnimations;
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

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseDetailsActivity extends BaseTalkActivity implements UpdatePhotoDialog.UpdateActionListener, DatePickerDialog.DateSelectedListener, HeightPickerDialog.HeightSelectedListener, WeightPickerDialog.WeightSelectedListener, Target {


    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int ACTION_SELECT_PHOTO = 1;
    private static final int ACTION_TAKE_PHOTO = 2;
    /**
     * Set once the matching picker has returned a value; they are never cleared, and together they
     * gate the Go action.
     */
    private boolean birthdateConfigured;
    private boolean heightConfigured;
    private boolean weightConfigured;

    View footerView;
    CharacterView characterView;
    FloatLabel editNameView;
    FloatLabel editLocationView;
    CircleImageView editAvatarView;
    TextView editBirthdateView;
    TextView editHeightView;
    TextView editWeightView;
    View dimensContainerView;
    View avatarContainerView;

    View btnBirthdate;
    View btnHeight;
    View btnWeight;

    TextView speechTextView;
    TextView updatePhotoView;

    RadioButton maleButton;
    RadioButton femaleButton;
    RadioGroup genderContainerView;


    private Bitmap mAvatar;
    private Calendar mBirthday;
    /**
     * -1 means "not chosen yet"; checkForError rejects any negative value, and the picker buttons
     * only preset their dialog when a real value exists.
     */
    private float mHeightInMillimeter = -1;
    private int mHeightUnit = -1;
    private float mWeightInGram = -1;
    private int mWeightUnit = -1;

    private String mEmail;
    private String mPassword;
    private User mUser;
    private View goAction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Email and password are only read by the sign-up and login fallback paths.
        mEmail = getIntent().getStringExtra("email");
        mPassword = getIntent().getStringExtra("password");
        // May be null, in which case Go takes the sign-up path.
        mUser = (User) getIntent().getSerializableExtra("user");

        setContentView(R.layout.activity_details);

        MoovActionBarUtils.Setup(this, R.string.title_activity_details);

        MoovActionBarUtils.UpAction(this, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Kept as a field so setGoActionState can enable or disable it.
        goAction = MoovActionBarUtils.GoAction(this, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final UserRawProfile rawProfile = new UserRawProfile();
                rawProfile.name = editNameView.getEditText().getText().toString();
                // An unchecked radio group maps to GENDER_UNSPECIFIED, which checkForError then
                // rejects.
                rawProfile.gender = maleButton.isChecked() ? UserProfile.GENDER_MALE : (femaleButton.isChecked() ? UserProfile.GENDER_FEMALE : UserProfile.GENDER_UNSPECIFIED);
                rawProfile.height = mHeightInMillimeter;
                rawProfile.heightUnit = mHeightUnit;
                rawProfile.weight = mWeightInGram;
                rawProfile.weightUnit = mWeightUnit;
                // mBirthday is only set by onDateSelected; Go stays disabled until that has run,
                // so it is non-null when the button is usable.
                rawProfile.birthday = mBirthday.getTime();
                // The general unit preference is copied from the height unit.
                rawProfile.unit = mHeightUnit;
                rawProfile.location = editLocationView.getEditText().getText().toString();
                rawProfile.avatar = mAvatar;

                // Only the first failing rule is reported; a null result means the profile may be
                // sent.
                final String error = rawProfile.checkForError();
                if (error != null)
                {
                    BasicDialog basicDialog = new BasicDialog(BaseDetailsActivity.this);
                    basicDialog.setTitle("Profile incomplete!");
                    basicDialog.setOKButtonText("OK");
                    basicDialog.setMessage(error);
                    basicDialog.show();
                }
                else
                {
                    // The dialog is handed on to the sign-up or fill path, and each completion or
                    // failure branch there dismisses it.
                    final ProgressDialog progressDialog = new ProgressDialog(BaseDetailsActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    // check if user logged in
                    if (mUser == null || mUser.getType() == User.UserType.NOT_REGISTERED_USER)
                    {
                        doSignUp(progressDialog, rawProfile);
                    }
                    else
                    {
                        doFillProfileForLoggedInUser(progressDialog, rawProfile, mUser);
                    }
                }
            }
        });

        // All three configured flags are still false here, so the && stops before editNameView
        // (not yet assigned) is read, and Go starts disabled.
        setGoActionState();

        editNameView = (FloatLabel) findViewById(R.id.edit_name);
        editLocationView = (FloatLabel) findViewById(R.id.edit_location);
        editAvatarView = (CircleImageView) findViewById(R.id.edit_avatar);
        editBirthdateView = (TextView) findViewById(R.id.edit_birthdate);
        editHeightView = (TextView) findViewById(R.id.edit_height);
        editWeightView = (TextView) findViewById(R.id.edit_weight);
        btnBirthdate = findViewById(R.id.btnBirthdate);
        btnHeight = findViewById(R.id.btnHeight);
        btnWeight = findViewById(R.id.btnWeight);
        speechTextView = (TextView) findViewById(R.id.speechText);
        updatePhotoView = (TextView) findViewById(R.id.label_update_photo);
        avatarContainerView = findViewById(R.id.avatar_container);
        dimensContainerView = findViewById(R.id.dimens_container);
        genderContainerView = (RadioGroup) findViewById(R.id.gender_container);
        maleButton = (RadioButton) findViewById(R.id.male_button);
        femaleButton = (RadioButton) findViewById(R.id.female_button);
        footerView = findViewById(R.id.footer);
        characterView = (CharacterView) findViewById(R.id.character);

        editAvatarView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentManager fm = getFragmentManager();
                UpdatePhotoDialog dlg = new UpdatePhotoDialog();
                dlg.setUpdateActionListener(BaseDetailsActivity.this);
                dlg.show(fm, "dialog_update_photo");
            }
        });

        // Re-checks the Go state on every name edit, so clearing the name disables Go again.
        editNameView.getEditText().addTextChangedListener(validateForm);
        editBirthdateView.setText(R.string.label_birthdate);
        editHeightView.setText(R.string.label_height);
        editWeightView.setText(R.string.label_weight);

        btnBirthdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentManager fm = getFragmentManager();
                DatePickerDialog dlg = new DatePickerDialog();
                dlg.setDateSelectedListener(BaseDetailsActivity.this);
                // Reopening the picker starts from the previous choice if there is one.
                if(mBirthday!=null)
                    dlg.setDate(mBirthday);
                dlg.show(fm, "dialog_date_picker");
            }
        });

        btnHeight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentManager fm = getFragmentManager();
                HeightPickerDialog dlg = new HeightPickerDialog();
                dlg.setHeightSelectedListener(BaseDetailsActivity.this);

                // Both a positive height and a known unit are required before presetting; the
                // boolean tells the dialog whether the value is metric.
                if(mHeightInMillimeter > 0 && mHeightUnit >= 0)
                    dlg.setHeight(mHeightInMillimeter, mHeightUnit==UserProfile.UNIT_TYPE_METRIC);

                dlg.show(fm, "dialog_height_picker");
            }
        });

        btnWeight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentManager fm = getFragmentManager();
                WeightPickerDialog dlg = new WeightPickerDialog();
                dlg.setWeightSelectedListener(BaseDetailsActivity.this);
                // Same preset rule as height, applied to the weight in grams.
                if(mWeightInGram > 0 && mWeightUnit >= 0)
                    dlg.setWeight(mWeightInGram, mWeightUnit==UserProfile.UNIT_TYPE_METRIC);

                dlg.show(fm, "dialog_height_picker");
            }
        });

        updatePhotoView.setText(R.string.label_update_photo);

        animate();

        // Paired with the unregister call in onDestroy.
        User.registerFinishOnLoginEvent(this);

        // Speaks whatever text the layout put in the speech bubble.
        speak(speechTextView.getText().toString());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        User.unregisterFinishOnLoginEvent(this);
    }


    /**
     * Fades sections in from the bottom in layout order, each 150 ms after the last, from 0 to 750
     * ms.
     */
    private void animate()
    {
        MoovAnimations.FadeIn(speechTextView);
        MoovAnimations.FadeInFromBottom(this, avatarContainerView, 0);
        MoovAnimations.FadeInFromBottom(this, editNameView, 150);
        MoovAnimations.FadeInFromBottom(this, editLocationView, 300);
        MoovAnimations.FadeInFromBottom(this, dimensContainerView, 450);
        MoovAnimations.FadeInFromBottom(this, genderContainerView, 600);
        MoovAnimations.FadeInFromBottom(this, footerView, 750);
        MoovAnimations.ActionBarIn(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes other than RESULT_OK, and unknown request codes, leave the avatar
        // unchanged.
        switch(requestCode) {
            case ACTION_SELECT_PHOTO:
                if(resultCode == RESULT_OK){

                    Uri selectedImage = data.getData();
                    // Loads asynchronously with Picasso into this activity as a Target, so the
                    // result arrives in onBitmapLoaded or onBitmapFailed instead of here.
                    Picasso.with(this).load(selectedImage).centerCrop().resize(512, 512).into(this);
                    updatePhotoView.setText(R.string.label_update_photo);
                }
                break;
            case ACTION_TAKE_PHOTO:
                if(resultCode == RESULT_OK){
                    // With no output URI set, the camera intent returns a small thumbnail bitmap
                    // in the "data" extra.
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    setAvatar(imageBitmap);
                    updatePhotoView.setText(R.string.label_update_photo);
                }
                break;
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        setAvatar(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        Log.i("load image from gallery","load image failed");
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        Log.i("load image from gallery","on prepare load");
    }

    /**
     * Crops the bitmap to a centered square whose side is the shorter dimension. A 640x480 image
     * starts at x = 320 - 240 = 80 and keeps 480x480. A 480x640 image starts at y = 80.
     */
    private void setAvatar(Bitmap avatar){
        if (avatar.getWidth() >= avatar.getHeight()){

            avatar = Bitmap.createBitmap(
                    avatar,
                    avatar.getWidth()/2 - avatar.getHeight()/2,
                    0,
                    avatar.getHeight(),
                    avatar.getHeight()
            );

        }else{

            avatar = Bitmap.createBitmap(
                    avatar,
                    0,
                    avatar.getHeight()/2 - avatar.getWidth()/2,
                    avatar.getWidth(),
                    avatar.getWidth()
            );
        }

        mAvatar = avatar;

        updateAvatarDisplay();
    }

    /**
     * The cropped bitmap in mAvatar is the one later sent in the profile; the view only shows it.
     */
    private void updateAvatarDisplay(){
        if(mAvatar!=null){
            editAvatarView.setImageBitmap(mAvatar);
        }
    }

    /**
     * Only afterTextChanged does anything; the other two callbacks are required by the interface.
     */
    TextWatcher validateForm = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setGoActionState();
        }
    };

    /**
     * Go is enabled only when birthday, height and weight have all been picked and the name is
     * non-empty; gender and location are checked only when Go is pressed.
     */
    private void setGoActionState(){
        boolean enabled = weightConfigured && heightConfigured && birthdateConfigured;
        enabled = enabled && !TextUtils.isEmpty(editNameView.getEditText().getText());
        goAction.setEnabled(enabled);
    }

    @Override
    public void onUpdateAction(UpdatePhotoDialog.UpdatePhotoAction action) {
        switch(action){
            case CHOOSE_PHOTO:

                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, ACTION_SELECT_PHOTO);

                break;
            case TAKE_PHOTO:

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no app can handle image capture, nothing is started and the dialog choice has
                // no effect.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, ACTION_TAKE_PHOTO);
                }

                break;
            case FACEBOOK_PHOTO:

                Toast.makeText(this, "Not implemented", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void onDateSelected(Calendar date) {
        birthdateConfigured = true;
        // Uses the default locale, e.g. "Mar 5, 1990".
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");
        editBirthdateView.setText(sdf.format(date.getTime()));
        // Keeps the Calendar that the dialog passed in; it is read again when Go is pressed and to
        // preset the picker.
        mBirthday = date;
        setGoActionState();
    }

    /**
     * The dialog supplies both the display text and the value in millimetres; only the unit flag
     * is turned into a UserProfile unit constant.
     */
    @Override
    public void onHeightSelected(String heightText, float heightInMillimeter, boolean isMetricUnit)
    {
        heightConfigured = true;
        editHeightView.setText(heightText);
        mHeightInMillimeter = heightInMillimeter;
        mHeightUnit = isMetricUnit ? UserProfile.UNIT_TYPE_METRIC : UserProfile.UNIT_TYPE_IMPERIAL;
        setGoActionState();
    }

    @Override
    public void onWeightSelected(String weightText, float weightInGram, boolean isMetricUnit)
    {
        weightConfigured = true;
        editWeightView.setText(weightText);
        mWeightInGram = weightInGram;
        mWeightUnit = isMetricUnit ? UserProfile.UNIT_TYPE_METRIC : UserProfile.UNIT_TYPE_IMPERIAL;
        setGoActionState();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected CharacterView getCharaceterView()
    {
        return characterView;
    }

    /**
     * Creates the account with the intent's email and password and the typed name. On success it
     * merges the form into the new user's profile and syncs it, as doFillProfileForLoggedInUser
     * does. If the account already exists, it logs in with the same credentials and continues with
     * that user. Every terminal branch dismisses the progress dialog.
     */
    protected void doSignUp(final ProgressDialog progressDialog, final UserRawProfile rawProfile)
    {
        UserApiHelper.signUp(mEmail, mPassword, editNameView.getEditText().getText().toString(), new UserApiHelper.SignUpCompletionHandler()
        {
            @Override
            public void onSuccess(final User user)
            {
                Log.d("TODO", "sync profile");

                // A user without a stored profile gets a fresh one; id and token are copied so the
                // sync can authenticate.
                UserProfile profile = user.getUserProfile();
                if (profile == null)
                    profile = new UserProfile();
                profile.setUserId(user.getUserId());
                profile.setAccessToken(user.getAccessToken());
                rawProfile.fillIntoProfile(profile);

                // Marks the whole profile for upload and saves it locally before the sync starts.
                profile.forceNeedSyncFullProfile();
                profile.saveToPreference();
                boolean didSend = profile.syncChangesToServer(user, new UserProfile.SyncChangesToServerCompletionHandler()
                {
                    @Override
                    public void onFinish(boolean success, final UserProfile profile, final int error)
                    {
                        progressDialog.dismiss();
                        if (!success)
                        {
                            ErrorMessageHelper.dialogFromErrorCode(BaseDetailsActivity.this, error).show();
                        }
                        else
                        {
                            // The current user is set only after the server accepted the profile,
                            // just before moving to the start activity.
                            User.setCurrentUser(user);
                            Intent i = new Intent(BaseDetailsActivity.this, getStartActivityClass());
                            startActivity(i);
                            finish();
                        }

                    }
                });

                // A false return means the sync never started, so its completion handler will not
                // dismiss the dialog; it is dismissed here with the generic error code -1.
                if (!didSend)
                {
                    progressDialog.dismiss();
                    ErrorMessageHelper.dialogFromErrorCode(BaseDetailsActivity.this, -1).show();
                }


            }

            @Override
            public void onFailed(final int error)
            {
                // An existing account is treated as a login attempt rather than a hard failure.
                if (error == UserApiHelper.ERROR_ACCOUNT_EXIST) // Account exists
                {
                    OutputGlobals.cloud("got error = %d, try to login and proceed registering with that user, email: %s", UserApiHelper.ERROR_ACCOUNT_EXIST, mEmail);
                    // Do login instead
                    UserApiHelper.loginWithEmail(mEmail, mPassword, new UserApiHelper.LoginCompletionHandler()
                    {
                        @Override
                        public void onSuccess(final User user)
                        {
                            doFillProfileForLoggedInUser(progressDialog, rawProfile, user);
                        }

                        @Override
                        public void onFailed(int error)
                        {
                            progressDialog.dismiss();
                            // A failed login reports the account-exists error, not the login's own
                            // error code.
                            ErrorMessageHelper.dialogFromErrorCode(BaseDetailsActivity.this, UserApiHelper.ERROR_ACCOUNT_EXIST).show();
                        }
                    });

                }
                else
                {
                    progressDialog.dismiss();
                    ErrorMessageHelper.dialogFromErrorCode(BaseDetailsActivity.this, error).show();
                }
            }
        });
    }

    /**
     * Merges the form into the given user's profile, saves it locally and uploads it. On success
     * it makes that user current and opens the start activity. It is called both for users who
     * were already logged in and from the login fallback in doSignUp.
     */
    public void doFillProfileForLoggedInUser(final ProgressDialog progressDialog, final UserRawProfile rawProfile, final User user)
    {
        UserProfile profile = user.getUserProfile();
        if (profile == null)
            profile = new UserProfile();
        profile.setUserId(user.getUserId());
        profile.setAccessToken(user.getAccessToken());
        rawProfile.fillIntoProfile(profile);

        profile.forceNeedSyncFullProfile();
        profile.saveToPreference();
        boolean didSend = profile.syncChangesToServer(user, new UserProfile.SyncChangesToServerCompletionHandler()
        {
            @Override
            public void onFinish(boolean success, final UserProfile profile, final int error)
            {
                progressDialog.dismiss();
                if (!success)
                {
                    ErrorMessageHelper.dialogFromErrorCode(BaseDetailsActivity.this, error).show();
                }
                else
                {
                    User.setCurrentUser(user);
                    Intent i = new Intent(BaseDetailsActivity.this, getStartActivityClass());
                    startActivity(i);
                    finish();
                }

            }
        });
        // Handles the case where the sync was not sent, which the completion handler never sees.
        if (!didSend)
        {
            OutputGlobals.cloud("did not sync profile to server, error, email = %s", user.getEmail());
            progressDialog.dismiss();
            ErrorMessageHelper.dialogFromErrorCode(this, -1).show();
        }
    }

    /**
     * Plain snapshot of the form taken when Go is pressed, so validation and upload work on fixed
     * values rather than on live views.
     */
    static protected class UserRawProfile
    {
        String name;
        int gender;
        float height;
        int heightUnit;
        float weight;
        int weightUnit;
        Date birthday;
        /**
         * Set from the height unit when the snapshot is built.
         */
        int unit;
        String location;
        Bitmap avatar;

        /**
         * Checks in order name, gender, height and weight, then birthday, and returns the message
         * for the first failure. Zero height or weight passes; only the -1 sentinel or other
         * negatives fail. For example, heightUnit = -1 returns the height-and-weight message even
         * if the birthday is also missing. Location and avatar are optional.
         */
        String checkForError()
        {
            if (name == null || name.length() == 0)
            {
                return "Please enter your name.";
            }

            if (gender == UserProfile.GENDER_UNSPECIFIED)
            {
                return "Please select your gender.";
            }

            if (height < 0 || heightUnit < 0 || weight < 0 || weightUnit < 0)
            {
                return "Please enter your height and weight.";
            }

            if (birthday == null)
            {
                return "Please enter your birthday.";
            }

            return null;
        }

        /**
         * Copies every field into the profile, overwriting its existing values, including a null
         * avatar or location.
         */
        void fillIntoProfile(UserProfile profile)
        {
            profile.setName(name);

            profile.setGender(gender);
            profile.setHeight(height);
            profile.setHeightUnit(heightUnit);
            profile.setWeight(weight);
            profile.setWeightUnit(weightUnit);

            profile.setBirthday(birthday);
            profile.setUnit(unit);

            profile.setLocation(location);
            profile.setAvatar(avatar);
        }
    }

    /**
     * Subclasses name the activity opened after a successful sign-up or profile sync.
     */
    public abstract Class<?> getStartActivityClass();

}
