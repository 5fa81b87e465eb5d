/*
 * A placeholder Fragment with no presenter and no layout resource. onCreateView returns a new
 * empty FrameLayout instead of inflating anything.
 */
package com.evretra.bls.uilib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;

/**
 * 空白页面: 路由找不到页面时的占位 Fragment, 不显示内容. 参数里的 "action_tag" 是所请求的路由 key.
 */
public class EmptyFragment extends BaseFragment {

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
