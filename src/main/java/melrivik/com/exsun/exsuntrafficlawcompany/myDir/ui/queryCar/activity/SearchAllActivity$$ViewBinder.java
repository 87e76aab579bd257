/*
 * Connects SearchAllActivity to its layout. bind finds sixteen views by resource id in source,
 * stores each one in the matching field of the target, and gives each of them a click listener
 * that forwards to the target's single onClick method. unbind clears the same sixteen fields.
 * Every lookup is required, so the layout must already contain all sixteen ids when bind runs. The
 * target's onClick tells the views apart by id, so the pairing of fields and ids here has to match
 * the @Bind and @OnClick ids in the activity.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

/**
 * Typed on T so the same binder serves SearchAllActivity and any subclass, writing straight into
 * its package-visible fields.
 */
public class SearchAllActivity$$ViewBinder<T extends SearchAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. Each block below repeats three steps for
   * one id: find the required view, cast it to the field's declared type, then attach a debounced
   * click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports when the id is missing, naming both the
    // field and the method that needed it.
    view = finder.findRequiredView(source, R.id.this_0, "field 'this0' and method 'onClick'");
    // A layout that puts a different widget class at this_0 makes this assignment fail during bind
    // rather than at first use.
    target.this0 = finder.castView(view, R.id.this_0, "field 'this0'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap sends only one result back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_1, "field 'this1' and method 'onClick'");
    target.this1 = finder.castView(view, R.id.this_1, "field 'this1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_2, "field 'this2' and method 'onClick'");
    target.this2 = finder.castView(view, R.id.this_2, "field 'this2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_3, "field 'this3' and method 'onClick'");
    target.this3 = finder.castView(view, R.id.this_3, "field 'this3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_4, "field 'this4' and method 'onClick'");
    target.this4 = finder.castView(view, R.id.this_4, "field 'this4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_5, "field 'this5' and method 'onClick'");
    target.this5 = finder.castView(view, R.id.this_5, "field 'this5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_6, "field 'this6' and method 'onClick'");
    target.this6 = finder.castView(view, R.id.this_6, "field 'this6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.this_7, "field 'this7' and method 'onClick'");
    target.this7 = finder.castView(view, R.id.this_7, "field 'this7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // this_ is bound as a TableLayout, not a TextView. It gets the shared listener too, but
    // onClick has no case for its id, so a tap on it changes nothing.
    view = finder.findRequiredView(source, R.id.this_, "field 'this_' and method 'onClick'");
    target.this_ = finder.castView(view, R.id.this_, "field 'this_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The all views start another screen instead of returning a result. Their clicks still go
    // through the same onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.all_0, "field 'all0' and method 'onClick'");
    target.all0 = finder.castView(view, R.id.all_0, "field 'all0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_1, "field 'all1' and method 'onClick'");
    target.all1 = finder.castView(view, R.id.all_1, "field 'all1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_2, "field 'all2' and method 'onClick'");
    target.all2 = finder.castView(view, R.id.all_2, "field 'all2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_3, "field 'all3' and method 'onClick'");
    target.all3 = finder.castView(view, R.id.all_3, "field 'all3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_4, "field 'all4' and method 'onClick'");
    target.all4 = finder.castView(view, R.id.all_4, "field 'all4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_5, "field 'all5' and method 'onClick'");
    target.all5 = finder.castView(view, R.id.all_5, "field 'all5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap that lands on root rather than on one of the other clickable views makes onClick close
    // the screen.
    view = finder.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the target no longer holds the views.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.this0 = null;
    target.this1 = null;
    target.this2 = null;
    target.this3 = null;
    target.this4 = null;
    target.this5 = null;
    target.this6 = null;
    target.this7 = null;
    target.this_ = null;
    target.all0 = null;
    target.all1 = null;
    target.all2 = null;
    target.all3 = null;
    target.all4 = null;
    target.all5 = null;
    target.root = null;
  }
}
