/*
 * Shows one row per StatsDataBean entry, with its type name and count, and opens
 * IncludeFragmentActivity when a row is tapped. The tap sends the weifa_2 fragment type, the
 * entry's type name and id, and the adapter's str_time as the start time. The constructor or
 * setDataList supplies the list and the time together, and setDataList redraws every row.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.WeifaModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.IncludeFragmentActivity;

public class WeifaRecyclerAdapter extends BaseRecyclerViewAdapter<WeifaRecyclerAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflaterView = null;
    /**
     * The empty list is replaced by whatever the constructor receives, including null, which
     * getItemCount treats as zero rows.
     */
    private List<WeifaModel.ReturnValueBean.StatsDataBean> dataList = new ArrayList<>();
    /**
     * One value is shared by every row, and the click listener reads this field when the tap
     * happens, so a later setDataList changes what rows that are already bound send as
     * "startTime".
     */
    String str_time;
    public WeifaRecyclerAdapter(Context context, List<WeifaModel.ReturnValueBean.StatsDataBean> dataList,String str_time) {
        super(context);
        this.context = context;
        this.inflaterView = LayoutInflater.from(context);
        this.dataList=dataList;
        this.str_time=str_time;
    }

    /**
     * Keeps the caller's list by reference without copying it, then notifyDataSetChanged rebinds
     * all rows; changes the caller makes to that list afterwards appear only after another notify.
     */
    public void setDataList(List<WeifaModel.ReturnValueBean.StatsDataBean> dataList,String str_time) {
        this.dataList = dataList;
        this.str_time=str_time;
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
    public class ViewHolder extends RecyclerViewAdapter.ViewHolder {
        public View rootView;
        public TextView zhonglei;
        public TextView shuliang;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.zhonglei = rootView.findViewById(R.id.zhonglei);
            this.shuliang = rootView.findViewById(R.id.shuliang);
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
        // With a null root, inflate returns the layout's own root view unattached, and
        // RecyclerView attaches it itself.
        View view = this.inflaterView.inflate(R.layout.weifaitem_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        if (holder == null || dataList.size()==0) {
            return;
        }
        // Declared final so the anonymous listener captures the item for this position; each bind
        // sets a new listener, so a recycled row never opens the previous item.
        final WeifaModel.ReturnValueBean.StatsDataBean data = dataList.get(position);

        // Concatenating with "" makes a string, so setText(CharSequence) is chosen instead of
        // setText(int), which would treat a count such as 7 as a resource id.
        holder.shuliang.setText(""+data.getCount());
        holder.zhonglei.setText(data.getTypeName());

        // 对item设置监听事件
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The enum is stored as Serializable under "fragmentType", so the receiving
                // activity has to read it back with that key and cast it to Config.FragmentType.
                bundle.putSerializable("fragmentType", Config.FragmentType.weifa_2); //把枚举类型传过去
                bundle.putString("WEIFAMINGCHENG",data.getTypeName());
                bundle.putString("WEIFAID",data.getTypeId());
                bundle.putString("startTime",str_time);
                Intent intent = new Intent();
                intent.setClass(context, IncludeFragmentActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
