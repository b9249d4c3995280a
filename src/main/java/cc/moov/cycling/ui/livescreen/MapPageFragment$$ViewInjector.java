/*
 * Binds the views of the map page layout onto a MapPageFragment's fields and routes lock button
 * clicks to the fragment, while reset clears those same four fields. inject has to run against the
 * inflated layout before the fragment touches any of them.
 */
package cc.moov.cycling.ui.livescreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;

import com.google.android.gms.maps.MapView;

public class MapPageFragment$$ViewInjector<T extends MapPageFragment> implements ButterKnife.Injector<T> {

        @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
                View view;
                view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
                target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
                view = finder.findRequiredView(source, R.id.slope, "field 'mSlope'");
                target.mSlope = finder.castView(view, R.id.slope, "field 'mSlope'");
                // The description names both the field and the click method, so an error raised
                // for a missing view points at both.
                view = finder.findRequiredView(source, R.id.lock_button, "field 'mLockButton' and method 'onLockButtonClicked'");
                target.mLockButton = finder.castView(view, R.id.lock_button, "field 'mLockButton'");
                // ButterKnife's debouncing listener drops clicks that arrive in quick succession,
                // so one tap toggles the lock only once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                                android.view.View p0
                        ) {
                                target.onLockButtonClicked();
                        }
                });
                view = finder.findRequiredView(source, R.id.slope_container, "field 'mSlopeContainer'");
                // The slope container is kept as a plain View, so no cast is needed.
                target.mSlopeContainer = view;
        }

        @Override public void reset(T target) {
                target.mMapView = null;
                target.mSlope = null;
                target.mLockButton = null;
                target.mSlopeContainer = null;
        }
}
