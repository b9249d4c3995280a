/*
 * Shows an intro screen that is opened when native code reports updatable devices. From here the
 * user either moves on to FirmwareUpdateActivity or skips. The Next button starts the update
 * screen and finishes this one. The close button and Back both go through dismiss(true), which
 * asks for confirmation in a dialog; choosing SKIP posts a FirmwareUpdateDoneEvent on the default
 * bus and finishes. mCurrentDialog tracks the open confirmation, so Back does nothing while it is
 * showing.
 */
package cc.moov.sharedlib.firmware;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.androidbridge.FirmwareManagerBridge;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.MoovActionBarUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FirmwareIntroActivity extends Activity {
	public interface DismissCallback {
		void onDismiss();
	}
	
	/**
	 * The confirmation dialog on screen, or null. It is set right after show(), cleared by the
	 * dialog's onDismiss callback, and checked by onBackPressed.
	 */
	private BasicDialog mCurrentDialog;

	private FirmwareIntroActivity.DismissCallback mDismissCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_firmware_intro);
		
		setupActionbar();

		ButterKnife.inject(this);

		Button nextButton = ButterKnife.findById(this, R.id.btn_next);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btnNextOnClick();
			}
			
		});
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the base context lets Calligraphy apply its font handling to views inflated
		// through this activity.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}
	
	private void setupActionbar() {
    	MoovActionBarUtils.Setup(this, "Upgrading Your Moov");
    	
    	MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss(true);
			}
		});
    	
    	ActionBar ab = getActionBar();
    	// The shared action bar is restyled here: white background, black title, and a close icon
    	// in place of the back arrow.
    	ab.getCustomView().setBackgroundColor(getResources().getColor(R.color.MoovWhite));
    	TextView titleLabel = (TextView)ab.getCustomView().findViewById(R.id.label_title);
        titleLabel.setTextColor( getResources().getColor(R.color.MoovBlack) );

    	ImageButton backButton = ButterKnife.findById(ab.getCustomView(), R.id.action_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));

	}
	
	public void btnNextOnClick() {
		moveOn();
	}
	
	private void moveOn() {
		Intent intent = new Intent(this, FirmwareUpdateActivity.class);
		startActivity(intent);
		// Finishing after startActivity takes the intro off the back stack, so Back from the
		// update screen does not return here.
		finish();	
	}

	@SuppressWarnings("static-access")
	public void dismiss(boolean ask) {
		if (ask) {
			BasicDialog skipDialog = new BasicDialog(this);
			skipDialog.setTitle("Update later?");
			skipDialog.setMessage("Are you sure you want to skip the update at this time? You will be asked to update again after your next workout.");
			skipDialog.setOKButtonText("UPDATE");
			skipDialog.setCancelButtonText("SKIP");
			skipDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
				
				@Override
				public void onOK(BasicDialog basicDialog) {
				}
				
				@Override
				public void onCancel(BasicDialog basicDialog) {
					dismiss();
				}
				
				@Override
				public void onDismiss(BasicDialog basicDialog) {
					mCurrentDialog = null;
				}
			});
			skipDialog.show();
			mCurrentDialog = skipDialog;
		}
		else {
			dismiss();
		}
	}

	/**
	 * The intro starts only if native code reports updatable devices. The return value says
	 * whether it started; for example, it is false when no update is pending, so the caller can
	 * carry on.
	 */
	public static boolean presentIfNeeded(Context context) {
		boolean presented = false;
		
		if (FirmwareManagerBridge.nativeHasUpdatableDevices()) {
			Intent intent = new Intent(context, FirmwareIntroActivity.class);
			context.startActivity(intent);
			presented = true;
		}

		return presented;
	}

	@Override
	public void onBackPressed() {
		// Back only opens the confirmation when none is showing; it never finishes the activity
		// directly.
		if (mCurrentDialog == null) {
			dismiss(true);
		}
	}
	
	private void dismiss() {
		// Posts the same FirmwareUpdateDoneEvent that the update screen posts, so listeners get
		// one end signal whether the user skipped or updated.
		EventBusFactory.getDefaultBus().post(new FirmwareUpdateActivity.FirmwareUpdateDoneEvent());
		finish();
	}
	
}
