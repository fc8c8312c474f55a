/*
 * Base for fragments in the claim flow; each supplies the toolbar title that
 * CynoDorActivity.currentToolbarTitle reads.
 */
package com.welvolin.cynodor

import androidx.fragment.app.Fragment

abstract class BaseCynoDorFragment: Fragment() {
    abstract val toolbarTitle: String
}
