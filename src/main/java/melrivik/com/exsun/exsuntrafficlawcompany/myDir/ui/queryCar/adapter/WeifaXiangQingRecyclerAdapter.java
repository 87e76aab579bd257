/*
 * Lists EnforceQueryModel DataListBean records, one row each, showing time, plate number, event
 * type, region and address. The address is always underlined and coloured blue_check, and tapping
 * it opens NavigationActivity with that address. The plate gets the same styling and opens
 * VehicleDetailActivity only when isOnClickVisable is false; that field is not declared here, so
 * it is inherited from BaseRecyclerViewAdapter. The list comes from the constructor or
 * setDataList.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.EnforceQueryModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.navigationUtils.activity.NavigationActivity;

public class WeifaXiangQingRecyclerAdapter extends BaseRecyclerViewAdapter<WeifaXiangQingRecyclerAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflaterView = null;
    /**
     * The initial empty list is overwritten in the constructor, and a null list there gives zero
     * rows through getItemCount.
     */
    private List<EnforceQueryModel.ReturnValueBean.DataListBean> dataList = new ArrayList<>();
    public WeifaXiangQingRecyclerAdapter(Context context, List<EnforceQueryModel.ReturnValueBean.DataListBean> dataList) {
        super(context);
        this.context = context;
        this.inflaterView = LayoutInflater.from(context);
        this.dataList=dataList;
    }

    /**
     * Stores the given reference without copying it and rebinds every row through
     * notifyDataSetChanged.
     */
    public void setDataList(List<EnforceQueryModel.ReturnValueBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * item显示的个数设置
     * @return
     */
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 重写ViewHolder，获取组件实例
     */
    public static class ViewHolder extends RecyclerViewAdapter.ViewHolder {
        public View rootView;
        public TextView time;
        public TextView chepaihao;
        public TextView weifaleixing;
        public TextView weifaquyu;
        public TextView weizhi;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.time = rootView.findViewById(R.id.time);
            this.chepaihao = rootView.findViewById(R.id.chepaihao);
            this.weifaleixing = rootView.findViewById(R.id.weifaleixing);
            this.weifaquyu = rootView.findViewById(R.id.weifaquyu);
            this.weizhi = rootView.findViewById(R.id.weizhi);
        }
    }

    /**
     * 设置item的布局
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so RecyclerView attaches the returned view when it adds the
        // row.
        View view = this.inflaterView.inflate(R.layout.weifaxiangqing_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        if (holder == null || dataList.size()==0) {
            return;
        }
        final EnforceQueryModel.ReturnValueBean.DataListBean data = dataList.get(position);

        // Concatenation turns a null plate into the visible text "null" instead of an empty field.
        holder.chepaihao.setText(""+data.getVehicleNo());
        // The styling and the listener are applied only in this branch. With isOnClickVisable
        // true, the plate stays plain text with no listener set in this method.
        if(!isOnClickVisable){
            // setFlags replaces all paint flags with the underline alone, which clears
            // anti-aliasing, so the next line must come after it to turn anti-aliasing back on.
            holder.chepaihao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.chepaihao.getPaint().setAntiAlias(true);
            holder.chepaihao.setTextColor(context.getResources().getColor(R.color.blue_check));
            holder.chepaihao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the plate under "VEHICENUM" and the record's
                    // phone number under "DEVICENUM".
                    Intent intent = new Intent(context, VehicleDetailActivity.class);
                    intent.putExtra("VEHICENUM", data.getVehicleNo());
                    intent.putExtra("DEVICENUM",data.getPhoneNum());
                    context.startActivity(intent);
                }
            });
        }
        holder.weifaleixing.setText(data.getEventTypeStr());
        holder.weifaquyu.setText(data.getRegionName());
        holder.weizhi.setText(data.getEventAddr());
        // Same order as for the plate: setFlags first clears every flag, then anti-aliasing is
        // restored.
        holder.weizhi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.weizhi.getPaint().setAntiAlias(true);
        holder.weizhi.setTextColor(context.getResources().getColor(R.color.blue_check));
        holder.weizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address text is sent, under "addressTAG"; no coordinates are passed.
                Intent intentAddress = new Intent(context, NavigationActivity.class);
                intentAddress.putExtra("addressTAG",data.getEventAddr());
                context.startActivity(intentAddress);
            }
        });

        // Shows the time string as the model formats it; no date parsing happens here.
        holder.time.setText(data.getStrEventTime());
    }
}
