/*
 * Defines one GraphQL mutation that sends an optional id variable and reads back a single
 * updateUsersImpactClickId object. The variables object serializes id only when it is defined.
 * Every parse overload funnels into SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data in turn reads the nested UpdateUsersImpactClickId by indexing its
 * RESPONSE_FIELDS array. The marshallers write the same fields back in the same order, so each
 * descriptor array must stay aligned with its invoke and marshaller code.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters as p_2
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response as k_2
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.internal.response.RealResponseWriter
import okio.BufferedSource

/**
 * Since id is the only constructor property, equality, hashCode and copy depend on it alone, and
 * variables is derived from it.
 */
data class UpdateImpactClickIdMutation(
    val id: Input<String> = Input.absent()
) : Mutation<UpdateImpactClickIdMutation.Data, UpdateImpactClickIdMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                // The "id" key is added only when the b flag of id is set, so an id left at its
                // default Input.absent() sends no "id" variable at all.
                if (id.defined) {
                    put("id", id.value)
                }
            }
        }

        // Mirrors valueMap so both serialization paths agree, and an absent id writes no field at
        // all.
        override fun marshaller(): d_2 {
            return d_2 { writer ->
                if (id.defined) {
                    writer.writeString("id", id.value)
                }
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): i_2 {
        return OPERATION_NAME
    }

  /**
   * The ByteString overload copies the bytes into an okio Buffer and reuses the BufferedSource
   * path, while the overload without adapters passes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so a
   * default request body carries the full query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): k_2<Data> {
        // Parsing without adapters falls back to p_2.DEFAULT.
        return parse(source, p_2.DEFAULT)
    }

    /**
     * The parser receives this operation itself and reads the payload through responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: p_2
    ): k_2<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Each reader handed in produces one Data via the companion invoke operator.
     */
    override fun responseFieldMapper(): m_2<Data> {
        return m_2 { Data(it) }
    }

    /**
     * The data type and the wrapped type are the same Data class here, so the value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    data class Data(
        val updateUsersImpactClickId: UpdateUsersImpactClickId
    ) : Operation.Data {

        companion object {
            /**
             * The argument map binds the impactClickId argument to the operation variable named
             * id, matching QUERY_DOCUMENT, and false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forObject("updateUsersImpactClickId", "updateUsersImpactClickId", mapOf("impactClickId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "id"
                    )), false, null)
            )

            /**
             * The !! throws a NullPointerException if the response holds null or omits
             * updateUsersImpactClickId.
             */
            operator fun invoke(reader: o_2): Data {
                return Data(
                    updateUsersImpactClickId = reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        UpdateUsersImpactClickId(reader)
                    }!!
                )
            }
        }

        /**
         * Writes the nested object under the same descriptor it was read from, delegating its
         * contents to that object's marshaller.
         */
        override fun marshaller(): n_2 {
            return n_2 { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], updateUsersImpactClickId.marshaller())
            }
        }
    }

    data class UpdateUsersImpactClickId(
        val __typename: String,
        val code: String?,
        val success: Boolean?,
        val message: String?
    ) {

        companion object {
            /**
             * invoke and marshaller index this array positionally, so reordering entries would
             * pair values with the wrong fields; only __typename is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.forString(
                    "__typename",
                    "__typename",
                    null,
                    false
                , null),
                l_2.forString(
                    "code",
                    "code",
                    null,
                    true
                , null),
                l_2.forBoolean(
                    "success",
                    "success",
                    null,
                    true
                , null),
                l_2.forString(
                    "message",
                    "message",
                    null,
                    true
                , null)
            )

            /**
             * Only __typename is forced with !!, so a missing typename throws, while code, success
             * and message stay null when absent.
             */
            operator fun invoke(reader: o_2): UpdateUsersImpactClickId {
                return UpdateUsersImpactClickId(
                    __typename = reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    code = reader.readString(
                        RESPONSE_FIELDS[1]
                    ),
                    success = reader.readBoolean(
                        RESPONSE_FIELDS[2]
                    ),
                    message = reader.readString(
                        RESPONSE_FIELDS[3]
                    )
                )
            }
        }

        /**
         * Writes the four fields in the same order as invoke reads them, passing nulls through for
         * the optional ones.
         */
        fun marshaller(): n_2 {
            return n_2 { writer ->
                // The writer handed in may be any ResponseWriter implementation
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], code)
                writer.writeBoolean(RESPONSE_FIELDS[2], success)
                writer.writeString(RESPONSE_FIELDS[3], message)
            }
        }
    }

    companion object {
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()
    @JvmStatic fun mapData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
        /**
         * operationId() returns this constant unchanged.
         */
        const val OPERATION_ID: String =
            "253b4d478854c44131ddd5f2f82256841792133b51e7ffdc8013b4b18acab8ba"

        // Each line break and its indentation collapse into a single space
        val QUERY_DOCUMENT: String =
            ("mutation updateImpactClickId(\$id: String) {\n" +
                    "  updateUsersImpactClickId(impactClickId: \$id) {\n" +
                    "    __typename\n" +
                    "    code\n" +
                    "    success\n" +
                    "    message\n" +
                    "  }\n" +
                    "}").replace(Regex("\\s *"), " ")

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "updateImpactClickId" }
    }
}
