/*
 * Activity that shows a list of VolViewBean items, passed in through its launching intent, in a
 * VolatilityView under a titled action bar. openSelf puts the list in the "action_data" extra.
 * onCreate builds the action bar and a StateLayout around the view, then shows loading. About 100
 * ms later, initData reads the extra on the main thread and hands it to the view. The data comes
 * only from the intent, not from the presenter.
 */
package com.evretra.bls.vip.volatilitydetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;
import com.evretra.bls.vip.view.VolViewBean;
import com.evretra.bls.vip.view.VolatilityView;
import com.evretra.bls.vip.volatilitydetail.interfaces.VolatilityDetailMVP;
import com.evretra.bls.vip.volatilitydetail.presenter.ImpVolatilityDetailPresenter;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述： 波动率详情页面
 */
public class VolatilityDetailActivity extends BaseSwipeBackActivity implements VolatilityDetailMVP.IView {
    VolatilityView volatilityView;

    private final VolatilityDetailMVP.IPresenter iPresenter = new ImpVolatilityDetailPresenter(this);

    private StateLayout stateLayout;

    public static void openSelf(Context context, List<VolViewBean> list) {
        Intent intent = new Intent(context, VolatilityDetailActivity.class);
        // The list is cast to Serializable, so callers must pass a list type that implements it;
        // otherwise the cast throws ClassCastException here.
        intent.putExtra("action_data", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object saveInstanceState, View rootView) {
        volatilityView = rootView.findViewById(R.id.vol_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_volatility_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.fl_actionbar);
        new ActionBar.Builder(this, frameLayout).setTitle(BLResUtils.getString(R.string.vip_forex_volatility)).showLine().create();
        // volatilityView must already be bound at this point; the StateLayout wraps it, and its
        // retry reruns initData.
        stateLayout = new StateLayout.Builder(volatilityView)
                .setOnRetryClick(v -> initData()).create();
        initView();
        stateLayout.showLoadingData();
        // The loading state stays visible until initData runs on the main thread after the 100 ms
        // delay.
        SimpleTask.postDelayed2MainUIThread(this::initData, 100);
    }

    private void initData() {
        if (getIntent() != null) {
            // If the extra is missing, this gives null, and null is what gets passed to showData.
            List<VolViewBean> list = (List<VolViewBean>) getIntent().getSerializableExtra("action_data");
            volatilityView.showData(list);
        } else {
            stateLayout.showEmptyData();
        }
        // This runs after either branch, so the content view is what ends up displayed.
        stateLayout.showContent();
    }

    private void initView() {

    }

    @Override
    public void p2vShowError(boolean isShow) {

    }

    @Override
    public void p2vShowEmpty() {

    }

    @Override
    public void p2vShowData(List<VolatilityBean> list) {

    }
}
