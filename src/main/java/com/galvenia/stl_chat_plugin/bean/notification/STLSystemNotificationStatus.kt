/*
 * Int codes for a system notification's handling state, from 0 for initial through 4 for expired.
 */
package com.galvenia.stl_chat_plugin.bean.notification

@Retention(AnnotationRetention.RUNTIME)
annotation class STLSystemNotificationStatus {
    companion object {
      const val initialize = 0 //初始化
      const val passed = 1 //已通过
      const val declined = 2 //已拒绝
      const val ignored = 3 //已忽略
      const val expired = 4 //已过期
    }
}
