/*
 * Hosts the forex screen, switching between a basics child fragment and a technique child fragment
 * inside one container. Loading is lazy: onLazyLoad calls initData, which reads an optional
 * currency from the arguments and then shows the basics tab. showFragment hides every other tagged
 * child, then shows the tab's existing child or creates and adds it, so a child found by its tag
 * is reused rather than rebuilt. The chosen currency is shared state: the technique fragment
 * receives it in its arguments when first created, while later changes go out as an event.
 */
package com.evretra.bls.vip.forex.main.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.view.BasicsFragment;
import com.evretra.bls.vip.forex.main.interfaces.ForexMVP;
import com.evretra.bls.vip.forex.main.presenter.ImpForexPresenter;
import com.evretra.bls.vip.forex.technique.view.TechniqueFragment;
import com.evretra.bls.vip.vipmain.entity.ForexCurrencyChangeEvent;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.vipmain_kind.VipKindContract;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLCollectionUtils;

/**
 * 外汇的主界面
 */
public class ForexFragment extends BaseLazyFragment implements ForexMVP.IView, VipKindContract.ChildBasicTech {

    /**
     * Tab indices double as positions in FRAGMENT_TAG, so the constants and the array must stay in
     * the same order.
     */
    private static final int TAB_BASICS = 0;
    private static final int TAB_TECH = 1;
    private static final String[] FRAGMENT_TAG = {"basics", "tech"};

    private final ForexMVP.IPresenter iPresenter;

    private CurrencyBean currencyBean;

    /**
     * -1 means no tab is shown yet, so the first showFragment call never returns early.
     */
    private int curTab = -1;

    /**
     * Set before showFragment runs, so it reflects the last requested tab even when the switch
     * returns early.
     */
    private boolean isBasicShowing = true;

    /**
     * currencyBean starts as an empty bean, so the technique fragment gets a non-null argument
     * when no currency arrives through the arguments or changeCurrency.
     */
    public ForexFragment() {
        this.iPresenter = new ImpForexPresenter(this);
        this.currencyBean = new CurrencyBean();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_forex;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("action_tag")) {
            // The same action_tag key is reused when createFragment passes the currency on to the
            // technique fragment.
            ReferIdBean referIdBean = (ReferIdBean)bundle.getSerializable("action_tag");
            // Only the first list entry is used.
            if (referIdBean != null && BLCollectionUtils.isNotEmpty(referIdBean.getList())) {
                currencyBean = referIdBean.getList().get(0);
            }
        }
        // Runs whether or not a currency was found, so basics is the first tab shown after lazy
        // loading.
        showBasicFragment();
    }

    @Override
    public void showBasicFragment() {
        isBasicShowing = true;
        showFragment(TAB_BASICS);
    }

    @Override
    public void showTechFragment() {
        isBasicShowing = false;
        showFragment(TAB_TECH);
    }

    private void showFragment(int tab) {
        // A repeated request for the tab already shown does nothing, so no transaction is opened.
        if (curTab == tab) {
            return;
        }
        curTab = tab;
        String tag = FRAGMENT_TAG[tab];
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hides every other known child, skipping ones not added yet or already hidden.
        for (String aFRAGMENT_TAG : FRAGMENT_TAG) {
            if (!TextUtils.equals(tag, aFRAGMENT_TAG)) {
                Fragment hideFragment = getChildFragmentManager().findFragmentByTag(aFRAGMENT_TAG);
                if (hideFragment != null && !hideFragment.isHidden()) {
                    transaction.hide(hideFragment);
                }
            }
        }
        // The first visit adds the child under its tag, so later lookups by that tag find it and
        // only show it.
        if (currentFragment == null) {
            currentFragment = createFragment(tab);
            transaction.add(R.id.fragment_root, currentFragment, tag).commit();
        } else {
            transaction.show(currentFragment).commit();
        }
    }

    private Fragment createFragment(int tab) {
        // Only the technique fragment receives the currency; a later changeCurrency leaves these
        // arguments alone and posts an event instead.
        if (tab == TAB_TECH) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("action_tag", currencyBean);
            Fragment fragment = new TechniqueFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        return new BasicsFragment();
    }

    @Override
    protected void onLazyLoad() {
        initData();
    }

    @Override
    public void changeCurrency(CurrencyBean currencyBean) {
        // Kept for a technique fragment created later; the posted event reaches listeners that
        // already exist.
        this.currencyBean = currencyBean;
        EventBusUtil.post(new ForexCurrencyChangeEvent(currencyBean));
    }

    @Override
    public boolean isBasicShowing() {
        return this.isBasicShowing;
    }
}
