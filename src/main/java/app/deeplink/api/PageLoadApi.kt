/*
 * Declares a Retrofit endpoint that posts a page-load event to /PageLoad as a form-encoded body
 * and returns the server's PageLoadResponse as an RxJava Single. Each parameter goes out under the
 * key in its annotation, so the wire names differ from the Kotlin parameter names. Only the
 * campaign id is numeric.
 */
package app.deeplink.api

import com.welvolin.deeplink.data.PageLoadResponse
import io.reactivex.Single as u_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

interface PageLoadApi {

    /**
     * Retrofit requires this annotation for the Field parameters below, and it sends them as an
     * application/x-www-form-urlencoded body.
     */
    @e_2
    @o_2("/PageLoad")
    fun fetchPageLoad(
        @c_2("CampaignId") campaignId: Int,
        @c_2("AppName") appName: String,
        @c_2("AppPackage") appPackage: String,
        @c_2("AppVer") appVersion: String,
        @c_2("CustomerId") customerId: String,
        @c_2("EventDate") eventDate: String,
        @c_2("GoogAId") googleAid: String,
        @c_2("PageUrl") pageUrl: String,
        @c_2("CustomerEmail") customerEmail: String,
        @c_2("IpAddress") ipAddress: String,
        @c_2("DeviceMfr") deviceManufacturer: String,
        @c_2("DeviceModel") deviceModel: String,
        @c_2("DeviceCarrier") deviceCarrier: String,
        @c_2("DeviceOs") deviceOs: String,
        @c_2("DeviceOsVer") deviceOsVersion: String,
        @c_2("DeviceLocale") deviceLocale: String,
        @c_2("CustomProfileId") customProfileId: String
    ): u_2<PageLoadResponse>
}
