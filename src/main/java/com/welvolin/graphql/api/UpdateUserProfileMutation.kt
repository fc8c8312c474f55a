/*
 * Defines a GraphQL mutation for the Apollo client. It sends an optional profile-update input as
 * the variable data and reads back an updateProfile object with a type name, code, success flag
 * and message. composeRequestBody builds the request from the query text, name, id and variables.
 * parse turns response bytes into Data through responseFieldMapper, which calls Data.invoke, which
 * in turn builds the nested UpdateProfile. Each RESPONSE_FIELDS array fixes the field order, so
 * the marshallers and the invoke readers must index the same entries.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.UpdateProfileInput
import com.apollographql.apollo.api.Input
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
import java.io.IOException
import java.util.LinkedHashMap

/**
 * data defaults to Input.absent(), so no data variable is written. An Input that is defined but
 * holds null still writes the data key, with a null value.
 */
data class UpdateUserProfileMutation(val data: Input<UpdateProfileInput?> = Input.absent()) : Mutation<UpdateUserProfileMutation.Data, UpdateUserProfileMutation.Data, Operation.Variables> {
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The operation's raw and wrapped data types are the same, so the parsed Data is returned
     * unchanged.
     */
    override fun wrapData(data: UpdateUserProfileMutation.Data?): UpdateUserProfileMutation.Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<UpdateUserProfileMutation.Data> {
        return ResponseFieldMapper { UpdateUserProfileMutation.Data.Companion.invoke(it) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UpdateUserProfileMutation.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

  /**
   * The ByteString is copied into a new okio Buffer so it goes through the BufferedSource parse
   * path.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateUserProfileMutation.Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<UpdateUserProfileMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * These defaults turn off automatic persisted queries and include the full query document. When
   * no adapters are given, ScalarTypeAdapters.DEFAULT is used.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<UpdateUserProfileMutation.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (data.defined) {
                    // This local shadows the Input property and holds the possibly null
                    // UpdateProfileInput.
                    val data = data.value
                    writer.writeObject("data", data?.marshaller())
                }
            }
        }

        // Follows the same rule as marshaller: the data key is present only when the Input is
        // defined. LinkedHashMap keeps the insertion order.
        override fun valueMap(): Map<String, Any?> {
            val valueMapBuilder = LinkedHashMap<String, Any?>()
            if (data.defined) {
                valueMapBuilder["data"] = data.value
            }
            return valueMapBuilder
        }
    }

    data class Data(val updateProfile: UpdateProfile?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.Companion.RESPONSE_FIELDS[0], if (updateProfile != null) updateProfile!!.marshaller() else null)
            }
        }

        companion object {
            /**
             * The single field passes its input argument from the operation variable data and is
             * marked nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateProfile", "updateProfile", mapOf("input" to mapOf(Pair("kind", "Variable"), Pair("variableName", "data"))), true, null))

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds UpdateProfile from the nested reader that readObject supplies
                // for the updateProfile object.
                return Data(reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
                UpdateProfile.Companion.invoke(reader) })
            }
        }
    }

    data class UpdateProfile(val __typename: String, val code: String?, val success: Boolean?, val message: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(UpdateProfile.Companion.RESPONSE_FIELDS[0], __typename)
                writer.writeString(UpdateProfile.Companion.RESPONSE_FIELDS[1], code)
                writer.writeBoolean(UpdateProfile.Companion.RESPONSE_FIELDS[2], success)
                writer.writeString(UpdateProfile.Companion.RESPONSE_FIELDS[3], message)
            }
        }

        companion object {
            /**
             * Only __typename is declared non-nullable; code, success and message may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("code", "code", null, true, null), ResponseField.forBoolean("success", "success", null, true, null), ResponseField.forString("message", "message", null, true, null))
            operator fun invoke(reader: ResponseReader): UpdateProfile {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val code = reader.readString(RESPONSE_FIELDS[1])
                val success = reader.readBoolean(RESPONSE_FIELDS[2])
                val message = reader.readString(RESPONSE_FIELDS[3])
                // __typename!! throws NullPointerException if the reader returns null for the
                // non-nullable type name.
                return UpdateProfile(__typename!!, code, success, message)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "b18e7b9d7a9b7d82f7efcf7b1ca665944465f223338a2c35508af322f079cde6"

        // Whitespace runs are collapsed to single spaces before sending.
        val QUERY_DOCUMENT: String = ("mutation updateUserProfile(\$data: UpdateProfileInput) {\n" +
                "  updateProfile(input: \$data) {\n" +
                "    __typename\n" +
                "    code\n" +
                "    success\n" +
                "    message\n" +
                "  }\n" +
                "}").replace(Regex("\\s *"), " ")

        /**
         * This name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "updateUserProfile" }
    }
}
