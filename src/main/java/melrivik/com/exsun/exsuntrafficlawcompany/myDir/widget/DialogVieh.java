/*
 * Shows a dialog with a title, up to six text rows and OK/cancel buttons, and passes the button
 * taps to a CommonDialogListener. The four-argument constructor inflates the layout and finds the
 * two buttons. newView then fills the title and rows and wires both buttons, and only after that
 * does the view become the content. Each tap notifies the listener, if there is one, and then
 * dismisses the dialog.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public class DialogVieh extends Dialog {

    private Button mBtnOk;
    private Button mBtnCancle;
    private TextView title;

    private CommonDialogListener DialogListener;
    private List<TextView> textViews=new ArrayList<>();

    /**
     * Builds no content and sets no listener, so the buttons and text fields stay null; only the
     * four-argument constructor produces a usable dialog.
     */
    public DialogVieh(Context context) {
        super(context);
    }

    public DialogVieh(Activity context, CommonDialogListener commonDialogListener, @NonNull String title, @Nullable String... strs) {
        super(context, R.style.my_progress_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.marker_click_dialog, null);
        DialogListener = commonDialogListener;
        // The buttons must be found before newView runs, because newView attaches their click
        // listeners.
        mBtnOk = view.findViewById(R.id.btn_ok);
        mBtnCancle = view.findViewById(R.id.btn_cancle);
        newView(view, title, strs);
        setContentView(view);
    }


    private void newView(View view, @NonNull String strTitle, @NonNull String... strs) {
        title = view.findViewById(R.id.tv0);
        textViews.add(view.findViewById(R.id.tv1));
        textViews.add(view.findViewById(R.id.tv2));
        textViews.add(view.findViewById(R.id.tv3));
        textViews.add(view.findViewById(R.id.tv4));
        textViews.add(view.findViewById(R.id.tv5));
        textViews.add(view.findViewById(R.id.tv6));
        title.setText(strTitle);
        int c=0;
        // Strings map by position onto tv1 to tv6, and any string past the sixth is skipped while
        // c keeps counting. Rows with no matching string keep their layout text. For strs {"A",
        // "", "C"}, tv1 shows A, tv2 is GONE, tv3 shows C and tv4 to tv6 are untouched.
        for (String str : strs) {
            if (c < textViews.size()) {
                if (StringUtils.isEmpty(str)) {
                    textViews.get(c).setVisibility(View.GONE);
                } else {
                    textViews.get(c).setText(str);
                }
            }
            c++;
        }

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog still dismisses.
                if (DialogListener != null) {
                    DialogListener.onOK();
                }
                DialogVieh.this.dismiss();
            }
        });

        mBtnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogListener != null) {
                    DialogListener.onCancel();
                }
                DialogVieh.this.dismiss();
            }
        });
    }

    public interface CommonDialogListener {
        void onOK();

        void onCancel();

    }
}
