/*
 * Fills the fragment's view fields after its layout is inflated and clears them again. bind looks
 * up five required views by id, fails with the given field description if one is missing, casts
 * each into its field, and gives the back icon and search button click listeners that forward to
 * target.onClick. unbind nulls those five fields; it runs from ButterKnife.unbind in the
 * fragment's onDestroyView.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public class SimpleStatisticsListFragment$$ViewBinder<T extends SimpleStatisticsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_title, "field 'my_title'");
    target.my_title = finder.castView(view, R.id.my_title, "field 'my_title'");
    view = finder.findRequiredView(source, R.id.materialrefreshlayout, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.materialrefreshlayout, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'supportRecyclerView'");
    target.supportRecyclerView = finder.castView(view, R.id.recyclerview, "field 'supportRecyclerView'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.searchview = finder.castView(view, R.id.searchview, "field 'searchview'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.my_title = null;
    target.materialRefreshLayout = null;
    target.emptyView = null;
    target.supportRecyclerView = null;
    target.searchview = null;
  }
}
