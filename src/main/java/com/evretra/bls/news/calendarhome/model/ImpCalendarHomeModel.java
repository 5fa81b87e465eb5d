/*
 * Supplies the calendar home presenter with a country list and per-tab filters. The country list
 * is parsed from a built-in JSON array whose entries carry countryName, sort, categoryId and
 * countryId. The parsed list is handed straight back through m2pGetSuccess within the same call,
 * so this model never reports a failure. Filters are read from and written to CalendarFilterUtil,
 * keyed by tab.
 */
package com.evretra.bls.news.calendarhome.model;

import com.evretra.bls.news.calendarhome.entity.FilterInfo;
import com.evretra.bls.news.calendarhome.interfaces.CalendarHomeMVP;
import com.evretra.bls.news.calendartab.filterdetail.CalendarFilterUtil;
import com.evretra.bls.news.entity.NewsCountryBean;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpCalendarHomeModel implements CalendarHomeMVP.IModel {

    // 本地内置的国家列表
    private static final String BEL_COUNTRY_LIST_JSON = "[{\"countryName\":\"\u7f8e\u56fd\",\"sort\":2,\"categoryId\":0,\"countryId\":1},{\"countryName\":\"\u52a0\u62ff\u5927\",\"sort\":0,\"categoryId\":0,\"countryId\":6},{\"countryName\":\"\u6b27\u5143\u533a\",\"sort\":2,\"categoryId\":0,\"countryId\":17},{\"countryName\":\"\u5fb7\u56fd\",\"sort\":5,\"categoryId\":0,\"countryId\":4},{\"countryName\":\"\u82f1\u56fd\",\"sort\":2,\"categoryId\":0,\"countryId\":13},{\"countryName\":\"\u6cd5\u56fd\",\"sort\":0,\"categoryId\":0,\"countryId\":10},{\"countryName\":\"\u745e\u58eb\",\"sort\":2,\"categoryId\":0,\"countryId\":14},{\"countryName\":\"\u610f\u5927\u5229\",\"sort\":2,\"categoryId\":0,\"countryId\":16},{\"countryName\":\"\u4e2d\u56fd\",\"sort\":1,\"categoryId\":0,\"countryId\":15},{\"countryName\":\"\u6fb3\u5927\u5229\u4e9a\",\"sort\":0,\"categoryId\":0,\"countryId\":9},{\"countryName\":\"\u65e5\u672c\",\"sort\":3,\"categoryId\":0,\"countryId\":3},{\"countryName\":\"\u97e9\u56fd\",\"sort\":0,\"categoryId\":0,\"countryId\":7},{\"countryName\":\"\u4e2d\u56fd\u9999\u6e2f\",\"sort\":2,\"categoryId\":0,\"countryId\":68},{\"countryName\":\"\u4e2d\u56fd\u53f0\u6e7e\",\"sort\":0,\"categoryId\":0,\"countryId\":5},{\"countryName\":\"\u65b0\u897f\u5170\",\"sort\":0,\"categoryId\":0,\"countryId\":8},{\"countryName\":\"\u897f\u73ed\u7259\",\"sort\":0,\"categoryId\":0,\"countryId\":11},{\"countryName\":\"\u5df4\u897f\",\"sort\":2,\"categoryId\":0,\"countryId\":24}]";

    /**
     * The presenter that receives results; the presenter creates this model and passes itself in.
     */
    private final CalendarHomeMVP.IPresenter iPresenter;

    public ImpCalendarHomeModel(CalendarHomeMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetCountryList() {
        // The constant is parsed on every call, so each request gets a freshly built list.
        List<NewsCountryBean> countryBeans = BLJsonUtils.fromJsonToList(BEL_COUNTRY_LIST_JSON, NewsCountryBean.class);
        iPresenter.m2pGetSuccess(countryBeans);
    }

    @Override
    public List<FilterInfo> p2mGetPersistenceFilter(int tab) {

        // The tab value must match the one used in p2mGetPersistenceFilter's counterpart,
        // p2mSaveFilter, for a saved filter to be found.
        String calendarTabFilter = CalendarFilterUtil.INSTANCE.getCalendarTabFilter(tab);
        try{
            // Any exception while parsing the stored text is printed and turned into null, which
            // the presenter treats as no saved filter and falls back to the argument filter.
            return BLJsonUtils.fromJsonToList(calendarTabFilter, FilterInfo.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void p2mSaveFilter(int tab, List<FilterInfo> info) {
        // Persists the list under this tab so that a later p2mGetPersistenceFilter with the same
        // tab can read it back.
        CalendarFilterUtil.INSTANCE.saveCalendarTabFilter(tab, info);
    }

}
