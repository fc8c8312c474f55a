package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.fragment.Stripe
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.PaymentAccountStatusEnum
import com.welvolin.graphql.api.type.PaymentProviderTypeEnum
import com.welvolin.graphql.api.type.UpdatePaymentInfoInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * Mutation wrapper for the UpdatePaymentInfo operation. The response type and the wrapped type are
 * both Data, so wrapData hands back the parsed value unchanged.
 */
data class UpdatePaymentInfoMutation(
  val paymentInfo: UpdatePaymentInfoInput
) : Mutation<UpdatePaymentInfoMutation.Data, UpdatePaymentInfoMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object:Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          // The key must equal the $paymentInfo variable declared in QUERY_DOCUMENT, or the server
          // will not bind the input.
          result["paymentInfo"] = paymentInfo
          return result
      }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer: InputFieldWriter -> writer.writeObject("paymentInfo", paymentInfo.marshaller())
      }
  }

  /**
   * Parses a raw response body against this operation's field mappers. I/O failures from the
   * source propagate as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source:BufferedSource,
            scalarTypeAdapters:ScalarTypeAdapters) : Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source:BufferedSource) : Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val updatePaymentInfo: UpdatePaymentInfo?
  ) : Operation.Data {
    // A null updatePaymentInfo is written as a null object, which matches the field's nullable
    // flag.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { p ->
        val field = RESPONSE_FIELDS[0]
        p.writeObject(field, updatePaymentInfo?.marshaller())
    }

    companion object {
        /**
         * The "data" argument is bound to the paymentInfo variable, mirroring
         * updatePaymentInfo(data:$paymentInfo) in the document. The final true marks the result
         * nullable.
         */
        private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(ResponseField.forObject("updatePaymentInfo", "updatePaymentInfo", mapOf(
                "data" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "paymentInfo")
            ), true, null))

        operator fun invoke(reader: ResponseReader):Data = Data(
                updatePaymentInfo = reader.readObject<UpdatePaymentInfo>(RESPONSE_FIELDS[0]) { reader -> UpdatePaymentInfo(reader) }
        )
    }
  }

  data class UpdatePaymentInfo(
    val __typename: String,
    val code: String?,
    val success: Boolean?,
    val message: String?,
    val paymentAccount: PaymentAccount?
  ) {
    /**
     * Fields are written by index into RESPONSE_FIELDS, so reordering that array changes which
     * value goes under which name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { p ->
        with(RESPONSE_FIELDS) {
            val field = get(0)
            p.writeString(field, __typename)

            val field1 = get(1)
            with(p) {
                writeString(field1, code)

                val field2 = get(2)
                writeBoolean(field2, success)

                val field3 = get(3)
                writeString(field3, message)

                val field4 = get(4)
                writeObject(field4, paymentAccount?.marshaller())
            }
        }
    }

    companion object {
    @JvmStatic fun marshal(value: UpdatePaymentInfo, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forBoolean("success", "success", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forObject("paymentAccount", "paymentAccount", null, true, null))

        /**
         * Reads use the same indices as the marshaller. Only __typename is declared non-null;
         * every other field may come back null.
         */
        operator fun invoke(reader: ResponseReader)=with(reader){ UpdatePaymentInfo(
                __typename = readString(RESPONSE_FIELDS[0])!!,
                code = readString(RESPONSE_FIELDS[1]),
                success = readBoolean(RESPONSE_FIELDS[2]),
                message = readString(RESPONSE_FIELDS[3]),
                paymentAccount = readObject<PaymentAccount>(RESPONSE_FIELDS[4]) { reader -> PaymentAccount(reader) }
        ) }
    }
  }

  data class PaymentAccount(
    val __typename: String,
    val id: String,
    val type: PaymentProviderTypeEnum,
    val status: PaymentAccountStatusEnum,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { p ->
        with(RESPONSE_FIELDS) {
            val field = get(0)
            p.writeString(field, __typename)

            val field1 = get(1)
            val field2 = get(2)
            val field3 = get(3)
            with(p) {
                // The cast is needed because index 1 is built with forCustomType. That cast holds
                // only while the array order is unchanged.
                writeCustom(field1 as ResponseField.CustomTypeField, id)
                writeString(field2, type.rawValue)
                writeString(field3, status.rawValue)
                // The stripe fragment is written into the same object as the plain fields, not
                // under a separate key.
                fragments.marshaller().marshal(p)
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null))

        operator fun invoke(reader: ResponseReader)=with(reader){ PaymentAccount(
                __typename = readString(RESPONSE_FIELDS[0])!!,
                id = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String,
                type = readString(RESPONSE_FIELDS[2]).let { PaymentProviderTypeEnum.safeValueOf(it!!) },
                status = readString(RESPONSE_FIELDS[3]).let { PaymentAccountStatusEnum.safeValueOf(it!!) },
                fragments = Fragments(this)
        ) }

    }

    data class Fragments(
      val stripe: Stripe
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { p ->
          val field = stripe.marshaller()
          p.writeFragment(field)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(
                  ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PaymentAccount")))))

          operator fun invoke(reader: ResponseReader):Fragments {
              // The result is stored in a non-null property, so a response whose typename fails
              // the condition cannot build Fragments.
              val stripe = reader.readFragment<Stripe>(RESPONSE_FIELDS[0]) { reader -> Stripe(reader) }
              return Fragments(stripe!!)
          }
      }
    }
  }

    companion object {
        /**
         * Returned by operationId() together with QUERY_DOCUMENT, so the two should change as a
         * pair.
         */
        const val OPERATION_ID = "18a8cfe71851274d7f274847faa0662e7c286a25d25b86f57294018374419756"
        // Whitespace runs are collapsed to a single space before the document is sent
        val QUERY_DOCUMENT: String = ("mutation UpdatePaymentInfo(\$paymentInfo: UpdatePaymentInfoInput!) {\n"+
                "  updatePaymentInfo(data:\$paymentInfo) {\n"+
                "    __typename\n"+
                "    code\n"+
                "    success\n"+
                "    message\n"+
                "    paymentAccount {\n"+
                "      __typename\n"+
                "      id\n"+
                "      type\n"+
                "      status\n"+
                "      ...stripe\n"+
                "    }\n"+
                "  }\n"+
                "}\n"+
                "fragment stripe on PaymentAccount {\n"+
                "  __typename\n"+
                "  stripePaymentInformation {\n"+
                "    __typename\n"+
                "    customerId\n"+
                "    source {\n"+
                "      __typename\n"+
                "      id\n"+
                "      last4\n"+
                "      brand\n"+
                "      funding\n"+
                "    }\n"+
                "    sources {\n"+
                "      __typename\n"+
                "      id\n"+
                "      last4\n"+
                "      brand\n"+
                "      funding\n"+
                "    }\n"+
                "  }\n"+
                "}").replace(Regex("\\s *"), " ")
        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "UpdatePaymentInfo" }
    }
}
