/*
 * Sends a GraphQL mutation that updates a profile from an UpdateProfileInput and reads back the
 * user's location zip, using the Apollo runtime. A request is built from the query text, the
 * operation id and the variables, whose "zip" entry feeds the input argument of updateProfile. A
 * response goes through parse to SimpleOperationResponseParser, which calls responseFieldMapper.
 * Each nested class's invoke then reads its own fields, from Data down through UpdateProfile and
 * User to Location. Each class also has a marshaller that writes the same fields back out in the
 * same order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.UpdateProfileInput
import java.io.IOException
import com.apollographql.apollo.api.Mutation as GraphQLOperation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter as JsonReader2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as JsonWritable
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import okio.BufferedSource as ByteSource
import com.apollographql.apollo.api.internal.ResponseWriter as JsonResponseWriter

/**
 * Equality and hashing depend only on zip, since variables is declared in the body and not in the
 * constructor.
 */
data class UpdateZipMutation(
	val zip: UpdateProfileInput
) : GraphQLOperation<UpdateZipMutation.Data, UpdateZipMutation.Data, Operation.Variables> {
	// Exposes the "zip" input both as a value map and through its field marshaller
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Holds a single key, "zip", which must match the variableName that Data's RESPONSE_FIELDS
		// gives for updateProfile's input argument.
		override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
			put("zip", this@UpdateZipMutation.zip)
		}

		// Writes the input as a nested object under "zip", using UpdateProfileInput's own
		// marshaller.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeObject("zip", this@UpdateZipMutation.zip.marshaller())
		}
	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is already the operation's data type, so it is returned unchanged, null included.
	 */
	override fun wrapData(data: UpdateZipMutation.Data?): UpdateZipMutation.Data? = data

	override fun variables(): Operation.Variables = variables

	/**
	 * Parsing enters here: the parser hands the root reader to Data.invoke, which reads the nested
	 * objects in turn.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<UpdateZipMutation.Data> = ResponseFieldMapper { UpdateZipMutation.Data.invoke(it) }

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Every other parse overload ends here, and the parser drives responseFieldMapper with the
	 * given scalar adapters.
	 */
	@Throws(IOException::class)
	override fun parse(source: ByteSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<UpdateZipMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the ByteSource overload can read them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * The defaults are autoPersistQueries false and withQueryDocument true, so the full query text
   * is sent unless a caller passes other flags to the three-argument overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
	/**
	 * Falls back to ScalarTypeAdapters.DEFAULT, as the ByteString overload without adapters does.
	 */
	@Throws(IOException::class)
	override fun parse(source: ByteSource): Response2<UpdateZipMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	data class Data(
		val updateProfile: UpdateProfile?
	) : Operation.Data {
		override fun marshaller(): JsonWritable = JsonWritable { marshalFields(this, it) }

		companion object {
			/**
			 * The argument map tells the runtime that updateProfile's input comes from the
			 * variable named zip, and the true flag marks the field as optional.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject("updateProfile", "updateProfile", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "zip")), true, null)
			)

			fun readUpdateProfile(reader: ResponseReader): UpdateProfile = UpdateProfile.invoke(reader)

			/**
			 * readObject gives null when updateProfile is null, and otherwise calls
			 * readUpdateProfile with a reader on the nested object.
			 */
			operator fun invoke(reader: ResponseReader): UpdateZipMutation.Data {
				return UpdateZipMutation.Data(
					updateProfile = reader.readObject(UpdateZipMutation.Data.RESPONSE_FIELDS[0]) { readUpdateProfile(it) }
				)
			}

			/**
			 * p has the JsonReader2 alias type, but both aliases name the same ResponseWriter
			 * type, so the cast cannot fail. A null updateProfile is written as a null object.
			 */
			fun marshalFields(data: Data, p: JsonReader2) {
				val field = UpdateZipMutation.Data.RESPONSE_FIELDS[0]
				(p as JsonResponseWriter).writeObject(field, data.updateProfile?.marshaller())
			}
		}
	}

	data class UpdateProfile(
		val __typename: String,
		val user: User?
	) {
		fun marshaller(): JsonWritable = JsonWritable { marshalFields(this, it) }

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("user", "user", null, true, null)
			)

			fun readUser(reader: ResponseReader): User = User.invoke(reader)

			/**
			 * __typename is required: the !! throws a NullPointerException if the reader yields
			 * null, which aborts parsing of the whole response.
			 */
			operator fun invoke(reader: ResponseReader): UpdateZipMutation.UpdateProfile {
				return UpdateZipMutation.UpdateProfile(
					__typename = reader.readString(UpdateZipMutation.UpdateProfile.RESPONSE_FIELDS[0])!!,
					user = reader.readObject(UpdateZipMutation.UpdateProfile.RESPONSE_FIELDS[1]) { readUser(it) }
				)
			}

			/**
			 * Writes the fields in RESPONSE_FIELDS order, with __typename first and then user,
			 * which is written as null when absent.
			 */
			fun marshalFields(profile: UpdateProfile, p: JsonReader2) {
				val field = UpdateZipMutation.UpdateProfile.RESPONSE_FIELDS[0]
				(p as JsonResponseWriter).writeString(field, profile.__typename)
				val field2 = UpdateZipMutation.UpdateProfile.RESPONSE_FIELDS[1]
				(p as JsonResponseWriter).writeObject(field2, profile.user?.marshaller())
			}
		}
	}

	data class User(
		val __typename: String,
		val location: Location?
	) {
		fun marshaller(): JsonWritable = JsonWritable { marshalFields(this, it) }

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("location", "location", null, true, null)
			)

			fun readLocation(reader: ResponseReader): Location = Location.invoke(reader)

			/**
			 * Follows the same pattern as UpdateProfile: __typename must be present, while
			 * location may be null.
			 */
			operator fun invoke(reader: ResponseReader): UpdateZipMutation.User {
				return UpdateZipMutation.User(
					__typename = reader.readString(UpdateZipMutation.User.RESPONSE_FIELDS[0])!!,
					location = reader.readObject(UpdateZipMutation.User.RESPONSE_FIELDS[1]) { readLocation(it) }
				)
			}

			/**
			 * The cast always succeeds for the same reason as in Data.marshalFields.
			 */
			fun marshalFields(user: User, p: JsonReader2) {
				val field = UpdateZipMutation.User.RESPONSE_FIELDS[0]
				(p as JsonResponseWriter).writeString(field, user.__typename)
				val field2 = UpdateZipMutation.User.RESPONSE_FIELDS[1]
				(p as JsonResponseWriter).writeObject(field2, user.location?.marshaller())
			}
		}
	}

	data class Location(
		val __typename: String,
		val zip: String?
	) {
		fun marshaller(): JsonWritable = JsonWritable { marshalFields(this, it) }

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("zip", "zip", null, true, null)
			)

			/**
			 * zip is read without !!, so a missing or null zip gives a Location whose zip is null,
			 * while a null __typename still throws.
			 */
			operator fun invoke(reader: ResponseReader): UpdateZipMutation.Location {
				return UpdateZipMutation.Location(
					__typename = reader.readString(UpdateZipMutation.Location.RESPONSE_FIELDS[0])!!,
					zip = reader.readString(UpdateZipMutation.Location.RESPONSE_FIELDS[1])
				)
			}

			/**
			 * A null zip is passed straight to writeString, and __typename is written first.
			 */
			fun marshalFields(location: Location, p: JsonReader2) {
				val field = UpdateZipMutation.Location.RESPONSE_FIELDS[0]
				(p as JsonResponseWriter).writeString(field, location.__typename)
				val field2 = UpdateZipMutation.Location.RESPONSE_FIELDS[1]
				(p as JsonResponseWriter).writeString(field2, location.zip)
			}
		}
	}

	/**
	 * Holds the values returned by operationId, queryDocument and name. In QUERY_DOCUMENT the
	 * regex matches one whitespace character plus any spaces after it, so "{\n  updateProfile"
	 * becomes "{ updateProfile".
	 */
	companion object {
		/**
		 * operationId() returns this value as it stands.
		 */
		const val OPERATION_ID: String = "751940cdfc3d063e956f1abac29dfdbb05128397e1123d8703b05e59789c8336"

		// Query text with whitespace runs collapsed to single spaces
		val QUERY_DOCUMENT: String = ("mutation updateZip(\$zip: UpdateProfileInput!) {\n" +
				"  updateProfile(input: \$zip) {\n" +
				"    __typename\n" +
				"    user {\n" +
				"      __typename\n" +
				"      location {\n" +
				"        __typename\n" +
				"        zip\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}").replace(Regex("\\s *"), " ")

		/**
		 * Returns updateZip, the same name that QUERY_DOCUMENT declares for the mutation.
		 */
		val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "updateZip" }
	}
}
