/*
 * Declares the GraphQL query GetPaymentInformation, which takes no variables and reads viewer.me
 * plus the paymentInformation fragment on User. When a response is parsed,
 * SimpleOperationResponseParser calls responseFieldMapper, and the reading then moves through
 * Data.invoke, Viewer.invoke, Me.invoke, Fragments.invoke and finally PaymentInformation.invoke.
 * Each level has a marshaller that writes the same fields back in the same order. The parse and
 * composeRequestBody overloads pass their missing arguments as defaults:
 * ScalarTypeAdapters.DEFAULT for both, and for requests no auto-persisting with the full document
 * included.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters as p_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.welvolin.graphql.api.fragment.PaymentInformation
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource

/**
 * The raw and wrapped data types are the same, because wrapData hands the parsed Data back
 * unchanged.
 */
class GetPaymentInformationQuery : Query<GetPaymentInformationQuery.Data, GetPaymentInformationQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity mapping, so a null Data stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query document declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * This is the entry point for reading a response; the reader it receives sits at the root of
     * the response data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    /**
     * Parsing is delegated to the library parser, which reads the data through this operation's
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: p_2): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new Buffer so that the BufferedSource path can parse it.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the request body carries
   * the whole query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, p_2.DEFAULT)

    data class Data(
        val viewer: Viewer?
    ) : Operation.Data {
        // A null viewer is written as a null object, because the safe call passes null to
        // writeObject.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewer?.marshaller())
        }

        companion object {
            /**
             * Each index must match its use in invoke and marshaller; the true argument marks
             * viewer as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewer", "viewer", null, true, null)
            )

            /**
             * viewer is nullable, so this reader never fails on a missing viewer.
             */
            operator fun invoke(reader: ResponseReader): com.welvolin.graphql.api.GetPaymentInformationQuery.Data {
                val viewer = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Viewer.invoke(reader) }
                return Data(viewer)
            }
        }
    }

    data class Viewer(
        val __typename: String,
        val me: Me?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@Viewer.me?.marshaller())
        }

        companion object {
            /**
             * __typename is declared non-optional (false) and me optional (true), which matches
             * the nullability of the constructor parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("me", "me", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): com.welvolin.graphql.api.GetPaymentInformationQuery.Viewer {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val me = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Me.invoke(reader) }
                // The !! throws NullPointerException if __typename came back null, even though me
                // may be null.
                return Viewer(__typename!!, me)
            }
        }
    }

    data class Me(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
            // The fragment writes into the same writer, so its fields sit next to __typename
            // instead of under a nested object.
            this@Me.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val paymentInformation: PaymentInformation
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.paymentInformation.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("User"))))
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    val paymentInformation = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        PaymentInformation.invoke(reader)
                    }
                    // A null fragment result becomes a NullPointerException here, because the
                    // fragment field is not nullable.
                    return Fragments(paymentInformation!!)
                }
            }
        }

        companion object {
    @JvmStatic fun marshalTo(value: Me, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): com.welvolin.graphql.api.GetPaymentInformationQuery.Me {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                // Fragments reads from the same reader rather than a child reader, because the
                // query spreads the fragment's fields directly into me.
                val fragments = Fragments.invoke(reader)
                return Me(__typename!!, fragments)
            }
        }
    }

    /**
     * The regex matches one whitespace character followed by any run of spaces. For example, after
     * trimMargin the text "GetPaymentInformation {\n  viewer" has "\n  " replaced by a single
     * space, which gives "GetPaymentInformation { viewer". A single space between words matches
     * too, but is replaced with a space and so stays the same.
     */
    companion object {
        /**
         * operationId() returns this fixed identifier unchanged.
         */
        const val OPERATION_ID: String = "f9cbbc0ab3810ac61e5f03cd3874ba817a80a5f78f0fecf67a157620e140bef1"

        // Whitespace runs are collapsed to minify the document
        val QUERY_DOCUMENT: String = """
        |query GetPaymentInformation {
        |  viewer {
        |    __typename
        |    me {
        |      __typename
        |      ...paymentInformation
        |    }
        |  }
        |}
        |fragment paymentInformation on User {
        |  __typename
        |  paymentAccounts {
        |    __typename
        |    id
        |    status
        |    type
        |    userId
        |    ...stripe
        |  }
        |  depositOnFile {
        |    __typename
        |    id
        |    amountWithheldInCents
        |    isHeld
        |    isRefunded
        |  }
        |}
        |fragment stripe on PaymentAccount {
        |  __typename
        |  stripePaymentInformation {
        |    __typename
        |    customerId
        |    source {
        |      __typename
        |      id
        |      last4
        |      brand
        |      funding
        |    }
        |    sources {
        |      __typename
        |      id
        |      last4
        |      brand
        |      funding
        |    }
        |  }
        |}
        """.trimMargin().replace("\\s *".toRegex(), " ")

        /**
         * The name has to agree with the operation name written after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "GetPaymentInformation" }
    }
}
