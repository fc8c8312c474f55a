/*
 * Defines a GraphQL mutation for the Apollo client that sends one accountType enum variable and
 * reads back an updateAccountType object. The Apollo runtime calls variables() to serialize the
 * input and composeRequestBody to build the request around the query document. It calls parse to
 * turn response bytes into Data through responseFieldMapper. Data and UpdateAccountType each pair
 * a RESPONSE_FIELDS array with an invoke reader and a marshaller writer that index it by position,
 * so the order of entries must stay in step with both. The shorter parse and composeRequestBody
 * overloads all funnel into one full-argument version, filling in the default scalar adapters.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.UserTypeEnum
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.internal.response.RealResponseWriter

/**
 * The only constructor input is accountType, so two mutations built with the same enum value
 * compare equal.
 */
data class PostAccountTypeMutation(
    val accountType: UserTypeEnum
) : Mutation<PostAccountTypeMutation.Data, PostAccountTypeMutation.Data, Operation.Variables> {

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed type and the wrapped type, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { reader -> Data.invoke(reader) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new okio Buffer so the BufferedSource overload can parse it.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads pass autoPersistQueries false and withQueryDocument true, so by default
   * the full query text goes into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The map holds the enum object itself, while the marshaller below writes its rawValue
            // string.
            result["accountType"] = accountType
            return result
        }

        // Writing rawValue as a string is how the enum reaches the UserTypeEnum! argument declared
        // in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("accountType", this@PostAccountTypeMutation.accountType.rawValue)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    data class Data(
        val updateAccountType: UpdateAccountType?
    ) : Operation.Data {
        /**
         * A null updateAccountType is written as null, which the field allows because it is
         * declared optional in RESPONSE_FIELDS.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateAccountType?.marshaller())
            }

        companion object {
            /**
             * The arguments map binds the accountType argument of updateAccountType to the
             * operation variable named accountType rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("updateAccountType", "updateAccountType", mapOf("accountType" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "accountType"
                    )), true, null)
            )

            fun invoke(reader: ResponseReader): Data {
                return Data(
                    updateAccountType = reader.readObject<UpdateAccountType>(RESPONSE_FIELDS[0]) { reader ->
                        UpdateAccountType.invoke(reader)
                    }
                )
            }
        }
    }

    data class UpdateAccountType(
        val __typename: String,
        val isNewUser: Boolean?
    ) {
        /**
         * Spelled out by hand, it gives the same format a data class would produce.
         */
        override fun toString(): String {
            return "UpdateAccountType(__typename=$__typename, isNewUser=$isNewUser)"
        }

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@UpdateAccountType.__typename)
                // A null isNewUser is written as null, which is allowed because index 1 is
                // declared optional.
                writer.writeBoolean(RESPONSE_FIELDS[1], this@UpdateAccountType.isNewUser)
            }

        companion object {
            /**
             * Index 0 is the required __typename and index 1 is the optional isNewUser; marshaller
             * and invoke both depend on these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isNewUser", "isNewUser", null, true, null)
            )

            /**
             * The !! on __typename makes parsing throw if the response lacks it, while a missing
             * isNewUser simply becomes null.
             */
            fun invoke(reader: ResponseReader): UpdateAccountType {
                return UpdateAccountType(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isNewUser = reader.readBoolean(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and kept as a fixed string next to the query document.
         */
        const val OPERATION_ID =
            "8168607de59f58a7fdcb8d6fce1d9c2876653935c38a5fd56ab1a8a8c695ed18"

        // Whitespace runs are collapsed into single spaces
        val QUERY_DOCUMENT: String = """
        mutation PostAccountType(${'$'}accountType: UserTypeEnum!) {
          updateAccountType(accountType: ${'$'}accountType) {
            __typename
            isNewUser
          }
        }
        """.trimIndent().replace("\\s *".toRegex(), " ")

        /**
         * name() reports PostAccountType, the same name the mutation carries in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PostAccountType"
        }
    }
}
