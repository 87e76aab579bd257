/*
 * Search bar widget that inflates a layout with two text fields, a search button and a container
 * for the second field's row. It exposes setters for the texts, hints and click listeners. The
 * three visibility methods choose what shows: only the first field, only the second row, or both.
 * Only the second field's text can be read back.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

public final class SearchView extends FrameLayout {


    private EditText edit_1;
    private EditText edit_2;
    private Button search;
    private LinearLayout search2_root;

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.searchview_layout, this);

        edit_1 = findViewById(R.id.edit_1);
        edit_2 = findViewById(R.id.edit_2);
        search = findViewById(R.id.search);
        search2_root = findViewById(R.id.search2_root);
    }

    /**
     * GONE removes the hidden part from layout, so the visible one takes up the freed space.
     */
    public void setVisableEdit_1(){
        edit_1.setVisibility(VISIBLE);
        search2_root.setVisibility(GONE);
    }

    public void setVisableEdit_2(){
        edit_1.setVisibility(GONE);
        search2_root.setVisibility(VISIBLE);
    }

    public void setVisableAll() {
        edit_1.setVisibility(VISIBLE);
        search2_root.setVisibility(VISIBLE);
    }

    public void setTextEdit_1(String str) {
        edit_1.setText(str);
    }

    public void setTextEdit_2(String str) {
        edit_2.setText(str);
    }

    public void setHintEdit_1(String str) {
        edit_1.setHint(str);
    }

    public void setHintEdit_2(String str) {
        edit_2.setHint(str);
    }

    /**
     * Trims leading and trailing whitespace, so input made only of spaces returns an empty string.
     */
    public String getTextEdit_2() {
        return edit_2.getText().toString().trim();
    }

    /**
     * Sets the listener on the field itself; it is separate from the search button's listener.
     */
    public void setOnClickListenerEdit_1(View.OnClickListener onClickListener) {

        edit_1.setOnClickListener(onClickListener);
    }

    public void setOnClickListenerEdit_2(View.OnClickListener onClickListener) {

        edit_2.setOnClickListener(onClickListener);
    }

    public void setOnClickListenerSearch(View.OnClickListener onClickListener) {

        search.setOnClickListener(onClickListener);
    }
}
