package com.evretra.bls.vip.crudeoil.basics.oilfloat.entity

/**
 * One tanker class in the floating-storage explanation: its name and what it means.
 */
class FloatExplainBean(val title: String, val content: String)
