/*
 * Connects four views from BaojingleixingActivity's layout to its fields and makes the confirm
 * button call the activity's onClick, then sets those fields back to null on unbind. Lookups are
 * required, so each id must exist in the inflated layout.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public class BaojingleixingActivity$$ViewBinder<T extends BaojingleixingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.quanxuan, "field 'quanxuan'");
    target.quanxuan = finder.castView(view, R.id.quanxuan, "field 'quanxuan'");
    // One lookup serves both the field and the click wiring, so the description names both.
    view = finder.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being handled, so onClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_center_text, "field 'title_center_text'");
    target.title_center_text = finder.castView(view, R.id.title_center_text, "field 'title_center_text'");
  }

  /**
   * After this the activity no longer holds references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.quanxuan = null;
    target.queding = null;
    target.title_center_text = null;
  }
}
