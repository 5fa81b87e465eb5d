/*
 * A base fragment that inflates the layout from getLayoutId, passes it to bindView, and ties a
 * presenter and an EventBus subscription to the life of its view. The presenter comes from
 * attachPresenter in onCreate, gets this fragment as its view in onViewCreated and is detached in
 * onDestroyView, and EventBus registration is paired across the same two view callbacks. Messages,
 * loading and soft-keyboard calls are forwarded to the host BaseActivity captured in onAttach.
 * Page statistics go through a main-thread Handler that debounces each request before reporting to
 * StlAnalysisManager.
 */
package com.evretra.bls.uilib.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.event.EmptyEvent;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements IBaseView {
    public final static String TAG = "BaseFragment";
    protected IBasePresenter mBasePresenter;
    /**
     * Set in onAttach by a cast, so the host activity must be a BaseActivity; it is null before
     * attach.
     */
    public BaseActivity mActivity;
    /**
     * When non-null, appended to the class name with an underscore to form the tag sent with
     * statistics.
     */
    public String fragment_type_tag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    private void log(String methodName) {
        LogUtil.i(TAG, getClass().getSimpleName() + methodName + "---" + toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("--onCreate");
        LanguageUtil.checkLanguage(BLAndroidUtils.app());
        // Created before any view exists and given this fragment as its view only in
        // onViewCreated; it may be null, and each later use checks for that.
        mBasePresenter = attachPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("--onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layoutView = inflater.inflate(getLayoutId(), container, false);
        bindView(this, layoutView);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBasePresenter != null) {
            mBasePresenter.attachView(this);
        }
        // Undone in onDestroyView under the same check, so a subclass's isAutoRegisterEventBus
        // must give the same answer at both points.
        if (isAutoRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        log("--onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        log("--onResume");
        onPageStart();
        mActivity.canShowFlashDialog = true;
    }

    /**
     * Set true by onPageStart on resume and false by onPageEnd on pause; each of those returns
     * early when the flag already has its target value.
     */
    private boolean hasStatic; //统计是否用过
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtil.i(TAG, getClass().getSimpleName()+"--setUserVisibleHint : isVisibleToUser = " + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, getClass().getSimpleName()+"--onHiddenChanged : hidden = " + hidden);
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
        if (isAutoRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
        }
    }

    @Override
    public Context p2vGetContext() {
        return mActivity;
    }

    @Override
    public void p2vShowMessage(String message) {
        // These forwards do nothing while the fragment is detached, unlike showSoftInput and
        // hideSoftInput, which need mActivity set.
        if (null == mActivity) {
            return;
        }
        mActivity.p2vShowMessage(message);
    }

    @Override
    public void p2vShowLoading() {
        if (null == mActivity) {
            return;
        }
        mActivity.p2vShowLoading();
    }

    @Override
    public void p2vHideLoading() {
        if (null == mActivity) {
            return;
        }
        mActivity.p2vHideLoading();
    }

    protected void showSoftInput(View et) {
        et.requestFocus();
        mActivity.showSoftInput(et);
    }

    public void hideSoftInput() {
        mActivity.hideSoftInput();
    }

    protected boolean isAutoRegisterEventBus() {
        return true;
    }

    protected abstract int getLayoutId();

    protected void bindView(final Object obj, final View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImageUrlEvent(EmptyEvent themeEvent) {

    }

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

    public String getSimpleName(){
        return getClass().getSimpleName();
    }

    public void transferData(Object obj){}

    private static final int WHAT_STATISTICS = 1111;
    /**
     * Debounced: each call cancels any pending statistics message and schedules a new one 600 ms
     * out, so for calls with 0 then 1 inside 600 ms only the end event (1) is reported.
     */
    public void statistics(int type) {
        handler.removeMessages(WHAT_STATISTICS);
        Message msg = Message.obtain();
        msg.what = WHAT_STATISTICS;
        msg.obj = type;
        handler.sendMessageDelayed(msg, 600);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_STATISTICS:
                    int type = (int) msg.obj;
                    // For example com.example.HomeFragment, or com.example.HomeFragment_news when
                    // fragment_type_tag is news.
                    String clsTag = BaseFragment.this.getClass().getName();
                    if (null != fragment_type_tag) {
                        clsTag += "_" + fragment_type_tag;
                    }
                    // Type 0 reports a page start; any other value reports a page end.
                    switch (type) {
                        case 0:
                            StlAnalysisManager.getInstance().onPageStart(mActivity, clsTag);
                            break;
                        default:
                            StlAnalysisManager.getInstance().onPageEnd(mActivity, clsTag);
                            break;
                    }
                    break;
            }

        }

    };



}
