/*
 * Wraps a view and keeps its enabled and selected state in step with two child views found by id.
 * This lets state-based drawables on the icon and label follow the parent.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.view

import android.view.View

class ToggleHolder(val view: View, imageViewId: Int, textResId: Int) {
    /**
     * findViewById returns null when the id is not in this view's tree, so the setters use ?. and
     * skip missing children.
     */
    private val imageView = view.findViewById<View>(imageViewId)
    private val textView = view.findViewById<View>(textResId)

    var isEnable: Boolean
        get() {
            // The state is read from the parent view only.
            return view.isEnabled
        }
        set(value) {
            view.isEnabled = value
            imageView?.isEnabled = value
            textView?.isEnabled = value
        }
    var isSelected: Boolean
        get() {
            return view.isSelected
        }
        set(value) {
            view.isSelected = value
            imageView?.isSelected = value
            textView?.isSelected = value
        }

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        view.setOnClickListener(onClickListener)
    }
}
