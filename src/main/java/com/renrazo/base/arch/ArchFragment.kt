package com.renrazo.base.arch

import androidx.fragment.app.Fragment

/**
 * A fragment that a page stacks over its root fragment; isRemovable says whether the page may take
 * it away (with its own animation) when it puts in a new root.
 */
open class ArchFragment : Fragment() {
    open var isRemovable: Boolean = false
}
