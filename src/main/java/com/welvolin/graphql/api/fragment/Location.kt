/*
 * Holds the address and coordinates that the fragment text selects from a UserLocation, and
 * converts them to and from Apollo's response reader and writer. Reading goes through the
 * companion invoke and writing goes through marshaller. Both look up fields by position in the one
 * shared RESPONSE_FIELDS array, so the array's order must match between them.
 */
package com.welvolin.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Location(
  val __typename: String,
  val formattedAddress: String?,
  val street: String?,
  val city: String?,
  val state: String?,
  val zip: String?,
  val lat: Double?,
  val lng: Double?
) {
  /**
   * Returns a deferred marshaller: nothing is written until its marshal is called with a writer.
   * Null properties are passed to the writer unchanged.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], formattedAddress)
      writer.writeString(RESPONSE_FIELDS[2], street)
      writer.writeString(RESPONSE_FIELDS[3], city)
      writer.writeString(RESPONSE_FIELDS[4], state)
      writer.writeString(RESPONSE_FIELDS[5], zip)
      writer.writeDouble(RESPONSE_FIELDS[6], lat)
      writer.writeDouble(RESPONSE_FIELDS[7], lng)
    }
  }

  companion object {
    /**
     * A static entry point for Java callers that delegates to the instance marshaller.
     */
    @JvmStatic fun marshal(value: Location, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
    val FRAGMENT_DEFINITION: String = """fragment location on UserLocation {
  __typename
  formattedAddress
  street
  city
  state
  zip
  lat
  lng
}"""

    /**
     * Only __typename is declared non-optional (the fourth argument is false); the rest are
     * optional, matching the nullable properties. Index 0 to 7 here is the position used by invoke
     * and marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null, false, null),
      ResponseField.forString("formattedAddress","formattedAddress", null, true, null),
      ResponseField.forString("street","street", null, true, null),
      ResponseField.forString("city","city", null, true, null),
      ResponseField.forString("state","state", null, true, null),
      ResponseField.forString("zip","zip", null, true, null),
      ResponseField.forDouble("lat","lat", null, true, null),
      ResponseField.forDouble("lng","lng", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): Location {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      val formattedAddress = reader.readString(RESPONSE_FIELDS[1])
      val street = reader.readString(RESPONSE_FIELDS[2])
      val city = reader.readString(RESPONSE_FIELDS[3])
      val state = reader.readString(RESPONSE_FIELDS[4])
      val zip = reader.readString(RESPONSE_FIELDS[5])
      val lat = reader.readDouble(RESPONSE_FIELDS[6])
      val lng = reader.readDouble(RESPONSE_FIELDS[7])
      // __typename!! throws a NullPointerException if the reader returned null for it, while any
      // other field that comes back null simply stays null.
      return Location(
        __typename = __typename!!,
        formattedAddress = formattedAddress,
        street = street,
        city = city,
        state = state,
        zip = zip,
        lat = lat,
        lng = lng
      )
    }
  }
}
