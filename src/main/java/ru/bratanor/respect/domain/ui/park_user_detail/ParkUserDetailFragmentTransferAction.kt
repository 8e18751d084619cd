/*
 * Packs a fragment and the transfer inputs into a no-argument function object, so whoever holds it
 * can run the transfer later.
 */
package ru.bratanor.respect.domain.ui.park_user_detail

import kotlin.jvm.internal.Ref

/**
 * Forwards every captured value unchanged to ParkUserDetailFragment.runTransferAction and returns
 * whatever that call returns.
 */
class ParkUserDetailFragmentTransferAction(
    private val fragment: ParkUserDetailFragment,
    private val accountFromRef: Ref.ObjectRef<*>,
    private val accountToRef: Ref.ObjectRef<*>,
    private val amount: String,
    private val comment: String
) : () -> Any? {

    /**
     * The Ref boxes themselves are passed on, so runTransferAction sees whatever they hold at call
     * time.
     */
    override fun invoke(): Any? = ParkUserDetailFragment.runTransferAction(
        fragment = fragment,
        accountFromRef = accountFromRef,
        accountToRef = accountToRef,
        amount = amount,
        comment = comment
    )
}
