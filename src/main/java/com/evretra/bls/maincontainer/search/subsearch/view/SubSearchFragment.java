/*
 * Hosts nine search result sections in one scrolling page, each a child fragment made from a key
 * in tabDefines and added into a container view, and passes search text to the presenter, which
 * answers through the p2v methods with a tab index. That index picks both the child fragment that
 * gets the results and the container that is shown when there are results or hidden when there are
 * none. A search that arrives before the fragment is resumed is held and run again in onResume.
 * Pull to refresh and the retry action both call the presenter's no-argument v2pSearch.
 */
package com.evretra.bls.maincontainer.search.subsearch.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.databinding.MaincontainerFragmentSearchBinding;
import com.evretra.bls.maincontainer.search.entity.SearchSubReturnBean;
import com.evretra.bls.maincontainer.search.subsearch.interfaces.SubSearchMVP;
import com.evretra.bls.maincontainer.search.subsearch.presenter.ImpSubSearchPresenter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.statelayout.SearchEmptyView;
import com.evretra.bls.uilib.widget.statelayout.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class SubSearchFragment extends BaseFragment implements SubSearchMVP.IView, IBaseSearch {

    public static final int TAB_MARKET = 0;
    public static final int TAB_HOME_NEWS = 1;
    public static final int TAB_ANALYST = 2;
    public static final int TAB_CALENDAR = 3;
    public static final int TAB_NEWS = 4;
    public static final int TAB_USER = 5;
    public static final int TAB_DATA = 6;
    public static final int TAB_VIDEO = 7;
    public static final int TAB_HOME_COLUMN = 8;
    private MaincontainerFragmentSearchBinding binding;

    private final SubSearchMVP.IPresenter iPresenter = new ImpSubSearchPresenter(this);
    private List<Fragment> fragments = new ArrayList<>();
    private List<FrameLayout> tabViews = new ArrayList<>();
    /**
     * Container ids used by position: initFragment adds the fragment for tabDefines[i] into
     * tabViewIds[i], so this array needs at least as many entries as tabDefines.
     */
    private int[] tabViewIds = new int[]{
            R.id.v_market,
            R.id.v_news,
            R.id.v_analyst,
            R.id.v_calendar,
            R.id.v_home_news,
            R.id.v_user,
            R.id.v_data,
            R.id.v_video,
            R.id.v_home_column,
    };
    private final String[] tabDefines = new String[]{
            "MARKET_SEARCH_FRAGMENT_SUB_KEY",
            "HOME_NEWS_SEARCH_FRAGMENT_SUB_KEY",
            "HOME_ANALYST_SEARCH_FRAGMENT_SUB_KEY",
            "CALENDAR_SEARCH_FRAGMENT_SUB_KEY",
            "FLASH_SEARCH_FRAGMENT_SUB_KEY",
            "HOME_FX_USER_SEARCH_FRAGMENT_SUB_KEY",
            "DATA_SEARCH_FRAGMENT_SUB_KEY",
            "VIDEO_SEARCH_FRAGMENT_SUB_KEY",
            "SEARCH_FRAGMENT_SUB_KEY_COLUMN",
    };

    /**
     * Latest search text received while not resumed; a later call overwrites an earlier one, and
     * onResume runs it once and then clears it.
     */
    private String tempSearchContent;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        binding = MaincontainerFragmentSearchBinding.bind(view);
        binding.smartRefreshLayout.setRefreshHeader(new BlsRefreshHeader(requireContext()));
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maincontainer_fragment_search;
    }

    private void initFragment() {
        // Clearing first keeps the list at exactly one fragment per key, so list positions match
        // the tab indexes the presenter sends.
        fragments.clear();
        for (String tab : tabDefines) {
            fragments.add(PageJumpUtil.getFragment(tab));
        }
        // All children are added in a single transaction, so they are attached together once it
        // commits.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(tabViewIds[i], fragments.get(i));
        }
        transaction.commit();
    }

    private void initView() {
        // Positions in this list are the tab indexes that p2vShowData and p2vShowEmptyData
        // receive, so the order must stay in step with fragments.
        tabViews.clear();
        tabViews.add(binding.vMarket);
        tabViews.add(binding.vNews);
        tabViews.add(binding.vAnalyst);
        tabViews.add(binding.vCalendar);
        tabViews.add(binding.vHomeNews);
        tabViews.add(binding.vUser);
        tabViews.add(binding.vData);
        tabViews.add(binding.vVideo);
        tabViews.add(binding.vHomeColumn);

        // Every section starts hidden and only becomes visible when p2vShowData gets results for
        // it.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setVisibility(View.GONE);
        }

        binding.stateLayout.addStateView(new SearchEmptyView());
        // Retry shows the loading state again before searching, so the user sees progress instead
        // of the error view.
        binding.stateLayout.setRetryListener(() -> {
            binding.stateLayout.showLoading();
            iPresenter.v2pSearch();
            return null;
        });
        binding.stateLayout.showContent();

        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> iPresenter.v2pSearch());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView runs before initFragment, so the tab containers exist and are already hidden
        // when the children are added.
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a search that arrived while the fragment was not resumed, then clears it so it is
        // not sent again on the next resume.
        if (tempSearchContent != null) {
            search(tempSearchContent);
            tempSearchContent = null;
        }
    }

    @Override
    public void search(String content) {
        // Before RESUMED the search is only stored; for example, a call during onStart sets
        // tempSearchContent, and the onResume that follows runs it.
        boolean isResumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (isResumed) {
            binding.stateLayout.showLoading();
            iPresenter.v2pSearch(content);
        } else {
            tempSearchContent = content;
        }
    }

    @Override
    public void p2vShowData(int tab, String content, String[] contents, SearchSubReturnBean.ComplexModelBean data) {
        Fragment fragment = fragments.get(tab);
        // A child that is not a BaseSubSearchFragment gets no data, but its container is still
        // made visible.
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
        // Hiding the container drops an empty section from the page, so only sections with results
        // take space.
        tabViews.get(tab).setVisibility(View.GONE);
    }

    @Override
    public void p2vShowContent(int tab) {
        // The tab argument is not used; the page leaves loading, ends any pull to refresh and
        // jumps back to the top.
        binding.stateLayout.showContent();
        binding.smartRefreshLayout.finishRefresh();
        binding.sv.scrollTo(0, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts a plain string event on the default EventBus, so subscribers tell visibility
        // changes apart by the string value.
        EventBus.getDefault().post(isVisibleToUser ? "SEARCH_SUB_VISIBLE" : "SEARCH_SUB_UN_VISIBLE");
    }

    @Override
    public void p2vShowEmpty() {
        binding.stateLayout.showStateView(State.SEARCH_EMPTY_CODE);
    }

    @Override
    public void p2vShowNetError(boolean show) {
        binding.stateLayout.showNetError(show);
    }
}
