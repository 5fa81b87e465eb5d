/*
 * Base dialog fragment that inflates the layout from getLayoutId and creates a presenter in
 * onCreate. The presenter is attached once the view exists and detached when the view is
 * destroyed. Each lifecycle step is logged with the class name and the instance. The IBaseView
 * callbacks for context, messages and loading are forwarded to the host BaseActivity.
 */
package com.evretra.bls.uilib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.commonlib.utils.LogUtil;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseView {

    public static final String TAG = "BaseFragment";
    /**
     * Set in onAttach by casting getActivity, so a host that is not a BaseActivity fails with
     * ClassCastException on attach.
     */
    protected BaseActivity mActivity;
    protected IBasePresenter mBasePresenter;
    private boolean hasStatic;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        log("--onAttach");
        mActivity = ((BaseActivity) getActivity());
    }

    private void log(String extra) {
        LogUtil.i(TAG, getClass().getSimpleName() + extra + "---" + this.toString());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("--onCreate");
        // The presenter may be null; the attach and detach steps check for that.
        mBasePresenter = attachPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        log("--onCreateView");
        View view = inflater.inflate(getLayoutId(), container, false);
        // Called right after inflation; subclasses override it to look up their views.
        bindView(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here rather than in onCreate means the presenter only sees this view once its
        // layout exists.
        if (mBasePresenter != null) {
            mBasePresenter.attachView(this);
        }
        log("--onViewCreated");
    }


    @Override
    public void onStart() {
        super.onStart();
        log("--onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        log("--onResume");
        onPageStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, getClass().getSimpleName() + "--setUserVisibleHint : isVisibleToUser = " + isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, getClass().getSimpleName() + "--onHiddenChanged : hidden = " + hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        log("--onPause");
        onPageEnd();
    }

    @Override
    public void onStop() {
        super.onStop();
        log("--onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("--onDestroyView");
        // Paired with the attach in onViewCreated, so a fragment whose view is recreated attaches
        // again.
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
        }
    }


    protected void bindView(Object object, View view) {

    }


    @Override
    public Context p2vGetContext() {
        return mActivity;
    }

    @Override
    public void p2vShowMessage(String msg) {
        // Calls made before onAttach are ignored.
        if (mActivity == null) {
            return;
        }
        mActivity.p2vShowMessage(msg);
    }

    @Override
    public void p2vShowLoading() {
        if (mActivity == null) {
            return;
        }
        mActivity.p2vShowLoading();
    }

    @Override
    public void p2vHideLoading() {
        if (mActivity == null) {
            return;
        }
        mActivity.p2vHideLoading();
    }

    /**
     * 获取根布局
     */
    protected abstract int getLayoutId();


    /**
     * Unlike the p2v methods these do not check mActivity, so call them only while the fragment is
     * attached.
     */
    protected void showSoftInput(View v) {
        v.requestFocus();
        mActivity.showSoftInput(v);
    }

    protected void hideSoftInput() {
        mActivity.hideSoftInput();
    }


    /**
     * hasStatic turns true on resume and false on pause; the early returns make repeated calls
     * no-ops.
     */
    private void onPageEnd() {
        if (!hasStatic) {
            return;
        }
        hasStatic = false;
    }

    private void onPageStart() {
        if (hasStatic) {
            return;
        }
        hasStatic = true;
    }

    public String getSimpleName() {
        return this.getClass().getSimpleName();
    }

}
