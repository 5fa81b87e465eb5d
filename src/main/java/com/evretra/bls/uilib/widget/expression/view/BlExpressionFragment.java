/*
 * Hosts the expression picker: a ViewPager with one grid page per expression group, plus a row of
 * group tabs, both tied to the presenter built with this view. Once the view exists it asks the
 * presenter to load data. p2vShowData then rebuilds every page, the page adapter and the tab
 * adapter, and links them so that changing the page moves the tab highlight. Fragment arguments
 * choose the layout and what p2vIsOnlySmall reports.
 */
package com.evretra.bls.uilib.widget.expression.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;
import com.evretra.bls.uilib.widget.expression.interfaces.BlExpressionMVP;
import com.evretra.bls.uilib.widget.expression.presenter.ImpBlExpressionPresenter;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BlExpressionFragment extends BaseFragment implements BlExpressionMVP.IView {

    ViewPager vpEmoji;
    RecyclerView rvTab;
    HorizontalScrollView svEmojiTab;
    private final BlExpressionMVP.IPresenter iPresenter = new ImpBlExpressionPresenter(this);
    private List<View> mPageViews = new ArrayList<>();
    private BlExpressionGroupAdapter groupAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void bindView(Object presenter, View view) {
        vpEmoji = view.findViewById(R.id.vp_emoji);
        rvTab = view.findViewById(R.id.rv_tab);
        svEmojiTab = view.findViewById(R.id.sv_emoji_tab);
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> onClickDelete());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        // When the arguments are missing or lack the "action_flag" key, getBoolean yields false
        // and the default layout is used.
        if (getArguments() != null && getArguments().getBoolean("action_flag")) {
            return R.layout.uilib_fragment_emoji_expert;
        } else {
            return R.layout.uilib_fragment_emoji;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is requested only after the view exists, since showing results writes into
        // vpEmoji and rvTab.
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowData(List<BlExpressionGroupBean> expressionGroups) {
        // The list goes through filterLanguage before its size is read, so any change it makes
        // shows up in the page and tab counts.
        BlExpressionUtil.filterLanguage(expressionGroups);
        // Clearing the same list object means a repeat call replaces the pages rather than
        // appending to them.
        mPageViews.clear();
        for (int i = 0; i < expressionGroups.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(requireActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(params);
            // Seven columns for small groups and five otherwise, matching the four-row and
            // three-row cell heights in BlExpressionAdapter.
            int colNum = expressionGroups.get(i).isSmall() ? 7 :5;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), colNum);
            recyclerView.setLayoutManager(gridLayoutManager);
            int padding = ScreenUtil.dp2px(5);
            recyclerView.setPadding(padding, 0, padding, 0);
            BlExpressionAdapter adapter = new BlExpressionAdapter(iPresenter);
            adapter.setDatas(expressionGroups.get(i).getExpressionDetails());
            adapter.setGroupBean(expressionGroups.get(i));
            recyclerView.setAdapter(adapter);
            mPageViews.add(recyclerView);
        }
        BlExpressionPageAdapter pageAdapter = new BlExpressionPageAdapter(mPageViews);
        vpEmoji.setAdapter(pageAdapter);
        // Removing the previous listener keeps repeated calls from stacking listeners on the
        // pager.
        if (pageChangeListener != null) {
            vpEmoji.removeOnPageChangeListener(pageChangeListener);
        }
        vpEmoji.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // groupAdapter is assigned further down this method, so it must exist before any
                // page is selected; notifyDataSetChanged rebinds every tab so the highlight moves.
                groupAdapter.setSelect(position);
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One span per group puts all tabs in a single row; an empty group list gives a span count
        // of 0, which GridLayoutManager rejects with an exception.
        rvTab.setLayoutManager(new GridLayoutManager(getActivity(), expressionGroups.size()));
        groupAdapter = new BlExpressionGroupAdapter(iPresenter);
        groupAdapter.setDatas(expressionGroups);
        rvTab.setAdapter(groupAdapter);
    }

    /**
     * 跳转到指定的标签
     * @param position
     */
    @Override
    public void p2vShowGroup(int position) {
        // A real page change fires onPageSelected, which also moves the tab highlight.
        vpEmoji.setCurrentItem(position);
    }

    public void onClickDelete() {
        iPresenter.v2pClickDelete();
    }

    @Override
    public boolean p2vIsOnlySmall() {
        final Bundle arguments = getArguments();
        if (arguments == null)
            return false;
        // Reads the "action_tag" key, separate from the "action_flag" key used in getLayoutId; a
        // missing key gives false.
        return arguments.getBoolean("action_tag");
    }
}
