/*
 * Int codes 2, 3 and 4 as top-level constants, reachable from Java through the
 * RCOperateTeamApplyKt class.
 */
@file:JvmName("RCOperateTeamApplyKt")

package com.galvenia.sim.rongcloud.im.bean.request

const val AGREE: Int = 2 // 同意

const val REJECT: Int = 3 // 拒绝

const val IGNORE: Int = 4 // 忽略
