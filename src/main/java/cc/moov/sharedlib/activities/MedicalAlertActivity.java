/*
 * Shows a health disclaimer that can be left only through the action bar Go button, because back
 * is ignored.
 */
package cc.moov.sharedlib.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.config.AppConfig;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.ui.MoovActionBarUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MedicalAlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_alert);

		setupActionbar();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	private void setupActionbar() {
		MoovActionBarUtils.Setup(this, R.string.title_activity_medical_alert);
		// Go stores the disclaimer key for the current user's id before closing, so the screen's
		// only exit also records that it was seen.
		MoovActionBarUtils.GoAction(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppConfig.setKeyForUser("health_disclaimer_shown", User.getCurrentUser().getUserId());  // just hide for the current user
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// disable back button -- must read the alert
	}
}
