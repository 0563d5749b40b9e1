/*
 * Hosts a stack of fragment pages in one container. start() queues a fragment in a shared static
 * list and launches the activity. onCreate takes the first queued fragment as the first page, and
 * onFragment replaces the current page and adds it to the back stack. Back presses go first to a
 * BaseFragment page through canPop.
 */
package com.linecorp.linelite.ui.android.common

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.dialog.FragmentCallback
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment

class MultiPageFragmentActivity : BaseActivity(), FragmentCallback {
    override fun onFragment(fragment: Fragment) {
        fragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
            // commitAllowingStateLoss lets the page change go through even after the activity
            // state has been saved.
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        val fragment = fragmentManager.findFragmentById(R.id.fragment_container)
        // When canPop returns true, the page has handled back itself, so the activity neither pops
        // nor closes.
        if (fragment is BaseFragment && fragment.canPop()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the pages itself.
        if (savedInstanceState != null) {
            setContentView(R.layout.activity_full_size_fragment)
            return
        }
        // With no queued fragment there is nothing to show, so the activity closes right away.
        if (fragmentRequest.isEmpty()) {
            finish()
            return
        }
        val initFragment = fragmentRequest.removeAt(0)
        setContentView(R.layout.activity_full_size_fragment)
        fragmentManager.beginTransaction()
            .add(R.id.fragment_container, initFragment).commitAllowingStateLoss()
    }

    companion object Launcher {
        // Fragments queued by start(), taken in order by each new activity
        private val fragmentRequest = ArrayList<Fragment>()

        @JvmStatic
        fun start(context: Context, fragment: Fragment) {
            fragmentRequest.add(fragment)
            context.startActivity(Intent(context, MultiPageFragmentActivity::class.java))
        }
    }
}
