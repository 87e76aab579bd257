/*
 * Models a fence query response as an envelope wrapping one ReturnValueBean. That bean holds a
 * fence's id, name and begin/end time strings, a list of MapCenterBean coordinate pairs, and a
 * list of FenceAlarmInfoBean rules. Each rule carries its alarm id, the id of the fence it belongs
 * to, a speed limit and an enable flag. Msg and ReturnCode are typed Object, so any value can be
 * stored, including null as in the sample. All classes implement Serializable and do no checking
 * or copying.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.electronFence;

import java.io.Serializable;
import java.util.List;

public class QueryEditElectronFenceModel implements Serializable{


    /**
     * IsSuccess : true
     * Msg : null
     * ReturnValue : {"Id":19,"FenceName":"吧叫","StrBeginTime":"","StrEndTime":"","MapCenter":[{"Lon":90.888,"Lat":0}],"FenceAlarmInfo":[{"AlarmId":1,"FenceId":19,"SpeedLimit":21,"IsEnable":true},{"AlarmId":2,"FenceId":19,"SpeedLimit":0,"IsEnable":true},{"AlarmId":3,"FenceId":19,"SpeedLimit":0,"IsEnable":true}]}
     * ReturnCode : null
     */

    private boolean IsSuccess;
    /**
     * Msg is an Object, so a caller wanting text must check its runtime type or use
     * String.valueOf, which turns null into "null".
     */
    private Object Msg;
    private ReturnValueBean ReturnValue;
    private Object ReturnCode;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(ReturnValueBean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public Object getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(Object ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public static class ReturnValueBean implements Serializable {
        /**
         * Id : 19
         * FenceName : 吧叫
         * StrBeginTime :
         * StrEndTime :
         * MapCenter : [{"Lon":90.888,"Lat":0}]
         * FenceAlarmInfo : [{"AlarmId":1,"FenceId":19,"SpeedLimit":21,"IsEnable":true},{"AlarmId":2,"FenceId":19,"SpeedLimit":0,"IsEnable":true},{"AlarmId":3,"FenceId":19,"SpeedLimit":0,"IsEnable":true}]
         */

        private int Id;
        private String FenceName;
        /**
         * StrBeginTime and StrEndTime are held as raw strings and, as in the sample, may be empty.
         * Nothing here parses them into times.
         */
        private String StrBeginTime;
        private String StrEndTime;
        /**
         * MapCenter is a list even though the sample holds one point. Because Lat and Lon are
         * primitive doubles, a point missing either one reads as 0.0.
         */
        private List<MapCenterBean> MapCenter;
        /**
         * In the sample, each entry repeats the enclosing Id as its FenceId (19). AlarmId 1 has
         * SpeedLimit 21, while AlarmIds 2 and 3 have 0. This bean neither enforces the id link nor
         * interprets the limits.
         */
        private List<FenceAlarmInfoBean> FenceAlarmInfo;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getFenceName() {
            return FenceName;
        }

        public void setFenceName(String FenceName) {
            this.FenceName = FenceName;
        }

        public String getStrBeginTime() {
            return StrBeginTime;
        }

        public void setStrBeginTime(String StrBeginTime) {
            this.StrBeginTime = StrBeginTime;
        }

        public String getStrEndTime() {
            return StrEndTime;
        }

        public void setStrEndTime(String StrEndTime) {
            this.StrEndTime = StrEndTime;
        }

        public List<MapCenterBean> getMapCenter() {
            return MapCenter;
        }

        public void setMapCenter(List<MapCenterBean> MapCenter) {
            this.MapCenter = MapCenter;
        }

        public List<FenceAlarmInfoBean> getFenceAlarmInfo() {
            return FenceAlarmInfo;
        }

        public void setFenceAlarmInfo(List<FenceAlarmInfoBean> FenceAlarmInfo) {
            this.FenceAlarmInfo = FenceAlarmInfo;
        }

        public static class MapCenterBean implements Serializable {
            /**
             * Lon : 90.888
             * Lat : 0
             */

            private double Lon;
            private double Lat;

            public double getLon() {
                return Lon;
            }

            public void setLon(double Lon) {
                this.Lon = Lon;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }
        }

        public static class FenceAlarmInfoBean implements Serializable {
            /**
             * AlarmId : 1
             * FenceId : 19
             * SpeedLimit : 21
             * IsEnable : true
             */

            private int AlarmId;
            private int FenceId;
            /**
             * SpeedLimit is a whole-number int, and a 0 cannot be told apart from a limit that was
             * never set.
             */
            private int SpeedLimit;
            /**
             * IsEnable defaults to false, so an entry built without calling setIsEnable reads as
             * false from isIsEnable.
             */
            private boolean IsEnable;

            public int getAlarmId() {
                return AlarmId;
            }

            public void setAlarmId(int AlarmId) {
                this.AlarmId = AlarmId;
            }

            public int getFenceId() {
                return FenceId;
            }

            public void setFenceId(int FenceId) {
                this.FenceId = FenceId;
            }

            public int getSpeedLimit() {
                return SpeedLimit;
            }

            public void setSpeedLimit(int SpeedLimit) {
                this.SpeedLimit = SpeedLimit;
            }

            public boolean isIsEnable() {
                return IsEnable;
            }

            public void setIsEnable(boolean IsEnable) {
                this.IsEnable = IsEnable;
            }
        }
    }
}
