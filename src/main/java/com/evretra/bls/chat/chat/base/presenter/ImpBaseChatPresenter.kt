package com.evretra.bls.chat.chat.base.presenter

/**
 * A bottom visible position of 0 counts as at the bottom. A position of 1 or more shows the
 * track-down indicator.
 */
const val CAN_SCROLL_POSITION = 1
