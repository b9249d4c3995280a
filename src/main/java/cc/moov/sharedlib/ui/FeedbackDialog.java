/*
 * Untitled dialog that asks the user to rate the product or send written feedback. It opens on a
 * talk-to-us panel. The love-it and feedback buttons fade that panel out over 500 ms, then show
 * the rating or feedback panel. The rating button opens a fixed review page, and the send button
 * submits non-empty text through UserFeedback, tagged with a session id if setSessionId was
 * called. The rating, not-now and send buttons all dismiss the dialog.
 */
package cc.moov.sharedlib.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.cloud.UserFeedback;

public class FeedbackDialog extends Dialog {
	private LinearLayout mTalkToUsLayout;
	private LinearLayout mFeedbackLayout;
	private LinearLayout mRatingLayout;

	private Button mLoveItButton;
	private Button mFeedbackButton;
	private Button mRatingButton;
	private Button mNotNowButton;

	private Button mSendButton;

	private String mSessionId;

	public FeedbackDialog(Context context) {
		super(context);
		init();
	}

	public FeedbackDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public FeedbackDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	/**
	 * Called from each constructor; requesting no title has to happen before setContentView runs
	 * in onCreate.
	 */
	public void init() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_feedback);

		mFeedbackLayout = (LinearLayout) findViewById(R.id.feedback_layout);
		mRatingLayout = (LinearLayout) findViewById(R.id.rating_layout);
		mTalkToUsLayout = (LinearLayout) findViewById(R.id.talk_to_us_layout);

		mFeedbackButton = (Button) findViewById(R.id.feedback_button);
		mLoveItButton = (Button) findViewById(R.id.love_it_button);
		mRatingButton = (Button) findViewById(R.id.rating_button);
		mNotNowButton = (Button) findViewById(R.id.not_now_button);

		mSendButton = (Button) findViewById(R.id.submit_button);

		mLoveItButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel swap waits for the fade to end, so the two panels are never visible
				// together.
				mTalkToUsLayout.animate().setDuration(500).alpha(0)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								mTalkToUsLayout.setVisibility(View.GONE);
								mRatingLayout.setVisibility(View.VISIBLE);
							}
						});
			}
		});

		mFeedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTalkToUsLayout.animate().setDuration(500).alpha(0)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								mTalkToUsLayout.setVisibility(View.GONE);
								mFeedbackLayout.setVisibility(View.VISIBLE);
							}
						});

			}
		});

		mRatingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("https://www.amazon.com/review/create-review?ie=UTF8&asin=B00NAL6CP8&channel=detail-glance&nodeID=3375251&ref_=cm_cr_dp_wrt_summary&store=sporting-goods&#");
				// ACTION_VIEW on an https URI lets the system choose a browser or other handler to
				// open it.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
				getContext().startActivity(browserIntent);

				dismiss();
			}
		});

		mNotNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		mSendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes whatever the text; empty text submits nothing and shows no
				// thank-you.
				dismiss();

				EditText contentEdit = (EditText) findViewById(R.id.edit_content);
				String content = contentEdit.getText().toString();
				if (content.length() > 0) {
					// Without a session id, the feedback goes through the one-argument overload.
					if (mSessionId == null) {
						UserFeedback.submit(content);
					} else {
						UserFeedback.submit(mSessionId, content);
					}

					// The confirmation is built on this dialog's context and shown after this
					// dialog was dismissed.
					BasicDialog dialog = new BasicDialog(getContext());
					dialog.setTitle("Thank you");
					dialog.setMessage("Thanks for your feedback");
					dialog.setOKButtonText("OK");
					dialog.show();
				}
			}
		});
	}

	/**
	 * Only affects feedback sent after this call.
	 */
	public void setSessionId(String sessionId) {
		mSessionId = sessionId;
	}
}
