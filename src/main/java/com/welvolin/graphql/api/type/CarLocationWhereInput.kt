/*
 * Turns a car-location filter into GraphQL input fields through Apollo's InputFieldMarshaller.
 * Each of the four bounds is written only when its Input is defined, so an absent bound is left
 * out of the request, while a defined Input holding null is still written. The companion's static
 * members hand a raw list straight to writeWhereListItems, which picks each item's write from its
 * runtime type.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Filter on a car's location (the GraphQL input CarLocationWhereInput), with the fields the app's
 * callers set: the latitude and longitude bounds of a search box. Only defined fields are sent.
 */
data class CarLocationWhereInput(
  val lat_lt: Input<Double?> = Input.absent(),
  val lat_gt: Input<Double?> = Input.absent(),
  val lng_lt: Input<Double?> = Input.absent(),
  val lng_gt: Input<Double?> = Input.absent()
) : InputType {
  /**
   * The returned lambda reads the fields only when Apollo runs it with a writer. For example,
   * setting just lat_gt to 40.0 and lat_lt to 41.0 writes those two keys and no lng keys.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (lat_lt.defined) writer.writeDouble("lat_lt", lat_lt.value)
    if (lat_gt.defined) writer.writeDouble("lat_gt", lat_gt.value)
    if (lng_lt.defined) writer.writeDouble("lng_lt", lng_lt.value)
    if (lng_gt.defined) writer.writeDouble("lng_gt", lng_gt.value)
  }

  // Static list-item writers the R8 list writers (*WhereWriter*) call.
  companion object {
    /**
     * Every member here has the same body, so which one a caller reaches makes no difference. A
     * list of CarLocationWhereInput items matches the InputType branch and is written item by item
     * as objects through their own marshaller.
     */
    @JvmStatic fun b(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun d(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun k(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun m(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun n(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun o(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun p(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun q(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun r(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun v(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun x(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
  }
}
