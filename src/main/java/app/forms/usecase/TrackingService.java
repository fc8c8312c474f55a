/*
 * Declares the suspending tracking and form operations as Java sees Kotlin suspend functions. Each
 * method takes a Continuation as its last argument and returns Object, which is either the
 * finished result or the coroutine suspension marker. When suspended, the typed value, or Unit for
 * the fire-and-forget calls, arrives later through that continuation.
 */
package app.forms.usecase;

import app.ixlatec.FormResponse;
import app.ixlatec.FormTemplateResponse;
import app.ixlatec.FormsResponse;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TrackingService {
    Object pageLoad(String campaignId, String pageUrl, Continuation<? super FormTemplateResponse> continuation);

    Object sendEvent(String event, Continuation<? super Unit> cont);

    Object fetchClickIdById(String clientKey, String clickId, Continuation<? super FormResponse> cont);

    Object fetchCampaign(String id, Continuation<? super Unit> cont);

    Object fetchCustomerRecord(String customerId, String campaignId, Continuation<? super Unit> cont);

    Object fetchProfile(String clientKey, Continuation<? super FormsResponse> cont);

    Object updateCustomer(String id, Map<String, String> params, Continuation<? super Unit> cont);

    Object uploadFile(String type, String media, byte[] content, String fileName, Continuation<? super FormsResponse.Form> cont);
}
