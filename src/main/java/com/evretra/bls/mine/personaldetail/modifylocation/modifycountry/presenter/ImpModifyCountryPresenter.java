/*
 * Drives the country picker. It loads countries from the network, falling back to the local
 * AreaDao cache, moves names containing the China string to the front, and splits out the user's
 * saved country as a default. A click records the country in modifyBean and looks up its child
 * areas locally or asks the model for them; with children the view opens province selection, and
 * without them the country is saved at once. savePersonalInfo then stores the location and posts a
 * PersonalChangeEvent. Model callbacks are ignored once the view has detached.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.presenter;

import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.interfaces.ModifyCountryMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.model.ImpModifyCountryModel;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter协议实现
 *
 */

public class ImpModifyCountryPresenter extends ImpBaseModifyPersonalPresenter implements ModifyCountryMVP.IPresenter{
    private final ModifyCountryMVP.IView iView;
    private final ModifyCountryMVP.IModel iModel;
    /**
     * Created on the first click and then reused; it holds the last clicked country and is read by
     * savePersonalInfo.
     */
    private ModifyBean modifyBean;
    /**
     * Set only in showData when an entry matches the saved country code; a reload with no match
     * keeps the earlier value.
     */
    private CountryModel countryModel; // 默认国家

    public ImpModifyCountryPresenter(ModifyCountryMVP.IView iView){
        super(iView);
        // The model receives this presenter, so its asynchronous replies arrive in the m2p methods
        // below.
        this.iModel = new ImpModifyCountryModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pGetCountryData() {
        iModel.p2mGetCountryDataByNet();
    }

    @Override
    public void m2pGetCountryDataByNetSuccess(List<CountryModel> result) {
        if(!isAttach()){
            return;
        }
        showData(result);
    }

    /**
     * UI数据展示
     */
    private void showData(List<CountryModel> result) {
        // 名称含中国的国家排在前面
        List<CountryModel> list = orderByChina(result);
        // 获取默认国家
        int countrtCode = PersonaInfoUtil.getCountryCode();
        // A saved code of 0 means there is no default, so the one-argument view method is used;
        // otherwise the matching entry is removed so it appears only as the default.
        if(countrtCode != 0){
            for(int i=0;i<list.size();i++){
                if(countrtCode == list.get(i).getCode()){
                    countryModel = list.get(i);
                    list.remove(i);
                    break;
                }
            }
            iView.p2vShowCountryData(list,countryModel);
        }else{
            iView.p2vShowCountryData(list);
        }

    }

    /**
     * 国家排序，名称含中国的国家（最多四个）排在最前面
     * @param countryModels 国家
     */
    private List<CountryModel> orderByChina(List<CountryModel> countryModels) {
        List<CountryModel> list = new ArrayList<>();
        // Walks backwards, removing each match from the caller's list and stopping at four, so the
        // last four matches in list order are the ones moved. Example: [A, China1, B, China2]
        // collects [China2, China1], which is reversed to [China1, China2], and then [A, B] is
        // appended.
        for(int i=countryModels.size()-1;i>=0;i--){
            CountryModel countryModel = countryModels.get(i);
            if(countryModel.getName().contains(BLResUtils.getString(R.string.uilib_area_china))){
                list.add(countryModel);
                countryModels.remove(countryModel);
            }
            if(list.size() == 4){
                break;
            }
        }
        list = antitoneList(list);
        list.addAll(countryModels);
        return list;
    }

    /**
     * Builds a new list in reverse order and leaves the argument unchanged.
     */
    private List<CountryModel> antitoneList(List<CountryModel> list) {
        List<CountryModel> listResult = new ArrayList<>();
        for(int i=list.size()-1;i>=0;i--){
            listResult.add(list.get(i));
        }
        return listResult;
    }

    /**
     * 网络获取国家数据失败，改用本地数据
     */
    @Override
    public void m2pGetCountryDataByNetFail(boolean isNetErr) {
        if(!isAttach()){
            return;
        }
        List<CountryModel> list = iModel.p2mGetCountryDataByDb();
        // With no cached countries the view shows an error, using the network flag from the failed
        // request.
        if(list != null && list.size()>0){
            showData(list);
        }else {
            iView.p2vShowGetDataError(isNetErr);
        }
    }

    /**
     * 用户点击国家：有省份数据则进入省份选择，否则直接保存国家
     */
    @Override
    @BLFastClickLimit
    public void v2pClickItem(CountryModel countryModel) {
        if(modifyBean == null) {
            modifyBean = new ModifyBean();
        }
        modifyBean.setCountryCode(countryModel.getCode());
        modifyBean.setLocation(countryModel.getName());
        // Any non-null result, even an empty one, counts as cached; only null triggers the network
        // request, and its reply hides the loading indicator.
        List<CountryModel> list = AreaDao.findChild(countryModel.getCode());
        if(list != null){
            // 本地已有省份数据
            modifyAndToNext(list);
        }else{
            // 从网络获取省份数据
            iView.p2vShowLoading();
            iModel.p2mGetProvinceAndCityByCountry(countryModel.getCode());
        }
    }

    @Override
    public void m2pGetProvinceSuccess(List<CountryModel> result) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        modifyAndToNext(result);
    }

    private void modifyAndToNext(List<CountryModel> list) {
        if(list==null) {
            return;
        }
        // An empty list saves the country straight away through the inherited v2pModifyLocation; a
        // non-empty one opens province selection with modifyBean.
        if (list.size() < 1) {
            // 没有省份数据，直接保存国家
            this.v2pModifyLocation(modifyBean);
        } else {
            // 进入省份选择
            iView.p2vToSelectProvince(list,modifyBean);
        }
    }

    /**
     * 获取省份数据失败
     */
    @Override
    public void m2pGetProvinceFailure(String msg) {
        if(!isAttach()){
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    /**
     * 用户点击当前国家
     */
    @Override
    public void v2pClickCurrentCountry() {
        // Reuses the normal click path with the default country picked in showData.
        v2pClickItem(countryModel);
    }

    @Override
    public void savePersonalInfo() {
        if(!isAttach()){
            return;
        }
        // Province and city codes are written as 0, and the change event is posted before the base
        // class finishes saving.
        PersonaInfoUtil.saveLocation(modifyBean.getLocation(),modifyBean.getCountryCode(),0,0);
        EventBus.getDefault().post(new PersonalChangeEvent(1));
        super.savePersonalInfo();
    }
}
