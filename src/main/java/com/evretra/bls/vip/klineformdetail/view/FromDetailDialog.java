/*
 * Shows one KLineFormBean in a bottom-anchored dialog with its chart image, description, type name
 * and time zone. Calls must go Builder(), then setData(), then show(). Builder creates the dialog
 * and resolves the views that setData fills, and show sizes the window before displaying it.
 */
package com.evretra.bls.vip.klineformdetail.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.KLineFormBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.utils.BLResUtils;

public class FromDetailDialog {
    private ImageView ivK;

    private TextView tvIntroduce;
    private TextView tvTypeName;
    private TextView tvZone;

    private Dialog mDialog;
    private Context mContext;

    public FromDetailDialog(Context context) {
        mContext = context;
    }

    public FromDetailDialog Builder() {
        // Inflated with a null parent because the view becomes the dialog's content. The title
        // bar's close button dismisses the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_dialog_from_detail, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        DialogTitleBar vTitlebar = view.findViewById(R.id.v_titlebar);
        vTitlebar.setCloseListener(v -> mDialog.dismiss());
        vTitlebar.setTitle(BLResUtils.getString(R.string.vip_forex_form));
        ivK = view.findViewById(R.id.iv_k_line);
        tvIntroduce = view.findViewById(R.id.tv_introduce);
        tvTypeName = view.findViewById(R.id.tv_type);
        tvZone = view.findViewById(R.id.tv_zone);
        return this;
    }

    public FromDetailDialog setData(KLineFormBean data) {
        // A getColorType() of 0 selects getGreenImgUrl, and any other value selects getRegImgUrl.
        String url = ZmqHelper.getInstance().getColorType() == 0 ? data.getGreenImgUrl() : data.getRegImgUrl();
        ImageLoadUtils.showImageView(mContext, url, ivK, ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER);
        // Tapping the image opens the same url full-screen through TransfereeUtils, anchored to
        // ivK.
        ivK.setOnClickListener(v -> TransfereeUtils.getInstance().showSingleImageBindView(ivK.getContext(), url, ivK));
        tvIntroduce.setText(data.getDescription());
        tvTypeName.setText(data.getTypeName());
        // The zone label prefix and the time zone value are joined with no separator.
        tvZone.setText(String.format("%s%s", BLResUtils.getString(R.string.vip_k_fromat_zone), data.getTimeZone()));


        return this;
    }

    public FromDetailDialog show() {
        // Window attributes are applied before show, so the dialog appears at the bottom and spans
        // ScreenUtil.getWidth().
        setLayout();
        mDialog.show();
        return this;
    }

    private void setLayout() {
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getWidth();
        dialogWindow.setAttributes(lp);
    }
}
