// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): there is no renderer to load, so
// initializing is done at once.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
