/*
 * Tab descriptor for the news screens. It builds the tab list from tab config, either the news
 * sub-tabs or the flash sub-tabs, by mapping each known config id to a title. Later,
 * createFragment turns a descriptor into the fragment for its tab. Both steps switch on the same
 * ids: createIndicators skips an id it does not know, and createFragment returns null for one.
 */
package com.evretra.bls.news.newmainhot;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnmain.view.ColumnMainFragment;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.helper.TabConfigBean;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsMainIndicatorBean extends IndicatorTypeBean {

    /**
     * Marks an int that holds a news tab id (13 recommend, 3 flash, 91/92 hot entries, 93 special
     * topic, ...).
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Set only by the three-argument constructor. It is passed to the hot-entry fragment for tab
     * 91.
     */
    private EntryModel entryModel;

    public EntryModel getEntryModel() {
        return entryModel;
    }

    public NewsMainIndicatorBean(String typeName, int tabId, EntryModel entryModel){
        super(typeName);
        this.tabId = tabId;
        this.entryModel = entryModel;
    }

    /**
     * Set by both constructors. It drives createFragment and is reported through getTabId.
     */
    public final int tabId;

    public NewsMainIndicatorBean(String typeName, int tabId) {
        super(typeName);
        this.tabId = tabId;
    }

    @Override
    public int getTabId() {
        return tabId;
    }

    public static List<NewsMainIndicatorBean> createNewsIndicators() {
        List<TabConfigBean> tabList = TabConfigManager.getNewsConfig().getSubList();
        return createIndicators(tabList);
    }

    public static List<NewsMainIndicatorBean> createFlashIndicators() {
        List<TabConfigBean> tabList = TabConfigManager.getFlashSubTabConfig();
        return createIndicators(tabList);
    }

    /**
     * Keeps config order and silently drops ids without a case, so the result can be shorter than
     * the input. For example, config ids [13, 3, 99] give two beans, recommend (13) then flash
     * (3). Duplicate ids give duplicate tabs.
     */
    public static List<NewsMainIndicatorBean> createIndicators(List<TabConfigBean> tabList) {
        List<NewsMainIndicatorBean> indicatorList = new ArrayList<>();
        for (TabConfigBean entity : tabList) {
            switch (entity.getId()) {
                case 2:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.web_opinion_name), 2));
                    break;
                case 8:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.news_kind_of_analyst), 8));
                    break;
                case 10:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.new_pro_tab), 10));
                    break;
                case 3:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.news_flash), 3));
                    break;
                case 6:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.maincontainer_video), 6));
                    break;
                case 4:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.share_calendar_news_title), 4));
                    break;
                case 91:
                    // Uses the two-argument constructor, so entryModel stays null for this bean,
                    // and createFragment passes null to NewsMainDynamicHotFragment.newInstance.
                    indicatorList.add(new NewsMainIndicatorBean("热点", 91));
                    break;
                case 7:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.news_data), 7));
                    break;
                case 13:
                    indicatorList.add(new NewsMainIndicatorBean(BLStringUtils.getString(R.string.home_tab_recommend), 13));
                    break;
            }
        }
        return indicatorList;
    }

    /**
     * Builds a new fragment on each call. Ids without a case return null, so callers must handle a
     * null fragment.
     */
    public BaseFragment createFragment() {
        switch (tabId) {
            case 2:
                return new ColumnMainFragment();
            case 8:
                return PageJumpUtil.getFragment("ANALYSIS_FRAGMENT_MAIN");
            case 10:
                return PageJumpUtil.getFragment("VIP_KIND_FRAGMENT");
            case 3:
                return PageJumpUtil.getFragment("FLASH_FRAGMENT_KEY");
            case 6:
                return PageJumpUtil.getFragment("VIDEO_SUB_FRAGMENT_KEY");
            case 4:
                return PageJumpUtil.getFragment("FLASH_CALENDAR_FRAGMENT_KEY");
            case 91:
                return NewsMainDynamicHotFragment.newInstance(entryModel);
            case 7:
                return PageJumpUtil.getFragment("DATA_CATEGORY_FRAGMENT");
            case 13:
                return PageJumpUtil.getNewsListFragment(0, "newsType_" + 0);
        }
        return null;
    }
}
