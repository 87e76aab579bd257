/*
 * Serves a list of items through one row layout. getView inflates a row only when no recycled view
 * is offered, keeps a ContentViewHolder in the row's tag, and hands the holder, item and position
 * to the subclass's bindView. The holder caches child views by id so repeated binds skip
 * findViewById.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.other.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器: one row layout for every item; subclasses fill a row in bindView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    /**
     * Held by reference, so after the caller changes this list it must call notifyDataSetChanged
     * for the rows to follow.
     */
    private final List<T> list;

    public MyBaseAdapter(Context context, int layoutRes, List<T> list) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.list = list;
    }

    /**
     * Called for every row shown, recycled or new, so it must set every child it uses or old
     * values will stay visible.
     */
    public abstract void bindView(ContentViewHolder holder, T object, int position);

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder;
        // A new row is inflated without attaching it to parent, and its holder goes into the tag
        // for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = new ContentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was inflated.
            holder = (ContentViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position), position);
        return convertView;
    }

    /**
     * 行视图, keeping the child views looked up.
     */
    public static class ContentViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ContentViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The first call for an id looks it up and stores it; later calls return the stored view.
         * A null result is stored as well, so a missing id is looked up again each time.
         */
        public View getChildView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
