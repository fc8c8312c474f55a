/*
 * Holds a filter for car documents as a set of optional Input wrappers and turns it into GraphQL
 * input fields when Apollo asks for its marshaller. Every property defaults to Input.absent(), so
 * a filter built with only a few named arguments sends only those keys. The writer lambda checks
 * each property's defined flag and skips the rest. Id and fileId operators go through the
 * CustomType.ID adapter, date operators through CustomType.DATETIME, the type enum as its rawValue
 * string, and car through the nested CarWhereInput marshaller. AND, OR and NOT hold lists of this
 * same type, so a filter can nest to any depth, with each element written by its own marshaller.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType
import java.util.Date

/**
 * CarDocument filter input
 */
data class CarDocumentWhereInput(
  val id: Input<String?> = Input.absent(),
  val id_not: Input<String?> = Input.absent(),
  val id_in: Input<List<String>?> = Input.absent(),
  val id_not_in: Input<List<String>?> = Input.absent(),
  val id_lt: Input<String?> = Input.absent(),
  val id_lte: Input<String?> = Input.absent(),
  val id_gt: Input<String?> = Input.absent(),
  val id_gte: Input<String?> = Input.absent(),
  val id_contains: Input<String?> = Input.absent(),
  val id_not_contains: Input<String?> = Input.absent(),
  val id_starts_with: Input<String?> = Input.absent(),
  val id_not_starts_with: Input<String?> = Input.absent(),
  val id_ends_with: Input<String?> = Input.absent(),
  val id_not_ends_with: Input<String?> = Input.absent(),
  val createdAt: Input<Date?> = Input.absent(),
  val createdAt_not: Input<Date?> = Input.absent(),
  val createdAt_in: Input<List<Date>?> = Input.absent(),
  val createdAt_not_in: Input<List<Date>?> = Input.absent(),
  val createdAt_lt: Input<Date?> = Input.absent(),
  val createdAt_lte: Input<Date?> = Input.absent(),
  val createdAt_gt: Input<Date?> = Input.absent(),
  val createdAt_gte: Input<Date?> = Input.absent(),
  val updatedAt: Input<Date?> = Input.absent(),
  val updatedAt_not: Input<Date?> = Input.absent(),
  val updatedAt_in: Input<List<Date>?> = Input.absent(),
  val updatedAt_not_in: Input<List<Date>?> = Input.absent(),
  val updatedAt_lt: Input<Date?> = Input.absent(),
  val updatedAt_lte: Input<Date?> = Input.absent(),
  val updatedAt_gt: Input<Date?> = Input.absent(),
  val updatedAt_gte: Input<Date?> = Input.absent(),
  val type: Input<CarDocumentTypeEnum?> = Input.absent(),
  val type_not: Input<CarDocumentTypeEnum?> = Input.absent(),
  val type_in: Input<List<CarDocumentTypeEnum>?> = Input.absent(),
  val type_not_in: Input<List<CarDocumentTypeEnum>?> = Input.absent(),
  val fileId: Input<String?> = Input.absent(),
  val fileId_not: Input<String?> = Input.absent(),
  val fileId_in: Input<List<String>?> = Input.absent(),
  val fileId_not_in: Input<List<String>?> = Input.absent(),
  val fileId_lt: Input<String?> = Input.absent(),
  val fileId_lte: Input<String?> = Input.absent(),
  val fileId_gt: Input<String?> = Input.absent(),
  val fileId_gte: Input<String?> = Input.absent(),
  val fileId_contains: Input<String?> = Input.absent(),
  val fileId_not_contains: Input<String?> = Input.absent(),
  val fileId_starts_with: Input<String?> = Input.absent(),
  val fileId_not_starts_with: Input<String?> = Input.absent(),
  val fileId_ends_with: Input<String?> = Input.absent(),
  val fileId_not_ends_with: Input<String?> = Input.absent(),
  val car: Input<CarWhereInput?> = Input.absent(),
  val aND: Input<List<CarDocumentWhereInput>?> = Input.absent(),
  val oR: Input<List<CarDocumentWhereInput>?> = Input.absent(),
  val nOT: Input<List<CarDocumentWhereInput>?> = Input.absent()
) : InputType {
  // Returns a lambda rather than writing at once, so the fields are read only when the writer
  // calls it. The checks run in declaration order, so the keys come out in that order. With no
  // argument set, the lambda writes no field at all.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    // defined is false only for an absent Input. A value wrapped as present but null still passes
    // this check and is handed to the writer as null, which sends an explicit null instead of
    // leaving the key out. Example: id = Input.fromNullable("x") writes id: "x", while
    // Input.fromNullable(null) writes id with a null value.
    if (id.defined) {
      it.writeCustom("id", CustomType.ID, id.value)
    }
    if (id_not.defined) {
      it.writeCustom("id_not", CustomType.ID, id_not.value)
    }
    // If id_in is present but its list is null, let yields null and writeList receives no
    // ListWriter. Otherwise the ListWriter walks the list when the writer invokes it and writes
    // each id through the ID adapter. Example: listOf("a", "b") gives id_in: ["a", "b"]; an empty
    // list gives a list with no items.
    if (id_in.defined) {
      it.writeList("id_in", id_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    if (id_not_in.defined) {
      it.writeList("id_not_in", id_not_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    // The range operators lt, lte, gt and gte on ids are sent as ID values, just like equality;
    // nothing here decides how they are compared.
    if (id_lt.defined) {
      it.writeCustom("id_lt", CustomType.ID, id_lt.value)
    }
    if (id_lte.defined) {
      it.writeCustom("id_lte", CustomType.ID, id_lte.value)
    }
    if (id_gt.defined) {
      it.writeCustom("id_gt", CustomType.ID, id_gt.value)
    }
    if (id_gte.defined) {
      it.writeCustom("id_gte", CustomType.ID, id_gte.value)
    }
    // Substring operators also go through CustomType.ID, so the fragment passed here is converted
    // by the same adapter as a full id.
    if (id_contains.defined) {
      it.writeCustom("id_contains", CustomType.ID, id_contains.value)
    }
    if (id_not_contains.defined) {
      it.writeCustom("id_not_contains", CustomType.ID, id_not_contains.value)
    }
    if (id_starts_with.defined) {
      it.writeCustom("id_starts_with", CustomType.ID, id_starts_with.value)
    }
    if (id_not_starts_with.defined) {
      it.writeCustom("id_not_starts_with", CustomType.ID, id_not_starts_with.value)
    }
    if (id_ends_with.defined) {
      it.writeCustom("id_ends_with", CustomType.ID, id_ends_with.value)
    }
    if (id_not_ends_with.defined) {
      it.writeCustom("id_not_ends_with", CustomType.ID, id_not_ends_with.value)
    }
    // Dates are not formatted here. The Date is handed to whatever adapter the writer holds for
    // CustomType.DATETIME, so the wire format depends on that registration.
    if (createdAt.defined) {
      it.writeCustom("createdAt", CustomType.DATETIME, createdAt.value)
    }
    if (createdAt_not.defined) {
      it.writeCustom("createdAt_not", CustomType.DATETIME, createdAt_not.value)
    }
    // Same null and empty-list handling as id_in, with each Date item written through the DATETIME
    // adapter.
    if (createdAt_in.defined) {
      it.writeList("createdAt_in", createdAt_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.DATETIME, listItem)
          }
        }
      })
    }
    if (createdAt_not_in.defined) {
      it.writeList("createdAt_not_in", createdAt_not_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.DATETIME, listItem)
          }
        }
      })
    }
    if (createdAt_lt.defined) {
      it.writeCustom("createdAt_lt", CustomType.DATETIME, createdAt_lt.value)
    }
    if (createdAt_lte.defined) {
      it.writeCustom("createdAt_lte", CustomType.DATETIME, createdAt_lte.value)
    }
    if (createdAt_gt.defined) {
      it.writeCustom("createdAt_gt", CustomType.DATETIME, createdAt_gt.value)
    }
    if (createdAt_gte.defined) {
      it.writeCustom("createdAt_gte", CustomType.DATETIME, createdAt_gte.value)
    }
    if (updatedAt.defined) {
      it.writeCustom("updatedAt", CustomType.DATETIME, updatedAt.value)
    }
    if (updatedAt_not.defined) {
      it.writeCustom("updatedAt_not", CustomType.DATETIME, updatedAt_not.value)
    }
    if (updatedAt_in.defined) {
      it.writeList("updatedAt_in", updatedAt_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.DATETIME, listItem)
          }
        }
      })
    }
    if (updatedAt_not_in.defined) {
      it.writeList("updatedAt_not_in", updatedAt_not_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.DATETIME, listItem)
          }
        }
      })
    }
    if (updatedAt_lt.defined) {
      it.writeCustom("updatedAt_lt", CustomType.DATETIME, updatedAt_lt.value)
    }
    if (updatedAt_lte.defined) {
      it.writeCustom("updatedAt_lte", CustomType.DATETIME, updatedAt_lte.value)
    }
    if (updatedAt_gt.defined) {
      it.writeCustom("updatedAt_gt", CustomType.DATETIME, updatedAt_gt.value)
    }
    if (updatedAt_gte.defined) {
      it.writeCustom("updatedAt_gte", CustomType.DATETIME, updatedAt_gte.value)
    }
    // Enums are written as plain strings from rawValue, not through a custom adapter. A present
    // null skips the rawValue call and writes null.
    if (type.defined) {
      it.writeString("type", type.value?.rawValue)
    }
    if (type_not.defined) {
      it.writeString("type_not", type_not.value?.rawValue)
    }
    // List items are non-null enum values by their declared type, so each rawValue is read without
    // a null check.
    if (type_in.defined) {
      it.writeList("type_in", type_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeString(listItem.rawValue)
          }
        }
      })
    }
    if (type_not_in.defined) {
      it.writeList("type_not_in", type_not_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeString(listItem.rawValue)
          }
        }
      })
    }
    // fileId repeats the full id operator set, and every one of them is written through the ID
    // adapter.
    if (fileId.defined) {
      it.writeCustom("fileId", CustomType.ID, fileId.value)
    }
    if (fileId_not.defined) {
      it.writeCustom("fileId_not", CustomType.ID, fileId_not.value)
    }
    if (fileId_in.defined) {
      it.writeList("fileId_in", fileId_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    if (fileId_not_in.defined) {
      it.writeList("fileId_not_in", fileId_not_in.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeCustom(CustomType.ID, listItem)
          }
        }
      })
    }
    if (fileId_lt.defined) {
      it.writeCustom("fileId_lt", CustomType.ID, fileId_lt.value)
    }
    if (fileId_lte.defined) {
      it.writeCustom("fileId_lte", CustomType.ID, fileId_lte.value)
    }
    if (fileId_gt.defined) {
      it.writeCustom("fileId_gt", CustomType.ID, fileId_gt.value)
    }
    if (fileId_gte.defined) {
      it.writeCustom("fileId_gte", CustomType.ID, fileId_gte.value)
    }
    if (fileId_contains.defined) {
      it.writeCustom("fileId_contains", CustomType.ID, fileId_contains.value)
    }
    if (fileId_not_contains.defined) {
      it.writeCustom("fileId_not_contains", CustomType.ID, fileId_not_contains.value)
    }
    if (fileId_starts_with.defined) {
      it.writeCustom("fileId_starts_with", CustomType.ID, fileId_starts_with.value)
    }
    if (fileId_not_starts_with.defined) {
      it.writeCustom("fileId_not_starts_with", CustomType.ID, fileId_not_starts_with.value)
    }
    if (fileId_ends_with.defined) {
      it.writeCustom("fileId_ends_with", CustomType.ID, fileId_ends_with.value)
    }
    if (fileId_not_ends_with.defined) {
      it.writeCustom("fileId_not_ends_with", CustomType.ID, fileId_not_ends_with.value)
    }
    // The nested filter writes itself: its own marshaller is passed to writeObject. A present null
    // passes null, so no marshaller is built.
    if (car.defined) {
      it.writeObject("car", car.value?.marshaller())
    }
    // The Kotlin property is aND, but the wire key is the upper-case string AND. Renaming the
    // property does not change the key, while editing this string does. Each element is a full
    // CarDocumentWhereInput written by its own marshaller, so the writing recurses one level per
    // nested list.
    if (aND.defined) {
      it.writeList("AND", aND.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
      })
    }
    // Example: oR = listOf(CarDocumentWhereInput(id = Input.fromNullable("a")),
    // CarDocumentWhereInput(fileId = Input.fromNullable("f"))) writes OR: [{id: "a"}, {fileId:
    // "f"}], with each element keeping only its own present fields.
    if (oR.defined) {
      it.writeList("OR", oR.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
      })
    }
    // NOT is also a list here and is written exactly like AND and OR, so a single negated filter
    // is passed as a one-element list.
    if (nOT.defined) {
      it.writeList("NOT", nOT.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
      })
    }
  }

  // Static list-item writers the R8 list writers (*WhereWriter*) call.
  companion object {
    @JvmStatic fun a(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun c(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun d(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun e(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun f(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun g(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun h(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun i(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun j(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun k(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun l(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun m(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    /**
     * Like the functions above, n adds no logic of its own, so any change to how these list items
     * are written belongs in writeWhereListItems.
     */
    @JvmStatic fun n(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
  }
}
