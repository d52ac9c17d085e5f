package com.mobile.ftfx_xatrjych.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** MainActivity's pages, one per bottom tab; the pages' lazy loading follows setUserVisibleHint. */
class FragmentAdapter(fm: FragmentManager, private val fragments: MutableList<Fragment>) : FragmentPagerAdapter(fm) {
    /**
     * Returns the held instance; FragmentPagerAdapter calls this only when no fragment exists yet
     * for that position.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
