/*
 * Writes the rental filter as GraphQL input fields. Unlike the car filters, the work is done in
 * the static marshal of the companion, and the instance marshaller only wraps it. The id goes
 * through the ID adapter. Status values, single or in lists, are written as the enum's rawValue
 * string. Absent fields are skipped, and defined nulls are written as null.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Filter on rentals (the GraphQL input RentalWhereInput), with the fields the app's callers set:
 * the id and the status conditions. Only defined fields are sent.
 */
data class RentalWhereInput(
  val id: Input<String?> = Input.absent(),
  val status: Input<RentalStatusEnum?> = Input.absent(),
  val status_not: Input<RentalStatusEnum?> = Input.absent(),
  val status_in: Input<List<RentalStatusEnum>?> = Input.absent(),
  val status_not_in: Input<List<RentalStatusEnum>?> = Input.absent()
) : InputType {
  /**
   * The lambda captures this instance and calls marshal only when Apollo runs it with a writer.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> marshal(this, writer) }

  /**
   * Holds the static list forwarders, the static marshal, and the private writeStatuses that
   * marshal uses.
   */
  companion object {
    // Static list-item writers the R8 list writers (*WhereWriter*) call.
    @JvmStatic fun a(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    /**
     * Same body as the member above it; RentalStatusEnum items in a raw list take
     * writeWhereListItems's rawValue branch, matching writeStatuses.
     */
    @JvmStatic fun c(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun d(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun e(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun f(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun g(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun h(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun i(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun k(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun l(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun m(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun o(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun p(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun r(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun t(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun u(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun x(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun z(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic
    fun marshal(input: RentalWhereInput, writer: InputFieldWriter) {
      // Writes in a fixed order: id, status, status_not, then the two lists.
      if (input.id.defined) writer.writeCustom("id", CustomType.ID, input.id.value)
      // The safe call turns a defined null status into a null string; a set status is written as
      // its rawValue.
      if (input.status.defined) writer.writeString("status", input.status.value?.rawValue)
      if (input.status_not.defined) writer.writeString("status_not", input.status_not.value?.rawValue)
      // An empty list is written as an empty list, and a defined null is written as a null list.
      writeStatuses(writer, "status_in", input.status_in)
      writeStatuses(writer, "status_not_in", input.status_not_in)
    }

    /**
     * Shared by status_in and status_not_in. Absent writes nothing; otherwise each enum item is
     * written as its rawValue string.
     */
    private fun writeStatuses(writer: InputFieldWriter, name: String, statuses: Input<List<RentalStatusEnum>?>) {
      if (!statuses.defined) return
      val value = statuses.value
      // The explicit ListWriter cast picks the writeList overload that writes the field as null.
      if (value == null) writer.writeList(name, null as InputFieldWriter.ListWriter?)
      else writer.writeList(name) { items -> value.forEach { items.writeString(it.rawValue) } }
    }
  }
}
