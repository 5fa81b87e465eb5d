/*
 * Keeps the cursor and selection from landing strictly inside a MentionSpan by snapping them to
 * the nearer edge of the span. It also routes single-character soft-keyboard deletions through DEL
 * key events. onSelectionChanged does the snapping on every selection change, and
 * onCreateInputConnection wraps the keyboard connection.
 */
package com.evretra.bls.chat.chat.bottompanel

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import com.evretra.bls.uilib.chat.manager.MentionSpan

/**
 * @mention 排他性选择：光标不可落在 @mention 内部。
 */
class MentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Only spans that overlap the current selection are checked; with no mention there,
        // nothing changes.
        val spans = editableText.getSpans(selStart, selEnd, MentionSpan::class.java)
        for (span in spans) {
            var start = editableText.getSpanStart(span)
            var end = editableText.getSpanEnd(span)
            // Only a selection strictly inside the span moves. For span 3..9 and cursor 4, the gap
            // to the start is 4-3=1 and to the end is 9-4=5, so the selection collapses to (3,3).
            if (selStart > start && selEnd < end) {
                if (selStart - start < end - selEnd) {
                    end = start
                } else {
                    start = end
                }
            } else {
                // A selection touching or reaching past a span edge is left as it is.
                start = selStart
                end = selEnd
            }
            // setSelection re-enters this method, but the new position sits on a span edge, so the
            // next pass makes no change and the loop stops.
            if (start != selStart || end != selEnd) {
                setSelection(start, end)
            }
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        return BackspaceInputConnection(inputConnection, true)
    }

    /**
     * 内部退格删除处理 —— 退格时直接向 EditText 发送 KEYCODE_DEL
     */
    private class BackspaceInputConnection(
        target: InputConnection?,
        mutable: Boolean,
    ) : InputConnectionWrapper(target, mutable) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            if (beforeLength == 1 && afterLength == 0) {
                // Turns a one-character backspace into a DEL press and release, so key handling on
                // the view sees it. Because of &&, the release is only sent if the press was sent.
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
