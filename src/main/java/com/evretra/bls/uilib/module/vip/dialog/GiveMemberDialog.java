/*
 * Builds and shows a bottom-anchored, undimmed membership offer dialog whose layout depends on the
 * language. Callers construct it, call builder() to inflate the views and create mDialog, then
 * call show(). show() must follow builder(), because mDialog is only assigned there. The close
 * icon, the get-member button, an outside tap and a DialogDismissEvent received on the main thread
 * all dismiss it. The get-member button also passes through remindLogin.
 */
package com.evretra.bls.uilib.module.vip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.module.vip.event.DialogDismissEvent;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers on EventBus in the constructor and unregisters in dialogDismissEvent or when the
 * built dialog is dismissed.
 */
public class GiveMemberDialog {

    private Dialog mDialog;
    private final Activity activity;


    public GiveMemberDialog(Activity activity) {
        this.activity = activity;
        // Registration happens before any Dialog exists, so an event that arrives before builder()
        // hits the null check in dialogDismissEvent.
        EventBus.getDefault().register(this);
    }


    public GiveMemberDialog builder() {
        //配置dialog
        View inflate;

        // Non-Chinese locales get the inter layout; both layouts must contain ig_close and
        // tv_immediate_get_member, because the listeners below are set on them unconditionally.
        if (!LanguageUtil.isChinese()) {
            inflate =
                    View.inflate(activity, R.layout.uilib_dialog_give_vip_inter, null);

        } else {
            inflate =
                    View.inflate(activity, R.layout.uilib_dialog_give_vip, null);
        }

        mDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        mDialog.setOwnerActivity(activity);
        mDialog.setContentView(inflate);
        mDialog.setCancelable(false);
        // In Android's Dialog, enabling outside-touch cancel also sets cancelable to true, so
        // after this line back press cancels too.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnDismissListener(d -> {
            // dialogDismissEvent also unregisters, so this check stops a second unregister when
            // both paths run.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        });

        ImageView ig_close = inflate.findViewById(R.id.ig_close);
        TextView tv_immediate_get_member = inflate.findViewById(R.id.tv_immediate_get_member);

        ig_close.setOnClickListener(v -> mDialog.dismiss());
        // Dismisses first, then calls remindLogin, whose own dismiss finds the dialog already
        // closed.
        tv_immediate_get_member.setOnClickListener(v -> {
            mDialog.dismiss();
            remindLogin();
        });

        return this;
    }

    /**
     * The CheckLogin aspect opens the login page instead when the user is not logged in.
     */
    @CheckLogin
    private void remindLogin() {
        mDialog.dismiss();
    }

    public void show() {
        mDialog.show();
        // setLayout runs after show() so the bottom placement and fixed width apply to the
        // displayed window.
        setLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dialogDismissEvent(DialogDismissEvent event) {
        // An event before builder() has no dialog to close, and it returns without unregistering.
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
        EventBus.getDefault().unregister(this);

    }

    private void setLayout() {
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // With dp2px(160) = 480 px on a 2400 px tall screen, the margin below becomes -480 / 2400
        // = -0.2.
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0F;
        // verticalMargin is a fraction of the screen height, so the 160dp offset is divided by it.
        params.verticalMargin = (-ScreenUtil.dp2px(160.0F)) / (float) ScreenUtil.getHeight();
        // The width is a fixed 335dp in pixels whatever the screen width; the height follows the
        // content.
        params.width = (ScreenUtil.dp2px(335.0F));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
