// Stand-in for Anko (org.jetbrains.anko:anko-support-v4-commons 0.10.x): Fragment.startActivity<T>(vararg pairs),
// here on the androidx Fragment.
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)
