/*
 * Defines a GraphQL query that asks the server for a prospective rental contract URL for one car,
 * rental length, start date and optional coupon code. The constructor values are exposed in two
 * ways: as a plain map through valueMap(), and as typed writes through the variables marshaller
 * that the request-body composer uses. Every parse overload ends in SimpleOperationResponseParser.
 * That parser builds the result through responseFieldMapper(), and the mapper calls Data.invoke,
 * which reads the single string field described by RESPONSE_FIELDS.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import java.util.Date
import com.apollographql.apollo.internal.response.RealResponseWriter

/**
 * couponCode defaults to Input.absent(), so callers who pass only the three required values send
 * no couponCode variable at all.
 */
data class AndroidPrelimRentalAgreementQuery(
    val carId: String,
    val rentalDays: Int,
    val startDate: Date,
    val couponCode: Input<String> = Input.absent()
) : Query<AndroidPrelimRentalAgreementQuery.Data, AndroidPrelimRentalAgreementQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["carId"] = carId
            map["rentalDays"] = rentalDays
            map["startDate"] = startDate
            // An absent coupon code is left out of the variables entirely
            if (couponCode.defined) {
                map["couponCode"] = couponCode.value
            }
            return map
        }

        // carId and startDate go through writeCustom so the ID and DATETIME scalar adapters
        // convert them; a Date cannot be written as a plain string here. A couponCode that is
        // defined but holds a null value is still written, with null as its value.
        override fun marshaller(): d_2 = d_2 { writer ->
            writer.writeCustom("carId", CustomType.ID, carId)
            writer.writeInt("rentalDays", rentalDays)
            writer.writeCustom("startDate", CustomType.DATETIME, startDate)
            if (couponCode.defined) {
                writer.writeString("couponCode", couponCode.value)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a Buffer so that this overload reuses the BufferedSource path
   * and needs no parsing logic of its own.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The two shorter overloads below pass autoPersistQueries = false and withQueryDocument = true,
   * so by default the full query text is sent with the variables.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun name(): i_2 = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The wrapped data type is Data itself, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

    override fun variables(): Operation.Variables = variables

    data class Data(
        val getProspectiveRentalContractUrl: String
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], getProspectiveRentalContractUrl)
        }

        companion object {
            /**
             * The single field's arguments bind each key of the "where" input object to the
             * operation variable of the same name. The false flag marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forString(
                    "getProspectiveRentalContractUrl", "getProspectiveRentalContractUrl",
                    mapOf(
                        "where" to mapOf(
                            "carId" to mapOf("kind" to "Variable", "variableName" to "carId"),
                            "rentalDays" to mapOf("kind" to "Variable", "variableName" to "rentalDays"),
                            "startDate" to mapOf("kind" to "Variable", "variableName" to "startDate"),
                            "couponCode" to mapOf("kind" to "Variable", "variableName" to "couponCode")
                        )
                    ),
                    false
                , null)
            )

            operator fun invoke(reader: o_2): Data {
                val getProspectiveRentalContractUrl = reader.readString(RESPONSE_FIELDS[0])
                // If the response holds null for this field, the !! throws a NullPointerException
                // while the response is being read.
                return Data(getProspectiveRentalContractUrl!!)
            }
        }
    }

    companion object {
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
        const val OPERATION_ID: String =
            "02e317242c7a881196ccdc61f2c0e446a3752a5bd4463114a9370eb4a07d395e"

        // Whitespace runs are collapsed to single spaces
        val QUERY_DOCUMENT: String = """
            |query AndroidPrelimRentalAgreement(${'$'}carId: ID!, ${'$'}rentalDays: Int!, ${'$'}startDate: DateTime!, ${'$'}couponCode: String) {
            |  getProspectiveRentalContractUrl(where: {carId: ${'$'}carId, rentalDays: ${'$'}rentalDays, startDate: ${'$'}startDate, couponCode: ${'$'}couponCode})
            |}
            """.trimMargin().replace("\\s *".toRegex(), " ")

        /**
         * name() returns the operation name declared in QUERY_DOCUMENT, so the two must be kept in
         * step if either is renamed.
         */
        val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "AndroidPrelimRentalAgreement" }
    }
}
