/*
 * Adds a subscription list to the column-list MVP contract. The model posts a
 * QuerySubscriptionModel, and the presenter receives the HTTP status with the column beans and is
 * told the column type. The view adds nothing beyond the column-list view.
 */
package com.evretra.bls.news.column.columnfollow.interfaces;

import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.news.entity.QuerySubscriptionModel;

import java.util.List;

/**
 * 要闻精选 栏目Mvp
 */
public interface ColumnFollowMVP extends ColumnListMVP {

  interface IModel extends ColumnListMVP.IModel {
    //请求订阅列表数据
    void p2mPostSubscriptionList(QuerySubscriptionModel querySubscriptionModel);
  }

  interface IView extends ColumnListMVP.IView {


  }

  interface IPresenter extends ColumnListMVP.IPresenter {


    /** M-P 订阅列表回调 */
    void m2pGetSubscriptionListResult(HttpStatusBean httpStatusBean, List<ColumnBaseBean> baseBeanList);

    /** M-P 设置栏目类型 */
    void m2pSetColumnType(int type);
  }
}
