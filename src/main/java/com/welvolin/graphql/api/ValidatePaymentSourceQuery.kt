/*
 * Defines an Apollo GraphQL query that sends one ValidatePaymentMethodInput and reads back a
 * validatePaymentMethod result with a type name, code, success flag and message. Outgoing requests
 * take the input from the variables object, which exposes it under the key "input" both as a value
 * map and through the input's own marshaller. Each parse overload ends in
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to build Data, and Data
 * builds the nested ValidatePaymentMethod. Readers and marshallers both use the fields in the
 * index order of each companion's RESPONSE_FIELDS array.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.welvolin.graphql.api.type.ValidatePaymentMethodInput
import okio.BufferedSource
import java.io.IOException

data class ValidatePaymentSourceQuery(
	val input: ValidatePaymentMethodInput
) : Query<ValidatePaymentSourceQuery.Data, ValidatePaymentSourceQuery.Data, Operation.Variables> {
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun variables(): Operation.Variables = variables

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { Data(it) }
	}

	override fun wrapData(data: Data?): Data? {
		return data
	}

  /**
   * The bytes are written into a new Buffer so that raw ByteString input goes through the same
   * BufferedSource parsing path as streamed input.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * By default, automatic persisted queries are off and the full query text is included in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * The field is excluded from Java serialization. Because it is not a constructor property, it
	 * also plays no part in the data class's equals, hashCode or copy.
	 */
	@Transient
	private val variables: Operation.Variables =
		object : Operation.Variables() {
			// The key "input" must match the $input variable in QUERY_DOCUMENT and the
			// variableName in Data's field arguments.
			override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("input" to input)

			override fun marshaller(): InputFieldMarshaller {
				return InputFieldMarshaller { writer ->
					writer.writeObject("input", this@ValidatePaymentSourceQuery.input.marshaller())
				}
			}
		}

	data class ValidatePaymentMethod(
		val __typename: String,
		val code: String?,
		val success: Boolean?,
		val message: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this@ValidatePaymentMethod.__typename)
				writer.writeString(RESPONSE_FIELDS[1], this@ValidatePaymentMethod.code)
				writer.writeBoolean(RESPONSE_FIELDS[2], this@ValidatePaymentMethod.success)
				writer.writeString(RESPONSE_FIELDS[3], this@ValidatePaymentMethod.message)
			}
		}

		companion object {
			/**
			 * The fourth argument is the optional flag, so only __typename is declared as
			 * required.
			 */
			private val RESPONSE_FIELDS =
				arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("code", "code", null, true, null),
					ResponseField.forBoolean("success", "success", null, true, null),
					ResponseField.forString("message", "message", null, true, null)
				)

			/**
			 * The !! makes parsing throw a NullPointerException if __typename is missing, in line
			 * with its required declaration. The other fields stay null when absent.
			 */
			operator fun invoke(reader: ResponseReader): ValidatePaymentMethod {
				return ValidatePaymentMethod(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1]),
					reader.readBoolean(RESPONSE_FIELDS[2]),
					reader.readString(RESPONSE_FIELDS[3])
				)
			}
		}
	}

	data class Data(
		val validatePaymentMethod: ValidatePaymentMethod?
	): Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				val field0 = RESPONSE_FIELDS[0]
				// When validatePaymentMethod is null, a null object is written for the field
				// instead of a nested marshaller.
				val result = this@Data.validatePaymentMethod?.marshaller()
				writer.writeObject(field0, result)
			}
		}

		companion object {

			/**
			 * The argument map tells Apollo that the field's "input" argument refers to the
			 * operation variable named input, not to a literal value.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject("validatePaymentMethod", "validatePaymentMethod",
					mapOf("input" to mapOf(Pair("kind", "Variable"), Pair("variableName", "input"))), true, null)
			)

			/**
			 * readObject runs the nested lambda only when the field is present, so a null field
			 * gives Data(null).
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					reader.readObject<ValidatePaymentMethod>(
						RESPONSE_FIELDS[0]
					) { reader -> ValidatePaymentMethod(reader) }
				)
			}
		}
	}

	companion object {
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()
		const val OPERATION_ID = "1dbb47fb89a5ac8d53daf12ade49f89a1c05829ffaff0f16ce90e2266fb25c9d"
		/**
		 * Each whitespace character, together with any spaces after it, collapses to a single
		 * space. For example, "{\n  validatePaymentMethod" becomes "{ validatePaymentMethod", so
		 * the document is sent as one line.
		 */
		val QUERY_DOCUMENT = ("query ValidatePaymentSource(\$input: ValidatePaymentMethodInput!) {\n" +
				"  validatePaymentMethod(input:\$input) {\n" +
				"    __typename\n" +
				"    code\n" +
				"    success\n" +
				"    message\n" +
				"  }\n" +
				"}").replace(Regex("\\s *"), " ")

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "ValidatePaymentSource"
			}
		}
	}
}
