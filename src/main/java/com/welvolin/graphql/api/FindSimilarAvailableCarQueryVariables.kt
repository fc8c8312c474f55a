/*
 * Supplies the variables of a FindSimilarAvailableCarQuery to the Apollo client in two forms: a
 * map from valueMap and a writer-based marshaller. Each of filter, orderBy, skip and first is
 * included only when its defined flag is set. Both paths check the same flags, so they produce the
 * same set of keys.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

class FindSimilarAvailableCarQueryVariables(
  private val query: FindSimilarAvailableCarQuery,
) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    // A defined input whose value is null is still added as an explicit null; an undefined input
    // is left out of the map.
    if (query.filter.defined) {
      result["filter"] = query.filter.value
    }
    if (query.orderBy.defined) {
      result["orderBy"] = query.orderBy.value
    }
    if (query.skip.defined) {
      result["skip"] = query.skip.value
    }
    if (query.first.defined) {
      result["first"] = query.first.value
    }
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      FindSimilarAvailableCarQueryVariables.marshal(query, it)
    }
  }

  companion object {
    /**
     * Unlike valueMap, orderBy is written as its rawValue string and filter through its own
     * marshaller; for example, undefined skip with first defined as 10 writes only "first": 10.
     */
    private fun marshal(query: FindSimilarAvailableCarQuery, writer: InputFieldWriter) {
      if (query.filter.defined) {
        writer.writeObject("filter",
            query.filter.value?.marshaller())
      }
      if (query.orderBy.defined) {
        writer.writeString("orderBy", query.orderBy.value?.rawValue)
      }
      if (query.skip.defined) {
        writer.writeInt("skip", query.skip.value)
      }
      if (query.first.defined) {
        writer.writeInt("first", query.first.value)
      }
    }
  }
}
