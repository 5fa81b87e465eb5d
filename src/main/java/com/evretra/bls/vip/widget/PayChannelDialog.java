/*
 * Payment-channel picker dialog for a membership product that reports the chosen channel when the
 * user confirms. Call order matters: construct it, call Budier to inflate the layout and pick the
 * channels by language, then setData to fill the account, product and price labels, then show to
 * store the listener, size the window and display it. Each click passes through onClick, which
 * builds a join point once and runs it; the join point calls the renamed click body through the
 * invoke adapter. That body closes the dialog, changes the shared channel field, or passes channel
 * and product to the listener.
 */
package com.evretra.bls.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.becomemember.entity.AccountDisplayBean;
import com.evretra.bls.vip.becomemember.entity.MemberBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.Objects;

public class PayChannelDialog implements View.OnClickListener {
    /**
     * Channel code sent to the listener as is: 2 after a cl_wei_chat click, 1 after cl_ali_pay, 5
     * after cl_google; Budier resets it to the locale default.
     */
    private int channel = 2;
    private Context context;
    private Dialog dialog;
    private TextView tvAccount;
    private TextView tvGoods;
    private TextView ftvPrice;
    private CheckBox mCbWeiChat;
    private CheckBox mCbAliPay;
    private CheckBox mCbGoogle;
    private MemberBean.MemberModelsBean bean;

    private OnPayConfirmListener mOnPayConfirmListener;
    /**
     * volatile so a thread that reads it outside the lock in onClick sees a join point that is
     * already fully set up.
     */
    private volatile AndroidAopJoinPoint onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOPField;

    public PayChannelDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before setData and show, because it creates the labels, check boxes and dialog they
     * use.
     */
    public PayChannelDialog Budier() {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_dialog_pay_channel, null);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        mCbWeiChat = view.findViewById(R.id.cb_wei_chat);
        mCbAliPay = view.findViewById(R.id.cb_ail_pay);
        mCbGoogle = view.findViewById(R.id.cb_google);
        ConstraintLayout clWeiChat = view.findViewById(R.id.cl_wei_chat);
        ConstraintLayout clAliPay = view.findViewById(R.id.cl_ali_pay);
        ConstraintLayout clGoogle = view.findViewById(R.id.cl_google);

        // Chinese locale: both the cl_wei_chat and cl_ali_pay rows are shown and clickable, with
        // channel 2 checked by default. Otherwise, only cl_google is shown, with channel 5. Only
        // the rows that are shown get a click listener.
        if (LanguageUtil.isChinese()) {
            clWeiChat.setVisibility(View.VISIBLE);
            clWeiChat.setOnClickListener(this);
            clAliPay.setVisibility(View.VISIBLE);
            clAliPay.setOnClickListener(this);
            clGoogle.setVisibility(View.GONE);
            channel = 2;
            mCbWeiChat.setChecked(true);
            mCbAliPay.setChecked(false);
        } else {
            clWeiChat.setVisibility(View.GONE);
            clAliPay.setVisibility(View.GONE);
            clGoogle.setVisibility(View.VISIBLE);
            clGoogle.setOnClickListener(this);
            channel = 5;
            mCbGoogle.setChecked(true);
        }


        tvAccount = view.findViewById(R.id.tv_accent);
        tvGoods = view.findViewById(R.id.tv_goods);
        ftvPrice = view.findViewById(R.id.ftv_price);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public PayChannelDialog setData(MemberBean.MemberModelsBean goods, AccountDisplayBean accountDisplayBean) {
        this.bean = goods;
        // The name falls back from email to phone to nickname; for example, an empty email with a
        // phone number set shows the phone number. accountDisplayBean must not be null.
        String userName = !StringUtil.isEmpty(accountDisplayBean.getEmail()) ? accountDisplayBean.getEmail()
                : !StringUtil.isEmpty(accountDisplayBean.getPhoneNumber()) ? accountDisplayBean.getPhoneNumber() : accountDisplayBean.getNickname();

        tvAccount.setText(StringUtil.getSpannableColor(
                BLResUtils.getString(R.string.vip_pay_buy_account), userName, BLResUtils.getColor(R.color.font_1)));
        tvGoods.setText(StringUtil.getSpannableColor(BLResUtils.getString(R.string.vip_pay_pay_goods),
                goods.getName(), BLResUtils.getColor(R.color.font_1)));

        // The price is shown as plain String.valueOf output, with no currency or decimal
        // formatting.
        ftvPrice.setText(String.valueOf(goods.getGoodPrice()));

        return this;
    }

    public void show(OnPayConfirmListener listener) {
        // Each call replaces the listener, and a pay click uses the current one.
        this.mOnPayConfirmListener = listener;
        setLayout();
        dialog.show();
    }

    private void setLayout() {
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window; the width is fixed at 320 dp
        // converted to pixels, and the height wraps the content.
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ScreenUtil.dp2px(320.0F);
        window.setAttributes(lp);
    }

    @AopKeep
    public final void onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOP(View view) {
        if (view.getId() == R.id.iv_close) {
            dialog.dismiss();
        } else if (view.getId() == R.id.cl_wei_chat) {
            if (channel != 2) {
                channel = 2;
                mCbWeiChat.setChecked(true);
                mCbAliPay.setChecked(false);
            }
        } else if (view.getId() == R.id.cl_ali_pay) {
            if (channel != 1) {
                channel = 1;
                mCbWeiChat.setChecked(false);
                mCbAliPay.setChecked(true);
            }
        } else if (view.getId() == R.id.cl_google) {
            if (channel != 5) {
                channel = 5;
                mCbGoogle.setChecked(true);

            }
        } else if (view.getId() == R.id.tv_pay) {
            if (mOnPayConfirmListener != null) {
                mOnPayConfirmListener.onPayConfirm(channel, bean);
            }
        }
    }

    /**
     * Routes the click through the AOP join point so the fast-click limit is applied.
     */
    @Override
    @AopKeep
    @BLFastClickLimit
    public void onClick(View view) {
        try {
            // Double-checked creation: the outer check skips the lock once the point exists, and
            // the inner check under the lock makes sure only one join point is built.
            if (onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_widget_PayChannelDialog$Invokeef4b77ed1cbe6e6bcfb13ddd704181c9",
                                PayChannelDialog.class, "onClick",
                                "onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // The argument types and parameter name describe the click body's single
                        // View argument to the join point.
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"v"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new PayChannelDialog$Invokeef4b77ed1cbe6e6bcfb13ddd704181c9(), false);
                        onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOPField = point;
                    }
                }
            }
            onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOPField.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            // Anything the body throws propagates unwrapped, checked exceptions included.
            throw rethrow$(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable can be thrown
     * without being declared; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the channel code and the product bean that were current when pay was tapped.
     */
    public interface OnPayConfirmListener {
        void onPayConfirm(int channel, MemberBean.MemberModelsBean bean);
    }
}
