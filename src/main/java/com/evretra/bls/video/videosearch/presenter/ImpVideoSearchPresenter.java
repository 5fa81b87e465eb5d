/*
 * Runs a paged video search between the view and the model. The view supplies a search term, the
 * presenter asks the model for page 1 or the next page, and the model's callbacks update the
 * current page and the first-page list before results are pushed back to the view. No request is
 * sent until v2pSearch marks the presenter initialised; a term given earlier through
 * v2pSetInitData is stored and used at that point. Callbacks that arrive after the view has
 * detached are ignored.
 */
package com.evretra.bls.video.videosearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.video.videosearch.entity.VideoSearchBean;
import com.evretra.bls.video.videosearch.interfaces.VideoSearchMVP;
import com.evretra.bls.video.videosearch.model.ImpVideoSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面：搜索页Presenter
 */
public class ImpVideoSearchPresenter extends ImpBasePresenter implements VideoSearchMVP.IPresenter {
    private final VideoSearchMVP.IView iView;
    private final VideoSearchMVP.IModel iModel = new ImpVideoSearchModel(this);

    private String searchContent;//当前搜索内容
    private boolean hasInit;//当前是否已经初始化完成了
    /**
     * This moves forward only when a returned page has items. For example, if curPage is 2 and
     * page 3 comes back empty, the next request asks for page 3 again.
     */
    private int curPage = 1;
    /**
     * This holds only page-1 results. Later pages go straight to the view, so the error handling
     * below only checks whether the first page loaded anything.
     */
    private List<VideoSearchBean> listBeans = new ArrayList<>();

    public ImpVideoSearchPresenter(VideoSearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetFirst() {
        // With no term, nothing is requested and the list on screen stays as it is.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        iModel.p2mSearch(1, searchContent);
    }

    @Override
    public void v2pGetNext() {
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<VideoSearchBean> pageBean) {
        if (!isAttach()) {
            return;
        }
        List<VideoSearchBean> pageDatas = pageBean.getPageDatas();
        if (pageDatas.size() > 0) {
            curPage = pageBean.getPageIndex();
        }
        // Page 1 replaces the whole list and refreshes the highlight terms. Any other page is
        // appended by the view.
        if (pageBean.getPageIndex() == 1) {
            listBeans.clear();
            listBeans.addAll(pageDatas);
            iView.p2vShowSeachContent(searchContent, pageBean.getIkAnalyzeSearchTerms());
            iView.p2vUpdateFirstList(listBeans);
        } else {
            iView.p2vUpdateMoreList(pageDatas);
        }
    }

    @Override
    public void m2pGetNetError(boolean isFirst, String errorMessage) {
        if (!isAttach()) {
            return;
        }
        // With nothing shown, the view switches to its failure state. Otherwise the existing rows
        // stay and only the loading indicator is stopped.
        if (listBeans.size() == 0) {//当前没有数据
            iView.p2vShowMessage(errorMessage);
            iView.p2vUpdateNetFailure(isFirst);
        } else {
            iView.p2vShowMessageAndFinishLoad(errorMessage);
        }
    }

    @Override
    public void v2pSetInitData(String content) {
        this.searchContent = content;
        // Before initialisation the term is only stored, and v2pSearch picks it up later.
        if (!hasInit) {//没有准备好时不处理
            return;
        }

        // Resets paging so a new term starts again from page 1.
        curPage = 1;

        v2pSearch();
    }

    @Override
    public void v2pSearch() {
        // Set before the request, so later v2pSetInitData calls search straight away.
        hasInit = true;
        v2pGetFirst();
    }

    @Override
    public void v2pOnClickItem(VideoSearchBean bean) {
        iView.p2vOnOpenDetail(bean);
    }
}
