/*
 * Declares the contract for the grouped country list. The prefixes name the direction of each
 * call: p2v is presenter to view, p2m is presenter to model, m2p is model to presenter and v2p is
 * view to presenter. Item clicks come through IItemPresenter.
 */
package com.evretra.bls.data.economics.more.countrylist.interfaces;

import com.evretra.bls.data.entity.EconomicCountryTypeBean;
import com.evretra.bls.data.entity.EconomicMetricsBean;
import com.evretra.bls.data.entity.EconomicMetricsTypeBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

import java.util.List;

public interface EconomicsListMVP {

    interface IView extends IBaseView {


        void p2vShowData(List<EconomicMetricsBean> dataBeans);

        void p2vShowError(boolean isNetError);

        /**
         * The presenter passes 1 when its type is 0 and 2 otherwise.
         */
        void p2vOpenDetail(int type, int countryId, String country);
    }


    interface IModel extends IBaseModel {
        void p2mGetCountries();
    }

    interface IPresenter extends IBasePresenter,IItemPresenter<EconomicMetricsBean> {


        /**
         * Stores the list type; it must be called before v2pInitData, because only type 0 starts a
         * request.
         */
        void v2pSetInitData(int anInt);

        void v2pInitData();

        void v2pOnClickGroup(EconomicMetricsBean bean);


        /**
         * Also used for replies whose sub-code is not a success, with isNetError set to true.
         */
        void m2pGetNetError(boolean isNetError, String message);

        void m2pGetCountriesSuccess(List<EconomicCountryTypeBean> bodyMessage);

        void m2pGetEconomicsSuccess(List<EconomicMetricsTypeBean> fromJsonToList);
    }


}
