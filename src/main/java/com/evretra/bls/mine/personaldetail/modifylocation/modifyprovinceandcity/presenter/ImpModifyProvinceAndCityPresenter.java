/*
 * Runs the province-and-city picker one level at a time. v2pGetIntentData must be called first,
 * because it stores the level type, the list being shown, the ModifyBean and the location text so
 * far. A click on level 0 records the province, then looks up its children in the AreaDao cache or
 * fetches them through the model. Children open the next level, and no children ends the choice by
 * saving the location. A click on any other level records the city and saves.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.presenter;

import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.interfaces.ModifyProvinceAndCityMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.modifyprovinceandcity.model.ImpModifyProvinceAndCityModel;
import com.evretra.bls.uilib.module.mine.db.AreaDao;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpModifyProvinceAndCityPresenter extends ImpBaseModifyPersonalPresenter implements ModifyProvinceAndCityMVP.IPresenter {

    private final ModifyProvinceAndCityMVP.IView iView;
    private final ModifyProvinceAndCityMVP.IModel iModel;

    private ModifyBean modifyBean;

    private String baseLocation;

    private List<CountryModel> areaBeans;

    /**
     * 0 is the province level; any other value is the city level.
     */
    private int type = 0;

    public ImpModifyProvinceAndCityPresenter(ModifyProvinceAndCityMVP.IView iView) {
        super(iView);
        this.iModel = new ImpModifyProvinceAndCityModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pClickItem(int position) {
        // position indexes areaBeans as it was passed to the view, so the two lists must stay the
        // same.
        CountryModel areaBean = areaBeans.get(position);
        if (type == 0) {
            modifyBean.setProvince(areaBean.getName());
            modifyBean.setProvinceCode(areaBean.getCode());

            List<CountryModel> provinceList = AreaDao.findChild(areaBean.getCode());
            // When the cache has no children, the cities are fetched from the network instead, and
            // the model caches what comes back.
            if (provinceList != null && provinceList.size() > 0) {
                modifyOrToNext(provinceList);
            } else {
                iView.p2vShowLoading();
                iModel.p2mGetCityByProvince(areaBean.getCode());
            }
        } else {
            modifyBean.setCity(areaBean.getName());
            modifyBean.setCityCode(areaBean.getCode());
            modifyLocation();
        }

    }

    @Override
    public void m2pGetCitySuccess(List<CountryModel> areaBeans) {
        // The reply arrives asynchronously, so a detached view is not touched.
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        modifyOrToNext(areaBeans);
    }

    @Override
    public void m2pGetCityFailure(String errorMsg) {
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    private void modifyOrToNext(List<CountryModel> list) {
        // A null list does nothing and stays on the current level.
        if (list == null) {
            return;
        }
        // An empty list means the province has no cities, so the province is the final choice and
        // the location is saved right away.
        if (list.size() < 1) {
            modifyLocation();
            return;
        }
        iView.p2vToNextLevel(list, modifyBean);
    }

    private void modifyLocation() {
        if (type == 0) {
            // For example, a baseLocation of "X" with province "P" gives "X-P", and on the city
            // level with city "C" it gives "X-P-C".
            modifyBean.setLocation(baseLocation + "-" + modifyBean.getProvince());
        } else {
            modifyBean.setLocation(baseLocation + "-" + modifyBean.getProvince()
                    + "-" + modifyBean.getCity());
        }
        v2pModifyLocation(modifyBean);
    }

    @Override
    public void v2pGetIntentData(ModifyBean modifyBean, int type) {
        this.type = type;
        areaBeans = modifyBean.getCountryModels();
        // A bean without a list stops here, before modifyBean and baseLocation are stored.
        if (areaBeans == null) {
            return;
        }
        this.modifyBean = modifyBean;
        // baseLocation is taken before any click rewrites the location, so repeated calls to
        // modifyLocation build on the same prefix instead of stacking suffixes.
        this.baseLocation = modifyBean.getLocation();
        iView.p2vShowData(areaBeans);
    }

    @Override
    public void savePersonalInfo() {
        if (!isAttach()) {
            return;
        }
        // The location text and the country, province and city codes all come from the shared
        // ModifyBean that the picker steps filled in.
        PersonaInfoUtil.saveLocation(modifyBean.getLocation(),
                modifyBean.getCountryCode(),
                modifyBean.getProvinceCode(),
                modifyBean.getCityCode());
        // The change event is posted after the local save and before the base class finishes the
        // save.
        EventBus.getDefault().post(new PersonalChangeEvent(1));
        super.savePersonalInfo();
    }
}
