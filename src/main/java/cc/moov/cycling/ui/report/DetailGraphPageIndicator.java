/*
 * Draws a row of small dots, one per page, with the current page in full white and the rest in a
 * translucent white. setTotalPages and setCurPage store a value and invalidate only when it
 * differs from the stored one. onMeasure sizes the view to fit exactly mTotalPages dots and the
 * gaps between them.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;

public class DetailGraphPageIndicator extends View {

    /**
     * Both start at 0, so nothing is drawn until setTotalPages gives a positive count; a mCurPage
     * outside 0 to mTotalPages - 1 leaves every dot in the dimmed paint.
     */
    private int mTotalPages = 0;
    private int mCurPage = 0;

    private Paint mCurPagePaint;
    private Paint mOtherPagePaint;

    /**
     * Dot diameter (4 dp) and the space between dots (6 dp), both set in init.
     */
    private float mSize;
    private float mGap;

    public DetailGraphPageIndicator(Context context) {
        super(context);
        init();
    }

    public DetailGraphPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailGraphPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float _1dp = getResources().getDimension(R.dimen.dp_1);
        mSize = 4 * _1dp;
        mGap = 6 * _1dp;

        mCurPagePaint = new Paint();
        mCurPagePaint.setAntiAlias(true);
        mCurPagePaint.setStyle(Paint.Style.FILL);
        mCurPagePaint.setColor(getResources().getColor(R.color.MoovWhite));

        mOtherPagePaint = new Paint();
        mOtherPagePaint.setAntiAlias(true);
        mOtherPagePaint.setStyle(Paint.Style.FILL);
        mOtherPagePaint.setColor(getResources().getColor(R.color.MoovWhite_39));
    }


    public void setTotalPages(int totalPages) {
        if (totalPages != mTotalPages) {
            mTotalPages = totalPages;
            invalidate();
        }
    }

    public void setCurPage(int curPage) {
        if (curPage != mCurPage) {
            mCurPage = curPage;
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mTotalPages; ++i) {
            Paint paint = (i == mCurPage) ? mCurPagePaint : mOtherPagePaint;

            // Dot i starts at i * (size + gap); with 1 dp = 2 px, size is 8 and gap 12, so dot 2
            // starts at 40 px and is centred at 44 px with radius 4.
            float left = i * (mSize + mGap);
            float top = 0;

            canvas.drawCircle(left + mSize / 2, top + mSize / 2, mSize / 2, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is n dots plus n - 1 gaps: for 3 pages at 1 dp = 2 px, 3 * 8 + 2 * 12 = 48 px, and
        // height is one dot, 8 px. The parent's measure specs are not consulted.
        int width = (int) (mTotalPages * mSize + (mTotalPages - 1) * mGap);
        int height = (int) (mSize);
        setMeasuredDimension(width, height);
    }

}
