/*
 * Drives paging for the calendar search and turns model results into view updates. The keyword
 * given to v2pSetInitData is only stored until v2pSearch marks the presenter initialized. From
 * then on, each new keyword resets paging and searches at once. Page 1 results replace the kept
 * list and refresh the highlighted search terms; later pages are appended in the view only.
 * Callbacks that arrive after the view detaches are dropped.
 */
package com.evretra.bls.news.calendarsearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.news.calendarsearch.interfaces.CalendarSearchMVP;
import com.evretra.bls.news.calendarsearch.model.ImpCalendarSearchModel;
import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.ArrayList;
import java.util.List;

public class ImpCalendarSearchPresenter extends ImpBasePresenter implements CalendarSearchMVP.IPresenterSub {
    private final CalendarSearchMVP.IModel iModel = new ImpCalendarSearchModel(this);
    private final CalendarSearchMVP.IView iView;
    private int curPage = 1;
    private List<CalendarSearchModelBean> calendarSearchModelBeanList = new ArrayList<>();

    private String searchContent;
    private boolean hasInit;

    public ImpCalendarSearchPresenter(CalendarSearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<CalendarSearchModelBean> pageBySubIndexReturnBean) {
        if (!isAttach()) {
            return;
        }

        List<CalendarSearchModelBean> moreDataList = pageBySubIndexReturnBean.getPageDatas();
        // An empty page leaves curPage unchanged, so the next load-more asks for the same index
        // again. Example: with curPage 3, page 4 comes back empty, and the next v2pGetNext still
        // requests page 4.
        if (moreDataList.size() > 0) {
            curPage = pageBySubIndexReturnBean.getPageIndex();
        }
        if (pageBySubIndexReturnBean.getPageIndex() == 1) {
            calendarSearchModelBeanList.clear();
            calendarSearchModelBeanList.addAll(moreDataList);
            iView.p2vShowSearchContent(searchContent, pageBySubIndexReturnBean.getIkAnalyzeSearchTerms());
            iView.p2vUpdateFirstList(moreDataList);
        } else {
            iView.p2vUpdateMoreList(moreDataList);
        }
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if (!isAttach()) {
            return;
        }

        // The kept list only ever holds page 1 data. With nothing loaded, the view switches to its
        // error state; otherwise the shown rows stay and only the loading indicator is ended.
        if (calendarSearchModelBeanList.size() == 0) {
            iView.p2vShowMessage(message);
            iView.p2vUpdateNetFailure(isNetError);
        } else {
            iView.p2vShowMessageAndFinishLoad(message);
        }
    }

    @Override
    public void v2pGetFirst() {
        // Until a keyword has been set, no request is sent.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        iModel.p2mSearch( 1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        // Asks for the page after the last one that returned data.
        iModel.p2mSearch( curPage + 1, searchContent);
    }

    @Override
    public void v2pSearch() {
        hasInit = true;
        v2pGetFirst();
    }

    @Override
    public void v2pSetInitData(String searchContent) {
        this.searchContent = searchContent;
        // Before the first v2pSearch the keyword is only stored, and that first search then uses
        // it.
        if (!hasInit) {
            return;
        }
        curPage = 1;
        calendarSearchModelBeanList.clear();
        v2pSearch();
    }
}
