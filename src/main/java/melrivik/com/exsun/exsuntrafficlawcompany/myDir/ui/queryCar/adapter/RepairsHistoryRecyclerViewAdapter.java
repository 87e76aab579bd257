/*
 * Lists a vehicle's repair requests, showing the repair date, plate number, contact phone and
 * repair state. Rows come from the constructor and from setDataList. The inherited
 * isOnClickVisable flag controls the plate number. When the flag is false, the plate is drawn as a
 * blue underlined link that opens VehicleDetailActivity. When it is true, the plate is plain text
 * with no tap handler attached.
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
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.RepairsListModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;

/**
 * Description: 车辆报修历史
 */
public class RepairsHistoryRecyclerViewAdapter extends BaseRecyclerViewAdapter<RepairsHistoryRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater inflaterView = null;

    /**
     * Can be replaced or set to null; a null list yields zero rows.
     */
    List<RepairsListModel.ReturnValueBean.DataListBean> dataList = new ArrayList<>();
    Context context;

    /**
     * The context is kept for the colour lookup and for starting VehicleDetailActivity.
     */
    public RepairsHistoryRecyclerViewAdapter(Context context, List<RepairsListModel.ReturnValueBean.DataListBean> dataList) {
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
    public void setDataList(List<RepairsListModel.ReturnValueBean.DataListBean> dataList) {
        // The list is replaced whole and every visible row is bound again.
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
    public RepairsHistoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's root layout attributes be
        // resolved against the RecyclerView, while adding the view is left to the RecyclerView.
        View view = inflaterView.inflate(R.layout.repair_list_item, parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // getItemCount already returns 0 for a null list; this check repeats that guard inside
        // bind.
        if (dataList != null) {
            final RepairsListModel.ReturnValueBean.DataListBean data = dataList.get(position);
            // Each value is the server's string, shown as is.
            holder.time.setText(data.getRepairDate());
            holder.chepaihao.setText(data.getVehicleNo());
            holder.lianxifangshi.setText(data.getContactTel());
            holder.weixiuzhuangtai.setText(data.getRepairState());

            // The true branch is empty on purpose: with the flag set, the plate keeps its layout
            // styling and gets no handler.
            if (isOnClickVisable) {
            } else {
                holder.chepaihao.setTextColor(context.getResources().getColor(R.color.blue_check));
                // setFlags replaces all paint flags with underline, so the next line switches
                // anti-aliasing back on.
                holder.chepaihao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.chepaihao.getPaint().setAntiAlias(true);
                holder.chepaihao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plate and device phone number go under the same keys that
                        // VehicleDetailActivity is given by the other adapters here.
                        Intent intent = new Intent(context, VehicleDetailActivity.class);
                        intent.putExtra("VEHICENUM", data.getVehicleNo());
                        intent.putExtra("DEVICENUM", data.getPhoneNum());
                        context.startActivity(intent);
                    }
                });
            }
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView time;
        public TextView start_time;
        public TextView chepaihao;
        public TextView end_time;
        public TextView lianxifangshi;
        public TextView weixiuzhuangtai;

        /**
         * Finds all six text views once per holder.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.time = rootView.findViewById(R.id.time);
            this.start_time = rootView.findViewById(R.id.start_time);
            this.chepaihao = rootView.findViewById(R.id.chepaihao);
            this.end_time = rootView.findViewById(R.id.end_time);
            this.lianxifangshi = rootView.findViewById(R.id.lianxifangshi);
            this.weixiuzhuangtai = rootView.findViewById(R.id.weixiuzhuangtai);
        }
    }

}
