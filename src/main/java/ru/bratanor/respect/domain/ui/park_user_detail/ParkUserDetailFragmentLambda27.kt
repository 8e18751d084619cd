package ru.bratanor.respect.domain.ui.park_user_detail

import kotlin.jvm.internal.Ref

/**
 * Forwards every captured value unchanged to ParkUserDetailFragment.runLambda27 and returns
 * whatever that call returns.
 */
class ParkUserDetailFragmentLambda27(
    private val fragment: ParkUserDetailFragment,
    private val firstRef: Ref.ObjectRef<*>,
    private val secondRef: Ref.ObjectRef<*>,
    private val firstText: String,
    private val secondText: String
) : () -> Any? {

    override fun invoke(): Any? = ParkUserDetailFragment.runLambda27(
        fragment = fragment,
        firstRef = firstRef,
        secondRef = secondRef,
        firstText = firstText,
        secondText = secondText
    )
}
