/*
 * Shows one card per ZizhiModel DataListBean, with plate, department, brand, permit numbers,
 * approval number and period, and a device field. The plate is always underlined, and tapping it
 * opens VehicleDetailActivity with the plate and phone number, whatever the value of
 * isOnClickVisable. The constructor or setDataList supplies the list, and setDataList rebinds all
 * cards.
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
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.ZizhiModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.VehicleDetailActivity;

public class ZizhixinxiRecyclerAdapter extends BaseRecyclerViewAdapter<ZizhixinxiRecyclerAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflaterView = null;
    /**
     * Overwritten by the constructor's argument; a null argument shows zero cards through
     * getItemCount.
     */
    private List<ZizhiModel.ReturnValueBean.DataListBean> dataList = new ArrayList<>();
    public ZizhixinxiRecyclerAdapter(Context context, List<ZizhiModel.ReturnValueBean.DataListBean> dataList) {
        super(context);
        this.context = context;
        this.inflaterView = LayoutInflater.from(context);
        this.dataList=dataList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear only after another
     * notify.
     */
    public void setDataList(List<ZizhiModel.ReturnValueBean.DataListBean> dataList) {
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
        public TextView chepaihao;
        public TextView suoshugongsi;
        public TextView cheliangpingpai;
        public TextView xingchezhenghao;
        public TextView yunshuxukezhenghao;
        public TextView hezhunzhenghao;
        public TextView hezhunyouxiaoqi;
        public TextView anzhuangshebei;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.chepaihao = rootView.findViewById(R.id.chepaihao);
            this.suoshugongsi = rootView.findViewById(R.id.suoshugongsi);
            this.cheliangpingpai = rootView.findViewById(R.id.cheliangpingpai);
            this.xingchezhenghao = rootView.findViewById(R.id.xingchezhenghao);
            this.yunshuxukezhenghao = rootView.findViewById(R.id.yunshuxukezhenghao);
            this.hezhunzhenghao = rootView.findViewById(R.id.hezhunzhenghao);
            this.hezhunyouxiaoqi = rootView.findViewById(R.id.hezhunyouxiaoqi);
            this.anzhuangshebei = rootView.findViewById(R.id.anzhuangshebei);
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
        // A null root leaves the view unattached until RecyclerView adds it.
        View view = this.inflaterView.inflate(R.layout.zizhixinxi_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // Stops the bind when there are no records, so get(position) is never called on an empty
        // list.
        if (holder == null || dataList.size()==0) {
            return;
        }
        final ZizhiModel.ReturnValueBean.DataListBean data = dataList.get(position);

        // Passed straight to setText, so a null plate shows as empty text, unlike the ""
        // concatenation used for numbers.
        holder.chepaihao.setText(data.getVehicleNo());
        //设置下划线
        holder.chepaihao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Needed after setFlags, which dropped anti-aliasing when it set only the underline flag.
        holder.chepaihao.getPaint().setAntiAlias(true);

        // The getter paired with each view here decides what that label shows, for example
        // xingchezhenghao shows getTransportPermit and yunshuxukezhenghao shows
        // getTransportBusiness.
        holder.cheliangpingpai.setText(data.getDeviceBrand());
        holder.xingchezhenghao.setText(data.getTransportPermit());
        holder.yunshuxukezhenghao.setText(data.getTransportBusiness());
        holder.hezhunzhenghao.setText(data.getApprovalNumber());
        holder.hezhunyouxiaoqi.setText(data.getApprovalPeriod());
        // Shows getIsDeviceNo exactly as the model returns it, with no mapping to a yes or no
        // text.
        holder.anzhuangshebei.setText(data.getIsDeviceNo());
        holder.suoshugongsi.setText(data.getDepartmentName());

        // Set on every bind, replacing the listener from the card's previous item, so a tap always
        // uses this position's data.
        holder.chepaihao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the plate under "VEHICENUM" and the phone number
                // under "DEVICENUM".
                Intent intent = new Intent(context, VehicleDetailActivity.class);
                intent.putExtra("VEHICENUM", data.getVehicleNo());
                intent.putExtra("DEVICENUM",data.getPhoneNum());
                context.startActivity(intent);
            }
        });
    }
}
