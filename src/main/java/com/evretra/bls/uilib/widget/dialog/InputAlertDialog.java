/*
 * Builds and shows a centered dialog with one text field plus confirm and cancel buttons. builder
 * must be called first: it inflates the layout and creates the Dialog that every setter and show
 * rely on. The setters return this for chaining. The button listeners live in InputAlertDialog$2
 * and InputAlertDialog$3, which read the package-visible dialog and et_msg fields. show sizes the
 * window and requests the soft keyboard for the field half a second later.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.EditTextUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLog;

public class InputAlertDialog {


    private TextView btn_neg, btn_pos;
    private Context context;
    /**
     * Maximum text length. builder applies it through a LengthFilter, and setLimit replaces it.
     */
    private int limitNum = 20;
    Dialog dialog;
    EditText et_msg;
    /**
     * When true, builder hides the cancel button so only the confirm button shows.
     */
    private boolean isShowOneBt = false;


    public InputAlertDialog(Context context) {
        this.context = context;

    }

    public InputAlertDialog(Context context, boolean isShowOneBt) {
        this.context = context;
        this.isShowOneBt = isShowOneBt;
    }

    /**
     * Does nothing before builder has created the dialog. Exceptions thrown while dismissing are
     * logged as warnings instead of being thrown.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            BLog.w(e.getMessage());
        }

    }


    public InputAlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_input, null);

        et_msg = (EditText) view.findViewById(R.id.et);
        et_msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNum)});
        et_msg.setVisibility(View.VISIBLE);

        btn_neg = (TextView) view.findViewById(R.id.bt_cancel);
        btn_neg.setVisibility(View.VISIBLE);
        btn_pos = (TextView) view.findViewById(R.id.bt_sure);
        btn_pos.setVisibility(View.VISIBLE);
        if (isShowOneBt) {
            btn_neg.setVisibility(View.GONE);
        }

        // 定义Dialog布局和参数
        dialog = new AppCompatDialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        return this;
    }

    public InputAlertDialog setHintMsg(String hint) {
        et_msg.setHint(hint);
        return this;
    }

    public InputAlertDialog setEtMsg(String msg) {
        et_msg.setText(msg);
        String str = "";
        // The length filter has already cut the field's text to limitNum, so the cursor index is
        // clamped the same way. With a limit of 20 and a 25-character msg, the selection goes to
        // 20 and not to an out-of-range 25.
        if (msg.length() > limitNum) {
            str = msg.substring(0, limitNum);
        } else {
            str = msg;
        }
        et_msg.setSelection(str.length());

        return this;
    }

    public InputAlertDialog setLimit(int limit) {
        limitNum = limit;
        et_msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNum)});

        // The watcher trims any text longer than limitNum back to the limit and moves the cursor
        // to the end. For example, 23 characters with a limit of 20 lose the last 3.
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_msg.getText().toString().length() > limitNum) {
                    s.delete(limitNum, s.length());
                    //相当于截取0到limitNum-1的字符，多余舍弃
                    et_msg.setSelection(et_msg.getText().length());
                    //游标定位在最后
                }
            }
        });
        return this;
    }


    public InputAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InputAlertDialog setPositiveButton(final String text, final View.OnClickListener listener) {
        return setPositiveButton(text, true, listener);
    }

    public InputAlertDialog setPositiveButton(final String text, boolean exitNow, final View.OnClickListener listener) {
        // Only an empty string falls back to the common OK text; any other value, null included,
        // goes straight to setText.
        if ("".equals(text)) {
            btn_pos.setText(context.getString(R.string.common_ok));
        } else {
            btn_pos.setText(text);
        }
        // The two-argument overload passes exitNow as true, so by default the dialog closes after
        // the listener runs.
        btn_pos.setOnClickListener(new InputAlertDialog$2(this, listener, exitNow));
        return this;
    }

    public InputAlertDialog setNegativeButton(final String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_neg.setText(context.getString(R.string.common_cancel));
        } else {
            btn_neg.setText(text);
        }

        btn_neg.setOnClickListener(new InputAlertDialog$3(this, listener));
        return this;
    }

    private void setLayout() {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER; // 设置位置 gravity
        // Fixed 280dp width converted to pixels, centered, with the height wrapping the content.
        lp.width = ScreenUtil.dp2px(280);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度
        window.setAttributes(lp);
    }


    public void show() {
        try {
            setLayout();
            dialog.show();
            //弹出对话框后自动打开软键盘
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    et_msg.setFocusableInTouchMode(true);
                    EditTextUtils.show(et_msg.getContext(), et_msg);
                }
            }, 500);
        } catch (Exception e) {
            // Exceptions from sizing or showing are printed and not propagated to the caller.
            e.printStackTrace();
        }
    }
}
