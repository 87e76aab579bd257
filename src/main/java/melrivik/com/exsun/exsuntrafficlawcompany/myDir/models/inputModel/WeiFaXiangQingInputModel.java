/*
 * Carries seven query values, all strings including PageIndex and PageSize, fixed through the
 * constructor. There are no getters or setters, so only same-package code or reflection can read
 * them.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.inputModel;

/**
 * Description : 违法详情 查询参数
 */

public class WeiFaXiangQingInputModel {

    String EventStartTime;
    String EventEndTime;
    String VehicleNo;
    String TypeId;
    String PhoneNum;
    String PageIndex;
    String PageSize;

    public WeiFaXiangQingInputModel(String eventStartTime, String eventEndTime, String vehicleNo, String typeId, String phoneNum, String pageIndex, String pageSize) {
        EventStartTime = eventStartTime;
        EventEndTime = eventEndTime;
        VehicleNo = vehicleNo;
        TypeId = typeId;
        PhoneNum = phoneNum;
        PageIndex = pageIndex;
        PageSize = pageSize;
    }

}
