package com.welvolin.graphql.api

import okio.BufferedSource
import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as JsonWritable
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException

data class AndroidRateOwnerMutation(
    val rentalID: String,
    val rating: Int
) : Mutation<AndroidRateOwnerMutation.Data, AndroidRateOwnerMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Kept out of Java serialization and out of the data class equality, since it is rebuilt from
     * rentalID and rating.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps rentalID before rating, so the variables come out in a stable
        // order.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().also {
            it["rentalID"] = rentalID
            it["rating"] = rating
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("rentalID", CustomType.ID, this@AndroidRateOwnerMutation.rentalID)
            writer.writeInt("rating", this@AndroidRateOwnerMutation.rating)
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Data is already the operation's result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default scalar adapters. Call the two-argument overload when ID or other custom
        // scalars need other mappings.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return ResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Suppress("NAME_SHADOWING")
    data class Data(val rateOwner: RateOwner?) : Operation.Data {
        /**
         * rateOwner may be null, and then a null object is written.
         */
        override fun marshaller(): JsonWritable = JsonWritable { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.rateOwner?.marshaller())
        }

        companion object {
            /**
             * The argument map links the schema's input key "rentalId" to the operation variable
             * "rentalID". The two spellings differ on purpose, so keep each one as it is.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject("rateOwner", "rateOwner", mapOf("input" to mapOf(
                        "rentalId" to mapOf("kind" to "Variable", "variableName" to "rentalID"),
                        "rating" to mapOf("kind" to "Variable", "variableName" to "rating"))), true, null)
                )

            operator fun invoke(reader: ResponseReader): Data {
                // The final true in the field definition marks rateOwner as nullable, so a null
                // result yields Data(null) rather than a parse error.
                val rateOwner = reader.readObject<RateOwner>(RESPONSE_FIELDS[0]) { reader ->
                    RateOwner(reader)
                }
                return Data(rateOwner = rateOwner)
            }
        }
    }

    data class RateOwner(
        val __typename: String,
        val rating: Int,
        val comment: String?,
        val id: String
    ) {
        fun marshaller(): JsonWritable = JsonWritable { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@RateOwner.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@RateOwner.rating)
            writer.writeString(RESPONSE_FIELDS[2], this@RateOwner.comment)
            // The cast is needed because only a CustomTypeField carries the ID scalar type for the
            // adapter lookup.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@RateOwner.id)
        }

        companion object {
            /**
             * Indices here must match the read order in invoke and the write order in marshaller.
             * Both access fields by position, so reordering one side breaks the other.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("rating", "rating", null, false, null),
                ResponseField.forString("comment", "comment", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): RateOwner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val rating = reader.readInt(RESPONSE_FIELDS[1])
                val comment = reader.readString(RESPONSE_FIELDS[2])
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                return RateOwner(
                    __typename = __typename!!,
                    rating = rating!!,
                    comment = comment,
                    id = id!!
                )
            }
        }
    }

    companion object {
        /**
         * Identifies this exact query text, so it must change whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID: String = "aaf62e64e2ba9b785b6766e4abe7a98be5d0c12b047a9ea1e4fd16e25831b4ab"

        // Runs of whitespace are collapsed to single spaces.
        val QUERY_DOCUMENT: String = """
        mutation androidRateOwner(${'$'}rentalID: ID!, ${'$'}rating:Int!) {
          rateOwner(input: {rentalId: ${'$'}rentalID, rating: ${'$'}rating}) {
            __typename
            rating
            comment
            id
          }
        }
        """.trimIndent()
            .replace(Regex("\\s *"), " ")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "androidRateOwner"
        }
    }
}
