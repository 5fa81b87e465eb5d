/*
 * Drives the country-level location screen. It loads the country list through its model, keeps the
 * latest device-location result, filters the list for search, and turns either a tapped country or
 * the located position into a ModifyBean that it passes to v2pModifyLocation. Model callbacks
 * return early once the view is detached. The two click entry points dispatch through AndroidAOP
 * join points, so aspects bound to their annotations can wrap the call before the suffixed bodies
 * run. Saving writes the chosen bean through PersonaInfoUtil, posts a PersonalChangeEvent, then
 * continues with the base save.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.presenter;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.event.PersonalChangeEvent;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.LocationBean;
import com.evretra.bls.mine.personaldetail.modifylocation.entity.ModifyBean;
import com.evretra.bls.mine.personaldetail.modifylocation.interfaces.ModifyLocationMVP;
import com.evretra.bls.mine.personaldetail.modifylocation.model.ImpModifyLocationModel;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpModifyLocationPresenter extends ImpBaseModifyPersonalPresenter implements ModifyLocationMVP.IPresenter {
    private final ModifyLocationMVP.IModel iModel = new ImpModifyLocationModel(this);

    /**
     * Stays empty until the first successful load, so a search before that simply finds nothing.
     */
    private List<CountryModel> countryList = new ArrayList<>();

    private final ModifyLocationMVP.IView iView;

    /**
     * Set by the first location request and never cleared, so every later country-list load asks
     * for the location again.
     */
    private boolean enableGetLocation;

    /**
     * Holds the last location result or the failure placeholder; the position click reads its code
     * and text.
     */
    private LocationBean location;

    /**
     * The latest selection, replaced by either click path and read by savePersonalInfo.
     */
    ModifyBean modifyBean;

    /**
     * Created on first use under the double-checked lock; volatile makes other threads see the
     * fully built point.
     */
    private volatile AndroidAopJoinPoint v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField;

    private volatile AndroidAopJoinPoint v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField;

    public ImpModifyLocationPresenter(ModifyLocationMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetLocationInfo() {
        String location = PersonaInfoUtil.getLocation();
        iView.p2vRefreshLocation(location);
    }

    @Override
    public void m2pGetLocationSuccess(LocationBean locationBean) {
        if (!isAttach()) return;
        location = locationBean;
        // Stores the result before showing it, so a later position click uses this same location.
        iView.p2vShowLocationSuccess(locationBean);
    }

    @Override
    public void v2pGetLocation() {
        // The flag is set before the request so that country-list loads arriving afterwards repeat
        // the location request.
        enableGetLocation =true;
        iModel.p2mGetLocation();
    }

    @Override
    public void getCountryList() {
        iModel.p2mGetCountryDataByNet();
    }

    @Override
    public void v2pClickItem(CountryModel countryModel) {
        // A fresh bean on each tap, so fields from an earlier choice cannot carry over.
        modifyBean = new ModifyBean();

        modifyBean.setCountryCode(countryModel.getCode());
        modifyBean.setLocation(countryModel.getName());
        v2pModifyLocation(modifyBean);
    }

    @Override
    public void m2pGetCountryDataByNetSuccess(List<CountryModel> countryModels) {
        if (!isAttach()) return;
        // The location request is repeated before the list is stored and shown.
        if (enableGetLocation)
            v2pGetLocation();
        countryList = countryModels;
        iView.showCountryList(countryModels);
    }

    @Override
    public void m2pGetCountryDataByNetFail(String msg, boolean networkError) {
        if (!isAttach()) return;
        iView.p2vShowNetErr(networkError);
    }

    @Override
    public void m2pGetLocationFail(boolean contains) {
        if (!isAttach()) return;
        // Example: a failure with contains true after an earlier success keeps that earlier
        // location, while contains false always replaces it with the failure-text placeholder.
        if (!contains || location == null) {
            location = new LocationBean();
            location.setPosition(BLResUtils.getString(R.string.mine_country_location_failure));
            iView.p2vShowLocationSuccess(location);
        }
    }

    @AopKeep
    public final void v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOP() {
        iView.p2vToCountrySelect();
    }

    @AopKeep
    public final void v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOP() {
        // Without a location, or with country code 0, the tap does nothing and modifyBean keeps
        // its previous value.
        if (location == null || location.getCountryCode() == 0) return;
        modifyBean = new ModifyBean();
        modifyBean.setLocation(location.getPosition());
        modifyBean.setCountryCode(location.getCountryCode());
        v2pModifyLocation(modifyBean);
    }

    // Dispatches through the lazily created AndroidAOP join point.
    @AopKeep
    @BLFastClickLimit
    @Override
    public void v2pOnclickLocation() {
        try {
            // The unlocked check skips synchronisation once the point exists; the locked check
            // stops two threads from both building it.
            if (v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_mine_personaldetail_modifylocation_presenter_ImpModifyLocationPresenter$Invoke05a7460e9cea2814b74484adab3a6464",
                                ImpModifyLocationPresenter.class, "v2pOnclickLocation",
                                "v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpModifyLocationPresenter$Invoke05a7460e9cea2814b74484adab3a6464(), false);
                        v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField = point;
                    }
                }
            }
            // Runs the suffixed body through the invoke class; no arguments are passed because the
            // method takes none.
            v2pOnclickLocation$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves the method unchanged.
            throw rethrow$(throwable);
        }
    }

    // Dispatches through the lazily created AndroidAOP join point.
    @AopKeep
    @BLFastClickLimit
    @Override
    public void v2pOnclickPosition() {
        try {
            if (v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_mine_personaldetail_modifylocation_presenter_ImpModifyLocationPresenter$Invoke9a2c697a8b8eb53a5cb8bb8b6939fc0f",
                                ImpModifyLocationPresenter.class, "v2pOnclickPosition",
                                "v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpModifyLocationPresenter$Invoke9a2c697a8b8eb53a5cb8bb8b6939fc0f(), false);
                        v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField = point;
                    }
                }
            }
            v2pOnclickPosition$$90712222e8835f493d5e514fbd9d1917$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Province selection has no effect at the country level.
     */
    @Override
    public void v2pOnProvinceSelect(String provinceName, int provinceId, int provinceCode) {

    }

    @Override
    public void savePersonalInfo() {
        // A detached view skips the save, the event and the base save.
        if (!isAttach()) return;
        // With no selection, nothing is stored, but the event is still posted and the base save
        // still runs.
        if (modifyBean!=null) {
            PersonaInfoUtil.saveLocation(modifyBean.getLocation(), modifyBean.getCountryCode(), 0, 0);
        }
        EventBus.getDefault().post(new PersonalChangeEvent(1));
        super.savePersonalInfo();
    }

    @Override
    public void v2pSearch(String searchKey) {
        // A null or empty key restores the full country list.
        if (searchKey==null||searchKey.isEmpty()){
            iView.p2vShowSearchEmpty(countryList);
            return;
        }
        List<CountryModel> result = getSearchCountryList(searchKey);
        if(BLCollectionUtils.isNotEmpty(result)){
            iView.p2vShowSearchResult(searchKey,result);
        }else{
            String key = searchKey;
            // Example: with a limit of 6, the key "abcdefgh" is shown as "abcdef...", while "abc"
            // is shown as it is.
            if (searchKey.length()>MAX_SEARCH_RESULT_COUNT){
                key = searchKey.substring(0,MAX_SEARCH_RESULT_COUNT)+"...";
            }
            iView.p2vShowSearchNoResult(key);
        }
    }

    private List<CountryModel> getSearchCountryList(String key) {
        List<CountryModel> result = new ArrayList<>();
        for (int i = 0; i < countryList.size(); i++) {
            CountryModel model = countryList.get(i);
            String countryName = model.getName();
            String countryId = model.getRegionCode();
            // Names match case-insensitively by lowercasing both sides, but region codes must
            // match case exactly. For example, "chi" finds "China".
            if (countryName.toLowerCase().contains(key.toLowerCase()) || countryId.contains(key)) {
                result.add(model);
            }
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and does nothing at run time, so the original
        // throwable is thrown. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Longest search key shown unshortened in the no-result message.
     */
    private static final int MAX_SEARCH_RESULT_COUNT = 6;
}
