/*
 * Defines a file-private log tag constant for the parser package.
 */
package com.galvenia.sim.fastbull.core.im.parser

private const val TAG = "FIMMsgCustomAttachParser"
