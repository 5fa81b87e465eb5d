/*
 * Shared tab colors, resolved through BLResUtils when this file class is first loaded. There is a
 * normal and a dragging text color for sub tabs and for main tabs, plus two background colors for
 * dragging.
 */
@file:JvmName("DragTabKt")

package com.evretra.bls.maincontainer.tab.bean

import com.evretra.bls.maincontainer.R
import com.galvenia.common.utils.BLResUtils

val subNormalColor = BLResUtils.getColor(R.color.font_1)
val subDragColor = BLResUtils.getColor(R.color.color_c2c5cc)
val mainNormalColor = BLResUtils.getColor(R.color.font_3)
val mainDragColor = BLResUtils.getColor(R.color.color_CC5B616E)
val bgMainDragColor = BLResUtils.getColor(R.color.color_2A2A2A)
val bgSubDragColor = BLResUtils.getColor(R.color.grey_1)
