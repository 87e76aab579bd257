/*
 * Keeps an optional empty view in step with the adapter: the view is shown while the adapter is
 * null or has no items, and hidden otherwise. An observer registered on the current adapter calls
 * checkEmpty on changes that can alter the item count. setAdapter and setEmptyView also call it so
 * the state is correct right away.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows its empty view while the adapter has no rows.
 */
public class SupportRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Handles full changes, inserts and removals; those are the events here that can change
     * getItemCount.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public SupportRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks at once so an empty view set after the adapter starts out correct.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unhooked before the swap so it no longer triggers empty checks after
        // it has been replaced.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView != null) {
            // A missing adapter counts as empty, so the empty view shows before any data arrives.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
