/*
 * Builds a PopupWindow whose inflated content holds a vertical RecyclerView bound to the caller's
 * adapter. newInstance sizes the window, makes it focusable and closable by touches outside, and
 * applies an animation and a background. initView then attaches a LinearLayoutManager and the
 * adapter. Each call creates a new window, and nothing is cached.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import melrivik.com.exsun.exsuntrafficlawcompany.R;
import melrivik.com.exsun.exsuntrafficlawcompany.app.BaseRecyclerViewAdapter;

public final class RecyclerViewPopupWindowBuilder {

    /**
     * Package-private constructor; callers use the static newInstance.
     */
    RecyclerViewPopupWindowBuilder() {
    }

    public static PopupWindow newInstance(Context context, BaseRecyclerViewAdapter baseRecyclerViewAdapter, int width, int height) {
        PopupWindow popup = null;
        if (popup == null) {
            View conentView = LayoutInflater.from(context)
                    .inflate(R.layout.popdialog_layout, null);
            popup = new PopupWindow(conentView,
                    width, height, false);
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setAnimationStyle(R.style.popup_window_anim);
            // This drawable replaces the BitmapDrawable set above, so it is the background the
            // popup shows.
            popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_normal));
            initView(conentView, context, baseRecyclerViewAdapter);
        }
        return popup;
    }

    private static void initView(View conentView, Context context, BaseRecyclerViewAdapter baseRecyclerViewAdapter) {
        RecyclerView recyclerView = conentView.findViewById(R.id.recyclerview);
        // A RecyclerView lays out no items until a layout manager is set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseRecyclerViewAdapter);
    }
}
