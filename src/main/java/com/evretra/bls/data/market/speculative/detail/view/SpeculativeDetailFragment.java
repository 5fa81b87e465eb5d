/*
 * Hosts a bar chart view and a line chart view as child fragments and switches between them by
 * tag, creating each one the first time it is shown. onCreate reads the starting tab from the
 * "action_tag" argument and hands it to the presenter. When the lazy load fires, the presenter
 * calls back p2vShowTab, which stops the loading animation and swaps the visible child. Other code
 * switches tabs through changeTab and pushes new bar data through changeBarData.
 */
package com.evretra.bls.data.market.speculative.detail.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.bar.view.SpeculativeBarFragment;
import com.evretra.bls.data.market.speculative.detail.interfaces.SpeculativeDetailMVP;
import com.evretra.bls.data.market.speculative.detail.presenter.ImpSpeculativeDetailPresenter;
import com.evretra.bls.data.market.speculative.line.view.SpeculativeLineFragment;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;

public class SpeculativeDetailFragment extends BaseLazyFragment implements SpeculativeDetailMVP.IView {
    public static final int TAB_LINE = 1;
    public static final int TAB_BAR = 0;
    private final SpeculativeDetailMVP.IPresenter iPresenter = new ImpSpeculativeDetailPresenter(this);
    /**
     * Child tags indexed by tab value, so TAB_BAR (0) maps to "TAB_BAR" and TAB_LINE (1) maps to
     * "TAB_LINE"; the tab passed to showFragment must be 0 or 1.
     */
    private String[] tags = new String[]{"TAB_BAR", "TAB_LINE"};
    LottieAnimationView lottieAnimationView;
    View vLoading;

    @Override
    protected void bindView(Object o, View view) {
        lottieAnimationView = view.findViewById(R.id.lottie_animation);
        vLoading = view.findViewById(R.id.v_loadding);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_speculation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the presenter keeps its default tab 0, so the bar view is shown.
        if (getArguments() == null) return;
        SpeculativeTempBean bean = (SpeculativeTempBean) getArguments().getSerializable("action_tag");
        iPresenter.v2pSetInitData(bean.isShowLine());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading animation runs until the first tab is shown; showFragment then cancels it
        // and hides the loading view.
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.playAnimation();
        }
    }

    //显示指定页签的Fragment，隐藏其他Fragment
    private void showFragment(int tab) {
        lottieAnimationView.cancelAnimation();
        vLoading.setVisibility(View.GONE);
        // 取出对应的tag
        String curTab = tags[tab];
        FragmentManager manager = getChildFragmentManager();
        // 获取要显示的Fragment
        Fragment hideFragment = manager.findFragmentByTag(curTab);
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every other tagged child that is visible, so only the chosen child stays on screen
        // after the commit.
        for (String tag : tags) {
            if (!TextUtils.equals(curTab, tag)) {
                Fragment f = manager.findFragmentByTag(tag);
                if (f != null && !f.isHidden()) {
                    transaction.hide(f);
                }
            }
        }
        // On the first visit to this tab, the new child gets this fragment's own arguments and so
        // reads the same "action_tag" bean; on later visits the existing instance is just shown
        // again.
        if (hideFragment == null) {
            Fragment fragment = createFragment(tab);
            fragment.setArguments(getArguments());
            transaction.add(R.id.v_root, fragment, curTab).commit();
        } else {
            transaction.show(hideFragment).commit();
        }
    }

    private BaseFragment createFragment(int tab) {
        if (tab == TAB_BAR) {
            return new SpeculativeBarFragment();
        }
        return new SpeculativeLineFragment();
    }

    public void changeTab(int tab) {
        iPresenter.v2pChangeTab(tab);
    }

    @Override
    public void p2vShowTab(int tabType) {
        showFragment(tabType);
    }

    @Override
    protected void onLazyLoad() {
        iPresenter.v2pInitData();
    }

    public void changeBarData(SpeculativeTempBean bean) {
        // Reaches the bar child only if it was already created, so data sent before the bar tab is
        // first shown is dropped.
        SpeculativeBarFragment fragment = (SpeculativeBarFragment) getChildFragmentManager().findFragmentByTag(tags[TAB_BAR]);
        if (fragment != null) {
            fragment.showData(bean);
        }
    }
}
