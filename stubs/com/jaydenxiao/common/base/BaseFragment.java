// Replacement in stubs/ for the BaseFragment of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates {@link #getLayoutResource()}, binds the ButterKnife views to it, then calls
 * initPresenter and initView.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    /** The activity the fragment is attached to. */
    public Activity getMyActivity() {
        return getActivity();
    }
}
