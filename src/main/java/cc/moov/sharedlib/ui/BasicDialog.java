/*
 * A dialog with a title, a message and up to two buttons, configured through setters before it is
 * shown. onCreate builds the views from those stored values. Button taps and dismissal are
 * reported to one optional OnStateChangeListener. Back presses and outside touches do not close it
 * unless back-dismissal is turned on.
 */
package cc.moov.sharedlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cc.moov.sharedlib.R;

public class BasicDialog extends Dialog {

    protected String mTitle;
    protected String mMessage;
    protected String mOKButtonText;
    protected String mCancelButtonText;

    protected TextView mTitleView;
    protected Button mOkayButton;
    protected Button mCancelButton;
    protected TextView mContentsView;

    protected OnStateChangeListener mOnStateChangeListener;

    /**
     * False by default, so the back key is ignored until setPressBackToDismiss(true).
     */
    protected boolean mPressBackToDismiss;

    public BasicDialog(Context context) {
        super(context);
    }

    public BasicDialog(Context context, int theme) {
        super(context, theme);
    }

    public BasicDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this has to come before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basic_dialog);
        this.getWindow().setBackgroundDrawable(this.getContext().getResources().getDrawable(R.drawable.background_basic_dialog));
        // Full screen width, with the height fitting the content.
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mTitleView = (TextView)this.findViewById(R.id.title);
        mTitleView.setText(mTitle);
        mOkayButton = (Button)this.findViewById(R.id.button_okay);
        // A button whose text was never set keeps the text and visibility the layout gives it.
        if (null != mOKButtonText) {
            mOkayButton.setText(mOKButtonText);
            mOkayButton.setVisibility(View.VISIBLE);
        }

        mCancelButton = (Button)this.findViewById(R.id.button_cancel);
        if (null != mCancelButtonText) {
            mCancelButton.setText(mCancelButtonText);
            mCancelButton.setVisibility(View.VISIBLE);
        }

        mContentsView = (TextView)this.findViewById(R.id.message);
        mContentsView.setText(mMessage);

        mOkayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap reaches the listener twice: onOK here, and onDismiss from the dismiss
                // listener set below.
                BasicDialog.this.dismiss();
                if (null != mOnStateChangeListener) {
                    mOnStateChangeListener.onOK(BasicDialog.this);
                }
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicDialog.this.dismiss();
                if (null != mOnStateChangeListener) {
                    mOnStateChangeListener.onCancel(BasicDialog.this);
                }
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mOnStateChangeListener) {
                    mOnStateChangeListener.onDismiss(BasicDialog.this);
                }
            }
        });

        // A touch outside the window does not cancel the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        if (mPressBackToDismiss) {
            super.onBackPressed();
        }
    }

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument lands here and is only stored for
     * onCreate, not put on the window title.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setOKButtonText(String OKButtonText) {
        mOKButtonText = OKButtonText;
    }

    public void setCancelButtonText(String cancelButtonText) {
        mCancelButtonText = cancelButtonText;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /*
    ** state change listener, don't forget to set
     */
    public interface OnStateChangeListener {
        void onOK(BasicDialog dialog);
        void onCancel(BasicDialog dialog);
        void onDismiss(BasicDialog dialog);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    public void setPressBackToDismiss(boolean pressBackToDismiss) {
        mPressBackToDismiss = pressBackToDismiss;
    }
}
