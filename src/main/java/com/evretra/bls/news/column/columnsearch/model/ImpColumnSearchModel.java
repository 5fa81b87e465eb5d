/*
 * Runs a column search through NewsApi and hands the parsed page back to the presenter given at
 * construction. Each call records its request's keyword before sending, so that both asynchronous
 * callbacks can compare against the search started last.
 */
package com.evretra.bls.news.column.columnsearch.model;

import android.text.TextUtils;

import com.evretra.bls.news.column.columnlist.model.ImpColumnListModel;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnsearch.interfaces.ColumnSearchMVP;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Sends column searches and reports back for the latest keyword through m2pSearchColumnResult.
 * Failures arrive with a null list and the message in the status.
 */
public class ImpColumnSearchModel extends ImpColumnListModel implements ColumnSearchMVP.IModel {

    private final ColumnSearchMVP.IPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String keyWord;

    public ImpColumnSearchModel(ColumnSearchMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void m2pSearchColumn(SearchReqBean reqBean) {
        // This is set before the request goes out, so a reply to this request sees its own keyword
        // as current. Only keywords are compared: two page requests for the same keyword both get
        // through, in whatever order they return.
        keyWord = reqBean.getKeyword();
        NewsApi.searchNewsColumn(reqBean, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (!TextUtils.equals(reqBean.getKeyword(), keyWord)) return;
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // The anonymous TypeToken keeps the generic element type, so Gson fills the
                    // page's data with ColumnBaseBean objects.
                    PageByIndexReturnBean<ColumnBaseBean> pageByIndexReturnBean = new Gson().fromJson(model.getBodyMessage(), new TypeToken<PageByIndexReturnBean<ColumnBaseBean>>() {
                    }.getType());
                    // The last page is reached when the server's page index is at or past its
                    // total: index 3 of 3 gives true, and index 2 of 3 gives false.
                    boolean noMove = pageByIndexReturnBean.getPageIndex() >= pageByIndexReturnBean.getTotalPage();
                    iPresenter.m2pSearchColumnResult(new HttpStatusBean(true, noMove, reqBean.getPageIndex()),
                            pageByIndexReturnBean.getPageDatas());
                } else {
                    iPresenter.m2pSearchColumnResult(new HttpStatusBean(true, model.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                if (!TextUtils.equals(reqBean.getKeyword(), keyWord)) return;
                iPresenter.m2pSearchColumnResult(new HttpStatusBean(isNetError, msg), null);
            }
        });
    }
}
