/*
 * Sets the look of toasts shown through the base toast style: a centred, flat, rounded box with
 * fixed padding, a fixed text size and two colours taken from app resources. The base class reads
 * each overridden getter. Sizes go through dp2px or sp2px, so they scale with screen density.
 */
package com.evretra.bls.uilib.utils.toast;

import android.content.Context;
import android.view.Gravity;

import com.evretra.bls.uilib.R;
import com.hjq.toast.style.BaseToastStyle;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

public class BlsToastStyle extends BaseToastStyle {
    public BlsToastStyle(Context context) {
        super(context);
    }

    /**
     * With CENTER gravity below, a zero offset leaves the toast exactly in the middle of the
     * screen.
     */
    @Override
    public int getYOffset() {
        /**
         * 距离底部偏移的距离
         */
        return dp2px(0  );
    }

    @Override
    public int getCornerRadius() {
        /**
         * 圆角弧度
         */
        return dp2px(4);
    }

    @Override
    public int getBackgroundColor() {
        /**
         * 背景颜色
         */
        return BLResUtils.getColor(R.color.main_c1_2);
    }

    @Override
    public int getTextColor() {
        /**
         * 文本颜色
         */
        return BLAndroidUtils.app().getResources().getColor(R.color.main_c5_1);
    }

    @Override
    public float getTextSize() {
        /**
         * 文本大小
         */
        return sp2px(16);
    }

    @Override
    public int getPaddingStart() {
        /**
         * start 内边距
         */
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        /**
         * 上内边距
         */
        return dp2px(12);
    }

    @Override
    public int getPaddingEnd() {
        /**
         * end 内边距
         */
        return dp2px(16);
    }

    @Override
    public int getPaddingBottom() {
        /**
         * 下内边距
         */
        return dp2px(12);
    }

    /**
     * Zero elevation draws the toast with no shadow.
     */
    @Override
    public int getZ() {
        /**
         * 设置 Z 轴
         */
        return 0;
    }

    /**
     * Centred both ways, so padding and offset are measured from the middle of the screen.
     */
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
