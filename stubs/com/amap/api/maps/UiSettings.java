// Stand-in in stubs/ for the AMap SDK class UiSettings (map renderer), written from the app's calls: keeps
// the settings; there are no controls to show.
package com.amap.api.maps;

public class UiSettings {
    private int logoPosition;
    private boolean zoomControlsEnabled = true;
    private boolean scaleControlsEnabled;
    private boolean compassEnabled;

    UiSettings() {
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
