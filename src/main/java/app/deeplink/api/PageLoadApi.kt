package app.deeplink.api

import com.welvolin.deeplink.data.PageLoadResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PageLoadApi {

    /**
     * Every argument is sent as a form field under the name in its annotation, so renaming a
     * Kotlin parameter has no effect on the request.
     */
    @FormUrlEncoded
    @POST("/PageLoad")
    fun fetchPageLoad(
        @Field("CampaignId") campaignId: Int,
        @Field("AppName") appName: String,
        @Field("AppPackage") appPackage: String,
        @Field("AppVer") appVersion: String,
        @Field("CustomerId") customerId: String,
        @Field("EventDate") eventDate: String,
        @Field("GoogAId") googleAid: String,
        @Field("PageUrl") pageUrl: String,
        @Field("CustomerEmail") customerEmail: String,
        @Field("IpAddress") ipAddress: String,
        @Field("DeviceMfr") deviceManufacturer: String,
        @Field("DeviceModel") deviceModel: String,
        @Field("DeviceCarrier") deviceCarrier: String,
        @Field("DeviceOs") deviceOs: String,
        @Field("DeviceOsVer") deviceOsVersion: String,
        @Field("DeviceLocale") deviceLocale: String,
        @Field("CustomProfileId") customProfileId: String
    ): Single<PageLoadResponse>
}
