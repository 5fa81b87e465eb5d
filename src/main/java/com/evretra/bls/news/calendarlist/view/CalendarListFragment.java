/*
 * Shows one day's calendar list in one of three modes (data releases, events or holidays) by
 * swapping the adapter on a single list view when the presenter reports results. The presenter is
 * built together with the fragment and gets its date in onCreate. Views and adapters are created
 * only on lazy load, which then asks the presenter to load after a short delay; pull-to-refresh
 * and retry also call v2pLoadData. Each result callback updates isShowError, broadcasts it as a
 * NewsNetStatusEvent, and after layout posts a sticky ScrollEvent saying whether the list
 * overflows its height.
 */
package com.evretra.bls.news.calendarlist.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardate.view.CalendarDateActivity;
import com.evretra.bls.news.calendarlist.interfaces.CalendarListMVP;
import com.evretra.bls.news.calendarlist.presenter.ImpCalendarListPresenter;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.entity.CalendarHolidayBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.event.NewsNetStatusEvent;
import com.evretra.bls.news.widget.NewsTimerReminderDialog;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.dialog.VarietiesDialog;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CalendarListFragment extends BaseLazyFragment implements CalendarListMVP.IView {

    protected BlsDataListView mDatalistView;
    /**
     * Created at field initialisation so that initOnCreate can hand the date to the presenter
     * before any view exists.
     */
    protected CalendarListMVP.IPresenter iPresenter = new ImpCalendarListPresenter(this);

    private CalendarDataAdapter mDataAdapter;
    private CalendarEventAdapter mEventAdapter;
    private CalendarHolidayAdapter mHolidayAdapter;
    /**
     * Set by pull-to-refresh and cleared after the next data result, so a refresh keeps the user's
     * scroll position instead of jumping to the next unpublished item.
     */
    boolean isRefresh;

    /**
     * Starts true, so a page that becomes visible before any result has arrived reports the error
     * state.
     */
    private boolean isShowError = true;

    @Override
    protected void bindView(Object target, View view) {
        mDatalistView = view.findViewById(R.id.data_list_view);
    }

    public boolean isShowError() {
        return isShowError;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_calendar_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    @Override
    protected boolean isAutoRegisterEventBus() {
        return false;
    }

    /**
     * Uses the Calendar passed under "action_tag" when arguments exist, otherwise the calendar
     * from DateUtils.getCalendar(), so the presenter always has a date before the first load.
     */
    protected void initOnCreate() {
        if (getArguments() != null) {
            iPresenter.v2pSetDate((Calendar) getArguments().getSerializable("action_tag"));
        } else {
            iPresenter.v2pSetDate(DateUtils.getCalendar());
        }
    }

    public void setDate(Calendar date) {
        iPresenter.v2pSetDate(date);
    }

    public void setCurTab(int curTab) {
        iPresenter.v2pSetCurTab(curTab);
    }

    @Override
    protected void onLazyLoad() {
        initView();
        mDatalistView.startAnim();
        ((BaseActivity) requireActivity()).mHandler.postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            iPresenter.v2pLoadData();
        }, 100);
    }

    protected void initView() {
        mDataAdapter = new CalendarDataAdapter(iPresenter);
        mEventAdapter = new CalendarEventAdapter(iPresenter);
        mHolidayAdapter = new CalendarHolidayAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mDatalistView.setLayoutManager(layoutManager);
        // The data adapter is the initial one; the result callbacks replace it with the event or
        // holiday adapter as needed.
        mDatalistView.setAdapter(mDataAdapter);
        mDatalistView.setLoadingByAuto(false);
        ListDataConfig config = mDatalistView.getConfig();
        BlsRefreshHeader blsRefreshHeader = new BlsRefreshHeader(getContext());
        config.setHeader(blsRefreshHeader);
        // Load-more is disabled here, which is why onLoadMore below does nothing; each load
        // replaces the whole list through setFirstData.
        config.setAutoEnableLoadMore(false);
        config.setAutoShowBottom(false);
        mDatalistView.setConfig(config);
        mDatalistView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                mDatalistView.startAnim();
                iPresenter.v2pLoadData();
            }

            @Override
            public void onRefresh() {
                isRefresh = true;
                iPresenter.v2pLoadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void p2vShowNetFailure(boolean isUpdating) {
        isShowError = true;
        netErrorChange();
        // Posting defers showing the error and measuring to the next UI pass, so the overflow
        // check reads heights from the new layout.
        mDatalistView.post(() -> {
            mDatalistView.showErrorSmall(isUpdating);
            setAppBarScrollable();
        });
    }

    public void updateDate(Calendar date) {
        iPresenter.v2pUpdateDate(date);
    }

    @Override
    public void p2vOpenDetail(CalendarDataBean bean) {
        if (getActivity() == null) {
            return;
        }
        CalendarDateActivity.openSelf(mActivity, bean);
    }

    @Override
    public void p2vOpenReminderDialog(CalendarReminderBean reminderBean, String sourceType) {
        new NewsTimerReminderDialog(getActivity())
                .builder()
                .setCalendarData(reminderBean)
                .setLisenter(() -> {
                    // Refreshes whichever of the data or event adapters is currently attached, so
                    // the reminder state shown on rows updates after the dialog; the holiday
                    // adapter is not refreshed here.
                    if (mDatalistView.getAdapter() instanceof CalendarDataAdapter)
                        mDataAdapter.notifyDataSetChanged();
                    else if (mDatalistView.getAdapter() instanceof CalendarEventAdapter)
                        mEventAdapter.notifyDataSetChanged();
                })
                .show();
    }

    @Override
    public void p2vShowCalendarData(List<CalendarDataBean> beans) {
        isShowError = false;
        netErrorChange();
        mDatalistView.setAdapter(mDataAdapter);
        mDatalistView.setFirstData(beans);
        // 今天的数据：滚动到第一条未发布的条目
        if (DateUtils.isToday(beans.get(0).getReleasedDate())) {
            int position = 0;
            for (int i = 0; i < beans.size(); i++) {
                CalendarDataBean bean = beans.get(i);
                // The threshold is the current time minus 60000 ms, so items due within the last
                // minute still count as upcoming.
                if (!bean.isPublish() && bean.getReleasedDate() >= (new Date().getTime() - 60000)) {
                    position = i;
                    break;
                }
            }
            // The auto-scroll is skipped after a pull-to-refresh so the list does not move under
            // the user.
            if (!isRefresh)
                mDatalistView.getRecyclerView().scrollToPosition(position);
        }
        isRefresh = false;
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void p2vShowCalendarEvent(List<CalendarEventBean> beans) {
        isShowError = false;
        netErrorChange();
        mDatalistView.setAdapter(mEventAdapter);
        mDatalistView.setFirstData(beans);
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void p2vShowCalendarHoliday(List<CalendarHolidayBean> beans) {
        isShowError = false;
        netErrorChange();
        mDatalistView.setAdapter(mHolidayAdapter);
        mDatalistView.setFirstData(beans);
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void p2vShowCalendarDataEmpty() {
        isShowError = false;
        netErrorChange();
        // The empty-state variants show a mode-specific message but still clear the error flag,
        // since the request itself succeeded.
        mDatalistView.showEmpty(mDatalistView.getContext().getString(R.string.news_calendar_no_data), true);
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void p2vShowCalendarEventEmpty() {
        isShowError = false;
        netErrorChange();
        mDatalistView.showEmpty(mDatalistView.getContext().getString(R.string.news_calendar_no_event), true);
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void p2vShowCalendarHolidayEmpty() {
        isShowError = false;
        netErrorChange();
        mDatalistView.showEmpty(mDatalistView.getContext().getString(R.string.news_calendar_no_holiday), true);
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overflow state is recomputed on resume because another page may have posted its own
        // sticky ScrollEvent in the meantime.
        mDatalistView.post(this::setAppBarScrollable);
    }

    @Override
    public void p2vRefreshData() {
        // The refresh methods only touch the data adapter, so they have no effect while the event
        // or holiday list is shown.
        mDatalistView.post(() -> mDataAdapter.notifyDataSetChanged());
    }

    @Override
    public void p2vRefreshDataByIndex(int position) {
        // Passing a payload makes RecyclerView call the payload form of onBindViewHolder for that
        // row, instead of a plain full rebind.
        mDatalistView.post(() -> mDataAdapter.notifyItemChanged(position, "PlatChange"));
    }

    @Override
    public void p2vOpenPlatSelect(PlatSelectEvent platSelect, CalendarVarietiesBean varietiesBean) {
        new VarietiesDialog(p2vGetContext())
                .builder(platSelect, varietiesBean)
                .show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-broadcasts this page's error state when it becomes visible, so listeners reflect the
        // page now shown rather than the last one that loaded.
        if (isVisibleToUser) {
            netErrorChange();
        }
    }

    // 通知当前网络错误状态
    protected void netErrorChange() {
        // A plain post reaches only subscribers registered at that moment, unlike the sticky
        // ScrollEvent.
        EventBus.getDefault().post(new NewsNetStatusEvent(isShowError));
    }

    /**
     * Adds up the heights of the currently attached child views and stops once the total exceeds
     * the RecyclerView's height. Example: a 1000 px list with 300 px rows gets past 1000 at the
     * fourth row and posts true, while three rows total 900 and post false. An empty or missing
     * list posts false, and a null layout manager posts nothing. Sticky posting lets subscribers
     * that register later still receive the latest value.
     */
    protected void setAppBarScrollable() {
        List list = mDatalistView.getAdapter() != null ? mDatalistView.getAdapter().getDatas() : null;
        int height = mDatalistView.getRecyclerView().getHeight();
        if (CollectionUtils.isEmpty(list)) {
            EventBus.getDefault().postSticky(new ScrollEvent(false));
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mDatalistView.getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            int y = 0;
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View view = layoutManager.getChildAt(i);
                if (view != null) {
                    y += view.getHeight();
                    if (y > height) {
                        break;
                    }
                }
            }
            if (y > height) {
                EventBus.getDefault().postSticky(new ScrollEvent(true));
            } else {
                EventBus.getDefault().postSticky(new ScrollEvent(false));
            }
        }
    }
}
