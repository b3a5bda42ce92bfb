/*
 * Wraps FragmentManager transactions that add, show, hide and remove fragments on an activity that
 * may be null. Every method first drops the call when the activity is null or finishing. It then
 * builds one transaction, optionally sets enter and exit animations, commits it, and logs any
 * exception through Timber instead of throwing. A fragment added hidden can be revealed later with
 * showFragment, and the plain overloads delegate to the animated ones with null animations.
 */
package com.melvovan.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.iherc.R
import timber.log.Timber

object FragmentUtil {

    /**
     * Add fragment to activity and make it hidden (so it can be displayed later)
     */
    fun addFragmentHidden(fragmentActivity: FragmentActivity?, fragment: Fragment, tag: String) {
        // A null or finishing activity turns the whole call into a no-op, so callers need no
        // lifecycle checks of their own.
        fragmentActivity?.takeUnless { it.isFinishing }?.let {
            try {
                val fragmentManager = it.supportFragmentManager
                // An existing fragment under this tag blocks the add, so repeated calls never
                // stack duplicate fragments.
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    fragmentManager.beginTransaction().apply {
                        // The fragment goes into R.id.content_main invisible and is recorded on
                        // the back stack under its tag; only this method adds a back stack entry.
                        add(R.id.content_main, fragment, tag).hide(fragment).addToBackStack(tag).commit()
                    }
                }
            } catch (e: Exception) {
                // commit() throws IllegalStateException once the activity's state is saved, so
                // catching here turns that case into a logged no-op.
                Timber.e(e, "addFragmentHidden exception")
            }
        }
    }

    /**
     * Add fragment to activity
     */
    fun addFragment(fragmentActivity: FragmentActivity?, fragment: Fragment, containerId: Int, tag: String?, enterAnim: Int?, exitAnim: Int?) {
        fragmentActivity?.takeUnless { it.isFinishing }?.let {
            try {
                val fragmentManager = it.supportFragmentManager
                if (fragmentManager.findFragmentByTag(tag) == null) {

                    it.supportFragmentManager.beginTransaction().apply {
                        // Custom animations are set only when both resources are given; if just
                        // one is non-null, neither is applied.
                        ifAllNotNull(enterAnim, exitAnim) { animation1, animation2 -> setCustomAnimations(animation1, animation2) }
                        // Unlike addFragmentHidden, the fragment is visible at once and the add is
                        // not recorded on the back stack.
                        add(containerId, fragment, tag).commit()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "addFragment exception")
            }
        }
    }

    fun showFragment(fragmentActivity: FragmentActivity?, fragment: Fragment) {
        // Passing null animations makes the transaction run without custom animations.
        showFragment(fragmentActivity, fragment, null, null)
    }

    fun showFragment(fragmentActivity: FragmentActivity?, fragment: Fragment, enterAnim: Int?, exitAnim: Int?) {
        fragmentActivity?.takeUnless { it.isFinishing }?.let {
            try {
                it.supportFragmentManager.beginTransaction().apply {
                    ifAllNotNull(enterAnim, exitAnim) { animation1: Int, animation2: Int -> setCustomAnimations(animation1, animation2) }
                    // show only makes an already added, hidden fragment visible; it does not add
                    // one.
                    show(fragment).commit()
                }
            } catch (e: Exception) {
                Timber.e(e, "showFragment exception")
            }
        }
    }

    fun hideFragment(fragmentActivity: FragmentActivity?, fragment: Fragment) {
        hideFragment(fragmentActivity, fragment, null, null)
    }

    fun hideFragment(fragmentActivity: FragmentActivity?, fragment: Fragment, enterAnim: Int?, exitAnim: Int?) {
        fragmentActivity?.takeUnless { it.isFinishing }?.let {
            try {
                it.supportFragmentManager.beginTransaction().apply {
                    ifAllNotNull(enterAnim, exitAnim) { animation1: Int, animation2: Int -> setCustomAnimations(animation1, animation2) }
                    hide(fragment).commit()
                }
            } catch (e: Exception) {
                Timber.e(e, "hideFragment exception")
            }
        }
    }

    fun removeFragment(fragmentActivity: FragmentActivity?, fragment: Fragment) {
        removeFragment(fragmentActivity, fragment, null, null)
    }

    fun removeFragment(fragmentActivity: FragmentActivity?, fragment: Fragment, enterAnim: Int?, exitAnim: Int?) {
        fragmentActivity?.takeUnless { it.isFinishing }?.let {
            try {
                it.supportFragmentManager.beginTransaction().apply {
                    ifAllNotNull(enterAnim, exitAnim) { animation1: Int, animation2: Int -> setCustomAnimations(animation1, animation2) }
                    // The removal is committed without a back stack entry.
                    remove(fragment).commit()
                }
            } catch (e: Exception) {
                Timber.e(e, "removeFragment exception")
            }
        }
    }
}
