/*
 * Fetches paged author and topic column lists and posts follow changes through NewsApi, handing
 * every outcome to the presenter it was built with. A list response whose sub-code is "1000000" is
 * parsed from its JSON body into a page bean, and the last-page flag and the requested index
 * travel in an HttpStatusBean alongside the items. Any other sub-code, or a transport error,
 * reaches the presenter with a null list. Follow posts are gated by one flag, so only one is in
 * flight at a time.
 */
package com.evretra.bls.news.column.columnlist.model;

import android.text.TextUtils;

import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ImpColumnListModel  implements ColumnListMVP.IModel {

    private final ColumnListMVP.IPresenter iPresenter;

    public ImpColumnListModel(ColumnListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void m2pGetAuthorList(int pageIndex, int sortType) {

        NewsApi.getAuthorNewsColumnList(pageIndex, sortType, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel r) {
                if (TextUtils.equals(r.getSubCode(), "1000000")) {
                    // The TypeToken keeps the generic element type, so Gson builds ColumnBaseBean
                    // items rather than generic maps.
                    Type type = new TypeToken<PageByIndexReturnBean<ColumnBaseBean>>() {}.getType();
                    PageByIndexReturnBean<ColumnBaseBean> pageBean =
                            new Gson().fromJson(r.getBodyMessage(), type);
                    // Marks the last page: index 3 with totalPage 3 gives true, so the view stops
                    // load-more, while index 2 of 3 gives false.
                    boolean noMoreData = pageBean.getPageIndex() >= pageBean.getTotalPage();
                    iPresenter.m2pGetAuthorListResult(new HttpStatusBean(true, noMoreData, pageIndex),
                            pageBean.getPageDatas());
                } else {
                    iPresenter.m2pGetAuthorListResult(new HttpStatusBean(true, r.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean isErrored, int e, String message) {
                iPresenter.m2pGetAuthorListResult(new HttpStatusBean(isErrored, message), null);
            }
        });

    }

    @Override
    public void m2pGetTopicList(int pageIndex) {
        NewsApi.getTopicNewsColumnList(pageIndex, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel r) {
                if (TextUtils.equals(r.getSubCode(), "1000000")) {
                    Type type = new TypeToken<PageByIndexReturnBean<ColumnBaseBean>>() {}.getType();
                    PageByIndexReturnBean<ColumnBaseBean> pageBean =
                            new Gson().fromJson(r.getBodyMessage(), type);
                    boolean noMoreData = pageBean.getPageIndex() >= pageBean.getTotalPage();
                    // Topic results go through the same author-result callback, and the presenter
                    // forwards both to p2vShowData unchanged.
                    iPresenter.m2pGetAuthorListResult(new HttpStatusBean(true, noMoreData, pageIndex),
                            pageBean.getPageDatas());
                } else {
                    iPresenter.m2pGetAuthorListResult(new HttpStatusBean(true, r.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean isErrored, int e, String message) {
                iPresenter.m2pGetAuthorListResult(new HttpStatusBean(isErrored, message), null);
            }
        });
    }

    boolean isPostSubscription; //防止连续点击关注产生冲突

    @Override
    public void m2pSubscriptionNewsColumn(SubscriptionNewsColumnModel params) {
        if (isPostSubscription) {
            return;
        }
        // Set before the request, so a second tap returns early until onSuccess or onError clears
        // it.
        isPostSubscription = true;
        NewsApi.postSubscriptionNewsColumn(params, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel r) {
               // Any reply that reaches onSuccess counts, whatever its sub-code, and the row
               // position set by the adapter goes back so the view flips that row.
               iPresenter.m2pUnfollowSuccess(params.position);
                isPostSubscription = false;
            }

            @Override
            public void onError(boolean isErrored, int e, String message) {
                // Failure goes through the list-result callback with a null list, and the flag is
                // cleared so the user can tap again.
                iPresenter.m2pGetAuthorListResult(new HttpStatusBean(isErrored, message), null);
                isPostSubscription = false;
            }
        });
    }
}
