/*
 * Runs the email-and-password sign-up screen and decides which screen to open next. setupUi binds
 * the views and wires the action bar, the field watchers, the footer links and the two buttons.
 * The go action stays disabled until both fields pass setGoActionState. On go, the email's
 * availability is checked: a free email opens the details screen, while a taken one is tried as a
 * login with the typed password. A complete profile then becomes the current user and opens the
 * start screen; otherwise the details screen opens. Lifecycle callbacks are forwarded to a
 * Facebook UiLifecycleHelper, and subclasses supply the four destination activity classes.
 */
package cc.moov.sharedlib.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.moov.OutputGlobals;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.TrackingURLBuilder;
import cc.moov.sharedlib.ui.BaseTalkActivity;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.CharacterView;
import cc.moov.sharedlib.ui.MoovActionBarUtils;
import cc.moov.sharedlib.ui.animations.MoovAnimations;

import com.facebook.UiLifecycleHelper;
import com.iangclifton.android.floatlabel.FloatLabel;

import java.util.ArrayList;

/**
 * Abstract so each app chooses the screens reached from here through the four get...ActivityClass
 * methods at the bottom.
 */
public abstract class BaseRegistrationActivity extends BaseTalkActivity {

    FloatLabel editPasswordView;
    FloatLabel editEmailView;
    TextView speechTextView;
    TextView editEmailTextView;
    TextView editPasswordTextView;
    Button btnAlreadyRegistered;
    CharacterView characterView;
    TextView footerView;
    View separatorView;
    View btnFacebookView;

    /**
     * Go button returned by MoovActionBarUtils.GoAction; after setupUi, only setGoActionState
     * changes whether it is enabled.
     */
    private View goAction;
    /**
     * Non-null only from gotoDetailsPage until the next onResume, where each runnable returned by
     * the exit animations is run once and the list is dropped.
     */
    private ArrayList<Runnable> mRestoreUIRunnables;
    private UiLifecycleHelper mUiLifecycleHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before setupUi and given onCreate, onResume, onPause, onStop, onDestroy and
        // onActivityResult in turn, so the Facebook login started from facebookConnectClicked has
        // its lifecycle and results passed through.
        mUiLifecycleHelper = new UiLifecycleHelper(this, null);
        mUiLifecycleHelper.onCreate(savedInstanceState);

        // Must come before speak, which reads speechTextView, a field that only setupUi assigns.
        setupUi();

        // when user login, finish this activity
        User.registerFinishOnLoginEvent(this);

        speak(speechTextView.getText().toString());
    }

    @Override
    protected CharacterView getCharaceterView() {
        return characterView;
    }

    /**
     * Binds every field the rest of the class reads. editEmailTextView and editPasswordTextView
     * are assigned after the go listener is built, which works because that listener reads them
     * only when tapped.
     */
    void setupUi() {
        setContentView(R.layout.activity_registration);
        editPasswordView = (FloatLabel)findViewById(R.id.edit_password);
        editEmailView = (FloatLabel)findViewById(R.id.edit_email);
        btnAlreadyRegistered = (Button)findViewById(R.id.btnAlreadyRegistered);
        speechTextView = (TextView)findViewById(R.id.speechText);
        separatorView = findViewById(R.id.separator);
        btnFacebookView = findViewById(R.id.btnFacebook);
        footerView = (TextView)findViewById(R.id.footer);
        characterView = (CharacterView)findViewById(R.id.character);

        // setup action bar
        MoovActionBarUtils.Setup(this,
                R.string.title_activity_login
        );
        MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up goes to the intro screen and finishes this one instead of relying on the back
                // stack.
                Intent i = new Intent(BaseRegistrationActivity.this, getIntroActivityClass());
                startActivity(i);
                finish();
            }
        });
        goAction = MoovActionBarUtils.GoAction(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks outside touches while the network calls run. Each outcome below dismisses
                // it, except failures that arrive after the activity has begun finishing.
                final ProgressDialog progressDialog = new ProgressDialog(BaseRegistrationActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                UserApiHelper.emailIsAvailable(editEmailTextView.getText().toString(), new UserApiHelper.EmailIsAvailableCheckHandler() {
                    @Override
                    public void onResponse(boolean emailIsAvailable) {
                        // A free email means a new account, so no User is passed to the details
                        // screen.
                        if (emailIsAvailable) {
                            progressDialog.dismiss();
                            gotoDetailsPage(null);
                        } else {
                            // A taken email is tried as a login with the typed password, so a
                            // returning user who typed into the sign-up form gets signed in
                            // instead of being refused.
                            UserApiHelper.loginWithEmail(
                                    editEmailTextView.getText().toString(),
                                    editPasswordTextView.getText().toString(),
                                    new UserApiHelper.LoginCompletionHandler() {
                                        @Override
                                        public void onSuccess(User user) {
                                            progressDialog.dismiss();
                                            // A missing or incomplete profile means the account
                                            // exists but sign-up was not finished, so the fetched
                                            // user is carried to the details screen to complete
                                            // it.
                                            if (user.getUserProfile() != null && user.getUserProfile().isComplete()) {
                                                User.setCurrentUser(user);
                                                Intent i = new Intent(BaseRegistrationActivity.this, getStartActivityClass());
                                                startActivity(i);
                                            } else {
                                                OutputGlobals.cloud("user exists but profile does not exist, redirect user to details page, email = %s", user.getEmail());
                                                gotoDetailsPage(user);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int error) {
                                            // No dialog work once the activity is finishing.
                                            if (BaseRegistrationActivity.this.isFinishing()) {
                                                return;
                                            }
                                            // user exists but password incorrect
                                            progressDialog.dismiss();
                                            BasicDialog dlg = new BasicDialog(BaseRegistrationActivity.this);
                                            dlg.setTitle("Email is already used");
                                            dlg.setOKButtonText("OK");
                                            dlg.setMessage(String.format("The email account %s is already used by other users, please use another one!",
                                                    editEmailTextView.getText().toString()
                                            ));
                                            dlg.show();
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onError(int error) {
                        if (BaseRegistrationActivity.this.isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        // Title and message come from ErrorMessageHelper.fromErrorCode; unknown
                        // codes get the generic wording.
                        ErrorMessageHelper.dialogFromErrorCode(BaseRegistrationActivity.this, error).show();
                    }
                });
            }
        });
        // Starts disabled; afterTextChanged re-evaluates it on every edit of either field.
        goAction.setEnabled(false);

        editPasswordTextView = editPasswordView.getEditText();
        editEmailTextView = editEmailView.getEditText();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setGoActionState();
            }
        };

        editPasswordTextView.addTextChangedListener(textWatcher);
        editEmailTextView.addTextChangedListener(textWatcher);

        // Password input types usually switch an EditText to a monospace font, so the email
        // field's typeface is copied across to keep both fields alike.
        editPasswordView.getEditText().setTypeface(editEmailView.getEditText().getTypeface());

        // A passed-in email is prefilled, which also fires the watcher. The screen then plays an
        // entrance: the speech text fades in, and the password field and the already-registered
        // button slide in from the right.
        if (getIntent().hasExtra(Constant.PARAM_EMAIL)) {
            editEmailView.getEditText().setText(getIntent().getStringExtra(Constant.PARAM_EMAIL));
            speechTextView.setAlpha(0);
            // Posted so layout has run and getWidth and the layout params hold real values.
            editPasswordView.post(new Runnable() {
                @Override
                public void run() {
                    final int buttonLeftMargin = ((LinearLayout.LayoutParams)btnAlreadyRegistered.getLayoutParams()).leftMargin;
                    final int passwordLeftMargin = ((LinearLayout.LayoutParams)editPasswordView.getLayoutParams()).leftMargin;
                    // With width 600 and margin 20, offScreen is 600 + 40 = 640, a position past
                    // the field's right side.
                    final int offScreen = editPasswordView.getWidth() + passwordLeftMargin * 2;



                    btnAlreadyRegistered.animate().setDuration(0).x(offScreen);
                    // A duration of 0 jumps both views off-screen at once. The end action then
                    // slides them back to their left margins over 500 ms, with the button starting
                    // 250 ms later.
                    editPasswordView.animate().setDuration(0).x(offScreen).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            editPasswordView.animate().setDuration(500).x(passwordLeftMargin);
                            btnAlreadyRegistered.animate().setDuration(500).setStartDelay(250).x(buttonLeftMargin);
                        }
                    });
                    speechTextView.animate().alpha(1);
                }
            });
        }

        // Both ClickableSpans cover fixed character ranges of the footer's current text, 57 to 71
        // and 89 to 102, so those offsets must follow any change to that text. Each span opens a
        // tracking URL in the browser and draws in a set color with no underline.
        SpannableString span = new SpannableString(footerView.getText());
        span.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Uri uri = TrackingURLBuilder.buildURL("http://www.vendor.example/privacy");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }

            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setColor(getResources().getColor(R.color.MoovBlack_39));
                ds.setUnderlineText(false);
            }
        }, 57, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = TrackingURLBuilder.buildURL("http://www.vendor.example/terms");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }

            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setColor(getResources().getColor(R.color.MoovBlack_39));
                ds.setUnderlineText(false);
            }
        }, 89, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        footerView.setText(span);
        // Without LinkMovementMethod, the spans would not receive taps.
        footerView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.btnAlreadyRegistered).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alreadyRegisteredClicked();
            }
        });

        findViewById(R.id.btnFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookConnectClicked();
            }
        });
    }

    /**
     * Hides the keyboard, slides each form view out to the left with the value 100 + 50, and hides
     * the action bar. It then moves the character left with a runnable that opens the details
     * screen with the email, the password and the user, which is null for a new account. The zero
     * transition keeps the animations as the only visual change. This activity is not finished, so
     * coming back resumes it, and onResume runs the stored runnables.
     */
    private void gotoDetailsPage(final User user) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editEmailTextView.getWindowToken(), 0);

        mRestoreUIRunnables = new ArrayList<>();

        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, speechTextView,         100 + 50));
        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, editEmailView,          100 + 50));
        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, editPasswordView,       100 + 50));
        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, separatorView,          100 + 50));
        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, btnFacebookView,        100 + 50));
        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, btnAlreadyRegistered,   100 + 50));
        mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, footerView,             100 + 50));

        mRestoreUIRunnables.add(MoovAnimations.ActionBarOut(this, 0));


        mRestoreUIRunnables.add(MoovAnimations.MoveToLeft(this, characterView, 1000 + 250, new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(BaseRegistrationActivity.this, getDetailActivityClass());
                i.putExtra("email", editEmailTextView.getText().toString());
                i.putExtra("password", editPasswordTextView.getText().toString());
                i.putExtra("user", user);
                startActivity(i);
                overridePendingTransition(0,0);
            }
        }));

    }

    private void setGoActionState() {
        String email = editEmailTextView.getText().toString();
        String password = editPasswordTextView.getText().toString();

        boolean emailFilled = !TextUtils.isEmpty(email);
        boolean passwordFilled = !TextUtils.isEmpty(password);
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean passwordValid = password.length() >= Constant.MINIMUM_PASSWORD_LENGHT - 1;
        goAction.setEnabled(emailFilled
                && passwordFilled
                && emailValid
                && passwordValid);
    }

    /**
     * Disables the button against repeat taps and animates the password field and the button off
     * the left side. When the button's slide ends, it opens the login screen with the typed email,
     * without a transition, and finishes this one.
     */
    public void alreadyRegisteredClicked() {
        btnAlreadyRegistered.setEnabled(false);
        speechTextView.animate().alpha(0);
        // An x of minus the view's width places its right edge at the left edge of its parent, so
        // it is fully hidden.
        editPasswordView.animate().x(-editPasswordView.getWidth());
        btnAlreadyRegistered.animate().setStartDelay(250).x(-btnAlreadyRegistered.getWidth()).withEndAction(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(BaseRegistrationActivity.this, getLoginActivityClass());
                i.putExtra(Constant.PARAM_EMAIL, editEmailView.getEditText().getText().toString());
                startActivity(i);
                overridePendingTransition(0,0);
                finish();
            }
        });
    }

    /**
     * Branches like the email login path: a complete profile becomes the current user and opens
     * the start screen, otherwise the details screen opens with the Facebook user. Only a success
     * listener is given here.
     */
    public void facebookConnectClicked() {
        UserUIHelper.loginWithFacebook(this, new UserUIHelper.OnLoginSuccessListener() {
            @Override
            public void onSuccess(User user) {
                if (user.getUserProfile()!=null && user.getUserProfile().isComplete()) {
                    Log.i("facebook login", "should login");
                    User.setCurrentUser(user);
                    Intent i = new Intent(BaseRegistrationActivity.this, getStartActivityClass());
                    startActivity(i);
                } else {
                    Log.i("facebook login", "should register");
                    gotoDetailsPage(user);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUiLifecycleHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mUiLifecycleHelper.onResume();

        // Null unless gotoDetailsPage has run since the last resume. Clearing and nulling the list
        // makes each set of runnables run once.
        if (mRestoreUIRunnables != null) {
            for (Runnable r : mRestoreUIRunnables)
                r.run();
            mRestoreUIRunnables.clear();
            mRestoreUIRunnables = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUiLifecycleHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUiLifecycleHelper.onDestroy();

        // Pairs with registerFinishOnLoginEvent in onCreate.
        User.unregisterFinishOnLoginEvent(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Destinations, in order: the up action, the already-registered button, the details page, and
     * the start screen after a login with a complete profile.
     */
    public abstract Class<?> getIntroActivityClass();
    public abstract Class<?> getLoginActivityClass();
    public abstract Class<?> getDetailActivityClass();
    public abstract Class<?> getStartActivityClass();
}
