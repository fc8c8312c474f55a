/*
 * Carries no fields and no marshaller; the private constructor means no instance can be made. It
 * is only a holder for static list writers. Each member passes its list and item writer to
 * writeWhereListItems, so Date items go through the DATETIME adapter, RentalPeriodTypeEnum items
 * are written as their raw string, nested input types are written as objects, and any other item
 * is written through the ID adapter.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The GraphQL input RentalPeriodWhereInput (filter on rental periods). Its fields are named nowhere
 * in the tree; only the static list-item writers its R8 list writers (*WhereWriter*) call are here.
 */
class RentalPeriodWhereInput private constructor() {
  /**
   * All of these have the same body; what gets written depends only on the items' types, not on
   * which member is called.
   */
  companion object {
    @JvmStatic fun c(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun f(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun h(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun i(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun k(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun m(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun o(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun p(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun q(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun s(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun x(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun y(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun z(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
  }
}
