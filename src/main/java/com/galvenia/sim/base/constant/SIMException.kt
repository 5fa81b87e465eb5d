/*
 * Unchecked exception carrying an integer code and message text.
 */
package com.galvenia.sim.base.constant

/**
 * Neither value reaches RuntimeException, so the inherited message and cause stay null.
 */
class SIMException(val code: Int, val errorMsg: String) : RuntimeException()
