package ru.bratanor.respect.domain.ui.park_user_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for converting a function to an [androidx.lifecycle.Observer].
 *
 * Each change passed to onChanged is handed to the function given to the constructor.
 */
private class ParkUserDetailFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow only the wrapped function, so two adapters around the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = if (other !is Observer<*>
        || other !is FunctionAdapter
    ) false else functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
