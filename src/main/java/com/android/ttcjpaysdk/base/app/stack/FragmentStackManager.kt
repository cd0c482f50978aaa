/*
 * Manages a stack of fragments shown in one container of an activity, keeping its own record of
 * each fragment with its enter and exit animation types. showFragment either adds a new fragment
 * on top or unwinds the stack down to one already present, while removeFragment, popTop and the
 * popAll methods take entries off the top. Every change runs through a private add, show or remove
 * helper that begins and commits its own transaction with state loss allowed, so the record and
 * the fragment manager change step by step. A fragment's own animation type overrides the entry's
 * stored one unless it returns -1.
 */
package com.android.ttcjpaysdk.base.app.stack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.android.ttcjpaysdk.base.app.BaseFragment2
import com.android.ttcjpaysdk.base.utils.FragmentTransactionUtils
import java.util.Stack

class FragmentStackManager(private val activity: FragmentActivity, private val containerId: Int) {

    /**
     * Record for one fragment; fragment becomes null once it has been removed from the container,
     * and popAllWithType can overwrite exitAnim.
     */
    class FragmentEntry(var fragment: Fragment?, val enterAnim: Int, var exitAnim: Int)

    private val fragmentStack: Stack<FragmentEntry> = Stack()

    /**
     * Holds the transaction most recently begun by a helper; each helper replaces it before use.
     */
    private var transaction: FragmentTransaction? = null

    companion object {
        /**
         * Animation type codes read by applyAnimation; TYPE_NONE and any value not listed here
         * apply no animation.
         */
        var TYPE_NONE = 0
        var TYPE_ONE = 1
        var TYPE_TWO = 2
        var TYPE_THREE = 3
    }


    fun showFragment(fragment: Fragment?, enterAnim: Int, exitAnim: Int) {
        if (fragment == null) return

        // Example: with three entries and the fragment at the bottom, position is 3, so two
        // entries are popped and removed and the bottom one is shown again.
        val position = findPosition(fragment)
        if (position == -1) {
            val entry = FragmentEntry(
                fragment,
                enterAnim,
                exitAnim
            )
            // The add transaction is committed before the push, and the entry is pushed even if
            // addEntry caught an error.
            addEntry(entry)
            pushEntry(entry)
        } else if (position == 1) {
            // already on top
        } else if (position > 1) {
            // pop every entry above the fragment, then show it again
            for (step in 1..position) {
                // Steps 1 to position-1 each pop one entry; only the first, the old top, gets its
                // exit animation. Example: position 3 pops two entries and animates only the
                // first.
                if (step in 1 until position) {
                    val entry = popEntry()
                    hideEntry(entry, step == 1)
                }

                // On the last step the target is on top again and is shown with its enter
                // animation.
                if (step == position) {
                    showEntry(peekEntry())
                }
            }
        }
    }

    fun removeFragment(fragment: Fragment, animate: Boolean) {
        // Only the top fragment can be removed; a fragment lower in the stack or absent leaves
        // everything unchanged.
        val position = findPosition(fragment)
        if (position == 1) {
            val entry = popEntry()
            removeEntry(entry, animate)

            // The entry below, if any, becomes visible again.
            val currEntry = peekEntry()
            currEntry?.let {
                showEntry(it)
            }
        }
    }

    fun popAll(animate: Boolean) {
        // Only the entry on top at the start may animate; all lower entries are removed without
        // animation, and the record ends empty.
        val topEntry: FragmentEntry? = peekEntry()
        if (topEntry != null) {
            while (!fragmentStack.isEmpty()) {
                val entry = popEntry()
                if (topEntry == entry) {
                    hideEntry(entry, animate)
                } else {
                    hideEntry(entry, false)
                }
            }
        }
    }

    /**
     * @param type exit animation type applied to every popped entry
     */
    fun popAllWithType(animate: Boolean, type: Int) {
        val topEntry: FragmentEntry? = peekEntry()
        if (topEntry != null) {
            while (!fragmentStack.isEmpty()) {
                val entry = popEntry()
                // The given type replaces each entry's stored exit type, but a fragment whose
                // getExitAnimType is not -1 still uses its own type.
                entry?.exitAnim = type

                if (topEntry == entry) {
                    hideEntry(entry, animate)
                } else {
                    hideEntry(entry, false)
                }
            }
        }
    }

    fun popTop() {
        // Unlike removeFragment, this always animates the exit and acts on whatever is on top.
        if (fragmentStack.isEmpty()) return
        val entry = popEntry()
        hideEntry(entry, true)

        val currEntry = peekEntry()
        currEntry?.let {
            showEntry(it)
        }
    }

    fun getStackSize(): Int {
        return fragmentStack.size
    }

    /**
     * Hides the fragment in its own transaction without touching the stack record; a null fragment
     * does nothing.
     */
    fun attachFragment(fragment: Fragment?) {
        try {
            fragment?.let {
                activity?.let {
                    transaction = it.supportFragmentManager.beginTransaction()
                    transaction?.hide(fragment)
                    transaction?.commitAllowingStateLoss()

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showEntry(entry: FragmentEntry?) {
        try {
            entry?.let {
                activity?.let {
                    transaction = it.supportFragmentManager.beginTransaction()
                    entry.fragment?.let {
                        // Every stacked fragment must be a BaseFragment2, whose getEnterAnimType
                        // of -1 means the entry's stored type is used.
                        applyAnimation(
                            if ((it as BaseFragment2).getEnterAnimType() == -1) entry.enterAnim else it.getEnterAnimType(),
                            transaction
                        )
                    }
                    transaction?.show(entry.fragment!!)
                    transaction?.commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the entry's fragment from the container rather than only hiding it, then clears the
     * entry's reference so findPosition can no longer match it.
     */
    private fun hideEntry(entry: FragmentEntry?, animate: Boolean) {
        try {
            entry?.let {
                activity?.let {
                    transaction = it.supportFragmentManager.beginTransaction()
                    entry.fragment?.let {
                        if (animate) {
                            applyAnimation(
                                if ((it as BaseFragment2).getExitAnimType() == -1) entry.exitAnim else it.getExitAnimType(),
                                transaction
                            )
                        }
                    }
                    transaction?.remove(entry.fragment!!)
                    transaction?.commitAllowingStateLoss()
                    entry.fragment = null
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun addEntry(entry: FragmentEntry?) {
        try {
            entry?.let {
                activity?.let {
                    transaction = it.supportFragmentManager.beginTransaction()
                    entry.fragment?.let {
                        applyAnimation(
                            if ((it as BaseFragment2).getEnterAnimType() == -1) entry.enterAnim else it.getEnterAnimType(),
                            transaction
                        )
                    }
                    transaction?.add(containerId, entry.fragment!!)
                    transaction?.commitAllowingStateLoss()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as hideEntry, and the path removeFragment takes.
     */
    private fun removeEntry(entry: FragmentEntry?, animate: Boolean) {
        try {
            entry?.let {
                activity?.let {
                    transaction = it.supportFragmentManager.beginTransaction()
                    entry.fragment?.let {
                        if (animate) {
                            applyAnimation(
                                if ((it as BaseFragment2).getExitAnimType() == -1) entry.exitAnim else it.getExitAnimType(),
                                transaction
                            )
                        }
                    }
                    transaction?.remove(entry.fragment!!)
                    transaction?.commitAllowingStateLoss()
                    entry.fragment = null
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun applyAnimation(type: Int, transaction: FragmentTransaction?) {
        if (type != TYPE_NONE) {
            if (type == TYPE_ONE) {
                FragmentTransactionUtils.applyTypeOneAnimation(transaction)
            } else if (type == TYPE_TWO) {
                FragmentTransactionUtils.applyTypeTwoAnimation(transaction)
            } else if (type == TYPE_THREE) {
                FragmentTransactionUtils.applyTypeThreeAnimation(transaction)
            }
        }
    }

    /**
     * Returns null on an empty stack instead of throwing, so callers can hand the result straight
     * to the helpers.
     */
    private fun peekEntry(): FragmentEntry? {
        return if (fragmentStack.empty()) {
            null
        } else {
            fragmentStack.peek()
        }
    }

    private fun popEntry(): FragmentEntry? {
        return if (fragmentStack.empty()) {
            null
        } else {
            fragmentStack.pop()
        }
    }

    private fun pushEntry(entry: FragmentEntry) {
        fragmentStack.push(entry)
    }

    // 1-based position counted from the top of the stack, or -1 if absent
    private fun findPosition(fragment: Fragment?): Int {
        // java.util.Stack iterates from bottom to top, so index counts from the bottom and
        // size-(index-1) turns it into a position from the top. Example: with size 4, a match at
        // index 1 gives 4 and one at index 4 gives 1. Matching is by reference.
        val size = fragmentStack.size
        var index = 0

        for (entry in fragmentStack) {
            ++index
            if (fragment === entry.fragment) {
                return size - (index - 1)
            }
        }

        return -1
    }
}
