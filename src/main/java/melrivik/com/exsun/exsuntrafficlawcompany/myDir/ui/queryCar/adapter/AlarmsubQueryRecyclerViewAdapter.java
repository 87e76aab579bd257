/*
 * Shows one row per sub-vehicle alarm record, with the vehicle number, start time, alarm type,
 * duration, count, whether the alarm has ended, its source and its location. The caller supplies
 * the list through the constructor and can swap it later with setDataList. Each bind also wires
 * two taps. Tapping the location opens NavigationActivity with that place. Tapping the vehicle
 * number opens VehicleDetailActivity, unless setisOnClickVisable has been called first.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.AlarmsubQueryModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

/**
 * Description: 子车辆告警查询界面适配器
 */
public class AlarmsubQueryRecyclerViewAdapter extends BaseRecyclerViewAdapter<AlarmsubQueryRecyclerViewAdapter.ViewHolder> {

    /**
     * Built from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater inflaterView = null;

    /**
     * Held by reference and replaced whole by setDataList; when it is null the item count is 0 and
     * no row is bound.
     */
    List<AlarmsubQueryModel.ReturnValueBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Stays false until setisOnClickVisable is called, and nothing here sets it back. While it is
     * false, the vehicle number is drawn as a blue underlined link.
     */
    boolean isOnClickVisable = false;
    Context context;

    /**
     * The context is kept because it is needed both to read colours and to start activities from
     * the click handlers.
     */
    public AlarmsubQueryRecyclerViewAdapter(Context context, List<AlarmsubQueryModel.ReturnValueBean.DataListBean> dataList) {
        super(context);
        this.context = context;
        inflaterView = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * 数据更新刷新
     *
     * @param dataList
     */
    public void setDataList(List<AlarmsubQueryModel.ReturnValueBean.DataListBean> dataList) {
        // The new list is stored as is, and the refresh request makes every visible row bind again
        // from it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 车辆号码
     * 是否是来的头部不可点击的设置
     */
    @Override
    public void setisOnClickVisable() {
        // This only affects rows bound after the call, so call it before the list is shown if the
        // vehicle number must not act as a link.
        isOnClickVisable = true;
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public AlarmsubQueryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout attributes are not resolved
        // against the RecyclerView.
        View view = inflaterView.inflate(R.layout.alarmsubqueryitem_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // getItemCount already returns 0 for a null list, so this check only guards binds that
        // happen after the list has been set to null.
        if (dataList != null) {
            final AlarmsubQueryModel.ReturnValueBean.DataListBean data = dataList.get(position);
            holder.vehice_number.setText(data.getVehicleNo());
            holder.time.setText(data.getAlarmStartTime());
            holder.baojingleixing.setText(data.getAlarmType());
            holder.baojingchixushijian.setText(data.getContinueTime());
            // The count is joined with a unit suffix, so a count of 3 is shown as "3次".
            holder.baojingcishu.setText(data.getCount() + "次");
            // 0 means not yet ended and 1 means ended; any other value sets no text.
            switch (data.getIsOver()) {
                case 0:
                    holder.shifoujieshu.setText("未结束");
                    break;
                case 1:
                    holder.shifoujieshu.setText("已结束");
                    break;
                default:
                    break;
            }
            // 0 means the alarm came from the device and 1 means it came from the platform; any
            // other value sets no text.
            switch (data.getSrc()) {

                case 0:
                    holder.baojinglaiyuan.setText("设备");
                    break;
                case 1:
                    holder.baojinglaiyuan.setText("平台");
                    break;
                default:
                    break;
            }
            holder.weizhi.setText(data.getPOI());
            // setFlags replaces every paint flag with underline alone, which clears anti-aliasing;
            // the next line turns it back on.
            holder.weizhi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.weizhi.getPaint().setAntiAlias(true);//抗锯齿

            // The listener is only attached while taps are enabled.
            if (!isOnClickVisable) {
                holder.vehice_number.setTextColor(context.getResources().getColor(R.color.blue_check));
                holder.vehice_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.vehice_number.getPaint().setAntiAlias(true);
                holder.vehice_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VehicleDetailActivity.class);
                        // VehicleDetailActivity reads the vehicle number and device number from
                        // these keys.
                        intent.putExtra("VEHICENUM", data.getVehicleNo());
                        intent.putExtra("DEVICENUM", data.getPhoneNum());
                        context.startActivity(intent);
                    }
                });
            }
            // The POI text is passed under "addressTAG" and is the address that NavigationActivity
            // navigates to.
            holder.weizhi.setOnClickListener(new View.OnClickListener() {//点击定位到导航
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NavigationActivity.class);
                    intent.putExtra("addressTAG", data.getPOI());
                    context.startActivity(intent);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView time;
        public TextView vehice_number;
        public TextView baojingleixing;
        public TextView baojingchixushijian;
        public TextView baojingcishu;
        public TextView shifoujieshu;
        public TextView baojinglaiyuan;
        public TextView weizhi;

        /**
         * Looks up every field once here, so bind does not have to search the row again.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.time = rootView.findViewById(R.id.time);
            this.vehice_number = rootView.findViewById(R.id.vehice_number);
            this.baojingleixing = rootView.findViewById(R.id.baojingleixing);
            this.baojingchixushijian = rootView.findViewById(R.id.baojingchixushijian);
            this.baojingcishu = rootView.findViewById(R.id.baojingcishu);
            this.shifoujieshu = rootView.findViewById(R.id.shifoujieshu);
            this.baojinglaiyuan = rootView.findViewById(R.id.baojinglaiyuan);
            this.weizhi = rootView.findViewById(R.id.weizhi);
        }
    }

}
