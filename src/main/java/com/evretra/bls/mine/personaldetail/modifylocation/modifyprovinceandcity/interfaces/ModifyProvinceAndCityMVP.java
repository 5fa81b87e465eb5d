/*
 * Contract for the province-and-city picker. The view shows a list and moves to the next level,
 * the presenter takes the intent data, clicks by position and the city lookup result, and the
 * model fetches the cities of one province. Each part extends the shared personal-modify contract.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.interfaces;

import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;

import java.util.List;

public interface ModifyProvinceAndCityMVP {

    interface IModel extends BaseModifyPersonalMVP.IModel {

        /**
         * 获取城市
         *
         * @param provinceCode 省的行政编码
         */
        void p2mGetCityByProvince(int provinceCode);
    }

    interface IView extends BaseModifyPersonalMVP.IView {

        void p2vShowData(List<CountryModel> provinceList);

        void p2vToNextLevel(List<CountryModel> list, ModifyBean modifyBean);

    }

    interface IPresenter extends BaseModifyPersonalMVP.IPresenter {

        /**
         * type selects the level; the presenter treats 0 as the province level and any other value
         * as the city level.
         */
        void v2pGetIntentData(ModifyBean modifyBean, int type);

        /**
         * position indexes the list that was last given to p2vShowData.
         */
        void v2pClickItem(int position);

        void m2pGetCitySuccess(List<CountryModel> areaBeans);

        void m2pGetCityFailure(String errorMsg);

    }
}
