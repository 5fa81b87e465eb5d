/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each onChanged value straight to it.
 */
package com.evretra.bls.chat.personal.home.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PersonalHomeActivityObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both follow the wrapped lambda, so two wrappers around the same
        // lambda count as the same observer.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
