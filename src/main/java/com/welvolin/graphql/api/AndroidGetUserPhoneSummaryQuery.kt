/*
 * Defines a fixed GraphQL query, with no variables, that fetches the current viewer and their
 * phone verification record, and converts between its JSON response and Kotlin data classes.
 * Parsing goes from the parse overloads into SimpleOperationResponseParser, which calls
 * responseFieldMapper; that builds Data, which reads Viewer, which reads PhoneVerification, each
 * through its companion invoke. Each class's marshaller writes the same fields back out in the
 * same order. Within each class, the reader, the marshaller and RESPONSE_FIELDS share array
 * indices, so all three must change together.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.welvolin.graphql.api.type.CustomType
import okio.BufferedSource
import java.io.IOException
import java.util.Date

/**
 * Uses Data as both the raw and the wrapped result type, and declares no variables.
 */
class AndroidGetUserPhoneSummaryQuery : Query<AndroidGetUserPhoneSummaryQuery.Data, AndroidGetUserPhoneSummaryQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parses with this query's responseFieldMapper and the given adapters; an IOException from the
     * source propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the real
   * parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * OperationRequestBodyComposer builds the request body from this operation, the two flags and
   * the given adapters.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to no automatic persisting, with the query document included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    /**
     * Same as the two-argument overload, using ScalarTypeAdapters.DEFAULT for the DATETIME and ID
     * custom scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The query document declares no arguments, so the shared empty variables object is used.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Returns the input unchanged because the raw and wrapped data types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root entry point for the parser: Data.invoke reads the top-level viewer object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * The Kotlin nullability of each property matches the optional flag of its ResponseField: only
     * phone_number and unverified_at may be null.
     */
    data class PhoneVerification(
        val __typename: String,
        val id: String,
        val user_id: String,
        val phone_number: String?,
        val verified: Boolean,
        val unverified_at: Date?,
        val updated_at: Date,
        val created_at: Date
    ) {
        /**
         * Indices 5 to 7 are cast to CustomTypeField; the casts hold because those entries are
         * built with forCustomType, so the date values go through the DATETIME adapter.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PhoneVerification.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@PhoneVerification.id)
            writer.writeString(RESPONSE_FIELDS[2], this@PhoneVerification.user_id)
            writer.writeString(RESPONSE_FIELDS[3], this@PhoneVerification.phone_number)
            writer.writeBoolean(RESPONSE_FIELDS[4], this@PhoneVerification.verified)
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@PhoneVerification.unverified_at)
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@PhoneVerification.updated_at)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@PhoneVerification.created_at)
        }

        companion object {
            /**
             * The boolean argument after the null arguments marks a field as optional. For
             * example, index 3 (phone_number) is true, and index 7 (created_at) is false.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("id", "id", null, false, null), ResponseField.forString("user_id", "user_id", null, false, null), ResponseField.forString("phone_number", "phone_number", null, true, null), ResponseField.forBoolean("verified", "verified", null, false, null), ResponseField.forCustomType("unverified_at", "unverified_at", null, true, CustomType.DATETIME, null), ResponseField.forCustomType("updated_at", "updated_at", null, false, CustomType.DATETIME, null), ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.DATETIME, null))

            /**
             * Each required field is forced with !!, so a response whose created_at is null or
             * absent throws NullPointerException here instead of producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): PhoneVerification = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readString(RESPONSE_FIELDS[1])
                val user_id = readString(RESPONSE_FIELDS[2])
                val phone_number = readString(RESPONSE_FIELDS[3])
                val verified = readBoolean(RESPONSE_FIELDS[4])
                val unverified_at = readCustomType<Date>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
                val updated_at = readCustomType<Date>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
                val created_at = readCustomType<Date>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                PhoneVerification(
                        __typename = __typename!!,
                        id = id!!,
                        user_id = user_id!!,
                        phone_number = phone_number,
                        verified = verified!!,
                        unverified_at = unverified_at,
                        updated_at = updated_at!!,
                        created_at = created_at!!
                )
            }
        }
    }

    /**
     * Data class for the viewer object; it can hold a null phoneVerification when the viewer has
     * no verification record.
     */
    data class Viewer(
        val __typename: String,
        val id: String?,
        val phoneVerification: PhoneVerification?
    ) {
        /**
         * When phoneVerification is null, the ?. call passes a null marshaller, so the field is
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
            // id is written through the ID custom scalar, not as a plain string, which matches how
            // invoke reads it.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Viewer.id)
            writer.writeObject(RESPONSE_FIELDS[2], this@Viewer.phoneVerification?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forObject("phoneVerification", "phoneVerification", null, true, null))

            /**
             * Only __typename is forced non-null. A null id or phoneVerification stays null, and
             * PhoneVerification.invoke runs only when that object is present.
             */
            operator fun invoke(reader: ResponseReader): Viewer = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val phoneVerification = readObject<PhoneVerification>(RESPONSE_FIELDS[2]) { reader -> PhoneVerification.invoke(reader) }
                Viewer(
                        __typename = __typename!!,
                        id = id,
                        phoneVerification = phoneVerification
                )
            }
        }
    }

    /**
     * Root data class of the response; a null viewer is kept as null and not treated as an error.
     */
    data class Data(
        val viewer: Viewer?
    ) : Operation.Data {
        /**
         * Writes viewer through its own marshaller, which in turn writes phoneVerification,
         * mirroring the nested read path.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewer?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewer", "viewer", null, true, null))

            /**
             * readObject hands a nested reader to Viewer.invoke only when viewer is present;
             * otherwise the result holds a null viewer.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                        viewer = readObject<Viewer>(RESPONSE_FIELDS[0]) { reader -> Viewer.invoke(reader) }
                )
            }
        }
    }

    companion object {
    /**
     * Exposed as a JVM static method so Java callers can get the operation name without going
     * through the companion.
     */
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
        /**
         * Returned by operationId(); it is a fixed constant defined alongside QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
                "ac16167b1cbcfff5c5d45ef6c6fe78bc23e7542d3d2e6cdda3d02b59ba5de2dc"

        // Whitespace runs are collapsed so the query is sent in compact form.
        val QUERY_DOCUMENT: String = """
        |query androidGetUserPhoneSummary {
        |  viewer {
        |    __typename
        |    id
        |    phoneVerification {
        |      __typename
        |      id
        |      user_id
        |      phone_number
        |      verified
        |      unverified_at
        |      updated_at
        |      created_at
        |    }
        |  }
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

        /**
         * The single OperationName instance that both name() and operationName() read from.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "androidGetUserPhoneSummary"
        }
    }
}
