package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * This TAG is private to this file, so other files can declare their own without clashing.
 */
private const val TAG = "RCTeamService"
