/*
 * Lists video URLs and renders each one in its own WebView as an HTML page holding a single
 * iframe. The adapter passes the width it was built with to every holder, and bind builds the
 * markup and loads it into the player.
 */
package ru.bratanor.respect.domain.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.databinding.ItemChatMessagesVideoRowBinding

/**
 * Diffing compares the URL strings themselves for both identity and content, so two equal URLs in
 * the list look identical to DiffUtil.
 */
class ChatMessagesVideosAdapter(private val widthInDp: Int) : ListAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>(){
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }})

{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as VideoViewHolder).bind(item, widthInDp)
    }

    class VideoViewHolder private constructor (private val binding: ItemChatMessagesVideoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): VideoViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChatMessagesVideoRowBinding.inflate(layoutInflater, parent, false)
                return VideoViewHolder(binding)
            }
        }
        fun bind(url: String, widthInDp: Int)
        {
            // the url is escaped so it cannot leave the src attribute
            val safeUrl = TextUtils.htmlEncode(url)
            // The iframe takes widthInDp as a plain number in its width attribute and a fixed
            // height of 250. For example, widthInDp = 320 declares a frame 320 wide and 250 high.
            val videoHtml = "<body style=\"margin: 0; padding: 0\"><p><iframe frameborder=\"0\" src=\"$safeUrl\" width=\"$widthInDp\" height=\"250\" class=\"note-video-clip\" data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\" data-gtm-yt-inspected-5=\"true\"></iframe></p></body>"
            // JavaScript and the wide viewport are switched on before loadDataWithBaseURL, so they
            // apply to the page loaded next. The empty strings are passed as the base and history
            // URLs.
            binding.player.settings.javaScriptEnabled = true
            binding.player.settings.useWideViewPort = true
            binding.player.loadDataWithBaseURL("", videoHtml, "text/html", "UTF-8", "")
        }
    }
}
