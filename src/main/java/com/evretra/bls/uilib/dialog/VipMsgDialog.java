/*
 * Shows a floating VIP message. Inflation caches the title, content and check views, and
 * setMsgDialogInfo fills them, wires the check link to the member page and returns the dialog for
 * chaining.
 */
package com.evretra.bls.uilib.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.dialog.floatdialog.AbstractBaseFloatDialog;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class VipMsgDialog extends AbstractBaseFloatDialog {


    private TextView tvTitle;
    private TextView mTvContent;
    private TextView tvVipCheck;

    /**
     * The third argument is 117 dp converted to pixels for the screen density.
     */
    public VipMsgDialog(Activity context) {
        super(context, 1, ScreenUtil.dp2px(117));
    }

    @Override
    protected View getFloatViewByInflater(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.uilib_vip_dialog_msg, null, false);
        tvTitle = inflate.findViewById(R.id.tv_title);
        mTvContent = inflate.findViewById(R.id.tv_content);
        tvVipCheck = inflate.findViewById(R.id.tv_vip_check);
        return inflate;
    }

    /**
     * Needs the views cached during inflation. The check label and link are set even when info is
     * null; in that case title and content keep their layout text.
     */
    public VipMsgDialog setMsgDialogInfo(VipMsgBean info) {
        tvVipCheck.setText(BLResUtils.getString(R.string.vip_reward_detail));
        tvVipCheck.setOnClickListener(v -> PageJumpUtil.startMyMember());
        if (info != null) {
            tvTitle.setText(info.title);
            mTvContent.setText(info.getMsgContent());
        }
        return this;
    }
}
