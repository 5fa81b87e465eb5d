/*
 * Shows a horizontal strip of date-range tabs above one child list fragment, and swaps that child
 * whenever a range is picked. The integer "action_type" argument, held in tabType, decides two
 * things: which preset ranges initCategory builds and which fragment class createFragment returns.
 * bindFragment is the single path that replaces the child: it removes the fragment tagged with
 * curCateGory's code, adds a new one for the chosen range, then updates curCateGory and the
 * adapter selection. Filter clicks go through the presenter, which calls back into p2vShowFilter.
 * EventBus is registered only while the view exists, so sticky ScrollEvents can retune the
 * header's scroll flags.
 */
package com.evretra.bls.news.calendarhome.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarhome.entity.CalendarFilterInfo;
import com.evretra.bls.news.calendarhome.entity.CategoryBean;
import com.evretra.bls.news.calendarhome.entity.FilterInfo;
import com.evretra.bls.news.calendarhome.interfaces.CalendarHomeMVP;
import com.evretra.bls.news.calendarhome.presenter.ImpCalendarHomePresenter;
import com.evretra.bls.news.calendarlist.view.ScrollEvent;
import com.evretra.bls.news.calendartab.base.BaseCalendarTabFragment;
import com.evretra.bls.news.calendartab.dividend.DividendFragment;
import com.evretra.bls.news.calendartab.filterdetail.CalendarFilterDialog;
import com.evretra.bls.news.calendartab.financialreport.CalendarFinancialReportFragment;
import com.evretra.bls.news.calendartab.ipo.CalendarIPOFragment;
import com.evretra.bls.news.calendartab.splitstock.SplitStockFragment;
import com.evretra.bls.news.entity.NewsCountryBean;
import com.evretra.bls.news.event.NewsMainShowSelectEvent;
import com.evretra.bls.news.mergeCalendarList.view.CalendarMergeListFragment;
import com.evretra.bls.news.widget.calendarfilter.CalendarFilterNewDialog;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.MultiCalendarDialog;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "FLASH_CALENDAR_FRAGMENT_KEY", type = 1)
public class CalendarHomeFragment extends StatisticsBaseFragment implements CalendarHomeMVP.IView {

    /**
     * Built during field initialisation with this view, so it already exists when attachPresenter
     * returns it.
     */
    private final CalendarHomeMVP.IPresenter iPresenter = new ImpCalendarHomePresenter(this);

    /**
     * Preset ranges in display order: previous, current, next, plus two week tabs in the default
     * case. The fragment instance keeps this list, so it survives view recreation.
     */
    List<CategoryBean> defaultCategory = new ArrayList<>();

    /**
     * The range whose child fragment is showing. Its code() is also that child's tag, which is how
     * bindFragment and the filter callback find it again.
     */
    CategoryBean curCateGory = null;

    /**
     * 1 gives financial reports, 2 dividends, 3 split stock and 4 IPO; any other value gives the
     * merged list. 1 and 2 use week ranges, 3 and 4 use month ranges, and the rest use day ranges.
     */
    int tabType = 0;

    FragmentContainerView flContainer;
    ConstraintLayout clScroll;

    /**
     * Bundle key under which the selected CategoryBean is saved and restored.
     */
    String categoryKey = "categoryKey";

    /**
     * When false, onResume posts no NewsMainShowSelectEvent.
     */
    protected boolean sendNewsMainShowSelectEvent = true;

    /**
     * Private and only ever 0 in this class, so the resume event always carries true.
     */
    private int curTab = 0;

    @Override
    protected void bindView(Object data, @Nullable View view) {
        flContainer = view.findViewById(R.id.fl_container);
        clScroll = view.findViewById(R.id.cl_scroll);

        view.findViewById(R.id.iv_calendar).setOnClickListener(v -> onClickCalendar());
        view.findViewById(R.id.iv_setting).setOnClickListener(v -> clickCalendarFilter());

        // tabType must be read before initCategory, because it picks the range set.
        initData();

        // The guard keeps the presets from being appended twice when the view is rebuilt for the
        // same fragment instance.
        if (defaultCategory.isEmpty()) {
            initCategory();
        }
    }

    private void initData() {
        // Requires arguments to be set; a missing key falls back to 0, which selects the
        // day/merged-list mode.
        tabType = getArguments().getInt("action_type", 0);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_calendar_home;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved category overrides the default "today" range set by initCategory, so initView
        // rebinds the range the user last had, including a custom one.
        if (savedInstanceState != null && savedInstanceState.containsKey(categoryKey)) {
            this.curCateGory = (CategoryBean) savedInstanceState.getSerializable(categoryKey);
            // Removed so the value is not read again from the same bundle.
            savedInstanceState.remove(categoryKey);
        }
        initView(view);
        // The isRegistered check avoids EventBus's error on double registration. Registration
        // happens after initView, so a sticky ScrollEvent finds clScroll already bound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super so it is in the bundle when the base class saves it.
        if (curCateGory != null) {
            outState.putSerializable(categoryKey, curCateGory);
        }
        super.onSaveInstanceState(outState);
    }


    private void initView(View view) {

        RecyclerView rvCalendarDays = view.findViewById(R.id.rv_calendar_days);
        rvCalendarDays.setAdapter(adapter = new CalendarCategoryAdapter());
        // Copies the presets, so it relies on bindView having filled defaultCategory first.
        adapter.data.addAll(defaultCategory);

        View shadow = view.findViewById(R.id.v_shadow);
        // Runs on every layout pass, so the shadow drawable follows the current layout direction.
        rvCalendarDays.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shadow.setBackgroundResource(rvCalendarDays.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ?
                        R.drawable.calendar_bg_shadow : R.drawable.calendar_bg_shadow_rtl);
            }
        });

        rvCalendarDays.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The first item gets 20dp on its leading edge, the last item 20dp on its trailing edge,
        // and every other edge 4dp. For three items in LTR: item 0 is left 20/right 4, item 1 is
        // 4/4, item 2 is 4/20. A single item gets 20 on both sides.
        rvCalendarDays.addItemDecoration(new RecyclerView.ItemDecoration() {
            int firstStart = ScreenUtil.dp2px(20f);
            int hori = ScreenUtil.dp2px(4f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // In RTL the leading edge is the right side, so the left and right assignments are
                // mirrored.
                if (ViewCompat.getLayoutDirection(parent) == View.LAYOUT_DIRECTION_RTL) {
                    if (position == 0) {
                        outRect.right = firstStart;
                    } else {
                        outRect.right = hori;
                    }
                    if (position == adapter.getItemCount() - 1) {
                        outRect.left = firstStart;
                    } else {
                        outRect.left = hori;
                    }
                } else {
                    if (position == 0) {
                        outRect.left = firstStart;
                    } else {
                        outRect.left = hori;
                    }
                    if (position == adapter.getItemCount() - 1) {
                        outRect.right = firstStart;
                    } else {
                        outRect.right = hori;
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new CalendarCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CategoryBean categoryBean, int position) {
                // A fresh child is created even if the same tab is tapped again, so reselecting
                // reloads that range.
                bindFragment(categoryBean);
            }
        });

        // Shows the initial or restored range as soon as the view exists.
        bindFragment(curCateGory);
    }

    private void initCategory() {
        Calendar cal1 = Calendar.getInstance();
        long start, end;
        CategoryBean today, todayNext;

        // Ranges start at local midnight. "Today" covers start to 1 ms before the next midnight.
        cal1.setTime(new Date(System.currentTimeMillis()));
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        // Every branch assigns today, which becomes the selected range; the previous/current/next
        // entries are added in that order.
        switch (tabType) {
            case 1:
            case 2: {
                // Sunday is first moved back to Saturday, so setting DAY_OF_WEEK to MONDAY lands
                // on the Monday before it whatever the locale's first weekday is. Example: Sunday
                // the 14th becomes Saturday the 13th, which resolves to Monday the 8th; Wednesday
                // the 10th also resolves to the 8th.
                if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                    //如果是周日
                    cal1.add(Calendar.DAY_OF_MONTH, -1);
                }
                cal1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                start = cal1.getTimeInMillis();

                // Weeks are stepped by calendar days, so a daylight-saving change keeps midnight.
                // Each range ends one millisecond before the next begins, so the bounds are inclusive.
                cal1.add(Calendar.DAY_OF_MONTH, 7);
                // With Monday the 8th as start: this week ends at the 15th minus 1 ms, next week
                // ends at the 22nd minus 1 ms, and stepping back 21 days from the 22nd gives last
                // week's start on the 1st.
                end = cal1.getTimeInMillis() - 1;
                cal1.add(Calendar.DAY_OF_MONTH, 7);
                long nextWeekEnd = cal1.getTimeInMillis() - 1;
                cal1.add(Calendar.DAY_OF_MONTH, -21);
                long lastWeekStart = cal1.getTimeInMillis();
                // Only the current range in the week and month cases uses the four-argument
                // constructor with true.
                today = new CategoryBean(BLResUtils.getString(R.string.time_tab_this_week), start, end, true);
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.signal_profit_loss_last_week),
                        lastWeekStart, start - 1));
                defaultCategory.add(today);
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.time_tab_next_week), end + 1,
                        nextWeekEnd));
            }
            break;
            case 3:
            case 4: {
                start = cal1.getTimeInMillis();
                // The day is set to 1 before adding a month, so month lengths never clamp. For the
                // 31st of January: this month is 1 Jan to 1 Feb minus 1 ms.
                cal1.set(Calendar.DATE, 1);
                long monthStart = cal1.getTimeInMillis();
                cal1.add(Calendar.MONTH, 1);
                cal1.set(Calendar.DATE, 1);
                end = cal1.getTimeInMillis() - 1;

                // Restarts from today each time. On March 31, minus one month clamps to Feb 28 or
                // 29, but setting DATE to 1 gives Feb 1 anyway; last month ends at Mar 1 minus 1
                // ms.
                cal1.setTime(new Date(start));
                cal1.add(Calendar.MONTH, -1);
                cal1.set(Calendar.DATE, 1);
                long lastMonthStart = cal1.getTimeInMillis();
                cal1.add(Calendar.MONTH, 1);
                cal1.set(Calendar.DATE, 1);
                long lastMonthEnd = cal1.getTimeInMillis() - 1;
                // From March 31, plus one month clamps to April 30, then DATE 1 gives April 1;
                // next month ends at May 1 minus 1 ms.
                cal1.setTime(new Date(start));
                cal1.add(Calendar.MONTH, 1);
                cal1.set(Calendar.DATE, 1);
                long nextMonthStart = cal1.getTimeInMillis();
                cal1.add(Calendar.MONTH, 1);
                cal1.set(Calendar.DATE, 1);
                long nextMonthEnd = cal1.getTimeInMillis() - 1;

                today = new CategoryBean(BLResUtils.getString(R.string.time_tab_this_month), monthStart, end,
                        true);
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.signal_profit_loss_last_month),
                        lastMonthStart, lastMonthEnd));
                defaultCategory.add(today);
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.time_tab_next_month),
                        nextMonthStart, nextMonthEnd));
            }
            break;
            default: {
                // Yesterday is [midnight-1day, midnight-1ms], today is [midnight, tomorrow-1ms]
                // and tomorrow is [tomorrow, tomorrow+1day-1ms]; adding -1, 2 and 1 days moves
                // through those three midnights.
                start = cal1.getTimeInMillis();
                cal1.add(Calendar.DAY_OF_MONTH, -1);
                long yesterdayStart = cal1.getTimeInMillis();
                cal1.add(Calendar.DAY_OF_MONTH, 2);
                long tomorrowStart = cal1.getTimeInMillis();
                cal1.add(Calendar.DAY_OF_MONTH, 1);
                long tomorrowEnd = cal1.getTimeInMillis() - 1;
                // Resets to today's midnight so the week tabs below are computed from today, not
                // from the day after tomorrow.
                cal1.setTime(new Date(start));
                todayNext = new CategoryBean(BLResUtils.getString(R.string.time_tab_tomorrow),
                        tomorrowStart, tomorrowEnd);
                today = new CategoryBean(BLResUtils.getString(R.string.uilib_today),
                        start, tomorrowStart - 1);
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.web_uilib_time_yesterday_format),
                        yesterdayStart, start - 1));
                defaultCategory.add(today);
                defaultCategory.add(todayNext);

                if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                    //如果是周日
                    cal1.add(Calendar.DAY_OF_MONTH, -1);
                }
                cal1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                start = cal1.getTimeInMillis();

                cal1.add(Calendar.DAY_OF_MONTH, 7);
                end = cal1.getTimeInMillis() - 1;
                cal1.add(Calendar.DAY_OF_MONTH, 7);
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.time_tab_this_week),
                        start, end));
                defaultCategory.add(new CategoryBean(BLResUtils.getString(R.string.time_tab_next_week),
                        end + 1, cal1.getTimeInMillis() - 1));
            }
            break;
        }
        // Only the default selection; a restored category in onViewCreated replaces it.
        curCateGory = today;
    }

    //region 生命周期
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registration in onViewCreated, so no ScrollEvent reaches clScroll after its
        // view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sendNewsMainShowSelectEvent) {
            EventBus.getDefault().post(new NewsMainShowSelectEvent(this.curTab == 0));
        }
    }
    //endregion

    CalendarCategoryAdapter adapter;


    /**
     * Replaces the child in one transaction. commit() runs later, so the new tag is only findable
     * after the transaction executes.
     */
    private void bindFragment(CategoryBean categoryBean) {
        Fragment fragmentCur = null;
        if (curCateGory != null) {
            fragmentCur = getChildFragmentManager().findFragmentByTag(curCateGory.code());
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // If curCateGory is null or has no child yet, the transaction only adds.
        if (fragmentCur != null) {
            transaction.remove(fragmentCur);
        }

        // The class comes from tabType, not from the category, so every range in one instance uses
        // the same list type.
        Fragment fragment = createFragment();

        Bundle bundle = new Bundle();
        // Tab fragments get the range plus the presenter's saved filter for this tab; other
        // children get only the range under "action_data".
        if (fragment instanceof BaseCalendarTabFragment) {
            BaseCalendarTabFragment.Companion.configBundle(bundle, categoryBean, iPresenter.v2pGetFilterByTab(tabType));
        } else {
            bundle.putSerializable("action_data", categoryBean);
        }
        fragment.setArguments(bundle);

        // Tagged with the new range's code, which bindFragment and p2vShowFilter later use to find
        // this child.
        transaction.add(flContainer.getId(), fragment, categoryBean.code());
        transaction.show(fragment).commit();
        curCateGory = categoryBean;

        adapter.setSelected(categoryBean);
    }

    /**
     * Builds a tag in the "android:switcher:<viewId>:<id>" form that FragmentPagerAdapter uses for
     * its pages.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


    /**
     * Must stay consistent with the tabType cases in initCategory, which choose week, month or day
     * ranges for the same values.
     */
    private Fragment createFragment() {
        switch (tabType) {
            case 1:
                return new CalendarFinancialReportFragment();
            case 4:
                return new CalendarIPOFragment();
            case 2:
                return new DividendFragment();
            case 3:
                return new SplitStockFragment();
            default:
                return new CalendarMergeListFragment();
        }

    }

    //region 按钮相关

    public void onClickCalendar() {
        // Opens with the current range preselected, so curCateGory must be set before the calendar
        // icon is tapped.
        new MultiCalendarDialog(mActivity, this, curCateGory.getStartTime(),
                curCateGory.getEndTime())
                .setListener((startTime, endTime) -> {
                    // Widens the picked dates to whole days: start of the first day through end of
                    // the last day.
                    startTime = BlsDateFormat.getDayStartTime(startTime);
                    endTime = BlsDateFormat.getDayEndTime(endTime);

                    // Returning false rejects the selection after showing the limit message, so no
                    // child is rebuilt.
                    if (endTime < startTime) {
                        p2vShowMessage(BLResUtils.getString(R.string.uilib_end_time_limit_str));
                        return false;
                    }

                    // A custom range is a CategoryBean with an empty name; its code() becomes the
                    // new child's tag.
                    bindFragment(new CategoryBean("", startTime, endTime));

                    return true;
                })
                .show();
    }

    public void clickCalendarFilter() {
        iPresenter.v2pClickCalendarFilter(tabType);
    }
    //endregion

    //region 筛选相关

    @Override
    public void p2vShowCalendarDialog(List<NewsCountryBean> list) {
        // Shows a toast and returns if the fragment is no longer attached, since the dialog needs
        // an activity.
        if (getActivity() == null) {
            ToastUtil.show("Error");
            return;
        }
        new CalendarFilterNewDialog(getActivity(), filter -> {
        }).builder().initData().show();
    }

    @Override
    public void p2vShowFilter(int tabType, List<FilterInfo> data) {
        // Null or empty filter data shows no dialog at all.
        if (data == null || data.isEmpty()) {
            return;
        }
        CalendarFilterDialog dialog = new CalendarFilterDialog(requireActivity(), tabType, data);
        dialog.setOnFinishListener(new Function1<List<FilterInfo>, Unit>() {
            @Override
            public Unit invoke(List<FilterInfo> filterInfos) {
                // The filter is saved before the child is changed, so a later bindFragment reads
                // the new filter from the presenter.
                iPresenter.v2pSaveFilter(tabType, filterInfos);
                if (curCateGory != null) {
                    Fragment f = getChildFragmentManager().findFragmentByTag(curCateGory.code());
                    // Only tab fragments are told about the change; the merged list child is not
                    // updated here.
                    if (f instanceof BaseCalendarTabFragment) {
                        // Marks this fragment's own argument filter as user-chosen, then writes it
                        // back into the arguments.
                        CalendarFilterInfo info = getFilterByArgus();
                        info.setUseDefault(false);
                        updateFilterArgus(info);
                        ((BaseCalendarTabFragment) f).changeFilter(filterInfos);
                    }
                }
                dialog.dismiss();
                return null;
            }
        });
        dialog.show();
    }


    @Override
    public CalendarFilterInfo getFilterByArgus() {
        // A null argument bundle or a value of another type makes the catch return null instead of
        // throwing.
        try {
            return getArguments().getParcelable("action_data");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateFilterArgus(CalendarFilterInfo info) {
        // This is this fragment's own argument bundle; its "action_data" key is separate from the
        // same key in the child bundles.
        getArguments().putParcelable("action_data", info);
    }

    /**
     * Because the event is sticky, the last ScrollEvent posted before registration is delivered
     * once registration happens in onViewCreated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void CanScrollEvent(ScrollEvent event) {
        LogUtil.i("收到不能滑动通知", String.valueOf(event.canScroll));
        AppBarLayout.LayoutParams layoutParam = (AppBarLayout.LayoutParams) clScroll.getLayoutParams();
        // Without SCROLL_FLAG_SCROLL, AppBarLayout ignores the other flags, so the header stays in
        // place. With SCROLL plus ENTER_ALWAYS it scrolls away and comes back on any downward
        // scroll.
        if (!event.canScroll) {
            layoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {

            layoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        clScroll.setLayoutParams(layoutParam);
    }

    public void changeDefaultFilter(String type, List<FilterInfo> filterInfos) {
        // The second argument is true only when a type is given.
        CalendarFilterInfo  info = new CalendarFilterInfo(filterInfos,type != null);
        getArguments().putParcelable("action_data", info);
    }
    //endregion
}
