/*
 * Lists news entries as compact rows showing a coloured type badge, the title, a formatted date
 * and, when known, the author, and forwards row taps to a NewsListItemClickListener. DiffUtil
 * matches rows by news_id and refreshes a row when the whole item differs. The adapter creates one
 * holder type, and bind styles the badge from the item's type string before filling in the rest.
 */
package ru.bratanor.respect.domain.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.NewsListItem
import ru.bratanor.respect.databinding.ItemNewsListRowBinding
import ru.bratanor.respect.utils.dayText

class NewsListAdapter(private val listener: NewsListItemClickListener) :
    ListAdapter<NewsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<NewsListItem>() {
            /**
             * Identity uses news_id alone, so an edited entry with the same id is rebound in place
             * instead of being removed and re-inserted.
             */
            override fun areItemsTheSame(
                oldItem: NewsListItem,
                newItem: NewsListItem
            ): Boolean = oldItem.news_id == newItem.news_id

            /**
             * The lint suppression covers comparing items with == here; whether that compares
             * fields depends on how NewsListItem defines equality.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: NewsListItem,
                newItem: NewsListItem
            ): Boolean = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsCompactViewHolder = NewsCompactViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as NewsCompactViewHolder).bind(item, listener)
    }

    class NewsCompactViewHolder private constructor(
        private val binding: ItemNewsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(news: NewsListItem, listener: NewsListItemClickListener) {
            val context = binding.root.context
            // Each branch sets the background, text colour and label together. A type that matches
            // none of the five strings sets none of them, so a recycled holder keeps the badge
            // from its previous item.
            when (news.type) {
                "announcement_important" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_important_bg)
                    binding.typeText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_n_list_type_announcement_important_text)
                    )
                    binding.typeText.text = context.getString(R.string.f_n_list_type_announcement_important)
                }

                "news" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_bg)
                    binding.typeText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_n_list_type_news_text)
                    )
                    binding.typeText.text = context.getString(R.string.f_n_list_type_news)
                }

                "offer" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_offer_bg)
                    binding.typeText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_n_list_type_offer_text)
                    )
                    binding.typeText.text = context.getString(R.string.f_n_list_type_offer)
                }

                "announcement" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_bg)
                    binding.typeText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_n_list_type_announcement_text)
                    )
                    binding.typeText.text = context.getString(R.string.f_n_list_type_announcement)
                }

                "news_important" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_important_bg)
                    binding.typeText.setTextColor(
                        ContextCompat.getColor(context, R.color.f_n_list_type_news_important_text)
                    )
                    binding.typeText.text = context.getString(R.string.f_n_list_type_news_important)
                }
            }
            binding.title.text = news.title
            binding.createdDate.text = dayText(news.date)
            // The listener is set on every bind, so a tap always reports the news item currently
            // shown rather than one bound earlier to this recycled view.
            binding.root.setOnClickListener {
                listener.onClick(news)
            }
            // Visibility is set in both branches because holders are reused. INVISIBLE keeps the
            // author row's space, so the layout does not shift whether or not there is a creator
            // name.
            if (news.creator_name == null) {
                binding.authorLayout.visibility = View.INVISIBLE
            } else {
                binding.authorLayout.visibility = View.VISIBLE
                binding.authorName.text = news.creator_name
            }
        }

        companion object {
            fun from(parent: ViewGroup): NewsCompactViewHolder {
                val binding = ItemNewsListRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return NewsCompactViewHolder(binding)
            }
        }
    }
}
