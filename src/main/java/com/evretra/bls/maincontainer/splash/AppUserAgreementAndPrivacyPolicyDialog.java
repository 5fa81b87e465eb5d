/*
 * Builds a dialog asking the user to accept the user agreement and privacy policy, and reports the
 * choice through AgreementCallback. builder() must run before show(). builder() inflates the
 * layout, fills every text from string resources and wires both buttons to dismiss the dialog and
 * report true or false. It then creates a dialog that neither an outside touch nor the back key
 * can cancel. show() centres the window at 320 dp wide before showing it. The intro line gets two
 * clickable spans that open the agreement and privacy policy web pages.
 */
package com.evretra.bls.maincontainer.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.evretra.bls.uilib.widget.dialog.FullScreenDialog;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.Objects;

/**
 * Describe: 用户协议与隐私政策弹框
 **/
class AppUserAgreementAndPrivacyPolicyDialog {
    private Context context;
    /**
     * Assigned in builder and read by the button listeners, show and setLayout; it stays null
     * until builder has run.
     */
    private Dialog dialog;

    AppUserAgreementAndPrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so the caller can chain show(). The callback is not stored in a field; only the
     * two click listeners capture it.
     */
    AppUserAgreementAndPrivacyPolicyDialog builder(AgreementCallback mAgreeListener) {
        // 获取Dialog布局
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.maincontainer_dialog_app_user_agreement, null);


        // 同意按钮
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Clicks can only arrive after builder has finished, and by then dialog has been
            // assigned, so the reference is set here. Dismissing before the callback closes the
            // dialog before the caller acts on the answer.
            dialog.dismiss();
            mAgreeListener.onAgree(true);
        });

        // 不同意按钮
        view.findViewById(R.id.tv_disAgree).setOnClickListener(v -> {
            dialog.dismiss();
            mAgreeListener.onAgree(false);
        });

        TextView titleTextView = view.findViewById(R.id.title);
        TextView tvProtocol1 = view.findViewById(R.id.tvProtocol1);
        TextView tvProtocol2 = view.findViewById(R.id.tvProtocol2);
        TextView tvProtocol3 = view.findViewById(R.id.tvProtocol3);
        TextView tvProtocol4 = view.findViewById(R.id.tvProtocol4);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        TextView tvDisAgree = view.findViewById(R.id.tv_disAgree);

        // All visible texts are set from string resources at build time, replacing whatever the
        // layout holds.
        titleTextView.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_title));
        tvProtocol1.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_content_1));
        tvProtocol2.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_content_2));
        tvProtocol3.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_content_3));
        tvProtocol4.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_content_4));
        tvAgree.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_agree_and_continue));
        tvDisAgree.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_disagree_and_exist));

        TextView textView = view.findViewById(R.id.tv_user_agreement);
        setTextView(textView);

        // 定义Dialog布局和参数
        dialog = new FullScreenDialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        // 触摸屏幕外部和按手机的返回按键都不能取消Dialog
        dialog.setCanceledOnTouchOutside(false);
        // With both set to false, the two buttons are the only way to close the dialog, so the
        // callback always fires before it goes away.
        dialog.setCancelable(false);
        return this;
    }

    /**
     * Precondition: builder must already have run, because setLayout reads the dialog's window
     * before the null check below.
     */
    void show() {
        // 设置Dialog布局参数
        setLayout();
        // The isShowing test keeps a second call to show from showing the dialog again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 设置dialog布局参数
     */
    private void setLayout() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.gravity = Gravity.CENTER;  //此处可以设置dialog显示的位置
        // Fixed width of 320 dp, converted to pixels; the height wraps the content.
        params.width = ScreenUtil.dp2px(320);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * Builds the intro line in the order it appears on screen: intro text, the agreement link, a
     * connective, the privacy policy link, and a closing full stop.
     */
    private void setTextView(TextView textView) {

        textView.setText(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_introduce));
        TextViewUtils.appendTextViewSpannable(textView, BLStringUtils.getString(R.string.maincontainer_app_user_dialog_introduce_user_agreement), BLResUtils.getColor(R.color.font_5),
                () -> PageJumpUtil.startWeb(H5Api.getUserAgreemend()));
        textView.append(BLStringUtils.getString(R.string.maincontainer_app_user_dialog_introduce_and));
        TextViewUtils.appendTextViewSpannable(textView, BLStringUtils.getString(R.string.maincontainer_app_user_dialog_introduce_privacy_policy), BLResUtils.getColor(R.color.font_5),
                () -> PageJumpUtil.startWeb(H5Api.getPrivacyPolicy()));
        textView.append("。");
        // LinkMovementMethod is what lets the appended spans receive taps. The transparent
        // highlight hides the background that would otherwise flash on a tapped link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());//先设置
        textView.setHighlightColor(BLResUtils.getColor(android.R.color.transparent));//后设置
    }

    // 接口回调
    interface AgreementCallback {
        /**
         * Receives true from the agree button and false from the disagree button.
         */
        void onAgree(boolean agree);
    }

}
