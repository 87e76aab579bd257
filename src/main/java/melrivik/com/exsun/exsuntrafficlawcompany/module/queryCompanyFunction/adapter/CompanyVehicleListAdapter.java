/*
 * Binds a list of company vehicle records to the rows of a ListView. getCount follows the list's
 * live size. getView inflates the row layout only when no recycled row is offered, keeps its child
 * views in a ViewHolderCompanyVeh stored as the row's tag, and then fills those views from the
 * record at that position. The list reference is kept as given, so a caller that changes the list
 * must call notifyDataSetChanged to redraw.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.queryCompanyFunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.models.queryCompany.CompanyVehList;

public class CompanyVehicleListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CompanyVehList.ReturnValueBean.DataListBean> mCompanyVehInfos;
    private LayoutInflater mInflater;


    /**
     * Keeps the caller's list object itself, so later clear or addAll calls on it show up here
     * after notifyDataSetChanged. The list must not be null, because getCount and getView use it
     * directly.
     */
    public CompanyVehicleListAdapter(Context context, List<CompanyVehList.ReturnValueBean.DataListBean> companyVehInfos) {
        mContext = context;
        mCompanyVehInfos = companyVehInfos;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mCompanyVehInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an object, not the record, so a caller that needs the
        // record has to index the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A null convertView means the ListView has no row to reuse, so one is inflated and its
        // views are looked up once. Otherwise the cached holder is read back from the tag.
        ViewHolderCompanyVeh mHolder;
        //缓存
        if (convertView == null) {
            //赋予
            mHolder = new ViewHolderCompanyVeh();
            //加载条目布局
            convertView = mInflater.inflate(R.layout.activity_car_list_item, null);
            // 获得组件
            mHolder.vehicle_num = convertView.findViewById(R.id.vehicle_num);
            mHolder.car_state = convertView.findViewById(R.id.car_state);
            mHolder.company_name = convertView.findViewById(R.id.company_name);
            mHolder.data = convertView.findViewById(R.id.data);
            mHolder.company_address = convertView.findViewById(R.id.company_address);
            // The tag carries the holder with the row, so a later reuse finds its views without
            // searching the layout again.
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolderCompanyVeh) convertView.getTag();
        }
        // 赋值
        mHolder.vehicle_num.setText(mCompanyVehInfos.get(position).getVehicleNo());
        // Maps the status code to an icon: 0 shows offline, 1 shows online, 2 shows location
        // failed. Any other value leaves the icon untouched.
        switch (mCompanyVehInfos.get(position).getVehicleStatus()) {
            //离线
            case 0:
                mHolder.car_state.setImageResource(R.drawable.off_line);
                break;
            //在线
            case 1:
                mHolder.car_state.setImageResource(R.drawable.on_line);
                break;
            //定位失败
            case 2:
                mHolder.car_state.setImageResource(R.drawable.seek_failed);
                break;
        }

        // The company_name view shows the record's department name, and the data view shows its
        // GPS time text.
        mHolder.company_name.setText(mCompanyVehInfos.get(position).getDepartmentName());
        mHolder.data.setText(mCompanyVehInfos.get(position).getStrGpsTimeInfo());
        mHolder.company_address.setText(mCompanyVehInfos.get(position).getPoiInfo());

        return convertView;
    }
}
