/*
 * Helpers that set up TextView and EditText behaviour: switching the bold typeface, dropping
 * single spaces and newlines from input, appending colored clickable text, adding paragraph gaps,
 * forcing left-to-right direction for signed or percentage values, and starting a marquee. The
 * clickable-append methods place a TextViewUtils$2 or TextViewUtils$4 span over the appended text,
 * so each click passes the fast-click aspect before OnSpannableClickListener.onClick runs. They
 * also install LinkMovementMethod, without which those spans get no touches.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtils {
    /**
     * Compares by reference with Typeface.DEFAULT_BOLD and calls setTypeface only when it differs.
     */
    public static void setTextFakeBold(TextView v) {
        if (v.getTypeface() != Typeface.DEFAULT_BOLD)
            v.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void cancelTextFakeBold(TextView v) {
        v.setTypeface(Typeface.DEFAULT);
    }

    public static void setEditTextInputSpace(EditText et) {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects an insertion only when it is exactly one space or one newline, by
                // returning an empty replacement; returning null keeps the input as typed, so
                // pasted text containing spaces still goes through.
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any filter set earlier on this EditText,
        // such as a length limit, is dropped.
        et.setFilters(new InputFilter[]{inputFilter});
    }

    public static void appendTextViewSpannable(final TextView textView, String msg, final int textColor, final OnSpannableClickListener listener) {
        SpannableString msp = new SpannableString(msg);
        // Without a listener the text is only colored, not clickable.
        if (listener != null) {
            // 点击经过防快速点击切面
            msp.setSpan(new TextViewUtils$2(listener), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This UnderlineSpan subclass serves as a color span: it turns underlining off and paints
        // the whole appended range in textColor.
        msp.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(textColor);
            }
        }, 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod delivers touches to the ClickableSpan; the transparent highlight
        // keeps the pressed span from being tinted.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(BLAndroidUtils.app().getResources().getColor(android.R.color.transparent));
        // append keeps the TextView's current text and adds the styled text after it.
        textView.append(msp);
    }

    /**
     * Same as the first overload, then appends msg2 unstyled after the styled part.
     */
    public static void appendTextViewSpannable(final TextView textView, String msg, final int textColor, String msg2, OnSpannableClickListener listener) {
        SpannableString msp = new SpannableString(msg);
        if (listener != null) {
            // 点击经过防快速点击切面
            msp.setSpan(new TextViewUtils$4(listener), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        msp.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(textColor);
            }
        }, 0, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(BLAndroidUtils.app().getResources().getColor(android.R.color.transparent));
        textView.append(msp);
        textView.append(msg2);
    }

    public interface OnSpannableClickListener {
        void onClick();
    }

    /**
     * 文本段落间添加间距效果：  eg: Android\n\n简书
     *
     * @param c          context
     * @param textV      显示文本的 TextView
     * @param content    文本内容
     * @param margin     间距大小
     * @param textHeight 文字高度
     */
    public static void setParagraphSpacing(Context c, TextView textV, String content, int margin, int textHeight) {
        if (!content.contains("\n")) {
            textV.setText(content);
            return;
        }

        // Each "\n" becomes "\n\r" so every break is followed by a '\r' that an ImageSpan can
        // cover: "A\nB" becomes "A\n\rB", with the marker at 1 and the span over 2 to 3.
        String str = content.replace("\n", "\n\r");

        int index = str.indexOf("\n\r");
        List<Integer> indexList = new ArrayList<>();

        // content contains a newline here, so this first index is never -1.
        indexList.add(index);

        while (index != -1) {
            // Skipping the two-character marker before searching again finds each marker exactly
            // once.
            index += 2;
            index = str.indexOf("\n\r", index);

            if (index == -1) {
                break;
            }
            indexList.add(index);
        }

        float lineHeight = textV.getLineHeight();

        SpannableString spannableString = new SpannableString(str);

        Drawable drawable = ContextCompat.getDrawable(c, R.drawable.uilib_shape_paragraph_space);

        float density = c.getResources().getDisplayMetrics().density;
        // If the drawable cannot be loaded, setText is never called and the TextView keeps its
        // previous text.
        if (drawable != null) {
            //按行高、文字高度与间距估算段落间占位图的高度
            drawable.setBounds(0, 0, 1, (int) ((lineHeight - textHeight * density) / 1.2 + (margin - textHeight) * density));

            for (Integer i : indexList) {
                // A new ImageSpan per marker, all sharing the one drawable and its bounds.
                ImageSpan imageSpan = new ImageSpan(drawable);

                spannableString.setSpan(imageSpan, i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textV.setText(spannableString);
        }
    }

    public static void ifNeededTextDirectionLTR(TextView textView)
    {
        String content = textView.getText().toString();
        //特殊处理开头是+ - 或者结尾是%，为百分数，需要对显示做出调整，使其+ -显示在前面，%显示在后面
        if(textView.getTextDirection() != View.TEXT_DIRECTION_LTR &&TextViewUtils.isNeededTextDirectionLTR(content))
        {
            textView.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    public static boolean isNeededTextDirectionLTR(String content)
    {
        // An empty string passes none of the three tests and returns false; null content throws
        // NullPointerException.
        return content.startsWith("+") ||
                content.startsWith("-") ||
                content.endsWith("%");
    }

    /**
     * 跑马灯效果
     *
     * @param textView 显示的 textView
     */
    public static void marquee(TextView textView) {
        // MARQUEE ellipsizing scrolls only on a single-line view that is selected or focused,
        // which is why these settings are applied together; a null TextView is ignored.
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }
}
