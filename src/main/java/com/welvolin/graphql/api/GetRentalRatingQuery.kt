/*
 * Defines a query that asks the server for the driver rating attached to one rental, identified by
 * a string ID. The constructor's rentalID is exposed through an Operation.Variables object that
 * both the request composer and the response field arguments refer to by the name "rentalID".
 * Every parse overload funnels into SimpleOperationResponseParser, which reads the JSON through
 * responseFieldMapper into Data and then GetDriversRatingForRental. The marshallers write the same
 * fields back in the same index order that the readers use.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.welvolin.graphql.api.type.CustomType
import okio.BufferedSource
import java.io.IOException

/**
 * Because this is a data class, two queries with the same rentalID compare equal. Data serves as
 * both the raw and the wrapped result type.
 */
data class GetRentalRatingQuery(val rentalID: String) : Query<GetRentalRatingQuery.Data, GetRentalRatingQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The raw and wrapped types are both Data, so the result is passed through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "rentalID" must match the $rentalID declared in QUERY_DOCUMENT and the
        // variableName in Data.RESPONSE_FIELDS, or the argument will not resolve.
        override fun valueMap(): Map<String, Any?> {
            val map =  mutableMapOf<String, Any?>()
            map["rentalID"] = rentalID
            return map
        }

        // Writes the same single variable as valueMap, as a string input named "rentalID".
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("rentalID", rentalID)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parser calls this mapper at the root of the response, so reading always starts from
     * Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    /**
     * The parser decodes the JSON body and uses this operation's mapper. scalarTypeAdapters
     * decides how custom ID fields become Kotlin values.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    }

  /**
   * These overloads wrap a ByteString in a Buffer and delegate to the source-based parse. When no
   * adapters are given, they fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so by
   * default the full query text is sent.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    /**
     * This overload uses the default scalar adapters, so ID fields are read with the library's
     * built-in handling.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        val b1 = ScalarTypeAdapters.DEFAULT
        return parse(source, b1)
    }


    companion object  {
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getRentalRating"
            }
        }

        // Collapses whitespace in the query text before sending it
        val QUERY_DOCUMENT: String = ("query getRentalRating(\$rentalID: String!) {\n" +
                "  getDriversRatingForRental(rentalId:\$rentalID) {\n" +
                "    __typename\n" +
                "    rating\n" +
                "    rentalId\n" +
                "    id\n" +
                "  }\n" +
                "}")
            .replace("\\s *".toRegex(), " ")

        /**
         * This fixed identifier is returned by operationId(). The request composer can send it in
         * place of the document when persisted queries are used.
         */
        const val OPERATION_ID: String =
            "c61ed326d4991c743849abe5c61b78a6e50476743119a818c7d365e2a089f2a9"


    }

    /**
     * Holds one rating row. All four fields are declared non-null to match the non-optional
     * ResponseField entries.
     */
    data class GetDriversRatingForRental(
        val __typename: String,
        val rating: Int,
        val rentalId: String,
        val id: String
    ) {
        /**
         * Each write uses the same RESPONSE_FIELDS index as the read in invoke. rentalId and id go
         * through writeCustom because they are ID scalars.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.run {
                    writeString(RESPONSE_FIELDS[0], this@GetDriversRatingForRental.__typename)
                    writeInt(RESPONSE_FIELDS[1], this@GetDriversRatingForRental.rating)
                    writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@GetDriversRatingForRental.rentalId)
                    writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@GetDriversRatingForRental.id)
                }
            }
        }

        companion object {
            /**
             * Index order is shared by marshaller and invoke, so reordering this array changes
             * which value lands in which field for both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("rating", "rating", null, false, null),
                ResponseField.forCustomType(
                    "rentalId",
                    "rentalId",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                )
            )

            /**
             * If the server sends null for any field, the `as String` casts and the `!!` on rating
             * throw instead of returning a partial object.
             */
            operator fun invoke(responseReader: ResponseReader): GetDriversRatingForRental {
                return responseReader.run {
                    GetDriversRatingForRental(readString(RESPONSE_FIELDS[0]) as String,
                        readInt(RESPONSE_FIELDS[1])!!,
                        readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as String,
                        readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as String)
                }
            }
        }

    }

    /**
     * The root field is nullable because its ResponseField is marked optional, so a missing rating
     * yields Data(null).
     */
    data class Data(val getDriversRatingForRental: GetDriversRatingForRental?) : Operation.Data {
        /**
         * When getDriversRatingForRental is null, the safe call passes a null marshaller and the
         * object is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.getDriversRatingForRental?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the rentalId argument to the variable rentalID, so the
             * field's arguments are resolved from the query's variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getDriversRatingForRental",
                    "getDriversRatingForRental",
                    mapOf<String, Any>(
                        "rentalId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "rentalID"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject runs the lambda only for a present object. A null field therefore becomes
             * Data(null) and never calls GetDriversRatingForRental.invoke.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                return responseReader.run {
                    Data(
                        readObject<GetDriversRatingForRental>(RESPONSE_FIELDS[0]) { reader -> GetDriversRatingForRental.invoke(reader) }
                    )
                }
            }
        }
    }

}
