/*
 * Models one GraphQL mutation for Apollo's runtime. It carries a DamageClaimInput as the single
 * variable "data", supplies the fixed query text, id and name, and turns the JSON reply back into
 * typed objects. Outgoing, variables() exposes the input both as a value map and as a marshaller,
 * and composeRequestBody passes the whole operation to Apollo's request composer. Incoming, every
 * parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper so that
 * Data reads SubmitDamageClaim, which reads Claim. Each nested class has its own RESPONSE_FIELDS
 * array, and its reader and marshaller index into that array by position.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.ClaimStatus
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.DamageClaimInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.internal.response.RealResponseWriter
import okio.BufferedSource

data class SubmitDamageClaimMutation(val data: DamageClaimInput) : Mutation<SubmitDamageClaimMutation.Data, SubmitDamageClaimMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i_2 = OPERATION_NAME

    /**
     * The parser calls this mapper with a reader over the top-level response object. Data then
     * reads its own fields from that reader.
     */
    override fun responseFieldMapper(): m_2<Data> = m_2 {
        Data.invoke(it)
    }
    override fun variables(): Operation.Variables = variables
    /**
     * Data is both the operation's data type and the wrapped type, so wrapData returns its
     * argument unchanged.
     */
    override fun wrapData(data: Data?): SubmitDamageClaimMutation.Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key "data" must match the $data variable in QUERY_DOCUMENT and the variableName
            // in Data's RESPONSE_FIELDS argument map.
            result["data"] = data
            return result
        }

        // Nests the input's own marshaller under the same "data" key, so DamageClaimInput decides
        // how its fields are written.
        override fun marshaller(): d_2 = d_2 { writer ->
            writer.writeObject("data", this@SubmitDamageClaimMutation.data.marshaller())
        }
    }

    /**
     * Streamed responses arrive here. The ByteString and single-argument overloads all funnel into
     * this method.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * This overload delegates with ScalarTypeAdapters.DEFAULT as the scalar adapters, so callers that need custom
     * scalar handling must use the two-argument form.
     */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Trace: parse(bytes) calls parse(bytes, DEFAULT), which wraps the bytes in a Buffer and calls
   * parse(source, DEFAULT).
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The flags and adapters are passed straight to OperationRequestBodyComposer, which builds the
   * request body from this operation.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full query text is sent by default.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    companion object {
    // Static access lets callers read the operation name without building a mutation instance.
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
        // operationId() returns this constant unchanged.
        const val OPERATION_ID: String =
            "96d1f931f8e826b046b19b8a2c9679370d807d10c1901024a639a4fed0b26ca7"

        // Collapses all whitespace runs so the document is sent as a single line.
        val QUERY_DOCUMENT: String = """
            mutation SubmitDamageClaim(${'$'}data: DamageClaimInput!) {
              submitDamageClaim(input: ${'$'}data) {
                __typename
                success
                message
                claim {
                  __typename
                  id
                  rentalId
                  status
                }
              }
            }
        """ . trimIndent () . replace ("\n", " ").replace(
            Regex("\\s *"),
            " ")
        // The name must match the mutation name written in QUERY_DOCUMENT.
        val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "SubmitDamageClaim" }
    }

    data class Data(val submitDamageClaim: SubmitDamageClaim?) : Operation.Data {
        /**
         * When submitDamageClaim is null, a null object is written for the field instead of a
         * nested marshaller.
         */
        override fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], submitDamageClaim?.marshaller())
            }
        }

        companion object {
            /**
             * The field is nullable (true) and declares an "input" argument bound to the variable
             * "data". This mirrors submitDamageClaim(input: $data) in the query.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forObject("submitDamageClaim",
                    "submitDamageClaim",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "data"
                        )
                    ),
                    true
                , null)
            )

            /**
             * The lambda gets a nested reader for the object. The result may be null, which
             * matches the nullable submitDamageClaim property.
             */
            operator fun invoke(reader: o_2): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    SubmitDamageClaim.invoke(reader) })
            }
        }
    }

    data class SubmitDamageClaim(
        val __typename: String,
        val success: Boolean?,
        val message: String?,
        val claim: Claim?
    ) {
        /**
         * The marshaller writes fields in the same order and at the same indexes as
         * RESPONSE_FIELDS, so the two must change together.
         */
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
                writer.writeString(RESPONSE_FIELDS[2], message)
                writer.writeObject(RESPONSE_FIELDS[3], claim?.marshaller())
            }
        }

        companion object {
            /**
             * Only __typename is declared non-null (false). success, message and claim may be
             * absent or null.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forString("__typename", "__typename", null, false, null),
                l_2.forBoolean("success", "success", null, true, null),
                l_2.forString("message", "message", null, true, null),
                l_2.forObject("claim", "claim", null, true, null)
            )

            operator fun invoke(reader: o_2): SubmitDamageClaim {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val success = reader.readBoolean(RESPONSE_FIELDS[1])
                val message = reader.readString(RESPONSE_FIELDS[2])
                val claim: Claim? = reader.readObject(
                    RESPONSE_FIELDS[3]
                ) { reader -> Claim.invoke(reader) }
                // __typename!! throws a NullPointerException if the reply lacks it, because the
                // property is non-null. The other three values pass through as nullable.
                return SubmitDamageClaim(__typename!!, success, message, claim)
            }
        }
    }

    data class Claim(
        val __typename: String,
        val id: String,
        val rentalId: String,
        val status: ClaimStatus?
    ) {
        /**
         * id and rentalId are written as custom scalars. status is written as its raw enum string,
         * or null when absent.
         */
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as l_2.CustomTypeField,
                    id)
                writer.writeCustom(
                    RESPONSE_FIELDS[2] as l_2.CustomTypeField,
                    rentalId)
                writer.writeString(RESPONSE_FIELDS[3], status?.rawValue)
            }
        }

        companion object {
            /**
             * id and rentalId are custom ID scalars, so they are accessed through the l_2.CustomTypeField
             * casts rather than as plain strings.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forString("__typename", "__typename", null, false, null),
                l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
                l_2.forCustomType("rentalId", "rentalId", null, false, CustomType.ID, null),
                l_2.forEnum("status", "status", null, true, null)
            )

            operator fun invoke(reader: o_2): Claim {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
                val rentalId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as l_2.CustomTypeField)
                // status arrives as a plain string and is turned into a ClaimStatus through
                // safeValueOf. A null string skips that call and leaves status null.
                val status = reader.readString(RESPONSE_FIELDS[3])?.let {
                    ClaimStatus.safeValueOf(it) }
                // The three !! operators make a missing __typename, id or rentalId fail with a
                // NullPointerException. Only status may be null.
                return Claim(__typename!!, id!!, rentalId!!, status)
            }
        }
    }
}
