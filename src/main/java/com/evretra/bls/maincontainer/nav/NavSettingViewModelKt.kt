/*
 * Holds two top-level compile-time integer constants with the distinct values -1 and 0.
 */
package com.evretra.bls.maincontainer.nav

const val FIRST_NAV_SETTING = -1
const val NAV_SETTING = 0
