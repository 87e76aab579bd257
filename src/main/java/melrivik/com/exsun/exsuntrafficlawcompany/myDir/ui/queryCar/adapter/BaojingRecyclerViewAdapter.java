/*
 * Lists each alarm type with how many alarms of that type occurred. Tapping a row opens
 * IncludeFragmentActivity on the baojing_2 fragment. That screen receives the type id, the type
 * name and the start time this adapter was given. The list and the start time come in together,
 * first through the constructor and later through setDataList.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.models.BaoJingModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity.IncludeFragmentActivity;

/**
 * Description: 车辆报警
 */
public class BaojingRecyclerViewAdapter extends BaseRecyclerViewAdapter<BaojingRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater inflaterView = null;

    /**
     * Can be null; the item count then falls to 0.
     */
    List<BaoJingModel.ReturnValueBean> dataList = new ArrayList<>();
    Context context;
    /**
     * The query start time that is forwarded as "startTime" when a row is tapped.
     */
    String str_time;

    public BaojingRecyclerViewAdapter(Context context, List<BaoJingModel.ReturnValueBean> dataList, String str_time) {
        super(context);
        this.context = context;
        inflaterView = LayoutInflater.from(context);
        this.dataList = dataList;
        this.str_time = str_time;
    }

    /**
     * 数据更新刷新
     *
     * @param dataList
     */
    public void setDataList(List<BaoJingModel.ReturnValueBean> dataList, String str_time) {
        // The refresh is requested before str_time is updated. The click handler still sees the
        // new time, because it reads the field when the row is tapped, not when it is bound.
        this.dataList = dataList;
        notifyDataSetChanged();
        this.str_time = str_time;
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
    public BaojingRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflaterView.inflate(R.layout.baojingitem_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaojingRecyclerViewAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (dataList != null) {
            final BaoJingModel.ReturnValueBean data = dataList.get(position);
            // Joining with an empty string turns the count into display text, so a count of 7
            // shows as "7".
            holder.shuliang.setText("" + data.getAlarmCount());
            holder.zhonglei.setText(data.getAlarmName());

            // The whole row is the tap target, not just one of its text views.
            holder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, IncludeFragmentActivity.class);
                    // This fragment type tells IncludeFragmentActivity which fragment to host; the
                    // type id and name then tell that fragment which alarm type to show.
                    intent.putExtra("fragmentType", Config.FragmentType.baojing_2);
                    intent.putExtra("baojingleixingid", data.getTypeId());
                    intent.putExtra("baojingleixingname", data.getAlarmName());
                    intent.putExtra("startTime", str_time);
                    context.startActivity(intent);
                }
            });
        }

    }


    /**
     * super(rootView) runs RecyclerViewAdapter.ViewHolder's constructor, which also looks up that
     * class's own view ids in this row before the fields below are set.
     */
    public class ViewHolder extends RecyclerViewAdapter.ViewHolder {
        public View rootView;
        public TextView zhonglei;
        public TextView shuliang;
        public LinearLayout linearlayout;


        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.zhonglei = rootView.findViewById(R.id.zhonglei);
            this.shuliang = rootView.findViewById(R.id.shuliang);
            this.linearlayout = rootView.findViewById(R.id.linearlayout);
        }
    }

}
