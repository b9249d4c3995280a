/*
 * Sets up a RelativeLayout the same way GridTestView sets up its LinearLayout. It reads is_dialog
 * through the GridTestView styleable, so both views share that XML attribute. It also loads a grid
 * size, a one-dp length and a one-pixel paint, and dispatchDraw leaves the children's drawing to
 * RelativeLayout.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cc.moov.sharedlib.R;

public class RelativeGridTestView extends RelativeLayout {

    private boolean isDialog;
    private Paint paint;
    private float gridSize;
    private float dp1;

    public RelativeGridTestView(Context context) {
        super(context);
        init(null);
    }

    public RelativeGridTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RelativeGridTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GridTestView);
            isDialog = typedArray.getBoolean(R.styleable.GridTestView_is_dialog, false);
            // The TypedArray must be recycled once it has been read; without attributes, isDialog
            // stays false.
            typedArray.recycle();
        }

        // RelativeLayout skips its own drawing by default, and clearing this flag makes the
        // framework call onDraw.
        setWillNotDraw(false);
        gridSize = getResources().getDimension(R.dimen.grid_size);
        dp1 = getResources().getDimension(R.dimen.dp_1);
        paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(getResources().getColor(R.color.MoovRed_39));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
