package cc.moov.cycling.ui.livescreen;

import android.app.Fragment;

//base fragment for live screen pages, each of which has a title
public abstract class LiveScreenPage extends Fragment {

    public LiveScreenPage(){
        super();
    }

    /**
     * Title shown for this page.
     */
    public abstract CharSequence getTitle();
}
