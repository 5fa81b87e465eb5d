/*
 * A dialog fragment that shows a title, a message and up to two buttons, all taken from an
 * AlertController. SimpleBuilder fills the controller and fixes centre gravity and a corner radius
 * of 4. newInstance stores the controller in the fragment arguments under arg_controller. initView
 * finds the views in common_dialog_simple, initData copies the controller's values into them, and
 * onStart applies full-screen mode if the controller asked for it. setContent changes the message
 * later, on both the controller and the view.
 */
package photo.widget;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvenia.flutter_stl_image_picker.R;

import photo.utils.ScreenUtils;
import photo.widget.dialog.BaseBuilder;
import photo.widget.dialog.BaseDialogFragment;
import photo.widget.dialog.controller.AlertController;

public class SimpleDialog extends BaseDialogFragment {
    private TextView tvTitle, tvContent;
    private Button btnOk, btnCancel;
    /**
     * Copied from the controller in initData and read in onStart.
     */
    private boolean isFullScreen;


    public static class SimpleBuilder extends BaseBuilder<SimpleBuilder> {
        public SimpleBuilder() {
        }

        public SimpleDialog create() {
            // Set last, so these values override any gravity or radius given to the builder
            // earlier.
            controller.setGravity(Gravity.CENTER);
            controller.setRadius(4);
            return SimpleDialog.newInstance(controller);
        }
    }

    public static SimpleDialog newInstance(AlertController controller) {
        SimpleDialog dialog = new SimpleDialog();
        Bundle args = new Bundle();
        // The controller is stored as a Parcelable in the arguments, so it is restored along with
        // the fragment.
        args.putParcelable("arg_controller", controller);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen) {
            ScreenUtils.setFullScreen(getDialog().getWindow());
        }
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialog_simple;
    }

    @Override
    protected void initData() {
        /*自定义属性*/
        isFullScreen = getAlertController().isFullScreen();
        /*标题*/
        if (TextUtils.isEmpty(getAlertController().getTitle())) {
            // TextUtils.isEmpty treats null and empty alike, so either one hides the title.
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getAlertController().getTitle());
        }

        /*提示信息*/
        tvContent.setText(toContentText(getAlertController().getContent()));

        /*提示内容布局位置*/
        if (getAlertController().getContentGravity() != 0) {
            // A content gravity of 0 means none was set, and the text is then centred.
            tvContent.setGravity(getAlertController().getContentGravity());
        } else {
            tvContent.setGravity(Gravity.CENTER);
        }

        /*确认按钮*/
        btnOk.setText(getAlertController().getPositiveTips());
        // With no positive callback the button just dismisses. With one, the callback receives
        // this dialog and which 0, and the dialog stays open unless the callback dismisses it.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAlertController().getOnClickPositive() == null) {
                    dismiss();
                } else {
                    getAlertController().getOnClickPositive().onClick(SimpleDialog.this, 0);
                }
            }
        });

        /*取消按钮*/
        if (TextUtils.isEmpty(getAlertController().getNegativeTips())) {
            // An empty negative label hides the button, though its text and click handler are
            // still set below.
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        btnCancel.setText(getAlertController().getNegativeTips());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAlertController().getOnClickNegative() == null) {
                    dismiss();
                } else {
                    getAlertController().getOnClickNegative().onClick(SimpleDialog.this, 0);
                }
            }
        });
    }

    /**
     * 动态加载内容文字
     */
    public void setContent(String content) {
        // Works before or after the views exist. The controller, when present, keeps the text, and
        // the view is updated only once initView has found it.
        if (getAlertController() != null) {
            getAlertController().setContent(content);
        }
        if (tvContent != null) {
            // Null content, or a missing controller, is set as is without HTML handling.
            tvContent.setText(content != null && getAlertController() != null ? toContentText(content) : content);
        }
    }

    /**
     * Renders the content as HTML when the controller marks it as HTML text, otherwise returns it
     * unchanged.
     */
    private CharSequence toContentText(String content) {
        if (!getAlertController().isHtmlText()) {
            return content;
        }
        // Android 7.0 (API 24) and later take an explicit mode, and FROM_HTML_MODE_LEGACY matches
        // the older single-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(content);
        }
    }
}
