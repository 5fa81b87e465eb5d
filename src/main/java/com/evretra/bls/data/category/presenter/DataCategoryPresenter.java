/*
 * Passes calls between the category view and its model unchanged. It builds its own
 * DataCategoryModel with itself as the callback, sends category requests down to it, and forwards
 * the model's result and every tile tap back to the view.
 */
package com.evretra.bls.data.category.presenter;

import com.evretra.bls.data.category.interfaces.DataCategoryMVP;
import com.evretra.bls.data.category.model.DataCategoryModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;

import java.util.List;

public class DataCategoryPresenter extends ImpBasePresenter implements DataCategoryMVP.IPresenter {

    private final DataCategoryMVP.IView iView;
    private final DataCategoryMVP.IModel iModel;


    public DataCategoryPresenter(DataCategoryMVP.IView iView) {
        super(iView);
        this.iView = iView;
        // Built last, after iView is set, so that when the model calls back synchronously the
        // presenter can already reach the view.
        iModel = new DataCategoryModel(this);
    }

    @Override
    public void v2pOnClickItem(ImportantDataBean bean) {
        iView.p2vOpenDetail(bean);
    }

    @Override
    public void v2pGetCategories() {
        iModel.p2mGetCategories();
    }

    @Override
    public void m2pGetCateoriesSuccess(List data) {
        iView.p2vSetCategoryData(data);
    }
}
