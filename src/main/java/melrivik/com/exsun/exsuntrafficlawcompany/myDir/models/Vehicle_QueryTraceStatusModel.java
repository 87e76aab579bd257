/*
 * Holds the result of a vehicle trace-status query as a tree of plain data objects whose only
 * methods are getters and setters. The top object carries one ReturnValueBean, which pairs four
 * summary values with two segment lists, DataRange and DataStop. Each segment holds a start point,
 * an end point, its own Mileage and its own TimeSpanSec. The two segment kinds use separate nested
 * point classes: DataStop points add message, alarm, region and light fields and have no
 * OffsetGps, while DataRange points keep an OffsetGps and a larger AttachObjectBean. Nothing
 * validates, converts or copies, so unset fields keep Java defaults (null, 0, 0.0, false) and a
 * reader must null-check each level from getReturnValue downward.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

import java.util.List;

/**
 * Adds a single payload field to BaseModel, whose members are declared elsewhere. ReturnValue
 * starts as null, so a chained read such as getReturnValue().getDataRange() throws
 * NullPointerException unless a value was stored first.
 */
public class Vehicle_QueryTraceStatusModel extends BaseModel {

    /**
     * Field names in this file start with a capital letter, and each accessor name is built from
     * that spelling. Any code that maps these objects by field name rather than by accessor
     * depends on the exact names as written, including case.
     */
    private ReturnValueBean ReturnValue;

    /**
     * Returns the stored reference itself, so edits made through the result are seen by every
     * other holder of this model.
     */
    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    /**
     * Replaces the whole payload in one step. A null argument is accepted and stored, which makes
     * later chained reads through getReturnValue fail.
     */
    public void setReturnValue(ReturnValueBean ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    /**
     * Summary of one query: four scalar totals and two segment lists. The totals are stored
     * exactly as given. Nothing here recomputes them from the lists, so RunTimeSec, Mileage and
     * TraceCount can disagree with the segments and no code in this class would notice.
     */
    public static class ReturnValueBean {

        /**
         * Held as an int. Integer.MAX_VALUE is 2147483647, and that many seconds is about 68
         * years, so a single value fits easily. A caller that adds many of these into an int total
         * can still overflow and wrap to a negative number.
         */
        private int RunTimeSec;
        /**
         * Total held as a whole number. Because the type is int, any fractional part is already
         * gone by the time a value reaches this field.
         */
        private int Mileage;
        /**
         * The only fractional total here. It is stored, not derived, so it need not equal Mileage
         * divided by RunTimeSec. A caller who derives such a figure in int arithmetic truncates
         * it: 7 / 2 gives 3, while 7.0 / 2 gives 3.5.
         */
        private double AverageSpeed;
        /**
         * Count kept apart from the lists. No code ties it to DataRange.size() or DataStop.size().
         * It reads 0 both when nothing was stored and when the count really is zero.
         */
        private int TraceCount;
        /**
         * Null until set, which is different from an empty list, so a loop over it needs both
         * guards. The elements are DataRangeBean, whose point classes are separate from those used
         * by DataStopBean.
         */
        private List<DataRangeBean> DataRange;
        /**
         * Follows the same null-versus-empty rule as DataRange. Its elements use the DataStop
         * point classes, which have a different field set, so points cannot be moved between the
         * two lists without copying field by field.
         */
        private List<DataStopBean> DataStop;

        /**
         * Returns the stored int; a value of 0 may mean that nothing was ever set.
         */
        public int getRunTimeSec() {
            return RunTimeSec;
        }

        public void setRunTimeSec(int RunTimeSec) {
            this.RunTimeSec = RunTimeSec;
        }

        public int getMileage() {
            return Mileage;
        }

        public void setMileage(int Mileage) {
            this.Mileage = Mileage;
        }

        /**
         * Returns the stored double unchanged; no rounding is applied on the way out.
         */
        public double getAverageSpeed() {
            return AverageSpeed;
        }

        public void setAverageSpeed(double AverageSpeed) {
            this.AverageSpeed = AverageSpeed;
        }

        public int getTraceCount() {
            return TraceCount;
        }

        public void setTraceCount(int TraceCount) {
            this.TraceCount = TraceCount;
        }

        /**
         * Hands out the live list rather than a copy, so adding or removing through the result
         * changes this bean's contents.
         */
        public List<DataRangeBean> getDataRange() {
            return DataRange;
        }

        /**
         * Keeps the caller's list object itself. Later edits the caller makes to that same list
         * show up here as well.
         */
        public void setDataRange(List<DataRangeBean> DataRange) {
            this.DataRange = DataRange;
        }

        /**
         * Live list, as with getDataRange; callers that need a snapshot must copy it themselves.
         */
        public List<DataStopBean> getDataStop() {
            return DataStop;
        }

        /**
         * Stores the argument reference as is, null included.
         */
        public void setDataStop(List<DataStopBean> DataStop) {
            this.DataStop = DataStop;
        }

        /**
         * One element of the DataRange list: two points plus two scalars. The point classes are
         * nested inside this class, so outside code names them DataRangeBean.StartGpsBean and
         * DataRangeBean.EndGpsBean. The two have matching fields but are distinct types, so an
         * instance of one cannot be passed to the other's setter.
         */
        public static class DataRangeBean {

            private EndGpsBean EndGps;
            private StartGpsBean StartGps;
            /**
             * Per-segment value, separate from ReturnValueBean.Mileage and from the Mileage inside
             * each point. Nothing here subtracts start from end: points reading 1200 and 1250 do
             * not make this 50 unless someone stores 50.
             */
            private int Mileage;
            /**
             * An int like RunTimeSec, stored directly. It is not computed from the two points'
             * GpsTime values.
             */
            private int TimeSpanSec;

            /**
             * Returns the start point object, or null if none was stored.
             */
            public StartGpsBean getStartGps() {
                return StartGps;
            }

            /**
             * Accepts only DataRangeBean.StartGpsBean. The identically shaped EndGpsBean, or a
             * DataStop point, is rejected at compile time.
             */
            public void setStartGps(StartGpsBean StartGps) {
                this.StartGps = StartGps;
            }

            public EndGpsBean getEndGps() {
                return EndGps;
            }

            /**
             * Accepts only this class's EndGpsBean; a DataStopBean.EndGpsBean does not fit here.
             */
            public void setEndGps(EndGpsBean EndGps) {
                this.EndGps = EndGps;
            }

            public int getMileage() {
                return Mileage;
            }

            public void setMileage(int Mileage) {
                this.Mileage = Mileage;
            }

            public int getTimeSpanSec() {
                return TimeSpanSec;
            }

            public void setTimeSpanSec(int TimeSpanSec) {
                this.TimeSpanSec = TimeSpanSec;
            }

            /**
             * One position report at the end of a range segment. It holds coordinates and motion
             * values, a StatusBean of flags, an OffsetGpsBean coordinate pair, an empty
             * PropertyBean and a list of AttachBean entries, 29 fields in all. Several fields are
             * typed Object, so they accept any value and carry no type information. Reading one
             * needs an instanceof check, because a wrong cast throws ClassCastException.
             */
            public static class EndGpsBean {

                /**
                 * Kept as a String, so leading zeros and any non-digit characters survive, which
                 * would not be true if it were held in one of the int fields below.
                 */
                private String PhoneNum;
                /**
                 * Null unless set. The flags inside a StatusBean default to false, so code must
                 * test this reference for null to tell an absent status from one with every flag
                 * cleared.
                 */
                private StatusBean Status;
                /**
                 * No range check is applied to Lat or Lon. The 0.0 default for both is
                 * indistinguishable here from a real reading at that position.
                 */
                private double Lat;
                private double Lon;
                /**
                 * Plain int. A stored value is returned unchanged and never scaled.
                 */
                private int Height;
                /**
                 * An int, whereas ReturnValueBean.AverageSpeed is a double. When the two are
                 * compared, Java widens this int to double first.
                 */
                private int Speed;
                /**
                 * Stored as given, with no wrap-around or range check, so out-of-span values pass
                 * straight through.
                 */
                private int Direction;
                /**
                 * An int time value held beside the GpsDateTime string. No code here converts
                 * between the two or checks that they agree.
                 */
                private int GpsTime;
                /**
                 * This point's own Mileage, unrelated in code to the segment's Mileage or the
                 * query total.
                 */
                private int Mileage;
                /**
                 * First of several Object fields. Whatever was stored comes back as the same
                 * object, and its runtime class alone decides how a caller may use it.
                 */
                private Object Oil;
                /**
                 * A second int speed alongside Speed; nothing relates the two values.
                 */
                private int DriveSpeed;
                /**
                 * DrumDirect and DrumSpeed are Object-typed, so numbers, strings or null are all
                 * accepted without complaint.
                 */
                private Object DrumDirect;
                private Object DrumSpeed;
                /**
                 * Object-typed, so it is not guaranteed to be a String; calling toString() on a
                 * null value throws.
                 */
                private Object VehicleNo;
                /**
                 * Int code whose values are not defined in this file. Because 0 is also the unset
                 * default, a reader cannot treat 0 as a meaningful state on its own.
                 */
                private int OnlineStatus;
                /**
                 * A String that may be null; no trimming or formatting is applied.
                 */
                private String PoiInfo;
                /**
                 * The only region code on DataRange points; the DataStop points also carry
                 * ProvCode and CityCode.
                 */
                private int DistCode;
                /**
                 * Int kept apart from AttachObjectBean.WeightValue; neither is copied into the
                 * other.
                 */
                private int Weight;
                /**
                 * Stored as raw text and never parsed here, so its format is whatever the producer
                 * supplied.
                 */
                private String GpsDateTime;
                /**
                 * A second Lat/Lon pair kept separately from the fields above. This class does not
                 * compute one pair from the other, and the DataStop point classes have no such
                 * field.
                 */
                private OffsetGpsBean OffsetGps;
                /**
                 * VehType through VehicleStatus are four more Object fields with the same
                 * cast-before-use rule as Oil.
                 */
                private Object VehType;
                private Object PlateColor;
                private Object OutlineSec;
                private Object VehicleStatus;
                /**
                 * Int field, returned unchanged.
                 */
                private int HeartTime;
                /**
                 * Defaults to false, so an unset value reads the same as an explicit false.
                 */
                private boolean ThisProvince;
                /**
                 * Typed as the empty PropertyBean declared below. This field can therefore record
                 * only whether a Property object exists, never any contents.
                 */
                private PropertyBean Property;
                /**
                 * Present on DataRange points only; the DataStop point classes do not declare it.
                 */
                private int BelongPlat;
                /**
                 * A list of attachment entries, null until set. Duplicate or empty entries are
                 * kept exactly as stored.
                 */
                private List<AttachBean> Attach;

                public String getPhoneNum() {
                    return PhoneNum;
                }

                public void setPhoneNum(String PhoneNum) {
                    this.PhoneNum = PhoneNum;
                }

                public StatusBean getStatus() {
                    return Status;
                }

                public void setStatus(StatusBean Status) {
                    this.Status = Status;
                }

                /**
                 * Returns the raw double; no rounding or offset is applied.
                 */
                public double getLat() {
                    return Lat;
                }

                public void setLat(double Lat) {
                    this.Lat = Lat;
                }

                public double getLon() {
                    return Lon;
                }

                public void setLon(double Lon) {
                    this.Lon = Lon;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }

                public int getSpeed() {
                    return Speed;
                }

                public void setSpeed(int Speed) {
                    this.Speed = Speed;
                }

                public int getDirection() {
                    return Direction;
                }

                public void setDirection(int Direction) {
                    this.Direction = Direction;
                }

                public int getGpsTime() {
                    return GpsTime;
                }

                public void setGpsTime(int GpsTime) {
                    this.GpsTime = GpsTime;
                }

                public int getMileage() {
                    return Mileage;
                }

                public void setMileage(int Mileage) {
                    this.Mileage = Mileage;
                }

                /**
                 * Returns the Object exactly as stored; the caller must check its type before
                 * casting.
                 */
                public Object getOil() {
                    return Oil;
                }

                public void setOil(Object Oil) {
                    this.Oil = Oil;
                }

                public int getDriveSpeed() {
                    return DriveSpeed;
                }

                public void setDriveSpeed(int DriveSpeed) {
                    this.DriveSpeed = DriveSpeed;
                }

                public Object getDrumDirect() {
                    return DrumDirect;
                }

                public void setDrumDirect(Object DrumDirect) {
                    this.DrumDirect = DrumDirect;
                }

                public Object getDrumSpeed() {
                    return DrumSpeed;
                }

                public void setDrumSpeed(Object DrumSpeed) {
                    this.DrumSpeed = DrumSpeed;
                }

                public Object getVehicleNo() {
                    return VehicleNo;
                }

                public void setVehicleNo(Object VehicleNo) {
                    this.VehicleNo = VehicleNo;
                }

                public int getOnlineStatus() {
                    return OnlineStatus;
                }

                public void setOnlineStatus(int OnlineStatus) {
                    this.OnlineStatus = OnlineStatus;
                }

                public String getPoiInfo() {
                    return PoiInfo;
                }

                public void setPoiInfo(String PoiInfo) {
                    this.PoiInfo = PoiInfo;
                }

                public int getDistCode() {
                    return DistCode;
                }

                public void setDistCode(int DistCode) {
                    this.DistCode = DistCode;
                }

                public int getWeight() {
                    return Weight;
                }

                public void setWeight(int Weight) {
                    this.Weight = Weight;
                }

                public String getGpsDateTime() {
                    return GpsDateTime;
                }

                public void setGpsDateTime(String GpsDateTime) {
                    this.GpsDateTime = GpsDateTime;
                }

                /**
                 * May return null, since the offset pair is set independently of Lat and Lon.
                 */
                public OffsetGpsBean getOffsetGps() {
                    return OffsetGps;
                }

                public void setOffsetGps(OffsetGpsBean OffsetGps) {
                    this.OffsetGps = OffsetGps;
                }

                public Object getVehType() {
                    return VehType;
                }

                public void setVehType(Object VehType) {
                    this.VehType = VehType;
                }

                public Object getPlateColor() {
                    return PlateColor;
                }

                public void setPlateColor(Object PlateColor) {
                    this.PlateColor = PlateColor;
                }

                public Object getOutlineSec() {
                    return OutlineSec;
                }

                public void setOutlineSec(Object OutlineSec) {
                    this.OutlineSec = OutlineSec;
                }

                public Object getVehicleStatus() {
                    return VehicleStatus;
                }

                public void setVehicleStatus(Object VehicleStatus) {
                    this.VehicleStatus = VehicleStatus;
                }

                public int getHeartTime() {
                    return HeartTime;
                }

                public void setHeartTime(int HeartTime) {
                    this.HeartTime = HeartTime;
                }

                /**
                 * Boolean accessors in this file use the is prefix, so this one is isThisProvince
                 * rather than getThisProvince.
                 */
                public boolean isThisProvince() {
                    return ThisProvince;
                }

                public void setThisProvince(boolean ThisProvince) {
                    this.ThisProvince = ThisProvince;
                }

                /**
                 * Returns the empty PropertyBean or null; there are no members to read from it.
                 */
                public PropertyBean getProperty() {
                    return Property;
                }

                public void setProperty(PropertyBean Property) {
                    this.Property = Property;
                }

                public int getBelongPlat() {
                    return BelongPlat;
                }

                public void setBelongPlat(int BelongPlat) {
                    this.BelongPlat = BelongPlat;
                }

                /**
                 * Live list reference, not a copy.
                 */
                public List<AttachBean> getAttach() {
                    return Attach;
                }

                /**
                 * Stores the caller's list object, so the caller and this bean share it from here
                 * on.
                 */
                public void setAttach(List<AttachBean> Attach) {
                    this.Attach = Attach;
                }

                /**
                 * Fifteen independent boolean flags with no logic tying them together, so LeftTurn
                 * and RightTurn, for example, may both be true. Every flag starts false, so a
                 * freshly built StatusBean reads the same as one with every flag explicitly
                 * cleared.
                 */
                public static class StatusBean {

                    /**
                     * Nothing here clears Lat or Lon when this is false. The caller decides
                     * whether to trust the coordinates.
                     */
                    private boolean Located;
                    /**
                     * LatInfo and LonInfo are kept as flags only. The enclosing point's Lat and
                     * Lon are not negated or altered by them in this code.
                     */
                    private boolean LatInfo;
                    private boolean LonInfo;
                    private boolean BusinessStatus;
                    /**
                     * A flag only. No decoding happens in this file, so coordinates come back
                     * exactly as stored whatever this flag says.
                     */
                    private boolean LonLatEncrypt;
                    private boolean OilLine;
                    private boolean ElectricCircuit;
                    private boolean DoorLock;
                    /**
                     * The field's all-capital name gives the accessor names isACC and setACC.
                     */
                    private boolean ACC;
                    private boolean Breaking;
                    private boolean LeftTurn;
                    private boolean RightTurn;
                    private boolean DistanceLight;
                    private boolean LowLight;
                    private boolean FrontDoor;

                    /**
                     * Returns the stored flag, false if it was never set.
                     */
                    public boolean isLocated() {
                        return Located;
                    }

                    public void setLocated(boolean Located) {
                        this.Located = Located;
                    }

                    public boolean isLatInfo() {
                        return LatInfo;
                    }

                    public void setLatInfo(boolean LatInfo) {
                        this.LatInfo = LatInfo;
                    }

                    public boolean isLonInfo() {
                        return LonInfo;
                    }

                    public void setLonInfo(boolean LonInfo) {
                        this.LonInfo = LonInfo;
                    }

                    public boolean isBusinessStatus() {
                        return BusinessStatus;
                    }

                    public void setBusinessStatus(boolean BusinessStatus) {
                        this.BusinessStatus = BusinessStatus;
                    }

                    public boolean isLonLatEncrypt() {
                        return LonLatEncrypt;
                    }

                    public void setLonLatEncrypt(boolean LonLatEncrypt) {
                        this.LonLatEncrypt = LonLatEncrypt;
                    }

                    public boolean isOilLine() {
                        return OilLine;
                    }

                    public void setOilLine(boolean OilLine) {
                        this.OilLine = OilLine;
                    }

                    public boolean isElectricCircuit() {
                        return ElectricCircuit;
                    }

                    public void setElectricCircuit(boolean ElectricCircuit) {
                        this.ElectricCircuit = ElectricCircuit;
                    }

                    public boolean isDoorLock() {
                        return DoorLock;
                    }

                    public void setDoorLock(boolean DoorLock) {
                        this.DoorLock = DoorLock;
                    }

                    public boolean isACC() {
                        return ACC;
                    }

                    public void setACC(boolean ACC) {
                        this.ACC = ACC;
                    }

                    public boolean isBreaking() {
                        return Breaking;
                    }

                    public void setBreaking(boolean Breaking) {
                        this.Breaking = Breaking;
                    }

                    public boolean isLeftTurn() {
                        return LeftTurn;
                    }

                    public void setLeftTurn(boolean LeftTurn) {
                        this.LeftTurn = LeftTurn;
                    }

                    public boolean isRightTurn() {
                        return RightTurn;
                    }

                    public void setRightTurn(boolean RightTurn) {
                        this.RightTurn = RightTurn;
                    }

                    public boolean isDistanceLight() {
                        return DistanceLight;
                    }

                    public void setDistanceLight(boolean DistanceLight) {
                        this.DistanceLight = DistanceLight;
                    }

                    public boolean isLowLight() {
                        return LowLight;
                    }

                    public void setLowLight(boolean LowLight) {
                        this.LowLight = LowLight;
                    }

                    public boolean isFrontDoor() {
                        return FrontDoor;
                    }

                    public void setFrontDoor(boolean FrontDoor) {
                        this.FrontDoor = FrontDoor;
                    }
                }

                /**
                 * Declares no members, so an instance holds no data. The DataStop point classes
                 * use a different PropertyBean with five Object fields, and the two types are
                 * unrelated.
                 */
                public static class PropertyBean {}

                /**
                 * A bare coordinate pair. Lon is declared before Lat here, the reverse of the
                 * enclosing point; that order matters only to code that relies on declaration
                 * order.
                 */
                public static class OffsetGpsBean {

                    /**
                     * A double with no range check; 0.0 is both the default and a possible real
                     * value.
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

                /**
                 * One entry of a point's Attach list: an int id, an int length, a String content
                 * and a decoded AttachObjectBean. Nothing checks that AttachLen equals
                 * AttachContent.length() or that AttachObject matches AttachContent. Each part is
                 * stored as given.
                 */
                public static class AttachBean {

                    /**
                     * Duplicate ids are allowed because the list does no de-duplication, so a
                     * lookup by id returns whichever match the caller finds first.
                     */
                    private int AttachId;
                    /**
                     * Stored independently of AttachContent, for example 10 even when the content
                     * string holds 8 characters.
                     */
                    private int AttachLen;
                    /**
                     * Text form of the attachment, kept as is and never parsed into AttachObject
                     * here.
                     */
                    private String AttachContent;
                    /**
                     * Null unless set, even when AttachContent is present.
                     */
                    private AttachObjectBean AttachObject;

                    public int getAttachId() {
                        return AttachId;
                    }

                    public void setAttachId(int AttachId) {
                        this.AttachId = AttachId;
                    }

                    public int getAttachLen() {
                        return AttachLen;
                    }

                    public void setAttachLen(int AttachLen) {
                        this.AttachLen = AttachLen;
                    }

                    public String getAttachContent() {
                        return AttachContent;
                    }

                    public void setAttachContent(String AttachContent) {
                        this.AttachContent = AttachContent;
                    }

                    public AttachObjectBean getAttachObject() {
                        return AttachObject;
                    }

                    public void setAttachObject(AttachObjectBean AttachObject) {
                        this.AttachObject = AttachObject;
                    }

                    /**
                     * Decoded readings of one attachment, with twelve fields. That is four more
                     * than the AttachObjectBean under the DataStop points: WorkMode and three load
                     * thresholds. Because the two classes are unrelated, code handling both lists
                     * cannot share one type for them.
                     */
                    public static class AttachObjectBean {

                        /**
                         * Int reading kept apart from the enclosing point's Weight; no code copies
                         * either into the other.
                         */
                        private int WeightValue;
                        /**
                         * An int code that is not computed from WeightValue and the thresholds. A
                         * WeightValue of 120 with OverLoadThreshold 100 leaves WeightStatus at
                         * whatever was stored; any comparison is up to the caller.
                         */
                        private int WeightStatus;
                        /**
                         * A double, unlike the int Speed and DriveSpeed on the point.
                         */
                        private double SensorSpped;
                        /**
                         * LeightOn and the three colour flags below are independent booleans.
                         * Nothing enforces that at most one colour is on, or that a colour is on
                         * only when LeightOn is true.
                         */
                        private boolean LeightOn;
                        private boolean LeightGreenOn;
                        private boolean LeightRedOn;
                        private boolean LeightYelloOn;
                        /**
                         * Raw text kept next to the decoded values. It is not re-read to fill
                         * them.
                         */
                        private String SensorRawData;
                        /**
                         * Int mode value that is not defined in this file; 0 is also the unset
                         * default.
                         */
                        private int WorkMode;
                        /**
                         * Three int thresholds with no ordering check, so FullLoadThreshold <=
                         * OverLoadThreshold <= SevereOverloadThreshold is not enforced. A caller
                         * classifying a weight against them must not assume that order.
                         */
                        private int FullLoadThreshold;
                        private int OverLoadThreshold;
                        private int SevereOverloadThreshold;

                        public int getWeightValue() {
                            return WeightValue;
                        }

                        public void setWeightValue(int WeightValue) {
                            this.WeightValue = WeightValue;
                        }

                        public int getWeightStatus() {
                            return WeightStatus;
                        }

                        public void setWeightStatus(int WeightStatus) {
                            this.WeightStatus = WeightStatus;
                        }

                        /**
                         * The accessor name follows the field name exactly as spelled, so renaming
                         * one without the other breaks the getter/setter pairing.
                         */
                        public double getSensorSpped() {
                            return SensorSpped;
                        }

                        public void setSensorSpped(double SensorSpped) {
                            this.SensorSpped = SensorSpped;
                        }

                        public boolean isLeightOn() {
                            return LeightOn;
                        }

                        public void setLeightOn(boolean LeightOn) {
                            this.LeightOn = LeightOn;
                        }

                        public boolean isLeightGreenOn() {
                            return LeightGreenOn;
                        }

                        public void setLeightGreenOn(boolean LeightGreenOn) {
                            this.LeightGreenOn = LeightGreenOn;
                        }

                        public boolean isLeightRedOn() {
                            return LeightRedOn;
                        }

                        public void setLeightRedOn(boolean LeightRedOn) {
                            this.LeightRedOn = LeightRedOn;
                        }

                        public boolean isLeightYelloOn() {
                            return LeightYelloOn;
                        }

                        public void setLeightYelloOn(boolean LeightYelloOn) {
                            this.LeightYelloOn = LeightYelloOn;
                        }

                        public String getSensorRawData() {
                            return SensorRawData;
                        }

                        public void setSensorRawData(String SensorRawData) {
                            this.SensorRawData = SensorRawData;
                        }

                        public int getWorkMode() {
                            return WorkMode;
                        }

                        public void setWorkMode(int WorkMode) {
                            this.WorkMode = WorkMode;
                        }

                        public int getFullLoadThreshold() {
                            return FullLoadThreshold;
                        }

                        public void setFullLoadThreshold(int FullLoadThreshold) {
                            this.FullLoadThreshold = FullLoadThreshold;
                        }

                        public int getOverLoadThreshold() {
                            return OverLoadThreshold;
                        }

                        public void setOverLoadThreshold(int OverLoadThreshold) {
                            this.OverLoadThreshold = OverLoadThreshold;
                        }

                        public int getSevereOverloadThreshold() {
                            return SevereOverloadThreshold;
                        }

                        public void setSevereOverloadThreshold(int SevereOverloadThreshold) {
                            this.SevereOverloadThreshold = SevereOverloadThreshold;
                        }
                    }
                }
            }

            /**
             * Declares the same fields and nested types as EndGpsBean above, again as a separate
             * class. An edit to one class is not reflected in the other, and turning one into the
             * other means copying field by field. Its nested StatusBean, PropertyBean,
             * OffsetGpsBean and AttachBean are likewise distinct from those of EndGpsBean.
             */
            public static class StartGpsBean {

                private String PhoneNum;
                private StatusBean Status;
                private double Lat;
                private double Lon;
                private int Height;
                private int Speed;
                private int Direction;
                /**
                 * Nothing here sets TimeSpanSec from the difference between this and the end
                 * point's GpsTime. For a start of 1000 and an end of 1600 the difference is 600,
                 * but TimeSpanSec keeps whatever value was stored.
                 */
                private int GpsTime;
                /**
                 * Together with the end point's Mileage this gives two per-point readings for the
                 * segment, while DataRangeBean.Mileage is stored on its own.
                 */
                private int Mileage;
                private Object Oil;
                private int DriveSpeed;
                private Object DrumDirect;
                private Object DrumSpeed;
                private Object VehicleNo;
                private int OnlineStatus;
                private String PoiInfo;
                private int DistCode;
                private int Weight;
                private String GpsDateTime;
                /**
                 * This point's own offset pair. It is a different type from
                 * EndGpsBean.OffsetGpsBean, so the two cannot be assigned across.
                 */
                private OffsetGpsBean OffsetGps;
                private Object VehType;
                private Object PlateColor;
                private Object OutlineSec;
                private Object VehicleStatus;
                private int HeartTime;
                private boolean ThisProvince;
                /**
                 * Holds the start point's empty PropertyBean, a type separate from the end point's
                 * equally empty one.
                 */
                private PropertyBean Property;
                private int BelongPlat;
                /**
                 * Attach list for the start point. It is null until set and is separate from the
                 * end point's list.
                 */
                private List<AttachBean> Attach;

                public String getPhoneNum() {
                    return PhoneNum;
                }

                public void setPhoneNum(String PhoneNum) {
                    this.PhoneNum = PhoneNum;
                }

                public StatusBean getStatus() {
                    return Status;
                }

                public void setStatus(StatusBean Status) {
                    this.Status = Status;
                }

                public double getLat() {
                    return Lat;
                }

                public void setLat(double Lat) {
                    this.Lat = Lat;
                }

                public double getLon() {
                    return Lon;
                }

                public void setLon(double Lon) {
                    this.Lon = Lon;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }

                public int getSpeed() {
                    return Speed;
                }

                public void setSpeed(int Speed) {
                    this.Speed = Speed;
                }

                public int getDirection() {
                    return Direction;
                }

                public void setDirection(int Direction) {
                    this.Direction = Direction;
                }

                public int getGpsTime() {
                    return GpsTime;
                }

                public void setGpsTime(int GpsTime) {
                    this.GpsTime = GpsTime;
                }

                public int getMileage() {
                    return Mileage;
                }

                public void setMileage(int Mileage) {
                    this.Mileage = Mileage;
                }

                public Object getOil() {
                    return Oil;
                }

                public void setOil(Object Oil) {
                    this.Oil = Oil;
                }

                public int getDriveSpeed() {
                    return DriveSpeed;
                }

                public void setDriveSpeed(int DriveSpeed) {
                    this.DriveSpeed = DriveSpeed;
                }

                public Object getDrumDirect() {
                    return DrumDirect;
                }

                public void setDrumDirect(Object DrumDirect) {
                    this.DrumDirect = DrumDirect;
                }

                public Object getDrumSpeed() {
                    return DrumSpeed;
                }

                public void setDrumSpeed(Object DrumSpeed) {
                    this.DrumSpeed = DrumSpeed;
                }

                public Object getVehicleNo() {
                    return VehicleNo;
                }

                public void setVehicleNo(Object VehicleNo) {
                    this.VehicleNo = VehicleNo;
                }

                public int getOnlineStatus() {
                    return OnlineStatus;
                }

                public void setOnlineStatus(int OnlineStatus) {
                    this.OnlineStatus = OnlineStatus;
                }

                public String getPoiInfo() {
                    return PoiInfo;
                }

                public void setPoiInfo(String PoiInfo) {
                    this.PoiInfo = PoiInfo;
                }

                public int getDistCode() {
                    return DistCode;
                }

                public void setDistCode(int DistCode) {
                    this.DistCode = DistCode;
                }

                public int getWeight() {
                    return Weight;
                }

                public void setWeight(int Weight) {
                    this.Weight = Weight;
                }

                public String getGpsDateTime() {
                    return GpsDateTime;
                }

                public void setGpsDateTime(String GpsDateTime) {
                    this.GpsDateTime = GpsDateTime;
                }

                /**
                 * May be null regardless of whether Lat and Lon were set.
                 */
                public OffsetGpsBean getOffsetGps() {
                    return OffsetGps;
                }

                public void setOffsetGps(OffsetGpsBean OffsetGps) {
                    this.OffsetGps = OffsetGps;
                }

                public Object getVehType() {
                    return VehType;
                }

                public void setVehType(Object VehType) {
                    this.VehType = VehType;
                }

                public Object getPlateColor() {
                    return PlateColor;
                }

                public void setPlateColor(Object PlateColor) {
                    this.PlateColor = PlateColor;
                }

                public Object getOutlineSec() {
                    return OutlineSec;
                }

                public void setOutlineSec(Object OutlineSec) {
                    this.OutlineSec = OutlineSec;
                }

                public Object getVehicleStatus() {
                    return VehicleStatus;
                }

                public void setVehicleStatus(Object VehicleStatus) {
                    this.VehicleStatus = VehicleStatus;
                }

                public int getHeartTime() {
                    return HeartTime;
                }

                public void setHeartTime(int HeartTime) {
                    this.HeartTime = HeartTime;
                }

                public boolean isThisProvince() {
                    return ThisProvince;
                }

                public void setThisProvince(boolean ThisProvince) {
                    this.ThisProvince = ThisProvince;
                }

                public PropertyBean getProperty() {
                    return Property;
                }

                public void setProperty(PropertyBean Property) {
                    this.Property = Property;
                }

                public int getBelongPlat() {
                    return BelongPlat;
                }

                public void setBelongPlat(int BelongPlat) {
                    this.BelongPlat = BelongPlat;
                }

                public List<AttachBean> getAttach() {
                    return Attach;
                }

                public void setAttach(List<AttachBean> Attach) {
                    this.Attach = Attach;
                }

                /**
                 * Repeats the flags of EndGpsBean.StatusBean field for field, but as a separate
                 * type. A StatusBean taken from an end point cannot be passed to this point's
                 * setStatus.
                 */
                public static class StatusBean {

                    /**
                     * Defaults to false, like every flag in this class.
                     */
                    private boolean Located;
                    private boolean LatInfo;
                    private boolean LonInfo;
                    private boolean BusinessStatus;
                    private boolean LonLatEncrypt;
                    private boolean OilLine;
                    private boolean ElectricCircuit;
                    private boolean DoorLock;
                    private boolean ACC;
                    private boolean Breaking;
                    private boolean LeftTurn;
                    private boolean RightTurn;
                    private boolean DistanceLight;
                    private boolean LowLight;
                    private boolean FrontDoor;

                    public boolean isLocated() {
                        return Located;
                    }

                    public void setLocated(boolean Located) {
                        this.Located = Located;
                    }

                    public boolean isLatInfo() {
                        return LatInfo;
                    }

                    public void setLatInfo(boolean LatInfo) {
                        this.LatInfo = LatInfo;
                    }

                    public boolean isLonInfo() {
                        return LonInfo;
                    }

                    public void setLonInfo(boolean LonInfo) {
                        this.LonInfo = LonInfo;
                    }

                    public boolean isBusinessStatus() {
                        return BusinessStatus;
                    }

                    public void setBusinessStatus(boolean BusinessStatus) {
                        this.BusinessStatus = BusinessStatus;
                    }

                    public boolean isLonLatEncrypt() {
                        return LonLatEncrypt;
                    }

                    public void setLonLatEncrypt(boolean LonLatEncrypt) {
                        this.LonLatEncrypt = LonLatEncrypt;
                    }

                    public boolean isOilLine() {
                        return OilLine;
                    }

                    public void setOilLine(boolean OilLine) {
                        this.OilLine = OilLine;
                    }

                    public boolean isElectricCircuit() {
                        return ElectricCircuit;
                    }

                    public void setElectricCircuit(boolean ElectricCircuit) {
                        this.ElectricCircuit = ElectricCircuit;
                    }

                    public boolean isDoorLock() {
                        return DoorLock;
                    }

                    public void setDoorLock(boolean DoorLock) {
                        this.DoorLock = DoorLock;
                    }

                    public boolean isACC() {
                        return ACC;
                    }

                    public void setACC(boolean ACC) {
                        this.ACC = ACC;
                    }

                    public boolean isBreaking() {
                        return Breaking;
                    }

                    public void setBreaking(boolean Breaking) {
                        this.Breaking = Breaking;
                    }

                    public boolean isLeftTurn() {
                        return LeftTurn;
                    }

                    public void setLeftTurn(boolean LeftTurn) {
                        this.LeftTurn = LeftTurn;
                    }

                    public boolean isRightTurn() {
                        return RightTurn;
                    }

                    public void setRightTurn(boolean RightTurn) {
                        this.RightTurn = RightTurn;
                    }

                    public boolean isDistanceLight() {
                        return DistanceLight;
                    }

                    public void setDistanceLight(boolean DistanceLight) {
                        this.DistanceLight = DistanceLight;
                    }

                    public boolean isLowLight() {
                        return LowLight;
                    }

                    public void setLowLight(boolean LowLight) {
                        this.LowLight = LowLight;
                    }

                    public boolean isFrontDoor() {
                        return FrontDoor;
                    }

                    public void setFrontDoor(boolean FrontDoor) {
                        this.FrontDoor = FrontDoor;
                    }
                }

                /**
                 * Empty, like the end point's PropertyBean, and a distinct type from it.
                 */
                public static class PropertyBean {}

                /**
                 * Same two doubles as the end point's OffsetGpsBean, in a separate class.
                 */
                public static class OffsetGpsBean {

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

                /**
                 * Same members as the end point's AttachBean, but not interchangeable with it.
                 */
                public static class AttachBean {

                    private int AttachId;
                    private int AttachLen;
                    private String AttachContent;
                    private AttachObjectBean AttachObject;

                    public int getAttachId() {
                        return AttachId;
                    }

                    public void setAttachId(int AttachId) {
                        this.AttachId = AttachId;
                    }

                    public int getAttachLen() {
                        return AttachLen;
                    }

                    public void setAttachLen(int AttachLen) {
                        this.AttachLen = AttachLen;
                    }

                    public String getAttachContent() {
                        return AttachContent;
                    }

                    public void setAttachContent(String AttachContent) {
                        this.AttachContent = AttachContent;
                    }

                    public AttachObjectBean getAttachObject() {
                        return AttachObject;
                    }

                    public void setAttachObject(AttachObjectBean AttachObject) {
                        this.AttachObject = AttachObject;
                    }

                    /**
                     * The twelve-field form, matching the end point's AttachObjectBean member for
                     * member.
                     */
                    public static class AttachObjectBean {

                        private int WeightValue;
                        private int WeightStatus;
                        private double SensorSpped;
                        private boolean LeightOn;
                        private boolean LeightGreenOn;
                        private boolean LeightRedOn;
                        private boolean LeightYelloOn;
                        private String SensorRawData;
                        private int WorkMode;
                        /**
                         * As on the end point, no ordering among the three thresholds is enforced.
                         */
                        private int FullLoadThreshold;
                        private int OverLoadThreshold;
                        private int SevereOverloadThreshold;

                        public int getWeightValue() {
                            return WeightValue;
                        }

                        public void setWeightValue(int WeightValue) {
                            this.WeightValue = WeightValue;
                        }

                        public int getWeightStatus() {
                            return WeightStatus;
                        }

                        public void setWeightStatus(int WeightStatus) {
                            this.WeightStatus = WeightStatus;
                        }

                        public double getSensorSpped() {
                            return SensorSpped;
                        }

                        public void setSensorSpped(double SensorSpped) {
                            this.SensorSpped = SensorSpped;
                        }

                        public boolean isLeightOn() {
                            return LeightOn;
                        }

                        public void setLeightOn(boolean LeightOn) {
                            this.LeightOn = LeightOn;
                        }

                        public boolean isLeightGreenOn() {
                            return LeightGreenOn;
                        }

                        public void setLeightGreenOn(boolean LeightGreenOn) {
                            this.LeightGreenOn = LeightGreenOn;
                        }

                        public boolean isLeightRedOn() {
                            return LeightRedOn;
                        }

                        public void setLeightRedOn(boolean LeightRedOn) {
                            this.LeightRedOn = LeightRedOn;
                        }

                        public boolean isLeightYelloOn() {
                            return LeightYelloOn;
                        }

                        public void setLeightYelloOn(boolean LeightYelloOn) {
                            this.LeightYelloOn = LeightYelloOn;
                        }

                        public String getSensorRawData() {
                            return SensorRawData;
                        }

                        public void setSensorRawData(String SensorRawData) {
                            this.SensorRawData = SensorRawData;
                        }

                        public int getWorkMode() {
                            return WorkMode;
                        }

                        public void setWorkMode(int WorkMode) {
                            this.WorkMode = WorkMode;
                        }

                        public int getFullLoadThreshold() {
                            return FullLoadThreshold;
                        }

                        public void setFullLoadThreshold(int FullLoadThreshold) {
                            this.FullLoadThreshold = FullLoadThreshold;
                        }

                        public int getOverLoadThreshold() {
                            return OverLoadThreshold;
                        }

                        public void setOverLoadThreshold(int OverLoadThreshold) {
                            this.OverLoadThreshold = OverLoadThreshold;
                        }

                        public int getSevereOverloadThreshold() {
                            return SevereOverloadThreshold;
                        }

                        public void setSevereOverloadThreshold(int SevereOverloadThreshold) {
                            this.SevereOverloadThreshold = SevereOverloadThreshold;
                        }
                    }
                }
            }
        }

        /**
         * One element of the DataStop list. It has the same four members as DataRangeBean but its
         * own nested point classes, so a DataRangeBean cannot go into this list and its points
         * cannot be moved here without copying fields.
         */
        public static class DataStopBean {

            /**
             * Typed as DataStopBean.EndGpsBean, not DataRangeBean.EndGpsBean.
             */
            private EndGpsBean EndGps;
            private StartGpsBean StartGps;
            /**
             * Stored like any other int; nothing here requires it to be 0 for a stop segment.
             */
            private int Mileage;
            /**
             * Stored directly. It is not derived from the two points' GpsTime values.
             */
            private int TimeSpanSec;

            public StartGpsBean getStartGps() {
                return StartGps;
            }

            /**
             * The parameter is named startGps in lower case, so the bare assignment targets the
             * field StartGps. Renaming the parameter to StartGps without adding "this." would
             * assign the parameter to itself and leave the field unchanged.
             */
            public void setStartGps(StartGpsBean startGps) {
                StartGps = startGps;
            }

            public EndGpsBean getEndGps() {
                return EndGps;
            }

            public void setEndGps(EndGpsBean EndGps) {
                this.EndGps = EndGps;
            }

            public int getMileage() {
                return Mileage;
            }

            public void setMileage(int Mileage) {
                this.Mileage = Mileage;
            }

            public int getTimeSpanSec() {
                return TimeSpanSec;
            }

            public void setTimeSpanSec(int TimeSpanSec) {
                this.TimeSpanSec = TimeSpanSec;
            }

            /**
             * End point of a stop segment, with 47 fields against the 29 on DataRange points.
             * Besides the shared position, motion and status fields it adds message ids, alarm
             * values, area and travel-time Objects, province and city codes, a department id, two
             * status Objects and three light flags. It drops OffsetGps and BelongPlat.
             */
            public static class EndGpsBean {

                /**
                 * MsgId and MsgSerialNo are plain ints. Duplicates or gaps across points are
                 * accepted, and nothing orders points by them.
                 */
                private int MsgId;
                private int MsgSerialNo;
                /**
                 * Object-typed and stored separately from the int Alarm below; neither is computed
                 * from the other.
                 */
                private Object AlarmSign;
                /**
                 * Typed as this class's own StatusBean, which is distinct from every other
                 * StatusBean in this file.
                 */
                private StatusBean Status;
                private double Lat;
                private double Lon;
                private int Height;
                private int Speed;
                private int Direction;
                private int GpsTime;
                private int Mileage;
                private Object Oil;
                private int DriveSpeed;
                private Object DrumDirect;
                private Object DrumSpeed;
                /**
                 * OverspeedAreaId and the three Accessareas fields are Object-typed. They take any
                 * value, and a caller must check the runtime type before using them as numbers or
                 * text.
                 */
                private Object OverspeedAreaId;
                private Object AccessareasLocation;
                private Object AccessareasAreaId;
                private Object AccessareasDirect;
                /**
                 * Three Object fields grouped by a shared name prefix. No code here relates them
                 * or checks that all three are set together.
                 */
                private Object TraveltimeLenOrGreatLineId;
                private Object TraveltimeLenOrGreatDriveTime;
                private Object TraveltimeLenOrGreatResult;
                /**
                 * An int that is not derived from the StatusBean flags; the two can disagree.
                 */
                private int State;
                /**
                 * Int value kept apart from AlarmSign; 0 is also the unset default.
                 */
                private int Alarm;
                private Object VehicleNo;
                private int OnlineStatus;
                private String PoiInfo;
                /**
                 * ProvCode, CityCode and DistCode are three independent ints. Nothing checks that
                 * they are consistent with one another.
                 */
                private int ProvCode;
                private int CityCode;
                private int DistCode;
                private int Weight;
                private String GpsDateTime;
                private Object VehType;
                private Object PlateColor;
                private Object OutlineSec;
                private Object VehicleStatus;
                private int HeartTime;
                /**
                 * False by default, so an unset value reads the same as an explicit false.
                 */
                private boolean ThisProvince;
                /**
                 * LoadStatus and LightStatus here are separate from the same-named members of
                 * Property below. Neither pair is copied into or read from the other.
                 */
                private Object LoadStatus;
                private Object LightStatus;
                /**
                 * Unlike on DataRange points, this PropertyBean has five Object members. They are
                 * filled only by calls on the PropertyBean itself.
                 */
                private PropertyBean Property;
                /**
                 * Declared late in the list but given accessors first. Declaration order does not
                 * affect these accessors.
                 */
                private String PhoneNum;
                /**
                 * Plain int; 0 also means unset.
                 */
                private int DepartmentId;
                /**
                 * Three colour flags on the point itself, separate from the same-named flags on
                 * each AttachObjectBean. A caller reading light state has to pick one source,
                 * since the two are never synced.
                 */
                private boolean LeightGreenOn;
                private boolean LeightYelloOn;
                private boolean LeightRedOn;
                /**
                 * Holds this class's AttachBean, whose AttachObjectBean has eight fields rather
                 * than twelve.
                 */
                private List<AttachBean> Attach;

                public String getPhoneNum() {
                    return PhoneNum;
                }

                /**
                 * Uses the same case-differing parameter as DataStopBean.setStartGps, which is why
                 * the bare assignment reaches the field.
                 */
                public void setPhoneNum(String phoneNum) {
                    PhoneNum = phoneNum;
                }

                public int getMsgId() {
                    return MsgId;
                }

                public void setMsgId(int MsgId) {
                    this.MsgId = MsgId;
                }

                public int getMsgSerialNo() {
                    return MsgSerialNo;
                }

                public void setMsgSerialNo(int MsgSerialNo) {
                    this.MsgSerialNo = MsgSerialNo;
                }

                /**
                 * Returns whatever object was stored, or null.
                 */
                public Object getAlarmSign() {
                    return AlarmSign;
                }

                public void setAlarmSign(Object AlarmSign) {
                    this.AlarmSign = AlarmSign;
                }

                public StatusBean getStatus() {
                    return Status;
                }

                public void setStatus(StatusBean Status) {
                    this.Status = Status;
                }

                public double getLat() {
                    return Lat;
                }

                public void setLat(double Lat) {
                    this.Lat = Lat;
                }

                public double getLon() {
                    return Lon;
                }

                public void setLon(double Lon) {
                    this.Lon = Lon;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }

                public int getSpeed() {
                    return Speed;
                }

                public void setSpeed(int Speed) {
                    this.Speed = Speed;
                }

                public int getDirection() {
                    return Direction;
                }

                public void setDirection(int Direction) {
                    this.Direction = Direction;
                }

                public int getGpsTime() {
                    return GpsTime;
                }

                public void setGpsTime(int GpsTime) {
                    this.GpsTime = GpsTime;
                }

                public int getMileage() {
                    return Mileage;
                }

                public void setMileage(int Mileage) {
                    this.Mileage = Mileage;
                }

                public Object getOil() {
                    return Oil;
                }

                public void setOil(Object Oil) {
                    this.Oil = Oil;
                }

                public int getDriveSpeed() {
                    return DriveSpeed;
                }

                public void setDriveSpeed(int DriveSpeed) {
                    this.DriveSpeed = DriveSpeed;
                }

                public Object getDrumDirect() {
                    return DrumDirect;
                }

                public void setDrumDirect(Object DrumDirect) {
                    this.DrumDirect = DrumDirect;
                }

                public Object getDrumSpeed() {
                    return DrumSpeed;
                }

                public void setDrumSpeed(Object DrumSpeed) {
                    this.DrumSpeed = DrumSpeed;
                }

                public Object getOverspeedAreaId() {
                    return OverspeedAreaId;
                }

                public void setOverspeedAreaId(Object OverspeedAreaId) {
                    this.OverspeedAreaId = OverspeedAreaId;
                }

                public Object getAccessareasLocation() {
                    return AccessareasLocation;
                }

                public void setAccessareasLocation(Object AccessareasLocation) {
                    this.AccessareasLocation = AccessareasLocation;
                }

                public Object getAccessareasAreaId() {
                    return AccessareasAreaId;
                }

                public void setAccessareasAreaId(Object AccessareasAreaId) {
                    this.AccessareasAreaId = AccessareasAreaId;
                }

                public Object getAccessareasDirect() {
                    return AccessareasDirect;
                }

                public void setAccessareasDirect(Object AccessareasDirect) {
                    this.AccessareasDirect = AccessareasDirect;
                }

                public Object getTraveltimeLenOrGreatLineId() {
                    return TraveltimeLenOrGreatLineId;
                }

                public void setTraveltimeLenOrGreatLineId(Object TraveltimeLenOrGreatLineId) {
                    this.TraveltimeLenOrGreatLineId = TraveltimeLenOrGreatLineId;
                }

                public Object getTraveltimeLenOrGreatDriveTime() {
                    return TraveltimeLenOrGreatDriveTime;
                }

                public void setTraveltimeLenOrGreatDriveTime(Object TraveltimeLenOrGreatDriveTime) {
                    this.TraveltimeLenOrGreatDriveTime = TraveltimeLenOrGreatDriveTime;
                }

                public Object getTraveltimeLenOrGreatResult() {
                    return TraveltimeLenOrGreatResult;
                }

                public void setTraveltimeLenOrGreatResult(Object TraveltimeLenOrGreatResult) {
                    this.TraveltimeLenOrGreatResult = TraveltimeLenOrGreatResult;
                }

                /**
                 * Returns the raw int; no mapping to named states exists in this file.
                 */
                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public int getAlarm() {
                    return Alarm;
                }

                public void setAlarm(int Alarm) {
                    this.Alarm = Alarm;
                }

                public Object getVehicleNo() {
                    return VehicleNo;
                }

                public void setVehicleNo(Object VehicleNo) {
                    this.VehicleNo = VehicleNo;
                }

                public int getOnlineStatus() {
                    return OnlineStatus;
                }

                public void setOnlineStatus(int OnlineStatus) {
                    this.OnlineStatus = OnlineStatus;
                }

                public String getPoiInfo() {
                    return PoiInfo;
                }

                public void setPoiInfo(String PoiInfo) {
                    this.PoiInfo = PoiInfo;
                }

                public int getProvCode() {
                    return ProvCode;
                }

                public void setProvCode(int ProvCode) {
                    this.ProvCode = ProvCode;
                }

                public int getCityCode() {
                    return CityCode;
                }

                public void setCityCode(int CityCode) {
                    this.CityCode = CityCode;
                }

                public int getDistCode() {
                    return DistCode;
                }

                public void setDistCode(int DistCode) {
                    this.DistCode = DistCode;
                }

                public int getWeight() {
                    return Weight;
                }

                public void setWeight(int Weight) {
                    this.Weight = Weight;
                }

                public String getGpsDateTime() {
                    return GpsDateTime;
                }

                public void setGpsDateTime(String GpsDateTime) {
                    this.GpsDateTime = GpsDateTime;
                }

                public Object getVehType() {
                    return VehType;
                }

                public void setVehType(Object VehType) {
                    this.VehType = VehType;
                }

                public Object getPlateColor() {
                    return PlateColor;
                }

                public void setPlateColor(Object PlateColor) {
                    this.PlateColor = PlateColor;
                }

                public Object getOutlineSec() {
                    return OutlineSec;
                }

                public void setOutlineSec(Object OutlineSec) {
                    this.OutlineSec = OutlineSec;
                }

                public Object getVehicleStatus() {
                    return VehicleStatus;
                }

                public void setVehicleStatus(Object VehicleStatus) {
                    this.VehicleStatus = VehicleStatus;
                }

                public int getHeartTime() {
                    return HeartTime;
                }

                public void setHeartTime(int HeartTime) {
                    this.HeartTime = HeartTime;
                }

                public boolean isThisProvince() {
                    return ThisProvince;
                }

                public void setThisProvince(boolean ThisProvince) {
                    this.ThisProvince = ThisProvince;
                }

                /**
                 * Reads only the top-level field; Property's LoadStatus is a different slot.
                 */
                public Object getLoadStatus() {
                    return LoadStatus;
                }

                public void setLoadStatus(Object LoadStatus) {
                    this.LoadStatus = LoadStatus;
                }

                public Object getLightStatus() {
                    return LightStatus;
                }

                public void setLightStatus(Object LightStatus) {
                    this.LightStatus = LightStatus;
                }

                /**
                 * May return null even when LoadStatus and LightStatus above are set, because they
                 * are stored separately.
                 */
                public PropertyBean getProperty() {
                    return Property;
                }

                public void setProperty(PropertyBean Property) {
                    this.Property = Property;
                }

                public int getDepartmentId() {
                    return DepartmentId;
                }

                public void setDepartmentId(int DepartmentId) {
                    this.DepartmentId = DepartmentId;
                }

                /**
                 * Reads the point-level flag, not the flag inside any attachment.
                 */
                public boolean isLeightGreenOn() {
                    return LeightGreenOn;
                }

                public void setLeightGreenOn(boolean LeightGreenOn) {
                    this.LeightGreenOn = LeightGreenOn;
                }

                public boolean isLeightYelloOn() {
                    return LeightYelloOn;
                }

                public void setLeightYelloOn(boolean LeightYelloOn) {
                    this.LeightYelloOn = LeightYelloOn;
                }

                public boolean isLeightRedOn() {
                    return LeightRedOn;
                }

                public void setLeightRedOn(boolean LeightRedOn) {
                    this.LeightRedOn = LeightRedOn;
                }

                public List<AttachBean> getAttach() {
                    return Attach;
                }

                public void setAttach(List<AttachBean> Attach) {
                    this.Attach = Attach;
                }

                /**
                 * Carries the same fifteen flags as the DataRange StatusBean classes, in yet
                 * another distinct type.
                 */
                public static class StatusBean {

                    private boolean Located;
                    private boolean LatInfo;
                    private boolean LonInfo;
                    private boolean BusinessStatus;
                    private boolean LonLatEncrypt;
                    private boolean OilLine;
                    private boolean ElectricCircuit;
                    private boolean DoorLock;
                    /**
                     * Accessors are isACC and setACC, following the field name's case.
                     */
                    private boolean ACC;
                    private boolean Breaking;
                    private boolean LeftTurn;
                    private boolean RightTurn;
                    private boolean DistanceLight;
                    private boolean LowLight;
                    private boolean FrontDoor;

                    public boolean isLocated() {
                        return Located;
                    }

                    public void setLocated(boolean Located) {
                        this.Located = Located;
                    }

                    public boolean isLatInfo() {
                        return LatInfo;
                    }

                    public void setLatInfo(boolean LatInfo) {
                        this.LatInfo = LatInfo;
                    }

                    public boolean isLonInfo() {
                        return LonInfo;
                    }

                    public void setLonInfo(boolean LonInfo) {
                        this.LonInfo = LonInfo;
                    }

                    public boolean isBusinessStatus() {
                        return BusinessStatus;
                    }

                    public void setBusinessStatus(boolean BusinessStatus) {
                        this.BusinessStatus = BusinessStatus;
                    }

                    public boolean isLonLatEncrypt() {
                        return LonLatEncrypt;
                    }

                    public void setLonLatEncrypt(boolean LonLatEncrypt) {
                        this.LonLatEncrypt = LonLatEncrypt;
                    }

                    public boolean isOilLine() {
                        return OilLine;
                    }

                    public void setOilLine(boolean OilLine) {
                        this.OilLine = OilLine;
                    }

                    public boolean isElectricCircuit() {
                        return ElectricCircuit;
                    }

                    public void setElectricCircuit(boolean ElectricCircuit) {
                        this.ElectricCircuit = ElectricCircuit;
                    }

                    public boolean isDoorLock() {
                        return DoorLock;
                    }

                    public void setDoorLock(boolean DoorLock) {
                        this.DoorLock = DoorLock;
                    }

                    public boolean isACC() {
                        return ACC;
                    }

                    public void setACC(boolean ACC) {
                        this.ACC = ACC;
                    }

                    public boolean isBreaking() {
                        return Breaking;
                    }

                    public void setBreaking(boolean Breaking) {
                        this.Breaking = Breaking;
                    }

                    public boolean isLeftTurn() {
                        return LeftTurn;
                    }

                    public void setLeftTurn(boolean LeftTurn) {
                        this.LeftTurn = LeftTurn;
                    }

                    public boolean isRightTurn() {
                        return RightTurn;
                    }

                    public void setRightTurn(boolean RightTurn) {
                        this.RightTurn = RightTurn;
                    }

                    public boolean isDistanceLight() {
                        return DistanceLight;
                    }

                    public void setDistanceLight(boolean DistanceLight) {
                        this.DistanceLight = DistanceLight;
                    }

                    public boolean isLowLight() {
                        return LowLight;
                    }

                    public void setLowLight(boolean LowLight) {
                        this.LowLight = LowLight;
                    }

                    public boolean isFrontDoor() {
                        return FrontDoor;
                    }

                    public void setFrontDoor(boolean FrontDoor) {
                        this.FrontDoor = FrontDoor;
                    }
                }

                /**
                 * Five Object members, all null until set. Each holds any runtime type, so
                 * getLastWorkPlace and getStatusChangeTime return whatever was stored, without
                 * conversion.
                 */
                public static class PropertyBean {

                    private Object LightStatus;
                    private Object LoadStatus;
                    private Object LastWorkPlace;
                    /**
                     * Object-typed, so a time here could be a String, a number or anything else;
                     * no parsing happens.
                     */
                    private Object StatusChangeTime;
                    private Object WorkStatus;

                    public Object getLightStatus() {
                        return LightStatus;
                    }

                    public void setLightStatus(Object LightStatus) {
                        this.LightStatus = LightStatus;
                    }

                    public Object getLoadStatus() {
                        return LoadStatus;
                    }

                    public void setLoadStatus(Object LoadStatus) {
                        this.LoadStatus = LoadStatus;
                    }

                    public Object getLastWorkPlace() {
                        return LastWorkPlace;
                    }

                    public void setLastWorkPlace(Object LastWorkPlace) {
                        this.LastWorkPlace = LastWorkPlace;
                    }

                    public Object getStatusChangeTime() {
                        return StatusChangeTime;
                    }

                    public void setStatusChangeTime(Object StatusChangeTime) {
                        this.StatusChangeTime = StatusChangeTime;
                    }

                    public Object getWorkStatus() {
                        return WorkStatus;
                    }

                    public void setWorkStatus(Object WorkStatus) {
                        this.WorkStatus = WorkStatus;
                    }
                }

                /**
                 * Same four members as the other AttachBean classes, but its AttachObject uses the
                 * eight-field DataStop form.
                 */
                public static class AttachBean {

                    private int AttachId;
                    private int AttachLen;
                    private String AttachContent;
                    private AttachObjectBean AttachObject;

                    public int getAttachId() {
                        return AttachId;
                    }

                    public void setAttachId(int AttachId) {
                        this.AttachId = AttachId;
                    }

                    public int getAttachLen() {
                        return AttachLen;
                    }

                    public void setAttachLen(int AttachLen) {
                        this.AttachLen = AttachLen;
                    }

                    public String getAttachContent() {
                        return AttachContent;
                    }

                    public void setAttachContent(String AttachContent) {
                        this.AttachContent = AttachContent;
                    }

                    public AttachObjectBean getAttachObject() {
                        return AttachObject;
                    }

                    public void setAttachObject(AttachObjectBean AttachObject) {
                        this.AttachObject = AttachObject;
                    }

                    /**
                     * Eight fields: no WorkMode and no load thresholds. Code that needs those
                     * values can get them only from DataRange points.
                     */
                    public static class AttachObjectBean {

                        private int WeightValue;
                        /**
                         * An int code not derived from WeightValue.
                         */
                        private int WeightStatus;
                        private double SensorSpped;
                        /**
                         * The four light flags are independent, with no rule that only one colour
                         * is on.
                         */
                        private boolean LeightOn;
                        private boolean LeightGreenOn;
                        private boolean LeightRedOn;
                        private boolean LeightYelloOn;
                        /**
                         * Raw text kept beside the decoded values and not re-parsed here.
                         */
                        private String SensorRawData;

                        public int getWeightValue() {
                            return WeightValue;
                        }

                        public void setWeightValue(int WeightValue) {
                            this.WeightValue = WeightValue;
                        }

                        public int getWeightStatus() {
                            return WeightStatus;
                        }

                        public void setWeightStatus(int WeightStatus) {
                            this.WeightStatus = WeightStatus;
                        }

                        public double getSensorSpped() {
                            return SensorSpped;
                        }

                        public void setSensorSpped(double SensorSpped) {
                            this.SensorSpped = SensorSpped;
                        }

                        public boolean isLeightOn() {
                            return LeightOn;
                        }

                        public void setLeightOn(boolean LeightOn) {
                            this.LeightOn = LeightOn;
                        }

                        public boolean isLeightGreenOn() {
                            return LeightGreenOn;
                        }

                        public void setLeightGreenOn(boolean LeightGreenOn) {
                            this.LeightGreenOn = LeightGreenOn;
                        }

                        public boolean isLeightRedOn() {
                            return LeightRedOn;
                        }

                        public void setLeightRedOn(boolean LeightRedOn) {
                            this.LeightRedOn = LeightRedOn;
                        }

                        public boolean isLeightYelloOn() {
                            return LeightYelloOn;
                        }

                        public void setLeightYelloOn(boolean LeightYelloOn) {
                            this.LeightYelloOn = LeightYelloOn;
                        }

                        public String getSensorRawData() {
                            return SensorRawData;
                        }

                        public void setSensorRawData(String SensorRawData) {
                            this.SensorRawData = SensorRawData;
                        }
                    }
                }
            }

            /**
             * Start point of a stop segment. It has the same fields as the DataStop EndGpsBean but
             * is declared as its own class, so its nested StatusBean, PropertyBean and AttachBean
             * are distinct types from the end point's.
             */
            public static class StartGpsBean {

                /**
                 * MsgId and MsgSerialNo on the start point are stored independently of the end
                 * point's. No increase between start and end is checked.
                 */
                private int MsgId;
                private int MsgSerialNo;
                private Object AlarmSign;
                private StatusBean Status;
                private double Lat;
                private double Lon;
                private int Height;
                private int Speed;
                private int Direction;
                /**
                 * Nothing here sets the segment's TimeSpanSec from this value and the end point's
                 * GpsTime.
                 */
                private int GpsTime;
                private int Mileage;
                private Object Oil;
                private int DriveSpeed;
                private Object DrumDirect;
                private Object DrumSpeed;
                private Object OverspeedAreaId;
                private Object AccessareasLocation;
                private Object AccessareasAreaId;
                private Object AccessareasDirect;
                private Object TraveltimeLenOrGreatLineId;
                private Object TraveltimeLenOrGreatDriveTime;
                private Object TraveltimeLenOrGreatResult;
                private int State;
                private int Alarm;
                private Object VehicleNo;
                private int OnlineStatus;
                private String PoiInfo;
                /**
                 * Region codes for the start point. They may differ from the end point's codes,
                 * and no code compares them.
                 */
                private int ProvCode;
                private int CityCode;
                private int DistCode;
                private int Weight;
                private String GpsDateTime;
                private Object VehType;
                private Object PlateColor;
                private Object OutlineSec;
                private Object VehicleStatus;
                private int HeartTime;
                private boolean ThisProvince;
                /**
                 * As on the end point, this pair is separate from the same-named members of
                 * Property.
                 */
                private Object LoadStatus;
                private Object LightStatus;
                private PropertyBean Property;
                private String PhoneNum;
                private int DepartmentId;
                private boolean LeightGreenOn;
                private boolean LeightYelloOn;
                private boolean LeightRedOn;
                /**
                 * Attach list of the start point, null until set.
                 */
                private List<AttachBean> Attach;

                public String getPhoneNum() {
                    return PhoneNum;
                }

                /**
                 * The lower-case parameter phoneNum lets the bare assignment write the field
                 * PhoneNum.
                 */
                public void setPhoneNum(String phoneNum) {
                    PhoneNum = phoneNum;
                }

                public int getMsgId() {
                    return MsgId;
                }

                public void setMsgId(int MsgId) {
                    this.MsgId = MsgId;
                }

                public int getMsgSerialNo() {
                    return MsgSerialNo;
                }

                public void setMsgSerialNo(int MsgSerialNo) {
                    this.MsgSerialNo = MsgSerialNo;
                }

                public Object getAlarmSign() {
                    return AlarmSign;
                }

                public void setAlarmSign(Object AlarmSign) {
                    this.AlarmSign = AlarmSign;
                }

                /**
                 * Returns this start point's StatusBean or null.
                 */
                public StatusBean getStatus() {
                    return Status;
                }

                public void setStatus(StatusBean Status) {
                    this.Status = Status;
                }

                public double getLat() {
                    return Lat;
                }

                public void setLat(double Lat) {
                    this.Lat = Lat;
                }

                public double getLon() {
                    return Lon;
                }

                public void setLon(double Lon) {
                    this.Lon = Lon;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }

                public int getSpeed() {
                    return Speed;
                }

                public void setSpeed(int Speed) {
                    this.Speed = Speed;
                }

                public int getDirection() {
                    return Direction;
                }

                public void setDirection(int Direction) {
                    this.Direction = Direction;
                }

                public int getGpsTime() {
                    return GpsTime;
                }

                public void setGpsTime(int GpsTime) {
                    this.GpsTime = GpsTime;
                }

                public int getMileage() {
                    return Mileage;
                }

                public void setMileage(int Mileage) {
                    this.Mileage = Mileage;
                }

                public Object getOil() {
                    return Oil;
                }

                public void setOil(Object Oil) {
                    this.Oil = Oil;
                }

                public int getDriveSpeed() {
                    return DriveSpeed;
                }

                public void setDriveSpeed(int DriveSpeed) {
                    this.DriveSpeed = DriveSpeed;
                }

                public Object getDrumDirect() {
                    return DrumDirect;
                }

                public void setDrumDirect(Object DrumDirect) {
                    this.DrumDirect = DrumDirect;
                }

                public Object getDrumSpeed() {
                    return DrumSpeed;
                }

                public void setDrumSpeed(Object DrumSpeed) {
                    this.DrumSpeed = DrumSpeed;
                }

                public Object getOverspeedAreaId() {
                    return OverspeedAreaId;
                }

                public void setOverspeedAreaId(Object OverspeedAreaId) {
                    this.OverspeedAreaId = OverspeedAreaId;
                }

                public Object getAccessareasLocation() {
                    return AccessareasLocation;
                }

                public void setAccessareasLocation(Object AccessareasLocation) {
                    this.AccessareasLocation = AccessareasLocation;
                }

                public Object getAccessareasAreaId() {
                    return AccessareasAreaId;
                }

                public void setAccessareasAreaId(Object AccessareasAreaId) {
                    this.AccessareasAreaId = AccessareasAreaId;
                }

                public Object getAccessareasDirect() {
                    return AccessareasDirect;
                }

                public void setAccessareasDirect(Object AccessareasDirect) {
                    this.AccessareasDirect = AccessareasDirect;
                }

                public Object getTraveltimeLenOrGreatLineId() {
                    return TraveltimeLenOrGreatLineId;
                }

                public void setTraveltimeLenOrGreatLineId(Object TraveltimeLenOrGreatLineId) {
                    this.TraveltimeLenOrGreatLineId = TraveltimeLenOrGreatLineId;
                }

                public Object getTraveltimeLenOrGreatDriveTime() {
                    return TraveltimeLenOrGreatDriveTime;
                }

                public void setTraveltimeLenOrGreatDriveTime(Object TraveltimeLenOrGreatDriveTime) {
                    this.TraveltimeLenOrGreatDriveTime = TraveltimeLenOrGreatDriveTime;
                }

                public Object getTraveltimeLenOrGreatResult() {
                    return TraveltimeLenOrGreatResult;
                }

                public void setTraveltimeLenOrGreatResult(Object TraveltimeLenOrGreatResult) {
                    this.TraveltimeLenOrGreatResult = TraveltimeLenOrGreatResult;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public int getAlarm() {
                    return Alarm;
                }

                public void setAlarm(int Alarm) {
                    this.Alarm = Alarm;
                }

                public Object getVehicleNo() {
                    return VehicleNo;
                }

                public void setVehicleNo(Object VehicleNo) {
                    this.VehicleNo = VehicleNo;
                }

                public int getOnlineStatus() {
                    return OnlineStatus;
                }

                public void setOnlineStatus(int OnlineStatus) {
                    this.OnlineStatus = OnlineStatus;
                }

                public String getPoiInfo() {
                    return PoiInfo;
                }

                public void setPoiInfo(String PoiInfo) {
                    this.PoiInfo = PoiInfo;
                }

                public int getProvCode() {
                    return ProvCode;
                }

                public void setProvCode(int ProvCode) {
                    this.ProvCode = ProvCode;
                }

                public int getCityCode() {
                    return CityCode;
                }

                public void setCityCode(int CityCode) {
                    this.CityCode = CityCode;
                }

                public int getDistCode() {
                    return DistCode;
                }

                public void setDistCode(int DistCode) {
                    this.DistCode = DistCode;
                }

                public int getWeight() {
                    return Weight;
                }

                public void setWeight(int Weight) {
                    this.Weight = Weight;
                }

                public String getGpsDateTime() {
                    return GpsDateTime;
                }

                public void setGpsDateTime(String GpsDateTime) {
                    this.GpsDateTime = GpsDateTime;
                }

                public Object getVehType() {
                    return VehType;
                }

                public void setVehType(Object VehType) {
                    this.VehType = VehType;
                }

                public Object getPlateColor() {
                    return PlateColor;
                }

                public void setPlateColor(Object PlateColor) {
                    this.PlateColor = PlateColor;
                }

                public Object getOutlineSec() {
                    return OutlineSec;
                }

                public void setOutlineSec(Object OutlineSec) {
                    this.OutlineSec = OutlineSec;
                }

                public Object getVehicleStatus() {
                    return VehicleStatus;
                }

                public void setVehicleStatus(Object VehicleStatus) {
                    this.VehicleStatus = VehicleStatus;
                }

                public int getHeartTime() {
                    return HeartTime;
                }

                public void setHeartTime(int HeartTime) {
                    this.HeartTime = HeartTime;
                }

                public boolean isThisProvince() {
                    return ThisProvince;
                }

                public void setThisProvince(boolean ThisProvince) {
                    this.ThisProvince = ThisProvince;
                }

                public Object getLoadStatus() {
                    return LoadStatus;
                }

                public void setLoadStatus(Object LoadStatus) {
                    this.LoadStatus = LoadStatus;
                }

                public Object getLightStatus() {
                    return LightStatus;
                }

                public void setLightStatus(Object LightStatus) {
                    this.LightStatus = LightStatus;
                }

                /**
                 * Returns this start point's five-member PropertyBean or null.
                 */
                public PropertyBean getProperty() {
                    return Property;
                }

                public void setProperty(PropertyBean Property) {
                    this.Property = Property;
                }

                public int getDepartmentId() {
                    return DepartmentId;
                }

                public void setDepartmentId(int DepartmentId) {
                    this.DepartmentId = DepartmentId;
                }

                public boolean isLeightGreenOn() {
                    return LeightGreenOn;
                }

                public void setLeightGreenOn(boolean LeightGreenOn) {
                    this.LeightGreenOn = LeightGreenOn;
                }

                public boolean isLeightYelloOn() {
                    return LeightYelloOn;
                }

                public void setLeightYelloOn(boolean LeightYelloOn) {
                    this.LeightYelloOn = LeightYelloOn;
                }

                public boolean isLeightRedOn() {
                    return LeightRedOn;
                }

                public void setLeightRedOn(boolean LeightRedOn) {
                    this.LeightRedOn = LeightRedOn;
                }

                public List<AttachBean> getAttach() {
                    return Attach;
                }

                public void setAttach(List<AttachBean> Attach) {
                    this.Attach = Attach;
                }

                /**
                 * Repeats the same fifteen flags once more, as a separate type.
                 */
                public static class StatusBean {

                    private boolean Located;
                    private boolean LatInfo;
                    private boolean LonInfo;
                    private boolean BusinessStatus;
                    private boolean LonLatEncrypt;
                    private boolean OilLine;
                    private boolean ElectricCircuit;
                    private boolean DoorLock;
                    /**
                     * All-capital name, so the accessors are isACC and setACC.
                     */
                    private boolean ACC;
                    private boolean Breaking;
                    private boolean LeftTurn;
                    private boolean RightTurn;
                    private boolean DistanceLight;
                    private boolean LowLight;
                    private boolean FrontDoor;

                    public boolean isLocated() {
                        return Located;
                    }

                    public void setLocated(boolean Located) {
                        this.Located = Located;
                    }

                    public boolean isLatInfo() {
                        return LatInfo;
                    }

                    public void setLatInfo(boolean LatInfo) {
                        this.LatInfo = LatInfo;
                    }

                    public boolean isLonInfo() {
                        return LonInfo;
                    }

                    public void setLonInfo(boolean LonInfo) {
                        this.LonInfo = LonInfo;
                    }

                    public boolean isBusinessStatus() {
                        return BusinessStatus;
                    }

                    public void setBusinessStatus(boolean BusinessStatus) {
                        this.BusinessStatus = BusinessStatus;
                    }

                    public boolean isLonLatEncrypt() {
                        return LonLatEncrypt;
                    }

                    public void setLonLatEncrypt(boolean LonLatEncrypt) {
                        this.LonLatEncrypt = LonLatEncrypt;
                    }

                    public boolean isOilLine() {
                        return OilLine;
                    }

                    public void setOilLine(boolean OilLine) {
                        this.OilLine = OilLine;
                    }

                    public boolean isElectricCircuit() {
                        return ElectricCircuit;
                    }

                    public void setElectricCircuit(boolean ElectricCircuit) {
                        this.ElectricCircuit = ElectricCircuit;
                    }

                    public boolean isDoorLock() {
                        return DoorLock;
                    }

                    public void setDoorLock(boolean DoorLock) {
                        this.DoorLock = DoorLock;
                    }

                    public boolean isACC() {
                        return ACC;
                    }

                    public void setACC(boolean ACC) {
                        this.ACC = ACC;
                    }

                    public boolean isBreaking() {
                        return Breaking;
                    }

                    public void setBreaking(boolean Breaking) {
                        this.Breaking = Breaking;
                    }

                    public boolean isLeftTurn() {
                        return LeftTurn;
                    }

                    public void setLeftTurn(boolean LeftTurn) {
                        this.LeftTurn = LeftTurn;
                    }

                    public boolean isRightTurn() {
                        return RightTurn;
                    }

                    public void setRightTurn(boolean RightTurn) {
                        this.RightTurn = RightTurn;
                    }

                    public boolean isDistanceLight() {
                        return DistanceLight;
                    }

                    public void setDistanceLight(boolean DistanceLight) {
                        this.DistanceLight = DistanceLight;
                    }

                    public boolean isLowLight() {
                        return LowLight;
                    }

                    public void setLowLight(boolean LowLight) {
                        this.LowLight = LowLight;
                    }

                    public boolean isFrontDoor() {
                        return FrontDoor;
                    }

                    public void setFrontDoor(boolean FrontDoor) {
                        this.FrontDoor = FrontDoor;
                    }
                }

                /**
                 * Matches the end point's PropertyBean member for member, as an unrelated type.
                 * All five fields are Object and default to null.
                 */
                public static class PropertyBean {

                    private Object LightStatus;
                    private Object LoadStatus;
                    private Object LastWorkPlace;
                    private Object StatusChangeTime;
                    private Object WorkStatus;

                    public Object getLightStatus() {
                        return LightStatus;
                    }

                    public void setLightStatus(Object LightStatus) {
                        this.LightStatus = LightStatus;
                    }

                    public Object getLoadStatus() {
                        return LoadStatus;
                    }

                    public void setLoadStatus(Object LoadStatus) {
                        this.LoadStatus = LoadStatus;
                    }

                    public Object getLastWorkPlace() {
                        return LastWorkPlace;
                    }

                    public void setLastWorkPlace(Object LastWorkPlace) {
                        this.LastWorkPlace = LastWorkPlace;
                    }

                    public Object getStatusChangeTime() {
                        return StatusChangeTime;
                    }

                    public void setStatusChangeTime(Object StatusChangeTime) {
                        this.StatusChangeTime = StatusChangeTime;
                    }

                    public Object getWorkStatus() {
                        return WorkStatus;
                    }

                    public void setWorkStatus(Object WorkStatus) {
                        this.WorkStatus = WorkStatus;
                    }
                }

                /**
                 * The AttachBean for stop-segment start points, paired with the eight-field
                 * AttachObjectBean below.
                 */
                public static class AttachBean {

                    private int AttachId;
                    private int AttachLen;
                    private String AttachContent;
                    private AttachObjectBean AttachObject;

                    public int getAttachId() {
                        return AttachId;
                    }

                    public void setAttachId(int AttachId) {
                        this.AttachId = AttachId;
                    }

                    public int getAttachLen() {
                        return AttachLen;
                    }

                    public void setAttachLen(int AttachLen) {
                        this.AttachLen = AttachLen;
                    }

                    public String getAttachContent() {
                        return AttachContent;
                    }

                    public void setAttachContent(String AttachContent) {
                        this.AttachContent = AttachContent;
                    }

                    public AttachObjectBean getAttachObject() {
                        return AttachObject;
                    }

                    public void setAttachObject(AttachObjectBean AttachObject) {
                        this.AttachObject = AttachObject;
                    }

                    /**
                     * Same eight fields as the end point's version. There is no WorkMode and no
                     * load thresholds.
                     */
                    public static class AttachObjectBean {

                        private int WeightValue;
                        /**
                         * Int code stored as given; it is not computed from WeightValue.
                         */
                        private int WeightStatus;
                        private double SensorSpped;
                        private boolean LeightOn;
                        private boolean LeightGreenOn;
                        private boolean LeightRedOn;
                        private boolean LeightYelloOn;
                        /**
                         * Raw sensor text, stored and returned unchanged.
                         */
                        private String SensorRawData;

                        public int getWeightValue() {
                            return WeightValue;
                        }

                        public void setWeightValue(int WeightValue) {
                            this.WeightValue = WeightValue;
                        }

                        public int getWeightStatus() {
                            return WeightStatus;
                        }

                        public void setWeightStatus(int WeightStatus) {
                            this.WeightStatus = WeightStatus;
                        }

                        public double getSensorSpped() {
                            return SensorSpped;
                        }

                        public void setSensorSpped(double SensorSpped) {
                            this.SensorSpped = SensorSpped;
                        }

                        public boolean isLeightOn() {
                            return LeightOn;
                        }

                        public void setLeightOn(boolean LeightOn) {
                            this.LeightOn = LeightOn;
                        }

                        public boolean isLeightGreenOn() {
                            return LeightGreenOn;
                        }

                        public void setLeightGreenOn(boolean LeightGreenOn) {
                            this.LeightGreenOn = LeightGreenOn;
                        }

                        public boolean isLeightRedOn() {
                            return LeightRedOn;
                        }

                        public void setLeightRedOn(boolean LeightRedOn) {
                            this.LeightRedOn = LeightRedOn;
                        }

                        public boolean isLeightYelloOn() {
                            return LeightYelloOn;
                        }

                        public void setLeightYelloOn(boolean LeightYelloOn) {
                            this.LeightYelloOn = LeightYelloOn;
                        }

                        public String getSensorRawData() {
                            return SensorRawData;
                        }

                        public void setSensorRawData(String SensorRawData) {
                            this.SensorRawData = SensorRawData;
                        }
                    }
                }
            }
        }
    }
}
