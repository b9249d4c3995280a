/*
 * Measures a video view so it keeps the video's width-to-height ratio inside the space its parent
 * offers, filling one dimension and shrinking the other. The video size comes from setVideoWidth
 * and setVideoHeight. Both must be set to nonzero values before a layout pass for onMeasure to
 * give a usable size, and neither setter requests a new layout itself.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.util.AttributeSet;

import cc.moov.sharedlib.media.MyVideoView;

public class FixedAspectRatioVideoView extends MyVideoView {
    private int mVideoWidth;
    private int mVideoHeight;

    public FixedAspectRatioVideoView(Context context) {
        super(context);
    }

    public FixedAspectRatioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAspectRatioVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideoWidth(int videoWidth) {
        mVideoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        mVideoHeight = videoHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 takes the spec's size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        // With width 1080 and height 1920 the parent ratio is 0.5625. A 16:9 video (1.78) takes
        // the first branch, so height becomes 1080 * 9 / 16 = 607.
        float parentAspectRatio = (float) width / (float) height;
        float videoAspectRatio = (float) mVideoWidth / (float) mVideoHeight;

        if (parentAspectRatio < videoAspectRatio) { // match width
            height = (int) ((float) (mVideoHeight * width) / mVideoWidth);

        } else { // match height
            width = (int) ((float) (mVideoWidth * height) / mVideoHeight);
        }

        setMeasuredDimension(width, height);
    }
}
