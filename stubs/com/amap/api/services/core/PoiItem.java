// Stand-in in stubs/ for the AMap SDK class PoiItem (remote search service), written from the app's calls:
// a place found by the search stand-in; it travels in Intents. toString() is its name, as the app shows it.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String adName;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String adName) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(poiId);
        out.writeParcelable(point, flags);
        out.writeString(title);
        out.writeString(snippet);
        out.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in.readString(), (LatLonPoint) in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
