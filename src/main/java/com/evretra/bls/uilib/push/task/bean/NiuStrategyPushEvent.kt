/*
 * Bus event carrying one parsed strategy signal to its subscribers.
 */
package com.evretra.bls.uilib.push.task.bean

class NiuStrategyPushEvent(val bean : NiuStrategyBean)
