/*
 * Keeps a text selection from cutting a bracketed expression tag such as "[name]" in half.
 * Whenever a non-empty selection changes, it checks each expression name from BlExpressionUtil and
 * widens the selection so that a tag touched at either edge is taken whole.
 */
package com.evretra.bls.uilib.widget.expression.util;

import android.content.Context;
import android.util.AttributeSet;

import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;

import java.util.List;

public class BlExpressionEditText extends GoogleEditText {


    public BlExpressionEditText(Context context) {
        super(context);
    }

    public BlExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlExpressionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 只在有选中内容时处理
        if (selStart != selEnd) {
            // 表情不能在中间插入的判断
            int minSelection = Math.min(selStart, selEnd);
            int maxSelection = Math.max(selStart, selEnd);
            // 限制光标不能在中间
            String selectionContent = getEditableText().subSequence(minSelection, maxSelection)
                    .toString();
            String beforeSelection = "";
            if (minSelection != -1 && minSelection != 0)
                beforeSelection = getEditableText().subSequence(0, minSelection).toString();
            // length是全部文本的长度
            int length = getEditableText().length();
            String afterSelection = "";
            if (maxSelection != length)
                afterSelection = getEditableText().subSequence(maxSelection, length)
                        .toString();

            // Only selections containing a bracket are examined, so a selection lying wholly
            // inside a name is left as is.
            if (selectionContent.contains("[") || selectionContent.contains("]")) {
                //标签
                boolean isChanged = false;

                List<BlExpressionBean> hxExpressions = BlExpressionUtil.getInstance().getHxExpressions();

                for (int i = 0; i < hxExpressions.size(); i++) {

                    String pre = "[" + hxExpressions.get(i).getExpressionName();
                    String after = hxExpressions.get(i).getExpressionName() + "]";

                    // If the selection starts at "]" with "[name" before it, the start moves back
                    // by the length of "[name". If it starts at "name]" just after "[", the start
                    // moves back one. For "a[smile]b" with selection 7..9, the start becomes 7 - 6
                    // = 1.
                    if (selectionContent.startsWith("]") && beforeSelection.endsWith(pre)) {
                        minSelection = minSelection - pre.length();
                        isChanged = true;
                    } else if (selectionContent.startsWith(after) && beforeSelection.endsWith("[")) {
                        minSelection = minSelection - 1;
                        isChanged = true;
                    }

                    // The end mirrors this: ending on "[" before "name]" moves the end forward by
                    // that length, and ending on "[name" before "]" moves it forward one.
                    if (selectionContent.endsWith("[") && afterSelection.startsWith(after)) {
                        maxSelection = maxSelection + after.length();
                        isChanged = true;
                    } else if (selectionContent.endsWith(pre) && afterSelection.startsWith("]")) {
                        maxSelection = maxSelection + 1;
                        isChanged = true;
                    }
                }
                if (isChanged) {
                    // The widened range no longer ends beside a partial tag, so the callback that
                    // setSelection triggers finds nothing to change.
                    setSelection(minSelection, maxSelection);
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
