/*
 * Builds and shows a styled Android Dialog through a chain of setters that each return the same
 * instance. A mode value chosen with setMode picks one of four layouts. builder or
 * builderHorizontal then creates the Dialog, inflates that layout, stores its title, message,
 * button and background views in fields, and sizes the background from the default display. The
 * text, colour, listener and window setters only touch those stored views or the Dialog, so they
 * must run after a build call. show then displays the result.
 */
package photo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenia.flutter_stl_image_picker.R;

/**
 * 通用弹窗封装
 */
public class HxAlertDialog {

    /**
     * Mode values read by getContentView. 1 inflates a layout with only a positive button. 2 has a
     * title and two buttons. 3 adds two extra content lines. 4 has a message and two buttons and
     * no title lookup.
     */
    public static final int FLAG_SINGLE = 1;
    public static final int FLAG_DOUBLE = 2;
    public static final int FLAG_SHOW_CONTENT = 3;
    public static final int FLAG_ONLY_SHOW_CONTENT = 4;

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title, tctMsg1, tctMsg2;
    private TextView txt_msg;
    private Button btn_pos;
    private Button btn_neg;
    private Display display;
    /**
     * Holds the current mode and is not a constant despite its name. The constructor sets it to
     * FLAG_DOUBLE and setMode changes it, but it only takes effect when a build call inflates a
     * layout.
     */
    private int FLAG_DEFAULT;

    private CustomViewHelper customViewHelper;

    /**
     * Set Dialog's message text if needed
     */
    public interface CustomViewHelper {
        /**
         * Receives the message view once, at the moment setCustomViewHelper is called, so it can
         * fill or style it directly.
         */
        void onCustomMsgView(TextView txtMsg);
    }

    /**
     * Does nothing if no Dialog has been built yet, and swallows any exception that dismissing
     * throws.
     */
    public void dismiss() {
        try {
            if (null != dialog) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public HxAlertDialog(Context context) {
        this.context = context;
        // Caches the default display so the build methods can size the dialog from its width or
        // height.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        FLAG_DEFAULT = FLAG_DOUBLE;
    }

    public HxAlertDialog builder() {
        // Each call creates a fresh Dialog and reinflates the layout for the current mode,
        // replacing the view fields that mode looks up, so setMode has to come before it.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = getContentView();
        dialog.setContentView(view);

        // The background gets a fixed width and wrapped height: 75% of the display width in mode 4
        // and 80% otherwise. On a 1080-pixel-wide display that is 810 or 864 pixels, and the int
        // cast drops any fraction.
        if (FLAG_DEFAULT == FLAG_ONLY_SHOW_CONTENT) {
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Replaces the width chosen by the build call; w is in pixels and the height stays wrapped.
     */
    public HxAlertDialog setWidth(int w) {
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public HxAlertDialog builderHorizontal() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = getContentView();
        dialog.setContentView(view);

        // Takes the width from 80% of the display height instead of its width; a 1920-pixel-high
        // display gives 1536 pixels.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getHeight() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private View getContentView() {
        View view = null;
        // Only the views the chosen layout needs are looked up. For a mode outside 1 to 4 nothing
        // is inflated and null is returned.
        switch (FLAG_DEFAULT) {
            case FLAG_SINGLE:
                view = LayoutInflater.from(context).inflate(R.layout.dialog_hx_single, null);
                lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
                txt_title = (TextView) view.findViewById(R.id.tv_title);
                txt_msg = (TextView) view.findViewById(R.id.tv_content);
                txt_msg.setVisibility(View.VISIBLE);
                btn_pos = (Button) view.findViewById(R.id.bt_cancel_yes);
                btn_pos.setVisibility(View.VISIBLE);
                // In single-button mode the positive button dismisses by default;
                // setPositiveButton replaces this listener.
                btn_pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case FLAG_DOUBLE:
                view = LayoutInflater.from(context).inflate(R.layout.dialog_hx, null);
                lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
                txt_title = (TextView) view.findViewById(R.id.tv_title);
                txt_title.setVisibility(View.VISIBLE);
                txt_msg = (TextView) view.findViewById(R.id.tv_content);
                // The message starts hidden in this mode, and setMsg makes it visible once it is
                // given non-empty text.
                txt_msg.setVisibility(View.GONE);
                btn_neg = (Button) view.findViewById(R.id.bt_cancel_no);
                btn_neg.setVisibility(View.VISIBLE);
                btn_pos = (Button) view.findViewById(R.id.bt_cancel_yes);
                btn_pos.setVisibility(View.VISIBLE);
                break;
            case FLAG_SHOW_CONTENT:
                view = LayoutInflater.from(context).inflate(R.layout.dialog_hx_have_content, null);
                lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
                txt_title = (TextView) view.findViewById(R.id.tv_title);
                txt_title.setVisibility(View.VISIBLE);
                txt_msg = (TextView) view.findViewById(R.id.tv_content);
                // Extra content lines that exist only in this layout.
                tctMsg1 = (TextView) view.findViewById(R.id.tv_content1);
                tctMsg2 = (TextView) view.findViewById(R.id.tv_content2);
                btn_neg = (Button) view.findViewById(R.id.bt_cancel_no);
                btn_neg.setVisibility(View.VISIBLE);
                btn_pos = (Button) view.findViewById(R.id.bt_cancel_yes);
                btn_pos.setVisibility(View.VISIBLE);
                break;
            // No title view is looked up in this mode; only the message and the two buttons are.
            case FLAG_ONLY_SHOW_CONTENT:
                view = LayoutInflater.from(context).inflate(R.layout.dialog_hx_content, null);
                lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
                txt_msg = (TextView) view.findViewById(R.id.tv_content);
                txt_msg.setVisibility(View.GONE);
                btn_neg = (Button) view.findViewById(R.id.bt_cancel_no);
                btn_neg.setVisibility(View.VISIBLE);
                btn_pos = (Button) view.findViewById(R.id.bt_cancel_yes);
                btn_pos.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return view;
    }

    public HxAlertDialog setMode(int i) {
        FLAG_DEFAULT = i;
        return this;
    }

    public HxAlertDialog setTitle(String title) {
        // An empty title falls back to the default text 提示, while any other value, null included,
        // goes straight to setText.
        if ("".equals(title)) {
            txt_title.setText("提示");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    /**
     * Despite the parameter name, true hides the title (GONE) and false shows it.
     */
    public HxAlertDialog setTitleHide(boolean isShow) {
        txt_title.setVisibility(isShow ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Centres the message horizontally and sets its line spacing to 1.3 times the normal height.
     */
    public HxAlertDialog setCenter() {
        txt_msg.setLineSpacing(0, 1.3f);
        txt_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public HxAlertDialog setMsg(String msg) {
        // Empty text clears the message without touching its visibility, so in modes 2 and 4 it
        // stays hidden. Any other text also makes the message visible.
        if ("".equals(msg)) {
            txt_msg.setText("");
        } else {
            txt_msg.setVisibility(View.VISIBLE);
            txt_msg.setText(msg);
        }
        return this;
    }

    public HxAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public HxAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * An empty label keeps the layout's own button text. On click the dialog is dismissed first
     * and the listener runs afterwards; a null listener only dismisses.
     */
    public HxAlertDialog setPositiveButton(String text,
                                           final android.view.View.OnClickListener listener) {
        if (!"".equals(text)) {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Unlike the positive button, here the listener runs before the dismiss. An empty label again
     * keeps the layout's text.
     */
    public HxAlertDialog setNegativeButton(String text,
                                           final android.view.View.OnClickListener listener) {
        if (!"".equals(text)) {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public HxAlertDialog setPositiveButtonTextColor(int color) {
        btn_pos.setTextColor(color);
        return this;
    }

    public HxAlertDialog setContentTextColor(int color) {
        txt_msg.setTextColor(color);
        return this;
    }

    public HxAlertDialog setNegativeButtonTextColor(int color) {
        btn_neg.setTextColor(color);
        return this;
    }

    public HxAlertDialog setMessageGravity(int gravity) {
        txt_msg.setGravity(gravity);
        return this;
    }

    /**
     * id is a drawable resource applied to the background container.
     */
    public HxAlertDialog setDialogBackgrond(int id) {
        lLayout_bg.setBackgroundResource(id);
        return this;
    }

    /**
     * Any exception from showing is printed and not rethrown, so callers get no failure signal.
     */
    public void show() {
        try {
            setLayout();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The helper is called immediately with the current message view, so this must follow a build
     * call and the helper must not be null.
     */
    public HxAlertDialog setCustomViewHelper(CustomViewHelper customViewHelper) {
        this.customViewHelper = customViewHelper;
        customViewHelper.onCustomMsgView(txt_msg);
        return this;
    }

    private void setLayout() {
    }

    public HxAlertDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * Reads the Dialog directly, so it needs a prior build call.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 将弹窗设为系统悬浮窗类型，使其可在 Activity 之外显示
     */
    public HxAlertDialog alertOutOfActivity() {
        // Before a build this does nothing. Otherwise it picks TYPE_APPLICATION_OVERLAY on Android
        // 8.0 (API 26) and later and TYPE_SYSTEM_ALERT before that. Call it after builder and
        // before show.
        if (dialog != null) {
            if (null != dialog.getWindow()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
        }
        return this;
    }

}
