// Stand-in in stubs/ for the AMap SDK class UiSettings (map renderer), written from the app's calls: there
// are no controls to show, so the settings change nothing and the compass is off.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setLogoPosition(int position) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public boolean isCompassEnabled() {
        return false;
    }
}
