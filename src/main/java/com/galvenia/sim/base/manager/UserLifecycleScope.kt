package com.galvenia.sim.base.manager

import kotlinx.coroutines.CoroutineScope

/**
 * 当前登录用户的协程作用域, 退出登录 (SIMUserInfoManager.clean) 时取消
 */
val userLifecycleScope: CoroutineScope
    get() = SIMUserInfoManager.INSTANCE.coroutineScope
