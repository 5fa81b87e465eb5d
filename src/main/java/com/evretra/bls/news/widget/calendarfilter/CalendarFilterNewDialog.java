/*
 * Builds and runs a full-screen, bottom-anchored dialog that edits the calendar filter loaded from
 * NewsSpUtil through a status row, a type row, a list of selector rows and an only-import switch.
 * Callers must call builder() first, because it finds the views and creates the dialog; then
 * initData(), which wires those views to the filter; then show(). The selector rows open separate
 * screens, and their results come back as EventBus events handled here, which write into the
 * shared filter and set isChange. The Complete button passes this dialog to CompleteClickListener,
 * which reads isChange, filter and the three adapters to decide whether to save.
 */
package com.evretra.bls.news.widget.calendarfilter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarcountry.view.CalendarCountryActivity;
import com.evretra.bls.news.calendardateandproperty.view.CalendarDateAndPropertyActivity;
import com.evretra.bls.news.databinding.NewsDialogCalendarFilterNewBinding;
import com.evretra.bls.news.entity.CalendarFilter;
import com.evretra.bls.news.entity.CalendarSelectEvent;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.event.CalendarTimeZenoEvent;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.RecycleViewSpaceDecoration;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.sp.BLSpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarFilterNewDialog implements CalendarFilterSelectAdapter.ItemClickCallback{
    NewsDialogCalendarFilterNewBinding binding;
    private Activity mContext;
    private Dialog mDialog;
    private ImageView closeImage;
    private RecyclerView rvStatus;
    private RecyclerView rvSelect;
    CalendarFilterSelectAdapter adapter;
    CalendarFilterStatusAdapter statusAdapter;
    CalendarFilterTypeAdapter typeAdapter;
    private SlideButton slideButton;
    /**
     * One decoration instance is added to both the status list and the type list, so both use the
     * same 8dp spacing.
     */
    private RecycleViewSpaceDecoration decoration;
    /**
     * Set to true by the selection-event handler and the only-import switch, and read by
     * CompleteClickListener. Status, type-row and time zone edits are not tracked here; the
     * listener compares those separately.
     */
    boolean isChange = false;
    /**
     * Null until initData() runs. The event handlers and onItemClick dereference it, so they
     * depend on initData() having been called.
     */
    CalendarFilter filter;
    /**
     * May be null; CompleteClickListener checks for null before calling it.
     */
    OnFilterCompleteListener mLisenter;
    public CalendarFilterNewDialog(Activity context, OnFilterCompleteListener listener) {
        this.mContext = context;
        this.mLisenter = listener;
    }

    /**
     * Returns this so the call can be chained with initData() and show().
     */
    public CalendarFilterNewDialog builder() {
        decoration = new RecycleViewSpaceDecoration(ScreenUtil.dp2px(8));
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_dialog_calendar_filter_new, null);
        binding = NewsDialogCalendarFilterNewBinding.bind(view);
        // The Dialog must exist and have its content set before setLayout(), which edits the
        // dialog's window attributes.
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        setLayout();
        ImmersionBar.with(mContext, mDialog)
                .transparentStatusBar()
                .init();
        // 底部占位高度与导航栏高度一致
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) binding.bottomV.getLayoutParams();
        // The spacer takes the navigation bar's height when the device has one, and 0 otherwise,
        // so the bottom content is not covered by the bar.
        parms.height = ScreenUtil.checkDeviceHasNavigationBar(mContext) ? ScreenUtil.getNavigationBarHeight() : 0;
        binding.bottomV.setLayoutParams(parms);
        binding.tvComplete.setOnClickListener(new CompleteClickListener(this));
        rvStatus = view.findViewById(R.id.recycle_view_status);
        rvSelect = view.findViewById(R.id.recycle_calendar);
        closeImage = view.findViewById(R.id.iv_calendar_filter_close);
        slideButton = view.findViewById(R.id.sb_only_import_selector);
        // The guard stops a second builder() call on the same instance from registering twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The close icon, dismiss() and the Complete button all end in mDialog.dismiss(), so each
        // of them passes through this unregister step.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (EventBus.getDefault().isRegistered(CalendarFilterNewDialog.this)) EventBus.getDefault().unregister(CalendarFilterNewDialog.this);
            }
        });
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarCountrySelectEvent(CalendarSelectEvent event){
        // isChange is set before the switch, so an event whose type matches no case still counts
        // as a change, even though the filter stays the same.
        isChange = true;
        // Type 0 replaces the areas, 1 the categories and 2 the attributes, each with the list the
        // selection screen returned.
        switch (event.getType()) {
            case 0:
                filter.setAreas(event.getList());
                break;
            case 1:
                filter.setCategory(event.getList());
                break;
            case 2:
                filter.setAttribute(event.getList());
                break;
        }
    }

    /**
     * Null lists from storage become empty lists, so the selection screens and the later save
     * always receive non-null lists.
     */
    public CalendarFilterNewDialog initData() {
        filter = NewsSpUtil.getCalendarFilter();
        if(filter.getAttribute() == null) {
            filter.setAttribute(new ArrayList<>());
        }

        if(filter.getCategory() == null) {
            filter.setCategory(new ArrayList<>());
        }
        if(filter.getAreas() == null) {
            filter.setAreas(new ArrayList<>());
        }
        initEvent();
        initStatusView();
        initTypeView();
        initSelectView();
        initImport();
        return this;
    }

    private void initImport() {
        slideButton.setChecked(filter.isOnlyImport());
    }

    private void initSelectView() {
        // Vertical scrolling is turned off so this short list does not scroll by itself inside the
        // dialog.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSelect.setLayoutManager(layoutManager);
        String[] select = mContext.getResources().getStringArray(R.array.news_calendar_selector);
        // The current calendar time zone is passed in as the adapter's starting value;
        // isTimeZoneChange() later compares against it.
        adapter = new CalendarFilterSelectAdapter(select, BlsTimestampUtil.getInstance().getCalendarListTimeZone(), this);
        rvSelect.setAdapter(adapter);
    }

    private void initEvent() {
        closeImage.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        // The switch writes straight into filter. The status row, by contrast, is copied into
        // filter only when Complete is tapped.
        slideButton.setOnCheckedListener(isChecked -> {
            isChange = true;
            filter.setOnlyImport(isChecked);
        });
    }

    private void initStatusView() {
        // Items flow left to right and wrap onto new lines, starting at the line's start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvStatus.setLayoutManager(flexboxLayoutManager);
        rvStatus.addItemDecoration(decoration);
        String[] strings = mContext.getResources().getStringArray(R.array.news_calendar_filter_status);
        // The status adapter's initial selection is the saved status index.
        statusAdapter = new CalendarFilterStatusAdapter(filter.getStatus(), strings);
        rvStatus.setAdapter(statusAdapter);
    }

    private void initTypeView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recycleViewType.setLayoutManager(flexboxLayoutManager);
        binding.recycleViewType.addItemDecoration(decoration);
        String[] strings = mContext.getResources().getStringArray(R.array.news_calendar_filter_type);
        typeAdapter = new CalendarFilterTypeAdapter(strings);
        // The three type flags default to true when nothing is stored. CompleteClickListener
        // writes them back under the same file name and keys.
        typeAdapter.isShowData = BLSpUtils.getInstance().getBoolean("SP_NAME_NEWS", "NEWS_CALENDAR_LIST_CONTAINER_DATA", true);
        typeAdapter.isShowHoliday = BLSpUtils.getInstance().getBoolean("SP_NAME_NEWS", "NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY", true);
        typeAdapter.isShowEvent = BLSpUtils.getInstance().getBoolean("SP_NAME_NEWS", "NEWS_CALENDAR_LIST_CONTAINER_EVENT", true);
        binding.recycleViewType.setAdapter(typeAdapter);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Anchors the window to the bottom at full width and height. If the dialog has no window, it
     * returns without changing anything.
     */
    private void setLayout() {
        Window window =mDialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    @BLFastClickLimit
    public void onItemClick(String name) {

        Resources res = mContext.getResources();
        if (StringUtil.isEquals(name, res.getString(R.string.news_calendar_filter_select_area))) {
            CalendarCountryActivity.openSelf(mContext, filter.getAreas());
        } else if (StringUtil.isEquals(name, res.getString(R.string.news_calendar_filter_select_date))) {
            CalendarDateAndPropertyActivity.openSelf(mContext, CalendarDateAndPropertyActivity.TYPE_DATE, filter.getCategory());
        } else if (StringUtil.isEquals(name, res.getString(R.string.news_calendar_filter_select_property))) {
            CalendarDateAndPropertyActivity.openSelf(mContext, CalendarDateAndPropertyActivity.TYPE_PROPERTY, filter.getAttribute());
        } else if (StringUtil.isEquals(name, res.getString(R.string.mine_set_timezone_set))) {
            Bundle bundle = new Bundle();
            // Type 0 tags the request; onCalendarTimezoneChangeEvent accepts only type 0, so the
            // answer is matched to this request by that number.
            CalendarTimeZenoEvent event = new CalendarTimeZenoEvent(0, adapter.timeZone);
            bundle.putParcelable("action_data", event);
            SimpleRouter.getInstance().startActivity("CALENDAR_TIMEZONE_SELECT_ACTIVITY", bundle);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarTimezoneChangeEvent(CalendarTimeZenoEvent event) {
        // Only type 0 events are applied. Setting adapter.timeZone makes isTimeZoneChange()
        // compare the new value with the original one, and the rebind shows the new zone in its
        // row.
        if (event.getType() == 0) {
            adapter.timeZone = event.getTimeZeno();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by CompleteClickListener with the saved filter, only when something changed.
     */
    public interface OnFilterCompleteListener{
        void onFilter(CalendarFilter filter);
    }
}
