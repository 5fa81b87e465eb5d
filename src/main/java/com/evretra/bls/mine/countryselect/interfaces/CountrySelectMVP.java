/*
 * Defines the contract for the country picker: the view forwards user actions to the presenter
 * through v2p methods, the presenter calls the model through p2m methods, the model answers
 * through m2p callbacks, and the presenter updates the view through p2v methods. Network fetches
 * of the country list and location report back asynchronously, while p2mGetCountryDataByDb returns
 * its list directly. The presenter is the only party that talks to both sides.
 */
package com.evretra.bls.mine.countryselect.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

import java.util.List;

public interface CountrySelectMVP {

    interface IModel extends IBaseModel{
        void p2mGetLocation();
        void p2mGetCountryDataByNet();
        /**
         * Synchronous read of the stored country list, unlike the two network calls that answer
         * through presenter callbacks.
         */
        List<CountryModel> p2mGetCountryDataByDb();
    }

    interface IView extends IBaseView{
        void p2vShowNetErr(boolean isNetErr);
        void p2vShowLocation(CountryModel country);
        void p2vShowCountryData(List<CountryModel> countryList);
        void p2vFinishAndSetResult(CountryModel country);
        void p2vShowSearchEmpty(List<CountryModel> countryList);
        void p2vShowNormalLayout();
        /**
         * The presenter passes the caller's non-null source tag here; null selects
         * p2vShowNormalLayout instead.
         */
        void p2vShowModifyLayout(String from);
        void p2vShowSearchNoResult(String keyword);
        void p2vShowSearchResult(String keyword, List<CountryModel> searchResult);
        void p2vShowNormalStateAndLossFocus();
        void p2vShowSearchStateAndFocus();
        void p2vShowSearchState();
    }

    interface IPresenter extends IBasePresenter{

        void v2pGetCountryList();

        void v2pGetLayoutSet(String from);

        void v2pGetLocation();

        void v2pOnClickLocation(CountryModel country);

        void v2pSearch(String keyword);

        void v2pOnSearchClick();

        void v2pOnSearchCancelClick();

        void v2pOnSearchFocusChange(boolean hasFocus);

        void m2pGetLocationSuccess(CountryModel country);

        /**
         * The flag separates a network failure from a failed or empty server reply, which the
         * presenter treats differently.
         */
        void m2pGetLocationFail(boolean isNetErr);

        void m2pGetCountryDataByNetSuccess(List<CountryModel> countryList);

        void m2pGetCountryDataByNetFail(boolean isNetErr, String msg);
    }
}
