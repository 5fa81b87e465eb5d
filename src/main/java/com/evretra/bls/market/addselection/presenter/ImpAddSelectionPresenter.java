/*
 * Drives the stock search screen. v2pSearch trims the text and shows the hot list when the text is
 * empty or disallowed; otherwise it asks the model for page 1. Model callbacks carry the search
 * text back, and any reply for text other than the current searchContent is dropped, so a late
 * reply to an older query cannot replace a newer one. Page 1 rebuilds searchBeans, and later pages
 * only go to the view. Add or delete requests go to the model, and on success the matching cached
 * bean is updated and a MarketAddMySelectEvent is posted.
 */
package com.evretra.bls.market.addselection.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.addselection.interfaces.AddSelectionMVP;
import com.evretra.bls.market.addselection.model.ImpAddSelectionModel;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketAddMySelectEvent;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.utils.StringUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpAddSelectionPresenter extends ImpBaseEventBusPresenter implements AddSelectionMVP.IPresenter {
    /**
     * The model is given this presenter, and its results come back through the m2p* callbacks
     * below.
     */
    private final AddSelectionMVP.IModel iModel = new ImpAddSelectionModel(this);
    private final AddSelectionMVP.IView iView;
    private String key;
    private String searchContent;
    private List<MarketStockDataBean> searchBeans = new ArrayList<>();
    /**
     * While the hot list is showing, searchBeans rows are not on screen, so refreshMySelection
     * does not ask the view to redraw a row.
     */
    private boolean isShowHot = true;
    /**
     * This is the last page that returned data; v2pGetNext asks for curPage + 1, and each new
     * search resets it to 1.
     */
    private int curPage = 1;
    /**
     * This caps the text shown for an empty result: "abcdefgh" (8 chars) becomes "abcdef...".
     */
    private static final int MAX_SEARCH_RESULT_COUNT = 6;

    public ImpAddSelectionPresenter(AddSelectionMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @BLFastClickLimit
    @Override
    public void v2pOnOptionClick(MarketStockDataBean bean) {
        iView.p2vShowLoading();
        // A stock already marked as added is removed, and any other stock is added; the loading
        // indicator is hidden again in showAddResult or the failure callbacks.
        if (bean.isAdd()) {
            // 需要删除
            iModel.p2mDeleteMyStock(bean.getBaseBean().getStockId());
        } else {
            // 需要添加
            iModel.p2mAddMyStock(bean.getBaseBean().getStockId());
        }
    }

    @Override
    public void v2pSearch(String content) {
        // 开始搜索
        isShowHot = false;
        curPage = 1;
        // The trimmed text is stored first because every later response is matched against this
        // exact value.
        searchContent = content.trim();

        if (TextUtils.isEmpty(searchContent)) {
            // 显示热门
            isShowHot = true;
            iView.p2vShowHot();
        } else if (!StringUtil.isLetterDigitOrChinese(searchContent)) {
            // Disallowed characters never reach the model; the user gets a message and the hot
            // list instead.
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_seach_limit_str));
            // 显示热门
            isShowHot = true;
            iView.p2vShowHot();
        } else {
            iView.p2vShowSearching();
            toSearch(curPage, searchContent);
        }
    }

    private void toSearch(int pageIndex, String content){
        iModel.p2mSearch(pageIndex, content);
    }

    @Override
    public void v2pGetFirst() {
        // Retry and pull-to-refresh both restart from page 1 with the current text.
        v2pSearch(searchContent);
    }

    @Override
    public void v2pGetNext() {
        // curPage is not advanced here; it moves only when that page's response arrives with data,
        // so after an empty or failed page the next load-more asks for the same page again.
        toSearch(curPage + 1, searchContent);
    }

    @Override
    public void m2pSearchSuccess(String key, PageByIndexReturnBean<MarketStockValueBean> bean) {
        if (!isAttach()) {
            return;
        }
        this.key = key;
        // Replies for an earlier query are dropped.
        if (!TextUtils.equals(key, searchContent)) {
            return;
        }

        List<MarketStockValueBean> datas = bean.getPageDatas();
        // An empty page leaves curPage unchanged.
        if (datas.size() > 0) {
            curPage = bean.getPageIndex();
        }

        // The page index in the response decides between replacing the list and appending to it.
        if (bean.getPageIndex() == 1) { // 第一页
            searchBeans.clear();
            for (int i = 0; i < datas.size(); i++) {
                addData(searchBeans, datas.get(i));
            }
            if (searchBeans.size() > 0) {
                // 显示搜索结果
                iView.p2vShowSearchFirst(searchContent, bean.getIkAnalyzeSearchTerms(), searchBeans);
            } else {
                // 搜索无结果
                iView.p2vShowSearchNoResult(searchContent.length() > MAX_SEARCH_RESULT_COUNT ? (searchContent.substring(0, MAX_SEARCH_RESULT_COUNT) + "...") : searchContent);
            }
        } else {
            // 追加数据
            List<MarketStockDataBean> moreData = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                addData(moreData, datas.get(i));
            }
            iView.p2vShowSearchNext(moreData);
        }
    }

    private void addData(List<MarketStockDataBean> list, MarketStockValueBean stockBean) {
        MarketStockDataBean dataBean = new MarketStockDataBean(stockBean);
        // Copying isOptional sets each row's added state to match the server's view of the user's
        // list.
        dataBean.setAdd(stockBean.isOptional());
        list.add(dataBean);
    }

    @Override
    public void m2pSearchNetError(String key, boolean isEmpty, String errorMsg) {
        if (!isAttach()) {
            return;
        }
        if (!TextUtils.equals(key, searchContent)) {
            return;
        }

        iView.p2vUpdateNetFailure(isEmpty);
    }

    /**
     * Does a linear scan by stock id and returns -1 when the stock is not in the list.
     */
    private int findIndexByStockId(List<MarketStockDataBean> datas, String stockId) {
        for (int i = 0; i < datas.size(); i++) {
            MarketStockDataBean bean = datas.get(i);
            if (TextUtils.equals(bean.getBaseBean().getStockId(), stockId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void m2pAddMyStockSuccess(String key) {
        if (!isAttach()) {
            return;
        }
        showAddResult(key, true);
    }

    /**
     * The bean and the event exist only when the stock is in the current search results, but
     * loading is hidden either way.
     */
    private void showAddResult(String stockId, boolean isAdd) {
        MarketStockDataBean bean = refreshMySelection(stockId, isAdd, false);
        iView.p2vHideLoading();
        if (bean != null) {
            EventBus.getDefault().post(new MarketAddMySelectEvent(bean.getBaseBean(), isAdd));
        }
    }

    /**
     * The success path passes false, and onSelectChangeEvent passes true, so only the event
     * handler asks the view to redraw the row position.
     */
    private MarketStockDataBean refreshMySelection(String stockId, boolean isAdd, boolean isNeedRefresh){
        MarketStockDataBean bean = null;
        int position = findIndexByStockId(searchBeans, stockId);
        if (position != -1) {
            bean = searchBeans.get(position);
            bean.setAdd(isAdd);
            if (!isShowHot && isNeedRefresh) {
                iView.p2vRefresh(position);
            }
        }

        return bean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(MarketAddMySelectEvent event) {
        if (!isAttach()) {
            return;
        }
        // Handles add/delete changes posted as MarketAddMySelectEvent, keeping the added flag of a
        // matching search row in step.
        refreshMySelection(event.getBean().getStockId(), event.isAdd(), true);
    }

    @Override
    public void m2pAddMyStockFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    public void m2pAddMyStockUpLimit(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // Hitting the list limit shows the VIP dialog instead of errorMsg.
        iView.showVipTips();
    }

    @Override
    public void m2pDeleteMyStockSuccess(String key) {
        if (!isAttach()) {
            return;
        }
        showAddResult(key, false);
    }

    @Override
    public void m2pDeleteMyStockFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    public void v2pOnClickItem(MarketStockDataBean bean) {
        // 打开详情界面
        iView.p2vOpenDetail(bean);
    }
}
