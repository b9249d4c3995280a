/*
 * Lays out MetricBlock views in a horizontal row of equal widths, and keeps them in mMetricBlocks
 * in the same order as the child views. The row is built from a count plus two semicolon-separated
 * strings, either from XML attributes at construction or later through setItemCount, setTitles and
 * setContents. Per-index setters change single blocks. Title and content colors are stored, so
 * blocks added later get the colors applied to the existing ones.
 */
package cc.moov.sharedlib.ui.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import java.util.ArrayList;

public class MetricListView extends LinearLayout
{
    /**
     * Mirrors the child views in order. setItemCount adds and removes at the end of both together,
     * and the index-based setters depend on that order.
     */
    ArrayList<MetricBlock> mMetricBlocks;

    /**
     * 0 means no color was set: addMetricBlock then leaves the new block's default color. A color
     * value of 0 passed to setTitleColor therefore reaches only the blocks that already exist.
     */
    private int mTitleColor;

    private int mContentColor;

    public MetricListView(Context context)
    {
        super(context);
        init(context, null);
    }

    public MetricListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public MetricListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        mMetricBlocks = new ArrayList<>();

        int itemCount = 0;
        String titlesStr = null;
        String contentsStr = null;

        if(attrs != null)
        {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ReportMetricListView);

            itemCount = array.getInt(R.styleable.ReportMetricListView_mv_item_count, 0);
            titlesStr = array.getString(R.styleable.ReportMetricListView_mv_titles);
            contentsStr = array.getString(R.styleable.ReportMetricListView_mv_contents);

            array.recycle();

            array = getContext().obtainStyledAttributes(attrs, R.styleable.ReportMetricBlock);
            mTitleColor = array.getColor(R.styleable.ReportMetricBlock_mv_title_color, 0);
            mContentColor = array.getColor(R.styleable.ReportMetricBlock_mv_content_color, 0);
            array.recycle();
        }

        setOrientation(LinearLayout.HORIZONTAL);

        String[] titles = null;
        String[] contents = null;

        if(titlesStr != null)
        {
            // String.split drops trailing empty entries, so "Pace;;Time;" gives three titles, the
            // middle one empty.
            titles = titlesStr.split(";");
        }

        if(contentsStr != null)
        {
            contents = contentsStr.split(";");
        }

        // The item count alone decides how many blocks are built. Extra titles or contents are
        // ignored and missing ones stay null. For example, count 3 with titles "A;B" leaves the
        // third block's title unset.
        for(int i = 0; i < itemCount; i++)
        {
            String title = null;
            String content = null;

            if(titles != null && titles.length > i)
            {
                title = titles[i];
            }
            if(contents != null && contents.length > i)
            {
                content = contents[i];
            }

            addMetricBlock(title, content);
        }
    }

    public void addMetricBlock(String title, String content)
    {
        // The block is built with the context from ApplicationContextReference, not this view's
        // context, and without attributes. It therefore starts with MetricBlock's default colors
        // unless overridden below.
        MetricBlock m = new MetricBlock(ApplicationContextReference.getContext());
        if(mTitleColor != 0)
        {
            m.setTitleColor(mTitleColor);
        }
        if(mContentColor != 0)
        {
            m.setContentColor(mContentColor);
        }
        addView(m);
        mMetricBlocks.add(m);
        m.setTitle(title);
        m.setContent(content);
        // Width 0 with weight 1 splits the row width equally, so four blocks each get a quarter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        m.setLayoutParams(params);
    }

    public void setTitle(int index, String title)
    {
        // The index must be below the current block count, otherwise ArrayList.get throws.
        mMetricBlocks.get(index).setTitle(title);
    }

    public void setContent(int index, String content)
    {
        mMetricBlocks.get(index).setContent(content);
    }

    public void setTitleColor(int color)
    {
        mTitleColor = color;
        for(MetricBlock b : mMetricBlocks)
        {
            b.setTitleColor(color);
        }
    }

    public void setContentColor(int color)
    {
        mContentColor = color;
        for(MetricBlock b : mMetricBlocks)
        {
            b.setContentColor(color);
        }
    }

    /**
     * Grows by appending empty blocks, and shrinks by removing the last block from both the layout
     * and the list, until the size equals count.
     */
    public void setItemCount(int count)
    {
        while(count > mMetricBlocks.size())
        {
            addMetricBlock(null, null);
        }
        while(count < mMetricBlocks.size())
        {
            MetricBlock b = mMetricBlocks.get(mMetricBlocks.size() - 1);
            removeView(b);
            mMetricBlocks.remove(b);
        }
    }

    public void setTitles(String titlesStr)
    {
        String[] titles = titlesStr.split(";");

        // Only grows the list. With 3 blocks and "A;B", blocks 0 and 1 get A and B, and block 2
        // gets null. MetricBlock ignores the null, so block 2 keeps its previous title.
        if(titles.length > mMetricBlocks.size())
        {
            setItemCount(titles.length);
        }

        for(int i = 0; i < mMetricBlocks.size(); i++)
        {
            setTitle(i, i < titles.length ? titles[i] : null);
        }

    }

    public void setContents(String contentsStr)
    {
        String[] contents = contentsStr.split(";");

        // Same growth rule as setTitles: blocks past the last entry keep their current content.
        if(contents.length > mMetricBlocks.size())
        {
            setItemCount(contents.length);
        }

        for(int i = 0; i < mMetricBlocks.size(); i++)
        {
            setContent(i, i < contents.length ? contents[i] : null);
        }
    }

}
