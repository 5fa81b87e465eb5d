/*
 * Presenter for the bottom calendar list. It fetches data through the model, keeps the last
 * non-empty list, and shows the error state only until the first successful load. It listens on
 * EventBus for platform selection and system alarm changes, but refreshes the view only once data
 * exists. Item clicks open the detail view or the platform picker, and the reminder dialog opens
 * only after calendar permission is requested. A refused or forbidden permission leads to a
 * settings dialog.
 */
package com.evretra.bls.news.vipbottomcalendar.presenter;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.event.NewsSysAlarmChangeEvent;
import com.evretra.bls.news.utils.CalendarAlarmHelper;
import com.evretra.bls.news.vipbottomcalendar.interfaces.VipBottomCalendarMVP;
import com.evretra.bls.news.vipbottomcalendar.model.ImpVipBottomCalendarModel;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.db.AlarmBean;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpVipBottomCalendarPresenter extends ImpBaseEventBusPresenter implements VipBottomCalendarMVP.IPresenter {
    /**
     * Created in a field initializer with this. Its callbacks arrive only after v2pGetData, by
     * which time iView has been set.
     */
    private final VipBottomCalendarMVP.IModel iModel = new ImpVipBottomCalendarModel(this);
    private final VipBottomCalendarMVP.IView iView;
    /**
     * Last non-empty result. It also acts as the "has data" check in the event handlers and is not
     * cleared by a later empty result or failure.
     */
    private List<CalendarDataBean> mBean;
    /**
     * Stays true until the first non-empty load, then switches failures to message-only reporting.
     */
    private boolean isFirst = true;

    public ImpVipBottomCalendarPresenter(VipBottomCalendarMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData() {
        iModel.p2mGetData();
    }

    /*
     * 获取数据成功
     * */
    @Override
    public void m2pGetDataSuccess(List<CalendarDataBean> mBean) {
        // Drops results that arrive after the view has detached.
        if (!isAttach()) {
            return;
        }
        // Null and empty results both show the empty state, while the previous list is kept in
        // mBean.
        if (mBean != null && mBean.size() >= 1) {
            this.mBean = mBean;
            isFirst = false;
            iView.p2vShowData(mBean);
        }else {
            iView.p2vShowEmpty();
        }
    }

    /*
     * 获取数据失败
     * */
    @Override
    public void m2pGetDataFailure(boolean isNetworkError, String msg) {
        if (!isAttach()) {
            return;
        }
        // Before any data has loaded, a failure shows the error state as well as the message.
        // After that, only the message appears and the old list stays on screen.
        if (isFirst) {
            iView.p2vShowError(isNetworkError, msg);
        }
        iView.p2vShowMessage(msg);
    }

    /**
     * 平台发生改变
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlatChangeEvent(PlatSelectEvent event) {
        // The event is ignored until a list has loaded, because there are no rows to refresh yet.
        if (!isAttach()||mBean==null) {
            return;
        }
        // The event's index is handed to the view to refresh that one variety.
        iView.p2vRefreshDataByIndex(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsSysAlarmChangeEvent(NewsSysAlarmChangeEvent event) {
        if(!isAttach()||mBean==null){
            return;
        }
        // A system alarm change refreshes every row, since any reminder may have changed.
        iView.p2vRefreshData();
    }

    @Override
    @BLFastClickLimit
    public void v2pOnClickItem(CalendarDataBean bean) {
        iView.p2vOpenDetail(bean);
    }

    @Override
    public void v2pOnClickPlat(CalendarVarietiesBean bean) {
        // Looks up the stored selection for this calendar's varieties key and hands it to the
        // view, wrapped in a new event, together with the bean.
        String selectedId = CalendarVarietiesCacheDao.find(CalendarVarietiesCacheBean.getCalendarVarieties(bean.getCalendarId()));
        iView.p2vOpenPlatSelect(new PlatSelectEvent(selectedId), bean);
    }

    @Override
    @RequestPermission(permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, request = 1)
    public void v2pOnClickRemind(CalendarDataBean bean) {
        // When no alarm exists for this calendar id, the dialog receives null as the selected
        // reduce description.
        AlarmBean alarm = CalendarAlarmHelper.getInstance().getAlarm(1, bean.getCalendarId());
        iView.p2vOpenReminderDialog(new CalendarReminderBean(bean), alarm == null ? null : alarm.getReduceDes());
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        // Opens a settings dialog with the calendar permission text; the request code is not used.
        new PermissionHelper(iView.p2vGetContext()).openSettingDialog(BLResUtils.getString(R.string.uilib_permission_calendar));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int requestCode) {
        // A forbidden permission is handled the same way as a refused one.
        requestPermissionRefuse(requestCode);
    }
}
