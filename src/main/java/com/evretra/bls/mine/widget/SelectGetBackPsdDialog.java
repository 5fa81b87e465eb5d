/*
 * Builds a bottom-anchored dialog that offers two choices and reports the chosen one through
 * ItemSelectCallback. builder inflates the layout, wires the three clickable views, puts the given
 * phone into a text view through a formatted string resource, and creates the dialog. The first
 * row reports index 0, the second reports index 1, and cancel only closes the dialog. builder must
 * run before show, because show sizes and opens the dialog that builder stores.
 */
package com.evretra.bls.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evretra.bls.mine.R;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * @content 找回密码类型选择
 */
public class SelectGetBackPsdDialog {

    private Context context;
    private Dialog dialog;
    private ItemSelectCallback itemSelectCallback;

    public SelectGetBackPsdDialog(Context context, ItemSelectCallback itemSelectCallback) {
        this.context = context;
        this.itemSelectCallback = itemSelectCallback;
    }

    /**
     * Does nothing if builder has not run yet. Any exception from dismissing is logged and not
     * rethrown, so it is harmless to call this from every click handler.
     */
    public void dismiss() {
        try {
            if (null != dialog) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("SelectGetBackPsdDialog", e.getMessage());
        }
    }

    /**
     * Returns this so that a call to show can be chained. Each call creates a new dialog and
     * overwrites the field, so an earlier dialog can no longer be closed through dismiss.
     */
    public SelectGetBackPsdDialog builder(String phone) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_select_get_back_psd, null);

        view.findViewById(R.id.ll_verify_code).setOnClickListener(v -> {
            // The callback runs before the dialog closes. A null callback passed to the
            // constructor would throw here on click.
            itemSelectCallback.onSelect(0);
            dismiss();
        });
        view.findViewById(R.id.ll_contact_bls).setOnClickListener(v -> {
            itemSelectCallback.onSelect(1);
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        TextView tv_wei_chat_number = view.findViewById(R.id.tv_wei_chat);
        // The phone value is substituted into the resource's format pattern.
        tv_wei_chat_number.setText(String.format(BLResUtils.getString(R.string.mine_login_reset_weichat_number), phone));

        // 定义Dialog布局和参数
        dialog = new AppCompatDialog(context, R.style.ActionSheetDialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        return this;
    }

    private void setLayout() {
        Window dialogWindow = dialog.getWindow();
        // If there is no window, the dialog keeps its default layout. The window manager is only
        // checked for null and is not otherwise used.
        if (dialogWindow == null || (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }


    public void show() {
        // Full width, wrap-content height and bottom gravity are applied just before each show.
        setLayout();
        dialog.show();
    }


    public interface ItemSelectCallback {
        void onSelect(int index);
    }
}
