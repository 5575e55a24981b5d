package com.weltavan.core.base.impl

import androidx.fragment.app.Fragment

/**
 * Root of the core fragments.
 */
abstract class CoreFragment : Fragment()
