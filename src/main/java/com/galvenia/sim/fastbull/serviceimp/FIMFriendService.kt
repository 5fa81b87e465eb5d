package com.galvenia.sim.fastbull.serviceimp

/**
 * Log tag, private to this file, so other files in the package can declare their own TAG.
 */
private const val TAG = "FIMFriendService"
