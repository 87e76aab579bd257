/*
 * Lists daily mileage per vehicle, showing the mileage text, the vehicle number and the day. The
 * caller provides the rows in the constructor and replaces them with setDataList. Unless the
 * isOnClickVisable flag inherited from BaseRecyclerViewAdapter is true, the vehicle number is
 * drawn as a blue underlined link. Tapping that link opens VehicleDetailActivity for the vehicle.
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
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.LichengModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;

/**
 * Description: 车辆里程统计
 */
public class LiChengRecyclerViewAdapter extends BaseRecyclerViewAdapter<LiChengRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater inflaterView = null;

    /**
     * Stored by reference; null makes the list empty and skips binding.
     */
    List<LichengModel.ReturnValueBean.DataListBean> dataList = new ArrayList<>();
    Context context;

    /**
     * The context is used later to read colours and to start VehicleDetailActivity.
     */
    public LiChengRecyclerViewAdapter(Context context, List<LichengModel.ReturnValueBean.DataListBean> dataList) {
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
    public void setDataList(List<LichengModel.ReturnValueBean.DataListBean> dataList) {
        // The new list is rendered on the next layout pass.
        this.dataList = dataList;
        notifyDataSetChanged();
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
    public LiChengRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the attachToRoot argument has no effect and the view comes back
        // unattached.
        View view = inflaterView.inflate(R.layout.lichengitem_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (dataList != null) {
            // The mileage and day are shown exactly as the server's strings give them, with no
            // formatting here.
            final LichengModel.ReturnValueBean.DataListBean data = dataList.get(position);
            holder.licheng.setText(data.getStrMileage());
            holder.version_number.setText(data.getVehicleNo());
            holder.time.setText(data.getDayStr());

            // This flag is not declared in this class. It is inherited from
            // BaseRecyclerViewAdapter and read fresh on every bind.
            if (!isOnClickVisable) {
                holder.version_number.setTextColor(context.getResources().getColor(R.color.blue_check));
                // setFlags leaves underline as the only paint flag, so anti-aliasing is set again
                // straight after.
                holder.version_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.version_number.getPaint().setAntiAlias(true);
                holder.version_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras use the same keys as the other adapters that open
                        // VehicleDetailActivity: "VEHICENUM" for the plate and "DEVICENUM" for the
                        // device phone number.
                        Intent intent = new Intent(context, VehicleDetailActivity.class);
                        intent.putExtra("VEHICENUM", data.getVehicleNo());
                        intent.putExtra("DEVICENUM", data.getPhoneNum());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Holds the three text views each row needs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView version_number;
        public TextView licheng;
        public TextView time;

        /**
         * Resolves the view ids once, when the holder is created.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.version_number = rootView.findViewById(R.id.version_number);
            this.licheng = rootView.findViewById(R.id.licheng);
            this.time = rootView.findViewById(R.id.time);
        }
    }

}
