/*
 * A LinearLayout that reads its is_dialog flag when built from XML. It also loads a grid size, a
 * one-dp length and a one-pixel paint in the MoovRed_39 color. dispatchDraw leaves the drawing of
 * children to LinearLayout.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cc.moov.sharedlib.R;

public class GridTestView extends LinearLayout {

    private boolean isDialog;
    private Paint paint;
    private float gridSize;
    private float dp1;

    public GridTestView(Context context) {
        super(context);
        init(null);
    }

    public GridTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GridTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GridTestView);
            isDialog = typedArray.getBoolean(R.styleable.GridTestView_is_dialog, false);
            // A TypedArray must be recycled once it has been read; the flag stays false when no
            // attributes are given.
            typedArray.recycle();
        }

        // ViewGroups skip their own drawing by default, and clearing this flag makes the framework
        // call onDraw for this layout.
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
