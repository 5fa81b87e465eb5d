/*
 * Loads the country list and the current location through CommonApi and reports each result to the
 * presenter through its m2p callbacks. A reply counts as successful only when its sub-code equals
 * "1000000". The country list comes back grouped; each group is prepared with setPinyin, its
 * countries are flattened into one list, the list is written to the database through AreaDao, and
 * only then is the presenter told. Database reads happen synchronously. Location replies are
 * parsed as a list, and only the first entry is used.
 */
package com.evretra.bls.mine.countryselect.model;

import android.text.TextUtils;

import com.evretra.bls.mine.countryselect.interfaces.CountrySelectMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryGroup;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpCountrySelectModel implements CountrySelectMVP.IModel {

    private final CountrySelectMVP.IPresenter iPresenter;

    /**
     * The presenter is held for the model's whole life and receives every callback.
     */
    public ImpCountrySelectModel(CountrySelectMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public List<CountryModel> p2mGetCountryDataByDb() {
        return AreaDao.getCountryList();
    }

    /**
     * 请求国家列表数据，成功后存储到数据表
     */
    @Override
    public void p2mGetCountryDataByNet() {

        CommonApi.getAllCountrySort(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {

                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {

                    List<CountryGroup> countryGroupList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), CountryGroup.class);
                    // A null or empty group list fails with isNetErr set to true, the same as a
                    // bad sub-code, so the presenter shows the network-error state.
                    if (countryGroupList != null && countryGroupList.size() > 0) {

                        List<CountryModel> countryList = new ArrayList<>();

                        for (int i = 0; i < countryGroupList.size(); i++) {

                            // setPinyin runs on each group before its countries are copied out, so
                            // every stored country has already passed through it.
                            countryGroupList.get(i).setPinyin();
                            countryList.addAll(countryGroupList.get(i).getCountries());
                        }

                        // Saving happens before the presenter callback, so a p2mGetCountryDataByDb
                        // call made in that callback already sees the new list.
                        AreaDao.saveArea(countryList);
                        iPresenter.m2pGetCountryDataByNetSuccess(countryList);

                    } else {
                        iPresenter.m2pGetCountryDataByNetFail(true, returnModel.getMessage());
                    }

                } else {
                    iPresenter.m2pGetCountryDataByNetFail(true, returnModel.getMessage());
                }

            }

            @Override
            public void onError(boolean isNetError, int errorCode, String message) {
                // Transport errors pass the library's network flag through, so the presenter can
                // tell a connection problem from a failed reply.
                iPresenter.m2pGetCountryDataByNetFail(isNetError, message);
            }
        });
    }

    @Override
    public void p2mGetLocation() {
        CommonApi.getCurrentLocation(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // A reply with a bad sub-code is reported as a non-network failure, which makes
                // the presenter show the failure placeholder.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<CountryModel> countryList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), CountryModel.class);
                    // An empty result is reported as a non-network failure.
                    if (!BLCollectionUtils.isEmpty(countryList)) {
                        // With several entries, only the first is used; for example, a two-entry
                        // list reports entry 0.
                        iPresenter.m2pGetLocationSuccess(countryList.get(0));
                    } else {
                        iPresenter.m2pGetLocationFail(false);
                    }
                } else {
                    iPresenter.m2pGetLocationFail(false);
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String message) {
                // The network flag matters downstream: on a network error the presenter keeps a
                // location it already shows.
                iPresenter.m2pGetLocationFail(isNetError);
            }
        });
    }
}
