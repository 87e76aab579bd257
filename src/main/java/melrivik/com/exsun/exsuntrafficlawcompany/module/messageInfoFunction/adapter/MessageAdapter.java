/*
 * Adapts the message list for a ListView. Each row shows a message's content, its creation time,
 * an unread dot and the time elapsed since creation. The list is held by reference, so its owner
 * can clear or append to that same list and then call notifyDataSetChanged to redraw. Rows are
 * recycled through a ViewHolderMessage stored as the row view's tag, so findViewById runs only
 * when a row is first inflated.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.module.messageInfoFunction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.models.message.MessageInfo;
import melrivik.com.exsun.exsuntrafficlawcompany.utils.TimeUtils;

public class MessageAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The caller's list object itself, not a copy, so getCount always reads its current size.
     */
    private final List<MessageInfo.DataList> mMessageInfos;
    /** 动态布局映射对象 */
    private LayoutInflater mInflater = null;

    /**
     * 构造函数
     *
     * @param context
     */
    public MessageAdapter(Context context, List<MessageInfo.DataList> messageInfos) {
        mContext = context;
        mMessageInfos = messageInfos;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mMessageInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id follows the position, not the message,
        // when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 如果这个子条目的View对象存在
        // 那么利用已经存在的view，否则在渲染一个
        ViewHolderMessage mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolderMessage();// 初始化ViewHolder
            // 映射XML文件到这个类中
            convertView = mInflater.inflate(R.layout.fragmen_task_list_item, null);
            // 从View中找到对应的id
            mHolder.message_synopsis = convertView.findViewById(R.id.task_synopsis);
            mHolder.message_time = convertView.findViewById(R.id.task_address_list);
            mHolder.message_pic = convertView.findViewById(R.id.task_pic);
            mHolder.tv_message_time_list = convertView.findViewById(R.id.tv_task_time_list);
            mHolder.icon_message_state_list = convertView.findViewById(R.id.icon_task_state_list);
            // 保存ViewHolder，以便下次更快加载
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolderMessage) convertView.getTag();// 重复使用时，从Tag中取回这个对象
        }
        mHolder.message_synopsis.setText(mMessageInfos.get(position).getContent());
        mHolder.message_time.setText(mMessageInfos.get(position).getStrCreateTime());
        // Both branches set visibility because a recycled row may still show the dot from the
        // message it displayed before.
        if (mMessageInfos.get(position).getIsRead()) {
            mHolder.icon_message_state_list.setVisibility(View.GONE);
        } else {
            mHolder.icon_message_state_list.setVisibility(View.VISIBLE);
            mHolder.icon_message_state_list.setImageResource(R.drawable.small_circular_red);
        }
        // The creation-time string shown raw above is parsed to a timestamp here, and its
        // difference from the current time becomes the relative-time label.
        String timeDifference = TimeUtils.timeDifference(TimeUtils.getTimeStampFromString(mMessageInfos.get(position).getStrCreateTime()), TimeUtils.getCurrentTimeInLong());
        mHolder.tv_message_time_list.setText(timeDifference);
        return convertView;
    }

}
