/*
 * Shows the signed-in user's membership card and a month-filtered list of member entries, loaded
 * through the presenter. Every resume, retry or refresh runs initData, which resets the chosen
 * month to the current one and asks the presenter for data; the presenter answers through
 * p2vShowDataSuccess or p2vShowFail. A success styles the card by expiry and stores the per-month
 * groups, and setData then picks the group whose year and month match dItem. Picking another month
 * in the date dialog only reruns setData on the stored groups, without a new request.
 */
package com.evretra.bls.vip.mymember.view;

import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.SelectDateDialog;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipActivityMyMemberBinding;
import com.evretra.bls.vip.my_invite.MyInviteActivity;
import com.evretra.bls.vip.mymember.entity.MyMemberBean;
import com.evretra.bls.vip.mymember.entity.MyMemberItemBean;
import com.evretra.bls.vip.mymember.entity.MyMemberYearBean;
import com.evretra.bls.vip.mymember.interfaces.MyMemberMVP;
import com.evretra.bls.vip.mymember.presenter.ImpMyMemberPresenter;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SimpleRouterClassRegister(key = "vip_my_member_activity", type = 0)
public class MyMemberActivity extends BaseSwipeBackActivity implements MyMemberMVP.IView {

    private VipActivityMyMemberBinding binding;

    /**
     * The same instance is what attachPresenter returns.
     */
    private final MyMemberMVP.IPresenter iPresenter = new ImpMyMemberPresenter(this);
    private final MyMemberAdapter myMemberAdapter = new MyMemberAdapter();
    private StateLayout stateLayout;

    /**
     * mYear and mMonth hold the chosen year and month as unpadded text and preselect the date
     * dialog; initData sets dItem to their concatenation, e.g. "2024" + "3" = "20243", and the
     * dialog replaces it with its own selection.
     */
    private String mYear;
    private String mMonth;
    private String dItem;
    /**
     * yearsListBeans is replaced on each successful load; memberListBeans is the list handed to
     * the adapter and is refilled by setData.
     */
    List<MyMemberYearBean> yearsListBeans = new ArrayList<>();
    List<MyMemberItemBean> memberListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_my_member;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false,0.2f)
                .init();
    }

    @Override
    protected void bindView(Object bundle, View view) {
        super.bindView(bundle, view);
        binding = VipActivityMyMemberBinding.bind(view);
        new ActionBar.Builder(this, binding.flActionbar)
                .setBackgroundColor(BLResUtils.getColor(com.galvenia.common.R.color.transparent))
                .setLeftImg(R.drawable.vip_ic_back_yellow)
                .setTextColor(BLResUtils.getColor(R.color.font_30))
                .setTitle(getResources().getString(R.string.vip_my_member_title))
                .create();

        this.stateLayout = new StateLayout.Builder(binding.nsvContent)
                .setCustomizeDataLayout(R.layout.uilib_layout_vip_state_empty)
                .setOnRetryClick(v -> {
                    this.initData();
                }).create();

        binding.tvRenewalTop.setOnClickListener(v -> PageJumpUtil.startRenewal());
        binding.tvRenewalCard.setOnClickListener(v -> onClickRenewal());
        binding.tvRenewalBottom.setOnClickListener(v -> onClickRenewal());
        binding.rvMember.setAdapter(myMemberAdapter);

        binding.nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The 500 px threshold applies only in the scroll direction: scrolling down past
                // 500 shows the bottom renewal button, and scrolling up below 500 hides it.
                if (scrollY > oldScrollY) {
                    if (scrollY > 500) {
                        binding.tvRenewalBottom.setVisibility(View.VISIBLE);
                    }
                } else if (scrollY < oldScrollY) {
                    if (scrollY < 500) {
                        binding.tvRenewalBottom.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Stays hidden until a success with non-null data makes it visible.
        binding.nsvContent.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the data reloads and the chosen month resets each time;
        // initListener replaces the previous click listener rather than adding one.
        initData();
        initListener();

    }

    private void initData(){
        binding.igVipPersonalHead.showUserHead();
        ImageLoadUtils.showUserHead(this, LoginUtil.getHeadImage(), binding.igVipPersonalHead);
        binding.tvPersonalName.setText(LoginUtil.getNickName());
        Calendar calendar = DateUtils.getCalendar();
        mYear = String.valueOf(calendar.get(Calendar.YEAR));//获得当前年份
        mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);//获得当前月份
        dItem = mYear + mMonth;
        binding.tvChooseDate.setText(BlsDateFormat.formatDate(calendar.getTimeInMillis(),BlsDateFormat.getFORMAT_yyyy_MM()));

        iPresenter.v2pGetData();

    }

    private void initListener() {
        // parseInt cannot fail here because mYear and mMonth come from String.valueOf of Calendar
        // fields.
        binding.tvChooseDate.setOnClickListener(mView -> {
            new SelectDateDialog(MyMemberActivity.this).builder()
                    .setCurrentYear(Integer.parseInt(mYear))
                    .setCurrentMonth(Integer.parseInt(mMonth))
                    .setOnDateSelectedListener(dItem -> {
                        MyMemberActivity.this.dItem=dItem;
                        // The first four characters are the year and the rest the month, e.g.
                        // "20243" gives "2024" and "3".
                        String yyyy = dItem.substring(0,4);
                        String MM = dItem.substring(4);
                        Calendar calendar = DateUtils.getCalendar();
                        // Starting from time 0 fixes the fields that are not set. In zones behind
                        // UTC, time 0 falls on 31 December, so day 1 is set explicitly; with day
                        // 31, setting February would roll into March.
                        calendar.setTimeInMillis(0);
                        calendar.set(Calendar.DAY_OF_MONTH,1);
                        calendar.set(Calendar.YEAR,Integer.parseInt(yyyy));
                        calendar.set(Calendar.MONTH,Integer.parseInt(MM)-1);
                        mYear = String.valueOf(calendar.get(Calendar.YEAR));
                        mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);

                        binding.tvChooseDate.setText(BlsDateFormat.formatDate(calendar.getTimeInMillis(),BlsDateFormat.getFORMAT_yyyy_MM()));
                        // Filters the groups already loaded; no request is sent.
                        setData();
                    }).show();
        });
    }

    void onClickRenewal() {
        // This flavor opens the invite page instead of the get-VIP page; the top button always
        // goes to renewal.
        if (ProjectFlavorUtils.isFBCJ()) {
            MyInviteActivity.openSelf(this);
        } else {
            PageJumpUtil.startGetVip();
        }
    }

    @Override
    public void p2vShowDataSuccess(MyMemberBean myMemberBean) {
        ImageLoadUtils.showUserHead(this, LoginUtil.getHeadImage(), binding.igVipPersonalHead);
        // A null bean shows the custom empty layout and leaves the card as it was.
        if(myMemberBean==null){
            this.stateLayout.showCustomizeData();
            return;
        }
        this.stateLayout.showContent();
        binding.nsvContent.setVisibility(View.VISIBLE);
        // Only a flag of exactly 1 shows the top renewal button.
        if(myMemberBean.getRenewal() == 1){
            binding.tvRenewalTop.setVisibility(View.VISIBLE);
        }else {
            binding.tvRenewalTop.setVisibility(View.GONE);
        }

        String renewalDate = DateUtils.date2Str(myMemberBean.getEffectiveDate(),BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        // The card counts as expired once its effective date is earlier than the current time in
        // millis; it then shows the date with an expired suffix and grey styling, otherwise gold
        // styling.
        if (myMemberBean.getEffectiveDate()<DateUtils.getMills()){
            String type = renewalDate+" "+BLStringUtils.getString(R.string.vip_strategy_signals_expired);
            binding.tvPeriodDate.setText(type);
            binding.ivBgCard.setBackground(BLResUtils.getDrawable(R.drawable.vip_bg_expired_corner_6));
            binding.ivLogoBig.setImageResource(R.drawable.vip_ic_logo_big_expired);
            binding.vLine.setBackgroundColor(Color.parseColor("#b6b6b6"));
        }else {
            binding.tvPeriodDate.setText(BLStringUtils.getString(R.string.vip_card_expired,renewalDate));
            binding.ivBgCard.setBackground(BLResUtils.getDrawable(R.drawable.uilib_bg_vip_gold_corner_6));
            binding.ivLogoBig.setImageResource(R.drawable.vip_ic_logo_big);
            binding.vLine.setBackgroundColor(Color.parseColor("#d8b077"));
        }
        yearsListBeans = myMemberBean.getYearsList();
        setData();
    }
    private void setData() {
        memberListBeans.clear();
        // Stops at the first matching group and hides the no-data view; if no group matches, the
        // view ends up visible, and with an empty list the loop never runs and the view keeps its
        // last state.
        for (int i=0;i<yearsListBeans.size();i++){
            int year = yearsListBeans.get(i).getYear();
            int month = yearsListBeans.get(i).getMonth();
            // The match compares text, so month 3 matches only the suffix "3".
            if (dItem.substring(0,4).equals(String.valueOf(year)) && dItem.substring(4).equals(String.valueOf(month))){
                memberListBeans.addAll(yearsListBeans.get(i).getMemberList());
                binding.llVipNoData.setVisibility(View.GONE);
                break;
            }else {
                binding.llVipNoData.setVisibility(View.VISIBLE);
            }
        }

        // Always resubmitted, so a month with no group clears the list.
        myMemberAdapter.submitData(memberListBeans);
    }

    @Override
    public void p2vShowFail(boolean isNetworkError) {
        this.stateLayout.showNoNetwork(isNetworkError);
        // Also hides the floating bottom button, which the scroll listener may have shown.
        binding.tvRenewalBottom.setVisibility(View.GONE);
    }

    @Override
    public void p2vRefreshData() {
        // The loading state shows first; initData then resets the month and sends the request.
        this.stateLayout.showLoadingData();
        initData();
    }
}
