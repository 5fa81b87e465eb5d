/*
 * Drives the report screen. It loads the mechanism list (reusing a static copy once loaded), finds
 * the mechanism and type that match the bean given through v2pSetInitData, and builds tempBean, a
 * one-type working copy. It then tells the view to draw a table, an ETF table or a line chart.
 * isShowLine and tempBean's single type hold the shared state: the chosen commodity, lastTime for
 * table mode and the chart range for line mode. v2pSetInitData must run before v2pInitData.
 * Calendar clicks, cached date lists and EventBus events edit that type and redraw the view.
 */
package com.evretra.bls.data.report.fragment.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.event.OrganzationChartTimeEvent;
import com.evretra.bls.data.report.entity.OrganizationMenuSelectEvent;
import com.evretra.bls.data.report.entity.SelectEvent;
import com.evretra.bls.data.report.fragment.interfaces.ReportMVP;
import com.evretra.bls.data.report.fragment.model.ImpReportModel;
import com.evretra.bls.data.report.helper.CFTCReportHelper;
import com.evretra.bls.data.report.main.ReportActivity;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpReportPresenter extends ImpBaseEventBusPresenter implements ReportMVP.IPresenter {

    private final ReportMVP.IModel iModel = new ImpReportModel(this);
    private final ReportMVP.IView iView;

    /**
     * Static, so every presenter instance shares it; once it is filled, v2pInitData skips the
     * network request.
     */
    public static List<OrganzationDataBean> dataBeans;
    /**
     * The bean supplied by the view; only its mechanism id, first type id and commodity id are
     * read.
     */
    private OrganzationDataBean mOrganzationDataBean;
    private OrganzationDataBean mActivityDataBean;
    private OrganzationTypeBean mTypeBean;
    private List<CommodityBean> mDropMenuData;
    /**
     * Holds exactly one type, which getTempTypeBean returns. It stays null until data first
     * arrives, and most click handlers return early while it is null.
     */
    private OrganzationDataBean tempBean;
    private boolean isShowLine;
    /**
     * Records which calendar field opened the date dialog, so v2pOnClickTime and the async date
     * reply know whether to edit the start or the end of the range.
     */
    private boolean clickTime1;
    /**
     * Maps the key "mechanismId,typeId" (for example "2,5") to the formatted dates that the date
     * dialog offers.
     */
    private final Map<String, List<String>> cacheTimes = new HashMap<>();

    public ImpReportPresenter(ReportMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void m2pGetSuccess(List<OrganzationDataBean> dataBeans) {
        if (!isAttach()) return;
        // The list is stored statically before anything else is built, so later presenters can
        // reuse it.
        ImpReportPresenter.dataBeans = dataBeans;
        initBaseData(dataBeans);
        dealFirstData();
    }

    /**
     * Each search stops at its first match. If no type matches, mTypeBean keeps its previous
     * value.
     */
    private void initBaseData(List<OrganzationDataBean> dataBeans) {
        if (CollectionUtils.isEmpty(dataBeans)) return;
        for (OrganzationDataBean dataBean : dataBeans) {
            if (dataBean.getMechanismId() == mOrganzationDataBean.getMechanismId()) {
                mActivityDataBean = dataBean;
                break;
            }
        }
        if (CollectionUtils.isEmpty(mActivityDataBean.getTypes())) return;
        for (OrganzationTypeBean typeBean : mActivityDataBean.getTypes()) {
            if (typeBean.getTypeId() == mOrganzationDataBean.getTypes().get(0).getTypeId()) {
                mTypeBean = typeBean;
                break;
            }
        }
    }

    private void dealFirstData() {
        if (CollectionUtils.isEmpty(dataBeans)) return;
        if (mActivityDataBean.getTypes() == null) return;
        setMenuData();

        // A fresh copy is built so that date and commodity edits never touch the beans in the
        // shared static list.
        tempBean = new OrganzationDataBean();
        tempBean.setMechanismId(mActivityDataBean.getMechanismId());
        tempBean.setMechanismName(mActivityDataBean.getMechanismName());
        tempBean.setCommodityId(mOrganzationDataBean.getCommodityId());
        tempBean.setTypes(new ArrayList<>());
        OrganzationTypeBean subTypeBean = new OrganzationTypeBean();
        subTypeBean.setLastTime(mTypeBean.getLastTime());
        subTypeBean.setTypeId(mTypeBean.getTypeId());
        subTypeBean.setTypeName(mTypeBean.getTypeName());
        // -1 means no chart range has been chosen; showChartTime then shows dashes, and
        // v2pOnClickTime ignores picks in line mode.
        subTypeBean.setChartStartTime(-1L);
        subTypeBean.setChartEndTime(subTypeBean.getLastTime());
        // The commodity list is created only when the type has commodities; onDataSourceChange
        // does nothing for a type without one.
        if (!CollectionUtils.isEmpty(mTypeBean.getCommodities())) {
            subTypeBean.setCommodities(new ArrayList<>());
            // Reads mDropMenuData, so setMenuData must run first; passing 0 selects the default
            // entry.
            CommodityBean commodityBean = getFillCommodityBean(0);
            subTypeBean.getCommodities().add(commodityBean);
        }
        tempBean.getTypes().add(subTypeBean);
        String date = getDate(subTypeBean);
        iView.p2vShowTime(date);
        showData();
    }

    /**
     * Example: with mechanism 3 in table mode the view gets p2vShowEtfTable; in line mode every
     * mechanism gets p2vShowLineData.
     */
    private void showData() {
        if (isShowLine) {
            iView.p2vShowLineData(tempBean);
        } else {
            if (mActivityDataBean.getMechanismId() == 3) {
                iView.p2vShowEtfTable(tempBean);
            } else {
                iView.p2vShowTable(tempBean);
            }
        }
    }

    /**
     * Clears the list and fills it again. It stays empty when the type has no commodities. For the
     * CFTC mechanism the entries come from the helper, built from the whole mechanism bean instead
     * of the type's commodities.
     */
    public void setMenuData() {
        if (mDropMenuData == null) {
            mDropMenuData = new ArrayList<>();
        } else {
            mDropMenuData.clear();
        }
        List<CommodityBean> commodities = mTypeBean.getCommodities();
        if (commodities == null) return;
        if (isCFTC()) {
            mDropMenuData.addAll(CFTCReportHelper.getInstance().getCFTCMenuData(mActivityDataBean));
        } else {
            mDropMenuData.addAll(commodities);
        }
    }

    @Override
    public void v2pSetDropMenu(Activity activity) {
        if (!(activity instanceof ReportActivity)) return;
        // The drop-down is disabled with index 0 when there is no menu or the working copy has no
        // commodity.
        if (mDropMenuData == null || tempBean == null || !tempBean.hasCommodities()) {
            ((ReportActivity) activity).setDropEnable(false, mOrganzationDataBean.getTypes().get(0).getTypeId(), 0, null);
            return;
        }
        // The drop-down is enabled only in line mode. Table mode disables it but still passes the
        // type id, and for CFTC it also passes the helper's cftc type as the selected index.
        if (isShowLine) {
            if (isCFTC()) {
                ((ReportActivity) activity).setDropEnable(true, getTempTypeBean().getTypeId(),
                        CFTCReportHelper.getInstance().getSelectIndex(mDropMenuData), mDropMenuData);
                return;
            }
            ((ReportActivity) activity).setDropEnable(true, mTypeBean.getTypeId(), getIndex(tempBean.getFirstTypeBean().getFirstCommodityBean().getCommodityId()), mDropMenuData);
        } else {
            if (isCFTC()) {
                ((ReportActivity) activity).setDropEnable(false, getTempTypeBean().getTypeId(), CFTCReportHelper.getInstance().getCftcType(), null);
            } else {
                ((ReportActivity) activity).setDropEnable(false, getTempTypeBean().getTypeId(), 0, null);
            }
        }
    }

    private void showChartTime() {
        // Chart times are stored in seconds and multiplied by 1000 before formatting.
        if (getTempTypeBean().getChartStartTime() == -1L) {
            iView.p2vShowTime1("----------");
            iView.p2vShowTime2("----------");
        } else {
            String time1 = DateUtils.date2Str(getTempTypeBean().getChartStartTime() * 1000L, DateUtils.getFormat2());
            iView.p2vShowTime1(time1);
            String time2 = DateUtils.date2Str(getTempTypeBean().getChartEndTime() * 1000L, DateUtils.getFormat2());
            iView.p2vShowTime2(time2);
        }
    }

    @Override
    public void v2pOnClickList() {
        if (tempBean == null) return;
        isShowLine = false;
        iView.p2vSetDropMenu();
        String time = getDate(getTempTypeBean());
        iView.p2vShowTime1(time);
        showData();
    }

    private String getDate(OrganzationTypeBean subTypeBean) {
        // Example: a lastTime of 1,600,000,000 seconds becomes 1,600,000,000,000 ms before it is
        // formatted.
        long time = subTypeBean.getLastTime() * 1000L;
        return DateUtils.date2Str(time, DateUtils.getFormat2());
    }

    @Override
    public void v2pOnClickLine() {
        if (tempBean == null) return;
        isShowLine = true;
        iView.p2vSetDropMenu();
        showChartTime();
        showData();
    }

    @Override
    public void v2pSetInitData(OrganzationDataBean tempBean) {
        this.mOrganzationDataBean = tempBean;
    }

    @Override
    public void v2pInitData() {
        // With a cached list the screen builds at once; otherwise the model fetches the list and
        // replies through m2pGetSuccess or an error callback.
        if (dataBeans != null) {
            m2pGetSuccess(dataBeans);
        } else {
            iModel.p2mGetData();
        }
    }

    /**
     * Replaces the single selected commodity of the working type and redraws; commodityId 0
     * selects the default entry.
     */
    private void onDataSourceChange(int commodityId) {
        if (tempBean == null) return;
        if (getTempTypeBean().getCommodities() == null) return;
        OrganzationTypeBean subTypeBean = getTempTypeBean();
        subTypeBean.getCommodities().clear();
        CommodityBean commodityBean = getFillCommodityBean(commodityId);
        subTypeBean.getCommodities().add(commodityBean);
        showData();
    }

    /**
     * Returns null when the menu is empty. For CFTC the helper picks the entry; otherwise the
     * entry at getIndex is used, or the first entry when the id is 0.
     */
    private CommodityBean getFillCommodityBean(int commodityId) {
        CommodityBean commodityBean;
        if (!CollectionUtils.isEmpty(mDropMenuData)) {
            if (isCFTC()) {
                commodityBean = CFTCReportHelper.getInstance().getMenuCommodityBean(mDropMenuData);
            } else {
                if (commodityId != 0) {
                    commodityBean = mDropMenuData.get(getIndex(commodityId));
                } else {
                    commodityBean = mDropMenuData.get(0);
                }
            }
        } else {
            commodityBean = null;
        }
        return commodityBean;
    }

    @Override
    public void m2pGetFailure(String subCode, String message) {
        if (!isAttach()) return;
        iView.p2vShowError(true);
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if (!isAttach()) return;
        iView.p2vShowError(isNetError);
    }

    @Override
    public void v2pOnClickCalendar(boolean clickTime1) {
        if (tempBean == null) return;
        this.clickTime1 = clickTime1;
        long time;
        // The dialog opens on the range start or end in line mode, or on lastTime in table mode.
        if (isShowLine) {
            if (clickTime1) {
                time = getTempTypeBean().getChartStartTime() * 1000L;
            } else {
                time = getTempTypeBean().getChartEndTime() * 1000L;
            }
        } else {
            time = getTempTypeBean().getLastTime() * 1000L;
        }
        String key = getKey(tempBean);
        // A cached date list opens the dialog at once; otherwise a loading state shows while the
        // model fetches dates for this key.
        if (cacheTimes.containsKey(key)) {
            iView.p2vShowTimeDialog(time, cacheTimes.get(key));
        } else {
            iView.p2vShowLoading();
            iModel.p2mGetTime(tempBean);
        }
    }

    private String getKey(OrganzationDataBean tempBean) {
        return tempBean.getMechanismId() + "," + tempBean.getTypes().get(0).getTypeId();
    }

    @Override
    public void m2pGetTimeSuccess(OrganzationDataBean tempBean, List<Long> times) {
        // Formatting runs off the main thread. The result is cached even if the selection has
        // changed, but the dialog opens only when the reply's key still equals the current
        // tempBean's key.
        SimpleTask.runInBackground(() -> {
            List<String> dates = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                String date = DateUtils.date2Str(times.get(i) * 1000L, DateUtils.getFormat2());
                dates.add(date);
            }
            cacheTimes.put(getKey(tempBean), dates);

            if (!TextUtils.equals(getKey(this.tempBean), getKey(tempBean))) return;
            SimpleTask.post2MainUIThread(() -> {
                if (!isAttach()) return;
                iView.p2vHideLoading();
                // The preselected time is read again on the main thread, so it reflects isShowLine
                // and clickTime1 as they are when the dialog opens.
                long time;
                if (isShowLine) {
                    if (clickTime1) {
                        time = getTempTypeBean().getChartStartTime() * 1000L;
                    } else {
                        time = getTempTypeBean().getChartEndTime() * 1000L;
                    }
                } else {
                    time = getTempTypeBean().getLastTime() * 1000L;
                }
                iView.p2vShowTimeDialog(time, dates);
            });
        });

    }

    @Override
    public void m2pGetTimeFailure(OrganzationDataBean tempBean, String subCode, String message) {
        if (!isAttach()) return;
        if (!TextUtils.equals(getKey(this.tempBean), getKey(tempBean))) return;
        iView.p2vHideLoading();
    }

    @Override
    public void m2pGetTimeNetError(OrganzationDataBean tempBean, boolean isNetError, String message) {
        if (!isAttach()) return;
        if (!TextUtils.equals(getKey(this.tempBean), getKey(tempBean))) return;
        iView.p2vHideLoading();
    }

    @Override
    public void v2pOnClickTime(long time) {
        if (isShowLine) {
            if (getTempTypeBean().getChartStartTime() == -1L) return;
            long time1 = getTempTypeBean().getChartStartTime() * 1000L;
            long time2 = getTempTypeBean().getChartEndTime() * 1000L;
            if (clickTime1) {
                if (DateUtils.isSameDay(time1, time)) return;
                // A start after the end, or an end before the start, is rejected with the same
                // limit message and nothing changes.
                if (DateUtils.isBeforeDay(time2, time)) {
                    iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
                    return;
                }
                getTempTypeBean().setChartStartTime(time / 1000L);
                String dateTime = DateUtils.date2Str(time, DateUtils.getFormat2());
                iView.p2vShowTime1(dateTime);
            } else {
                if (DateUtils.isSameDay(time2, time)) return;
                if (DateUtils.isBeforeDay(time, time1)) {
                    iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
                    return;
                }
                getTempTypeBean().setChartEndTime(time / 1000L);
                String dateTime = DateUtils.date2Str(time, DateUtils.getFormat2());
                iView.p2vShowTime2(dateTime);
            }
        } else {
            if (DateUtils.isSameDay(getTempTypeBean().getLastTime() * 1000L, time)) return;
            getTempTypeBean().setLastTime(time / 1000L);
            String dateTime = DateUtils.date2Str(time, DateUtils.getFormat2());
            iView.p2vShowTime1(dateTime);
        }
        showData();
    }

    /**
     * Linear search of the current menu entries by commodity id.
     */
    private boolean isContainCommodityID(int commodityID) {
        boolean isContainCommodityID = false;
        for (CommodityBean bean : mDropMenuData) {
            if (bean.getCommodityId() == commodityID) {
                isContainCommodityID = true;
                break;
            }
        }
        return isContainCommodityID;
    }

    private OrganzationTypeBean getTempTypeBean() {
        return tempBean.getTypes().get(0);
    }

    /**
     * Returns the last matching index, or 0 if none match. Example: for menu ids [7, 9], id 9
     * gives 1 and id 4 gives 0.
     */
    private int getIndex(int commodityID) {
        int index = 0;
        for (int i = 0; i < mDropMenuData.size(); i++) {
            if (commodityID == mDropMenuData.get(i).getCommodityId()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Mechanism id 2 sends menu building and selection through CFTCReportHelper.
     */
    private boolean isCFTC() {
        return mActivityDataBean.getMechanismId() == 2;
    }

    /**
     * Delivered on the main thread. The menu is rebuilt only for the matching mechanism, and the
     * drop-down is refreshed only in line mode. Every event still resets the commodity to the
     * default entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuSelectEvent(OrganizationMenuSelectEvent event) {
        if (!isAttach()) return;
        if (tempBean == null) return;
        if (tempBean.getMechanismId() == event.getMechanismId()) {
            //修改选中菜单
            setMenuData();
            if (isShowLine) {
                iView.p2vSetDropMenu();
            }
        }
        onDataSourceChange(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuSelectEvent(SelectEvent event) {
        if (!isAttach()) return;
        // Commodity ids missing from the current menu are ignored.
        if (isContainCommodityID(event.commodityID)) {
            onDataSourceChange(event.commodityID);
        }
    }

    /**
     * Copies the event's chart range only when mechanism, first type and, if the current type has
     * commodities, first commodity all match. Only the time labels are updated; showData is not
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChartTimeEvent(OrganzationChartTimeEvent event) {
        if (!isAttach()) return;
        if (this.tempBean == null || event.getTempBean() == null) return;
        if (this.tempBean.getMechanismId() != event.getTempBean().getMechanismId()) return;
        if (getTempTypeBean().getTypeId() != event.getTempBean().getTypes().get(0).getTypeId())
            return;
        if (!BLCollectionUtils.isEmpty(getTempTypeBean().getCommodities())) {
            if (getTempTypeBean().getCommodities().get(0).getCommodityId() != event.getTempBean().getTypes().get(0).getCommodities().get(0).getCommodityId())
                return;
        }
        getTempTypeBean().setChartStartTime(event.getTempBean().getTypes().get(0).getChartStartTime());
        getTempTypeBean().setChartEndTime(event.getTempBean().getTypes().get(0).getChartEndTime());
        showChartTime();
    }
}
