// Replacement in stubs/ for the AlertView library (com.bigkoo.alertview), written from the app's calls.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** {@code position} is the tapped button's index, or AlertView.CANCELPOSITION for cancel. */
    void onItemClick(Object o, int position);
}
