/*
 * Shows the account-deactivation notice with the user's avatar, nickname and phone, in one of two
 * states chosen by LoginUtil.accountRemoveApplyingStatus(). When no request is pending, it lists
 * the effects of deactivating and offers a Next button that opens AccountRemoveApplyActivity. Once
 * a request is pending, it shows a centred warning and hides Next. The state is read again in both
 * onCreate and onResume, so returning from the apply screen after it sets the applying flag
 * redraws this page in the pending state.
 */
package com.evretra.bls.mine.accountSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.galvenia.common.utils.BLStringUtils;

/**
 *注销功能提示页
 */

public class AccountRemoveActivity extends BaseActionBarAndLineActivity {
    private TextView tipTitle;
    private TextView tip1;

    /**
     * Uses a plain intent with no extras; the page takes its state from LoginUtil, not from the
     * caller.
     */
    public static void openSelf(Context context) {
        Intent intent = new Intent(context, AccountRemoveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object binder, View rootView) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(LoginUtil.accountRemoveApplyingStatus());
    }

    /**
     * 根据当前注销流程状态刷新UI
     *
     * @param isApplying true  彻底注销流程中
     */
    private void initView(boolean isApplying) {
        // 头像
        AppCompatImageView userIconImg = findViewById(R.id.iv_mine_personal_head);
        ImageLoadUtils.showUserHead(this, LoginUtil.getHeadImage(), userIconImg);
        // 用户名
        TextView tvUserName = findViewById(R.id.tv_user_name);
        tvUserName.setText(LoginUtil.getNickName());
        // 用户手机号
        TextView tvUserPhone = findViewById(R.id.tv_user_phone);
        tvUserPhone.setText(LoginUtil.getPhone());

        tipTitle = findViewById(R.id.tipTitle);
        tip1 = findViewById(R.id.tip1);

        // Each branch sets both the warning icon and the Next button visibility, because this
        // method runs again on resume and must undo whichever state was shown before.
        if (isApplying) {
            findViewById(R.id.ivWarningIcon).setVisibility(View.VISIBLE);
            tipTitle.setGravity(Gravity.CENTER);
            tipTitle.setText(BLStringUtils.getString(R.string.mine_account_in_deactive_hint_title));
            tip1.setText(BLStringUtils.getString(R.string.mine_account_in_deactive_hint));
            findViewById(R.id.tvNext).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ivWarningIcon).setVisibility(View.GONE);
            // 提示
            tipTitle.setGravity(Gravity.START);
            tipTitle.setText(BLStringUtils.getString(R.string.mine_deactive_account_effect_hint_title));
            // Three hint strings joined with a blank line between each, shown together in one
            // TextView.
            String s = BLStringUtils.getString(R.string.mine_deactive_account_effect_hint) + "\n\n" + BLStringUtils.getString(R.string.mine_deactive_account_effect_hint_2) + "\n\n" + BLStringUtils.getString(R.string.mine_deactive_account_feedback_hint);
            tip1.setText(s);
            //下一步按钮显示
            findViewById(R.id.tvNext).setVisibility(View.VISIBLE);
            findViewById(R.id.tvNext).setOnClickListener(v -> {
                AccountRemoveApplyActivity.openSelf(AccountRemoveActivity.this);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Renders again so that a deactivation request submitted on the next screen shows when the
        // user comes back.
        initView(LoginUtil.accountRemoveApplyingStatus());

    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter; this page only reads LoginUtil.
        return null;
    }

    @Override
    protected String getTitleContext() {
        return BLStringUtils.getString(R.string.mine_deactive_account);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_remove_account;
    }
}
