/*
 * Plain exception that carries a caller-supplied message and no cause.
 */
package com.welvolin.booking_flow.data.remote

class BookingException(message: String): Exception(message)
