/*
 * Marks functions whose calls require login; actionTag is passed on to the login page.
 */
package com.evretra.bls.uilib.aop

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckLogin(val actionTag: Int = 0)
