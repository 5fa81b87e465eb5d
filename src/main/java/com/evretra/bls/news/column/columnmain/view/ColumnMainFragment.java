/*
 * Hosts the column home list. The adapter and listeners are set up only on the first lazy load,
 * which then shows the loading state and asks the presenter for data. Pull-to-refresh, the list
 * view's own refresh and retry all end in the same v2pGetData call. The presenter answers through
 * p2vShowColumnMainInitData or p2vShowError. An ad slot is loaded alongside the list.
 */
package com.evretra.bls.news.column.columnmain.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnmain.entity.ColumnMainRecyclerBean;
import com.evretra.bls.news.column.columnmain.interfaces.ColumnMainMVP;
import com.evretra.bls.news.column.columnmain.presenter.ImpColumnMainPresenter;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @purpose: 栏目列表
 */
@SimpleRouterClassRegister(key = "COLUMNS_FRAGMENT", type = 1)
public class ColumnMainFragment
  extends StatisticsBaseLazyFragment
  implements ColumnMainMVP.IView {

  /**
   * Created together with the fragment and handed to the base class through attachPresenter.
   */
  private final ColumnMainMVP.IPresenter iPresenter = new ImpColumnMainPresenter(this);
  private BlsDataListView mRecycle;
  private AdView adView;

  @Override public IBasePresenter attachPresenter() {
    return iPresenter;
  }

  @Override protected int getLayoutId() {
    return R.layout.news_fragment_home_news_list;
  }

  /**
   * Only finds the views here; the adapter, listeners and ad are set up later in onLazyLoad.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecycle = view.findViewById(R.id.recycle);
    adView = view.findViewById(R.id.view_ad);

  }

  @Override protected void onLazyLoad() {
    initView();
    mRecycle.showLoading();
    initData();
  }

  private void initView() {
    ColumnMainAdapter adapter = new ColumnMainAdapter(iPresenter);

    mRecycle.setDefaultFootHeader();
    mRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecycle.setAdapter(adapter);

    // Two refresh hooks are registered, one on the refresh layout and one on the list view's event
    // listener; both reload the same way, and both load-more callbacks are left empty.
    mRecycle.setOnRefreshListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        initData();
      }
    });

    mRecycle.setListener(new OnListDataViewEventListener() {
      @Override public void onLoadMore() {
      }

      @Override public void onRefresh() {
        initData();
      }

      // Retry shows the loading state again before reloading.
      @Override public void onRetry() {
        mRecycle.showLoading();
        initData();
      }
    });
    adView.setHeightRate(335, 188);
    // The ad is requested in the fragment's lifecycle scope, so that work follows the fragment's
    // lifecycle.
    AdManager.setAdById("311306", adView, LifecycleOwnerKt.getLifecycleScope(this));
  }

  private void initData() {
    iPresenter.v2pGetData();
  }

  @Override
  public void p2vShowColumnMainInitData(List<ColumnMainRecyclerBean> data) {
    mRecycle.setAutoShowEmpty(true);
    mRecycle.setFirstData(data);
  }

  /**
   * Forwards the presenter's flag unchanged to the list view's error state.
   */
  @Override public void p2vShowError(boolean hasData) {
    mRecycle.showError(hasData);
  }

  /**
   * Scrolls to the top and triggers an automatic refresh 150 ms later. Before onViewCreated has
   * run, mRecycle is null and the call does nothing.
   */
  public void onClickRefresh() {
    if (mRecycle != null) {
      mRecycle.getRecyclerView().scrollToPosition(0);
      mRecycle.postDelayed(() -> {
        mRecycle.autoRefresh();
      }, 150);
    }
  }
}
