/*
 * bind stores the frame_layout view into target.frameLayout, and unbind sets it back to null so
 * the activity stops referencing the view.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui;

import android.view.View;

import butterknife.ButterKnife;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public class TestActivity$$ViewBinder<T extends melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no frame_layout, so activity_test must keep that
    // id.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.frameLayout = null;
  }
}
