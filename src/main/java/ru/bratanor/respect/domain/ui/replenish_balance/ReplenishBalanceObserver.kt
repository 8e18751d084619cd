/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes every value to it. Equality and hashing
 * follow the wrapped lambda.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReplenishBalanceObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters get equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
