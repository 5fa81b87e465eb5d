/*
 * Static helpers that set the text direction of one or more TextViews to locale, LTR or RTL, pair
 * a direction with a matching gravity, reverse a string, and prefix a left-to-right mark when
 * LanguageUtil reports Arabic.
 */
package com.evretra.bls.uilib.utils.arabic;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evretra.bls.uilib.utils.LanguageUtil;

public class ArabicUtils {

    /**
     * 设置文字强制真字符
     */
    public static void setFixedWidthTextDirection(TextView... textViews) {
        // Each view follows the direction of its locale; calling with no views does nothing.
        for (TextView tx : textViews) {
            tx.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
    }

    /**
     * 设置文字真字符
     */
    public static void setTextDirection(TextView... textViews) {
        for (TextView tx : textViews) {
            tx.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    /**
     * 设置文字假字符  阿语使用
     */
    public static void setRTLTextDirection(TextView... textViews) {
        for (TextView tx : textViews) {
            tx.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    /**
     * A null input returns null; otherwise the characters come back in reverse order, so "abc"
     * becomes "cba".
     */
    public static String stringsReverse(String str) {
        if (str == null) {
            return null;
        }
        return new StringBuilder(str).reverse().toString();
    }

    //设置真字符   布局使用rtl的情况下   让某些布局直接用ltl
    public static void setRtlButTextNotRtl(TextView tv, boolean textRtl) {
        // true gives LTR text with START gravity, and false gives RTL text with END gravity.
        if (textRtl) {
            ArabicUtils.setTextDirection(tv);
            tv.setGravity(Gravity.START);
        } else {
            ArabicUtils.setRTLTextDirection(tv);
            tv.setGravity(Gravity.END);
        }
    }

    /**
     * 已废弃，不做任何处理
     */
    @Deprecated
    public static void setGravityStart(final TextView textView) {
    }

    /**
     * 设置该字符串永远显示LTR
     *
     * @return  若界面原本设置为AR 则为该字符串前面增加方向符号，该方向符号可以让该字符串显示效果为LTR。
     */
    public static String setTextNotRtl(String str) {
        // U+200E is the Unicode left-to-right mark. Outside Arabic the input is returned
        // unchanged, null included; in Arabic a null input becomes the mark followed by "null".
        if (LanguageUtil.isAr()) {
            return "\u200E" + str;
        }
        return str;
    }

}
