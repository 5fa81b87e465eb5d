/*
 * Notification settings screen: it creates the presenter and asks it to load on create, on retry,
 * after any activity result and on the following onStart. The presenter calls back showData,
 * p2vShowNoPermission and the state methods to switch between loading, error, no-permission and
 * list views. The quiet-mode checkbox and the two time pickers save their values in BLSpUtils,
 * write the window into the presenter's bean, and save through v2pClickItem. The permission row
 * click goes to the presenter, which opens the system notification settings.
 */
package com.evretra.bls.mine.notificationset.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.databinding.MineActivityNotificationSetBinding;
import com.evretra.bls.mine.notificationset.interfaces.NotificationSetMVP;
import com.evretra.bls.mine.notificationset.presenter.ImpNotificationSetPresenter;
import com.evretra.bls.uilib.api.FastBullCommonApi;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.bls.uilib.widget.dialog.SelectDateDialog2;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class NotificationSetActivity extends BaseActionBarAndLineActivity implements NotificationSetMVP.IView {

    private final NotificationSetMVP.IPresenter iPresenter = new ImpNotificationSetPresenter(this);
    private NotificationSetListAdapter adapter;
    private StateLayout stateLayout;
    MineActivityNotificationSetBinding binding;

    RecyclerView recyclerView;
    TextView status;
    ConstraintLayout clContainer;
    /**
     * Set by onActivityResult so the next onStart reloads once more; a duplicate load is cheap
     * because v2pGetSet does nothing unless permission changed.
     */
    private boolean goSystem = false;

    private String startTimeStr;
    private String endTimeStr;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, NotificationSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object bundle, View view) {
        recyclerView = view.findViewById(R.id.recycle_mine_notification_list);
        status = view.findViewById(R.id.tv_notification_status);
        clContainer = view.findViewById(R.id.cl_contains);
        // The whole permission row is clickable, not just its text.
        view.findViewById(R.id.cl_notification_contain).setOnClickListener(v -> onClickStatus());

        // onCreate uses clContainer and binding right after super.onCreate, so they must be bound
        // by then.
        binding = MineActivityNotificationSetBinding.bind(view);
    }

    public void onClickStatus() {
        iPresenter.v2pOnClickNotification();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state layout covers clContainer; retry reruns the same load as onCreate.
        stateLayout = new StateLayout.Builder(clContainer)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(view -> initData())
                .setCustomizeDataLayout(com.evretra.bls.uilib.R.layout.uilib_layout_state_no_search_result)
                .create();

        binding.quietMode.setText(BLStringUtils.getString(R.string.mine_set_notification_no_disturbing));

        binding.startTimeModify.setOnClickListener(v -> {
            // The time pickers open only while quiet mode is on in AppSetUtil.
            if (AppSetUtil.getQuietNoticeStatus()) {
                new SelectDateDialog2(this).builder().setTitle(BLResUtils.getString(R.string.mine_choose_no_disturb_time)).initTime(startTimeStr).setOnDateSelectedListener(date -> {
                    startTimeStr = date;
                    binding.startTime.setText(startTimeStr);
                    // Saved under the same keys the presenter reads, so a reload shows the chosen
                    // time.
                    BLSpUtils.getInstance().putString("quietMode_startTime", startTimeStr);
                    setQuietParams(true);
                }).show();
            }
        });
        binding.endTimeModify.setOnClickListener(v -> {
            if (AppSetUtil.getQuietNoticeStatus()) {
                new SelectDateDialog2(this).builder().setTitle(BLResUtils.getString(R.string.mine_choose_no_disturb_time)).initTime(endTimeStr).setOnDateSelectedListener(date -> {
                    endTimeStr = date;
                    binding.endTime.setText(endTimeStr);
                    BLSpUtils.getInstance().putString("quietMode_endTime", endTimeStr);
                    setQuietParams(true);
                }).show();
            }
        });
        initData();
    }

    /**
     * Writes straight into the presenter's bean, e.g. start "23:00" and end "06:30" give
     * "23:00-06:30", or an empty string when quiet mode is off.
     */
    private void setQuietParams(boolean isQuiet) {
        if (isQuiet) {
            iPresenter.v2pGetSetBean().setQuietFromTo(startTimeStr + "-" + endTimeStr);
        } else {
            iPresenter.v2pGetSetBean().setQuietFromTo("");
        }
        iPresenter.v2pGetSetBean().setRegId(PushUtils.getPushId());
        iPresenter.v2pGetSetBean().setQuietTimezone(FastBullCommonApi.getTimeZone());
        // Id -1 matches no item, so it takes the general branch: signed-in users send the whole
        // bean, and guests send nothing. Position 6 makes a failure refresh row 6 without flipping
        // any flag.
        iPresenter.v2pClickItem(-1, 6);
    }

    private void initData() {
        iPresenter.v2pGetSet();
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_set_notice_set);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_notification_set;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void showData(NotificationSetBean bean) {
        stateLayout.showContent();
        status.setText(getResources().getString(R.string.mine_set_notification_enable));
        setRecycleAndLineVisible(View.VISIBLE);
        // A null bean hides the list after content was shown.
        if (bean == null) {
            setRecycleAndLineVisible(View.GONE);
            return;
        }

        // The adapter is made once, with scrolling turned off; later loads only notify it.
        if (adapter == null) {
            //禁止滑动
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NotificationSetListAdapter(iPresenter, bean);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Checkbox state and times are reloaded from storage on each showData.
        setQuiet();
    }

    private void setQuiet() {
        boolean isQuiet = BLSpUtils.getInstance().getBoolean("quietMode_enable");
        binding.quietModeCheckBox.setChecked(isQuiet);
        // Toggling saves the flag in both AppSetUtil and BLSpUtils, then sends the new window.
        binding.quietModeCheckBox.setOnCheckedListener(check -> {
            AppSetUtil.setQuietNoticeStatus(check);
            BLSpUtils.getInstance().putBoolean("quietMode_enable", check);
            setQuietParams(check);
        });


        startTimeStr = BLSpUtils.getInstance().getDefFileString("quietMode_startTime", "22:00");
        endTimeStr = BLSpUtils.getInstance().getDefFileString("quietMode_endTime", "07:00");
        binding.startTime.setText(startTimeStr);
        binding.endTime.setText(endTimeStr);
    }

    private void setRecycleAndLineVisible(int visibility) {
        binding.clList.setVisibility(visibility);
    }

    @Override
    public void p2vShowNoPermission() {
        stateLayout.showContent();
        status.setText(getResources().getString(R.string.mine_set_notification_unable));
        setRecycleAndLineVisible(View.GONE);
    }

    @Override
    public void p2vRefreshList(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void p2vShowStateServerError() {
        // true marks a server error, false a network error.
        stateLayout.showNoNetwork(true);
    }

    @Override
    public void p2vShowStateNetError() {
        stateLayout.showNoNetwork(false);
    }

    @Override
    public void p2vShowStateLoading() {
        stateLayout.showLoadingData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its code, triggers a reload.
        goSystem = true;
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (goSystem) {
            goSystem = false;
            initData();
        }
    }
}
