/*
 * Defines a GraphQL query with no variables that asks for the viewer and its belsaroToken, and
 * turns the reply into nested Data, Viewer and BelsaroToken objects. Every parse overload funnels
 * into the BufferedSource one, which hands the source to SimpleOperationResponseParser. That
 * parser calls responseFieldMapper, so Data reads the Viewer, which in turn reads the
 * BelsaroToken. Each nested class reads and writes fields by index into its own RESPONSE_FIELDS
 * array. Request bodies come from OperationRequestBodyComposer, which takes the ID, the document
 * and the empty variables from this class.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * Data fills both the raw and the wrapped type parameters, which is why wrapData below returns its
 * argument unchanged, null included.
 */
public class AndroidFetchBelsaroTokenQuery : Query<AndroidFetchBelsaroTokenQuery.Data, AndroidFetchBelsaroTokenQuery.Data, Operation.Variables> {
    public override fun operationId(): String = OPERATION_ID

    public override fun queryDocument(): String = QUERY_DOCUMENT

    public override fun wrapData(data: Data?): Data? = data

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload does all the parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * The shorter overloads below fix autoPersistQueries to false and withQueryDocument to true, so
   * by default the body carries the full query document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    public override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Every other parse overload ends up here, with ScalarTypeAdapters.DEFAULT when none is given.
     */
    @Throws(IOException::class)
    public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The query document declares no arguments, so no variables are sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Data(it) resolves to the companion invoke, because the argument is a ResponseReader rather
     * than a Viewer.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    public data class Data(
        public val viewer: Viewer?,
    ) : Operation.Data {
        /**
         * When viewer is null, writeObject receives a null marshaller for the viewer field.
         */
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], viewer?.marshaller())
        }

        public companion object {
            /**
             * The true argument marks viewer as optional, which is what lets invoke return Data
             * with a null viewer.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("viewer", "viewer", null, true, null)
                )

            /**
             * A null viewer gives Data(viewer = null), and a viewer with a null belsaroToken is
             * kept as well, so callers must handle both cases.
             */
            public operator fun invoke(reader: ResponseReader): Data {
                val viewer = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    Viewer(reader)
                }
                return Data(
                    viewer = viewer
                )
            }
        }
    }

    public data class Viewer(
        public val __typename: String,
        public val id: String?,
        public val belsaroToken: BelsaroToken?,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
            // id uses the ID custom scalar, so the cast to CustomTypeField is needed to route it
            // through the scalar adapters; it may be null.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Viewer.id)
            writer.writeObject(RESPONSE_FIELDS[2], this@Viewer.belsaroToken?.marshaller())
        }

        public companion object {
            /**
             * Readers and marshallers take fields by index, so this array order (__typename, id,
             * belsaroToken) must match the indices used in invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forObject("belsaroToken", "belsaroToken", null, true, null)
                )

            public operator fun invoke(reader: ResponseReader): Viewer = with(reader) {
                // A null __typename throws at this !!, which aborts the whole parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The String type argument relies on the ID adapter producing a String; a null id
                // is kept as is.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val belsaroToken = readObject(RESPONSE_FIELDS[2]) { reader ->
                    BelsaroToken(reader)
                }
                Viewer(
                    __typename = __typename,
                    id = id,
                    belsaroToken = belsaroToken
                )
            }
        }
    }

    /**
     * updatedAt is typed Any because it holds whatever the DATETIME scalar adapter produces.
     */
    public data class BelsaroToken(
        public val __typename: String,
        public val token: String,
        public val updatedAt: Any,
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@BelsaroToken.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@BelsaroToken.token)
            // The cast lets writeCustom encode updatedAt through the DATETIME adapter, mirroring
            // readCustomType in invoke.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                    this@BelsaroToken.updatedAt)
        }

        public companion object {
            /**
             * token and updatedAt are declared non-nullable here, so a response that omits either
             * fails while building BelsaroToken instead of giving a null token.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("token", "token", null, false, null),
                    ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null)
                )

            public operator fun invoke(reader: ResponseReader): BelsaroToken = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val token = readString(RESPONSE_FIELDS[1])!!
                // Reads follow the array order: __typename at 0, token at 1, updatedAt at 2. If a
                // reply has the first two but no updatedAt, this !! throws.
                val updatedAt = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                BelsaroToken(
                    __typename = __typename,
                    token = token,
                    updatedAt = updatedAt
                )
            }
        }
    }

    public companion object {
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()
        /**
         * operationId() returns this fixed string; it is not recomputed from QUERY_DOCUMENT when
         * the document changes.
         */
        public const val OPERATION_ID: String =
                "4b47396fa1c46d6f96ffdecea0f233dc0c95ff61e239e635c5bca04d62b0ff43"

        // Whitespace runs are collapsed to minify the query document
        public val QUERY_DOCUMENT: String = """
        |query androidFetchBelsaroToken {
        |  viewer {
        |    __typename
        |    id
        |    belsaroToken {
        |      __typename
        |      token
        |      updatedAt
        |    }
        |  }
        |}
        """.trimMargin().replace(Regex("""\s *"""), " ")

        /**
         * This matches the name after the query keyword in QUERY_DOCUMENT, and getOperationName
         * returns it.
         */
        public val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "androidFetchBelsaroToken" }
    }
}
