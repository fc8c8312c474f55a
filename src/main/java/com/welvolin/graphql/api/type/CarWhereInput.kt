/*
 * Writes the car filter as GraphQL input fields. Single ids go through the ID custom adapter, and
 * id lists go through writeIds. The AND, OR and NOT lists go through writeFilters, which calls
 * each nested filter's own marshaller, so a tree of filters is written depth-first. priceRange is
 * written as plain ints, and location goes through CarLocationWhereInput's marshaller. Every field
 * follows one rule: absent is skipped, and a defined null is written as null.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Filter on cars (the GraphQL input CarWhereInput), with the fields the app's callers set: the id
 * conditions, the AND/OR/NOT combinations, the daily price range (in cents, min and max) and the
 * location filter. Only defined fields are sent.
 */
data class CarWhereInput(
  val id: Input<String?> = Input.absent(),
  val id_not: Input<String?> = Input.absent(),
  val id_in: Input<List<String>?> = Input.absent(),
  val id_not_in: Input<List<String>?> = Input.absent(),
  val aND: Input<List<CarWhereInput>?> = Input.absent(),
  val oR: Input<List<CarWhereInput>?> = Input.absent(),
  val nOT: Input<List<CarWhereInput>?> = Input.absent(),
  val priceRange: Input<List<Int>?> = Input.absent(),
  val location: Input<CarLocationWhereInput?> = Input.absent()
) : InputType {
  /**
   * Fields are written in the order of the statements below; that order only decides the order of
   * the keys in the written object.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (id.defined) writer.writeCustom("id", CustomType.ID, id.value)
    if (id_not.defined) writer.writeCustom("id_not", CustomType.ID, id_not.value)
    writeIds(writer, "id_in", id_in)
    writeIds(writer, "id_not_in", id_not_in)
    writeFilters(writer, "AND", aND)
    writeFilters(writer, "OR", oR)
    writeFilters(writer, "NOT", nOT)
    // For example, priceRange [2000, 5000] is written as a list of two ints, and an empty list is
    // written as an empty list rather than as null.
    if (priceRange.defined) {
      val value = priceRange.value
      if (value == null) writer.writeList("priceRange", null as InputFieldWriter.ListWriter?)
      else writer.writeList("priceRange") { items -> value.forEach { items.writeInt(it) } }
    }
    // For a defined null location, the safe call passes a null marshaller to writeObject.
    if (location.defined) writer.writeObject("location", location.value?.marshaller())
  }

  /**
   * Shared by id_in and id_not_in: absent writes nothing, a defined null writes the field as a
   * null list, and otherwise each string goes through the ID adapter.
   */
  private fun writeIds(writer: InputFieldWriter, name: String, ids: Input<List<String>?>) {
    if (!ids.defined) return
    val value = ids.value
    if (value == null) writer.writeList(name, null as InputFieldWriter.ListWriter?)
    else writer.writeList(name) { items -> value.forEach { items.writeCustom(CustomType.ID, it) } }
  }

  /**
   * Each nested CarWhereInput writes its own fields through its own marshaller, so nesting in the
   * written input is as deep as the filter tree.
   */
  private fun writeFilters(writer: InputFieldWriter, name: String, filters: Input<List<CarWhereInput>?>) {
    if (!filters.defined) return
    val value = filters.value
    if (value == null) writer.writeList(name, null as InputFieldWriter.ListWriter?)
    else writer.writeList(name) { items -> value.forEach { items.writeObject(it.marshaller()) } }
  }

  // Static list-item writers the R8 list writers (*WhereWriter*) call.
  companion object {
    /**
     * All of these forward unchanged to writeWhereListItems. Nested CarWhereInput items take its
     * InputType branch, Int items its int branch, and String ids its ID-adapter branch, which
     * matches what writeIds and writeFilters produce.
     */
    @JvmStatic fun a(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun c(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun d(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun f(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun h(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun k(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun l(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun m(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun o(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun q(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun s(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
  }
}
