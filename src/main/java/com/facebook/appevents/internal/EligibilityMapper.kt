/*
 * Maps the driver eligibility query's response. Any error is thrown as the EligibilityException
 * built from the first error's extensions, so a value that is returned is always true.
 */
package com.facebook.appevents.internal

import com.apollographql.apollo.api.Response
import com.facebook.eligibilityError
import com.welvolin.graphql.api.GetDriverEligibilityQuery
import io.reactivex.functions.Function

/** The eligibility query (app.bgc.data.DriverLicenseRepositoryImpl): true, or the error's EligibilityException. */
object EligibilityMapper : Function<Response<GetDriverEligibilityQuery.Data>, Boolean> {
    override fun apply(response: Response<GetDriverEligibilityQuery.Data>): Boolean {
        if (response.hasErrors()) throw response.eligibilityError()
        return !response.hasErrors()
    }
}
