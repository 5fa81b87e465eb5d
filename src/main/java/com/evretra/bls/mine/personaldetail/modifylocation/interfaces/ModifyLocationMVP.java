/*
 * Declares the three contracts for the location-editing screen. The view asks the presenter to
 * locate, search or pick a country, the presenter drives the model, and the model reports back
 * through the m2p callbacks. Each role extends its BaseModifyPersonalMVP counterpart.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.interfaces;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.LocationBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

import java.util.List;

public interface ModifyLocationMVP {
    interface IView extends BaseModifyPersonalMVP.IView{
        /*Presenter to View*/
        void p2vToCountrySelect();
        void p2vShowSearchResult(String searchKey, List<CountryModel> result);
        void p2vShowSearchNoResult(String searchKey);
        void p2vShowSearchEmpty(List<CountryModel> countries);
        /**
         * Receives the bean built from the first entry of the current-location reply.
         */
        void p2vShowLocationSuccess(LocationBean locationBean);
        void p2vRefreshLocation(String errorMessage);
        void p2vShowNetErr(boolean isNetErr);
        void showCountryList(List<CountryModel> countries);
    }

    interface IPresenter extends BaseModifyPersonalMVP.IPresenter{
        /*View to Presenter*/
        void v2pOnclickLocation();
        void v2pOnProvinceSelect(String country, int provinceCode, int cityCode);
        void v2pSearch(String keyword);
        void v2pClickItem(CountryModel countryModel);
        void v2pSetLocationInfo();
        /*Model to Presenter*/
        void m2pGetLocationSuccess(LocationBean locationBean);
        void m2pGetLocationFail(boolean isNetErr);
        /**
         * errorMessage is either the server message or the transport error text; isNetErr is false
         * when a reply arrived but could not be used.
         */
        void m2pGetCountryDataByNetFail(String errorMessage, boolean isNetErr);
        void m2pGetCountryDataByNetSuccess(List<CountryModel> countryModels);
        void v2pOnclickPosition();
        void v2pGetLocation();
        void getCountryList();
    }

    interface IModel extends BaseModifyPersonalMVP.IModel{
        /*Presenter to Model*/
        void p2mGetLocation();
        void p2mGetCountryDataByNet();
        /**
         * Unlike the two network calls, this returns its result directly instead of through a
         * presenter callback.
         */
        List<CountryModel> p2mGetCountryDataByDb();
    }
}
