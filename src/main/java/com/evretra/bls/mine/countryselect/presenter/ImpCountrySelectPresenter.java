/*
 * Presents the country picker's state between the view and ImpCountrySelectModel: it keeps the
 * last loaded country list, the last shown location and whether search mode is on. Loading the
 * list goes through the model, and once location has been requested, each later successful load
 * requests it again. Searches filter the in-memory list, so they see only what the last successful
 * load brought. Every model callback first checks that the view is still attached and is dropped
 * if it is not.
 */
package com.evretra.bls.mine.countryselect.presenter;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.countryselect.interfaces.CountrySelectMVP;
import com.evretra.bls.mine.countryselect.model.ImpCountrySelectModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpCountrySelectPresenter extends ImpBasePresenter implements CountrySelectMVP.IPresenter {


    /**
     * Despite its name, this limits only the length of the keyword echoed in the no-result
     * message, not the number of matches; "Switzerland" is shown as "Switze...".
     */
    private static final int MAX_SEARCH_RESULT_COUNT = 6;

    /**
     * The model is created during field initialization with this presenter, so it exists before
     * the constructor body runs.
     */
    private final CountrySelectMVP.IModel iModel = new ImpCountrySelectModel(this);
    private final CountrySelectMVP.IView iView;
    /**
     * Starts empty, so a search before the first load matches nothing and an empty keyword shows
     * an empty list.
     */
    private List<CountryModel> countryList = new ArrayList<>();
    /**
     * Reused across searches and cleared before each one, so the view receives the same list
     * object every time.
     */
    private List<CountryModel> searchCountryList = new ArrayList<>();
    CountryModel countryModel;
    /**
     * Set on the first location request and never cleared.
     */
    private boolean enableGetLocation;
    /**
     * Guards the search-state transitions so each one fires only on an actual change of mode.
     */
    private boolean isInSearchMode = false;

    public ImpCountrySelectPresenter(CountrySelectMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetCountryList() {
        iModel.p2mGetCountryDataByNet();
    }


    @Override
    public void v2pGetLocation() {
        enableGetLocation = true;
        iModel.p2mGetLocation();
    }

    @Override
    public void v2pGetLayoutSet(String from) {
        if (from == null) {
            iView.p2vShowNormalLayout();
        } else {
            iView.p2vShowModifyLayout(from);
        }
    }

    @Override
    public void m2pGetCountryDataByNetSuccess(List<CountryModel> countryList) {
        if (!isAttach()) {
            return;
        }

        this.countryList = countryList;
        iView.p2vShowCountryData(countryList);
        // Location is fetched after the list only if a caller has already asked for it once.
        if (enableGetLocation) {
            v2pGetLocation();
        }
    }

    @Override
    public void m2pGetCountryDataByNetFail(boolean isNetError, String msg) {
        if (!isAttach()) {
            return;
        }

        iView.p2vShowNetErr(isNetError);
    }

    @Override
    public void v2pOnClickLocation(CountryModel country) {

        // The failure placeholder built in m2pGetLocationFail sets only a name, so a null or
        // zero-code model is not returned as a selection.
        if (country == null || country.getCode() == 0) {
            return;
        }
        iView.p2vFinishAndSetResult(country);
    }

    @Override
    public void v2pOnSearchFocusChange(boolean hasFocus) {
        // Only gaining focus outside search mode changes state; losing focus never leaves search
        // mode, only the cancel click does.
        if (hasFocus && !isInSearchMode) {
            isInSearchMode = true;
            iView.p2vShowSearchState();
        }
    }

    @Override
    public void m2pGetLocationSuccess(CountryModel country) {
        if (!isAttach()) {
            return;
        }

        this.countryModel = country;
        iView.p2vShowLocation(countryModel);
    }

    @Override
    public void m2pGetLocationFail(boolean isNetError) {

        if (!isAttach()) {
            return;
        }

        // A non-network failure always replaces the shown location with the placeholder; a network
        // failure does so only when no location is held yet, so a location shown earlier survives
        // a dropped connection.
        if (!isNetError || countryModel == null) {
            countryModel = new CountryModel();
            countryModel.setName(BLResUtils.getString(R.string.mine_country_location_failure));
            iView.p2vShowLocation(countryModel);
        }


    }

    @Override
    public void v2pOnSearchClick() {
        if (!isInSearchMode) {
            isInSearchMode = true;
            iView.p2vShowSearchStateAndFocus();
        }
    }

    @Override
    public void v2pOnSearchCancelClick() {
        if (isInSearchMode) {
            isInSearchMode = false;
            iView.p2vShowNormalStateAndLossFocus();
        }
    }

    @Override
    public void v2pSearch(String keyword) {

        // An empty keyword shows the full loaded list instead of filtering it.
        if (TextUtils.isEmpty(keyword)) {
            //输入框为空
            iView.p2vShowSearchEmpty(countryList);
        } else {

            searchCountryList.clear();
            getSearchCountryList(keyword);

            if (BLCollectionUtils.isNotEmpty(searchCountryList)) {
                //有搜索结果
                iView.p2vShowSearchResult(keyword, searchCountryList);
            } else {
                //没搜索结果
                keyword = keyword.length() > MAX_SEARCH_RESULT_COUNT ? keyword.substring(0, MAX_SEARCH_RESULT_COUNT) + "..." : keyword;
                // With no matches, a long keyword is cut to 6 characters plus "..." before
                // display.
                iView.p2vShowSearchNoResult(keyword);
            }

        }

    }

    /**
     * 遍历匹配国家列表
     *
     * @param keyword 搜索关键词
     */
    private void getSearchCountryList(String keyword) {
        // Names are matched case-insensitively but region codes as typed: "CHI" matches a name
        // "China" because both sides are lower-cased.
        String lowerCaseKeyword;
        for (int i = 0; i < countryList.size(); i++) {
            CountryModel model = countryList.get(i);
            String regionCode = model.getRegionCode();
            lowerCaseKeyword = model.getName().toLowerCase();

            // A country is added once even if both its name and its region code match, because the
            // two tests are joined in one condition.
            if (lowerCaseKeyword.contains(keyword.toLowerCase()) || regionCode.contains(keyword)) {
                searchCountryList.add(model);
            }

        }
    }


}
