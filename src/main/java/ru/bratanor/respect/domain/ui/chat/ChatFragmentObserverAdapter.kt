/*
 * Turns a one-argument function into a LiveData Observer whose onChanged just invokes it.
 */
package ru.bratanor.respect.domain.ui.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an Observer; equality and hash code follow the wrapped function.
 */
private class ChatFragmentObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is not also a FunctionAdapter is unequal, so two wrappers count as
        // equal only when they hold the same function.
        val otherObserver = other as? Observer<*> ?: return false
        val otherFunctionAdapter = otherObserver as? FunctionAdapter ?: return false

        return this.getFunctionDelegate() == otherFunctionAdapter.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
