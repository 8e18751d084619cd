/*
 * Adapts a Kotlin lambda into a LiveData Observer. Equality and the hash code come from the
 * wrapped function, so two adapters around the same lambda are treated as the same observer.
 */
package ru.bratanor.respect.domain.ui.open_shift

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class OpenShiftFragmentLiveDataObserver internal constructor(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Any Observer that is also a FunctionAdapter can compare equal when both wrap the same
        // function.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
