/*
 * Declares the contracts for a paged keyword search over ImportantDataBean items. The view calls
 * presenter methods to start, page or retry a search. The presenter then calls the model's
 * p2mSearch. The model reports back through the presenter's m2p methods, and the presenter drives
 * the view through its p2v methods.
 */
package com.evretra.bls.data.search.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;

import java.util.List;

public interface DateSearchMVP {


    interface IModel extends IBaseModel {
        /**
         * The implementing model sends the second argument as the search keyword, and pages start
         * at 1.
         */
        void p2mSearch(int pageIndex, String referenceUuid);
    }

    interface IPresenter extends IBasePresenter, IItemPresenter<ImportantDataBean> {
        void v2pGetFirst();

        void v2pGetNext();

        void m2pGetSuccess(PageByIndexReturnBean<ImportantDataBean> response);

        void m2pGetNetError(boolean netError, String msg);

        void v2pSetInitData(String searchContent);

        void v2pSearch();
    }

    interface IView extends IBaseView {
        void p2vUpdateFirstList(List<ImportantDataBean> beans);

        void p2vUpdateMoreList(List<ImportantDataBean> beans);

        void p2vUpdateNetFailure(boolean netError);

        void p2vShowMessageAndFinishLoad(String netError);

        void p2vShowSeachContent(String searchContent, String[] searchTerms);

        void p2vOnOpenDetail(ImportantDataBean bean);
    }

}
