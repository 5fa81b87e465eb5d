/*
 * Contracts for column search, built on the column list contracts: the model runs a search from a
 * request and answers through m2pSearchColumnResult, and the presenter also stores the keyword
 * given to m2pSetSearchKey.
 */
package com.evretra.bls.news.column.columnsearch.interfaces;

import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;

import java.util.List;

public interface ColumnSearchMVP extends ColumnListMVP {

    interface IView extends ColumnListMVP.IView {

    }

    interface IPresenter extends ColumnListMVP.IPresenter {

        void m2pSearchColumnResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list);

        void m2pSetSearchKey(String key);
    }

    interface IModel extends ColumnListMVP.IModel {
        void m2pSearchColumn(SearchReqBean reqBean);
    }
}
