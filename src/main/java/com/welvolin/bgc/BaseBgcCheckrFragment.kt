package com.welvolin.bgc

import androidx.fragment.app.Fragment

/**
 * Base fragment for the BGC Checkr flow.
 * Provides a common type for fragments that participate in the BGC Checkr flow.
 */
public abstract class BaseBgcCheckrFragment : Fragment()
