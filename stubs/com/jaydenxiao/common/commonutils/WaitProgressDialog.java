// Replacement in stubs/ for the WaitProgressDialog of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.commonutils;

import android.app.ProgressDialog;
import android.content.Context;

/** A spinning progress dialog with a message; the flag says whether back cancels it. */
public class WaitProgressDialog extends ProgressDialog {

    public WaitProgressDialog(Context context, String message, boolean cancelable) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
