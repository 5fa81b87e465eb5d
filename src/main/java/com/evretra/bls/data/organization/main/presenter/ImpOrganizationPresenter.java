/*
 * Drives the organization data screen. It loads the mechanism list through the model, keeps the
 * user's three-level selection, and builds tempBean, a one-type copy of the chosen mechanism, type
 * and optional commodity, which every display and date call reads. The view switches between table
 * mode, showing one lastTime date, and line mode, showing a chart start/end range. Date pickers
 * are filled from a cache keyed by mechanism and type, loaded from the model on first use.
 * EventBus events from the type picker and the chart update the selection and the range on the
 * main thread.
 */
package com.evretra.bls.data.organization.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.entity.OrganzationTypeBean;
import com.evretra.bls.data.event.OrganzationChartTimeEvent;
import com.evretra.bls.data.organization.main.interfaces.OrganizationMVP;
import com.evretra.bls.data.organization.main.model.ImpOrganizationModel;
import com.evretra.bls.data.organization.type.entity.OrganizationTypeCloseEvent;
import com.evretra.bls.data.organization.type.entity.OrganzationTempTypeBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpOrganizationPresenter extends ImpBaseEventBusPresenter implements OrganizationMVP.IPresenter {

    /**
     * Created with this presenter, so the model's callbacks come back to the m2p methods below.
     */
    private final OrganizationMVP.IModel iModel = new ImpOrganizationModel(this);
    private final OrganizationMVP.IView iView;


    /**
     * Remembers whether the last calendar click opened the start (true) or end picker, so
     * v2pOnClickTime and a late date-list reply know which range edge to use.
     */
    private boolean clickTime1;

    public ImpOrganizationPresenter(OrganizationMVP.IView iView) {
        super(iView);

        this.iView = iView;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeCloseEvent(OrganizationTypeCloseEvent event) {
        if (!isAttach()) {
            return;
        }
        showType = false;
        iView.p2vHideType();

        // A select1 of -1 means the picker closed without a choice, so the current selection and
        // tempBean stay as they are.
        if (event.getSelect1() == -1) {
            return;
        }
        select1 = event.getSelect1();
        select2 = event.getSelect2();
        select3 = event.getSelect3();

        dealData(dataBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeCloseEvent(OrganzationChartTimeEvent event) {
        if (!isAttach()) {
            return;
        }
        // Ignores chart range updates for any other selection: mechanism id and type id must
        // match, and the first commodity must match too when tempBean has one.
        if (tempBean.getMechanismId() != event.getTempBean().getMechanismId()) {
            return;
        }
        if (tempBean.getTypes().get(0).getTypeId() != event.getTempBean().getTypes().get(0).getTypeId()) {
            return;
        }
        if (!BLCollectionUtils.isEmpty(tempBean.getTypes().get(0).getCommodities())) {
            if (tempBean.getTypes().get(0).getCommodities().get(0).getCommodityId() != event.getTempBean().getTypes().get(0).getCommodities().get(0).getCommodityId()) {
                return;
            }
        }
        // Only the range is copied into tempBean; nothing is redrawn here except the two date
        // labels.
        tempBean.getTypes().get(0).setChartStartTime(event.getTempBean().getTypes().get(0).getChartStartTime());
        tempBean.getTypes().get(0).setChartEndTime(event.getTempBean().getTypes().get(0).getChartEndTime());
        showChartTime();

    }

    private void showChartTime() {
        // a start time of -1 means no chart range has been chosen yet
        if (tempBean.getTypes().get(0).getChartStartTime() == -1) {
            iView.p2vShowTime1("----------");
            iView.p2vShowTime2("----------");
        } else {
            // Times are stored in seconds, so they are scaled to milliseconds for formatting; for
            // example, 1700000000 becomes 1700000000000.
            String time1 = DateUtils.date2Str(tempBean.getTypes().get(0).getChartStartTime() * 1000, BlsDateFormat.getFORMAT_yyyy_MM_dd());
            iView.p2vShowTime1(time1);
            String time2 = DateUtils.date2Str(tempBean.getTypes().get(0).getChartEndTime() * 1000, BlsDateFormat.getFORMAT_yyyy_MM_dd());
            iView.p2vShowTime2(time2);
        }
    }

    private OrganzationDataBean tempBean;

    /**
     * Indices into dataBeans, into its types list and into that type's commodities. dealData
     * returns early when select1 or select2 is out of range, while a missing commodity only leaves
     * it out.
     */
    private int select1, select2, select3;

    /**
     * Whether the type picker is open; each type click flips it, and it is cleared when the picker
     * reports that it closed.
     */
    private boolean showType;

    @Override
    public void v2pOnClickType() {

        if (dataBeans == null) {
            return;
        }
        if (!showType) {
            // The picker gets the current indices and the full list, so it can open at the present
            // selection.
            OrganzationTempTypeBean tempBean = new OrganzationTempTypeBean(select1, select2, select3, dataBeans);
            iView.p2vShowType(tempBean);
        } else {
            iView.p2vHideTypeWithAnim();
        }
        showType = !showType;
    }

    /**
     * True for line (chart) mode and false for table mode; dealData and showData branch on it.
     */
    private boolean isShowLine;

    @Override
    public void v2pOnClickList() {
        if (tempBean == null) {
            return;
        }
        isShowLine = false;
        // Table mode shows only one date, tempBean's lastTime.
        String time1 = getDate(tempBean.getTypes().get(0));
        iView.p2vShowTime1(time1);
        showData();
    }

    private String getDate(OrganzationTypeBean typeBean) {
        return DateUtils.date2Str(typeBean.getLastTime() * 1000, BlsDateFormat.getFORMAT_yyyy_MM_dd());
    }

    @Override
    public void v2pOnClickLine() {
        if (tempBean == null) {
            return;
        }
        isShowLine = true;
        showChartTime();
        showData();
    }

    /**
     * Sets the first-level index and resets the lower two to 0; the change only takes effect when
     * dealData next runs, such as after v2pInitData's reply.
     */
    @Override
    public void v2pSetInitData(int select1) {
        this.select1 = select1;
        select2 = 0;
        select3 = 0;
    }

    @Override
    public void v2pInitData() {
        iModel.p2mGetData();
    }

    private List<OrganzationDataBean> dataBeans;

    @Override
    public void m2pGetSuccess(List<OrganzationDataBean> dataBeans) {
        if (!isAttach()) {
            return;
        }
        this.dataBeans = dataBeans;
        dealData(dataBeans);
    }

    /**
     * Rebuilds tempBean from the selected indices, so later edits of its times never touch the
     * loaded list. It also builds the title as mechanism-type or mechanism-type-commodity.
     */
    private void dealData(List<OrganzationDataBean> dataBeans) {
        StringBuilder builder = new StringBuilder();
        if (this.dataBeans.size() <= select1) {
            return;
        }

        OrganzationDataBean bean = dataBeans.get(select1);
        builder.append(bean.getMechanismName());
        if (bean.getTypes() == null || bean.getTypes().size() <= select2) {
            return;
        }
        OrganzationTypeBean typeBean = bean.getTypes().get(select2);
        builder.append("-").append(typeBean.getTypeName());

        // tempBean always holds exactly one type and at most one commodity, which is why the rest
        // of the class reads getTypes().get(0).
        tempBean = new OrganzationDataBean();
        tempBean.setMechanismId(bean.getMechanismId());
        tempBean.setMechanismName(bean.getMechanismName());
        tempBean.setTypes(new ArrayList<>());

        OrganzationTypeBean tempTypeBean = new OrganzationTypeBean();
        tempTypeBean.setLastTime(typeBean.getLastTime());
        tempTypeBean.setTypeId(typeBean.getTypeId());
        tempTypeBean.setTypeName(typeBean.getTypeName());
        tempTypeBean.setCommodities(new ArrayList<>());
        if (typeBean.getCommodities() != null && typeBean.getCommodities().size() > select3) {
            CommodityBean commodityBean = typeBean.getCommodities().get(select3);
            builder.append("-").append(commodityBean.getCommodityName());
            CommodityBean tempCommodityBean = new CommodityBean();
            tempCommodityBean.setCommodityId(commodityBean.getCommodityId());
            tempCommodityBean.setCommodityName(commodityBean.getCommodityName());
            tempCommodityBean.setCommodityType(commodityBean.getCommodityType());
            tempTypeBean.getCommodities().add(tempCommodityBean);
        }
        tempBean.getTypes().add(tempTypeBean);

        // A new selection starts with no chart range (-1) and an end at the type's lastTime, so
        // line mode shows dashes until a chart event sets the start.
        tempTypeBean.setChartStartTime(-1);
        tempTypeBean.setChartEndTime(tempTypeBean.getLastTime());

        if (isShowLine) {
            iView.p2vShowTypeAndTime(builder.toString(), "----------", "----------");
        } else {
            String time1 = getDate(tempTypeBean);
            iView.p2vShowTypeAndTime(builder.toString(), time1);
        }

        showData();

    }

    private void showData() {
        if (isShowLine) {
            iView.p2vShowLineData(tempBean);
        } else {
            // Mechanism id 3 goes to p2vShowEtfTable; any other id goes to p2vShowTable.
            if (tempBean.getMechanismId() == 3) {
                iView.p2vShowEtfTable(tempBean);
            } else {
                iView.p2vShowTable(tempBean);
            }
        }
    }

    /**
     * A failed sub code shows the error view whatever the message says.
     */
    @Override
    public void m2pGetFailure(String code, String message) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowError(true);
    }

    @Override
    public void m2pGetNetError(boolean errorView, String message) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowError(errorView);
    }


    /**
     * Opens a date dialog preset to the edge being edited, or to lastTime in table mode, using
     * cached dates when present. Otherwise it shows loading and leaves m2pGetTimeSuccess to open
     * the dialog.
     */
    @Override
    public void v2pOnClickCalendar(boolean clickTime1) {
        if (tempBean == null) {
            return;
        }
        this.clickTime1 = clickTime1;

        long time;
        if (isShowLine) {
            time = clickTime1 ? getTypeBean().getChartStartTime() : getTypeBean().getChartEndTime();
        } else {
            time = getTypeBean().getLastTime();
        }
        time = time * 1000;


        String key = getKey(tempBean);
        if (cacheTimes.containsKey(key)) {
            iView.p2vShowTimeDialog(time, cacheTimes.get(key));
        } else {
            iView.p2vShowLoading();
            iModel.p2mGetTime(tempBean);
        }

    }

    /**
     * The commodity is not part of the key, so commodities under one type share a cached date
     * list; mechanism 5 with type 12 gives "5,12".
     */
    private String getKey(OrganzationDataBean tempBean) {
        return tempBean.getMechanismId() + "," + tempBean.getTypes().get(0).getTypeId();
    }

    private Map<String, List<String>> cacheTimes = new HashMap<>();

    @Override
    public void m2pGetTimeSuccess(OrganzationDataBean tempBean, List<Long> times) {
        // Each second-based timestamp is converted to a yyyy-MM-dd string off the main thread, and
        // the view is only touched after posting back.
        SimpleTask.runInBackground(() -> {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                String time = DateUtils.date2Str(times.get(i) * 1000, BlsDateFormat.getFORMAT_yyyy_MM_dd());
                list.add(time);
            }
            // The list is cached even when the selection has changed, so a later calendar click
            // for that selection skips the request.
            cacheTimes.put(getKey(tempBean), list);


            // No dialog is shown when the user moved to another mechanism or type while the
            // request was in flight.
            if (!TextUtils.equals(getKey(this.tempBean), getKey(tempBean))) {
                return;
            }
            SimpleTask.post2MainUIThread(() -> {
                if (!isAttach()) {
                    return;
                }
                iView.p2vHideLoading();
                // The preset time is read now rather than at click time, so it reflects any edit
                // made while the dates were loading.
                long time;
                if (isShowLine) {
                    time = clickTime1 ? getTypeBean().getChartStartTime() : getTypeBean().getChartEndTime();
                } else {
                    time = getTypeBean().getLastTime();
                }
                time = time * 1000;
                iView.p2vShowTimeDialog(time, list);
            });
        });

    }


    @Override
    public void m2pGetTimeFailure(OrganzationDataBean tempBean, String code, String message) {
        if (!isAttach()) {
            return;
        }
        // Stale failures for an old selection are ignored; for the current one, only the loading
        // indicator is hidden and no message is shown.
        if (!TextUtils.equals(getKey(this.tempBean), getKey(tempBean))) {
            return;
        }
        iView.p2vHideLoading();
    }


    @Override
    public void m2pGetTimeNetError(OrganzationDataBean tempBean, boolean errorView, String message) {
        if (!isAttach()) {
            return;
        }
        if (!TextUtils.equals(getKey(this.tempBean), getKey(tempBean))) {
            return;
        }
        iView.p2vHideLoading();
    }

    /**
     * Applies a date picked in the dialog, given in milliseconds and stored back in seconds. A
     * pick on the same day as the current value changes nothing and skips the redraw.
     */
    @Override
    public void v2pOnClickTime(long time) {
        if (isShowLine) {
            // Until a chart event sets a start, picks made in line mode are ignored.
            if (getTypeBean().getChartStartTime() == -1) {
                return;
            }
            long time1 = getTypeBean().getChartStartTime() * 1000;
            long time2 = getTypeBean().getChartEndTime() * 1000;
            if (clickTime1) {
                if (DateUtils.isSameDay(time1, time)) {
                    return;
                }
                // A start after the end, or an end before the start, is rejected with the same
                // start-time-limit message and leaves the range unchanged.
                if (DateUtils.isBeforeDay(time2, time)) {
                    iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
                    return;
                }
                getTypeBean().setChartStartTime(time / 1000);
                String time3 = DateUtils.date2Str(time, BlsDateFormat.getFORMAT_yyyy_MM_dd());
                iView.p2vShowTime1(time3);
            } else {
                if (DateUtils.isSameDay(time2, time)) {
                    return;
                }
                if (DateUtils.isBeforeDay(time, time1)) {
                    iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str));
                    return;
                }
                getTypeBean().setChartEndTime(time / 1000);
                String time3 = DateUtils.date2Str(time, BlsDateFormat.getFORMAT_yyyy_MM_dd());
                iView.p2vShowTime2(time3);
            }

        } else {
            // In table mode the pick replaces only tempBean's lastTime; the loaded dataBeans keep
            // their value, and the next dealData restores it.
            long time1 = getTypeBean().getLastTime() * 1000;
            if (DateUtils.isSameDay(time1, time)) {
                return;
            }
            getTypeBean().setLastTime(time / 1000);
            String time2 = DateUtils.date2Str(time, BlsDateFormat.getFORMAT_yyyy_MM_dd());
            iView.p2vShowTime1(time2);
        }
        showData();
    }

    /**
     * Valid only after dealData has built tempBean.
     */
    private OrganzationTypeBean getTypeBean() {
        return tempBean.getTypes().get(0);
    }
}
