/*
 * Answer for vehicles that were inside a circle during a time span. Unlike the other answers it
 * does not extend BaseModel: it declares IsSuccess and Msg itself, has no ReturnCode, and its
 * ReturnValue is a plain list of vehicle rows.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.queryHistory;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleGetinfolistModel;

/**
 * 时间段内到过圆内的车辆返回
 */
public class GpsStatusInfo {

    private boolean IsSuccess;
    private String Msg;
    private List<ReturnValueBean> ReturnValue;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ReturnValueBean> getReturnValue() {
        return ReturnValue;
    }

    /** A vehicle row, as in the vehicle list's answer. */
    public static class ReturnValueBean extends VehicleGetinfolistModel.ReturnValueBean.DataListBean {
    }
}
