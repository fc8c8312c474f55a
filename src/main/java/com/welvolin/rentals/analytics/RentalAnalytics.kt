/*
 * Contract for rental analytics events. It covers screen views, generic rental events, rating
 * prompts shown and submitted with their answers, and the outcomes of opening contract documents.
 * Callers depend only on this interface.
 */
package com.welvolin.rentals.analytics

import app.contract.ContractDocumentSource
import app.contract.ContractType
import com.welvolin.rentals.detail.RatingItem

interface RentalAnalytics {
    fun trackScreen(name: String?)
    fun trackRentalEvent(rentalId: String, category: String, action: String, label: String)

    fun trackRatingShown(rentalId: String, rating: Int, finalAnswers: List<RatingItem>)
    fun trackRatingSubmitted(rentalId: String, rating: Int, finalAnswers: List<RatingItem>)


    fun openDocumentSuccess(rentalId: String, title: String?, type: ContractType)
    /**
     * Callers may omit source, in which case ContractDocumentSource.NONE is passed.
     */
    fun openDocumentFailed(rentalId: String, title: String, type: ContractType, reason: String, source: ContractDocumentSource = ContractDocumentSource.NONE)
    fun openDocumentAction(rentalId: String, title: String?, type: ContractType, action: String?)
}
