/*
 * Defines the Apollo GraphQL AcceptTos mutation, which sends one String variable, version, as the
 * tosVersion argument of acceptCurrentTos and expects a nullable Boolean back. The variables
 * object supplies that value both as a map and through an input-field marshaller. On response,
 * responseFieldMapper builds Data by reading the single field described in RESPONSE_FIELDS. Every
 * shorter parse and composeRequestBody overload forwards to a fuller one, filling in
 * ScalarTypeAdapters.DEFAULT and, for the request body, no automatic persisted queries with the
 * query document included.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import kotlin.jvm.Transient
import okio.BufferedSource

data class AcceptTosMutation(val version: String) : Mutation<AcceptTosMutation.Data, AcceptTosMutation.Data, Operation.Variables> {

	/**
	 * Marked Transient so this anonymous object is left out of the data class's Java
	 * serialization; it is built from version when the mutation is constructed.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// The key must match the variable name declared in QUERY_DOCUMENT and the variableName in
		// RESPONSE_FIELDS.
		override fun valueMap(): Map<String, Any> =
			mutableMapOf<String, Any>().also {
				it["version"] = version
			}
		override fun marshaller(): d_2 = d_2 { writer ->
			writer.writeString("version", version)
		}
	}

	/**
	 * acceptCurrentTos is nullable because the response field is declared optional, so a null or
	 * absent value reads as null.
	 */
	data class Data(val acceptCurrentTos: Boolean?): Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeBoolean(RESPONSE_FIELDS[0], acceptCurrentTos)
		}

		@Suppress("unused")
		companion object {
			/**
			 * The argument map binds the field's tosVersion argument to the operation variable
			 * named version rather than to a literal value.
			 */
			private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
				l_2.forBoolean(
					"acceptCurrentTos", "acceptCurrentTos", mapOf("tosVersion" to mapOf(
						"kind" to "Variable",
						"variableName" to "version"
					)), true
				, null)
			)

			/**
			 * Reads the same RESPONSE_FIELDS entry that marshaller writes, so one field descriptor
			 * serves both directions.
			 */
			operator fun invoke(reader: o_2) = Data(
				acceptCurrentTos = reader.readBoolean(Companion.RESPONSE_FIELDS[0])
			)
		}

	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun name(): i_2 = OPERATION_NAME
	override fun queryDocument(): String = QUERY_DOCUMENT
	/**
	 * Data is both the operation's data type and its wrapped type, so wrapping returns its input
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data
	override fun responseFieldMapper(): m_2<Data> =
		m_2 { reader ->
			Data.invoke(reader)
		}


	override fun operationId(): String = OPERATION_ID

	@Suppress("unused")
	companion object {
		const val OPERATION_ID = "e2bdb94aaa47f74ad4124161b790ee42be39d6c91805b354e812d929b2d2fffa"
		/**
		 * The regex matches one whitespace character plus any spaces after it, so a newline
		 * followed by twelve indent spaces becomes a single space; trim then removes the remaining
		 * space at each end.
		 */
		val QUERY_DOCUMENT: String =
			"""
            mutation AcceptTos(${'$'}version: String!) {
              acceptCurrentTos(tosVersion: ${'$'}version)
            }
            """.replace("\\s *".toRegex(), " ").trim()

		val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "AcceptTos" }
	}

	/**
	 * SimpleOperationResponseParser receives this operation, so it builds Data through
	 * responseFieldMapper.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	/**
	 * Uses ScalarTypeAdapters.DEFAULT as the default scalar adapters.
	 */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * OperationRequestBodyComposer serializes this operation and its variables, choosing by the two
   * flags whether to include persisted-query data and the query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
	/**
	 * Same as the overload above but always with ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> =
		parse(source, ScalarTypeAdapters.DEFAULT)

}
