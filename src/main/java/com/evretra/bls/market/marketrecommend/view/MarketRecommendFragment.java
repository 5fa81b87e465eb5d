/*
 * Shows recommended stocks as swipeable ViewPager2 pages, each page a grid, with a dot indicator
 * that follows the selected page. The fragment is the view half of an MVP pair. It creates its
 * presenter when the fragment is constructed and hands it to the base class. Once the view exists
 * it asks the presenter for data, and it forwards visibility, resume and pause to the presenter.
 * The presenter answers through the p2v methods, which build the pager adapter, refresh pages in
 * place, or put an error text on the pages and show a message.
 */
package com.evretra.bls.market.marketrecommend.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.marketrecommend.interfaces.MarketRecommendMVP;
import com.evretra.bls.market.marketrecommend.presenter.ImpMarketRecommendPresenter;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.event.SimpleEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ProjectSPManager;
import com.evretra.bls.uilib.widget.PointView;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;

import java.util.List;

@SimpleRouterClassRegister(key = "MARKET_RECOMMEND_FRAGMENT_KEY", type = 1)
public class MarketRecommendFragment extends BaseFragment implements MarketRecommendMVP.IView {
    /**
     * Built with this fragment as its view, so it exists before any lifecycle callback and is the
     * instance that attachPresenter returns.
     */
    private final MarketRecommendMVP.IPresenter iPresenter = new ImpMarketRecommendPresenter(this);
    ProgressBar pbProgress;
    ViewPager2 viewPager;

    /**
     * Null until the presenter first calls p2vShowData, so both refresh methods must only be
     * reached after that call.
     */
    MarketRecommendPagerAdapter pagerAdapter;
    PointView pointView;

    @Override
    protected void bindView(Object viewBinding, View transView) {
        pbProgress = transView.findViewById(R.id.pb_progress);
        viewPager = transView.findViewById(R.id.vp);
        pointView = transView.findViewById(R.id.point_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_recommend;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化 代码和名称
        MarketHelper.getInstance().init();

        // The flag is cleared as soon as it is found true, so the title event is posted only on
        // the first creation that sees it set, not on every creation.
        if (ProjectSPManager.Common.getValue(ProjectSPManager.Common.getSlideFrameFirstKey())) {
            ProjectSPManager.Common.saveValue(ProjectSPManager.Common.getSlideFrameFirstKey(), false);
            EventBusUtil.post(new SimpleEvent(SimpleEvent.TYPE_MARKET_VIEW_TITLE));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        // The spinner is hidden again only by p2vRefreshData() or the two error methods, not by
        // p2vShowData.
        p2vShowLoading();
        iPresenter.v2pInitData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.debug("market", "v2pSetUserVisible," + !hidden);
        // The flag is inverted, so the presenter receives true when the fragment becomes visible.
        iPresenter.v2pSetUserVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        iPresenter.v2pOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        iPresenter.v2pOnPause();
    }

    @Override
    public void p2vShowLoading() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // Moves the selected dot on each swipe; the number of dots is set separately in
        // p2vShowData.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                //切换到第 position 页.
                pointView.setSelectPoint(position);
            }
        });
    }

    @Override
    public void p2vShowData(List<List<MarketStockDataBean>> datas) {
        // Each call builds a new adapter whose error flag starts false, so an earlier error state
        // on the pages is dropped.
        pagerAdapter = new MarketRecommendPagerAdapter(datas, iPresenter);
        viewPager.setAdapter(pagerAdapter);
        pointView.setPointNum(datas.size());
    }

    @Override
    public void p2vOpenDetail(MarketStockDataBean bean) {
        //检查当前fragment 所属Activity 是否还存在
        if (getActivity() == null) {
            // The fragment may already be detached when the presenter reports a click, so the jump
            // is skipped in that case.
            return;
        }
        //跳详情
        PageJumpUtil.startMarketDetail(bean.getBaseBean());
    }

    @Override
    public void showEmptyError(String tip) {
        // Before any data has arrived there is no pager to mark, so only the spinner and the
        // message change.
        if (pagerAdapter != null) {
            pagerAdapter.updateError(true, getString(R.string.uilib_no_data));
        }
        pbProgress.setVisibility(View.GONE);
        p2vShowMessage(tip);
    }

    @Override
    public void showNetError(boolean isConnectServer, String tip) {
        if (pagerAdapter != null) {
            // True picks the server-error text and false the network-error text; the tip is shown
            // separately as a message.
            pagerAdapter.updateError(true, isConnectServer ? getString(R.string.commonlib_server_err) : getString(R.string.commonlib_network_err));
        }
        pbProgress.setVisibility(View.GONE);
        p2vShowMessage(tip);
    }

    @Override
    public void p2vRefreshData() {
        pbProgress.setVisibility(View.GONE);
        pagerAdapter.refreshAllData();
    }

    @Override
    public void p2vRefreshData(int position) {
        // Maps an item position to its page by counting three items per page: item 7 is on page 2,
        // and only that page gets a payload refresh.
        pagerAdapter.refreshData(position / 3);
    }

    @Override
    public List<MarketStockDataBean> p2vGetAdapterData() {
        return null;
    }

    @Override
    public int p2vGetFirstPosition() {
        return 0;
    }

    @Override
    public int p2vGetLastPosition() {
        // Together with p2vGetFirstPosition this gives a fixed range of 0 to 8, which is nine
        // items.
        return 9 - 1;
    }
}
