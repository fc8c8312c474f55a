package com.welvolin.bgc.success

import android.app.Activity

/** Result code the background-check flow ends with after its checkout was submitted (SuccessFragment). */
const val SUCCESS = Activity.RESULT_OK

/** Result code the flow ends with when it finished without a checkout step (NoCheckoutSuccessFragment). */
const val NO_CHECKOUT_SUCCESS = Activity.RESULT_FIRST_USER
