package com.welvolin.graphql.api

import a6.p_2
import i5.d_2
import i5.g_2
import i5.h_2
import i5.i_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import java.io.IOException
import k5.f_2
import kotlin.jvm.Transient

data class AcceptTosMutation(val version: String) : g_2<AcceptTosMutation.Data, AcceptTosMutation.Data, h_2.b_2> {

	@Transient
	private val variables: h_2.b_2 = object : h_2.b_2() {
		// Must carry the same key and value that marshaller writes, since both describe the single
		// version variable.
		override fun valueMap(): Map<String, Any> =
			mutableMapOf<String, Any>().also {
				it["version"] = version
			}
		override fun marshaller(): d_2 = d_2 { writer ->
			writer.writeString("version", version)
		}
	}

	data class Data(val acceptCurrentTos: Boolean?): h_2.a_2 {
		fun marshaller(): n_2 = n_2 { writer ->
			writer.h(RESPONSE_FIELDS[0], acceptCurrentTos)
		}

		@Suppress("unused")
		companion object {
			/**
			 * The argument map passes the operation's version variable as tosVersion, and the true
			 * flag marks acceptCurrentTos as nullable, matching Data's Boolean?.
			 */
			private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
				l_2.a(
					"acceptCurrentTos", "acceptCurrentTos", mapOf("tosVersion" to mapOf(
						"kind" to "Variable",
						"variableName" to "version"
					)), true
				)
			)

			operator fun invoke(reader: o_2) = Data(
				acceptCurrentTos = reader.c(Companion.RESPONSE_FIELDS[0])
			)
		}

	}

	override fun variables(): h_2.b_2 {
		return variables
	}

	override fun name(): i_2 = OPERATION_NAME
	override fun queryDocument(): String = QUERY_DOCUMENT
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
		 * Runs of whitespace collapse to single spaces, giving a one-line document; it should stay
		 * consistent with OPERATION_ID if the text changes.
		 */
		val QUERY_DOCUMENT: String =
			"""
            mutation AcceptTos(${'$'}version: String!) {
              acceptCurrentTos(tosVersion: ${'$'}version)
            }
            """.replace("\\s *".toRegex(), " ").trim()

		val OPERATION_NAME: i_2 = i_2 { "AcceptTos" }
	}

	@Throws(IOException::class)
	fun parse(source: ci0.g_2, scalarTypeAdapters: p_2): k_2<Data> =
		f_2.a(source, this, scalarTypeAdapters)
	/**
	 * Uses p_2.b as the default scalar adapters.
	 */
	@Throws(IOException::class)
	fun parse(source: ci0.g_2): k_2<Data> =
		parse(source, p_2.b)

}
