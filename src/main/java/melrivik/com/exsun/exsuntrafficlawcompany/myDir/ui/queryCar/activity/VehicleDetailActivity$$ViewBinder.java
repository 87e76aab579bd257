/*
 * Looks up the tab strip, view pager and title bar of VehicleDetailActivity by id and stores them
 * in its fields. unbind sets the three fields back to null.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.view.View;

import butterknife.ButterKnife;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public class VehicleDetailActivity$$ViewBinder<T extends VehicleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No click listeners are attached here; the activity wires up the title bar's clicks itself in
    // code.
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = finder.castView(view, R.id.tab_bar, "field 'pagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.fragment_page, "field 'fragmentPage'");
    target.fragmentPage = finder.castView(view, R.id.fragment_page, "field 'fragmentPage'");
    view = finder.findRequiredView(source, R.id.titleutil, "field 'titleUtil'");
    target.titleUtil = finder.castView(view, R.id.titleutil, "field 'titleUtil'");
  }

  @Override public void unbind(T target) {
    target.pagerSlidingTabStrip = null;
    target.fragmentPage = null;
    target.titleUtil = null;
  }
}
