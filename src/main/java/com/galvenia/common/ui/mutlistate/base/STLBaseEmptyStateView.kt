/*
 * Abstract empty-state view with the base config; its custom UI type makes a repeated switch to it
 * do nothing.
 */
package com.galvenia.common.ui.mutlistate.base

import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_CUSTOM_UI
import com.galvenia.common.ui.mutlistate.core.STLBaseStateView

abstract class STLBaseEmptyStateView : STLBaseStateView<STLBaseConfig>() {

    override fun getType() = MULTI_STATE_TYPE_CUSTOM_UI
}
