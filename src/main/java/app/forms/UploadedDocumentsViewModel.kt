/*
 * Loads a session's uploaded documents into LiveData and removes documents and accounts, sending
 * every failure to errors as an Event. loadDocuments flattens each result's data values into
 * UploadedDocument records and keeps only complete entries. The remove calls report success as a
 * Boolean instead of throwing, and removeAllDocuments chains them inside viewModelScope.
 */
package app.forms

import androidx.annotation.CheckResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belsaro.api.Api
import app.data.accounts.AccountsInteractor
import forms.UploadedDocument
import app.forms.usecase.TrackingService
import app.forms2.Event
import errors.postError
import com.belsaro.Belsaro
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class UploadedDocumentsViewModel(
	val belsaroApi: Api,
	private val accountsInteractor: AccountsInteractor,
	private val formsInteractor: TrackingService,
) : ViewModel() {

	internal var isBusy = false

	val documents: MutableLiveData<List<UploadedDocument>?> = MutableLiveData()
	val errors = MutableLiveData<Event<Throwable>>()

	@CheckResult
	suspend fun removeAccount(id: String, userToken: String): Boolean {
		return try {
			accountsInteractor.removeAccount(id)

			// Notify belsaro
			val listener = Belsaro.getInstance().config.onBelsaroResultListener
			// Runs only after the local removal returned, so an error thrown there skips the
			// notification and yields false.
			listener.onAccountRemoved(id, belsaroApi.userId ?: "", userToken)
			true
		} catch (throwable: Throwable) {
			throwable.postError(errors)
			false
		}
	}

	@CheckResult
	suspend fun removeDocument(id: String): Boolean {
		return try {
			formsInteractor.fetchCampaign(id)
			true
		} catch (throwable: Throwable) {
			throwable.postError(errors)
			false
		}
	}

	/**
	 * Removes all the uploaded documents: every file of each of the forms, then, when an account
	 * is given, the account at the link item. onRemoved runs once all of it succeeded; a failure
	 * is posted to errors. isBusy holds while it runs.
	 */
	fun removeAllDocuments(accountId: String?, linkItemId: String, formIds: Set<String>, onRemoved: () -> Unit) {
		isBusy = true
		viewModelScope.launch {
			try {
				// all and && short-circuit, so the first form that fails stops the rest and the
				// account is then left in place.
				val removed = formIds.all { removeDocument(it) } &&
					(accountId == null || removeAccount(accountId, linkItemId))
				if (removed) onRemoved()
			} finally {
				// finally clears the flag even when the coroutine is cancelled or a call throws.
				isBusy = false
			}
		}
	}

	fun loadDocuments(sessionId: String) {
		// Observers see null until the fetch finishes, and the value stays null if the fetch or
		// parsing throws.
		documents.value = null

		// created_at is read as a UTC time with no zone suffix, then shown in the device's zone by
		// formatter.
		val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
		dateFormat.timeZone = TimeZone.getTimeZone("UTC")

		val formatter = SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault())
		val toZone = TimeZone.getDefault()
		formatter.timeZone = toZone
		viewModelScope.launch {
			try {
				val response = formsInteractor.fetchProfile(sessionId)


				val documentsList =
					response.results.flatMap { campaign ->
						campaign.data.flatMap { mapEntry ->
							when (val item = mapEntry.value) {
								is List<*> -> {
									item
										.mapNotNull { it as? Map<*, *> }
										.mapNotNull {
											// Entries that lack size, created_at, file_id or name,
											// or hold other types there, are dropped; a created_at
											// that does not parse throws and fails the whole load.
											val size = it["size"] as? Double ?: return@mapNotNull null
											val date = dateFormat.parse(it["created_at"] as? String ?: return@mapNotNull null)
											// Size is bytes divided by 1,000,000 and rounded half
											// up to one decimal: 1,250,000 gives 1.3, and 40,000
											// rounds to 0.0, which is shown as 0.1.
											UploadedDocument(
												campaignId = campaign.id,
												it["file_id"] as? String ?: return@mapNotNull null,
												it["name"] as? String ?: return@mapNotNull null,
												sizeInMb = BigDecimal(size.toString()).divide(BigDecimal.valueOf(1000000), 1, RoundingMode.HALF_UP)
													.let { if (it == BigDecimal(0.0.toString())) BigDecimal(0.1.toString()) else it },
												uploadDate = formatter.format(date),
											)
										}
								}
								else -> {
									emptyList()
								}
							}
						}
					}

				documents.value = documentsList
			} catch (throwable: Throwable) {
				throwable.postError(errors)
			}
		}
	}

}
