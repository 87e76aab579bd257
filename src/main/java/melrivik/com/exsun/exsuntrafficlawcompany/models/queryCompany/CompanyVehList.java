/*
 * Paged answer for the vehicles of one company: ReturnValue wraps TotalCount and one page of rows
 * in DataList.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.VehicleGetinfolistModel;

/**
 * 企业下车辆列表(分页)
 */
public class CompanyVehList extends BaseModel {

    private ReturnValueBean ReturnValue;

    public ReturnValueBean getReturnValue() {
        return ReturnValue;
    }

    public static class ReturnValueBean {

        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /** A vehicle row, as in the vehicle list's answer. */
        public static class DataListBean extends VehicleGetinfolistModel.ReturnValueBean.DataListBean {
        }
    }
}
