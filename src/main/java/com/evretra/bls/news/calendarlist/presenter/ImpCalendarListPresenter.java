/*
 * Drives the calendar list screen for one day. It shows a cached copy of the day's JSON first,
 * then asks the model for fresh data and renders the list that matches the current tab and filter.
 * The view must call v2pSetDate before v2pLoadData, because loading reads currentCalendar to build
 * the cache key and the request. The model answers through m2pGetSuccess, m2pGetFailure or
 * m2pGetNetError. mBean holds the last response and is shared with event-bus handlers. One of them
 * edits its data list in place from real-time pushes on a background thread, so edits and
 * filtering lock on that list.
 */
package com.evretra.bls.news.calendarlist.presenter;

import android.text.TextUtils;

import com.evretra.bls.news.calendarlist.interfaces.CalendarListMVP;
import com.evretra.bls.news.calendarlist.model.ImpCalendarListModel;
import com.evretra.bls.news.entity.CalendarCountryRespModel;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.entity.CalendarFilter;
import com.evretra.bls.news.entity.CalendarListReturnBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.entity.EconomicsAttributeModel;
import com.evretra.bls.news.entity.EconomicsCategoryModel;
import com.evretra.bls.news.event.NewsSysAlarmChangeEvent;
import com.evretra.bls.news.utils.CalendarAlarmHelper;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.news.widget.calendarfilter.ResetCalendarFilterEvent;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.db.AlarmBean;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpCalendarListPresenter extends ImpBaseEventBusPresenter implements CalendarListMVP.IPresenter {

    /**
     * Until this is set, every loadData call returns at once, so tab switches, date changes and
     * connection events cannot start a fetch before the view does.
     */
    protected boolean enableLoadDataByView; //数据加载总开关,首先由view层调用loadData

    protected final CalendarListMVP.IView iView;
    protected final CalendarListMVP.IModel iModel;

    /**
     * The response on screen. Null means nothing has loaded yet, which decides whether errors
     * reach the view and whether a tab switch reloads or only refilters.
     */
    protected CalendarListReturnBean mBean;
    protected CalendarFilter mFilter;
    /**
     * The day on display, formatted as yyyy-MM-dd to key the cache.
     */
    protected Calendar currentCalendar;
    /**
     * filterData and showEmpty treat any value other than TAB_DATA or TAB_EVENT as the holiday
     * tab.
     */
    protected int curTab = TAB_DATA;

    protected static final int TAB_DATA = 0;
    protected static final int TAB_EVENT = 1;
    protected static final int TAB_HOLIDAY = 2;
    /**
     * The JSON read from cache by the last loadData(true), kept so that an identical network
     * answer can be skipped in m2pGetSuccess.
     */
    protected String cacheStr;

    public ImpCalendarListPresenter(CalendarListMVP.IView iView) {
        super(iView);
        this.iView = iView;
        iModel = createModel();
        // Read once here, then replaced after each home-page success, on a filter reset event, or
        // through v2pOnFilter.
        mFilter = iModel.p2mGetFilter();
    }

    /**
     * Called from the constructor before any subclass fields are set, so overrides must not rely
     * on their own instance fields.
     */
    protected CalendarListMVP.IModel createModel() {
        return new ImpCalendarListModel(this);
    }


    @Override
    public void v2pSetDate(Calendar calendar) {
        this.currentCalendar = calendar;
    }

    @Override
    public void v2pLoadData() {
        enableLoadDataByView = true;
        loadData(true);
    }

    /**
     * With loader true the cached copy is rendered right away. The network request is made in both
     * cases.
     */
    protected void loadData(boolean loader) {
        if (!enableLoadDataByView) return;
        // Cleared each time, so after loadData(false) a network result is never compared with an
        // older cached copy.
        cacheStr = null;
        // 读取缓存
        if (loader) {
            // Uses the same key that m2pSaveCalendar writes in m2pGetSuccess.
            cacheStr = iModel.p2mGetFromCache(DateUtils.date2Str(currentCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            if (cacheStr != null) {
                getSuccess(BLJsonUtils.fromJson(cacheStr, CalendarListReturnBean.class));
            }
        }
        iModel.p2mGetData(currentCalendar);
    }


    /**
     * Runs only when no filter is stored yet. It builds one from every country, category and
     * attribute whose defaultStatus is 1. A null entry in any of the lists ends the method without
     * storing anything.
     */
    private void saveDefaultTag(CalendarListReturnBean returnBean) {
        String data = BLSpUtils.getInstance().getString("SP_NAME_NEWS", "CALENDAR_FILTER", null);
        if (TextUtils.isEmpty(data)) {
            CalendarFilter calendarFilter = new CalendarFilter(false);
            List<Integer> areas = new ArrayList<>();
            List<CalendarCountryRespModel> countryRespModels = returnBean.getCalendarCountryCategoryModelList();
            if (!BLCollectionUtils.isEmpty(countryRespModels)) {
                for (int i = 0; i < countryRespModels.size(); i++) {
                    CalendarCountryRespModel area = countryRespModels.get(i);
                    if (area == null) return;
                    if (area.getDefaultStatus() == 1) areas.add(area.getId());
                }
            }
            calendarFilter.setAreas(areas);

            List<Integer> category = new ArrayList<>();
            List<EconomicsCategoryModel> categoryModelList = returnBean.getEconomicsCategoryModelList();
            if (!BLCollectionUtils.isEmpty(categoryModelList)) {
                for (int i = 0; i < categoryModelList.size(); i++) {
                    EconomicsCategoryModel category2 = categoryModelList.get(i);
                    if (category2 == null) return;
                    if (category2.getDefaultStatus() == 1) category.add(category2.getId());
                }
            }
            calendarFilter.setCategory(category);

            List<Integer> attribute = new ArrayList<>();
            List<EconomicsAttributeModel> attributeModels = returnBean.getEconomicsAttributeModelList();
            if (!BLCollectionUtils.isEmpty(attributeModels)) {
                for (int i = 0; i < attributeModels.size(); i++) {
                    EconomicsAttributeModel attribute2 = attributeModels.get(i);
                    if (attribute2 == null) return;
                    if (attribute2.getDefaultStatus() == 1) attribute.add(attribute2.getId());
                }
            }
            calendarFilter.setAttribute(attribute);

            //保存
            NewsSpUtil.updateCalendarFilter(calendarFilter);
        }
    }

    @Override
    public void v2pSetCurTab(int tab) {
        this.curTab = tab;
        // The tab is recorded even when detached, so the next render uses it.
        if (!isAttach()) return;
        // With no data yet, the tab needs a full load. Otherwise the loaded response is only
        // refiltered.
        if (mBean == null) {
            loadData(true);
        } else {
            filterData();
        }
    }


    @Override
    public void m2pGetSuccess(String result, boolean isMarketDetailDate) {
        if (!isAttach()) return;
        // If the network returned exactly the cached JSON that is already on screen, nothing is
        // saved or rendered again.
        if (cacheStr != null && TextUtils.equals(cacheStr, result)) {
            LogUtil.debug("news", "日历加载缓存数据就可以了");
            return;
        }
        // This local variable hides the field. The field is set only inside showMarketCalendarData
        // or getSuccess.
        CalendarListReturnBean mBean = BLJsonUtils.fromJson(result, CalendarListReturnBean.class);
        // The market-detail path does not cache, does not store default tags and does not apply
        // the filter. It shows the raw data list.
        if (isMarketDetailDate) {
            LogUtil.d("走行情详情页的逻辑", "showMarketCalendarData");
            showMarketCalendarData(mBean);
        } else {
            LogUtil.d("走首页财经日历的逻辑", "showHomeCalendarData");
            iModel.p2mSaveCalendar(DateUtils.date2Str(currentCalendar.getTimeInMillis(), "yyyy-MM-dd"), result);
            saveDefaultTag(mBean);
            // The filter is read again because saveDefaultTag may have just stored a default one.
            mFilter = iModel.p2mGetFilter();
            getSuccess(mBean);
        }
    }

    protected void showMarketCalendarData(CalendarListReturnBean mBean2) {
        this.mBean = mBean2;
        if (BLCollectionUtils.isNotEmpty(mBean2.getCalendarDataList())) {
            iView.p2vShowCalendarData(mBean2.getCalendarDataList());
        } else {
            iView.p2vShowCalendarDataEmpty();
        }
    }

    protected void getSuccess(CalendarListReturnBean mBean2) {
        this.mBean = mBean2;
        filterData();
        // The alarm check gets the full response, not the filtered list.
        CalendarAlarmHelper.getInstance().checkAlarms(currentCalendar, mBean2);
    }


    protected void filterData() {
        switch (curTab) {
            case TAB_DATA:
                filterCalendarData();
                break;
            case TAB_EVENT:
                filterCalendarEvent();
                break;
            default:
                filterCalendarHoliday();
        }
    }

    protected void filterCalendarHoliday() {
        // Holiday and event tabs show their lists unfiltered. An empty or null list shows the
        // empty state.
        if (mBean.getCalenderHolidayList() == null || mBean.getCalenderHolidayList().size() <= 0) {
            iView.p2vShowCalendarHolidayEmpty();
        } else {
            iView.p2vShowCalendarHoliday(mBean.getCalenderHolidayList());
        }
    }

    protected void filterCalendarEvent() {
        if (mBean.getCalenderEventList() == null || mBean.getCalenderEventList().size() <= 0) {
            iView.p2vShowCalendarEventEmpty();
        } else {
            iView.p2vShowCalendarEvent(mBean.getCalenderEventList());
        }
    }

    protected void filterCalendarData() {
        // Filtering runs on a background task, and the result is posted to the main thread.
        SimpleTask.runInBackground(() -> {
            if (mBean == null) return;
            final List<CalendarDataBean> tmp = new ArrayList<>();
            List<CalendarDataBean> sourceList = mBean.getCalendarDataList();
            final List<CalendarDataBean> dataBeanList = new ArrayList<>();
            if (sourceList != null) {
                // The copy is made while holding the lock that onReceiveDataInThreadEvent holds
                // when editing this list, so the loop below works on a stable snapshot.
                synchronized (sourceList) {
                    dataBeanList.addAll(sourceList);
                }
            }
            for (int i = 0; i < dataBeanList.size(); i++) {
                CalendarDataBean bean = dataBeanList.get(i);
                // An item is kept only if it passes every active check. An empty filter list puts
                // no limit on that field. Status 1 keeps items with a nonzero impact, status 2
                // keeps items with zero impact, and any other status does no status filtering.
                if (mFilter.isOnlyImport() && !bean.isImportant()) {
                    //只看重要
                    continue;
                }
                if (mFilter.getStatus() == 1 && bean.getImpact() == 0) {
                    //状态过滤
                    continue;
                }
                if (mFilter.getStatus() == 2 && bean.getImpact() != 0) {
                    //状态过滤
                    continue;
                }
                // An item is kept if any filter attribute id equals any of its attribute ids. For
                // example, filter [3, 7] keeps an item with [7] and drops one with no attributes.
                if (!BLCollectionUtils.isEmpty(mFilter.getAttribute())) {
                    boolean attributeHas = false;
                    for (int t = 0; t < mFilter.getAttribute().size(); t++) {
                        //特性过滤
                        if (BLCollectionUtils.isNotEmpty(bean.getAttributeIdList())) {
                            for (int c = 0; c < bean.getAttributeIdList().size(); c++) {
                                if (mFilter.getAttribute().get(t).equals(bean.getAttributeIdList().get(c))) {
                                    attributeHas = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!attributeHas) {
                        continue;
                    }
                }
                if (!BLCollectionUtils.isEmpty(mFilter.getCategory())) {
                    //类型过滤
                    boolean categoryHas = false;
                    for (int t = 0; t < mFilter.getCategory().size(); t++) {
                        // One matching category id is enough to keep the item.
                        if (mFilter.getCategory().get(t) == bean.getCategoryId()) {
                            categoryHas = true;
                            break;
                        }
                    }
                    if (!categoryHas) {
                        continue;
                    }
                }
                if (!BLCollectionUtils.isEmpty(mFilter.getAreas())) {
                    //区域过滤
                    int a = 0;
                    // The index stays equal to the list size when no area matches. For example,
                    // with areas [1, 2] and country 2 the loop stops at 1 and the item is kept.
                    // With country 5 it ends at 2 and the item is dropped.
                    for (a = 0; a < mFilter.getAreas().size(); a++) {
                        if (mFilter.getAreas().get(a) == bean.getCountryId()) {
                            break;
                        }
                    }
                    if (a == mFilter.getAreas().size()) {
                        continue;
                    }
                }

                tmp.add(bean);
            }
            SimpleTask.post2MainUIThread(() -> {
                if (BLCollectionUtils.isNotEmpty(tmp)) {
                    iView.p2vShowCalendarData(tmp);
                } else {
                    iView.p2vShowCalendarDataEmpty();
                }
            });
        });
    }


    @Override
    public void m2pGetFailure(String code, String errorMessage) {
        if (!isAttach()) return;
        // Errors reach the view only when nothing has loaded yet. Cached or earlier data stays on
        // screen otherwise.
        if (mBean == null) {
            iView.p2vShowMessage(errorMessage);
            showEmpty();
        }
    }

    //显示当前tab的空状态
    private void showEmpty() {
        // Follows the same tab mapping as filterData.
        if (curTab == TAB_DATA)
            iView.p2vShowCalendarDataEmpty();
        else if (curTab == TAB_EVENT)
            iView.p2vShowCalendarEventEmpty();
        else
            iView.p2vShowCalendarHolidayEmpty();
    }

    @Override
    public void m2pGetNetError(boolean showdialog, String errorMessage) {
        if (!isAttach()) return;
        if (mBean == null) {
            iView.p2vShowNetFailure(showdialog);
        }
    }


    @Override
    public void v2pUpdateDate(Calendar c) {
        // Nothing happens unless a date was already set and the new one falls on a different day.
        // The new date is stored even when detached.
        if (currentCalendar != null && !DateUtils.isSameDay(c.getTimeInMillis(), currentCalendar.getTimeInMillis())) {
            this.currentCalendar = c;
            if (!isAttach()) return;
            loadData(true);
        }
    }

    @Override
    public void v2pOnClickItem(CalendarDataBean bean) {
        // Marks the item as opened from this list before handing it to the view.
        bean.setFromType(0);
        iView.p2vOpenDetail(bean);
    }

    /**
     * The calendar permissions are requested with code 1. The refuse and forbid handlers below
     * both open the settings dialog.
     */
    @RequestPermission(permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, request = 1)
    @Override
    public void v2pOnClickRemind(CalendarDataBean bean) {
        // Type 1 looks up data-item alarms, and type 2 below looks up events. An existing alarm's
        // reduce description is passed to the dialog, and null is passed when there is none.
        AlarmBean alarmBean = CalendarAlarmHelper.getInstance().getAlarm(1, bean.getCalendarId());
        iView.p2vOpenReminderDialog(new CalendarReminderBean(bean), alarmBean == null ? null : alarmBean.getReduceDes());
    }

    @RequestPermission(permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, request = 1)
    @Override
    public void v2pOnClickRemind(CalendarEventBean bean) {
        AlarmBean alarmBean = CalendarAlarmHelper.getInstance().getAlarm(2, bean.getCalendarId());
        iView.p2vOpenReminderDialog(new CalendarReminderBean(bean), alarmBean == null ? null : alarmBean.getReduceDes());
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        new PermissionHelper(iView.p2vGetContext()).openSettingDialog(BLResUtils.getString(R.string.uilib_permission_calendar));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int requestCode) {
        // A forbidden permission is handled the same way as a refusal.
        requestPermissionRefuse(requestCode);
    }


    /**
     * Runs on a background thread and applies a pushed calendar item to the loaded day's data
     * list.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveDataInThreadEvent(FlashBean event) {
        LogUtil.json("日历实时刷新数据 = ", event);
        // Pushes are ignored when nothing is loaded, the news type is 0, the push has no calendar
        // model, or it was released on a different day.
        if (!isAttach() || mBean == null || mBean.getCalendarDataList() == null || mBean.getCalendarDataList().size() == 0
                || event.getNewsType() == 0 || event.getCalendarModel() == null
                || !DateUtils.isSameDay(event.getReleasedDate(), currentCalendar.getTimeInMillis())) {
            return;
        }
        boolean isRefresh = false;
        boolean isNew = true;
        List<CalendarDataBean> dataList = mBean.getCalendarDataList();
        synchronized (dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            CalendarDataBean mode = dataList.get(i);
            // Rows are matched by blsId, and only the first match is updated.
            if (!TextUtils.equals(mode.getBlsId(), event.getCalendarModel().getBlsId())) {
                continue;
            }
            isNew = false;
            isRefresh = true;
            LogUtil.i("日历更新 = ", event.getCalendarModel().getBlsId());
            mode.setRevised(event.getCalendarModel().getRevised());
            mode.setActual(event.getCalendarModel().getActual());
            mode.setImpact(event.getCalendarModel().getImpact());
            mode.setImportant(event.isImportant() ? 1 : 0);
            mode.setUpDowns(event.getCalendarModel().getUpDowns());

            if (event.isDataDelete()) {
                LogUtil.i("日历删除 = ", event.getCalendarModel().getBlsId());
                // Breaking right after the removal stops the loop from reading shifted indexes.
                dataList.remove(mode);
                filterData();
            }
            break;
        }
        // A push with no matching row is inserted, and the list is re-sorted by CalendarDataBean's
        // natural order before refiltering.
        if (isNew) {
            List<CalendarDataBean> list = dataList;
            list.add(new CalendarDataBean(event));
            LogUtil.i("日历新增 = ", event.getCalendarModel().getBlsId());
            Collections.sort(list);
            filterData();
            isRefresh = true;
        }
        }
        // The view is refreshed after the list lock has been released.
        if (isRefresh) {
            iView.p2vRefreshData();
        }
    }

    //资讯连接建立成功后重新加载数据
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent event) {
        // When the news connection succeeds, the day is reloaded from the network without first
        // showing the cache.
        if (event.getType().equals("TYPE_NEWS") && event.getConnType().equals("CONNECTION_SUCCESS")) {
            if (!isAttach()) return;
            loadData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlatChangeEvent(PlatSelectEvent event) {
        if (isAttach() && mBean != null) {
            iView.p2vRefreshDataByIndex(event.getIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsSysAlarmChangeEvent(NewsSysAlarmChangeEvent event) {
        if (isAttach() && mBean != null) {
            iView.p2vRefreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetCalendarFilterEvent(ResetCalendarFilterEvent event) {
        // The filter is replaced even when detached. A reset reloads from the network instead of
        // only refiltering.
        mFilter = event.getFilter();
        if (isAttach() && mBean != null) {
            loadData(false);
        }
    }

    @Override
    public void v2pOnFilter(CalendarFilter filter) {
        // A new filter only refilters the loaded response and does not fetch again.
        this.mFilter = filter;
        if (isAttach() && mBean != null) {
            filterData();
        }
    }

    @Override
    public void v2pOnClickPlat(CalendarVarietiesBean data) {
        // The model supplies the stored platform choices for this item's calendarId.
        iView.p2vOpenPlatSelect(iModel.p2mGetPlat(data.getCalendarId()), data);
    }
}
