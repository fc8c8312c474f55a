/*
 * Supplies the variables of a CarByIdQuery, exposing the query's carWhereUniqueInput under that
 * key.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as e_2
import com.apollographql.apollo.api.Operation
import io.QueryResponseAdapter
import java.io.IOException

class CarByIdQueryVariables(
    private val query: CarByIdQuery
) : Operation.Variables() {
    /**
     * The map reads the query's value on each call.
     */
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("carWhereUniqueInput", query.carWhereUniqueInput)
        }
    }

    /**
     * The marshaller comes from a QueryResponseAdapter built from the query and 2.
     */
    override fun marshaller(): InputFieldMarshaller = QueryResponseAdapter(query, 2)

    companion object {
        // Writes the query variables.
        @Throws(IOException::class)
        fun marshal(data: CarByIdQuery, writer: e_2) {
            // The input writes itself as one nested object.
            writer.writeObject("carWhereUniqueInput", data.carWhereUniqueInput.marshaller())
        }
    }
}
