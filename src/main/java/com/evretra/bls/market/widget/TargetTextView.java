/*
 * A text label created in code for one SciSettingModel. It is sized for a big or small layout, and
 * its bold and colour style follows the model's show flag. setIsShow writes the flag into the
 * model object and restyles the label, so the model itself holds the selection state.
 */
package com.evretra.bls.market.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.commonlib.utils.ScreenUtil;

public class TargetTextView extends AppCompatTextView {
    private SciSettingModel mModel;
    private boolean isBig;

    public TargetTextView(Context context, SciSettingModel model, boolean isBig) {
        super(context);
        mModel = model;
        this.isBig = isBig;
        initView();
    }

    private void initView() {
        // Big: 36dp tall with 14sp text and no margin. Small: 45dp tall with 12sp text and a 10dp
        // start margin. The params are LinearLayout params, so the label is meant for a
        // LinearLayout parent.
        ViewGroup.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(isBig ? 36.0F : 45.0F));
        if(!isBig){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textParams;
            lp.setMarginStart(ScreenUtil.dp2px(10.0F));
        }
        setLayoutParams(textParams);
        setGravity(Gravity.CENTER);
        showSelect();
        // The sp size is converted to pixels first and passed with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(isBig ? 14.0F : 12.0F));
        setText(mModel.getName());
        ViewUtils.setViewSelectDrawable(this);
    }

    private void showSelect() {
        // A shown item is bold in main_c1; a hidden item is regular weight in main_c2.
        if (mModel.isShow()) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setTextColor(ActivityCompat.getColor(getContext(), R.color.main_c1));
        } else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setTextColor(ActivityCompat.getColor(getContext(), R.color.main_c2));
        }
    }

    /**
     * The flag is written into the model object this view shares with its owner, so whoever holds
     * the model sees the change.
     */
    public void setIsShow(boolean isShow){
        mModel.setShow(isShow);
        showSelect();
    }

    public boolean isShow(){
        return mModel.isShow();
    }

    public int getTarget(){
        return mModel.getTarget();
    }

    public SciSettingModel getModel() {
        return mModel;
    }
}
