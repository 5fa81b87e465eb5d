/*
 * Screen that shows the user's invitation stats, an expandable rules section and a pulsing invite
 * button, backed by a presenter over the MyInviteMVP contract. onCreate runs initView, which wires
 * listeners, builds the StateLayout and starts a repeating animation. It then runs initData, which
 * shows loading and asks the presenter for data. The presenter answers through the p2v methods:
 * p2vShowDataSuccess fills the views and stores sharePrice, and the invite button later sends
 * sharePrice back through clickToInvite. clickToInvite and openSelf each build an AndroidAOP join
 * point once and run their real bodies through it, so the @BLFastClickLimit aspect wraps every
 * call.
 */
package com.evretra.bls.vip.my_invite;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ScrollView;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipActivityMyInviteBinding;
import com.evretra.bls.vip.invitefriends.panel.InviteSharePanel;
import com.evretra.bls.vip.vipprivileges.view.MyCodeDialog;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_annotation.utils.JoinPointLock;
import com.galvenia.any.STLAnySDK;
import com.galvenia.common.fastcheck.BLFastClickLimit;

/**
 * 我的邀请
 */
@SimpleRouterClassRegister(key = "vip_my_invitation_activity", type = 0)
public class MyInviteActivity extends BaseSwipeBackActivity implements MyInviteMVP.IView, MyCodeDialog.OnButtonListener {
    /**
     * Holds the join point for the static openSelf; it is static because there is no instance to
     * attach it to, and it is filled once on first call.
     */
    private static final JoinPointLock openSelf$$60dd62af9fd785ea5bc89a38651e9b21$$AndroidAOPField = new JoinPointLock();
    /**
     * volatile so the double-checked build in clickToInvite hands other threads a join point whose
     * setters have all run.
     */
    private volatile AndroidAopJoinPoint clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOPField;
    /**
     * Created with this activity as its view at field initialization; attachPresenter returns this
     * same instance.
     */
    private final ImpMyInvitePresenter iPresenter = new ImpMyInvitePresenter(this);
    private StateLayout stateLayout;
    private InviteSharePanel inviteSharePanel;
    /**
     * Assigned in bindView; initView dereferences it, so it relies on bindView having run before
     * initView.
     */
    VipActivityMyInviteBinding binding;
    private MyCodeDialog myCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_my_invite;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must come first because initData calls stateLayout.showLoadingData(), and
        // stateLayout is only created in initView.
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Removes the self-reposting pulse runnable; otherwise it would keep firing every second
        // and animate views of a destroyed activity.
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }

    @Override
    protected void bindView(Object savedInstanceState, View rootView) {
        super.bindView(savedInstanceState, rootView);
        binding = VipActivityMyInviteBinding.bind(rootView);
    }

    /**
     * 初始化视图
     */
    private void initView() {

        new ActionBar.Builder(this, binding.flActionbar)
                .setTitle(R.string.vip_strategy_subscribe_shear_friend)
                .create();

        stateLayout = new StateLayout.Builder(binding.llContain)
                .setOnRetryClick(view -> initData())
                .create();

        // sharePrice is read when the click happens, so it stays null until p2vShowDataSuccess has
        // set it.
        binding.tvGoInviteFriends.setOnClickListener(v -> clickToInvite(sharePrice));
        binding.tvVipActivityRule.setOnClickListener(view -> clickToOpen());
        binding.ivDown.setOnClickListener(view -> clickToOpen());

        // Starts the pulse after 100 ms; r then reposts itself, so one post is enough to keep it
        // running.
        mHandler.postDelayed(r, 100);

        binding.tvHaveCode.setOnClickListener(view -> {
            // Logged-in users get the voucher dialog with this activity as its listener; others
            // are sent to login instead.
            if (LoginUtil.isLogin()) {
                myCodeDialog = new MyCodeDialog(MyInviteActivity.this).builder();
                myCodeDialog.show();
                myCodeDialog.setListener(MyInviteActivity.this);
            } else {
                PageJumpUtil.startLogin(0);
            }
        });

    }

    private void clickToOpen() {
        // Only tvRule1's visibility is read, and it serves as the open/closed state for all three
        // rules, which are always toggled together.
        boolean isShow = binding.tvRule1.getVisibility() == View.VISIBLE;
        if (!isShow) {
            //展开活动规则的
            binding.ivDown.setRotation(180);

            binding.tvRule1.setVisibility(View.VISIBLE);
            binding.tvRule2.setVisibility(View.VISIBLE);
            binding.tvRule3.setVisibility(View.VISIBLE);
            // Posted so the scroll runs after layout has measured the newly visible rules;
            // scrolling immediately would use the old content height.
            binding.scrollView.post(() -> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
        } else {
            // 规则收起
            binding.ivDown.setRotation(0);

            binding.tvRule1.setVisibility(View.GONE);
            binding.tvRule2.setVisibility(View.GONE);
            binding.tvRule3.setVisibility(View.GONE);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so r runs
     * on the main thread.
     */
    android.os.Handler mHandler = new android.os.Handler();
    Runnable r = new Runnable() {
        @Override
        public void run() {
            // Each run scales the button 1 → 0.9 → 1 on both axes over 300 ms, then reposts 1000
            // ms later, giving one pulse per second until removeCallbacks(r).
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.tvGoInviteFriends, "scaleX", 1F, 0.9F, 1F);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.tvGoInviteFriends, "scaleY", 1F, 0.9F, 1F);
            animator1.setDuration(300);
            animator2.setDuration(300);
            animator1.start();
            animator2.start();
            mHandler.postDelayed(this, 1000);
        }
    };

    @AopKeep
    public final void clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOP(String sharePrice) {
        // Real body reached through the invoker; hands the price string to the presenter, which
        // replies with p2vToShare.
        iPresenter.v2pOnClickShare(sharePrice);
    }

    /**
     * 初始化
     * 获取我邀请的数据
     */
    private void initData() {
        stateLayout.showLoadingData();
        iPresenter.v2pGetMyInvitation();
    }


    public String sharePrice;

    /**
     * 显示获取的分享信息
     */
    @Override
    public void p2vShowDataSuccess(MyInvitationBean bean) {
        // Drops a zero fraction: 12.0 gives share 12 and difference 0, so "12"; 12.5 gives 12 and
        // −0.5, so "12.5".
        int share = (int) bean.getSharePrice();
        if (share - bean.getSharePrice() == 0) {
            sharePrice = String.valueOf(share);
        } else {
            sharePrice = String.valueOf(bean.getSharePrice());
        }

        stateLayout.showContent();

        binding.tvMostValueMoney.setText(getString(R.string.vip_become_member_most_value_unit) + sharePrice);

        String str = getString(R.string.vip_invite_friends_have) + " " + bean.getTotalNumber() + " " + getString(R.string.vip_invite_friends_attend_invitation);
        SpannableString s = new SpannableString(str);

        // The highlight covers the first occurrence of the count's digits in str; e.g. count 3
        // marks the first "3" found.
        int start = str.indexOf(String.valueOf(bean.getTotalNumber()));
        int end = start + String.valueOf(bean.getTotalNumber()).length();

        int color = Color.parseColor("#f8d9ad");
        // Colors the count's digits in the message; INCLUSIVE_INCLUSIVE only affects text inserted
        // at the span's edges.
        s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvInviteHavePeople.setText(s);

        binding.tvVipPeople.setText(String.valueOf(bean.getNumber()));
        // Caps the display: 10000 days shows "9999+", while 9999 shows as is.
        if (bean.getDays() > 9999) {
            binding.tvVipDay.setText("9999+");
        } else {
            binding.tvVipDay.setText(String.valueOf(bean.getDays()));
        }

        // When sharing is not allowed, the pulse stops and the button is disabled; nothing in this
        // class turns either back on.
        if (!bean.getShare()) {
            mHandler.removeCallbacks(r);
            binding.tvGoInviteFriends.setEnabled(false);
        }
    }

    /**
     * 请求失败的状态
     */
    @Override
    public void p2vShowFail() {
        // 显示无网络
        stateLayout.showNoNetwork(false);
    }

    @Override
    public void p2vToShare(ShareBean bean) {
        // The panel is built once with the first ShareBean; later calls reuse it and ignore the
        // new bean.
        if (inviteSharePanel == null) {
            inviteSharePanel = new InviteSharePanel(binding.clTopView, bean);
        }

        inviteSharePanel.share();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to STLAnySDK after the base class has handled it.
        STLAnySDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onButtonListener(String type) {
        // The type chosen in the voucher dialog goes to the presenter; the outcome returns as
        // p2vPostSuccess or p2vPostFailure.
        iPresenter.v2pPostRechargeByVoucher(type);
    }

    @Override
    public void p2vPostSuccess(String msg) {
        ToastUtil.show(msg);
        // Relies on myCodeDialog having been created by the tvHaveCode click before the recharge
        // was sent.
        myCodeDialog.dismiss();
    }

    @Override
    public void p2vPostFailure(String msg) {
        ToastUtil.show(msg);
    }

    // Builds the join point once; the aspect runs the original body through the generated invoker.
    @AopKeep
    @BLFastClickLimit
    private void clickToInvite(String sharePrice) {
        try {
            // Double-checked build: the outer check skips locking once built, and the inner one
            // stops two threads from each building a point.
            if (clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOPField == null) {
                synchronized (this) {
                    if (clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOPField == null) {
                        // The point names the invoker class, the public and renamed method, and
                        // this activity as the target of the call.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_my_invite_MyInviteActivity$Invokeda511514db7af7ffc5a13010e7a71cde",
                                MyInviteActivity.class, "clickToInvite",
                                "clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOP", false, this);
                        // The argument types, parameter names and void return describe the
                        // signature the aspect sees for this call.
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{String.class});
                        point.setParamNames(new String[]{"sharePrice"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new MyInviteActivity$Invokeda511514db7af7ffc5a13010e7a71cde(), false);
                        clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOPField = point;
                    }
                }
            }
            // The aspect decides whether the invoker runs the body with sharePrice; the fast-click
            // limit can drop repeated taps.
            clickToInvite$$ef4592a85df3a4f18f07fca061364592$$AndroidAOPField.joinPointExecute(new Object[]{sharePrice}, null);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns; the throw only satisfies the compiler, and the original
            // throwable escapes unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @AopKeep
    public static final void openSelf$$60dd62af9fd785ea5bc89a38651e9b21$$AndroidAOP(Activity activity) {
        // Starts this screen from the caller's activity with a plain explicit Intent and no
        // extras.
        activity.startActivity(new Intent(activity, MyInviteActivity.class));
    }

    @AopKeep
    @BLFastClickLimit
    public static void openSelf(Activity activity) {
        try {
            // A static JoinPointLock stands in for a volatile field; the null-check and build are
            // synchronized on the lock object itself.
            JoinPointLock lock = openSelf$$60dd62af9fd785ea5bc89a38651e9b21$$AndroidAOPField;
            if (lock.getJoinPoint() == null) {
                synchronized (lock) {
                    if (lock.getJoinPoint() == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_my_invite_MyInviteActivity$Invoke41be08308c8a7a778faa53c6e9df94ca",
                                MyInviteActivity.class, "openSelf",
                                "openSelf$$60dd62af9fd785ea5bc89a38651e9b21$$AndroidAOP", false, null);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{Activity.class});
                        point.setParamNames(new String[]{"activity"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new MyInviteActivity$Invoke41be08308c8a7a778faa53c6e9df94ca(), false);
                        lock.setJoinPoint(point);
                    }
                }
            }
            lock.getJoinPoint().joinPointExecute(new Object[]{activity}, null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked throwables without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable is thrown without a check.
        throw (T) thrown;
    }

}
