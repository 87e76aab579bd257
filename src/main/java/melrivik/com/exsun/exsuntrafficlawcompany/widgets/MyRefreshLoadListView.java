/*
 * Asks its listener for more rows when the list is scrolled to its last row. Loading starts
 * switched off and only works after setCanLoadByResult(true). Each request sets a loading flag,
 * which blocks further requests until onLoadComplete clears it.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 加载更多列表: reaching the last row asks the listener for more, once until onLoadComplete, and
 * only while setCanLoadByResult allows it.
 */
public class MyRefreshLoadListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadListener onLoadListener;
    /**
     * Starts false, so no request is made until the caller allows it.
     */
    private boolean canLoad = false;
    /**
     * True from a request until onLoadComplete, so the repeated onScroll calls at the bottom ask
     * only once.
     */
    private boolean loading = false;

    public interface OnLoadListener {
        void onLoad();
    }

    public MyRefreshLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling, so another setOnScrollListener would replace this
        // one.
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /**
     * Must be called after every load, successful or failed, or no further requests are made.
     */
    public void onLoadComplete() {
        loading = false;
    }

    public void setCanLoadByResult(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With first 15, visible 5 and total 20, 15 + 5 >= 20 triggers a request. totalItemCount >
        // 0 keeps an empty list from triggering one.
        if (canLoad && !loading && onLoadListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the call, so a listener that triggers onScroll again does not cause a
            // second request.
            loading = true;
            onLoadListener.onLoad();
        }
    }
}
