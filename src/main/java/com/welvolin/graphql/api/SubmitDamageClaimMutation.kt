package com.welvolin.graphql.api

import a6.p_2
import com.welvolin.graphql.api.type.ClaimStatus
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.DamageClaimInput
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

/**
 * The operation wraps a single input object, and it is sent under the variable name "data" that
 * the query document declares as $data.
 */
data class SubmitDamageClaimMutation(val data: DamageClaimInput) : g_2<SubmitDamageClaimMutation.Data, SubmitDamageClaimMutation.Data, h_2.b_2> {
    /**
     * This must stay paired with QUERY_DOCUMENT, since the hash identifies that exact document
     * text.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i_2 = OPERATION_NAME

    override fun responseFieldMapper(): m_2<Data> = m_2 {
        Data.invoke(it)
    }
    override fun variables(): h_2.b_2 = variables
    override fun wrapData(data: Data?): SubmitDamageClaimMutation.Data? = data

    /**
     * This holds derived state only, so it is left out of Java serialization. The data-class
     * equals and hashCode already ignore it because it is not a constructor parameter.
     */
    @Transient
    private val variables: h_2.b_2 = object : h_2.b_2() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key must match the variableName "data" that Data.RESPONSE_FIELDS uses to bind
            // the submitDamageClaim input argument.
            result["data"] = data
            return result
        }

        override fun marshaller(): d_2 = d_2 { writer ->
            writer.b("data", this@SubmitDamageClaimMutation.data.marshaller())
        }
    }

    @Throws(IOException::class)
    override fun parse(source: ci0.g_2, scalarTypeAdapters: p_2): k_2<Data> =
        f_2.a(source, this, scalarTypeAdapters)

    /**
     * This overload delegates with p_2.b as the scalar adapters, so callers that need custom
     * scalar handling must use the two-argument form.
     */
    @Throws(IOException::class)
    override fun parse(source: ci0.g_2): k_2<Data> = parse(source, p_2.b)

    companion object {
        const val OPERATION_ID: String =
            "96d1f931f8e826b046b19b8a2c9679370d807d10c1901024a639a4fed0b26ca7"

        // Collapses all whitespace runs so the document is sent as a single line.
        val QUERY_DOCUMENT: String = """
            mutation SubmitDamageClaim(${'$'}data: DamageClaimInput!) {
              submitDamageClaim(input: ${'$'}data) {
                __typename
                success
                message
                claim {
                  __typename
                  id
                  rentalId
                  status
                }
              }
            }
        """ . trimIndent () . replace ("\n", " ").replace(
            Regex("\\s *"),
            " ")
        // This must match the operation name inside QUERY_DOCUMENT.
        val OPERATION_NAME: i_2 = i_2 { "SubmitDamageClaim" }
    }

    data class Data(val submitDamageClaim: SubmitDamageClaim?) : h_2.a_2 {
        override fun marshaller(): n_2 {
            return n_2 { writer ->
                (writer as x5.b_2).g(RESPONSE_FIELDS[0], submitDamageClaim?.marshaller())
            }
        }

        companion object {
            /**
             * The final true marks submitDamageClaim as nullable, which is why invoke may yield a
             * Data holding null.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.h("submitDamageClaim",
                    "submitDamageClaim",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "data"
                        )
                    ),
                    true
                )
            )

            /**
             * The field is read through RESPONSE_FIELDS[0], so this array and marshaller must
             * index the same entry.
             */
            operator fun invoke(reader: o_2): Data {
                return Data(reader.e(RESPONSE_FIELDS[0]) { reader ->
                    SubmitDamageClaim.invoke(reader) })
            }
        }
    }

    data class SubmitDamageClaim(
        val __typename: String,
        val success: Boolean?,
        val message: String?,
        val claim: Claim?
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                (writer as x5.b_2).h(RESPONSE_FIELDS[0], __typename)
                writer.h(RESPONSE_FIELDS[1], success)
                writer.h(RESPONSE_FIELDS[2], message)
                writer.g(RESPONSE_FIELDS[3], claim?.marshaller())
            }
        }

        companion object {
            /**
             * Indices 0 to 3 are read by invoke and written by marshaller. Reordering this array
             * without updating both breaks parsing and serialization.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.i("__typename", "__typename", null, false),
                l_2.a("success", "success", null, true),
                l_2.i("message", "message", null, true),
                l_2.h("claim", "claim", null, true)
            )

            operator fun invoke(reader: o_2): SubmitDamageClaim {
                // __typename is declared non-null in RESPONSE_FIELDS, unlike the three fields
                // after it.
                val __typename = reader.f(RESPONSE_FIELDS[0])
                val success = reader.c(RESPONSE_FIELDS[1])
                val message = reader.f(RESPONSE_FIELDS[2])
                val claim: Claim? = reader.e(
                    RESPONSE_FIELDS[3]
                ) { reader -> Claim.invoke(reader) }
                return SubmitDamageClaim(__typename, success, message, claim)
            }
        }
    }

    data class Claim(
        val __typename: String,
        val id: String,
        val rentalId: String,
        val status: ClaimStatus?
    ) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                (writer as x5.b_2).h(RESPONSE_FIELDS[0], __typename)
                writer.b(
                    RESPONSE_FIELDS[1] as l_2.c_2,
                    id)
                writer.b(
                    RESPONSE_FIELDS[2] as l_2.c_2,
                    rentalId)
                // The enum is written back as its rawValue, which mirrors how invoke parses it.
                writer.h(RESPONSE_FIELDS[3], status?.rawValue)
            }
        }

        companion object {
            /**
             * id and rentalId are custom ID scalars, so they are accessed through the l_2.c_2
             * casts rather than as plain strings.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.i("__typename", "__typename", null, false),
                l_2.b("id", "id", null, false, CustomType.ID),
                l_2.b("rentalId", "rentalId", null, false, CustomType.ID),
                l_2.d("status", "status", true)
            )

            operator fun invoke(reader: o_2): Claim {
                val __typename = reader.f(RESPONSE_FIELDS[0])
                val id = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)
                val rentalId = reader.d<String>(RESPONSE_FIELDS[2] as l_2.c_2)
                // A null raw status stays null, and any non-null string goes through
                // ClaimStatus.safeValueOf.
                val status = reader.f(RESPONSE_FIELDS[3])?.let {
                    ClaimStatus.safeValueOf(it) }
                return Claim(__typename, id, rentalId, status)
            }
        }
    }
}
