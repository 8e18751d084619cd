/*
 * Feeds ViewPager2 one BannerItemFragment per page, built from the banner at that index.
 */
package ru.bratanor.respect.domain.ui.banners

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.bratanor.respect.data.remote.models.Banner

class BannersPagerAdapter(
    private val itemCount: Int,
    private val banners: List<Banner>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * The page count comes from itemCount, not banners.size, so it must not exceed the list size.
     */
    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): BannerItemFragment {
        return BannerItemFragment.newInstance(position, banners[position])
    }

}
