/*
 * Models the response of a company-information query: a success flag, a message, a return code,
 * and a nested ReturnValue that holds the company record. Both classes are plain getter/setter
 * holders, and both implement Serializable so a whole response can be serialized together.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany;

import java.io.Serializable;

/**
 *
 * 企业信息查询接口
 */

public class CompanyInfo implements Serializable {

    /**
     * Defaults to false until setIsSuccess is called, so an instance that was never filled in
     * reads as a failure.
     */
    private boolean IsSuccess;
    private String Msg;
    /**
     * Stays null until set; callers must check getReturnValue() for null before reading any
     * company field.
     */
    private ReturnValue ReturnValue;
    private String ReturnCode;

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Named getIsSuccess rather than isIsSuccess, so bean tools that look for the is-prefix on a
     * boolean will not find it.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setReturnValue(ReturnValue ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public ReturnValue getReturnValue() {
        return ReturnValue;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    /**
     * Static nested class, so it holds no reference to the outer response. It implements
     * Serializable because default serialization of CompanyInfo also writes this field, and a
     * non-serializable type here would make that fail with NotSerializableException.
     */
    public static class ReturnValue implements Serializable {

        /**
         * The int ids default to 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int BEID;
        private int QID;
        private String EnterpriseName;
        private String LegalName;
        private String LegalPhone;
        private String RegionName;
        private String Address;
        private String Parking;

        public void setBEID(int BEID) {
            this.BEID = BEID;
        }

        public int getBEID() {
            return BEID;
        }

        public void setQID(int QID) {
            this.QID = QID;
        }

        public int getQID() {
            return QID;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setLegalName(String LegalName) {
            this.LegalName = LegalName;
        }

        public String getLegalName() {
            return LegalName;
        }

        public void setLegalPhone(String LegalPhone) {
            this.LegalPhone = LegalPhone;
        }

        public String getLegalPhone() {
            return LegalPhone;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddress() {
            return Address;
        }

        public void setParking(String Parking) {
            this.Parking = Parking;
        }

        public String getParking() {
            return Parking;
        }
    }
}
