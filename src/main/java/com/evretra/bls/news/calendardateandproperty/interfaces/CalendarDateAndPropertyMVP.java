package com.evretra.bls.news.calendardateandproperty.interfaces;

import com.evretra.bls.news.calendardateandproperty.entity.AttributeReturnBean;
import com.evretra.bls.news.calendardateandproperty.entity.CategoryReturnBean;
import com.evretra.bls.news.calendardateandproperty.entity.SelectBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract between the model, view and presenter of the date-and-property filter screen. Method
 * prefixes give the direction of each call: v2p from view to presenter, p2m from presenter to
 * model, m2p from model to presenter and p2v from presenter to view. The model loads category and
 * attribute lists and returns them through the m2p success callbacks. On failure, the hasFilter
 * flag and filters string travel from m2pGetDataFailure to p2vShowError.
 */
public interface CalendarDateAndPropertyMVP {
    interface IModel extends IBaseModel {
        void p2mGetCategory();

        void p2mGetAttribute();
    }

    interface IView extends IBaseView {
        void p2vShowData(List<SelectBean> listBeans);

        void p2vShowError(boolean hasFilter, String filters);

        void p2vFinish();

        void p2vShowEmpty();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * view to presenter 初始化数据
         */
        void v2pInitData();

        /**
         * An overload of v2pInitData that also takes an int filter and a list of integer ids.
         */
        void v2pInitData(int originFilter, List<Integer> pro);

        /**
         * view to presenter 点击确认
         */
        void v2pClickSave();

        /**
         * model to presenter 获取数据成功
         *
         * @param categoryBeans 数据
         */
        void m2pGetCategorySuccess(List<CategoryReturnBean> categoryBeans);


        void m2pGetAttributeSuccess(List<AttributeReturnBean> attributeBean);

        /**
         * model to presenter 获取数据失败
         *
         * @param hasFilter 是否有选中数据
         * @param filters   选中的数据
         */
        void m2pGetDataFailure(boolean hasFilter, String filters);


    }
}
