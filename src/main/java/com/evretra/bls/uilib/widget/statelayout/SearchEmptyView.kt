/*
 * State view for a search with no results, inflated from a fixed layout resource by
 * BaseStateView's default createView.
 */
package com.evretra.bls.uilib.widget.statelayout

import com.evretra.bls.uilib.R

class SearchEmptyView : BaseStateView(R.layout.uilib_layout_state_no_search_result,State.SEARCH_EMPTY_CODE)
