/*
 * Builds the navigation requests for leaving the menu screen, each a NavDirections value of the
 * kind NavController.navigate accepts. Every companion factory wraps one argument object in a
 * private data class. That class pairs a fixed action id with a Bundle getter that packs the
 * object under one string key. The getter tests the declared argument class, not the runtime
 * object, preferring Parcelable and falling back to Serializable. Required arguments throw when
 * their class is neither, while the three optional ones just leave the Bundle empty.
 */
package ru.bratanor.respect.domain.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatsListArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.domain.models.NewsListArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.models.PartnerProgramArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.models.ProfileSettingsArgs
import ru.bratanor.respect.domain.models.ShiftsListArgs
import ru.bratanor.respect.domain.models.TransactionsListArgs
import ru.bratanor.respect.domain.models.TripsListArgs

/**
 * The private constructor blocks instances of the outer class, so callers reach the wrapped
 * directions only through the companion factories.
 */
class MenuFragmentDirections private constructor() {
    /**
     * Direction carrying a required ParkContactsArgs. As a data class, two instances with equal
     * args compare equal, which is also true of every sibling below.
     */
    private data class ToParkContactsFragment(
        val parkContactsArgs: ParkContactsArgs
    ) : NavDirections {
        /**
         * Fixed per class. The id has to match an action the navigation graph defines from the
         * current destination, otherwise navigating with it fails.
         */
        override val actionId: Int = R.id.toParkContactsFragment

        /**
         * The casts below are written for any args type, so a warning about an impossible cast is
         * silenced. The isAssignableFrom test in front of each cast keeps it from running unless
         * it can succeed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changes made to a returned Bundle never
                // reach the next read.
                val result = Bundle()
                // The check uses the class literal, so the branch is fixed by the declared type. A
                // class implementing both interfaces is always stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
                    // The key string is what the receiving side has to read back. Renaming it here
                    // without matching the reader loses the value.
                    result.putParcelable("parkContactsArgs", this.parkContactsArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkContactsArgs::class.java)) {
                    // Enum classes reach this branch, because java.lang.Enum implements
                    // Serializable, and that is how the "or must be an Enum" wording holds.
                    result.putSerializable("parkContactsArgs", this.parkContactsArgs as Serializable)
                } else {
                    // The failure surfaces only when arguments is read, typically during
                    // navigation, not when the factory builds the object.
                    throw UnsupportedOperationException(ParkContactsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same pattern as the park contacts direction, with a required NewsListArgs stored under
     * "newsListArgs".
     */
    private data class ToNewsListFragment(
        val newsListArgs: NewsListArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toNewsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
                    result.putParcelable("newsListArgs", this.newsListArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NewsListArgs::class.java)) {
                    result.putSerializable("newsListArgs", this.newsListArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(NewsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The argument is optional and defaults to null, so this direction can be created with no data
     * at all.
     */
    private data class ToTransactionsListFragment(
        val transactionsListArgs: TransactionsListArgs? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toTransactionsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null value still passes this type test, because the test looks at the class
                // and not at the value.
                if (Parcelable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
                    // The nullable cast lets null through, and the Bundle then holds the key
                    // mapped to null instead of omitting it.
                    result.putParcelable("transactionsListArgs",
                            this.transactionsListArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TransactionsListArgs::class.java)) {
                    // Serializable fallback with the same null handling. A null arg gives a
                    // present key with a null value.
                    result.putSerializable("transactionsListArgs",
                            this.transactionsListArgs as Serializable?)
                }
                return result
            }
    }

    /**
     * Optional TripsListArgs, defaulting to null and packed under "tripsListArgs".
     */
    private data class ToTripsListFragment(
        val tripsListArgs: TripsListArgs? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toTripsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same null-tolerant logic as the transactions list. A null arg is stored as a
                // null entry.
                if (Parcelable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
                    result.putParcelable("tripsListArgs", this.tripsListArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripsListArgs::class.java)) {
                    // A class implementing neither interface falls through to an empty Bundle here
                    // too.
                    result.putSerializable("tripsListArgs", this.tripsListArgs as Serializable?)
                }
                return result
            }
    }

    /**
     * Optional PayoutsListArgs, the third and last of the directions whose argument may be
     * omitted.
     */
    private data class ToPayoutsListFragment(
        val payoutsListArgs: PayoutsListArgs? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toPayoutsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
                    // The Parcelable branch wins even for a null value, since only the class is
                    // tested.
                    result.putParcelable("payoutsListArgs", this.payoutsListArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PayoutsListArgs::class.java)) {
                    result.putSerializable("payoutsListArgs", this.payoutsListArgs as Serializable?)
                }
                // An empty Bundle is returned when neither interface matches, exactly as with the
                // other optional arguments.
                return result
            }
    }

    /**
     * A PayoutSettingsArgs is required here, unlike the payouts list direction just above it.
     */
    private data class ToPayoutSettingsFragment(
        val payoutSettingsArgs: PayoutSettingsArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toPayoutSettingsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
                    result.putParcelable("payoutSettingsArgs", this.payoutSettingsArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PayoutSettingsArgs::class.java)) {
                    result.putSerializable("payoutSettingsArgs", this.payoutSettingsArgs as Serializable)
                } else {
                    // The error message is built from the class name, so it names whichever args
                    // type failed both checks.
                    throw UnsupportedOperationException(PayoutSettingsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required PartnerProgramArgs, packed under "partnerProgramArgs".
     */
    private data class ToPartnerProgramFragment(
        val partnerProgramArgs: PartnerProgramArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toPartnerProgramFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
                    result.putParcelable("partnerProgramArgs", this.partnerProgramArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PartnerProgramArgs::class.java)) {
                    result.putSerializable("partnerProgramArgs", this.partnerProgramArgs as Serializable)
                } else {
                    // Thrown only on reading arguments, the same as for every required-argument
                    // direction.
                    throw UnsupportedOperationException(PartnerProgramArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required ShiftsListArgs, packed under "shiftsListArgs".
     */
    private data class ToShiftsListFragment(
        val shiftsListArgs: ShiftsListArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toShiftsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first and Serializable second, the same order as in every
                // class here.
                if (Parcelable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
                    result.putParcelable("shiftsListArgs", this.shiftsListArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShiftsListArgs::class.java)) {
                    result.putSerializable("shiftsListArgs", this.shiftsListArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ShiftsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required ProfileSettingsArgs, packed under "profileSettingsArgs".
     */
    private data class ToProfileSettingsFragment(
        val profileSettingsArgs: ProfileSettingsArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toProfileSettingsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key matches the property name, as it does for all directions except the
                // individual entrepreneur one.
                if (Parcelable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
                    result.putParcelable("profileSettingsArgs", this.profileSettingsArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileSettingsArgs::class.java)) {
                    result.putSerializable("profileSettingsArgs", this.profileSettingsArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileSettingsArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required PhotocontrolsListArgs, packed under "photocontrolsListArgs".
     */
    private data class ToPhotocontrolsListFragment(
        val photocontrolsListArgs: PhotocontrolsListArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toPhotocontrolsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
                    // The non-null cast is only reached after the type test, so it cannot fail
                    // here.
                    result.putParcelable("photocontrolsListArgs",
                            this.photocontrolsListArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhotocontrolsListArgs::class.java)) {
                    result.putSerializable("photocontrolsListArgs",
                            this.photocontrolsListArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(PhotocontrolsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required ChatsListArgs, packed under "chatsListArgs".
     */
    private data class ToChatsListFragment(
        val chatsListArgs: ChatsListArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toChatsListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
                    result.putParcelable("chatsListArgs", this.chatsListArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatsListArgs::class.java)) {
                    result.putSerializable("chatsListArgs", this.chatsListArgs as Serializable)
                } else {
                    // Reached only when ChatsListArgs is neither Parcelable nor Serializable,
                    // enums included in the latter.
                    throw UnsupportedOperationException(ChatsListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The property is named args, so its Bundle key is the bare string "args" rather than a
     * type-based name. A reader has to ask for "args".
     */
    private data class ToIndividualEntrepreneurFragment(
        val args: IndividualEntrepreneurArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toIndividualEntrepreneurFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IndividualEntrepreneurArgs::class.java)) {
                    // Stored under "args". Any other direction also using that key would share it
                    // only within its own Bundle, since each getter creates a fresh one.
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IndividualEntrepreneurArgs::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    // Same runtime failure as the other required directions when the class
                    // supports neither interface.
                    throw UnsupportedOperationException(IndividualEntrepreneurArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Public entry points. Each one only constructs the matching private class, so all packing and
     * every exception is deferred to the arguments getter.
     */
    companion object {
        /**
         * Returns the NavDirections interface, which keeps the concrete data class hidden from
         * callers.
         */
        fun toParkContactsFragment(parkContactsArgs: ParkContactsArgs): NavDirections =
                ToParkContactsFragment(parkContactsArgs)

        fun toNewsListFragment(newsListArgs: NewsListArgs): NavDirections =
                ToNewsListFragment(newsListArgs)

        /**
         * The default of null lets callers write toTransactionsListFragment() with no argument.
         */
        fun toTransactionsListFragment(transactionsListArgs: TransactionsListArgs? = null):
                NavDirections = ToTransactionsListFragment(transactionsListArgs)

        /**
         * Optional like the transactions list. Called without an argument, it yields a Bundle
         * holding "tripsListArgs" mapped to null.
         */
        fun toTripsListFragment(tripsListArgs: TripsListArgs? = null): NavDirections =
                ToTripsListFragment(tripsListArgs)

        /**
         * The payouts list may also be opened without arguments, and the nullable default is
         * forwarded unchanged.
         */
        fun toPayoutsListFragment(payoutsListArgs: PayoutsListArgs? = null): NavDirections =
                ToPayoutsListFragment(payoutsListArgs)

        /**
         * Requires a non-null PayoutSettingsArgs. Kotlin rejects null here at compile time for
         * Kotlin callers.
         */
        fun toPayoutSettingsFragment(payoutSettingsArgs: PayoutSettingsArgs): NavDirections =
                ToPayoutSettingsFragment(payoutSettingsArgs)

        fun toPartnerProgramFragment(partnerProgramArgs: PartnerProgramArgs): NavDirections =
                ToPartnerProgramFragment(partnerProgramArgs)

        /**
         * Non-null parameter, so the shifts list cannot be opened without its args object.
         */
        fun toShiftsListFragment(shiftsListArgs: ShiftsListArgs): NavDirections =
                ToShiftsListFragment(shiftsListArgs)

        fun toProfileSettingsFragment(profileSettingsArgs: ProfileSettingsArgs): NavDirections =
                ToProfileSettingsFragment(profileSettingsArgs)

        fun toPhotocontrolsListFragment(photocontrolsListArgs: PhotocontrolsListArgs): NavDirections =
                ToPhotocontrolsListFragment(photocontrolsListArgs)

        fun toChatsListFragment(chatsListArgs: ChatsListArgs): NavDirections =
                ToChatsListFragment(chatsListArgs)

        /**
         * The parameter name args carries through to the Bundle key "args" in the wrapped class.
         */
        fun toIndividualEntrepreneurFragment(args: IndividualEntrepreneurArgs): NavDirections =
                ToIndividualEntrepreneurFragment(args)
    }
}
