/*
 * Shows a centred message with a tinted divider, an optional negative button and a positive button
 * that is always shown, all set up from a DialogFragmentController. Builder.create sets gravity
 * and width on the controller and hands it to newInstance, which stores it in the fragment
 * arguments. initView looks up the views, and initData reads the controller to fill them and wire
 * the clicks. Each button passes the dialog and 0 to its controller callback if one is set;
 * otherwise it only dismisses the dialog.
 */
package com.galvenia.common.ui.dialog.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.dialog.DialogFragmentBuilder;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.ui.dialog.base.BaseDialogFragment;
import com.galvenia.common.utils.BLResUtils;

public class MessageDialog extends BaseDialogFragment {
    private TextView tvContent;
    private View vLine;
    private Button btnNegative, btnPositive;

    /**
     * The controller goes into the arguments bundle as a Parcelable under "arg_controller", so it
     * must be Parcelable and is not kept in a field here.
     */
    private static MessageDialog newInstance(DialogFragmentController controller) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_controller", controller);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        vLine = view.findViewById(R.id.v_line);
        btnNegative = view.findViewById(R.id.btn_negative);
        btnPositive = view.findViewById(R.id.btn_positive);
    }

    @Override
    protected void initData() {
        //设置内容
        tvContent.setText(getDialogFragmentController().getContent());
        // The line colour is resolved through BLResUtils.getColor, while the button text colours
        // below go to setTextColor unchanged.
        vLine.setBackgroundColor(BLResUtils.getColor(getDialogFragmentController().getLineColor()));
        //判断按钮文字是否为空，为空则不显示
        String negativeTips = getDialogFragmentController().getNegativeTips();
        // isEmpty treats both null and "" as empty, so either one hides the negative button.
        if (TextUtils.isEmpty(negativeTips)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setTextColor(getDialogFragmentController().getNegativeTvColor());
            btnNegative.setText(negativeTips);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When a callback is set, this code does not dismiss the dialog; the callback
                    // must close it if that is wanted.
                    if (getDialogFragmentController().getOnClickNegative() != null) {
                        getDialogFragmentController().getOnClickNegative().onClick(MessageDialog.this, 0);
                    } else {
                        dismiss();
                    }
                }
            });
        }
        btnPositive.setTextColor(getDialogFragmentController().getPositiveTvColor());
        btnPositive.setText(getDialogFragmentController().getPositiveTips());
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialogFragmentController().getOnClickPositive() != null) {
                    getDialogFragmentController().getOnClickPositive().onClick(MessageDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.stl_ui_dialog_message;
    }

    public static class Builder extends DialogFragmentBuilder<Builder> {

        public MessageDialog create() {
            // Gravity and width 280 are set on every create call, replacing any values set earlier
            // through the builder.
            controller.setGravity(Gravity.CENTER);
            controller.setDialogWidth(280);
            return MessageDialog.newInstance(controller);
        }

    }

}
