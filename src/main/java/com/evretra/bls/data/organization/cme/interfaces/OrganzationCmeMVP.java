/*
 * Defines the model-view-presenter contract for the CME table screen. The view calls v2p methods,
 * the presenter drives the model through p2m, the model reports back through m2p, and the
 * presenter updates the view through p2v. Each model callback receives an OrganzationDataBean
 * along with its result, error or failure details.
 */
package com.evretra.bls.data.organization.cme.interfaces;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.cme.entity.TableBean;
import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.entity.TableReturnBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface OrganzationCmeMVP {

    interface IModel extends IBaseModel {
        /**
         * The from value is also passed to p2vShowTitle, so the view receives titles together with
         * the same source selector.
         */
        void p2mGetData(int from, OrganzationDataBean typeBean);
    }

    interface IView extends IBaseView {
        void p2vShowTitle(int from, List<String> titles);
        void p2vShowEmpty();
        /**
         * Besides the rows, the view receives a code and the currently checked id so it can
         * reflect the selection.
         */
        void p2vShowData(int code, List<TableContent> list, int mCheckedId);
        void p2vShowLmeData(int mCheckedId, List<List<String>> list);//lme 仓单
        void p2vShowCmeData(int mCheckedId, List<TableBean> list);
        void p2vShowError(boolean show);
    }


    interface IPresenter extends IBasePresenter {
        /**
         * 供View调用初始化页面数据
         */
        void v2pInitData();

        void v2pSetInitData(OrganzationDataBean bean);

        //有数据返回
        void m2pGetSuccess(OrganzationDataBean bean, TableReturnBean aReturn);

        void v2pUpdateCFTCData();

        /**
         * showIcon takes the same name as the parameter of p2vShowError(boolean show).
         */
        void m2pGetNetError(OrganzationDataBean bean, boolean showIcon, String errorMsg);

        void m2pGetFailure(OrganzationDataBean bean, String failMsg, String url);
    }
}
