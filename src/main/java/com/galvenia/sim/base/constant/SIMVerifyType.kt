/*
 * How users may join a team, either freely, with approval, or not at all. Each mode has a number
 * code, and it converts back from that number with an exception for unknown values.
 */
package com.galvenia.sim.base.constant

enum class SIMVerifyType(val value: Int) {
    /**
     * 不需要通过认证即可加入群。
     */
    Free(1),

    /**
     * 需要群主批准才能加入群。
     */
    Apply(2),

    /**
     * 拒绝用户申请加入群聊。
     */
    Private(3);

    companion object {

        /**
         * 获取对应的枚举。
         *
         * @param value 枚举值。
         * @return 实际枚举。
         */
        fun valueOf(value: Int): SIMVerifyType {
            // The scan checks Free, Apply and Private in order, so valueOf(3) gives Private.
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }

            // No default is returned, so callers passing unchecked numbers such as 0 must handle
            // this exception.
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
