/*
 * Wraps an existing title bar found by id, in an Activity or in a given view, instead of inflating
 * one. It offers show, hide, text, image and click-listener helpers for the bar's parts. Both
 * constructors hide the right text and right image and install a default back action that finishes
 * the activity. The private helpers ignore null child views, but showTitle, setRightTvBg and the
 * listener setters use their view directly.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.myDir.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.ButtonClickUtil;

import melrivik.com.exsun.exsuntrafficlawcompany.R;

/**
 * 标题的具体实现，使用TitileUtil的Activity需要用，“standard_title”作为根布局的id
 */

public class TitleUtil {

    private RelativeLayout mTitleLayout;

    private RelativeLayout mLeftIv;
    private ImageView        mRightIv;
    private TextView        mCenterTv;
    private TextView        mRightTv;

    private Activity mActivity;

    /**
     * Searches the whole activity hierarchy, so the activity's content view must already be set
     * and must contain standard_title and the four child ids.
     */
    public TitleUtil(Activity ac) {
        mTitleLayout = ac.findViewById(R.id.standard_title);
        mLeftIv = ac.findViewById(R.id.title_back_iv);
        mCenterTv = ac.findViewById(R.id.title_center_text);
        mRightTv = ac.findViewById(R.id.title_right_text);
        mRightIv = ac.findViewById(R.id.title_right_iv);
        mRightTv.setVisibility(View.GONE);
        mRightIv.setVisibility(View.GONE);
        // This is called before mActivity is assigned, which works because the default listener
        // reads mActivity only when the view is clicked.
        setLeftIvClickListener(null);
        mActivity = ac;
    }

    /**
     * Looks up standard_title inside v and then the children inside the title layout; ac is kept
     * only for finish and resource lookups.
     */
    public TitleUtil(Activity ac, View v) {
        mTitleLayout = v.findViewById(R.id.standard_title);
        mLeftIv = mTitleLayout.findViewById(R.id.title_back_iv);
        mCenterTv = mTitleLayout.findViewById(R.id.title_center_text);
        mRightTv = mTitleLayout.findViewById(R.id.title_right_text);
        mRightIv = mTitleLayout.findViewById(R.id.title_right_iv);
        mRightTv.setVisibility(View.GONE);
        mRightIv.setVisibility(View.GONE);
        setLeftIvClickListener(null);
        mActivity = ac;
    }

    /**
     * 设置是否显示标题
     * @param isShow
     */
    public void showTitle(boolean isShow) {
        if (isShow)
            mTitleLayout.setVisibility(View.VISIBLE);
        else
            mTitleLayout.setVisibility(View.GONE);
    }

    /**
     * 设置是否显示标题某部分
     * @param view
     * @param isShow
     */
    private void showTitleChildView(View view, boolean isShow) {
        if (view != null) {
            if (isShow)
                view.setVisibility(View.VISIBLE);
            else
                view.setVisibility(View.GONE);
        }
    }

    public void showLeftImage(boolean isShow) {
        showTitleChildView(mLeftIv, isShow);
    }

    public void showCenterText(boolean isShow) {
        showTitleChildView(mCenterTv, isShow);
    }

    public void showRightText(boolean isShow) {
        showTitleChildView(mRightTv, isShow);
    }

    public void showRightImage(boolean isShow) {
        showTitleChildView(mRightIv, isShow);
    }

    /**
     * 设置标题上图片的资源
     * @param view
     * @param resId
     */
    private void setTitleIvSrc(ImageView view, int resId) {
        // The null check lets a title without this child ignore the call.
        if (view != null) {
            view.setImageDrawable(mActivity.getResources().getDrawable(resId));
        }
    }

    public void setRightIvImage(int resId) {
        setTitleIvSrc(mRightIv, resId);
    }

    /**
     * 设置标题上文字内容
     * @param view
     * @param text
     */
    private void setTitleTvString(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void setCenterTvText(String text) {
        setTitleTvString(mCenterTv, text);
    }

    public void setRightTvText(String text) {
        setTitleTvString(mRightTv, text);
    }

    public void setRightTvBg(int drawableId){
        mRightTv.setBackgroundResource(drawableId);
    }

    public void setLeftIvClickListener(View.OnClickListener listener) {
        // With a null listener, the default back action finishes the activity unless
        // ButtonClickUtil.isFastDoubleClick() returns true.
        if (listener != null) {
            mLeftIv.setOnClickListener(listener);
        } else {
            mLeftIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!ButtonClickUtil.isFastDoubleClick()) {
                        mActivity.finish();
                    }
                }
            });
        }
    }

    public void setRightIvClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so these setters cannot remove a listener already set. The
        // right views also stay hidden until showRightImage or showRightText is called.
        if (listener != null) {
            mRightIv.setOnClickListener(listener);
        }
    }

    public void setRightTvClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mRightTv.setOnClickListener(listener);
        }
    }
}
