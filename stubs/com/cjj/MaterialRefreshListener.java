// Replacement in stubs/ for the MaterialRefreshLayout library (com.cjj), written from the app's calls.
package com.cjj;

/** Callbacks of MaterialRefreshLayout; onRefreshLoadMore and onfinish do nothing unless overridden. */
public abstract class MaterialRefreshListener {

    /** Pulled down at the top of the list. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Pulled up at the end of the list, with load-more on. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** A refresh or load-more indicator was ended. */
    public void onfinish() {
    }
}
