/*
 * Declares the contract between the expression view, its presenter and its model. The presenter
 * builds a list of expression groups and pushes it to the view. The view reports group clicks,
 * item clicks and delete clicks back, and it answers whether only the small group is wanted.
 */
package com.evretra.bls.uilib.widget.expression.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean;

import java.util.List;

public interface BlExpressionMVP {

    interface IModel extends IBaseModel {
    }

    interface IView extends IBaseView {

        /**
         * 显示数据
         *
         * @param list - 表情分组列表
         */
        void p2vShowData(List<BlExpressionGroupBean> list);

        /**
         * 显示此ID下的第一页数据
         *
         * @param pos - 显示第几页
         */
        void p2vShowGroup(int pos);

        /**
         * 是否只需要显示小表情
         *
         * @return - true  | false
         */
        boolean p2vIsOnlySmall();
    }

    interface IPresenter extends IBasePresenter {

        /**
         * 点击分组
         *
         * @param bean - 被点击的分组
         */
        void v2pOnClickGroup(BlExpressionGroupBean bean);

        /**
         * 点击图标
         *
         * @param groupBean      - 所在分组
         * @param expressionBean - 被点击的表情
         */
        void v2pOnClickItem(BlExpressionGroupBean groupBean,BlExpressionBean expressionBean);


        /**
         * Must run before the other presenter calls, because the implementation creates its group
         * list here.
         */
        void v2pInitData();

        void v2pClickDelete();
    }
}
