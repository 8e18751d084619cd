/*
 * Shows a partner program's conditions. newInstance packs a rule list and an HTML description into
 * the fragment's arguments, and onCreate reads them back. When the view is created, the
 * description and up to four level text views are filled in. Rules are matched to views by their
 * level string, and any other level is ignored.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.ArrayList

import ru.bratanor.respect.data.remote.models.PartnerProgramRule
import ru.bratanor.respect.databinding.FragmentConditionsLayoutBinding
import ru.bratanor.respect.utils.setHtmlText

@Suppress("UNCHECKED_CAST")
class ConditionsLayoutFragment : Fragment() {

    private lateinit var binding: FragmentConditionsLayoutBinding

    private var rules: ArrayList<PartnerProgramRule>? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            rules = it.getParcelableArrayList<PartnerProgramRule>(RULES_KEY)
            description = it.getString(DESCRIPTION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before setupUI runs, because setupUI reads it.
        binding = FragmentConditionsLayoutBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() = with(binding) {
        // A null description clears the text view with an empty string.
        conditionsDescription.setHtmlText(description ?: "")
        // With a null rules list, the level views keep their layout text. If two rules share a
        // level, the later one's rewards win.
        rules?.forEach {
            when (it.level) {
                "1" -> setRewardsDescription(level1Description, it.rewards)
                "2" -> setRewardsDescription(level2Description, it.rewards)
                "3" -> setRewardsDescription(level3Description, it.rewards)
                "4" -> setRewardsDescription(level4Description, it.rewards)
            }
        }
    }

    private fun setRewardsDescription(view: TextView, rewards: String?) {
        // Null rewards leave the view's existing text untouched.
        rewards?.let {
            view.setHtmlText(it)
        }
    }

    companion object {

        private const val DESCRIPTION_KEY = "description"
        private const val RULES_KEY = "rules"

        fun newInstance(rules: List<PartnerProgramRule>, description: String?) =
            ConditionsLayoutFragment().apply {
                arguments = Bundle().apply {
                    // The caller must pass a list that is an ArrayList at runtime; any other List
                    // implementation makes this cast throw ClassCastException.
                    putParcelableArrayList(RULES_KEY, rules as ArrayList<out Parcelable>)
                    putString(DESCRIPTION_KEY, description)
                }
            }
    }
}
