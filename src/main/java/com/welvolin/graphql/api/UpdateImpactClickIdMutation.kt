package com.welvolin.graphql.api

import a6.p_2
import i5.c_2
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

data class UpdateImpactClickIdMutation(
    val id: c_2<String> = c_2.a()
) : g_2<UpdateImpactClickIdMutation.Data, UpdateImpactClickIdMutation.Data, h_2.b_2> {
    /**
     * Not serialized, and being outside the constructor it is also left out of equals, hashCode
     * and copy; the anonymous object reads id from this instance.
     */
    @Transient
    private val variables: h_2.b_2 = object : h_2.b_2() {
        override fun valueMap(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                // The "id" key is added only when the b flag of id is set, so an id left at its
                // default c_2.a() sends no "id" variable at all.
                if (id.b) {
                    put("id", id.a)
                }
            }
        }

        override fun marshaller(): d_2 {
            return d_2 { writer ->
                if (id.b) {
                    writer.writeString("id", id.a)
                }
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): i_2 {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source: ci0.g_2): k_2<Data> {
        // Parsing without adapters falls back to p_2.b.
        return parse(source, p_2.b)
    }

    @Throws(IOException::class)
    override fun parse(
        source: ci0.g_2,
        scalarTypeAdapters: p_2
    ): k_2<Data> {
        return f_2.a(source, this, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): m_2<Data> {
        return m_2 { Data(it) }
    }

    /**
     * Data is already the result type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): h_2.b_2 {
        return variables
    }

    data class Data(
        val updateUsersImpactClickId: UpdateUsersImpactClickId
    ) : h_2.a_2 {

        companion object {
            /**
             * The argument refers to the variable "id" by name, so it must match $id in
             * QUERY_DOCUMENT and the key used in valueMap.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                android.support.v4.media.session.b_2.b(
                    "impactClickId",
                    mapOf(
                        "kind" to "Variable",
                        "variableName" to "id"
                    ),
                    "updateUsersImpactClickId",
                    "updateUsersImpactClickId",
                    false
                )
            )

            /**
             * The last flag in RESPONSE_FIELDS marks the field as non-nullable, which is why its
             * reader result is stored in a non-null property.
             */
            operator fun invoke(reader: o_2): Data {
                return Data(
                    updateUsersImpactClickId = reader.e(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        UpdateUsersImpactClickId(reader)
                    }
                )
            }
        }

        override fun marshaller(): n_2 {
            return n_2 { writer ->
                (writer as x5.b_2).g(RESPONSE_FIELDS[0], updateUsersImpactClickId.marshaller())
            }
        }
    }

    data class UpdateUsersImpactClickId(
        val __typename: String,
        val code: String?,
        val success: Boolean?,
        val message: String?
    ) {

        companion object {
            /**
             * Indexes 0 to 3 are shared by invoke and marshaller; reordering this array shifts
             * which value each of them reads or writes.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.i(
                    "__typename",
                    "__typename",
                    null,
                    false
                ),
                l_2.i(
                    "code",
                    "code",
                    null,
                    true
                ),
                l_2.a(
                    "success",
                    "success",
                    null,
                    true
                ),
                l_2.i(
                    "message",
                    "message",
                    null,
                    true
                )
            )

            /**
             * Only __typename is declared non-nullable; code, success and message may come back
             * null.
             */
            operator fun invoke(reader: o_2): UpdateUsersImpactClickId {
                return UpdateUsersImpactClickId(
                    __typename = reader.f(
                        RESPONSE_FIELDS[0]
                    ),
                    code = reader.f(
                        RESPONSE_FIELDS[1]
                    ),
                    success = reader.c(
                        RESPONSE_FIELDS[2]
                    ),
                    message = reader.f(
                        RESPONSE_FIELDS[3]
                    )
                )
            }
        }

        fun marshaller(): n_2 {
            return n_2 { writer ->
                // The writer handed in is always the x5.b_2 implementation
                writer as x5.b_2
                writer.h(RESPONSE_FIELDS[0], __typename)
                writer.h(RESPONSE_FIELDS[1], code)
                writer.h(RESPONSE_FIELDS[2], success)
                writer.h(RESPONSE_FIELDS[3], message)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "253b4d478854c44131ddd5f2f82256841792133b51e7ffdc8013b4b18acab8ba"

        // Each line break and its indentation collapse into a single space
        val QUERY_DOCUMENT: String =
            ("mutation updateImpactClickId(\$id: String) {\n" +
                    "  updateUsersImpactClickId(impactClickId: \$id) {\n" +
                    "    __typename\n" +
                    "    code\n" +
                    "    success\n" +
                    "    message\n" +
                    "  }\n" +
                    "}").replace(Regex("\\s *"), " ")

        val OPERATION_NAME: i_2 = i_2 { "updateImpactClickId" }
    }
}
