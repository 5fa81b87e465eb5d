/*
 * Fetches the user's current location and the full country list from the server and hands the
 * results to the presenter through its m2p callbacks. Both requests are asynchronous. Each success
 * path parses the JSON body and checks a sub-code; a bad payload reports isNetErr false, and a
 * transport error passes the transport's own flag. The country list is also written to AreaDao,
 * which p2mGetCountryDataByDb reads back synchronously.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.model;

import android.text.TextUtils;

import com.evretra.bls.mine.base.basemodifypersonal.model.ImpBaseModifyPersonalModel;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.LocationBean;
import com.evretra.bls.mine.personaldetail.modifylocation.interfaces.ModifyLocationMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryGroup;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpModifyLocationModel extends ImpBaseModifyPersonalModel implements ModifyLocationMVP.IModel {
    /**
     * Kept as the location-specific presenter type so the location callbacks can be called; the
     * same object is also passed to the base constructor.
     */
    private final ModifyLocationMVP.IPresenter iPresenter;

    public ImpModifyLocationModel(ModifyLocationMVP.IPresenter iPresenter){
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetLocation() {
        CommonApi.getCurrentLocation(new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only a sub-code equal to "1000000" counts as success; any other value reports
                // failure with isNetErr false.
                if(TextUtils.equals(model.getSubCode(), "1000000")){
                    List<CountryModel> list = BLJsonUtils.fromJsonToList(model.getBodyMessage(), CountryModel.class);
                    // An empty list or a null first entry is reported as a failure with
                    // isNetErr false.
                    if(BLCollectionUtils.isEmpty(list) || list.get(0) == null){
                        iPresenter.m2pGetLocationFail(false);
                        return;
                    }
                    // Only the first entry is used: its name becomes the position and its code the
                    // country code.
                    LocationBean locationBean = new LocationBean();
                    locationBean.setPosition(list.get(0).getName());
                    locationBean.setCountryCode(list.get(0).getCode());
                    iPresenter.m2pGetLocationSuccess(locationBean);
                }else{
                    iPresenter.m2pGetLocationFail(false);
                }
            }

            @Override
            public void onError(boolean isNetErr, int i, String s) {
                // Transport failures forward the callback's own network-error flag.
                iPresenter.m2pGetLocationFail(isNetErr);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public List<CountryModel> p2mGetCountryDataByDb() {
        return AreaDao.getCountryList();
    }

    @Override
    public void p2mGetCountryDataByNet() {
        CommonApi.getAllCountrySort(new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if(TextUtils.equals(model.getSubCode(), "1000000")){
                    // The body is a list of groups, and each group's countries are flattened into
                    // one list in group order.
                    List<CountryGroup> data = BLJsonUtils.fromJsonToList(model.getBodyMessage(),CountryGroup.class);
                    if(data != null && data.size()>0) {
                        List<CountryModel> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setPinyin();
                            list.addAll(data.get(i).getCountries());
                        }
                        // The flattened list is cached before the presenter is notified, so a
                        // later p2mGetCountryDataByDb read can return it.
                        AreaDao.saveArea(list);
                        iPresenter.m2pGetCountryDataByNetSuccess(list);
                    }else{
                        // A null or empty group list is reported with the server message and
                        // isNetErr false.
                        iPresenter.m2pGetCountryDataByNetFail(model.getMessage(),false);
                    }
                }else{
                    iPresenter.m2pGetCountryDataByNetFail(model.getMessage(),false);
                }
            }

            @Override
            public void onError(boolean isNetErr, int i, String s) {
                // Here the transport's error text s is passed as the message.
                iPresenter.m2pGetCountryDataByNetFail(s,isNetErr);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
