/*
 * Shows a centered list dialog, 300 dp wide, whose rows come from ListDialogBean items. Callers
 * must call builder() first, then setData(), then show(): setData fills the RecyclerView that
 * builder inflates, and show sizes the window that builder creates. A row tap goes to the caller's
 * listener and then closes the dialog. Every close, including a tap on the root view, reports
 * dismiss() to that same listener.
 */
package com.evretra.bls.uilib.widget.dialog.list;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLog;

import java.util.List;

public class ListDialog {
    private Context context;
    private ListDialogAdapter adapter;
    private RecyclerView recyclerView;
    private Dialog dialog;
    private View rootView;
    /**
     * Dialog width in pixels, set in builder and applied as the window width in setLayout.
     */
    private int popW;
    private ListDialogListener listener;

    /**
     * @param context 上下文对象
     */
    public ListDialog(Context context) {
        this.context = context;
    }

    /**
     * 对话框关闭
     */
    public void dismiss() {
        // Any exception thrown while dismissing is only logged as a warning, and a null dialog is
        // skipped, so this can be called at any time, even before builder().
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            BLog.w(e.getMessage());
        }
    }

    /**
     * 初始化列表对话框
     *
     * @return 列表对话框对象
     */
    public ListDialog builder() {
        // 获取自定义Dialog布局
        rootView = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_list_with_arrow, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        popW = ScreenUtil.dp2px(300);
        // 定义Dialog布局和参数
        dialog = new AppCompatDialog(context, R.style.MyDialog);
        dialog.setContentView(rootView);
        // Runs on every close, whether it comes from a row tap, a root-view tap or dismiss(), so
        // the caller always hears about the close here.
        dialog.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
        // A tap on the root view that no row consumes closes the dialog.
        rootView.setOnClickListener(v -> {
            dismiss();
        });
        return this;
    }

    public ListDialog setData(List<ListDialogBean> datas, ListDialogListener listener) {
        this.listener = listener;
        // The adapter's dismiss() is left empty because closes are already reported by the
        // dialog's dismiss listener. clickItem forwards the tap before closing, so the caller gets
        // clickItem first and dismiss second.
        adapter = new ListDialogAdapter(new ListDialogListener() {
            @Override
            public void dismiss() {

            }

            @Override
            public void clickItem(int position, ListDialogBean bean) {
                if (ListDialog.this.listener != null) {
                    ListDialog.this.listener.clickItem(position, bean);
                }
                ListDialog.this.dismiss();
            }
        });
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager stringLinearLayoutManager = new LinearLayoutManager(context);
        stringLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(stringLinearLayoutManager);
        return this;
    }

    /**
     * 设置布局的详细参数
     */
    private void setLayout() {
        // 获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // With no window there is nothing to size, but show() still calls dialog.show()
        // afterwards.
        if (dialogWindow == null) {
            return;
        }

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }

        // 获取窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is fixed at popW and height wraps the list, so a long list makes the window
        // taller.
        lp.width = popW;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 设置布局参数
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示列表对话框
     */
    public void show() {
        // The window attributes are set before the dialog is shown.
        setLayout();
        dialog.show();
    }
}
