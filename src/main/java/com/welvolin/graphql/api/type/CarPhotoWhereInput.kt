/*
 * Describes a GraphQL filter on car photos as an Apollo input object and serializes it through
 * marshaller(), which writes only the fields that were explicitly given, in declaration order.
 * Each field is an Apollo Input whose defined flag separates "not given" from "given as null".
 * Filters on id and fileId go out as the custom ID scalar, order filters as Int, and isPrimary
 * filters as Boolean. The car field nests a CarWhereInput's own marshaller. The AND, OR and NOT
 * lists nest further CarPhotoWhereInput instances, so one value can describe a whole tree of
 * conditions.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input as c_2
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType as f_2

/**
 * Each filter field is wrapped in c_2 so that "not set" and "set to null" stay distinct; every
 * field defaults to c_2.absent(), so a bare CarPhotoWhereInput() writes no keys at all.
 */
data class CarPhotoWhereInput(
  val id: c_2<String> =
  c_2.absent(),
  val id_not: c_2<String> =
  c_2.absent(),
  val id_in: c_2<List<String>> =
  c_2.absent(),
  val id_not_in: c_2<List<String>> =
  c_2.absent(),
  val id_lt: c_2<String> =
  c_2.absent(),
  val id_lte: c_2<String> =
  c_2.absent(),
  val id_gt: c_2<String> =
  c_2.absent(),
  val id_gte: c_2<String> =
  c_2.absent(),
  val id_contains: c_2<String> =
  c_2.absent(),
  val id_not_contains: c_2<String> =
  c_2.absent(),
  val id_starts_with: c_2<String> =
  c_2.absent(),
  val id_not_starts_with: c_2<String> =
  c_2.absent(),
  val id_ends_with: c_2<String> =
  c_2.absent(),
  val id_not_ends_with: c_2<String> =
  c_2.absent(),
  val fileId: c_2<String> =
  c_2.absent(),
  val fileId_not: c_2<String> =
  c_2.absent(),
  val fileId_in: c_2<List<String>> =
  c_2.absent(),
  val fileId_not_in: c_2<List<String>> =
  c_2.absent(),
  val fileId_lt: c_2<String> =
  c_2.absent(),
  val fileId_lte: c_2<String> =
  c_2.absent(),
  val fileId_gt: c_2<String> =
  c_2.absent(),
  val fileId_gte: c_2<String> =
  c_2.absent(),
  val fileId_contains: c_2<String> =
  c_2.absent(),
  val fileId_not_contains: c_2<String> =
  c_2.absent(),
  val fileId_starts_with: c_2<String> =
  c_2.absent(),
  val fileId_not_starts_with: c_2<String> =
  c_2.absent(),
  val fileId_ends_with: c_2<String> =
  c_2.absent(),
  val fileId_not_ends_with: c_2<String> =
  c_2.absent(),
  val order: c_2<Int> =
  c_2.absent(),
  val order_not: c_2<Int> =
  c_2.absent(),
  val order_in: c_2<List<Int>> =
  c_2.absent(),
  val order_not_in: c_2<List<Int>> =
  c_2.absent(),
  val order_lt: c_2<Int> =
  c_2.absent(),
  val order_lte: c_2<Int> =
  c_2.absent(),
  val order_gt: c_2<Int> =
  c_2.absent(),
  val order_gte: c_2<Int> =
  c_2.absent(),
  val isPrimary: c_2<Boolean> =
  c_2.absent(),
  val isPrimary_not: c_2<Boolean> =
  c_2.absent(),
  val car: c_2<CarWhereInput?> =
  c_2.absent(),
  val aND: c_2<List<CarPhotoWhereInput>?> =
  c_2.absent(),
  val oR: c_2<List<CarPhotoWhereInput>?> =
  c_2.absent(),
  val nOT: c_2<List<CarPhotoWhereInput>?> =
  c_2.absent()
) : f_2 {
  // Only fields whose wrapper flag b is set are written, so a field left at its c_2.absent() default is
  // omitted entirely, while a set field holding null is written as an explicit null.
  override fun marshaller(): d_2 = d_2 { writer ->
    if (this@CarPhotoWhereInput.id.defined) {
      // The value goes through writeCustom with CustomType.ID, so whatever adapter is set up for
      // the ID scalar converts it. A defined Input holding null is passed straight through as an
      // explicit null.
      writer.writeCustom("id", CustomType.ID, this@CarPhotoWhereInput.id.value)
    }
    if (this@CarPhotoWhereInput.id_not.defined) {
      writer.writeCustom("id_not", CustomType.ID, this@CarPhotoWhereInput.id_not.value)
    }
    if (this@CarPhotoWhereInput.id_in.defined) {
      // The value is read once into a local so Kotlin can smart-cast it to non-null in the else
      // branch, which lets the loop iterate it without a force-unwrap.
      val value = this@CarPhotoWhereInput.id_in.value
      if (value == null) {
        // A defined null list is written as an explicit null rather than an empty list. The cast
        // fixes which writeList overload receives the null.
        writer.writeList("id_in", null as InputFieldWriter.ListWriter?)
      } else {
        // An empty list still writes the key with no items. For example, listOf("a", "b") writes
        // id_in with two ID items, "a" then "b", in list order.
        writer.writeList("id_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeCustom(CustomType.ID, item)
          }
        }
      }
    }
    // This follows the same three cases as id_in: absent means no key, a defined null means an
    // explicit null, and a list means each element is written as an ID.
    if (this@CarPhotoWhereInput.id_not_in.defined) {
      val value = this@CarPhotoWhereInput.id_not_in.value
      if (value == null) {
        writer.writeList("id_not_in", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("id_not_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeCustom(CustomType.ID, item)
          }
        }
      }
    }
    // These range comparisons on id still use the ID scalar, so any ordering is applied to
    // whatever form the ID adapter produces, not to a parsed number.
    if (this@CarPhotoWhereInput.id_lt.defined) {
      writer.writeCustom("id_lt", CustomType.ID, this@CarPhotoWhereInput.id_lt.value)
    }
    if (this@CarPhotoWhereInput.id_lte.defined) {
      writer.writeCustom("id_lte", CustomType.ID, this@CarPhotoWhereInput.id_lte.value)
    }
    if (this@CarPhotoWhereInput.id_gt.defined) {
      writer.writeCustom("id_gt", CustomType.ID, this@CarPhotoWhereInput.id_gt.value)
    }
    if (this@CarPhotoWhereInput.id_gte.defined) {
      writer.writeCustom("id_gte", CustomType.ID, this@CarPhotoWhereInput.id_gte.value)
    }
    // The substring and prefix/suffix filters on id are sent as ID values too, not as plain
    // strings.
    if (this@CarPhotoWhereInput.id_contains.defined) {
      writer.writeCustom("id_contains", CustomType.ID, this@CarPhotoWhereInput.id_contains.value)
    }
    if (this@CarPhotoWhereInput.id_not_contains.defined) {
      writer.writeCustom("id_not_contains", CustomType.ID, this@CarPhotoWhereInput.id_not_contains.value)
    }
    if (this@CarPhotoWhereInput.id_starts_with.defined) {
      writer.writeCustom("id_starts_with", CustomType.ID, this@CarPhotoWhereInput.id_starts_with.value)
    }
    if (this@CarPhotoWhereInput.id_not_starts_with.defined) {
      writer.writeCustom("id_not_starts_with", CustomType.ID, this@CarPhotoWhereInput.id_not_starts_with.value)
    }
    if (this@CarPhotoWhereInput.id_ends_with.defined) {
      writer.writeCustom("id_ends_with", CustomType.ID, this@CarPhotoWhereInput.id_ends_with.value)
    }
    if (this@CarPhotoWhereInput.id_not_ends_with.defined) {
      writer.writeCustom("id_not_ends_with", CustomType.ID, this@CarPhotoWhereInput.id_not_ends_with.value)
    }
    // Every fileId filter from here to fileId_not_ends_with mirrors the matching id block one for
    // one: same ID scalar, same null handling.
    if (this@CarPhotoWhereInput.fileId.defined) {
      writer.writeCustom("fileId", CustomType.ID, this@CarPhotoWhereInput.fileId.value)
    }
    if (this@CarPhotoWhereInput.fileId_not.defined) {
      writer.writeCustom("fileId_not", CustomType.ID, this@CarPhotoWhereInput.fileId_not.value)
    }
    // The list handling is identical to id_in: absent means no key, a defined null means an
    // explicit null, and a list means one ID item per element.
    if (this@CarPhotoWhereInput.fileId_in.defined) {
      val value = this@CarPhotoWhereInput.fileId_in.value
      if (value == null) {
        writer.writeList("fileId_in", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("fileId_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeCustom(CustomType.ID, item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.fileId_not_in.defined) {
      val value = this@CarPhotoWhereInput.fileId_not_in.value
      if (value == null) {
        writer.writeList("fileId_not_in", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("fileId_not_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeCustom(CustomType.ID, item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.fileId_lt.defined) {
      writer.writeCustom("fileId_lt", CustomType.ID, this@CarPhotoWhereInput.fileId_lt.value)
    }
    if (this@CarPhotoWhereInput.fileId_lte.defined) {
      writer.writeCustom("fileId_lte", CustomType.ID, this@CarPhotoWhereInput.fileId_lte.value)
    }
    if (this@CarPhotoWhereInput.fileId_gt.defined) {
      writer.writeCustom("fileId_gt", CustomType.ID, this@CarPhotoWhereInput.fileId_gt.value)
    }
    if (this@CarPhotoWhereInput.fileId_gte.defined) {
      writer.writeCustom("fileId_gte", CustomType.ID, this@CarPhotoWhereInput.fileId_gte.value)
    }
    if (this@CarPhotoWhereInput.fileId_contains.defined) {
      writer.writeCustom("fileId_contains", CustomType.ID, this@CarPhotoWhereInput.fileId_contains.value)
    }
    if (this@CarPhotoWhereInput.fileId_not_contains.defined) {
      writer.writeCustom("fileId_not_contains", CustomType.ID, this@CarPhotoWhereInput.fileId_not_contains.value)
    }
    if (this@CarPhotoWhereInput.fileId_starts_with.defined) {
      writer.writeCustom("fileId_starts_with", CustomType.ID, this@CarPhotoWhereInput.fileId_starts_with.value)
    }
    if (this@CarPhotoWhereInput.fileId_not_starts_with.defined) {
      writer.writeCustom("fileId_not_starts_with", CustomType.ID, this@CarPhotoWhereInput.fileId_not_starts_with.value)
    }
    if (this@CarPhotoWhereInput.fileId_ends_with.defined) {
      writer.writeCustom("fileId_ends_with", CustomType.ID, this@CarPhotoWhereInput.fileId_ends_with.value)
    }
    if (this@CarPhotoWhereInput.fileId_not_ends_with.defined) {
      writer.writeCustom("fileId_not_ends_with", CustomType.ID, this@CarPhotoWhereInput.fileId_not_ends_with.value)
    }
    // The order filters switch to writeInt. Input<Int> can still hold null when defined, and that
    // null is forwarded as is.
    if (this@CarPhotoWhereInput.order.defined) {
      writer.writeInt("order", this@CarPhotoWhereInput.order.value)
    }
    if (this@CarPhotoWhereInput.order_not.defined) {
      writer.writeInt("order_not", this@CarPhotoWhereInput.order_not.value)
    }
    // Each element is written with the list item writer's writeInt. For example, listOf(1, 3)
    // produces an order_in list of two Ints, 1 then 3.
    if (this@CarPhotoWhereInput.order_in.defined) {
      val value = this@CarPhotoWhereInput.order_in.value
      if (value == null) {
        writer.writeList("order_in", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("order_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeInt(item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.order_not_in.defined) {
      val value = this@CarPhotoWhereInput.order_not_in.value
      if (value == null) {
        writer.writeList("order_not_in", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("order_not_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeInt(item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.order_lt.defined) {
      writer.writeInt("order_lt", this@CarPhotoWhereInput.order_lt.value)
    }
    if (this@CarPhotoWhereInput.order_lte.defined) {
      writer.writeInt("order_lte", this@CarPhotoWhereInput.order_lte.value)
    }
    if (this@CarPhotoWhereInput.order_gt.defined) {
      writer.writeInt("order_gt", this@CarPhotoWhereInput.order_gt.value)
    }
    if (this@CarPhotoWhereInput.order_gte.defined) {
      writer.writeInt("order_gte", this@CarPhotoWhereInput.order_gte.value)
    }
    // isPrimary and isPrimary_not are the only Boolean filters and are written directly with
    // writeBoolean.
    if (this@CarPhotoWhereInput.isPrimary.defined) {
      writer.writeBoolean("isPrimary", this@CarPhotoWhereInput.isPrimary.value)
    }
    if (this@CarPhotoWhereInput.isPrimary_not.defined) {
      writer.writeBoolean("isPrimary_not", this@CarPhotoWhereInput.isPrimary_not.value)
    }
    if (this@CarPhotoWhereInput.car.defined) {
      // The safe call matters here: a defined null car writes an explicit null object instead of
      // calling marshaller() on null. Otherwise the nested CarWhereInput writes its own defined
      // fields inside the car key.
      writer.writeObject("car", this@CarPhotoWhereInput.car.value?.marshaller())
    }
    if (this@CarPhotoWhereInput.aND.defined) {
      // The property is named aND, but the key written is "AND".
      val value = this@CarPhotoWhereInput.aND.value
      if (value == null) {
        writer.writeList("AND", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("AND") { listItemWriter ->
          for (item in value) {
            // Each item writes itself with its own marshaller, so nesting goes as deep as the
            // caller builds it. For example, aND = listOf(A, B), where B has oR = listOf(C),
            // writes AND with two objects, and the second of those contains an OR list holding C.
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.oR.defined) {
      // This works like AND, but under the key "OR". The null and empty-list cases behave the same
      // way.
      val value = this@CarPhotoWhereInput.oR.value
      if (value == null) {
        writer.writeList("OR", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("OR") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.nOT.defined) {
      // This works like AND and OR, but under the key "NOT". Each element is still a full
      // CarPhotoWhereInput that is written recursively.
      val value = this@CarPhotoWhereInput.nOT.value
      if (value == null) {
        writer.writeList("NOT", null as InputFieldWriter.ListWriter?)
      } else {
        writer.writeList("NOT") { listItemWriter ->
          for (item in value) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }
  }

  // Static list-item writers the R8 list writers (*WhereWriter*) call.
  companion object {
    @JvmStatic fun g(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun h(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
  }
}
