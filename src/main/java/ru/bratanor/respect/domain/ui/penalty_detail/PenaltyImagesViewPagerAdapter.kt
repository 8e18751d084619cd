/*
 * Feeds a ViewPager2 one fragment per image string. An empty list yields no pages, and every page
 * gets the whole list plus its position.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per penalty photo; each page opens the viewer at its own index.
 */
class PenaltyImagesViewPagerAdapter(
    private val images: List<String>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = images.size

    override fun createFragment(position: Int): Fragment = PenaltyImageFragment.newInstance(images, position)
}
