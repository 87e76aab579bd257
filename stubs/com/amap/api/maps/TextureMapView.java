// Stand-in in stubs/ for the AMap SDK class TextureMapView (map renderer), written from the app's calls:
// the same plain view as the MapView stand-in.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onLowMemory() {
    }
}
