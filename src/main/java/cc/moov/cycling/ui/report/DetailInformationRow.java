/*
 * A row view that shows a title and a content text, with an info button that opens an InfoDialog
 * holding a title and an HTML body. Every constructor inflates the row layout into the view itself
 * and binds its children, so the setters work right after construction. setInfo makes the button
 * visible and must run before a tap for the dialog to have text.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.cycling.R;
import cc.moov.cycling.ui.InfoDialog;

public class DetailInformationRow extends RelativeLayout {
    @InjectView(R.id.title)
    TextView mTitle;

    @InjectView(R.id.content)
    TextView mContent;

    @InjectView(R.id.info_button)
    ImageView mInfoButton;

    private String mInfoTitle;
    private String mInfoContentHtml;

    private Context mContext;
    private InfoDialog mDialog;

    public DetailInformationRow(Context context) {
        super(context);
        init(context, null);
    }

    public DetailInformationRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DetailInformationRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // Inflating with this row as the parent attaches the layout and returns the row itself, so
        // the injector searches the children beneath it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_report_detail_information_row, this);
        ButterKnife.inject(this, v);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setInfo(String title, String html) {
        mInfoTitle = title;
        mInfoContentHtml = html;
        mInfoButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.info_button)
    public void infoButtonClicked() {
        // Any dialog this row opened earlier is dismissed first, so a second tap replaces the
        // dialog instead of stacking another one.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = new InfoDialog(mContext);
        mDialog.setTitle(mInfoTitle);
        mDialog.setContentHtml(mInfoContentHtml);
        mDialog.show();
    }
}
