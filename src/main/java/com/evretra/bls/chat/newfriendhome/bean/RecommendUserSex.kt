/*
 * Gives the three sex values a recommended user can carry.
 */
package com.evretra.bls.chat.newfriendhome.bean

enum class RecommendUserSex {
    MAN,
    WOMAN,
    /**
     * UNKNOWN is RecommendUserBean's default.
     */
    UNKNOWN;
}
