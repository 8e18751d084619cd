/*
 * Shows the details of one trip. onCreate reads the navigation arguments and builds a view model
 * over a repository, and it must run before onCreateView, whose listeners and observers use both.
 * The view observes two LiveData values. The trip result either ends the session on 401, shows an
 * error panel, or is drawn by setUI. setUI hands transactions to the list adapter and loads the
 * route map with Glide, sizing the map view to the image. Loading state drives the swipe-refresh
 * spinner, and pulling down asks the view model for the same trip again.
 */
package ru.bratanor.respect.domain.ui.trip_detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiInterface
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.TransactionsListItem
import ru.bratanor.respect.data.remote.models.TripDetailData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTripDetailBinding
import ru.bratanor.respect.domain.adapters.TransactionsListAdapter
import ru.bratanor.respect.domain.models.TripDetailArgs
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.timeText
import ru.bratanor.respect.utils.timeWithDayText

class TripDetailFragment : Fragment() {

    private lateinit var viewModel: TripDetailViewModel

    private lateinit var binding: FragmentTripDetailBinding

    private lateinit var args: TripDetailArgs

    private lateinit var transactionsListAdapter: TransactionsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read once per fragment instance, before any view exists. The factory
        // and the refresh listener both depend on them, so they are set before the view model is
        // created.
        args = TripDetailFragmentArgs.fromBundle(requireArguments()).tripDetailArgs
        val prefs = (requireActivity() as AppCompatActivity)
            .getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi: ApiInterface = ApiService.getRetrofitApi()
        val retrofitApiTest: ApiInterface = ApiService.getRetrofitApiTest()
        val application = (requireActivity() as AppCompatActivity).application
        val database = getDatabase(application)
        // The repository gets both Retrofit APIs, the database and the shared preferences, and the
        // factory passes it with args to the view model.
        val repository = UserRepository.getRepository(
            retrofitApi,
            retrofitApiTest,
            database,
            prefs)
        val factory = TripDetailViewModelFactory(repository, args)
        // The provider is scoped to this fragment, so the factory only builds a view model when
        // none is already stored for it.
        viewModel = ViewModelProvider(this, factory)[TripDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripDetailBinding.inflate(inflater, container, false)
        // The screen event is reported each time the view is created, not once per fragment.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_trip_detail))
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                // Refreshing only triggers a new request. The result comes back through
                // observeTripDetailChange, which stops the spinner.
                viewModel.getTripDetail(args.parkId, args.userId, args.tripId)
            }
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        // The adapter is created before the observers are registered, because a delivered result
        // reaches setTransactions, which uses the lateinit adapter.
        setupTransactionsListRecycler()
        observeLoadingChange()
        observeTripDetailChange()
        return binding.root
    }

    private fun setupTransactionsListRecycler() {
        binding.transactionsListRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TripDetailFragment.context)
        }
        transactionsListAdapter = TransactionsListAdapter()
        binding.transactionsListRecycler.adapter = transactionsListAdapter
    }

    private fun observeTripDetailChange() {
        // Null values are skipped, so a null result changes nothing on screen.
        viewModel.getTripDetail().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // A 401 clears the stored auth, closes this activity and starts MainActivity.
                // Loading is not stopped on this path.
                if (response.code == 401) {
                    val prefs = (requireActivity() as AppCompatActivity)
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(),
                        getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (requireActivity() as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // The spinner stops for both success and error responses.
                    viewModel.stopLoading()
                    val data = response.data
                    // Content is shown only when success is true and data is not null. Either one
                    // failing takes the error path with the server message.
                    if (response.success && data != null) {
                        binding.content.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE
                        setUI(data)
                    } else {
                        showOkDialog(requireContext(),
                            message = response.message,
                            okClickListener = { },
                            onCancelDialog = { })
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = response.message
                        // The stored result is reset only after the message has been shown and put
                        // into the error text.
                        viewModel.resetTripDetail()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUI(data: TripDetailData) {
        // Any status other than 1 is drawn as cancelled. For example, status 2 hides the pay
        // method, time interval and transactions label. The remaining fields are still filled in
        // below.
        if (data.status != 1) {
            binding.cancelledLayout.visibility = View.VISIBLE
            binding.payMethodLayout.visibility = View.GONE
            binding.timeIntervalLayout.visibility = View.GONE
            binding.transactionsLabel.visibility = View.GONE
        } else {
            binding.cancelledLayout.visibility = View.GONE
            binding.payMethodLayout.visibility = View.VISIBLE
            binding.timeIntervalLayout.visibility = View.VISIBLE
            binding.transactionsLabel.visibility = View.VISIBLE
        }
        binding.toolbarTripDatetime.text = timeWithDayText(data.created)
        binding.carName.text = getCarName(data.car)
        binding.carNumber.text = getCarNumber(data.car)
        // An aggregator value not listed here still shows the yandex logo, while the commission
        // label below becomes empty for it.
        binding.aggregatorLogo.setImageResource(
            when (data.aggregator) {
                "taxovichkof" -> R.mipmap.logo_taxovichkof_rounded_square
                "citymobil" -> R.mipmap.logo_citymobil_rounded_square
                "yandex" -> R.mipmap.logo_yandex_rounded_square
                "yamiyami" -> R.mipmap.logo_yamiyami_rounded_square
                "bolt" -> R.mipmap.logo_bolt_rounded_square
                "didi" -> R.mipmap.logo_didi_rounded_square
                "gett" -> R.mipmap.logo_gett_rounded_square
                "dostavista" -> R.mipmap.logo_dostavista_rouded_square
                else -> R.mipmap.logo_yandex_rounded_square
            }
        )
        // The category row is hidden when category is null. The text is cleared so an earlier
        // value does not stay.
        binding.categoryText.text = data.category ?: ""
        binding.categoryLayout.visibility = if (data.category != null) View.VISIBLE else View.GONE
        // Any positive cash amount means a cash payment. For example, 150 gives cash, while 0
        // gives card. The same test picks the icon below.
        binding.payMethodText.text = getString(
            if (data.cash.toDouble() > 0.0) R.string.f_trips_pay_method_cash
            else R.string.f_trips_pay_method_card)
        binding.payMethodIcon.setImageResource(
            if (data.cash.toDouble() > 0.0) R.drawable.ic_pay_method_cash
            else R.drawable.ic_pay_method_card)
        // Each address row is hidden when its address is null, and its text is cleared.
        binding.startPointLayout.visibility = if (data.address_from != null) View.VISIBLE else View.GONE
        binding.endPointLayout.visibility = if (data.address_to != null) View.VISIBLE else View.GONE
        binding.startPoint.text = data.address_from ?: ""
        binding.endPoint.text = data.address_to ?: ""
        binding.acceptedTime.text = timeText(data.accepted)
        binding.arrivedTime.text = timeText(data.arrived)
        binding.startedTime.text = timeText(data.started)
        binding.endedTime.text = timeText(data.ended)
        // Distance, income rates and speed are passed unchanged into the format strings.
        binding.distance.text = getString(R.string.distance, data.distance)
        binding.fraud.text = data.fraud_score ?: ""
        binding.fraudLayout.visibility = if (data.fraud_score != null) View.VISIBLE else View.GONE
        binding.incomePerHour.text = getString(R.string.income_per_hour, data.income_per_hour)
        binding.incomePerKm.text = getString(R.string.income_per_km, data.income_per_km)
        binding.averageSpeed.text = getString(R.string.speed, data.average_speed)
        binding.tariff.text = getString(R.string.ruble_sum_value, data.tariff)
        binding.actualPaid.text = getString(R.string.ruble_sum_value, data.paid)
        binding.totalPaid.text = getString(R.string.ruble_sum_value, data.income)
        binding.inBalance.text = getString(R.string.ruble_sum_value, data.balance)
        binding.commissionAggregatorLabel.text = when (data.aggregator) {
            "taxovichkof" -> "Таксовичкоф"
            "citymobil" -> "Ситимобил"
            "yandex" -> "Яндекс"
            "yamiyami" -> "YAMI YAMI"
            "bolt" -> "BOLT"
            "didi" -> "DiDi"
            "gett" -> "GETT"
            "dostavista" -> "Достависта"
            else -> ""
        }
        binding.commissionAggregator.text =
            getString(R.string.ruble_sum_value, data.aggregator_commission)
        binding.commissionPartner.text =
            getString(R.string.ruble_sum_value, data.partner_commission)
        binding.commissionsTotal.text =
            getString(R.string.ruble_sum_value, data.total_commission)
        // The extra-payments total is computed here as a double and shown with toString. For
        // example, tips 50, bonus 0 and toll 20 give "70.0".
        binding.additionalPaymentTotal.text = getString(
            R.string.ruble_sum_value,
            (data.tips.toDouble() + data.bonus.toDouble() +
                    data.toll.toDouble()).toString()
        )
        binding.tips.text = getString(R.string.ruble_sum_value, data.tips)
        binding.bonus.text = getString(R.string.ruble_sum_value, data.bonus)
        // The compensation row shows the toll value.
        binding.compensation.text = getString(R.string.ruble_sum_value, data.toll)
        binding.timeStartedEnded.text = data.time_started_to_ended
        binding.timeAcceptedArrived.text = data.time_accepted_to_arrived
        binding.timeArrivedStarted.text = data.time_arrived_to_started

        // A null transactions list leaves whatever list the adapter already holds.
        if (data.transactions != null) setTransactions(data.transactions)

        setMap(data.map_url)
    }

    private fun setMap(url: String?) {
        // Only onResourceReady touches the view. The image is loaded as a bitmap so its pixel size
        // can set the view height.
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .into(object: CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The callback can arrive after the fragment is detached. Returning early
                    // avoids requireContext throwing.
                    if (context == null) return

                    // This is the image's height-to-width ratio. For example, a 600×400 image
                    // gives about 0.667.
                    val heightOfImage: Double =
                        resource.height.toDouble() / resource.width.toDouble()

                    // Scale the map height to the available screen width, keeping the image aspect ratio
                    binding.map.layoutParams =
                        (binding.map.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The height is the screen width minus 12dp, times the ratio. On a
                            // 1080px screen where 12dp is 36px, 1044 × 0.667 gives a height of
                            // about 696.
                            this.height = ((requireContext().screenWidthInPx() - requireContext()
                                .dpToPx(12f)).toInt() * heightOfImage).toInt()
                        }

                    binding.map.setImageBitmap(resource)
                    // The new layout params take effect only after a layout pass, so a layout is
                    // requested explicitly.
                    binding.map.requestLayout()
                    binding.map.invalidate()
                }
            })
    }

    private fun setTransactions(transactions: List<TransactionsListItem>) {
        // Submitting null first clears the list, so the new list replaces it instead of being
        // diffed against the old one.
        transactionsListAdapter.submitList(null)
        // The recycler was set to a fixed size. Layout is requested once the list is committed so
        // it is measured again for the new items.
        transactionsListAdapter.submitList(transactions) {
            binding.transactionsListRecycler.requestLayout()
            binding.transactionsListRecycler.invalidate()
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // The spinner follows the view model's loading flag. Null values leave it as it
                // was.
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

}
