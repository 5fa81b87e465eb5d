/*
 * Fetches the cities of one province from the server and reports the result to the presenter. A
 * reply counts as success only when its sub-code equals "3000500". Its body is then parsed into
 * CountryModel items, passed to the presenter first, and cached through AreaDao afterwards. Any
 * other sub-code, or a transport error, goes to m2pGetCityFailure.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.model;

import android.text.TextUtils;

import com.evretra.bls.mine.base.basemodifypersonal.model.ImpBaseModifyPersonalModel;
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.interfaces.ModifyProvinceAndCityMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpModifyProvinceAndCityModel extends ImpBaseModifyPersonalModel implements ModifyProvinceAndCityMVP.IModel {

    private final ModifyProvinceAndCityMVP.IPresenter iPresenter;

    public ImpModifyProvinceAndCityModel(ModifyProvinceAndCityMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetCityByProvince(int provinceCode) {
        CommonApi.getCityByProvinceCode(provinceCode, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "3000500")) {
                    List<CountryModel> bodyMessage = BLJsonUtils.fromJsonToList(model.getBodyMessage(), CountryModel.class);
                    iPresenter.m2pGetCitySuccess(bodyMessage);
                    // An empty result is cached with saveEmptyArea together with the province
                    // code, because an empty list holds no item that could identify its province.
                    if (bodyMessage.size() == 0) {
                        AreaDao.saveEmptyArea(bodyMessage,provinceCode);
                    } else {
                        AreaDao.saveArea(bodyMessage);
                    }
                } else {
                    iPresenter.m2pGetCityFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String message) {
                // Only the message reaches the presenter; isNetError and code are dropped.
                iPresenter.m2pGetCityFailure(message);
            }
        });
    }
}
