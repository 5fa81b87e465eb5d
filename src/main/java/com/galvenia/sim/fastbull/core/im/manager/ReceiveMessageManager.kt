package com.galvenia.sim.fastbull.core.im.manager

/**
 * This file-private tag labels log output from this file.
 */
private const val TAG = "ReceiveMessageManager"
