/*
 * Builder-style wrapper around an AppCompatDialog that picks one of several layouts by a style
 * code. Callers construct it, call builder() to create the dialog and inflate the layout, then
 * chain setters that reveal and fill the title, message and buttons. show() sizes the window and
 * then shows it. initView first hides every text view and button, so only the parts a caller sets
 * become visible. Button clicks go through BlsAlertDialog$1 and $2, which close the dialog around
 * the caller's listener.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class BlsAlertDialog {
    /**
     * Style codes read by getLayout; any value outside 0 to 5 falls back to the title-message-3
     * layout.
     */
    public final static int STYLE_MSG = 0;
    public final static int STYLE_MSG_2 = 1;
    public final static int STYLE_TITLE_MSG_1 = 2;
    public final static int STYLE_TITLE_MSG_2 = 3;
    public final static int STYLE_TITLE_MSG_3 = 4;
    public final static int STYLE_TITLE_MSG_2_LONG_TEXT = 5;

    protected Context context;
    private int style;
    private boolean enableAnim;
    /**
     * Package-private so that BlsAlertDialog$1 and $2 can dismiss it; null until builder() runs.
     */
    AppCompatDialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    protected TextView btNeg, btPos;

    public BlsAlertDialog(Context context, int style) {
        this.context = context;
        this.style = style;
    }
    public BlsAlertDialog(Context context, int style, boolean enableAnim) {
        this.context = context;
        this.style = style;
        this.enableAnim = enableAnim;
    }

    /**
     * Does nothing before builder() has run, since dialog is still null; any exception from
     * dismissing is printed and not rethrown.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before any setter, because the dialog and the view fields are assigned only here,
     * through getContentView and initView; calling setTitle, setCancelable or the others first
     * throws NullPointerException. enableAnim picks the AnimAlertDialog theme over MyDialog.
     */
    public BlsAlertDialog builder() {
        if (enableAnim) {
            dialog = new AppCompatDialog(context, R.style.AnimAlertDialog);
        } else {
            dialog = new AppCompatDialog(context, R.style.MyDialog);
        }
        dialog.setContentView(getContentView());
        return this;
    }

    /**
     * For example, style 3 (STYLE_TITLE_MSG_2) gives uilib_dialog_title_msg_2, while -1 and 4 both
     * give uilib_dialog_title_msg_3.
     */
    private int getLayout() {
        switch (style) {
            case STYLE_TITLE_MSG_2:
                return R.layout.uilib_dialog_title_msg_2;
            case STYLE_TITLE_MSG_1:
                return R.layout.uilib_dialog_title_msg_1;
            case STYLE_MSG_2:
                return R.layout.uilib_dialog_msg2;
            case STYLE_TITLE_MSG_2_LONG_TEXT:
                return R.layout.uilib_dialog_title_msg_2_long_text;
            case STYLE_MSG:
                return R.layout.uilib_dialog_msg;
            case STYLE_TITLE_MSG_3:
            default:
                return R.layout.uilib_dialog_title_msg_3;
        }
    }

    /**
     * Subclasses that override this call initView themselves to fill the shared fields, as
     * BlsAlertNoNoticeDialog does.
     */
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(getLayout(), null);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        // The title is optional because some layouts lack tv_title; the message and both buttons
        // are used without a null check, so every layout must contain them.
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
        tvMsg = view.findViewById(R.id.tv_content);
        tvMsg.setVisibility(View.GONE);
        btNeg = view.findViewById(R.id.bt_cancel);
        btNeg.setVisibility(View.GONE);
        btPos = view.findViewById(R.id.bt_sure);
        btPos.setVisibility(View.GONE);
    }

    /**
     * An empty string shows the default tips string instead; null goes straight to setText.
     */
    public BlsAlertDialog setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        if ("".equals(title)) {
            tvTitle.setText(BLResUtils.getString(R.string.uilib_tips));
        } else {
            tvTitle.setText(title);
        }
        return this;
    }

    public BlsAlertDialog setMsg(String msg) {
        // The message view is made visible even for an empty message.
        tvMsg.setVisibility(View.VISIBLE);
        if ("".equals(msg)) {
            tvMsg.setText("");
        } else {
            tvMsg.setText(msg);
        }
        return this;
    }

    /** Like setMsg, for styled text (spans are kept). */
    public BlsAlertDialog setMsgCharSequence(CharSequence msg) {
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText(msg);
        return this;
    }

    public BlsAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BlsAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * Empty or null text hides the button and leaves any earlier listener attached; otherwise a
     * click dismisses the dialog and then calls listener, which may be null.
     */
    public BlsAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            btPos.setVisibility(View.GONE);
        } else {
            btPos.setVisibility(View.VISIBLE);
            btPos.setText(text);
            btPos.setOnClickListener(new BlsAlertDialog$1(this, listener));
        }
        return this;
    }


    /**
     * Like setPositiveButton, but the dialog stays open; the listener decides when to dismiss.
     */
    public BlsAlertDialog setPositiveButtonWithNoClose(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            btPos.setVisibility(View.GONE);
        } else {
            btPos.setVisibility(View.VISIBLE);
            btPos.setText(text);
            btPos.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Exposes the raw button so callers can restyle it beyond the provided setters.
     */
    public TextView getNegativeButton() {
        return btNeg;
    }

    /**
     * Same rules as setPositiveButton, except that the listener runs before the dialog is
     * dismissed.
     */
    public BlsAlertDialog setNegativeButton(String text,
                                            final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            btNeg.setVisibility(View.GONE);
        } else {
            btNeg.setVisibility(View.VISIBLE);
            btNeg.setText(text);
            btNeg.setOnClickListener(new BlsAlertDialog$2(this, listener));
        }
        return this;
    }

    public BlsAlertDialog setPositiveButtonTextColor (int color){
        btPos.setTextColor(color);
        return this;
    }

    public BlsAlertDialog setContentTextColor (int color) {
        tvMsg.setTextColor(color);
        return this;
    }

    /**
     * The size goes through TextView.setTextSize(float), so it is read as sp.
     */
    public BlsAlertDialog setContentTextSize (float size) {
        tvMsg.setTextSize(size);
        return this;
    }

    public BlsAlertDialog setNegativeButtonTextColor (int color){
        btNeg.setTextColor(color);
        return this;
    }

    public BlsAlertDialog setOnDismissListener (DialogInterface.OnDismissListener listener){
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Centers the window at 280dp wide, with a height that wraps the content; because it runs on
     * every show(), it overrides any gravity, width or height set earlier.
     */
    private void setLayout() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtil.dp2px(280);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Locks on this instance; any exception while sizing or showing is printed instead of
     * rethrown, so the caller is not told when the dialog fails to appear.
     */
    public synchronized void show() {
        try {
            setLayout();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call after builder() and before show(); with no dialog or no window nothing changes. From
     * Android O on, the overlay type is used and older versions use TYPE_SYSTEM_ALERT; both need
     * the draw-over-other-apps permission.
     */
    public BlsAlertDialog withSystemDialog() {
        if (dialog != null && dialog.getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        return this;
    }
}
