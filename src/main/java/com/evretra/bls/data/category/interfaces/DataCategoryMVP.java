/*
 * Contracts for the category screen. The view asks the presenter for categories and reports taps,
 * the presenter asks the model, and the model answers through m2pGetCateoriesSuccess, which the
 * presenter passes on to p2vSetCategoryData.
 */
package com.evretra.bls.data.category.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;

import java.util.List;

public interface DataCategoryMVP {

    interface IModel extends IBaseModel {
        void p2mGetCategories();
    }

    interface IView extends IBaseView {

        void p2vOpenDetail(ImportantDataBean bean);
        /**
         * The list is raw; in the shown code it holds ImportantDataBean entries.
         */
        void p2vSetCategoryData(List data);
    }

    interface IPresenter extends IBasePresenter {
        void v2pOnClickItem(ImportantDataBean bean);
        void v2pGetCategories();
        void m2pGetCateoriesSuccess(List data);
    }
}
