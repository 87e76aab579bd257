/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager's adapter. setViewPager makes
 * one tab per page title, and tapping a tab moves the pager to that page. A page change listener
 * then calls select, which recolours all tabs and scrolls the chosen tab into view. The pager's
 * adapter must be set before setViewPager is called, and the number of tabs is fixed at that
 * point.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page title of the ViewPager; tapping a tab shows its page and
 * the shown page's tab is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * A HorizontalScrollView can hold only one direct child, so all tabs go into this
     * LinearLayout.
     */
    private final LinearLayout tabsContainer;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scrolling is done in code by select, so the scroll bar is hidden.
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Reads getCount and getPageTitle from the adapter, so a pager without an adapter fails here.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Clears any earlier tabs so the row is rebuilt from the current adapter.
        tabsContainer.removeAllViews();
        // 12 dp of side padding: at density 3.0 that is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of the index lets each click listener keep its own page number.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; the highlight follows through onPageSelected, so tabs
                    // and pager stay in step whether the change comes from a tap or a swipe.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected fires only on later changes, so the page shown now is highlighted here
        // once.
        select(pager.getCurrentItem());
    }

    /**
     * Gives the tab at position one colour and every other tab another, so exactly one tab stands
     * out.
     */
    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
        }
        // Null when position has no tab, for example when the adapter has no pages, so the scroll
        // is skipped.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the selected tab's left edge is at the left of the strip, as far as the
            // scroll range allows.
            smoothScrollTo(tab.getLeft(), 0);
        }
    }
}
