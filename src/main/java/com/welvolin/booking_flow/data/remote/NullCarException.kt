/*
 * Exception with a fixed message, so every instance reads "Empty Car Detail".
 */
package com.welvolin.booking_flow.data.remote

class NullCarException: Exception("Empty Car Detail")
