/*
 * Exception type carrying only a message, for rental failures.
 */
package com.welvolin.rentals.list

class RentalException(message: String) : Exception(message)
