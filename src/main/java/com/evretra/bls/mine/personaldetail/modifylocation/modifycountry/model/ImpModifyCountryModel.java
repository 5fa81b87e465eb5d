/*
 * Loads countries and a country's provinces from the server for ImpModifyCountryPresenter and
 * caches them through AreaDao. Each request is asynchronous and answers through the presenter's
 * m2p callbacks; success needs a specific sub-code and a body that parses. The presenter calls
 * p2mGetCountryDataByDb itself when the network load fails.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.model;

import android.text.TextUtils;

import com.evretra.bls.mine.base.basemodifypersonal.model.ImpBaseModifyPersonalModel;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.interfaces.ModifyCountryMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.utils.ToPinYinUtils;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.Collections;
import java.util.List;

/**
 * Model协议实现
 *
 */

public class ImpModifyCountryModel extends ImpBaseModifyPersonalModel implements ModifyCountryMVP.IModel{
    private final ModifyCountryMVP.IPresenter iPresenter;

    public ImpModifyCountryModel(ModifyCountryMVP.IPresenter iPresenter){
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public List<CountryModel> p2mGetCountryDataByDb() {
        return AreaDao.getCountryList();
    }

    @Override
    public void p2mGetCountryDataByNet() {
        CommonApi.getCountryCode(new CallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // A sub-code other than "3000100", or a null or empty list, is reported with
                // isNetErr true, unlike onError, which passes the real flag.
                if(TextUtils.equals(result.getSubCode(), "3000100")){
                    List<CountryModel> list = BLJsonUtils.fromJsonToList(result.getBodyMessage(),CountryModel.class);
                    if(list != null && list.size()>0) {
                        for(int i=0;i<list.size();i++){
                            // Pinyin letters are set before Collections.sort runs on
                            // CountryModel's natural ordering, and the sorted list is what gets
                            // cached and shown.
                            list.get(i).setPinYin(ToPinYinUtils.getPinYinLetter(list.get(i).getName()));
                        }
                        Collections.sort(list);
                        AreaDao.saveArea(list);
                        iPresenter.m2pGetCountryDataByNetSuccess(list);
                    }else{
                        iPresenter.m2pGetCountryDataByNetFail(true);
                    }
                }else{
                    iPresenter.m2pGetCountryDataByNetFail(true);
                }
            }

            @Override
            public void onError(boolean isNetErr, int code, String errorMessage) {
                iPresenter.m2pGetCountryDataByNetFail(isNetErr);
            }

            @Override
            public void onCompleted() {

            }
        },"0");
    }

    @Override
    public void p2mGetProvinceAndCityByCountry(final int code) {
        CommonApi.getProvinceByCountryCode(code, new CallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // Only sub-code "3000400" counts as success; a null parse result is a failure, but
                // an empty list is passed on as a success.
                if(TextUtils.equals(result.getSubCode(), "3000400")){
                    List<CountryModel> list = BLJsonUtils.fromJsonToList(result.getBodyMessage(),CountryModel.class);
                    if(list == null){
                        iPresenter.m2pGetProvinceFailure(result.getMessage());
                        return;
                    }
                    // The presenter is notified before the result is cached.
                    iPresenter.m2pGetProvinceSuccess(list);
                    // An empty result goes to saveEmptyArea together with the requested country
                    // code, because the list itself has no entries to carry it; a non-empty one is
                    // saved with saveArea.
                    if(list.size() == 0){
                        AreaDao.saveEmptyArea(list,code);
                    }else {
                        AreaDao.saveArea(list);
                    }
                }else{
                    iPresenter.m2pGetProvinceFailure(result.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetErr, int code, String errorMessage) {
                // Only the error text is forwarded; inside this callback the code parameter
                // shadows the requested country code.
                iPresenter.m2pGetProvinceFailure(errorMessage);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
