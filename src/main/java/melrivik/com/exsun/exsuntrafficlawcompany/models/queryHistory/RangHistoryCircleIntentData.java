/*
 * Carries the parameters of a circular-area history query: a start and end time plus a circle's
 * centre latitude, longitude and radius. It offers a full constructor, an empty one, and a copy
 * constructor.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory;

import java.io.Serializable;

public class RangHistoryCircleIntentData implements Serializable{
    /**
     * Times are kept as plain strings; no format or ordering is checked here.
     */
    public  String EventStartTime , EventEndTime;
    public double Lat; // 所查询圆shp的中心纬度
    public  double Lon; // 所查询圆shp的中心经度
    public  float Radius; // 所查询圆shp的半径

    public RangHistoryCircleIntentData(String eventStartTime, String eventEndTime, double lat, double lon, float radius) {
        EventStartTime = eventStartTime;
        EventEndTime = eventEndTime;
        Lat = lat;
        Lon = lon;
        Radius = radius;
    }

    public RangHistoryCircleIntentData() {
    }

    /**
     * Copies every field one by one; passing null throws NullPointerException on the first read.
     */
    public RangHistoryCircleIntentData(RangHistoryCircleIntentData rangHistoryCircleIntentData) {
        this.EventStartTime = rangHistoryCircleIntentData.EventStartTime;
        this.EventEndTime = rangHistoryCircleIntentData.EventEndTime;
        this.Lat = rangHistoryCircleIntentData.Lat;
        this.Lon = rangHistoryCircleIntentData.Lon;
        this.Radius = rangHistoryCircleIntentData.Radius;
    }
}
