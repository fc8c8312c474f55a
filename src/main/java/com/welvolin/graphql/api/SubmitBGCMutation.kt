/*
 * Describes one GraphQL mutation that sends a driver's license number, license state, SSN, date of
 * birth and optional coupon code to start a background check, and turns the server's reply into
 * typed objects. The constructor values reach the request through the variables object, which both
 * lists them by name and writes them into the request body that composeRequestBody builds with
 * Apollo's composer. On the way back, parse hands the response and this operation to
 * SimpleOperationResponseParser, and responseFieldMapper supplies the step that builds Data from a
 * reader. Data then reads StartBackgroundCheck, which reads BackgroundCheck in turn. Each nested
 * class can also write itself back out through its marshaller, using the same RESPONSE_FIELDS
 * table it reads from.
 */
package com.welvolin.graphql.api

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
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.DriverVerificationStatusEnum
import okio.BufferedSource
import java.io.IOException
import java.util.Date

/**
 * couponCode defaults to Input.absent(). The checks in valueMap and marshaller send it only when
 * its defined flag is set, so leaving it out drops the variable from the request.
 */
data class SubmitBGCMutation(
	val licenseNumber: String,
	val licenseState: String,
	val ssn: String,
	val dob: Date,
	val couponCode: Input<String> = Input.absent()
) : Mutation<SubmitBGCMutation.Data, SubmitBGCMutation.Data, Operation.Variables> {
	/**
	 * Returns the fixed OPERATION_ID constant, which Apollo uses to identify this operation when a
	 * request is sent by id instead of by document text.
	 */
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * Wraps Data's invoke so the parser can build the root object from the reader it supplies for
	 * the response's data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { Data(it) }
	}

	/**
	 * The wrapped type is the data type itself, so the parsed Data is returned unchanged, null
	 * included.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

  /**
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload can parse them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Both shorter overloads send the full query text with auto-persisted queries turned off:
   * autoPersistQueries is false and withQueryDocument is true.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
	/**
	 * Uses the default scalar adapters. A caller that needs a specific adapter for the DATETIME
	 * scalar must use the two-argument overload.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	override fun toString() = "SubmitBGCMutation(licenseNumber=$licenseNumber, licenseState=$licenseState, ssn=$ssn, dob=$dob, couponCode=$couponCode)"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubmitBGCMutation) return false
		if (licenseNumber != other.licenseNumber) return false
		if (licenseState != other.licenseState) return false
		if (ssn != other.ssn) return false
		if (dob != other.dob) return false
		if (couponCode != other.couponCode) return false
		return true
	}

	/**
	 * Combines the fields with multiplier 31 in the same order that equals compares them, so
	 * mutations that are equal also hash equally.
	 */
	override fun hashCode(): Int {
		var result = licenseNumber.hashCode()
		result = 31 * result + licenseState.hashCode()
		result = 31 * result + ssn.hashCode()
		result = 31 * result + dob.hashCode()
		result = 31 * result + couponCode.hashCode()
		return result
	}


	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		@Suppress("UNCHECKED_CAST")
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			put("licenseNumber", licenseNumber)
			put("licenseState", licenseState)
			put("ssn", ssn)
			put("dob", dob)
			if (couponCode.defined) {
				put("couponCode", couponCode.value)
			}
		}

		// Writes the same variables into the request JSON. dob goes through writeCustom with
		// CustomType.DATETIME, so the adapter registered for that scalar decides how the Date is
		// rendered.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeString("licenseNumber", licenseNumber)
				writer.writeString("licenseState", licenseState)
				writer.writeString("ssn", ssn)
				writer.writeCustom("dob", CustomType.DATETIME, dob)
				if (couponCode.defined) {
					writer.writeString("couponCode", couponCode.value)
				}
			}
		}
	}

	companion object {
    @JvmStatic fun readData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "submitBGC"
			}
		}

		const val OPERATION_ID: String =
			"ddac78286d00d421d8240c5cf69f45e7fcbb311442b638de758c2c5b2c651fff"

		// Whitespace runs are collapsed to single spaces before the document is sent
		val QUERY_DOCUMENT: String = """
	mutation submitBGC(${'$'}licenseNumber: String!, ${'$'}licenseState: String!, ${'$'}ssn: String!, ${'$'}dob: DateTime!, ${'$'}couponCode: String) {
	  startBackgroundCheck(data: {licenseNumber: ${'$'}licenseNumber, licenseState: ${'$'}licenseState, ssn: ${'$'}ssn, dob: ${'$'}dob, couponCode: ${'$'}couponCode}) {
	    __typename
	    code
	    success
	    message
	    backgroundCheck {
	      __typename
	      verificationStatus
	      dateOfBirth
	    }
	  }
	}
	""".trimIndent().replace(Regex("\\s *"), " ")

	}

	/**
	 * Root of the reply. startBackgroundCheck is nullable, so a null field reads back as null and
	 * is marshalled as a null object.
	 */
	data class Data(
		val startBackgroundCheck: StartBackgroundCheck?
	) : Operation.Data{
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], startBackgroundCheck?.marshaller())
		}

		override fun toString() = "Data(startBackgroundCheck=$startBackgroundCheck)"

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (startBackgroundCheck != other.startBackgroundCheck) return false
			return true
		}

		override fun hashCode(): Int {
			return startBackgroundCheck?.hashCode() ?: 0
		}

		companion object {
			/**
			 * Holds one field description. The response key and field name are both
			 * startBackgroundCheck, the argument map records that each input inside data comes
			 * from the variable of the same name, and true marks the field nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject(
					"startBackgroundCheck",
					"startBackgroundCheck",
					mapOf<String, Any?>(
						"data" to mapOf<String, Any?>(
							"licenseNumber" to mapOf<String, Any?>(
								"kind" to "Variable",
								"variableName" to "licenseNumber"
							),
							"licenseState" to mapOf<String, Any?>(
								"kind" to "Variable",
								"variableName" to "licenseState"
							),
							"ssn" to mapOf<String, Any?>(
								"kind" to "Variable",
								"variableName" to "ssn"
							),
							"dob" to mapOf<String, Any?>(
								"kind" to "Variable",
								"variableName" to "dob"
							),
							"couponCode" to mapOf<String, Any?>(
								"kind" to "Variable",
								"variableName" to "couponCode"
							)
						)
					),
					true, null
				)
			)

			/**
			 * Reads the single field through a nested reader that builds StartBackgroundCheck. The
			 * result may be null, matching the nullable field.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					startBackgroundCheck = reader.readObject<StartBackgroundCheck>(RESPONSE_FIELDS[0]) { reader ->
						StartBackgroundCheck(reader)
					}
				)
			}
		}
	}

	/**
	 * Mirrors the selection set. __typename is required, while code, success, message and the
	 * nested backgroundCheck may each be null.
	 */
	data class StartBackgroundCheck(
		val __typename: String,
		val code: String?,
		val success: Boolean?,
		val message: String?,
		val backgroundCheck: BackgroundCheck?
	) {
		/**
		 * Writes the fields by index into RESPONSE_FIELDS, so this block and that array must stay
		 * in the same order. Index 4 receives null when backgroundCheck is absent.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], code)
			writer.writeBoolean(RESPONSE_FIELDS[2], success)
			writer.writeString(RESPONSE_FIELDS[3], message)
			writer.writeObject(RESPONSE_FIELDS[4], backgroundCheck?.marshaller())
		}

		override fun toString() =
			"StartBackgroundCheck(__typename=$__typename, code=$code, success=$success, message=$message, backgroundCheck=$backgroundCheck)"

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is StartBackgroundCheck) return false
			if (__typename != other.__typename) return false
			if (code != other.code) return false
			if (success != other.success) return false
			if (message != other.message) return false
			if (backgroundCheck != other.backgroundCheck) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + (code?.hashCode() ?: 0)
			result = 31 * result + (success?.hashCode() ?: 0)
			result = 31 * result + (message?.hashCode() ?: 0)
			result = 31 * result + (backgroundCheck?.hashCode() ?: 0)
			return result
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("code", "code", null, true, null),
				ResponseField.forBoolean("success", "success", null, true, null),
				ResponseField.forString("message", "message", null, true, null),
				ResponseField.forObject("backgroundCheck", "backgroundCheck", null, true, null)
			)

			/**
			 * __typename is read with !!, so a reply without it throws NullPointerException here
			 * instead of producing an object. The other four reads keep null as null.
			 */
			operator fun invoke(reader: ResponseReader): SubmitBGCMutation.StartBackgroundCheck =
				SubmitBGCMutation.StartBackgroundCheck(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					code = reader.readString(RESPONSE_FIELDS[1]),
					success = reader.readBoolean(RESPONSE_FIELDS[2]),
					message = reader.readString(RESPONSE_FIELDS[3]),
					backgroundCheck = reader.readObject<SubmitBGCMutation.BackgroundCheck>(
						RESPONSE_FIELDS[4]
					) { reader ->
						BackgroundCheck(reader)
					}
				)
		}

	}

	/**
	 * dateOfBirth is held as a plain String, unlike the Date sent as dob, because its field is
	 * declared with forString below.
	 */
	data class BackgroundCheck(
		val __typename: String,
		val verificationStatus: DriverVerificationStatusEnum?,
		val dateOfBirth: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// verificationStatus is written back as its rawValue string, the same form invoke
			// reads it from.
			writer.writeString(RESPONSE_FIELDS[1], verificationStatus?.rawValue)
			writer.writeString(RESPONSE_FIELDS[2], dateOfBirth)
		}

		override fun toString() =
			"BackgroundCheck(__typename=$__typename, verificationStatus=$verificationStatus, dateOfBirth=$dateOfBirth)"

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is BackgroundCheck) return false
			if (__typename != other.__typename) return false
			if (verificationStatus != other.verificationStatus) return false
			if (dateOfBirth != other.dateOfBirth) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + (verificationStatus?.hashCode() ?: 0)
			result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
			return result
		}

		companion object {
    /**
     * Static entry point that writes a given BackgroundCheck through its own marshaller.
     */
    @JvmStatic fun marshal(value: BackgroundCheck, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
			/**
			 * The status field is declared with forEnum, yet invoke reads it with readString,
			 * because the enum value arrives as a string.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false
				, null),
				ResponseField.forEnum(
					"verificationStatus",
					"verificationStatus", null,
					true
				, null),
				ResponseField.forString(
					"dateOfBirth",
					"dateOfBirth",
					null,
					true
				, null)
			)

			/**
			 * safeValueOf is called only when a status string is present, so a missing status
			 * stays null. As in StartBackgroundCheck, a missing __typename makes the !! throw.
			 */
			operator fun invoke(reader: ResponseReader): SubmitBGCMutation.BackgroundCheck =
				SubmitBGCMutation.BackgroundCheck(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					verificationStatus = reader.readString(RESPONSE_FIELDS[1])?.let {
						DriverVerificationStatusEnum.safeValueOf(
							it
						)
					},
					dateOfBirth = reader.readString(RESPONSE_FIELDS[2])
				)
		}

	}
}
