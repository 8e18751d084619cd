/*
 * Shows partner-program statistics inside a parent fragment. newInstance packs the stats, domain,
 * description and referrers list into arguments, onCreate copies them into fields, and
 * onCreateView inflates the binding and then calls setupUI to fill the screen from those fields.
 * setupUI fills four per-level rows, renders the HTML description and a link to the web cabinet,
 * and installs a ten-page pager that cannot be swiped. Tapping the full-stats block navigates
 * using the parent PartnerProgramFragment's args, so this fragment must be hosted as that
 * fragment's child. Tapping the referrers block opens a bottom sheet with the list or an empty
 * message.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PartnerProgramReferrersListItem
import ru.bratanor.respect.data.remote.models.PartnerProgramStat
import ru.bratanor.respect.databinding.FragmentStatsLayoutBinding
import ru.bratanor.respect.databinding.LayoutReferrersListBinding
import ru.bratanor.respect.domain.adapters.PartnerProgramReferrersListAdapter
import ru.bratanor.respect.domain.models.PartnerProgramFullStatsArgs
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.stripUnderlines

class StatsLayoutFragment : Fragment() {

    companion object {

        /**
         * Bundle keys shared by newInstance (writing) and onCreate (reading); changing one side
         * alone loses that value.
         */
        private const val STATS_KEY = "stats"
        private const val REFERRERS_LIST_KEY = "referrers_list"
        private const val DOMAIN_KEY = "domain"
        private const val DESCRIPTION_KEY = "description"

        fun newInstance(
            stats: List<PartnerProgramStat>,
            domain: String,
            description: String?,
            referrersList: List<PartnerProgramReferrersListItem>?
        ): StatsLayoutFragment {
            val fragment = StatsLayoutFragment()
            val args = Bundle()
            // stats must be an ArrayList at runtime because the hard cast throws otherwise;
            // referrersList uses a safe cast, so any other list type is stored as null and later
            // shows the empty message.
            args.putParcelableArrayList(STATS_KEY, stats as ArrayList<PartnerProgramStat>)
            args.putString(DOMAIN_KEY, domain)
            args.putString(DESCRIPTION_KEY, description)
            args.putParcelableArrayList(REFERRERS_LIST_KEY, referrersList as? ArrayList<PartnerProgramReferrersListItem>)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentStatsLayoutBinding
    /**
     * Stay null when the fragment has no arguments; setupUI treats null stats as nothing to show
     * and null referrers as an empty list.
     */
    private var stats: ArrayList<PartnerProgramStat>? = null
    private var referrersList: ArrayList<PartnerProgramReferrersListItem>? = null
    private var domain: String? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            stats = it.getParcelableArrayList(STATS_KEY)
            referrersList = it.getParcelableArrayList(REFERRERS_LIST_KEY)
            domain = it.getString(DOMAIN_KEY)
            description = it.getString(DESCRIPTION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatsLayoutBinding.inflate(inflater, container, false)

        // Must run after binding is assigned, since setupUI reads every view through it.
        setupUI()

        return binding.root
    }

    private fun setupUI() {
        // Lets the anchor inside the HTML text below respond to taps.
        binding.moreInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.statsDescription.setHtmlText(description ?: "")
        // The link targets the referrals page on the domain passed to newInstance.
        binding.moreInfo.setHtmlText(
            "<p>Для получения полной статистики воспользуйтесь" +
                    "<b><a href=\"https://$domain/referrals\"></b> веб версией личного кабинета.</a></p>"
        )
        binding.moreInfo.stripUnderlines()

        // Users cannot swipe between pages.
        binding.statsViewPager.isUserInputEnabled = false
        binding.statsViewPager.adapter = PPStatsAdapter(this)

        // Each stat is routed by its level string to the matching row, and levels other than "1"
        // to "4" are ignored. If two stats share a level, the later one overwrites the earlier;
        // for example, level "2" with 5 and then 7 referrals shows 7.
        stats?.forEach { stat ->
            when (stat.level) {
                "1" -> setUserCountAndIncome(binding.level1UserCount, binding.level1Income, stat)
                "2" -> setUserCountAndIncome(binding.level2UserCount, binding.level2Income, stat)
                "3" -> setUserCountAndIncome(binding.level3UserCount, binding.level3Income, stat)
                "4" -> setUserCountAndIncome(binding.level4UserCount, binding.level4Income, stat)
            }
        }

        binding.fullStatsContainer.setOnClickListener {
            // The hard cast fails unless the parent is a PartnerProgramFragment, whose args supply
            // the park and user ids for navigation.
            val parent = parentFragment as PartnerProgramFragment
            val navArgs =
                parent.args.let { PartnerProgramFullStatsArgs(parkId = it.parkId, userId = it.userId) }
            findNavController()
                .navigate(
                    PartnerProgramFragmentDirections.toFullStatsFragment(navArgs)
                )
        }

        binding.referrersStatsContainer.setOnClickListener {
            // A fresh binding is inflated on each tap, so each dialog gets its own view and
            // adapter.
            val listBinding = LayoutReferrersListBinding.inflate(layoutInflater, null, false)
            MaterialDialog(
                requireContext(),
                BottomSheet(LayoutMode.WRAP_CONTENT)
            ).show {
                cornerRadius(literalDp = 15.0f)
                customView(view = listBinding.root)

                listBinding.referrersListRecycler.setHasFixedSize(true)
                listBinding.referrersListRecycler.layoutManager =
                    LinearLayoutManager(this@StatsLayoutFragment.context)
                val adapter = PartnerProgramReferrersListAdapter()
                listBinding.referrersListRecycler.adapter = adapter

                // A null or empty list shows the no-referrers text and hides the recycler and its
                // title. Otherwise the reverse happens and the list is handed to the adapter.
                if (!referrersList.isNullOrEmpty()) {
                    listBinding.noItemsText.isGone = true
                    listBinding.referrersListRecycler.isVisible = true
                    listBinding.referrersListTitle.isVisible = true
                    adapter.submitList(referrersList)
                } else {
                    listBinding.noItemsText.isVisible = true
                    listBinding.noItemsText.text =
                        getString(R.string.f_p_program_stats_no_referrers)
                    listBinding.referrersListRecycler.isGone = true
                    listBinding.referrersListTitle.isGone = true
                }
            }
        }
    }

    private fun setUserCountAndIncome(
        userCountTxtView: TextView,
        incomeTxtView: TextView,
        statsItem: PartnerProgramStat
    ) {
        // The referral count is shown exactly as received.
        userCountTxtView.text = statsItem.referrals
        // The income is inserted into the ruble_sum_value resource string; format is then called
        // on the result with no arguments.
        incomeTxtView.text =
            requireContext().resources.getString(
                R.string.ruble_sum_value,
                statsItem.income
            ).format()
    }

    /**
     * Always reports ten pages, and each page is a new PartnerProgramStatsItemFragment created
     * with no arguments, so no page receives position-specific data from here.
     */
    class PPStatsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        companion object {
            const val ITEMS_COUNT = 10
        }

        override fun createFragment(position: Int): Fragment =
            PartnerProgramStatsItemFragment.newInstance()

        override fun getItemCount(): Int = ITEMS_COUNT
    }
}
