/*
 * Gives one station screen the repository's result streams and a loading flag, and forwards its
 * requests to the repository. Construction starts the station load, chosen by args.service. The
 * results of that load, of a column ping and of the order calls are observed through the LiveData
 * properties. The loading flag is set by the station loads and the ping and is cleared only by
 * stopLoading, so the screen must call it once it has handled a result. Each reset method passes
 * straight through to the repository's matching reset.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.bratanor.respect.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.respect.data.remote.models.UserBalanceResponse
import ru.bratanor.respect.data.remote.models_fuels.FuelOrderStatusResponse
import ru.bratanor.respect.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse
import ru.bratanor.respect.data.remote.models_fuels.StationColumnBenzuber
import ru.bratanor.respect.data.repositories.FuelsRepository
import ru.bratanor.respect.domain.models.FuelStationDetailArgs

/**
 * One station of args' service: its columns (Benzuber) or prices (FuelUp), loaded at once; the
 * column ping, the order and its status. Loading lasts until the screen's stopLoading.
 */
class FuelStationDetailViewModel(
    private val repository: FuelsRepository,
    private val args: FuelStationDetailArgs
) : ViewModel() {

    /**
     * Each property keeps the object the repository's property returned when this view model was
     * built. Nothing is mapped here, so results posted by the repository calls below reach
     * observers unchanged.
     */
    val stationStructure: LiveData<NetworkResponse<List<StationColumnBenzuber>>> = repository.azsStructureBz
    val stationFuelPrices: LiveData<NetworkResponse<List<FuelPriceFuelUp>>> = repository.azsFuelPriceFuelUp
    val pingStatusCode: LiveData<NetworkResponse<Int>> = repository.pingStatusCode
    val userBalance: LiveData<UserBalanceResponse> = repository.userBalance
    val initOrderAndIdResponse: LiveData<InitOrderAndIdResponse> = repository.initOrderResponse
    val activeOrder: LiveData<FuelOrderStatusResponse> = repository.activeFuelOrder
    val checkOrderStatus: LiveData<FuelOrderStatusResponse> = repository.fuelOrderStatus
    val cancelStatus: LiveData<NetworkResponse<Int>> = repository.cancelOrderStatus

    /**
     * Starts with no value, so an observer gets no callback until the first load or ping sets it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = _isLoading

    init {
        // The match is exact and case-sensitive. Any other service value, even one that differs
        // only in case, takes the price request.
        if (args.service == "benzuber") getAzsStructure(args.stationId, args.apiKey)
        else getAzsFuelPrice(args.stationId, args.apiKey)
    }

    /**
     * Setting value is allowed only on the main thread, so this and the other loaders must be
     * called from it.
     */
    fun getAzsStructure(stationId: String, apiKey: String) {
        _isLoading.value = true
        repository.getAzsStructureBz(stationId, apiKey)
    }

    fun getAzsFuelPrice(stationId: String, apiKey: String) {
        _isLoading.value = true
        repository.getAzsFuelPriceFuelUp(stationId, apiKey)
    }

    fun pingColumn(stationId: String, columnId: String, fuelId: String, apiKey: String, service: String) {
        _isLoading.value = true
        repository.pingColumn(service, stationId, columnId, apiKey)
    }

    fun getActiveOrder(parkId: String, userId: String) = repository.getActiveFuelOrder(parkId, userId)

    fun getUserBalance(parkId: String, userId: String) = repository.getUserBalance(parkId, userId)

    /**
     * Shares its name with the checkOrderStatus property, which is where the repository's
     * fuelOrderStatus is observed.
     */
    fun checkOrderStatus(parkId: String, userId: String, orderId: String) =
        repository.checkFuelOrderStatus(parkId, userId, orderId)

    /**
     * Every argument is a String passed on by position, so swapping two still compiles and sends
     * the wrong fields. The answer is observed through initOrderAndIdResponse.
     */
    fun initOrderAndId(
        parkId: String, userId: String, amount: String, columnId: String, columnNumberString: String,
        amountFuel: String, type: String, price: String, asuAzsId: String, sumPrice: String, fuelExtId: String,
        fuelName: String, azsName: String, azsLatitude: String, azsLongitude: String, asuStationId: String, apiKey: String
    ) = repository.initFuelOrder(
        parkId, userId, amount, columnId, columnNumberString, amountFuel, type, price, asuAzsId, sumPrice,
        fuelExtId, fuelName, azsName, azsLatitude, azsLongitude, asuStationId, apiKey
    )

    /** Cancels the tracked order, whether made on this screen or found active; with no id, nothing is sent. */
    fun cancelOrder(orderId: String?, apiKey: String) {
        // The service comes from args, the screen's own, not from the order. A null id and an
        // empty id both skip the call.
        if (!orderId.isNullOrEmpty()) repository.cancelOrder(args.service, orderId, apiKey)
    }

    fun resetPingStatusCode() = repository.resetPingStatusCode()
    fun resetInitOrderAndId() = repository.resetInitOrder()
    fun resetOrderStatus() = repository.resetFuelOrderStatus()
    fun resetActiveOrder() = repository.resetActiveFuelOrder()
    fun resetCancelStatus() = repository.resetCancelOrderStatus()

    fun stopLoading() {
        _isLoading.value = false
    }
}
