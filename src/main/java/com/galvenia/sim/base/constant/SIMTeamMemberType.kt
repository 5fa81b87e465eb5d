/*
 * Team member roles, with Owner 1, Manager 2, Normal 3 and Apply 4. They convert from stored
 * numbers strictly, with no fallback value.
 */
package com.galvenia.sim.base.constant

/**
 * 成员类型枚举。
 */
enum class SIMTeamMemberType(val value: Int) {

    /**
     * 待入群批准。
     */
    Apply(4),

    /**
     * 普通成员。
     */
    Normal(3),

    /**
     * 管理员。
     */
    Manager(2),

    /**
     * 群主。
     */
    Owner(1);

    /**
     * This valueOf(Int) overloads the enum's built-in valueOf(String).
     */
    companion object {

        /**
         * 获取对应的枚举。
         *
         * @param value 枚举值。
         * @return 实际枚举。
         */
        fun valueOf(value: Int): SIMTeamMemberType {
            // This is a linear scan over the four entries, so valueOf(2) returns Manager.
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }

            // Unlike the converters in other enums that fall back to a default, an unknown value
            // such as 0 or 5 throws here.
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
