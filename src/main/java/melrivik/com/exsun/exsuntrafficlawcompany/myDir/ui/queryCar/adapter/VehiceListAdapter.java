/*
 * Shows the stored list of vehicle numbers, one per row, and reports which row was tapped. The
 * list is read once from preferences in the constructor. The adapter has no method to reload it,
 * so a new instance is needed to pick up changes. Taps are passed to a Listener, which must be set
 * with setOnItemClickListener before any row is tapped.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.PreferenceUtils;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;
import melrivik.com.exsun.exsuntrafficlawcompany.models.AllVehNumModel;
import melrivik.com.exsun.exsuntrafficlawcompany.myDir.config.Config;

/**
 * Description: 车辆号码
 */
public class VehiceListAdapter extends BaseRecyclerViewAdapter<VehiceListAdapter.ViewHolder> {

    private LayoutInflater inflaterView = null;

    /**
     * Called with no null check when a row is tapped.
     */
    Listener listener;
    /**
     * Loaded once at construction; a null model or a null return value means zero rows.
     */
    AllVehNumModel allVehNumModel;
    Context context;

    public VehiceListAdapter(Context context) {
        super(context);
        this.context = context;
        inflaterView = LayoutInflater.from(context);
        // Reads the AllVehNumModel saved under the Config.AllVehNum key, so the rows match
        // whatever list was last stored.
        allVehNumModel = PreferenceUtils.getInstance().getSettingObject(Config.AllVehNum, AllVehNumModel.class);
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row. getItem with that position returns the
     * matching vehicle number.
     */
    public interface Listener {
        void onClickListener(int postion);
    }

    @Override
    public int getItemCount() {
        return allVehNumModel != null && allVehNumModel.getReturnValue() != null ? allVehNumModel.getReturnValue().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw list entry, which bind treats as a String.
        return allVehNumModel.getReturnValue().get(position);
    }

    @Override
    public VehiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflaterView.inflate(R.layout.vehicenum_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehiceListAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Checks the return value, not the model. getItemCount already gives 0 when the model is
        // null, so bind is only reached with a loaded model.
        if (allVehNumModel.getReturnValue() != null) {
            // The entry is cast to String, so each stored entry is expected to be the plate text
            // itself.
            String vehicleNumber = (String) allVehNumModel.getReturnValue().get(position);
            holder.vehice_number.setText(vehicleNumber);
            holder.vehice_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound.
                    listener.onClickListener(position);
                }
            });
        }
    }

    /**
     * Reuses RecyclerViewAdapter.ViewHolder as its base. Its constructor also looks up that
     * class's view ids in this row before vehice_number is set.
     */
    public class ViewHolder extends RecyclerViewAdapter.ViewHolder {

        public View rootView;
        public TextView vehice_number;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.vehice_number = rootView.findViewById(R.id.vehice_number);
        }
    }
}
