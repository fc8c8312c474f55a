package app.forms.usecase

import app.ixlatec.FormResponse
import app.ixlatec.FormTemplateResponse
import app.ixlatec.FormsResponse

/**
 * The forms calls of the link API, suspending: each returns the result or suspends until it
 * comes.
 */
interface TrackingService {
    suspend fun pageLoad(campaignId: String, pageUrl: String): FormTemplateResponse

    suspend fun sendEvent(event: String)

    suspend fun fetchClickIdById(clientKey: String, clickId: String): FormResponse

    suspend fun fetchCampaign(id: String)

    suspend fun fetchCustomerRecord(customerId: String, campaignId: String)

    suspend fun fetchProfile(clientKey: String): FormsResponse

    suspend fun updateCustomer(id: String, params: Map<String, String>)

    /**
     * The uploaded bytes are passed as one array, so the whole file is held in memory during the
     * call.
     */
    suspend fun uploadFile(accountId: String, fieldName: String, documentBytes: ByteArray, fileName: String): FormsResponse.Form
}
