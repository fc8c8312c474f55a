package com.welvolin.zalrivel.dl

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The controller of the activity's primary navigation host (the one InstructionsActivity sets). */
fun FragmentActivity.getPrimaryNavController(): NavController =
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
