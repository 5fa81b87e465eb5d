/*
 * Shows a floating strategy message whose whole root is tappable. setMsgDialogInfo fills the title
 * and content, routes the tap to one of two strategy detail pages by strategy type, and returns
 * the dialog for chaining.
 */
package com.evretra.bls.uilib.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.dialog.floatdialog.AbstractBaseFloatDialog;
import com.evretra.commonlib.utils.ScreenUtil;

public class VipPloyAskDialog extends AbstractBaseFloatDialog {


    private TextView tvTitle;
    private TextView mTvContent;
    private ConstraintLayout clMsgRoot;

    public VipPloyAskDialog(Activity context) {
        super(context, 1, ScreenUtil.dp2px(117));
    }

    @Override
    protected View getFloatViewByInflater(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.uilib_vip_ploy_ask_dialog_msg, null, false);
        tvTitle = inflate.findViewById(R.id.tv_title);
        mTvContent = inflate.findViewById(R.id.tv_content);
        clMsgRoot = inflate.findViewById(R.id.cl_msg_root);

        return inflate;
    }

    /**
     * With null info nothing is set, and the root gets no click listener.
     */
    public VipPloyAskDialog setMsgDialogInfo(VipPloyAskMsgBean info) {
        if (info != null) {
            tvTitle.setText(info.getMsgTitle());
            mTvContent.setText(info.getMsgContent());
            clMsgRoot.setOnClickListener(v -> {
                // The type must be a numeric string, because Integer.parseInt throws
                // NumberFormatException at tap time otherwise. "1" opens the plain detail page;
                // any other number, such as "2", opens the bull one.
                if (Integer.parseInt(info.getStrategyType()) == 1) {
                    PageJumpUtil.startPloyDetail(info.getId());
                } else {
                    PageJumpUtil.startBullPloyDetail(info.getId());
                }
            });
        }
        return this;
    }
}
