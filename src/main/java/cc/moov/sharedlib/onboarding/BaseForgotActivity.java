/*
 * Runs the password-reset screen: the user enters an email, which may arrive prefilled through the
 * "paramEmail" extra, and a tap on the button validates it locally before calling
 * UserApiHelper.resetPassword behind a blocking spinner. The request's callbacks replace the
 * spinner with either a neutral confirmation dialog or a dialog built from the error code. The
 * activity registers with User's finish-on-login event in onCreate and unregisters in onDestroy,
 * and inflated views get Calligraphy fonts through the wrapped base context.
 */
package cc.moov.sharedlib.onboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.speech.TextToSpeechWrapper;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.MoovActionBarUtils;

import com.iangclifton.android.floatlabel.FloatLabel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseForgotActivity extends Activity {

	FloatLabel editEmailView;
	Button btnGetPasswordView;
	View footerView;
	TextView speechText;
	TextView speechTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot);

		speechText = (TextView) findViewById(R.id.speechText);
		editEmailView = (FloatLabel) findViewById(R.id.edit_email);
		btnGetPasswordView = (Button) findViewById(R.id.btnGetPassword);
		footerView = findViewById(R.id.footer);
		speechTextView = (TextView) findViewById(R.id.speechText);

		MoovActionBarUtils.Setup(this, R.string.title_activity_forgot);

		MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
			public void onClick(View v) {
				BaseForgotActivity.this.finish();
			}
		});

		// BaseLoginActivity.forgotClicked puts the email currently typed on the login screen under
		// this key, so the user does not have to retype it.
		if (this.getIntent().hasExtra("paramEmail")) {
			editEmailView.getEditText().setText(this.getIntent().getStringExtra("paramEmail"));
		}

		// Reads the bubble text aloud once per creation, not on each resume.
		TextToSpeechWrapper.getSingleton().speak(speechTextView.getText().toString());
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// Must stay paired with the unregister call in onDestroy so the activity is not left
		// registered after it is gone.
		User.registerFinishOnLoginEvent(this);

		btnGetPasswordView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BaseForgotActivity.this.getPasswordClicked();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		User.unregisterFinishOnLoginEvent(this);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	public void getPasswordClicked() {
		String email = editEmailView.getEditText().getText().toString();

		boolean couldSubmit = true;

		// Empty text and text failing Patterns.EMAIL_ADDRESS (for example "bob@") both lead to the
		// same dialog, and nothing is sent to the server.
		if (TextUtils.isEmpty(email)) {
			couldSubmit = false;
		} else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
			couldSubmit = false;
		}
		if (couldSubmit == false) {
			BasicDialog basicDialog = new BasicDialog(BaseForgotActivity.this);
			basicDialog.setTitle("Invalid email");
			basicDialog.setOKButtonText("OK");
			basicDialog.setMessage("Please enter your email address.");

			basicDialog.show();
		} else {
			final ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("Please wait...");
			// Outside touches cannot dismiss the spinner while the request is pending.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			UserApiHelper.resetPassword(email, new UserApiHelper.ResetPasswordCompletionHandler() {
				@Override
				public void onSuccess() {
					// The callback can arrive after the user has left; returning early avoids
					// showing dialogs on a finishing window.
					if (BaseForgotActivity.this.isFinishing()) {
						return;
					}
					progressDialog.dismiss();
					BasicDialog basicDialog = new BasicDialog(BaseForgotActivity.this);
					basicDialog.setTitle("Password Reset");
					basicDialog.setOKButtonText("OK");
					// The wording does not reveal whether the address is registered.
					basicDialog
							.setMessage("If an account with that address exists, an email will be sent containing instructions to reset your password.");
					basicDialog.show();
				}

				@Override
				public void onError(int errorCode) {
					if (BaseForgotActivity.this.isFinishing()) {
						return;
					}
					progressDialog.dismiss();
					ErrorMessageHelper.dialogFromErrorCode(BaseForgotActivity.this, errorCode).show();
				}
			});
		}

	}
}
