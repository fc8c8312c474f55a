package com.welvolin.graphql.api

import a6.p_2
import ci0.g_2
import com.welvolin.graphql.api.type.CustomType
import i5.c_2
import i5.d_2
import i5.h_2
import i5.i_2
import i5.j_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import k5.f_2
import java.io.IOException
import java.util.Date

/**
 * Equality and hashCode cover all four variables, so two queries differ whenever any one of them
 * differs.
 */
data class AndroidPrelimRentalAgreementQuery(
    val carId: String,
    val rentalDays: Int,
    val startDate: Date,
    val couponCode: c_2<String> = c_2.a()
) : j_2<AndroidPrelimRentalAgreementQuery.Data, AndroidPrelimRentalAgreementQuery.Data, h_2.b_2> {

    /**
     * Kept out of Java serialization; the object reads the outer properties at call time, so it
     * always reflects this query's values.
     */
    @Transient
    private val variables: h_2.b_2 = object : h_2.b_2() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["carId"] = carId
            map["rentalDays"] = rentalDays
            map["startDate"] = startDate
            // An absent coupon code is left out of the variables entirely
            if (couponCode.b) {
                map["couponCode"] = couponCode.a
            }
            return map
        }

        // Writes the same fields as valueMap in the same order, so a variable added to one must be
        // added to the other.
        override fun marshaller(): d_2 = d_2 { writer ->
            writer.f("carId", CustomType.ID, carId)
            writer.e("rentalDays", rentalDays)
            writer.f("startDate", CustomType.DATETIME, startDate)
            if (couponCode.b) {
                writer.writeString("couponCode", couponCode.a)
            }
        }
    }

    @Throws(IOException::class)
    fun parse(source: g_2, scalarTypeAdapters: p_2): k_2<Data> =
            f_2.a(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: g_2): k_2<Data> =
        parse(source, p_2.b)

    override fun name(): i_2 = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

    override fun variables(): h_2.b_2 = variables

    data class Data(
        val getProspectiveRentalContractUrl: String
    ) : h_2.a_2 {

        fun marshaller(): n_2 = n_2 { writer ->
            (writer as x5.b_2).h(RESPONSE_FIELDS[0], getProspectiveRentalContractUrl)
        }

        companion object {
            /**
             * The "variableName" entries must match the keys written by valueMap and the
             * marshaller, or the argument resolves to no variable; couponCode is listed even when
             * it was left out of the variables.
             */
            private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
                l_2.i(
                    "getProspectiveRentalContractUrl", "getProspectiveRentalContractUrl",
                    mapOf(
                        "where" to mapOf(
                            "carId" to mapOf("kind" to "Variable", "variableName" to "carId"),
                            "rentalDays" to mapOf("kind" to "Variable", "variableName" to "rentalDays"),
                            "startDate" to mapOf("kind" to "Variable", "variableName" to "startDate"),
                            "couponCode" to mapOf("kind" to "Variable", "variableName" to "couponCode")
                        )
                    ),
                    false
                )
            )

            operator fun invoke(reader: o_2): Data {
                // Index 0 ties this read to the single entry in RESPONSE_FIELDS and to the write
                // in the marshaller above.
                val getProspectiveRentalContractUrl = reader.f(RESPONSE_FIELDS[0])
                return Data(getProspectiveRentalContractUrl)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "02e317242c7a881196ccdc61f2c0e446a3752a5bd4463114a9370eb4a07d395e"

        // Whitespace runs are collapsed to single spaces
        val QUERY_DOCUMENT: String = """
            |query AndroidPrelimRentalAgreement(${'$'}carId: ID!, ${'$'}rentalDays: Int!, ${'$'}startDate: DateTime!, ${'$'}couponCode: String) {
            |  getProspectiveRentalContractUrl(where: {carId: ${'$'}carId, rentalDays: ${'$'}rentalDays, startDate: ${'$'}startDate, couponCode: ${'$'}couponCode})
            |}
            """.trimMargin().replace("\\s *".toRegex(), " ")

        val OPERATION_NAME: i_2 = i_2 { "AndroidPrelimRentalAgreement" }
    }
}
