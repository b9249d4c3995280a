/*
 * Dialog without a window title that shows a title and an HTML-formatted body, and that dismisses
 * when any of four views is tapped. Title and body may be set before the views exist. Each value
 * is cached in a field and applied to the view straight away if the view is bound; otherwise
 * onCreate applies it after injection.
 */
package cc.moov.cycling.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.cycling.R;
import cc.moov.sharedlib.common.HtmlHelper;

public class InfoDialog extends Dialog {

    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.content)
    TextView mContent;
    
    private CharSequence mTitleText;
    private String mContentHtml;
    
    public InfoDialog(Context context)
    {
        super(context);
        init();
    }

    public InfoDialog(Context context, int theme)
    {
        super(context, theme);
        init();
    }

    public InfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        init();
    }
    
    /**
     * Called from every constructor, because requestWindowFeature must run before the content view
     * is set, which happens in onCreate.
     */
    public void init()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_info_dialog);
        // Injection must come before the next two lines, or mTitle and mContent are still null.
        ButterKnife.inject(this);
        mTitle.setText(mTitleText);
        setContentHtmlToTextView(mContentHtml);
    }
    
    @Override
    public void setTitle(CharSequence title)
    {
        if (mTitle!=null)
        {
            mTitle.setText(title);
        }
        // The text is cached so onCreate can apply it later. This override does not call
        // super.setTitle, so the window title is left untouched.
        mTitleText = title;
    }
    
    public void setContentHtml(String  contentHtml)
    {
        mContentHtml = contentHtml;
        setContentHtmlToTextView(contentHtml);
    }
    
    private void setContentHtmlToTextView(String  contentHtml)
    {
        if (mContent!=null)
        {
            HtmlHelper helper = new HtmlHelper();
            // Bold runs in the HTML are drawn in the Text_Body_EM style.
            helper.setBoldTextFontStyle(R.style.Text_Body_EM);
            mContent.setText(helper.fromHTML(contentHtml));
        }
    }
    
    @OnClick({
        R.id.title,
        R.id.dialog,
        R.id.content,
        R.id.btn_okay
    })
    void onClick()
    {
        // Shared handler for the title, content, dialog container and okay button.
        dismiss();
    }
}
