/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, calling the function with each
 * new value.
 */
package ru.bratanor.respect.domain.ui.shift_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; observers wrapping the same function compare equal.
internal class ShiftDetailFragmentObserver<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, not only this class, and hashCode
        // below uses the same delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
