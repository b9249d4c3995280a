/*
 * Drives the sign-in screen. Each edit of email or password re-runs a local check that enables the
 * action-bar go action, which sends the credentials through UserApiHelper.loginWithEmail behind a
 * spinner; the Facebook button uses UserUIHelper instead. Both paths apply one rule: a user with a
 * non-null, complete profile becomes the current user and the start activity opens, otherwise
 * gotoDetailsPage animates the form away and opens the details activity. onResume runs the restore
 * runnables those animations left, once, so returning shows the form again. Every destination
 * class comes from the subclass.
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
import cc.moov.sharedlib.ui.CharacterView;
import cc.moov.sharedlib.ui.MoovActionBarUtils;
import cc.moov.sharedlib.ui.animations.MoovAnimations;

import com.facebook.UiLifecycleHelper;
import com.iangclifton.android.floatlabel.FloatLabel;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseLoginActivity extends BaseTalkActivity {
	FloatLabel editPasswordView;
	FloatLabel editEmailView;
	View editPasswordContainerView;
	Button btnNewToMoov;
	Button btnForgot;
	TextView speechTextView;
	View separatorView;
	View btnFacebookView;
	TextView footerView;
	private View goAction;
	private UiLifecycleHelper mUiLifecycleHelper;
	CharacterView characterView;
	TextView editPasswordTextView;
	TextView editEmailTextView;

	/**
	 * Filled by gotoDetailsPage, one undo per out-animation; null whenever there is nothing to
	 * restore.
	 */
	private ArrayList<Runnable> mRestoreUIRunnables;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built with no session callback; the lifecycle overrides below forward onCreate,
		// onResume, onPause, onActivityResult and onDestroy to it.
		mUiLifecycleHelper = new UiLifecycleHelper(this, null);
		mUiLifecycleHelper.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_login);

		editPasswordView = (FloatLabel) findViewById(R.id.edit_password);
		editEmailView = (FloatLabel) findViewById(R.id.edit_email);
		editPasswordContainerView = findViewById(R.id.edit_password_container);
		btnNewToMoov = (Button) findViewById(R.id.btnNewToMoov);
		btnForgot = (Button) findViewById(R.id.btnForgot);
		speechTextView = (TextView) findViewById(R.id.speechText);
		separatorView = findViewById(R.id.separator);
		btnFacebookView = findViewById(R.id.btnFacebook);
		footerView = (TextView) findViewById(R.id.footer);
		characterView = (CharacterView) findViewById(R.id.character);

		this.editPasswordTextView = editPasswordView.getEditText();
		this.editEmailTextView = editEmailView.getEditText();

		MoovActionBarUtils.Setup(this, R.string.title_activity_login);
		MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
			public void onClick(View v) {
				// Up reopens the intro screen explicitly and then finishes this one.
				Intent intent = new Intent(BaseLoginActivity.this, getIntroActivityClass());
				startActivity(intent);
				finish();
			}
		});

		this.goAction = MoovActionBarUtils.GoAction(this, new View.OnClickListener() {
			public void onClick(View v) {

				final ProgressDialog progressDialog = new ProgressDialog(BaseLoginActivity.this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage("Please wait...");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();

				// Fields are read at tap time; the go action is enabled only after
				// setGoActionState accepted them.
				UserApiHelper.loginWithEmail(editEmailTextView.getText().toString(), editPasswordTextView.getText()
						.toString(), new UserApiHelper.LoginCompletionHandler() {
					@Override
					public void onSuccess(final User user) {
						progressDialog.dismiss();
						// An account counts as finished only when it has a profile and that
						// profile is complete; otherwise the returned user is carried to the
						// details page.
						if (user.getUserProfile() != null && user.getUserProfile().isComplete() == true) {
							User.setCurrentUser(user);
							Intent intent = new Intent(BaseLoginActivity.this, getStartActivityClass());
							startActivity(intent);
						} else {
							OutputGlobals.cloud(
									"user exists but profile does not exist, redirect user to details page, email = %s",
									user.getEmail());
							gotoDetailsPage(user);
						}
					}

					@Override
					public void onFailed(int errorCode) {
						if (BaseLoginActivity.this.isFinishing()) {
							return;
						}
						progressDialog.dismiss();
						// ErrorMessageHelper turns the numeric error code into a ready dialog.
						ErrorMessageHelper.dialogFromErrorCode(BaseLoginActivity.this, errorCode).show();
					}
				});

			}
		});

		// Starts disabled; the watcher below re-runs setGoActionState after each edit of either
		// field.
		this.goAction.setEnabled(false);

		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				setGoActionState();
			}

		};

		this.editPasswordTextView.addTextChangedListener(textWatcher);
		this.editEmailTextView.addTextChangedListener(textWatcher);
		// Copies the email field's typeface onto the password field, so both render alike.
		this.editPasswordView.getEditText().setTypeface(this.editEmailView.getEditText().getTypeface());

		// The watcher is already attached, so setting a prefilled email also re-runs
		// setGoActionState.
		if (this.getIntent().hasExtra("paramEmail")) {
			this.editEmailView.getEditText().setText(this.getIntent().getStringExtra("paramEmail"));
		}
		this.speechTextView.setAlpha(0.0f);
		// Posting waits for layout so getWidth returns real sizes. The password container and the
		// new-user button first jump right by the container's width with zero duration, then slide
		// back over 500 ms, the button 250 ms later and to its original left margin, while the
		// speech text fades in from the alpha of 0 set above.
		editPasswordView.post(new Runnable() {
			@Override
			public void run() {
				// Read before the button moves, since the jump changes its position but not its
				// layout margin.
				final int leftMargin = ((LinearLayout.LayoutParams) btnNewToMoov.getLayoutParams()).leftMargin;
				btnNewToMoov.animate().setDuration(0).x(editPasswordContainerView.getWidth());
				editPasswordContainerView.animate().setDuration(0).x(editPasswordContainerView.getWidth())
						.withEndAction(new Runnable() {
							@Override
							public void run() {
								editPasswordContainerView.animate().setDuration(500).x(0);
								btnNewToMoov.animate().setDuration(500).setStartDelay(250).x(leftMargin);
							}
						});
				speechTextView.animate().alpha(1.f);
			}
		});
		User.registerFinishOnLoginEvent(this);
		// Speaks the bubble text through the inherited speak method once the entry animation is
		// scheduled.
		this.speak(this.speechTextView.getText().toString());

		// Link spans over the privacy policy and terms parts of the footer text
		final SpannableString spannableString = new SpannableString(footerView.getText());
		// Span bounds are fixed character offsets, 57 to 71 here and 89 to 102 below, into the
		// footer string resource; rewording that string means moving these numbers.
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Uri uri = TrackingURLBuilder.buildURL("http://www.fitcoach.example/privacy");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {
				// Links get a fixed colour and no underline, so they blend with the footer text.
				textPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
				textPaint.setUnderlineText(false);
			}

		}, 57, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Uri uri = TrackingURLBuilder.buildURL("http://www.fitcoach.example/terms");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {
				textPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
				textPaint.setUnderlineText(false);
			}

		}, 89, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		footerView.setText(spannableString);
		// Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
		footerView.setMovementMethod(LinkMovementMethod.getInstance());

		this.btnForgot.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BaseLoginActivity.this.forgotClicked();
			}
		});

		this.btnNewToMoov.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BaseLoginActivity.this.newToMoovClicked();
			}
		});

		btnFacebookView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BaseLoginActivity.this.facebookConnectClicked();
			}
		});
	}

	/**
	 * Enables go only when both fields are non-empty, the email matches Patterns.EMAIL_ADDRESS and
	 * the password is at least Constant.MINIMUM_PASSWORD_LENGHT long; e.g. a valid email with an
	 * empty password stops at the first test and stays disabled.
	 */
	private void setGoActionState() {
		String email = editEmailTextView.getText().toString();
		String password = editPasswordTextView.getText().toString();

		boolean couldSubmit = true;

		if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
			couldSubmit = false;
		} else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
			couldSubmit = false;
		} else if (password.length() < Constant.MINIMUM_PASSWORD_LENGHT) {
			couldSubmit = false;
		}

		this.goAction.setEnabled(couldSubmit);
	}

	public void forgotClicked() {
		Intent i = new Intent(this, getForgotActivityClass());
		// The forgot screen reads this extra to prefill its own email field.
		i.putExtra("paramEmail", editEmailView.getEditText().getText().toString());
		startActivity(i);
		// Zero resources suppress the activity transition animation.
		this.overridePendingTransition(0, 0);
	}

	public void newToMoovClicked() {
		// Disabled at once so repeat taps cannot start a second exit.
		btnNewToMoov.setEnabled(false);
		speechTextView.animate().alpha(0);
		editPasswordContainerView.animate().x(-editPasswordContainerView.getWidth());
		// Registration opens only when the button's delayed slide-out ends; the current email is
		// passed along and this screen finishes.
		btnNewToMoov.animate().setStartDelay(250).x(-btnNewToMoov.getWidth()).withEndAction(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(BaseLoginActivity.this, getRegistrationActivityClass());
				i.putExtra("paramEmail", editEmailView.getEditText().getText().toString());
				startActivity(i);
				overridePendingTransition(0, 0);
				finish();
			}
		});
	}

	private void gotoDetailsPage(final User user) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the keyboard before the form slides away.
		imm.hideSoftInputFromWindow(editEmailTextView.getWindowToken(), 0);

		// Each call animates a view out and returns a runnable that undoes it; the character's
		// 1250 ms move ends by launching the details activity with the user extra. This screen is
		// not finished, so coming back runs the list in onResume.
		mRestoreUIRunnables = new ArrayList<Runnable>();
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, speechTextView, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, editEmailView, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, editPasswordView, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, separatorView, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, btnFacebookView, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, btnNewToMoov, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, btnForgot, 150));
		mRestoreUIRunnables.add(MoovAnimations.OutToLeft(this, footerView, 150));
		mRestoreUIRunnables.add(MoovAnimations.ActionBarOut(this, 0));
		mRestoreUIRunnables.add(MoovAnimations.MoveToLeft(this, characterView, 1250, new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(BaseLoginActivity.this, getDetailActivityClass());
				i.putExtra("user", user);
				startActivity(i);
				overridePendingTransition(0, 0);
			}
		}));
	}

	public void facebookConnectClicked() {
		UserUIHelper.loginWithFacebook(BaseLoginActivity.this, new UserUIHelper.OnLoginSuccessListener() {

			@Override
			public void onSuccess(final User user) {
				// Same completeness rule as email login, so both paths reach the start or details
				// activity alike.
				if (user.getUserProfile() != null && user.getUserProfile().isComplete() == true) {
					Log.i("facebook login", "should login");
					User.setCurrentUser(user);
					Intent startIntent = new Intent(BaseLoginActivity.this, getStartActivityClass());
					startActivity(startIntent);
				} else {
					Log.i("facebook login", "should register");
					gotoDetailsPage(user);
				}
			}

		});
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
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
		mUiLifecycleHelper.onResume();
		// The list is run once then dropped, so later resumes leave the layout alone.
		if (mRestoreUIRunnables != null) {
			for (Runnable r : mRestoreUIRunnables) {
				r.run();
			}
			mRestoreUIRunnables.clear();
			mRestoreUIRunnables = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mUiLifecycleHelper.onDestroy();
		User.unregisterFinishOnLoginEvent(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		// Forwarded so the Facebook login flow receives its activity result.
		mUiLifecycleHelper.onActivityResult(requestCode, responseCode, data);
	}

	public abstract Class<?> getIntroActivityClass();

	public abstract Class<?> getDetailActivityClass();

	public abstract Class<?> getRegistrationActivityClass();

	public abstract Class<?> getStartActivityClass();

	public abstract Class<?> getForgotActivityClass();

	@Override
	protected CharacterView getCharaceterView() {
		return this.characterView;
	}

}
