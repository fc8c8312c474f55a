/*
 * Builds and decodes a GraphQL mutation that sends an optional profile input to updateProfile and
 * reads back a typename, code, success flag and message. The mutation instance holds the input.
 * Its variables object adds the input to requests only when it is defined, and composeRequestBody
 * hands the whole operation to Apollo's body composer. Replies go through parse and
 * responseFieldMapper, which build Data, and Data in turn builds UpdateProfile from its field
 * array. Each nested class has a marshaller that writes its fields in the same order and at the
 * same indexes as its reader reads them.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.UpdateProfileInput
import com.apollographql.apollo.api.Input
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
import okio.BufferedSource

/**
 * The input defaults to absent, so an instance built with no arguments sends no variables at all.
 */
data class AndroidUpdateUserAddressMutation(
  val data: Input<UpdateProfileInput> = Input.absent()
) : Mutation<AndroidUpdateUserAddressMutation.Data, AndroidUpdateUserAddressMutation.Data, Operation.Variables> {
  // The "data" variable is only sent when the input was explicitly defined
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // An absent input gives an empty map. An input that is defined but holds a null value still
      // adds the "data" key, mapped to null, which keeps an explicit null apart from an absent
      // one.
      if (data.defined) {
        put("data", data.value)
      }
    }

    override fun marshaller(): d_2 = d_2 { writer ->
      run {
        if (data.defined) {
          // A defined input with a null value reaches writeObject with a null marshaller rather
          // than being skipped.
          writer.writeObject("data", data.value?.marshaller())
        }
      }
    }
  }

  override fun name(): i_2 = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged because the operation's data type and wrapped type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): m_2<Data> {
    // Each response reader is turned into Data through Data.invoke.
    return m_2 { Data.invoke(it) }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The byte-string overload copies its bytes into a Buffer and delegates to the BufferedSource
   * overload. The shorter overloads fill in the DEFAULT scalar adapters.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Both shortcuts pass autoPersistQueries false and withQueryDocument true, so the full query
   * text is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Prints only the input and leaves out the derived variables object.
   */
  override fun toString(): String {
    return "AndroidUpdateUserAddressMutation(data=$data)"
  }

  data class Data(
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    override fun toString(): String {
      return "Data(updateProfile=$updateProfile)"
    }

    override fun marshaller(): n_2 = n_2 { writer ->
      run {
        writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
      }
    }

    companion object {
      /**
       * There is a single nullable object field, and its "input" argument points to the operation
       * variable "data" rather than to a literal value.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(l_2.forObject("updateProfile", "updateProfile", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "data")), true, null))

      /**
       * updateProfile may come back null, since its field is declared nullable.
       */
      operator fun invoke(reader: o_2): Data = Data(
          reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader2 ->
        UpdateProfile.invoke(reader2)
      }
      )
    }
  }

  data class UpdateProfile(
    val __typename: String,
    val code: String?,
    val success: Boolean?,
    val message: String?
  ) {
    override fun toString(): String {
      return "UpdateProfile(__typename=$__typename, code=$code, success=$success, message=$message)"
    }

    fun marshaller(): n_2 = n_2 { writer ->
      run {
        // The indexes match those used in invoke, so reordering RESPONSE_FIELDS means updating the
        // reader and the writer together.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
        writer.writeBoolean(RESPONSE_FIELDS[2], success)
        writer.writeString(RESPONSE_FIELDS[3], message)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-null (false). Code, success and message are optional.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forString("__typename", "__typename", null, false, null),
          l_2.forString("code", "code", null, true, null),
          l_2.forBoolean("success", "success", null, true, null),
          l_2.forString("message", "message", null, true, null)
      )

      /**
       * The !! on __typename throws if the response lacks it, in line with its non-null
       * declaration. The other three values stay null when missing.
       */
      operator fun invoke(reader: o_2): UpdateProfile {
        return UpdateProfile(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            code = reader.readString(RESPONSE_FIELDS[1]),
            success = reader.readBoolean(RESPONSE_FIELDS[2]),
            message = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "11a255304ee98bbef03367dba81eeb3546162e5c5230d7ba36a8dde8273509bc"

    // Whitespace runs are collapsed to single spaces before the document is sent
    val QUERY_DOCUMENT: String = ("mutation androidUpdateUserAddress(\$data: UpdateProfileInput) {\n" +
        "  updateProfile(input: \$data) {\n" +
        "    __typename\n" +
        "    code\n" +
        "    success\n" +
        "    message\n" +
        "  }\n" +
        "}").replace("\\s *".toRegex(), " ")

    /**
     * Returned by name(), and it must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "androidUpdateUserAddress" }
  }
}
