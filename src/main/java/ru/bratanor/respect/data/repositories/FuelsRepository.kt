/*
 * Loads Benzuber or FuelUp stations, using the database copy while it is less than a day old, then
 * a station's columns or prices. It also runs fuel orders and balance queries against the fleet
 * API. Each call only enqueues a Retrofit request, and the reply later lands in a mutable LiveData
 * exposed through a read-only view. Every reset sets null with setValue, so resets must run on the
 * main thread.
 */
package ru.bratanor.respect.data.repositories

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.db.AppDatabase
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.data.remote.ApiInterfaceBenzuber
import ru.bratanor.respect.data.remote.ApiInterfaceFuelUp
import ru.bratanor.respect.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.respect.data.remote.models.UserBalanceBody
import ru.bratanor.respect.data.remote.models.UserBalanceResponse
import ru.bratanor.respect.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.respect.data.remote.models_fuels.FuelOrderStatusResponse
import ru.bratanor.respect.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.respect.data.remote.models_fuels.NetworkResponse
import ru.bratanor.respect.data.remote.models_fuels.StationColumnBenzuber
import ru.bratanor.respect.domain.models.StationInfoDomain
import ru.bratanor.respect.utils.APP_ID
import ru.bratanor.respect.utils.APP_STORE_NAME
import ru.bratanor.respect.utils.APP_VERSION_NAME
import ru.bratanor.respect.utils.AUTH_TOKEN_KEY
import ru.bratanor.respect.utils.getAppLanguage

/**
 * Compared with the service or serviceType argument; every other value, including an unknown one,
 * takes the FuelUp path.
 */
private const val SERVICE_BENZUBER = "benzuber"
/** Stored stations are shown without a network call for a day after they were saved. */
private const val STATIONS_KEEP_TIME = 24 * 60 * 60 * 1000L

/**
 * Fuel stations (Benzuber or FuelUp: any service other than "benzuber" is FuelUp), their columns
 * and prices, and fuel orders through the fleet API. Results are posted to the LiveData below.
 */
class FuelsRepository(
    val networkBenzuber: ApiInterfaceBenzuber,
    val networkFuelUp: ApiInterfaceFuelUp,
    private val apiService: ApiInterface,
    val database: AppDatabase,
    val sharedPreferences: SharedPreferences
) {
    /**
     * Internal rather than private, so the station callback objects built with this repository can
     * post here. Stations read from the database also carry code 200.
     */
    internal val _stationsListDomain = MutableLiveData<NetworkResponse<List<StationInfoDomain>>>()
    val stationsListDomain: LiveData<NetworkResponse<List<StationInfoDomain>>> = _stationsListDomain

    /**
     * No code in this class posts here; pingColumn hands the repository to PingColumnAction.
     */
    internal val _pingStatusCode = MutableLiveData<NetworkResponse<Int>>()
    val pingStatusCode: LiveData<NetworkResponse<Int>> = _pingStatusCode

    internal val _initOrderResponse = MutableLiveData<InitOrderAndIdResponse>()
    val initOrderResponse: LiveData<InitOrderAndIdResponse> = _initOrderResponse

    /**
     * Filled through UserBalanceCallback; unlike the other results, it has no reset method here.
     */
    internal val _getUserBalance = MutableLiveData<UserBalanceResponse>()
    val userBalance: LiveData<UserBalanceResponse> = _getUserBalance

    /**
     * Written by getAzsStructureBz with the parsed body, which is null on any non-2xx reply.
     */
    private val _azsStructureBz = MutableLiveData<NetworkResponse<List<StationColumnBenzuber>>>()
    val azsStructureBz: LiveData<NetworkResponse<List<StationColumnBenzuber>>> = _azsStructureBz

    private val _azsFuelPriceFuelUp = MutableLiveData<NetworkResponse<List<FuelPriceFuelUp>>>()
    val azsFuelPriceFuelUp: LiveData<NetworkResponse<List<FuelPriceFuelUp>>> = _azsFuelPriceFuelUp

    /**
     * Receives the parsed reply on 200, otherwise an orderError value with success false and no
     * data.
     */
    private val _activeFuelOrder = MutableLiveData<FuelOrderStatusResponse>()
    val activeFuelOrder: LiveData<FuelOrderStatusResponse> = _activeFuelOrder

    private val _fuelOrderStatus = MutableLiveData<FuelOrderStatusResponse>()
    val fuelOrderStatus: LiveData<FuelOrderStatusResponse> = _fuelOrderStatus

    /** response is the HTTP code of the cancel call. */
    private val _cancelOrderStatus = MutableLiveData<NetworkResponse<Int>>()
    val cancelOrderStatus: LiveData<NetworkResponse<Int>> = _cancelOrderStatus

    /**
     * Read from preferences on every access, so a token saved after construction is used; a
     * missing key gives an empty string.
     */
    private val authToken: String
        get() = sharedPreferences.getString(AUTH_TOKEN_KEY, "") ?: ""

    /**
     * Matches the makeError shape that enqueueTo expects; data is left null.
     */
    private val orderError = { message: String, timestamp: Long, code: Int ->
        FuelOrderStatusResponse(false, message, timestamp, code)
    }

    /**
     * Posts the service's stations: the stored ones while they are fresh, unless isUpdate; else
     * from the service, which stores them (StationsBzCallback, StationsFuelUpCallback).
     */
    fun getAzsStations(apiKey: String, service: String, isUpdate: Boolean = false) {
        // Runs on the IO dispatcher to keep the database reads off the main thread, which is why
        // results go through postValue. The scope is not tied to a lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // Example: last_update saved 23 hours ago gives 82,800,000 ms, under 86,400,000, so
            // the stored stations are tried. A missing key reads as 0 and so counts as stale. One
            // key serves both services.
            val fresh = !isUpdate &&
                System.currentTimeMillis() - sharedPreferences.getLong("last_update", 0L) < STATIONS_KEEP_TIME
            val stored = when {
                // When the data is stale or isUpdate is set, the database is skipped and the empty
                // list sends control to the network branch.
                !fresh -> emptyList()
                service == SERVICE_BENZUBER -> database.getBenzuberDao().getStations().map { it.toStationDomain() }
                else -> database.getFuelUpDao().getStations().map { it.toStationDomain() }
            }
            when {
                // An empty table falls through to the network even while the data is fresh.
                stored.isNotEmpty() -> _stationsListDomain.postValue(NetworkResponse(200, stored))
                service == SERVICE_BENZUBER ->
                    networkBenzuber.getStationsBz(apiKey).enqueue(StationsBzCallback(this@FuelsRepository))
                else -> networkFuelUp.getStationsFuelUp(apiKey).enqueue(StationsFuelUpCallback(this@FuelsRepository))
            }
        }
    }

    /**
     * Must be called on the main thread; observers then see null.
     */
    fun resetStationsList() {
        _stationsListDomain.value = null
    }

    fun getAzsStructureBz(stationId: String, apiKey: String) {
        // On a non-2xx reply observers get the code with a null response and the error text.
        networkBenzuber.getAzsStructureBz(stationId, apiKey).enqueueNetwork(_azsStructureBz) { it.body() }
    }

    fun getAzsFuelPriceFuelUp(stationId: String, apiKey: String) {
        networkFuelUp.getAzsFuelPriceFuelUp(stationId, apiKey).enqueueNetwork(_azsFuelPriceFuelUp) { it.body() }
    }

    /** Clears the last station's columns and prices. */
    fun resetAzsStructureBz() {
        _azsStructureBz.value = null
        _azsFuelPriceFuelUp.value = null
    }

    fun pingColumn(serviceType: String, stationId: String, columnId: String, apiKey: String) {
        PingColumnAction(serviceType, this, stationId, columnId, apiKey)()
    }

    fun resetPingStatusCode() {
        _pingStatusCode.value = null
    }

    fun getUserBalance(parkId: String, userId: String) {
        val body = UserBalanceBody(auth_token = authToken, cabinet_id = parkId, user_id = userId, timestamp = Date().time)
        apiService.getUserBalance(body).enqueue(UserBalanceCallback(this))
    }

    /** Creates an order; its id comes back in initOrderResponse with the order attached. */
    fun initFuelOrder(
        parkId: String,
        userId: String,
        amount: String,
        columnId: String,
        columnNumberString: String,
        amountFuel: String,
        type: String,
        price: String,
        asuAzsId: String,
        sumPrice: String,
        fuelExtId: String,
        fuelName: String,
        azsName: String,
        azsLatitude: String,
        azsLongitude: String,
        asuStationId: String,
        apiKey: String
    ) {
        // The same object goes to InitOrderCallback, and because id is var it can be set on this
        // instance later.
        val order = CreateOrderBodyBenzuber(
            auth_token = authToken,
            cabinet_id = parkId,
            user_id = userId,
            api_key = apiKey,
            amount = amount,
            amount_fuel = amountFuel,
            sum_price = sumPrice,
            type = type,
            price = price,
            column_id = columnId,
            column_number = columnNumberString,
            fuel_ext_id = fuelExtId,
            fuel_name = fuelName,
            asu_azs_id = asuAzsId,
            asu_station_id = asuStationId,
            azs_name = azsName,
            azs_latitude = azsLatitude,
            azs_longitude = azsLongitude,
            timestamp = Date().time
        )
        apiService.initFuelOrder(order).enqueue(InitOrderCallback(order, this))
    }

    fun resetInitOrder() {
        _initOrderResponse.value = null
    }

    fun getActiveFuelOrder(parkId: String, userId: String) {
        apiService.getActiveFuelOrder(body(parkId, userId)).enqueueTo(_activeFuelOrder, orderError)
    }

    fun checkFuelOrderStatus(parkId: String, userId: String, orderId: String) {
        apiService.checkFuelOrderStatus(body(parkId, userId, "order_id" to orderId))
            .enqueueTo(_fuelOrderStatus, orderError)
    }

    fun cancelOrder(serviceType: String, orderId: String, apiKey: String) {
        val call = if (serviceType == SERVICE_BENZUBER) networkBenzuber.cancelOrderBz(orderId, apiKey)
        else networkFuelUp.cancelOrderFuelUp(orderId, apiKey)
        // Reads the HTTP code instead of a body, so a 404 reply posts NetworkResponse(404, 404,
        // errorText).
        call.enqueueNetwork(_cancelOrderStatus) { it.code() }
    }

    fun resetActiveFuelOrder() {
        _activeFuelOrder.value = null
    }

    fun resetFuelOrderStatus() {
        _fuelOrderStatus.value = null
    }

    fun resetCancelOrderStatus() {
        _cancelOrderStatus.value = null
    }

    /** Clears every order result, so a screen opened later starts without a past order. */
    fun resetOrdersHistory() {
        resetInitOrder()
        resetActiveFuelOrder()
        resetFuelOrderStatus()
        resetCancelOrderStatus()
    }

    /**
     * Gives code outside this file access to errorJson, which reads the error body; that body can
     * be consumed only once per response.
     */
    fun makeErrorResponse(response: Response<*>): JSONObject = errorJson(response)

    /**
     * Later pairs win on duplicate keys. Example: body("1", "2", "order_id" to "9") yields the
     * eight common keys plus order_id.
     */
    private fun body(parkId: String, userId: String, vararg fields: Pair<String, Any?>): Map<String, Any?> =
        mapOf(
            "auth_token" to authToken,
            "cabinet_id" to parkId,
            "user_id" to userId,
            "app_id" to APP_ID,
            "version" to APP_VERSION_NAME,
            "store" to APP_STORE_NAME,
            "lang" to getAppLanguage(),
            "timestamp" to Date().time
        ) + fields

    /** Posts the code, read(response) and, unless 200, the error body's text; 480 when no reply came. */
    private fun <T, R> Call<T>.enqueueNetwork(target: MutableLiveData<NetworkResponse<R>>, read: (Response<T>) -> R?) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // For a 2xx reply other than 200, errorBody() is null, so errorMessage stays null.
                val errorMessage = if (response.code() != 200) response.errorBody()?.string() else null
                // read runs on error replies too, so it must accept a null body.
                target.postValue(NetworkResponse(response.code(), read(response), errorMessage))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                target.postValue(NetworkResponse(480, null, t.message))
            }
        })
    }

    companion object {
        @Volatile
        private var INSTANCE: FuelsRepository? = null

        /**
         * One repository for the app, so the list and detail screens share its results. The test
         * host's client is not used by any fuel call.
         */
        @Suppress("UNUSED_PARAMETER")
        fun getRepository(
            apiServiceBz: ApiInterfaceBenzuber,
            apiServiceFu: ApiInterfaceFuelUp,
            apiService: ApiInterface,
            apiServiceTest: ApiInterface,
            database: AppDatabase,
            sharedPreferences: SharedPreferences
        ): FuelsRepository = INSTANCE ?: synchronized(this) {
            // The second check inside the lock lets only one of two racing threads build the
            // repository. Arguments passed after the first call are ignored.
            INSTANCE ?: FuelsRepository(apiServiceBz, apiServiceFu, apiService, database, sharedPreferences)
                .also { INSTANCE = it }
        }
    }
}
