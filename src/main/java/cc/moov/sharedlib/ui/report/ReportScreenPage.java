/*
 * A page fragment for the report pager that supplies its own tab title and an optional refresh
 * hook.
 */
package cc.moov.sharedlib.ui.report;

import android.app.Fragment;

public abstract class ReportScreenPage extends Fragment
{
    public abstract CharSequence getTitle();
    public void refresh() {}
}
