package melrivik.com.exsun.exsuntrafficlawcompany.myDir.models;

/**
 * 按状态统计的车辆列表返回(分页): the same shape as the vehicle list's answer
 */
public class Vehicle_GetStatsInfoListModel extends VehicleGetinfolistModel {
}
