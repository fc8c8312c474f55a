package com.welvolin.graphql.api

import i5.d_2
import i5.e_2
import i5.h_2
import io.QueryResponseAdapter
import java.io.IOException

class CarByIdQueryVariables(
    private val query: CarByIdQuery
) : h_2.b_2() {
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            // The key must match the variable name the CarByIdQuery document declares.
            put("carWhereUniqueInput", query.carWhereUniqueInput)
        }
    }

    override fun marshaller(): d_2 = QueryResponseAdapter(query, 2)

    companion object {
        // Writes the query variables.
        @Throws(IOException::class)
        fun marshal(data: CarByIdQuery, writer: e_2) {
            // Must write the same name as valueMap, so both forms of the variables agree.
            writer.b("carWhereUniqueInput", data.carWhereUniqueInput.marshaller())
        }
    }
}
