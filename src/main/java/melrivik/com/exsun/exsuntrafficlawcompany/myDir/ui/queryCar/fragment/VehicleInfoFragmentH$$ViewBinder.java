/*
 * Wires VehicleInfoFragmentH's input box, phrase list and send button from the inflated view by
 * resource id, and routes send clicks to the fragment's onClick. findRequiredView fails with the
 * quoted description when an id is absent, and the debouncing listener ignores quick repeat
 * clicks.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.ui.queryCar.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public class VehicleInfoFragmentH$$ViewBinder<T extends VehicleInfoFragmentH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_sms, "field 'editSms'");
    target.editSms = finder.castView(view, R.id.edit_sms, "field 'editSms'");
    view = finder.findRequiredView(source, R.id.commed_used_word, "field 'commedUsedWord'");
    target.commedUsedWord = finder.castView(view, R.id.commed_used_word, "field 'commedUsedWord'");
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the three bound fields so the fragment stops holding views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.editSms = null;
    target.commedUsedWord = null;
    target.send = null;
  }
}
