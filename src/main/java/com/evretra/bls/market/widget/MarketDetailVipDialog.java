/*
 * Bottom-anchored, full-width dialog offering to apply for VIP; its apply button leads to the
 * login page. Call builder before show, since show lays out and shows the dialog that builder
 * creates. The apply click goes through an AndroidAopJoinPoint, which reaches the body method
 * through the companion InvokeMethod class.
 */
package com.evretra.bls.market.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.commonlib.utils.LogUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.util.Objects;

public class MarketDetailVipDialog {

    private final Context context;
    private Dialog dialog;
    /**
     * volatile, so the double-checked creation in startToApplyVip publishes a fully set-up join
     * point to other threads.
     */
    private volatile AndroidAopJoinPoint startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOPField;

    public MarketDetailVipDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        // Exceptions from dismissing are logged instead of thrown. Calling this before builder
        // does nothing.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("MarketDetailVipDialog", e.getMessage());
        }
    }

    @SuppressLint("InflateParams")
    public MarketDetailVipDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.market_dialog_detail_vip, null);
        view.findViewById(R.id.tv_apply_vip).setOnClickListener(v -> startToApplyVip());
        DialogTitleBar titleBar = view.findViewById(R.id.v_titlebar);
        // The close action reads dialog at click time, after it has been assigned below.
        titleBar.setCloseListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    @AopKeep
    public final void startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOP() {
        PageJumpUtil.applyToLogin();
    }

    @AopKeep
    @BLFastClickLimit
    private void startToApplyVip() {
        try {
            // The join point is created once and reused for every click
            if (startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOPField == null) {
                synchronized (this) {
                    if (startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_market_widget_MarketDetailVipDialog$Invoke328c5cdba3667aa37e3784e524daa477",
                                MarketDetailVipDialog.class, "startToApplyVip",
                                "startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new MarketDetailVipDialog$Invoke328c5cdba3667aa37e3784e524daa477(), false);
                        startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOPField = point;
                    }
                }
            }
            // Runs with no arguments. The join point ends by calling the invoker, which calls the
            // body method.
            startToApplyVip$$00117f9fa8d14485e14c1c627147a8f5$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable undeclared$) {
            // Anything thrown, checked or not, is rethrown unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, and by erasure the cast does nothing at
     * run time. The original Throwable therefore propagates without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void setLayout() {
        Window window = dialog.getWindow();
        // requireNonNull makes a dialog without a window fail here with a NullPointerException.
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Sets the width to the display's pixel width and lets the height wrap the content.
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public boolean isShow() {
        // Reports false before builder has created the dialog.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
