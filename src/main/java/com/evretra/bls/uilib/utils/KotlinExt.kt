/*
 * Declares an empty KotlinExt object with no members.
 */
package com.evretra.bls.uilib.utils

object KotlinExt
