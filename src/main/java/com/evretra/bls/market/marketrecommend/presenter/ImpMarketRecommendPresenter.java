/*
 * Builds a grid of up to nine stocks from two sources, the user's own stocks and the recommended
 * list, and splits it into three pages of three for the view. Each model result, selection change
 * or login change rebuilds the merged list, refreshes the view, re-subscribes to market data and
 * requests quote snapshots for the shown stock ids. Error views appear only while nothing is
 * shown. v2pInitData must run first, since it sets hasInit and creates the page lists that later
 * rebuilds fill in place.
 */
package com.evretra.bls.market.marketrecommend.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketSnapshotRequestBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketAddMySelectEvent;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.marketrecommend.interfaces.MarketRecommendMVP;
import com.evretra.bls.market.marketrecommend.model.ImpMarketRecommendModel;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketRecommendPresenter extends BaseMarketStockListPresenter implements MarketRecommendMVP.IPresenter {
    private final MarketRecommendMVP.IModel iModel;
    private final MarketRecommendMVP.IView iView;

    public ImpMarketRecommendPresenter(MarketRecommendMVP.IView iView) {
        super(iView);
        this.iModel = new ImpMarketRecommendModel(this);
        this.iView = iView;
    }


    @Override
    protected MarketBaseStockListMVP.IModel getIModel() {
        return iModel;
    }

    /**
     * 3*3 的显示
     */
    private List<List<MarketStockDataBean>> uiPageData;


    /**
     * Merged list actually shown; the base presenter reads it through getDataBeans.
     */
    private List<MarketStockDataBean> uiBeans = new ArrayList<>();
    private List<MarketStockDataBean> recommendBeans = new ArrayList<>();
    private List<MarketStockDataBean> mySelectBeans = new ArrayList<>();
    private boolean loadRecommendSuccess;
    private boolean loadMySelectSuccess;


    @Override
    public void v2pInitData() {
        hasInit = true;
        // uiPageData is still null here, so this call skips its fetch branch and the requests
        // below are not sent twice.
        v2pSetUserVisible(true);
        uiPageData = new ArrayList<>();
        // The same three inner lists are reused and refilled in place by setUiPageBeans, so the
        // view keeps the references it gets here.
        for (int i = 0; i < 3; i++) {
            List<MarketStockDataBean> beans = new ArrayList<>();
            uiPageData.add(beans);
        }
        iView.p2vShowData(uiPageData);
       iModel.p2mGetRecommend();
        iModel.p2mGetMySelect();
    }

    @Override
    public void v2pSetUserVisible(boolean isVisible) {
        if(!hasInit){
            return;
        }
        // Unsubscribing happens before the superclass sees the visibility change, and only once
        // pages exist.
        if(!isVisible && uiPageData != null){
            unSubMarket();
        }
        super.v2pSetUserVisible(isVisible);
        if(isVisible && uiPageData != null){
            // The recommendation list is retried only until it has loaded once, while the user's
            // own list is refetched every time the grid becomes visible while logged in.
            if(!loadRecommendSuccess){
                iView.p2vShowLoading();
                iModel.p2mGetRecommend();
            }
            if(LoginUtil.isLogin()){
                iView.p2vShowLoading();
                iModel.p2mGetMySelect();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsMainVisibleEvent(String event) {
        // Visibility of the enclosing news screen arrives as plain string events and is forwarded
        // as parent visibility.
        if (TextUtils.equals(event, "NEWS_MAIN_VISIBLE")) {
            v2pSetParentVisible(true);
        } else if (TextUtils.equals(event, "NEWS_MAIN_UN_VISIBLE")) {
            v2pSetParentVisible(false);
        }
    }



    @Override
    public void v2pOnClickItem(MarketStockDataBean dataBean) {
        //打开股票详情
        iView.p2vOpenDetail(dataBean);
    }


    /**
     * 获取推荐数据成功
     *
     * @param list 推荐数据
     */
    @Override
    public void m2pGetRecommendSuccess(List<MarketStockValueBean> list) {
        if (!isAttach()) {
            return;
        }
        // The flag stops v2pSetUserVisible from fetching recommendations again.
        loadRecommendSuccess = true;
        serResommentBeans(list);
        changeDataAndRefreshUi();
    }

    private void setUiPageBeans() {
        //处理成3*3
        for (int i = 0; i < 3; i++) {
            uiPageData.get(i).clear();
            // Page i takes items 3i to 3i+2; with 7 merged items the pages hold 3, 3 and 1, and
            // later pages stay empty.
            int start = i * 3;
            for (int k = start; k < start + 3 && k < uiBeans.size(); k++) {
                uiPageData.get(i).add(uiBeans.get(k));
            }
        }
    }

    private void setUiBeans() {
        uiBeans.clear();
        // The user's own stocks come first, capped at nine.
        if (mySelectBeans.size() <= 9) {
            uiBeans.addAll(mySelectBeans);
        } else {
            uiBeans.addAll(mySelectBeans.subList(0, 9));
        }

        // Recommendations fill the remaining slots, skipping equal entries. For example, 4 own
        // stocks and 10 recommendations that include 2 of them give 4 plus the first 5 new
        // recommendations, 9 in all.
        for (int i = 0; uiBeans.size() < 9 && i < recommendBeans.size(); i++) {
            if (!uiBeans.contains(recommendBeans.get(i))) {
                uiBeans.add(recommendBeans.get(i));
            }
        }
    }


    private void serResommentBeans(List<MarketStockValueBean> list) {
        recommendBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            MarketStockDataBean marketStockDataBean = new MarketStockDataBean(list.get(i));
            // Recommendation beans are marked as grid items before merging.
            marketStockDataBean.setType(MarketStockDataBean.TYPE_GRID);
            recommendBeans.add(marketStockDataBean);
        }
    }

    private void setMySelectBeans(List<MarketStockBaseBean> list) {
        mySelectBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            mySelectBeans.add(new MarketStockDataBean(list.get(i), 2));
        }
    }

    /**
     * 获取错误
     *
     * @param subCode 错误码
     * @param message 错误信息
     */
    @Override
    public void m2pGetFailure(String subCode, String message) {
        if (!isAttach()) {
            return;
        }
        // Content already on screen is kept, and the error replaces the grid only when it is
        // empty.
        if (uiBeans.size() == 0) {
            iView.showEmptyError(message);
        }
    }

    /**
     * 获取网络错误
     *
     * @param isNetError 是否网络错误
     * @param message    错误信息
     */
    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if (!isAttach()) {
            return;
        }
        if (uiBeans.size() == 0) {
            iView.showNetError(isNetError, message);
        }
    }

    /**
     * 获取我的自选股数据成功
     *
     * @param list 我的自选股
     */
    @Override
    public void m2pGetMyStockSuccess(List<MarketStockBaseBean> list) {
        if (!isAttach()) {
            return;
        }
        // A null list is ignored and leaves the previous selection unchanged.
        if (list == null) {
            return;
        }
        loadMySelectSuccess = true;
        setMySelectBeans(list);
        changeDataAndRefreshUi();
    }

    private void changeDataAndRefreshUi() {
        //设置ui展现data,
        setUiBeans();
        setUiPageBeans();
        //展现页面
        iView.p2vRefreshData();
        // Subscription is redone before quotes are requested, so pushes cover the new list of
        // stock ids.
        subMarket(false, true);

        List<String> list = new ArrayList<>();
        //请求报价
        for (int i = 0; i < uiBeans.size(); i++) {
            list.add(uiBeans.get(i).getBaseBean().getStockId());
        }

        iModel.p2mGetValue(null, new MarketSnapshotRequestBean(list));
    }

    @Override
    protected void refreshUi() {
        iView.p2vRefreshData();
    }

    @Override
    protected List<MarketStockDataBean> getDataBeans() {
        return uiBeans;
    }

    @Override
    public void m2pLoadValueCompleted() {

    }

    @Override
    protected int getUiPageSize() {
        // Matches the nine-item cap applied in setUiBeans.
        return 9;
    }

    /**
     * 当有自选添加或删除时需要更新自身
     *
     * @param marketAddMySelectEvent 自选变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSelectEvent(MarketAddMySelectEvent marketAddMySelectEvent) {
        MarketStockDataBean dataBean = new MarketStockDataBean(marketAddMySelectEvent.getBean());
        boolean isAdd = marketAddMySelectEvent.isAdd();
        // Adding removes any equal entry first and then inserts at the front, so a re-added stock
        // moves to the top instead of appearing twice.
        if (isAdd) {
            //当前被选中
            for (int i = 0; i < mySelectBeans.size(); i++) {
                if (mySelectBeans.get(i).equals(dataBean)) {
                    mySelectBeans.remove(i);
                    break;
                }
            }
            mySelectBeans.add(0, dataBean);
            changeDataAndRefreshUi();
        } else {
            //原来被选中
            for (int i = 0; i < mySelectBeans.size(); i++) {
                if (mySelectBeans.get(i).equals(dataBean)) {
                    mySelectBeans.remove(i);
                    changeDataAndRefreshUi();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent loginChangeEvent) {
        if (!hasInit) {
            return;
        }
        //loginChange
        if (mySelectBeans.size() > 0) {
            mySelectBeans.clear();
            changeDataAndRefreshUi();
        }
        if(LoginUtil.isLogin()){
            iModel.p2mGetMySelect();
        }
    }
}
