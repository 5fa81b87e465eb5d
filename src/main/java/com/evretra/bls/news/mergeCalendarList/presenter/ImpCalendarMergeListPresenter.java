/*
 * Presenter for a merged economic-calendar list: it asks the model for data over the chosen
 * calendar's date range, parses the JSON result into a MergeCalendarPageBean and passes it to the
 * view. On a refresh it first stores a filter built from the server's default tags if no filter
 * has been saved yet, then reads the filter back from the model. The last refreshed page is kept
 * in mBean, and error or empty states are shown only while no page is held. EventBus handlers
 * reload or refresh the view after connection, platform, alarm and filter-reset events. Reminder
 * clicks are guarded by the calendar read and write permissions.
 */
package com.evretra.bls.news.mergeCalendarList.presenter;

import android.text.TextUtils;

import com.evretra.bls.news.calendarhome.entity.CategoryBean;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.entity.CalendarFilter;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.entity.EconomicsAttributeModel;
import com.evretra.bls.news.entity.EconomicsCategoryModel;
import com.evretra.bls.news.event.NewsSysAlarmChangeEvent;
import com.evretra.bls.news.mergeCalendarList.bean.CalendarCountryCategoryModel;
import com.evretra.bls.news.mergeCalendarList.bean.MergeCalendarPageBean;
import com.evretra.bls.news.mergeCalendarList.bean.MergeListBean;
import com.evretra.bls.news.mergeCalendarList.interfaces.CalendarMergeListMVP;
import com.evretra.bls.news.mergeCalendarList.model.ImpCalendarMergeListModel;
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
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares state between view callbacks and EventBus handlers, where some handlers run on a
 * background thread and others on the main thread.
 */
public class ImpCalendarMergeListPresenter extends ImpBaseEventBusPresenter implements CalendarMergeListMVP.IPresenter {

    protected final CalendarMergeListMVP.IView iView;
    protected final CalendarMergeListMVP.IModel iModel;
    protected CategoryBean currentCalendar;
    /**
     * Set only by refreshed results; handlers use null here to mean no page has been shown yet.
     */
    protected MergeCalendarPageBean mBean;
    protected CalendarFilter mFilter;

    public ImpCalendarMergeListPresenter(CalendarMergeListMVP.IView iView) {
        super(iView);
        this.iView = iView;
        // createModel is overridable and runs inside the constructor, so a subclass override runs
        // before that subclass's own fields are initialised.
        this.iModel = createModel();

        // Needs the model to exist first, which is why the model is created on the line before.
        mFilter = iModel.p2mGetFilter();
    }

    /**
     * Subclasses can supply a different model; the presenter passes itself so the model can report
     * back through the m2p callbacks.
     */
    protected CalendarMergeListMVP.IModel createModel() {
        return new ImpCalendarMergeListModel(this);
    }

    @Override
    public void v2pSetDate(CategoryBean category) {
        // Must be called before loadData or v2pLoadMore, which read the start and end times from
        // this field without a null check.
        this.currentCalendar = category;
    }

    @Override
    public void v2pLoadData() {
        loadData();
    }


    protected void loadData() {
        // Loads the whole range of the current calendar, passing true, whereas v2pLoadMore passes
        // false.
        iModel.p2mGetData(currentCalendar.getStartTime(), currentCalendar.getEndTime(), true);
    }

    // Stores the server's default tags as the filter when no filter has been saved yet
    private void saveDefaultTag(MergeCalendarPageBean bean) {

        String filterStr = BLSpUtils.getInstance().getString("SP_NAME_NEWS", "CALENDAR_FILTER", null);
        // An empty or missing string counts as no saved filter; once any filter has been saved,
        // the server defaults are ignored on later refreshes.
        if (TextUtils.isEmpty(filterStr)) {
            CalendarFilter calendarFilter = new CalendarFilter(false);
            List<Integer> list = new ArrayList<>();
            List<CalendarCountryCategoryModel> areaList = bean.getCalendarCountryCategoryModelList();
            if (!BLCollectionUtils.isEmpty(areaList)) {
                for (CalendarCountryCategoryModel element : areaList) {
                    // A null entry in any of the three lists returns from the method, so no filter
                    // is saved at all on that refresh.
                    if (element == null) return;
                    // Only items flagged with a default status of 1 become selected; a server page
                    // that flags none gives an empty selection for that group.
                    if (element.getDefaultStatus() == 1) {
                        list.add(element.getId());
                    }
                }
            }
            calendarFilter.setAreas(list);


            List<Integer> cate = new ArrayList<>();
            List<EconomicsCategoryModel> ecateList = bean.getEconomicsCategoryModelList();
            if (!BLCollectionUtils.isEmpty(ecateList)) {
                for (EconomicsCategoryModel element : ecateList) {
                    if (element == null) return;
                    if (element.getDefaultStatus() == 1) {
                        cate.add(element.getId());
                    }
                }
            }
            calendarFilter.setCategory(cate);


            List<Integer> attr = new ArrayList<>();
            List<EconomicsAttributeModel> eattrList = bean.getEconomicsAttributeModelList();
            if (!BLCollectionUtils.isEmpty(eattrList)) {
                for (EconomicsAttributeModel element : eattrList) {
                    if (element == null) return;
                    if (element.getDefaultStatus() == 1) {
                        attr.add(element.getId());
                    }
                }
            }
            calendarFilter.setAttribute(attr);

            // Writes the filter only after all three groups have been collected without hitting a
            // null entry.
            NewsSpUtil.updateCalendarFilter(calendarFilter);

        }
    }


    @Override
    public void m2pGetSuccess(String result, boolean loadFirst, boolean isRefresh) {
        if (!isAttach()) return;

        MergeCalendarPageBean bean = BLJsonUtils.fromJson(result, MergeCalendarPageBean.class);

        // saveDefaultTag must run before p2mGetFilter so that a newly seeded default filter is the
        // one that gets read.
        if (isRefresh) {
            saveDefaultTag(bean);//设置保存的默认标签
            mFilter = iModel.p2mGetFilter();
        }
        // isRefresh is passed as getSuccess's loadFirst, so mBean is replaced only by refreshed
        // results.
        getSuccess(bean, isRefresh);
    }

    protected void getSuccess(MergeCalendarPageBean calendarPageBean, boolean loadFirst) {
        // A result that is not first keeps the earlier mBean but is still sent to the view.
        if (loadFirst) mBean = calendarPageBean;
        iView.p2vShowCalendarData(calendarPageBean, loadFirst);
    }

    @Override
    public void m2pGetFailure(String code, String msg) {
        if (!isAttach()) return;
        // Once any page is held, a failed request leaves the current list on screen and shows no
        // message.
        if (mBean == null) {
            iView.p2vShowMessage(msg);
            showEmpty();
        }
    }

    private void showEmpty() {
        iView.p2vShowCalendarDataEmpty();
    }

    @Override
    public void m2pGetNetError(boolean loadFirst, String methodName) {
        if (!isAttach()) return;
        // The error view appears only while no page has been loaded; later network errors are
        // silent.
        if (mBean == null) {
            iView.p2vShowNetFailure(loadFirst);
        }
    }


    @Override
    public void v2pOnClickItem(CalendarDataBean bean) {
        // Sets the source type to 0 before opening the detail view.
        bean.setFromType(0);
        iView.p2vOpenDetail(bean);
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent zmqEvent) {
        // Reloads only when the news connection reports success; the attach check comes after the
        // type test, so events of other types are ignored even while detached.
        if (zmqEvent.getType().equals("TYPE_NEWS") && zmqEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            if (!isAttach()) return;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveDataInThreadEvent(FlashBean bean) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlatChangeEvent(PlatSelectEvent event) {
        // Both refresh handlers do nothing until a first page is held, because otherwise the view
        // has no list to refresh.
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
    public void onResetCalendarFilterEvent(ResetCalendarFilterEvent cfe) {
        // The filter is stored even when the presenter is detached or no page is loaded, so the
        // next load reads the new filter.
        mFilter = cfe.getFilter();
        if (isAttach() && mBean != null) {
            loadData();
        }
    }


    @Override
    public void v2pOnClickPlat(CalendarVarietiesBean bean) {
        // Looks up the platform data by the item's calendar id and hands it to the view together
        // with the clicked item.
        iView.p2vOpenPlatSelect(iModel.p2mGetPlat(bean.getCalendarId()), bean);
    }

    @Override
    @RequestPermission(request = 1, permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"})
    public void v2pOnClickRemind(CalendarDataBean bean) {
        // Passes the existing alarm's description to the dialog, or null when no alarm is stored
        // for this item.
        AlarmBean alarmBean = CalendarAlarmHelper.getInstance().getAlarm(1, bean.getCalendarId());
        iView.p2vOpenReminderDialog(new CalendarReminderBean(bean), alarmBean == null ? null : alarmBean.getReduceDes());
    }

    @Override
    @RequestPermission(request = 1, permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"})
    public void v2pOnClickRemind(CalendarEventBean bean) {
        if (bean == null) return;
        // Event items look up alarms with kind 2, while data items use kind 1, so the two kinds
        // keep separate alarms.
        AlarmBean alarmBean = CalendarAlarmHelper.getInstance().getAlarm(2, bean.getCalendarId());
        iView.p2vOpenReminderDialog(new CalendarReminderBean(bean), alarmBean == null ? null : alarmBean.getReduceDes());
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        new PermissionHelper(iView.p2vGetContext()).openSettingDialog(BLResUtils.getString(R.string.uilib_permission_calendar));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int requestCode) {
        // Forbidden and refused permission requests both show the same settings dialog.
        requestPermissionRefuse(requestCode);
    }

    @Override
    public void v2pLoadMore(MergeListBean bean) {
        // Pages forward from the last item's release date to the end of the current calendar; a
        // missing bean or date makes no request.
        if (bean != null && bean.getReleasedDate() !=null) {
            iModel.p2mGetData(bean.getReleasedDate(),currentCalendar.getEndTime(),false);
        }
    }


}
