/*
 * Switches a lazily loaded container between a basics child fragment and a technique child
 * fragment, kept in the child fragment manager under fixed tags. The first lazy load shows the
 * basics tab. Each show method records which tab was asked for and then calls showFragment.
 * showFragment hides any other visible child and either adds the target or shows the existing one;
 * a newly added child is created with this fragment's action_tag argument. The presenter is
 * created during field initialization and returned from attachPresenter.
 */
package com.evretra.bls.vip.metal.main.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.metal.basics.main.view.MetalBasicsFragment;
import com.evretra.bls.vip.metal.main.interfaces.MetalMVP;
import com.evretra.bls.vip.metal.main.presenter.ImpMetalPresenter;
import com.evretra.bls.vip.metal.technique.view.MetalTechniqueFragment;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.vipmain_kind.VipKindContract;

public class MetalFragment extends BaseLazyFragment implements MetalMVP.IView, VipKindContract.ChildBasicTech {

    /**
     * Created during construction, so attachPresenter never returns null.
     */
    private final MetalMVP.IPresenter iPresenter = new ImpMetalPresenter(this);

    private static final int METAL_TAB_BASICS = 0;
    private static final int METAL_TAB_TECH = 1;
    /**
     * Indexed by the tab constants: index 0 is the basics tag and index 1 is the technique tag.
     */
    private static final String[] FRAGMENT_TAG = new String[]{"Metal_Basics", "Metal_Tech"};
    /**
     * -1 matches no tab, so the first showFragment call always runs.
     */
    private int metalCurTab = -1;

    /**
     * Set by the show methods before the switch, so it reflects the requested tab even when
     * showFragment returns early.
     */
    private boolean isBasicShowing = true;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_metal;
    }

    private void initData() {
        showBasicFragment();
    }

    @Override
    public void showBasicFragment() {
        isBasicShowing = true;
        showFragment(METAL_TAB_BASICS);
    }

    @Override
    public void showTechFragment() {
        isBasicShowing = false;
        showFragment(METAL_TAB_TECH);
    }

    @Override
    public void changeCurrency(CurrencyBean currency) {
    }

    private void showFragment(int tabIdx) {
        // Asking for the tab that is already current does nothing, so no duplicate transaction is
        // committed.
        if (metalCurTab == tabIdx) {
            return;
        }
        metalCurTab = tabIdx;
        String curTag = FRAGMENT_TAG[metalCurTab];
        Fragment curFragment = getChildFragmentManager().findFragmentByTag(curTag);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Hides every other tagged child that is attached and visible; the target is not touched
        // here.
        for (String tag : FRAGMENT_TAG) {
            if (!TextUtils.equals(curTag, tag)) {
                Fragment oldFragment = getChildFragmentManager().findFragmentByTag(tag);
                if (oldFragment != null && !oldFragment.isHidden()) {
                    transaction.hide(oldFragment);
                }
            }
        }

        // 如果之前没有添加过
        if (curFragment == null) {
            curFragment = createFragment(tabIdx);
            // Allowing state loss lets the switch commit even after the host has saved its state,
            // instead of throwing.
            transaction.add(R.id.fragment_root, curFragment, curTag).commitAllowingStateLoss();
        } else {
            transaction.show(curFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Both children get this fragment's action_tag value; if this fragment has no arguments, the
     * child is created without any.
     */
    private Fragment createFragment(int tabIdx) {
        Bundle bundle = new Bundle();
        if (tabIdx == METAL_TAB_BASICS) {
            MetalBasicsFragment basicsFragment = new MetalBasicsFragment();
            if (getArguments() != null) {
                ReferIdBean referIdBean = (ReferIdBean) getArguments().getSerializable("action_tag");
                bundle.putSerializable("action_tag", referIdBean);
                basicsFragment.setArguments(bundle);
            }
            return basicsFragment;
        } else {
            MetalTechniqueFragment techniqueFragment = new MetalTechniqueFragment();
            if (getArguments() != null) {
                ReferIdBean referIdBean = (ReferIdBean) getArguments().getSerializable("action_tag");
                bundle.putSerializable("action_tag", referIdBean);
                techniqueFragment.setArguments(bundle);
            }
            return techniqueFragment;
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

}
