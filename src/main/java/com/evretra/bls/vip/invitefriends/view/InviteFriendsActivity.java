/*
 * Shows the invite-friends screen. It copies strategyId from the launching intent into the
 * presenter, builds the action bar and a StateLayout, and requests data while showing a loading
 * state. The presenter then calls back with data, which fills in price, invite count and reward
 * times, or with failure, which shows a no-network state whose retry reloads. The invite button
 * asks the presenter to share, and the resulting share data comes back through p2vToShare to an
 * InviteSharePanel. A Handler loop pulses the invite button about once a second until onDestroy
 * removes it.
 */
package com.evretra.bls.vip.invitefriends.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipActivityInviteFriendsBinding;
import com.evretra.bls.vip.invitefriends.entity.MyInvitationModel;
import com.evretra.bls.vip.invitefriends.interfaces.InviteFriendsMVP;
import com.evretra.bls.vip.invitefriends.panel.InviteSharePanel;
import com.evretra.bls.vip.invitefriends.presenter.ImpInviteFriendsPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.any.STLAnySDK;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLStringUtils;

@SimpleRouterClassRegister(key = "vip_invitation_activity", type = 0)
public class InviteFriendsActivity extends BaseSwipeBackActivity implements InviteFriendsMVP.IView {

    /**
     * Built when the activity is constructed, so it already exists whenever attachPresenter
     * returns it.
     */
    private final ImpInviteFriendsPresenter iPresenter = new ImpInviteFriendsPresenter(this);

    private StateLayout stateLayout;
    ShareBean shareBean;
    private ConstraintLayout topView;
    private InviteSharePanel inviteSharePanel;

    @BLFastClickLimit
    public static void openSelf(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    public float sharePrice;
    VipActivityInviteFriendsBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_invite_friends;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // strategyId must be set before initData, because v2pGetData hands it straight to the
        // model.
        iPresenter.strategyId = getIntent().getStringExtra("strategyId");
        initView();
        initData();
    }

    @Override
    protected void bindView(Object obj, View v) {
        super.bindView(obj, v);
        // initView dereferences binding, so this must have run by the time onCreate calls
        // initView.
        binding = VipActivityInviteFriendsBinding.bind(v);
    }

    private void initView() {
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(getResources().getString(R.string.vip_invite_friends_title))
                .create();

        LinearLayout containerView = findViewById(R.id.ll_contain);
        stateLayout = new StateLayout.Builder(containerView)
                .setOnRetryClick(view -> initData())
                .create();

        binding.tvGoInviteFriends.setOnClickListener((v) -> clickToInvite(sharePrice));
        binding.tvVipActivityRule.setOnClickListener((v) -> clickToOpen());
        binding.ivDown.setOnClickListener((v) -> clickToOpen());
        // Starts the pulse loop 100 ms after setup; the runnable keeps reposting itself.
        mHandler.postDelayed(r, 100);
    }

    private void clickToOpen() {
        // The first rule's visibility holds the toggle state: when it is visible, all three rules
        // hide and the arrow rotates back to 0 degrees; otherwise all three show and the arrow
        // turns 180.
        boolean isOpen = (binding.tvRule1.getVisibility() == View.VISIBLE);
        if (!isOpen) {
            binding.ivDown.setRotation(180);
            binding.tvRule1.setVisibility(View.VISIBLE);
            binding.tvRule2.setVisibility(View.VISIBLE);
            binding.tvRule3.setVisibility(View.VISIBLE);
        } else {
            binding.ivDown.setRotation(0);
            binding.tvRule1.setVisibility(View.GONE);
            binding.tvRule2.setVisibility(View.GONE);
            binding.tvRule3.setVisibility(View.GONE);
        }

    }

    @BLFastClickLimit
    private void clickToInvite(float sharePrice) {
        iPresenter.v2pOnClickShare(shareBean, sharePrice);
    }

    private void initData() {
        stateLayout.showLoadingData();
        iPresenter.v2pGetData();
    }

    @Override
    public void p2vShowDataSuccess(MyInvitationModel model) {
        stateLayout.showContent();
        // The price is formatted to two decimals after the symbol, e.g. "$" and 12.5 give
        // "$12.50". String.format uses the default locale, so the decimal separator can differ.
        binding.tvMostValueMoney.setText(model.getSymbol() + String.format("%.2f", model.getPrice()));

        String first = BLStringUtils.getString(R.string.vip_invite_friends_have);
        String end = BLStringUtils.getString(R.string.vip_invite_friends_attend_invitation);

        // The count is padded with spaces so that the highlight spans it plus one space on each
        // side; e.g. a prefix of length 6 and a total of 3 give the span [6, 9) over " 3 ".
        String hightlight = " " + model.getTotalNumber() + " ";

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(first + hightlight + end);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f8d9ad")), first.length(), first.length() + hightlight.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // With dip set to true, 16 means 16dp text.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), first.length(), first.length() + hightlight.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvInviteHavePeople.setText(spannableStringBuilder);
        binding.getTimes.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        binding.getTimes.setText(String.valueOf(model.getTimes()));


        String strText = BLStringUtils.getString(R.string.subscribe_strategy_get_share_times);

        // For English, the label is made plural by appending "s" when times exceeds 1, so 0 and 1
        // keep the singular form.
        if (LanguageUtil.isEn() && model.getTimes() > 1) {
            strText += "s";
        }
        binding.getTimesText.setText(strText);
        binding.tvCountText.setText("1");
        binding.tvVip.setText(BLStringUtils.getString(R.string.vip_invite_friends_vip));

    }

    @Override
    public void p2vShowFail() {
        stateLayout.showNoNetwork(false);
    }

    @Override
    public void p2vToShare(ShareBean shareBean) {
        if (inviteSharePanel == null) {
            inviteSharePanel = new InviteSharePanel(topView, shareBean);
        }

        inviteSharePanel.share();
    }

    Handler mHandler = new Handler();

    Runnable r = new Runnable() {
        @Override
        public void run() {
            // Each tick scales the button to 0.9 and back on both axes over 300 ms, then reposts
            // itself after 1000 ms, so a pulse starts every second until the callback is removed.
            ObjectAnimator animOne = ObjectAnimator.ofFloat(
                    binding.tvGoInviteFriends, "scaleX", 1.0f, 0.9f, 1.0f);
            ObjectAnimator animTwo = ObjectAnimator.ofFloat(
                    binding.tvGoInviteFriends, "scaleY", 1.0f, 0.9f, 1.0f);
            animOne.setDuration(300);
            animTwo.setDuration(300);
            animOne.start();
            animTwo.start();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the self-reposting loop, which would otherwise keep
        // running and touching binding after destruction.
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        STLAnySDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
