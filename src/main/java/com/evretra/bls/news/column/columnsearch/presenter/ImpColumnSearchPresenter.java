/*
 * Turns the page number and keyword held in its public fields into a search request for the model,
 * and passes each search result straight to the view. The fragment writes pageNum directly, and
 * m2pSetSearchKey only stores the key, so a search starts only when v2pGetData is called.
 */
package com.evretra.bls.news.column.columnsearch.presenter;

import com.evretra.bls.news.column.columnlist.presenter.ImpColumnListPresenter;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnsearch.interfaces.ColumnSearchMVP;
import com.evretra.bls.news.column.columnsearch.model.ImpColumnSearchModel;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;

import java.util.List;

public class ImpColumnSearchPresenter extends ImpColumnListPresenter implements ColumnSearchMVP.IPresenter {
    private final ColumnSearchMVP.IView iView;
    private final ColumnSearchMVP.IModel iModel = new ImpColumnSearchModel(this);
    public int pageNum = 1;
    public String curSearchKey;

    public ImpColumnSearchPresenter(ColumnSearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void v2pGetData() {
        SearchReqBean bean = new SearchReqBean();
        bean.setPageIndex(20);
        // The page comes from pageNum, which the fragment resets to 1 for a new search or refresh
        // and raises by one for each load-more.
        bean.setPageIndex(pageNum);
        bean.setKeyword(curSearchKey);
        iModel.m2pSearchColumn(bean);
    }

    @Override
    public void m2pSearchColumnResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list) {
        iView.p2vShowData(httpStatusBean, list);
    }

    @Override
    public void m2pSetSearchKey(String key) {
        curSearchKey = key;
    }
}
