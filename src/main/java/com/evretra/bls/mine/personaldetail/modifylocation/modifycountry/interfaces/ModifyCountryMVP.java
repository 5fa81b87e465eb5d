/*
 * Declares the contracts for the country-picker screen: the view requests data and reports clicks,
 * the presenter loads countries from the network with a local fallback, and the model also fetches
 * a country's provinces by code.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.interfaces;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

import java.util.List;

public interface ModifyCountryMVP {
    interface IView extends BaseModifyPersonalMVP.IView {
        /*Presenter to View*/
        void p2vShowCountryData(List<CountryModel> countryModels);
        /**
         * Used when a saved default country was found; that country is passed separately and is
         * not in the list.
         */
        void p2vShowCountryData(List<CountryModel> countryModels, CountryModel countryModel);
        void p2vShowGetDataError(boolean isNetErr);
        /**
         * region holds the chosen country's child areas, and modifyCountry carries the chosen
         * country's code and name to the province step.
         */
        void p2vToSelectProvince(List<CountryModel> region, ModifyBean modifyCountry);
    }

    interface IPresenter extends BaseModifyPersonalMVP.IPresenter {
        /*View to Presenter*/
        void v2pGetCountryData();
        void v2pClickCurrentCountry();
        void v2pClickItem(CountryModel countryModel);
        /*Model to Presenter*/
        void m2pGetCountryDataByNetFail(boolean isNetErr);
        void m2pGetCountryDataByNetSuccess(List<CountryModel> result);
        void m2pGetProvinceSuccess(List<CountryModel> provinceList);
        void m2pGetProvinceFailure(String errorMessage);
    }

    interface IModel extends BaseModifyPersonalMVP.IModel {
        /*Presenter to Model*/
        void p2mGetCountryDataByNet();
        List<CountryModel> p2mGetCountryDataByDb();
        void p2mGetProvinceAndCityByCountry(int code);
    }
}
