/*
 * Hosts a basics child and a technique child in one container and switches between them by hiding
 * one and showing or adding the other. The first lazy load shows basics, and the ChildBasicTech
 * calls record which side is active before switching. Children are found again by tag, so each one
 * is created once and after that only hidden or shown.
 */
package com.evretra.bls.vip.crudeoil.main.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.main.view.OilBasicsFragment;
import com.evretra.bls.vip.crudeoil.main.interfaces.CrudeOilMVP;
import com.evretra.bls.vip.crudeoil.main.presenter.ImpCrudeOilPresenter;
import com.evretra.bls.vip.crudeoil.technique.view.OilTechniqueFragment;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.vipmain_kind.VipKindContract;

/**
 * VIP-基础-原油的fragment
 */
public class CrudeOilFragment extends BaseLazyFragment implements CrudeOilMVP.IView, VipKindContract.ChildBasicTech {

    /**
     * Indexed by the tab constants below, so index 0 is the basics tag and index 1 the technique
     * tag.
     */
    private static final String[] FRAGMENT_TAG = {"Cbasics", "Ctech"};

    private static final int OIL_TAB_BASICS = 0;
    private static final int OIL_TAB_TECH = 1;

    /**
     * Starts at -1 so that the first showFragment call always goes ahead.
     */
    private int oilCurTab = -1;
    private boolean isBasicShowing = true;

    private final CrudeOilMVP.IPresenter iPresenter = new ImpCrudeOilPresenter(this);

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_crude_oil;
    }

    private void initData() {
        showBasicFragment();
    }


    @Override
    public void showBasicFragment() {
        // Set before showFragment, so it changes even when that tab is already shown and
        // showFragment returns early.
        isBasicShowing = true;
        showFragment(OIL_TAB_BASICS);
    }

    @Override
    public void showTechFragment() {
        isBasicShowing = false;
        showFragment(OIL_TAB_TECH);
    }

    private void showFragment(int tabSrc) {
        //选中同tab 不执行
        if (oilCurTab == tabSrc) {
            return;
        }
        // Example: with basics shown (tab 0), showTechFragment passes tab 1 and tag "Ctech"; the
        // loop hides "Cbasics", then the technique child is added if absent or shown if present.
        this.oilCurTab = tabSrc;
        String tag = FRAGMENT_TAG[tabSrc];
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (String fragment_tag : FRAGMENT_TAG) {
            if (!TextUtils.equals(tag, fragment_tag)) {
                Fragment mfragment = getChildFragmentManager().findFragmentByTag(fragment_tag);
                if (mfragment != null && !mfragment.isHidden()) {
                    transaction.hide(mfragment);
                }
            }
        }
        if (fragment == null) {
            fragment = createFragment(tabSrc);
            // A state-loss-tolerant commit lets the switch happen even after the host's state is
            // saved, though the change is then not kept in that saved state.
            transaction.add(R.id.fragment_root, fragment, tag).commitAllowingStateLoss();
        } else {
            transaction.show(fragment).commitAllowingStateLoss();
        }
    }

    private Fragment createFragment(int tabSrc) {
        Bundle data = new Bundle();
        // Any value other than 0 yields the technique fragment.
        if (tabSrc == 0) {
            OilBasicsFragment fragment = new OilBasicsFragment();
            if (getArguments() != null) {
                // A stored "action_tag" must be a ReferIdBean or absent, because of this cast;
                // each call builds a new bundle for its child.
                data.putSerializable("action_tag", (ReferIdBean) getArguments().getSerializable("action_tag"));
                fragment.setArguments(data);
            }
            return fragment;
        } else {
            {
                OilTechniqueFragment fragment = new OilTechniqueFragment();
                if (getArguments() != null) {
                    data.putSerializable("action_tag", (ReferIdBean) getArguments().getSerializable("action_tag"));
                    fragment.setArguments(data);
                }
                return fragment;
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        initData();
    }

    @Override
    public boolean isBasicShowing() {
        return isBasicShowing;
    }

    @Override
    public void changeCurrency(CurrencyBean currencyBean) {

    }
}
