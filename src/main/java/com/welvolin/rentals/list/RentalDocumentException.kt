/*
 * Exception type carrying only a message, for rental document failures.
 */
package com.welvolin.rentals.list

class RentalDocumentException(message: String) : Exception(message)
