package melrivik.com.exsun.exsuntrafficlawcompany.app;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView适配器基类. Subclasses keep their own rows and bind them after calling
 * super.onBindViewHolder.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /** true: the vehicle number is shown plainly, not as a link to the vehicle's details. */
    protected boolean isOnClickVisable = false;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /** Rows live in the subclasses; those that hand out an item override this. */
    public Object getItem(int position) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    public void setisOnClickVisable() {
        isOnClickVisable = true;
    }
}
