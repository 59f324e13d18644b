/*
 * Fragment helpers: a reified replace that hands the manager a fragment class rather than an
 * instance, and a setter that chooses the activity's fragment factory.
 */
package app.koin.fragment

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import org.koin.android.ext.android.get
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.scope.Scope

inline fun <reified F : Fragment> FragmentTransaction.replaceFragment(
    @IdRes containerViewId: Int,
    args: Bundle? = null,
    tag: String? = null,
): FragmentTransaction = replace(
    containerViewId, F::class.java, args, tag,
)

fun FragmentActivity.setKoinFragmentFactory(scope: Scope? = null) {
    // With a scope, a KoinFragmentFactory bound to that scope is used; with null, a
    // FragmentFactory is resolved from Koin.
    supportFragmentManager.fragmentFactory = scope?.let { KoinFragmentFactory(it) }
        ?: get<FragmentFactory>()
}
