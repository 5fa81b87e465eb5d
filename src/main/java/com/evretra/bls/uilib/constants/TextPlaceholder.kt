/*
 * Provides the dash text shown in place of an empty value.
 */
package com.evretra.bls.uilib.constants

object TextPlaceholder {
    const val EMPTY_DISPLAY = "- -"
}
