/*
 * Checks DataBinderMapperImpl against an inflated item_search view. The right layout id gives an
 * ItemSearchBindingImpl whose root is that view, and an unknown id such as -1 gives null. A root
 * tag naming a different layout makes getDataBinder throw IllegalArgumentException.
 */
package com.wy.ftfx_xatrjych

import android.app.Application
import android.view.LayoutInflater
import com.wy.ftfx_xatrjych.databinding.ItemSearchBindingImpl
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {
    @Test
    fun mapsTaggedLayoutRefusesWrongTagAndIgnoresUnknownLayout() {
        val mapper = DataBinderMapperImpl()
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_search, null)
        val binding = mapper.getDataBinder(null, view, R.layout.item_search)
        assertTrue(binding is ItemSearchBindingImpl)
        assertSame(view, binding!!.root)
        assertNull(mapper.getDataBinder(null, view, -1))
        // layout/other_0 names another layout, so the tag check must refuse this view.
        view.tag = "layout/other_0"
        try {
            mapper.getDataBinder(null, view, R.layout.item_search)
            fail("a wrong tag is refused")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
