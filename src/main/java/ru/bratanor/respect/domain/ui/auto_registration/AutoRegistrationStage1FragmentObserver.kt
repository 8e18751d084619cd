/*
 * Adapts a Kotlin function to a LiveData Observer and passes each changed value to it. Equality
 * and hashCode come from the wrapped function, so two adapters around the same function compare
 * equal.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AutoRegistrationStage1FragmentObserver(private val function: (x: Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any other Observer that also exposes a function delegate is equal when its delegate equals
     * this one's.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
