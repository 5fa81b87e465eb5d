/*
 * Shows nine search result sections in one scroll view, each a child fragment added into a
 * container, and fills or hides them as the presenter calls the p2v methods with a tab index.
 * While scrolling, a header bar (vGroup) floats over the page with the name of the section now
 * under the top edge, and is pushed upward as the end of that section scrolls in. Tapping the
 * header posts that section's key on EventBus when its fragment reports more results. Loading,
 * empty and no-network states come from a StateLayout built on vRoot in initView. A search made
 * before initView has run is held and run at the end of onViewCreated.
 */
package com.evretra.bls.maincontainer.search.subsearch.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.search.entity.SearchSubReturnBean;
import com.evretra.bls.maincontainer.search.subsearch.interfaces.SubSearchMVP;
import com.evretra.bls.maincontainer.search.subsearch.presenter.ImpSubSearchOtherPresenter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class SubSearchOtherFragment extends BaseFragment implements SubSearchMVP.IView, IBaseSearch {

    public static final int TAB_USER = 0;
    public static final int TAB_MARKET = 1;
    public static final int TAB_HOME_NEWS = 2;
    public static final int TAB_ANALYST = 3;
    public static final int TAB_CALENDAR = 4;
    public static final int TAB_NEWS = 5;
    public static final int TAB_DATA = 6;
    public static final int TAB_VIDEO = 7;
    public static final int TAB_HOME_COLUMN = 8;

    /**
     * Views are looked up by id in bindView, which must run before initView uses them.
     */
    SmartRefreshLayout smartRefreshLayout;
    View vGroup;
    TextView tvTitle;
    FrameLayout vMarket;
    FrameLayout vHomeNews;
    FrameLayout vColumn;
    FrameLayout vData;
    FrameLayout vVideo;
    FrameLayout vNews;
    FrameLayout vUser;
    FrameLayout vAnalyst;
    FrameLayout vCalendar;
    NestedScrollView sv;
    TextView tvMore;
    View vMoreArrow;
    View vRoot;
    private StateLayout stateLayout;

    private final SubSearchMVP.IPresenter iPresenter = new ImpSubSearchOtherPresenter(this);
    private List<Fragment> fragments = new ArrayList<>();
    private List<FrameLayout> tabViews = new ArrayList<>();
    /**
     * Container ids used by position: the fragment made from tabDefines[i] goes into
     * tabViewIds[i].
     */
    private int[] tabViewIds = new int[]{
            R.id.v_user,
            R.id.v_market,
            R.id.v_news,
            R.id.v_analyst,
            R.id.v_calendar,
            R.id.v_home_news,
            R.id.v_data,
            R.id.v_video,
            R.id.v_home_column,
    };

    /**
     * Section names by tab index, read through BLResUtils when the fragment object is built; the
     * header shows tabNames[i] for section i, and a click finds its section by matching this text.
     */
    private String[] tabNames = new String[]{
            BLResUtils.getString(R.string.fb_search_niu_user),
            BLResUtils.getString(R.string.maincontainer_search_market),
            BLResUtils.getString(R.string.maincontainer_search_home_news),
            BLResUtils.getString(R.string.news_kind_of_analyst),
            BLResUtils.getString(R.string.share_calendar_news_title),
            BLResUtils.getString(R.string.news_flash),
            BLResUtils.getString(R.string.maincontainer_search_data),
            BLResUtils.getString(R.string.maincontainer_video),
            BLResUtils.getString(R.string.web_opinion_name),
    };

    private String[] tabDefines = new String[]{
            "HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY",
            "MARKET_SEARCH_FRAGMENT_SUB_KEY",
            "HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY",
            "HOME_ANALYST_SEARCH_FRAGMENT_SUB_KEY",
            "CALENDAR_SEARCH_FRAGMENT_SUB_KEY",
            "FLASH_SEARCH_FRAGMENT_SUB_KEY",
            "DATA_SEARCH_FRAGMENT_SUB_KEY",
            "VIDEO_SEARCH_FRAGMENT_SUB_KEY",
            "SEARCH_FRAGMENT_SUB_KEY_COLUMN",
    };

    /**
     * Search text held while stateLayout is still null; onViewCreated runs it after initView.
     */
    private String tempSearchContent;
    /**
     * Index of the section the header last showed; starts at 0 and is set only in changeGroupUi.
     */
    private int curTab;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        vGroup = view.findViewById(R.id.v_group);
        tvTitle = view.findViewById(R.id.tv_title);
        vMarket = view.findViewById(R.id.v_market);
        vHomeNews = view.findViewById(R.id.v_home_news);
        vColumn = view.findViewById(R.id.v_home_column);
        vData = view.findViewById(R.id.v_data);
        vVideo = view.findViewById(R.id.v_video);
        vNews = view.findViewById(R.id.v_news);
        vUser = view.findViewById(R.id.v_user);
        vAnalyst = view.findViewById(R.id.v_analyst);
        vCalendar = view.findViewById(R.id.v_calendar);
        vRoot = view.findViewById(R.id.v_root);
        sv = view.findViewById(R.id.sv);
        tvMore = view.findViewById(R.id.tv_more);
        vMoreArrow = view.findViewById(R.id.v_more_arrow);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maincontainer_fragment_search_other;
    }

    private void initFragment() {
        // Clearing keeps one fragment per key, so list positions equal tab indexes.
        fragments.clear();
        for (String tab : tabDefines) {
            fragments.add(PageJumpUtil.getFragment(tab));
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(tabViewIds[i], fragments.get(i));
        }
        transaction.commit();
    }

    private void initView() {
        // Positions here are the tab indexes of the p2v callbacks and of tabNames, so the order
        // must match fragments and tabNames.
        tabViews.clear();
        tabViews.add(vUser);
        tabViews.add(vMarket);
        tabViews.add(vNews);
        tabViews.add(vAnalyst);
        tabViews.add(vCalendar);
        tabViews.add(vHomeNews);
        tabViews.add(vData);
        tabViews.add(vVideo);
        tabViews.add(vColumn);

        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setVisibility(View.GONE);
        }

        // The state views are built on vRoot; search checks stateLayout for null to tell whether
        // this has run yet.
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pSearch();
                })
                .setCustomizeDataLayout(com.evretra.bls.uilib.R.layout.uilib_layout_state_no_search_result)
                .create();
        stateLayout.showContent();

        vGroup.setOnClickListener(v -> {
            // The cast assumes the child at curTab is a BaseSubSearchFragment; without more
            // results to show, a tap does nothing.
            if (!((BaseSubSearchFragment) fragments.get(curTab)).isShowMore()) {
                return;
            }
            // Posts the key of every section whose name equals the header text, so a name shared
            // by two sections would post both keys.
            for (int i = 0; i < tabNames.length; i++) {
                if (TextUtils.equals(tvTitle.getText(), tabNames[i])) {
                    EventBus.getDefault().post(tabDefines[i]);
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> iPresenter.v2pSearch());
        sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Walks the visible sections top down, adding up their heights to find the one holding
            // scrollY; for heights 300 and 500 and scrollY 400, the first moves top to 300 and the
            // second holds 400, so the header names section two.
            int top = 0;
            for (int i = 0; i < tabViews.size(); i++) {
                if (tabViews.get(i).getVisibility() != View.VISIBLE) {
                    continue;
                }
                int next = changeGroupUi(scrollY, top, i);
                // changeGroupUi returns top unchanged only when it found the section, so the walk
                // stops there; a section of height zero also returns top unchanged but does not
                // stop the walk.
                if (next == top && tabViews.get(i).getHeight() > 0) {
                    break;
                }
                top = next;
            }
        });

    }

    /**
     * Returns top unchanged and updates the header when scrollY lies strictly inside this section,
     * otherwise returns top plus the section height; at scrollY equal to a section's top, no
     * section matches and the header is left as it was.
     */
    private int changeGroupUi(int scrollY, int top, int position) {
        if (scrollY > top && scrollY < top + tabViews.get(position).getHeight()) {
            vGroup.setVisibility(View.VISIBLE);
            tvTitle.setText(tabNames[position]);
            BaseSubSearchFragment oneFragment = (BaseSubSearchFragment) fragments.get(position);
            curTab = position;
            if (oneFragment.isShowMore()) {
                tvMore.setVisibility(View.VISIBLE);
                vMoreArrow.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
                vMoreArrow.setVisibility(View.GONE);
            }
            // Bottom of the current section in scroll units; with top 300, height 500 and scrollY
            // 750 this is 800, leaving 50 pixels of the section below the top edge.
            int realTop = tabViews.get(position).getHeight() + top;
            int space = realTop - scrollY;
            FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) vGroup.getLayoutParams();
            // When less than a header's height is left, the top margin goes negative by the
            // shortfall: with a header 100 tall and 50 left it becomes -50; otherwise it is 0.
            if (space < vGroup.getHeight()) {
                lps.topMargin = space - vGroup.getHeight();
            } else {
                lps.topMargin = 0;
            }
        } else {
            top += tabViews.get(position).getHeight();
        }
        return top;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initFragment();
        // A search made before the state views existed runs here, after the containers and child
        // fragments are set up, and is then cleared.
        if (tempSearchContent != null) {
            search(tempSearchContent);
            tempSearchContent = null;
        }

    }

    @Override
    public void search(String content) {
        // Before initView the views and state layout are not ready, so the text is only stored and
        // the latest call wins.
        if (stateLayout == null) {
            tempSearchContent = content;
            return;
        }
        stateLayout.showLoadingData();
        // The header is hidden while new results load because the section heights will change.
        vGroup.setVisibility(View.GONE);
        iPresenter.v2pSearch(content);
    }

    @Override
    public void p2vShowData(int tab, String content, String[] contents, SearchSubReturnBean.ComplexModelBean data) {
        Fragment fragment = fragments.get(tab);
        if (fragment instanceof BaseSubSearchFragment) {
            ((BaseSubSearchFragment) fragment).setData(content, contents, data.getList(), data.getTotal());
        }
        tabViews.get(tab).setVisibility(View.VISIBLE);
    }

    @Override
    public void p2vShowEmptyData(int tab, String content) {
        Fragment fragment = fragments.get(tab);
        if (fragment instanceof BaseSubSearchFragment) {
            ((BaseSubSearchFragment) fragment).setEmptyData(content);
        }
        tabViews.get(tab).setVisibility(View.GONE);
    }

    @Override
    public void p2vShowContent(int tab) {
        // Hides the floating header and puts the given section's name in its title before the page
        // scrolls back to the top.
        vGroup.setVisibility(View.GONE);
        tvTitle.setText(tabNames[tab]);
        stateLayout.showContent();
        smartRefreshLayout.finishRefresh();
        sv.scrollTo(0, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        EventBus.getDefault().post(isVisibleToUser ? "SEARCH_SUB_VISIBLE" : "SEARCH_SUB_UN_VISIBLE");
    }

    @Override
    public void p2vShowEmpty() {
        // The empty and no-network states also hide the floating header, so no stale section name
        // stays on screen.
        vGroup.setVisibility(View.GONE);
        stateLayout.showCustomizeData();
    }

    @Override
    public void p2vShowNetError(boolean show) {
        vGroup.setVisibility(View.GONE);
        stateLayout.showNoNetwork(show);
    }
}
