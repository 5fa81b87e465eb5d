/*
 * Builds the footer view for a share image. addTopLayout inflates uilib_include_share_bottom, and
 * initView binds the child views. setData then applies the constructor's slogan, description, logo
 * and background. The QR code and source bitmap come from the LongPicBean. The view is returned
 * unattached, ready for BaseBitmapShareView to measure and save. initView assigns the view fields
 * on every build, so setData must always run after it.
 */
package com.evretra.bls.uilib.widget.share.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.share.image.entity.LongPicBean;
import com.galvenia.common.utils.BLResUtils;

import org.xutils.common.util.DensityUtil;

public class BottomFxView extends BaseDecoratorShareView {

    private ImageView ivLogo,ivQrCode;
    private TextView tvSlogan;
    private TextView tvLoad;
    private ImageView ivMarketScreen;

    private String mSlogan,mLoad;
    private ConstraintLayout vRoot;
    private int mDrawable,mBgDrawable;

    /**
     * With this constructor the texts are null and the drawable ids are 0. The layout keeps its
     * own slogan and logo, the description is cleared with the compact logo sizing, and the
     * background is white.
     */
    public BottomFxView(Bitmap bitmap) {
        super(bitmap);
    }

    public BottomFxView(Bitmap bitmap, String slogan, String load, int drawable, int bgDrawable){
        super(bitmap);
        this.mSlogan = slogan;
        this.mDrawable = drawable;
        this.mBgDrawable = bgDrawable;
        this.mLoad = load;
    }

    @Override
    public View buildShareView(Context mContext, LongPicBean mLongPicBean) {
        return addTopLayout(mContext, mLongPicBean);
    }

    private View addTopLayout(Context context,LongPicBean mLongPicBean){
        // With a null root the inflated view has no layout params, so changeLayout later supplies
        // wrap-content params.
        View bottomView = LayoutInflater.from(context).inflate(R.layout.uilib_include_share_bottom,null);
        // When LanguageUtil.isAr() is true, the whole footer is laid out right to left.
        if(LanguageUtil.isAr()){
            bottomView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        initView(bottomView);
        setData();
        if(mLongPicBean.getQRCodeBitmap() != null){
            ivQrCode.setImageBitmap(mLongPicBean.getQRCodeBitmap());
        }
        // The source bitmap goes into market_screen only when no watermark is requested; otherwise
        // that view keeps what the layout gives it.
        if(!mLongPicBean.isNeedWaterMark()){
            ivMarketScreen.setImageBitmap(baseBitmap);
        }
        return bottomView;
    }

    private void setData() {
        if(!StringUtil.isEmpty(mSlogan)){
            tvSlogan.setText(mSlogan);
        }
        if(!StringUtil.isEmpty(mLoad)){
            tvLoad.setText(mLoad);
        }else {
            // With no description, the text is cleared and the logo is resized to 61 by 15 dp with
            // a 23 dp top margin, and the QR code's top margin becomes 21 dp. The casts require
            // both views to sit inside a ConstraintLayout.
            tvLoad.setText(null);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            params.width = DensityUtil.dip2px(61);
            params.height = DensityUtil.dip2px(15);
            params.topMargin = DensityUtil.dip2px(23);
            ivLogo.setLayoutParams(params);

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) ivQrCode.getLayoutParams();
            params2.topMargin = DensityUtil.dip2px(21);
            ivQrCode.setLayoutParams(params2);
        }
        // A drawable id of 0 means none was given, so the layout's own logo stays.
        if(mDrawable != 0){
            ivLogo.setImageDrawable(BLResUtils.getDrawable(mDrawable));
        }
        if(mBgDrawable != 0){
            vRoot.setBackground(BLResUtils.getDrawable(mBgDrawable));
        }else {
            // A background id of 0 falls back to plain white.
            vRoot.setBackground(BLResUtils.getDrawable(R.color.white));
        }
    }

    private void initView(View bottomView) {
        ivLogo = bottomView.findViewById(R.id.iv_logo);
        tvSlogan = bottomView.findViewById(R.id.tv_slogan);
        ivQrCode = bottomView.findViewById(R.id.iv_qr_code);
        ivMarketScreen = bottomView.findViewById(R.id.market_screen);
        vRoot = bottomView.findViewById(R.id.v_root);
        tvLoad = bottomView.findViewById(R.id.tv_des);
    }
}
