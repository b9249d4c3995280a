/*
 * Shows a square report header holding a background image, a title, a content text and a
 * MetricListView. It seeds these from the XML attributes of its own tag. The background comes from
 * the ReportJumbotron styleable. The item count, titles and contents come from the
 * ReportMetricListView styleable on the same tag and are forwarded to the embedded list.
 * Afterwards, callers change the texts and image through the setters, or reach the list through
 * getMetricListView.
 */
package cc.moov.sharedlib.ui.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

public class Jumbotron extends RelativeLayout
{   
    
    private ImageView mBackground;
    private MetricListView mMetricListView;
    private TextView mTitleView;
    private TextView mContentView;


    public Jumbotron(Context context)
    {
        super(context);
        init(context, null);
    }

    public Jumbotron(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public Jumbotron(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_report_jumbotron, this);
        mBackground = ButterKnife.findById(inflate, R.id.background);
        mMetricListView = ButterKnife.findById(inflate, R.id.metric_list_view);
        mTitleView = ButterKnife.findById(inflate, R.id.title);
        mContentView = ButterKnife.findById(inflate, R.id.content);

        if(attrs != null)
        {
            // Each TypedArray is recycled right after its values are read, before the next
            // styleable is obtained from the same attrs.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ReportJumbotron);
            Drawable background = array.getDrawable(R.styleable.ReportJumbotron_mv_background);
            if(background != null)
            {
                mBackground.setImageDrawable(background);
            }
            array.recycle();
 
            array = getContext().obtainStyledAttributes(attrs, R.styleable.ReportMetricListView);

            // When this attribute is absent the count is 0, and setItemCount(0) removes any blocks
            // the inner list had already built. setTitles and setContents below then add blocks
            // back to match their entry counts.
            int itemCount = array.getInt(R.styleable.ReportMetricListView_mv_item_count, 0);
            String titles = array.getString(R.styleable.ReportMetricListView_mv_titles);
            String contents = array.getString(R.styleable.ReportMetricListView_mv_contents);

            array.recycle();


            // The count is applied before titles and contents because setTitles and setContents
            // only grow the list and never shrink it.
            mMetricListView.setItemCount(itemCount);
            if(titles != null)
            {
                mMetricListView.setTitles(titles);
            }
            if(contents != null)
            {
                mMetricListView.setContents(contents);
            }
            
        }

        
    }

    /**
     * Passing the width spec as the height spec gives the height the same mode and size as the
     * width. For example, an exact 360 px width measures the height as exactly 360 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Keep a square shape: height follows width
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public MetricListView getMetricListView()
    {
        return mMetricListView;
    }

    public void setTitle(String title)
    {
        mTitleView.setText(title);
    }

    public void setContent(String content)
    {
        mContentView.setText(content);
    }

    public void setImage(Drawable image)
    {
        mBackground.setImageDrawable(image);
    }

}
