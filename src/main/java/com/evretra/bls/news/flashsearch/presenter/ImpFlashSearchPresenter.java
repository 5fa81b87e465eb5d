/*
 * Runs the main flash search screen by keeping the keyword and the last page loaded, asking
 * ImpFlashSearchModel for page 1 or the next page, and pushing the replies to the view.
 * v2pSetInitData only stores a keyword until v2pSearch has run once; after that, each new keyword
 * restarts the search at page 1. Failures show a full error state while nothing is listed, or just
 * a message once items are on screen. Platform-selection events, received on the main thread,
 * redraw a non-empty list.
 */
package com.evretra.bls.news.flashsearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.news.flashsearch.interfaces.FlashSearchMVP;
import com.evretra.bls.news.flashsearch.model.ImpFlashSearchModel;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpFlashSearchPresenter extends ImpBaseEventBusPresenter implements FlashSearchMVP.IPresenter {
    private final FlashSearchMVP.IModel iModel = new ImpFlashSearchModel(this);
    private final FlashSearchMVP.IView iView;
    /**
     * Page index of the last reply that carried items, starting at 1.
     */
    private int curPage = 1;
    private List<FlashBean> listBeans = new ArrayList<>();
    /**
     * Set by v2pSearch; until then, v2pSetInitData stores the keyword without searching.
     */
    private boolean hasInit;
    private String searchContent;

    public ImpFlashSearchPresenter(FlashSearchMVP.IView view) {
        super(view);
        iView = view;
    }

    @Override
    public void v2pGetFirst() {
        // An empty or null keyword sends no request.
        if (TextUtils.isEmpty(searchContent))
            return;
        iModel.p2mSearch(1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<FlashBean> returnBean) {
        if (!isAttach()) return;
        List<FlashBean> plusBeans = returnBean.getPageDatas();
        // An empty page leaves curPage as it was, so with curPage 3 and an empty page 4, the next
        // v2pGetNext asks for page 4 again.
        if (plusBeans.size() > 0)
            curPage = returnBean.getPageIndex();
        // Page 1 replaces listBeans; later pages go to the view as they arrive and are not added
        // to listBeans.
        if (returnBean.getPageIndex() == 1) {
            listBeans.clear();
            listBeans.addAll(plusBeans);
            iView.p2vShowSearchContent(searchContent, returnBean.getIkAnalyzeSearchTerms());
            iView.p2vUpdateFirstList(listBeans);
        } else {
            iView.p2vUpdateMoreList(plusBeans);
        }
    }

    @Override
    public void m2pGetNetError(boolean isNet, String message) {
        if (!isAttach()) return;
        // listBeans stays empty until a first page with items arrives, so only then is a plain
        // message and load finish enough.
        if (listBeans.size() == 0) {
            iView.p2vShowMessage(message);
            iView.p2vUpdateNetFailure(isNet);
        }else{
            iView.p2vShowMessageAndFinishLoad(message);
        }
    }

    @Override
    public void v2pSetInitData(String text) {
        searchContent = text;
        if (!hasInit) return;
        // The reset matters only when no page-1 reply with items follows, because such a reply
        // sets curPage itself.
        curPage = 1;
        v2pSearch();
    }

    @Override
    public void v2pSearch() {
        hasInit = true;
        v2pGetFirst();
    }

    @Override
    public void v2pOnClickShare(FlashBean plusBean) {
        iView.p2vOpenNewsShare(plusBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlatChangeEvent(PlatSelectEvent event) {
        if (!isAttach()) return;
        // Nothing is redrawn when no results are listed.
        if (listBeans.size() != 0)
            iView.p2vRefreshData();
    }
}
