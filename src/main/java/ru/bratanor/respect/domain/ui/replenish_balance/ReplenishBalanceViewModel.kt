/*
 * Holds the top-up screen's choices and starts its three repository calls. Results come back only
 * through the repository LiveData that this class exposes again. Each call first sets isLoading to
 * true, and the fragment sets it back to false through stopLoading when a response arrives.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.respect.data.remote.models.ReplenishBalanceDeleteSavedCardResponse
import ru.bratanor.respect.data.remote.models.ReplenishBalanceInfoResponse
import ru.bratanor.respect.data.remote.models.ReplenishBalanceResponse
import ru.bratanor.respect.data.remote.models.UserAccount
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs

class ReplenishBalanceViewModel(
    private val userRepository: UserRepository,
    private val args: ReplenishBalanceArgs
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val replenishBalanceInfo: LiveData<ReplenishBalanceInfoResponse> = userRepository.replenishBalanceInfoResponse
    val replenishBalance: LiveData<ReplenishBalanceResponse> = userRepository.replenishBalanceResponse
    val deleteSavedCard: LiveData<ReplenishBalanceDeleteSavedCardResponse> = userRepository.deleteSavedCardResponse

    /**
     * Card is the default when the park offers cards; otherwise SBP is the only choice left.
     */
    var type = if (args.availableCards) ReplenishBalanceType.CARD else ReplenishBalanceType.SBP
    var account: UserAccount? = null
    /** The saved card to pay with; "" pays with a new card. */
    var cardId = ""
    var rememberCard = false

    fun getReplenishBalanceInfo() {
        _isLoading.value = true
        viewModelScope.launch { userRepository.getReplenishBalanceInfo(args.parkId, args.userId) }
    }

    fun replenishBalance(amount: String) {
        _isLoading.value = true
        viewModelScope.launch {
            userRepository.replenishBalance(
                args.parkId, args.userId, type.value, account?.type.orEmpty(),
                if (type == ReplenishBalanceType.CARD) cardId else "", rememberCard, amount
            )
        }
    }

    fun deleteSavedCard() {
        _isLoading.value = true
        // Deletes the card that cardId names; the fragment hides the delete button while cardId
        // matches no saved card.
        viewModelScope.launch { userRepository.deleteSavedCard(args.parkId, args.userId, cardId) }
    }

    /**
     * Only the payment and deletion streams are cleared; the top-up info is kept.
     */
    fun resetReplenishBalance() {
        userRepository._replenishBalanceResponse.value = null
        userRepository._deleteSavedCardResponse.value = null
    }

    fun stopLoading() {
        _isLoading.value = false
    }
}
