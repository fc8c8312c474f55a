/*
 * Serves three unrelated callbacks whose two constructor values mean different things in each:
 * building a filtered rental document list from a GraphQL response, finishing a make facet search
 * for the filter dialog, and tying a camera capture's outcome to a future. For documents, target
 * is the rental id and payload a predicate; for the facet search, a FilterSortFragmentDialog and
 * its FilterState; for the capture, payload is the capture config builder. Nothing is shared
 * between the methods.
 */
package app.callbacks

import com.welvolin.explore_car.data.models.FacetResponse
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterState
import com.welvolin.graphql.api.GetCarDocumentsQuery
import com.welvolin.graphql.api.type.CarDocumentTypeEnum
import com.welvolin.rentals.list.RentalDocumentException
import com.welvolin.rentals.model.ContractDocument
import com.welvolin.rentals.model.InspectionDocument
import com.welvolin.rentals.model.InsuranceDocument
import com.welvolin.rentals.model.PendingContractDocument
import com.welvolin.rentals.model.RegistrationDocument
import app.rentals.MediaAttachment as RentalDocument
import parsing.toFacetItems
import search.AlgoliaException
import search.CompletionHandler
import app.carlist.CarSortField
import rentalstatus.toRentalStatus

import org.json.JSONObject
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

class DocumentLoader(
    val target: Any,
    val payload: Any
) : CallbackToFutureAdapter.Resolver<Void?>, CompletionHandler, Function<Response<GetCarDocumentsQuery.Data>, Any?> {

    // Collects the rental's documents and keeps the ones the filter accepts.
    @Throws(
        RentalDocumentException::class
    )
    /**
     * Documents are gathered in a fixed order (pending contract, insurance, registration and
     * inspection, period contracts), and the predicate runs only after all are collected.
     */
    override fun apply(response: Response<GetCarDocumentsQuery.Data>): Any? {
        val rentalId = target as String
        @Suppress("UNCHECKED_CAST")
        val filter = payload as (RentalDocument, Any?) -> Boolean
        // Errors win over any data: the first error's message, or an empty message if it has none,
        // is thrown.
        if (response.hasErrors()) {
            val message = response.errors?.firstOrNull()?.message ?: ""
            throw RentalDocumentException(message)
        }

        // A response without a rental yields an empty list, and the predicate is never called.
        val rental = response.data?.rental ?: return emptyList<Any>()

        val documents = mutableListOf<RentalDocument>()

        // The pending contract's id comes from the rental id, e.g. rental "42" gives
        // "PENDING_CONTRACT_42".
        rental.prospectiveRentalContractUrl?.let { prospectiveContractUrl ->
            documents.add(PendingContractDocument("PENDING_CONTRACT_$rentalId", prospectiveContractUrl))
        }

        // Coverage nodes that are null or have no file fragment are skipped instead of yielding
        // documents with no file.
        rental.rentalLookup?.insuranceCoveragesByRentalLookupId?.nodes
            ?.let { insuranceCoveragesByRentalLookupId ->
                insuranceCoveragesByRentalLookupId
                    .mapNotNull { node -> node?.file?.fragments?.graphFile }
                    .map {
                        InsuranceDocument(it.id, it.url, it.name, it.contentType)
                    }
            }
            ?.let { insuranceDocuments ->
                documents.addAll(insuranceDocuments)
            }

        // Only REGISTRATION and UBER_LYFT_INSPECTION documents are kept; their file fields may
        // still be null when the document has no file.
        rental.car.documents?.let { carDocuments ->
            documents.addAll(carDocuments.filterNotNull().mapNotNull { document ->
                when (document.type) {
                    CarDocumentTypeEnum.REGISTRATION -> RegistrationDocument(
                        document.id,
                        document.file?.fragments?.graphFile?.url,
                        document.file?.fragments?.graphFile?.name,
                        document.file?.fragments?.graphFile?.contentType
                    )
                    CarDocumentTypeEnum.UBER_LYFT_INSPECTION -> InspectionDocument(
                        document.id,
                        document.file?.fragments?.graphFile?.url,
                        document.file?.fragments?.graphFile?.name,
                        document.file?.fragments?.graphFile?.contentType
                    )
                    else -> null
                }
            })
        }

        // Periods without a contract file are skipped; the rest carry their start and end dates.
        rental.rentalPeriods?.let { rentalPeriods ->
            documents.addAll(
                rentalPeriods.filterNotNull().mapNotNull { rentalPeriod ->
                    rentalPeriod.rentalContract?.fragments?.graphFile?.let { file ->
                        ContractDocument(
                            file.id,
                            file.url,
                            file.name,
                            file.contentType,
                            rentalPeriod.startDate,
                            rentalPeriod.endDate
                        )
                    }
                }
            )
        }

        return documents
            .filter {
                // Only contract documents pass an end date into the status, so every other
                // document's status comes from the rental status with a null date.
                filter(
                    it,
                    toRentalStatus(rental.status, (it as? ContractDocument)?.endDate)
                )
            }
    }

    override fun requestCompleted(`object`: JSONObject?, exception: AlgoliaException?) {
        val target = target as FilterSortFragmentDialog
        val state = payload as FilterState
        // The loading animation and the filter's progress (raised by the make click) stop first,
        // so they end on both the success and failure paths.
        target.carListViewModel.isShowLoadingAnimation.setValue(false)
        target.carListViewModel.isCarLoadError.setValue(false)
        // A failed search leaves the make filter as it was.
        if (exception != null) return
        // Parsed facet hits replace the previous response on the view model.
        target.carListViewModel.previousFacetResponse =
            if (`object`?.optJSONArray("facetHits") != null) {
                val facetResponse = FacetResponse()
                facetResponse.facets = `object`.getJSONArray("facetHits").toFacetItems()
                facetResponse
            } else {
                // A null result, or one without facetHits, still stores a response, with no
                // facets, so the emptiness check below always has one to read.
                FacetResponse().apply { error = "No options available" }
            }
        if (target.carListViewModel.previousFacetResponse.facets.isNotEmpty()) {
            target.showFacets(CarSortField.MAKE, state)
        } else {
            // With no facets, the make selection is cleared on the passed state itself, stored in
            // the dialog, then applied, so the caller's FilterState object also changes.
            state.make.clear()
            target.filterSortState = target.filterSortState.copy(filterState = state)
            target.applyFacetSelection(CarSortField.MAKE, state)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        // Only payload is used here; target is not read.
        val builder = payload as androidx.camera.core.impl.CaptureConfig.Builder
        // The capture's outcome settles the completer: done, failed or cancelled.
        builder.addCameraCaptureCallback(object : androidx.camera.core.impl.CameraCaptureCallback() {
            override fun onCaptureCompleted(captureConfigId: Int, result: androidx.camera.core.impl.CameraCaptureResult) {
                // A completed capture finishes the future with null, as its value type is Void?.
                completer.set(null)
            }

            override fun onCaptureFailed(captureConfigId: Int, failure: androidx.camera.core.impl.CameraCaptureFailure) {
                // The failure reason is kept in the message so the future's exception tells why
                // the capture failed.
                completer.setException(androidx.camera.core.ImageCaptureException(
                    androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED, "Capture request failed with reason " + failure.reason, null))
            }

            override fun onCaptureCancelled(captureConfigId: Int) {
                completer.setException(androidx.camera.core.ImageCaptureException(
                    androidx.camera.core.ImageCapture.ERROR_CAMERA_CLOSED, "Capture request is cancelled because camera is closed", null))
            }
        })
        // CallbackToFutureAdapter uses this returned value only as a label when describing the
        // future.
        return "submitStillCapture"
    }
}
