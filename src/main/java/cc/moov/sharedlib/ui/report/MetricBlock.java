/*
 * Shows one metric as a title text and a content text inflated from view_report_metric_block. When
 * the block is inflated from XML, the texts and colors come from the ReportMetricBlock attributes,
 * with two theme colors as defaults. The setters change them later, which is how MetricListView
 * fills and recolors its blocks.
 */
package cc.moov.sharedlib.ui.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MetricBlock extends LinearLayout
{
    protected TextView mTitleView;
    protected TextView mContentView;

    public MetricBlock(Context context)
    {
        super(context);
        init(context, null);
    }

    public MetricBlock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public MetricBlock(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {

        // Attributes are read before inflation so the values, or their defaults, are ready to
        // apply as soon as the child views exist.
        String title = null;
        String content = null;

        int titleColor = getResources().getColor(R.color.MoovBlack_39);
        int contentColor = getResources().getColor(R.color.MoovBlack);

        if(attrs != null)
        {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ReportMetricBlock);
            title = array.getString(R.styleable.ReportMetricBlock_mv_title);
            content = array.getString(R.styleable.ReportMetricBlock_mv_content);
            titleColor = array.getColor(R.styleable.ReportMetricBlock_mv_title_color, titleColor);
            contentColor = array.getColor(R.styleable.ReportMetricBlock_mv_content_color, contentColor);
            array.recycle();
        }

        // Inflates with a context wrapped by CalligraphyContextWrapper rather than the plain view
        // context, and attaches the layout's children to this block.
        View inflate = LayoutInflater.from(CalligraphyContextWrapper.wrap(getContext())).inflate(R.layout.view_report_metric_block, this);

        mTitleView = ButterKnife.findById(inflate, R.id.title);
        mContentView = ButterKnife.findById(inflate, R.id.content);
        mTitleView.setTextColor(titleColor);
        mContentView.setTextColor(contentColor);

        // Goes through the setters, so a null title or content from an absent attribute leaves the
        // layout's own text in place.
        setTitle(title);
        setContent(content);
    }

    /**
     * A null title is ignored instead of clearing the text, so callers that pass null, such as
     * MetricListView for missing entries, keep the existing value. The view check makes the call
     * do nothing if the views are not bound.
     */
    public void setTitle(CharSequence title)
    {
        if(title != null && mTitleView != null)
        {
            mTitleView.setText(title);
        }
    }

    /**
     * Returns null if the title view is not bound, otherwise its current text.
     */
    public CharSequence getTitle()
    {
        return mTitleView != null ? mTitleView.getText() : null;
    }

    /**
     * Same rule as setTitle: a null content leaves the current text unchanged.
     */
    public void setContent(CharSequence content)
    {
        if(content != null && mContentView != null)
        {
            mContentView.setText(content);
        }
    }

    public CharSequence getContent()
    {
        return mContentView != null ? mContentView.getText() : null;
    }

    public void setTitleColor(int color)
    {
        if(mTitleView != null)
        {
            mTitleView.setTextColor(color);
        }
    }

    public void setContentColor(int color)
    {
        if(mContentView != null)
        {
            mContentView.setTextColor(color);
        }
    }
}
