/*
 * Lists trip records, each showing the date, the start and end times and places, the distance and
 * the time span. It starts with an empty list, and setList replaces it and asks for a refresh. If
 * a slot in the list holds null, bind fills the row with placeholder text instead of record
 * fields. There are no click handlers.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.models.XingChengModel;

/**
 * Description: 主界面适配器
 */
public class RecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * No data is taken here; rows only appear once setList is called.
     */
    public RecyclerViewAdapter(Context context) {
        super(context);
        inflaterView = LayoutInflater.from(context);
    }

    private LayoutInflater inflaterView = null;
    /**
     * Starts as an empty list, so the first layout shows zero rows, not an error.
     */
    private List<XingChengModel.ReturnValueBean.DataListBean> list = new ArrayList<>();


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so onBindViewHolder is never called while list is null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout attributes are not applied from the
        // RecyclerView.
        View view = inflaterView.inflate(R.layout.trip_record_list_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No null check on the list is needed here, because a non-zero item count already proves
        // the list is not null.
        final XingChengModel.ReturnValueBean.DataListBean dataRangeBean = list.get(position);
        // Only the element at this position can be null, and that case is handled by the else
        // branch.
        if (dataRangeBean != null) {
            holder.trip_distance.setText(dataRangeBean.getMileage());
            holder.trip_time.setText(dataRangeBean.getTimeSpanSec());
            holder.start_time.setText(dataRangeBean.getBeginTime());
            holder.start_action.setText(dataRangeBean.getBeginPoi());
            holder.end_time.setText(dataRangeBean.getEndTime());
            holder.end_action.setText(dataRangeBean.getEndPoi());
            holder.date.setText(dataRangeBean.getSelectDate());
            holder.stop_time.setText( dataRangeBean.getTimeSpanSec());
        } else {
            // Every text view in the row is written in both branches, so a recycled row never
            // keeps another record's values.
            holder.start_time.setText("起始時間未知");
            holder.end_time.setText("結束時間未知");
            holder.start_action.setText("地点未知");
            holder.end_action.setText("地点未知");
            holder.date.setText("00-00");
            holder.trip_distance.setText("");
            holder.trip_time.setText("");
            holder.stop_time.setText("");
        }
    }

    /**
     * A static class, so it holds no reference to the adapter. Other adapters in this package
     * build their own holders on top of it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView date;   // 日期
        public TextView start_time;  // 起始时间
        public TextView start_action;

        public TextView end_time;
        public TextView end_action;
        public TextView trip_distance;
        public TextView trip_time;  // 启动时间
        public TextView stop_time;  // 停止时间

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.date = rootView.findViewById(R.id.date);
            this.start_time = rootView.findViewById(R.id.start_time);
            this.start_action = rootView.findViewById(R.id.start_action);
            this.end_time = rootView.findViewById(R.id.end_time);
            this.end_action = rootView.findViewById(R.id.end_action);
            this.trip_distance = rootView.findViewById(R.id.trip_distance);
            this.trip_time = rootView.findViewById(R.id.trip_time);
            this.stop_time = rootView.findViewById(R.id.stop_time);
        }
    }

    /**
     * The list reference is stored directly, then every visible row is bound again.
     */
    public void setList(List<XingChengModel.ReturnValueBean.DataListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
