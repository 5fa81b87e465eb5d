/*
 * Three outcome states for an operation: succeeded, failed, or still loading.
 */
package com.galvenia.sim.base.bean

public enum class SIMStatus { SUCCESS, ERROR, LOADING }
