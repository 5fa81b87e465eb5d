/*
 * Shows the empty-data state with DefaultStateView's layout, and on attach uses the custom text
 * when it is non-null and the icon when it is non-zero.
 */
package com.evretra.bls.uilib.widget.statelayout

class DataEmptyStateView(private val text: String? = null, val icon: Int = 0) :
    DefaultStateView() {

    override val state: Int
        get() = State.EMPTY

    override fun onAttach() {

        text?.let {
            binding.tvAbnormal.text = it
        }

        if(icon!=0){
            binding.ivAbnormal.setImageResource(icon)
        }
    }
}
