/*
 * Shows the landing screen: a title and background from the subclass over either a looping video
 * or a cycling Ken Burns slideshow, with one button leading to the subclass's registration
 * activity and another opening a tracking URL in an external viewer. onResume picks the media each
 * time the screen returns, and the slideshow then advances through onTransitionEnd using an index
 * kept in the activity. Subclasses supply the title, background, video path and dimensions and the
 * registration class, and may override getKenBurnImages.
 */
package cc.moov.sharedlib.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.TrackingURLBuilder;
import cc.moov.sharedlib.ui.FixedAspectRatioVideoView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseIntroActivity extends Activity implements KenBurnsView.TransitionListener {

	TextView titleTextView;
	FixedAspectRatioVideoView videoPlayer;
	KenBurnsView kenBurnsView;
	View videoPlayerContainerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);

		findViewById(R.id.activity).setBackgroundResource(getBackgroundResource());
		User.registerFinishOnLoginEvent(this);

		videoPlayer = (FixedAspectRatioVideoView) findViewById(R.id.videoPlayer);
		videoPlayerContainerView = findViewById(R.id.videoPlayerContainer);
		// Dimensions are set before onResume gives the player a URI.
		videoPlayer.setVideoWidth(getVideoWidth());
		videoPlayer.setVideoHeight(getVideoHeight());

		titleTextView = (TextView) findViewById(R.id.title_textview);
		kenBurnsView = (KenBurnsView) findViewById(R.id.kenBurnsView);

		this.findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit();

			}
		});

		this.findViewById(R.id.btnGetMoov).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				getMoov();

			}
		});

		titleTextView.setText(getActivityTitle());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		User.unregisterFinishOnLoginEvent(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A non-null video path wins over slideshow images; if both are null neither branch runs
		// and visibility stays as the layout declares it.
		String videoFilePath = getVideoPath();
		String[] kenBurnsImages = getKenBurnImages();

		if (videoFilePath != null) {
			videoPlayer.setVideoURI(Uri.parse(getVideoPath()));

			videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.setLooping(true);
					// The container is revealed 400 ms after the video is prepared, not at once.
					videoPlayerContainerView.postDelayed(new Runnable() {
						@Override
						public void run() {
							videoPlayerContainerView.setVisibility(View.VISIBLE);
						}
					}, 400);
				}

			});
			videoPlayer.start();
			videoPlayer.setVisibility(View.VISIBLE);
			kenBurnsView.setVisibility(View.GONE);

		} else if (kenBurnsImages != null) {
			Uri[] imageUris = new Uri[kenBurnsImages.length];
			for (int i = 0; i < kenBurnsImages.length; i++) {
				imageUris[i] = Uri.parse(kenBurnsImages[i]);
			}
			this.mKenBurnImageUris = imageUris;
			// The index survives pauses and is wrapped to the current array length, e.g. index 5
			// with 3 images becomes 2; the image array must not be empty.
			mCurrentKenBurnImageIndex %= imageUris.length;
			kenBurnsView.setImageURI(mKenBurnImageUris[mCurrentKenBurnImageIndex]);
			this.kenBurnsView.setTransitionListener(this);
			videoPlayerContainerView.setVisibility(View.VISIBLE);
			kenBurnsView.setVisibility(View.VISIBLE);
			videoPlayer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTransitionStart(Transition transition) {

	}

	@Override
	public void onTransitionEnd(Transition transition) {
		// Cycles with wraparound: with 3 images the index goes 0, 1, 2, 0.
		mCurrentKenBurnImageIndex = (mCurrentKenBurnImageIndex + 1) % mKenBurnImageUris.length;
		kenBurnsView.setImageURI(mKenBurnImageUris[mCurrentKenBurnImageIndex]);
	}

	private int mCurrentKenBurnImageIndex;
	private Uri[] mKenBurnImageUris;

	@Override
	protected void onPause() {
		videoPlayerContainerView.setVisibility(View.VISIBLE);
		super.onPause();
	}

	public void submit() {

		Intent i = new Intent(this, getRegistrationActivityClass());
		startActivity(i);
		// Finishing removes the landing screen from the back stack, so Back from registration does
		// not return here.
		finish();
	}

	public void getMoov() {
		Uri buildURL = TrackingURLBuilder.buildURL("http://www.fitcoach.example/");

		Intent getMoovIntent = new Intent(Intent.ACTION_VIEW, buildURL);
		startActivity(getMoovIntent);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	public abstract Class<?> getRegistrationActivityClass();

	public abstract String getVideoPath();

	public abstract int getVideoHeight();

	public abstract int getVideoWidth();

	public abstract String getActivityTitle();

	/**
	 * The default null means no slideshow; each string an override returns is parsed with
	 * Uri.parse in onResume.
	 */
	protected String[] getKenBurnImages() {
		return null;
	}

	public abstract int getBackgroundResource();

}
