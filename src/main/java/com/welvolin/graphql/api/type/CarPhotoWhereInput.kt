package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import i5.f_2

/**
 * Each filter field is wrapped in Input so that "not set" and "set to null" stay distinct; every
 * field defaults to Input.absent(), so a bare CarPhotoWhereInput() writes no keys at all.
 */
data class CarPhotoWhereInput(
  val id: Input<String> =
  Input.absent(),
  val id_not: Input<String> =
  Input.absent(),
  val id_in: Input<List<String>> =
  Input.absent(),
  val id_not_in: Input<List<String>> =
  Input.absent(),
  val id_lt: Input<String> =
  Input.absent(),
  val id_lte: Input<String> =
  Input.absent(),
  val id_gt: Input<String> =
  Input.absent(),
  val id_gte: Input<String> =
  Input.absent(),
  val id_contains: Input<String> =
  Input.absent(),
  val id_not_contains: Input<String> =
  Input.absent(),
  val id_starts_with: Input<String> =
  Input.absent(),
  val id_not_starts_with: Input<String> =
  Input.absent(),
  val id_ends_with: Input<String> =
  Input.absent(),
  val id_not_ends_with: Input<String> =
  Input.absent(),
  val fileId: Input<String> =
  Input.absent(),
  val fileId_not: Input<String> =
  Input.absent(),
  val fileId_in: Input<List<String>> =
  Input.absent(),
  val fileId_not_in: Input<List<String>> =
  Input.absent(),
  val fileId_lt: Input<String> =
  Input.absent(),
  val fileId_lte: Input<String> =
  Input.absent(),
  val fileId_gt: Input<String> =
  Input.absent(),
  val fileId_gte: Input<String> =
  Input.absent(),
  val fileId_contains: Input<String> =
  Input.absent(),
  val fileId_not_contains: Input<String> =
  Input.absent(),
  val fileId_starts_with: Input<String> =
  Input.absent(),
  val fileId_not_starts_with: Input<String> =
  Input.absent(),
  val fileId_ends_with: Input<String> =
  Input.absent(),
  val fileId_not_ends_with: Input<String> =
  Input.absent(),
  val order: Input<Int> =
  Input.absent(),
  val order_not: Input<Int> =
  Input.absent(),
  val order_in: Input<List<Int>> =
  Input.absent(),
  val order_not_in: Input<List<Int>> =
  Input.absent(),
  val order_lt: Input<Int> =
  Input.absent(),
  val order_lte: Input<Int> =
  Input.absent(),
  val order_gt: Input<Int> =
  Input.absent(),
  val order_gte: Input<Int> =
  Input.absent(),
  val isPrimary: Input<Boolean> =
  Input.absent(),
  val isPrimary_not: Input<Boolean> =
  Input.absent(),
  val car: Input<CarWhereInput?> =
  Input.absent(),
  val aND: Input<List<CarPhotoWhereInput>?> =
  Input.absent(),
  val oR: Input<List<CarPhotoWhereInput>?> =
  Input.absent(),
  val nOT: Input<List<CarPhotoWhereInput>?> =
  Input.absent()
) : f_2 {
  // Only fields whose wrapper flag b is set are written, so a field left at its Input.absent() default is
  // omitted entirely, while a set field holding null is written as an explicit null.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (this@CarPhotoWhereInput.id.b) {
      // The id and fileId families go through f with CustomType.ID, so even the substring and
      // range variants such as id_contains and id_lt are tagged as the ID scalar, not as a plain
      // String.
      writer.f("id", CustomType.ID, this@CarPhotoWhereInput.id.a)
    }
    if (this@CarPhotoWhereInput.id_not.b) {
      writer.f("id_not", CustomType.ID, this@CarPhotoWhereInput.id_not.a)
    }
    if (this@CarPhotoWhereInput.id_in.b) {
      val value = this@CarPhotoWhereInput.id_in.a
      // A list field that is set but null is written as an explicit null, which differs from
      // omitting it; an empty list still opens the list and writes no items.
      if (value == null) {
        writer.c("id_in", null)
      } else {
        // Items are written in list order, and duplicates are written as given; none are removed
        // here.
        writer.c("id_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.c(CustomType.ID, item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.id_not_in.b) {
      val value = this@CarPhotoWhereInput.id_not_in.a
      if (value == null) {
        writer.c("id_not_in", null)
      } else {
        writer.c("id_not_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.c(CustomType.ID, item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.id_lt.b) {
      writer.f("id_lt", CustomType.ID, this@CarPhotoWhereInput.id_lt.a)
    }
    if (this@CarPhotoWhereInput.id_lte.b) {
      writer.f("id_lte", CustomType.ID, this@CarPhotoWhereInput.id_lte.a)
    }
    if (this@CarPhotoWhereInput.id_gt.b) {
      writer.f("id_gt", CustomType.ID, this@CarPhotoWhereInput.id_gt.a)
    }
    if (this@CarPhotoWhereInput.id_gte.b) {
      writer.f("id_gte", CustomType.ID, this@CarPhotoWhereInput.id_gte.a)
    }
    if (this@CarPhotoWhereInput.id_contains.b) {
      writer.f("id_contains", CustomType.ID, this@CarPhotoWhereInput.id_contains.a)
    }
    if (this@CarPhotoWhereInput.id_not_contains.b) {
      writer.f("id_not_contains", CustomType.ID, this@CarPhotoWhereInput.id_not_contains.a)
    }
    if (this@CarPhotoWhereInput.id_starts_with.b) {
      writer.f("id_starts_with", CustomType.ID, this@CarPhotoWhereInput.id_starts_with.a)
    }
    if (this@CarPhotoWhereInput.id_not_starts_with.b) {
      writer.f("id_not_starts_with", CustomType.ID, this@CarPhotoWhereInput.id_not_starts_with.a)
    }
    if (this@CarPhotoWhereInput.id_ends_with.b) {
      writer.f("id_ends_with", CustomType.ID, this@CarPhotoWhereInput.id_ends_with.a)
    }
    if (this@CarPhotoWhereInput.id_not_ends_with.b) {
      writer.f("id_not_ends_with", CustomType.ID, this@CarPhotoWhereInput.id_not_ends_with.a)
    }
    // The fileId filters mirror the id block one for one, key for key.
    if (this@CarPhotoWhereInput.fileId.b) {
      writer.f("fileId", CustomType.ID, this@CarPhotoWhereInput.fileId.a)
    }
    if (this@CarPhotoWhereInput.fileId_not.b) {
      writer.f("fileId_not", CustomType.ID, this@CarPhotoWhereInput.fileId_not.a)
    }
    if (this@CarPhotoWhereInput.fileId_in.b) {
      val value = this@CarPhotoWhereInput.fileId_in.a
      if (value == null) {
        writer.c("fileId_in", null)
      } else {
        writer.c("fileId_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.c(CustomType.ID, item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.fileId_not_in.b) {
      val value = this@CarPhotoWhereInput.fileId_not_in.a
      if (value == null) {
        writer.c("fileId_not_in", null)
      } else {
        writer.c("fileId_not_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.c(CustomType.ID, item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.fileId_lt.b) {
      writer.f("fileId_lt", CustomType.ID, this@CarPhotoWhereInput.fileId_lt.a)
    }
    if (this@CarPhotoWhereInput.fileId_lte.b) {
      writer.f("fileId_lte", CustomType.ID, this@CarPhotoWhereInput.fileId_lte.a)
    }
    if (this@CarPhotoWhereInput.fileId_gt.b) {
      writer.f("fileId_gt", CustomType.ID, this@CarPhotoWhereInput.fileId_gt.a)
    }
    if (this@CarPhotoWhereInput.fileId_gte.b) {
      writer.f("fileId_gte", CustomType.ID, this@CarPhotoWhereInput.fileId_gte.a)
    }
    if (this@CarPhotoWhereInput.fileId_contains.b) {
      writer.f("fileId_contains", CustomType.ID, this@CarPhotoWhereInput.fileId_contains.a)
    }
    if (this@CarPhotoWhereInput.fileId_not_contains.b) {
      writer.f("fileId_not_contains", CustomType.ID, this@CarPhotoWhereInput.fileId_not_contains.a)
    }
    if (this@CarPhotoWhereInput.fileId_starts_with.b) {
      writer.f("fileId_starts_with", CustomType.ID, this@CarPhotoWhereInput.fileId_starts_with.a)
    }
    if (this@CarPhotoWhereInput.fileId_not_starts_with.b) {
      writer.f("fileId_not_starts_with", CustomType.ID, this@CarPhotoWhereInput.fileId_not_starts_with.a)
    }
    if (this@CarPhotoWhereInput.fileId_ends_with.b) {
      writer.f("fileId_ends_with", CustomType.ID, this@CarPhotoWhereInput.fileId_ends_with.a)
    }
    if (this@CarPhotoWhereInput.fileId_not_ends_with.b) {
      writer.f("fileId_not_ends_with", CustomType.ID, this@CarPhotoWhereInput.fileId_not_ends_with.a)
    }
    if (this@CarPhotoWhereInput.order.b) {
      // The order fields are Int and use e for single values and d for list items, with no custom
      // scalar type.
      writer.e("order", this@CarPhotoWhereInput.order.a)
    }
    if (this@CarPhotoWhereInput.order_not.b) {
      writer.e("order_not", this@CarPhotoWhereInput.order_not.a)
    }
    // order_in and order_not_in follow the same null and empty rules as the ID lists, with Int
    // items.
    if (this@CarPhotoWhereInput.order_in.b) {
      val value = this@CarPhotoWhereInput.order_in.a
      if (value == null) {
        writer.c("order_in", null)
      } else {
        writer.c("order_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.d(item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.order_not_in.b) {
      val value = this@CarPhotoWhereInput.order_not_in.a
      if (value == null) {
        writer.c("order_not_in", null)
      } else {
        writer.c("order_not_in") { listItemWriter ->
          for (item in value) {
            listItemWriter.d(item)
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.order_lt.b) {
      writer.e("order_lt", this@CarPhotoWhereInput.order_lt.a)
    }
    if (this@CarPhotoWhereInput.order_lte.b) {
      writer.e("order_lte", this@CarPhotoWhereInput.order_lte.a)
    }
    if (this@CarPhotoWhereInput.order_gt.b) {
      writer.e("order_gt", this@CarPhotoWhereInput.order_gt.a)
    }
    if (this@CarPhotoWhereInput.order_gte.b) {
      writer.e("order_gte", this@CarPhotoWhereInput.order_gte.a)
    }
    if (this@CarPhotoWhereInput.isPrimary.b) {
      // isPrimary and isPrimary_not are Booleans written through d on the object writer.
      writer.d("isPrimary", this@CarPhotoWhereInput.isPrimary.a)
    }
    if (this@CarPhotoWhereInput.isPrimary_not.b) {
      writer.d("isPrimary_not", this@CarPhotoWhereInput.isPrimary_not.a)
    }
    if (this@CarPhotoWhereInput.car.b) {
      // The nested CarWhereInput is written through its own marshaller; a set but null car passes
      // null instead of a marshaller.
      writer.b("car", this@CarPhotoWhereInput.car.a?.marshaller())
    }
    // Kotlin property names aND, oR and nOT are written under the uppercase keys "AND", "OR" and
    // "NOT"; renaming a property must not change the string key.
    if (this@CarPhotoWhereInput.aND.b) {
      val value = this@CarPhotoWhereInput.aND.a
      if (value == null) {
        writer.c("AND", null)
      } else {
        writer.c("AND") { listItemWriter ->
          for (item in value) {
            // Each nested CarPhotoWhereInput writes itself recursively through its own marshaller,
            // so combined filters may nest to any depth the caller builds.
            listItemWriter.a(item.marshaller())
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.oR.b) {
      val value = this@CarPhotoWhereInput.oR.a
      if (value == null) {
        writer.c("OR", null)
      } else {
        writer.c("OR") { listItemWriter ->
          for (item in value) {
            listItemWriter.a(item.marshaller())
          }
        }
      }
    }
    if (this@CarPhotoWhereInput.nOT.b) {
      val value = this@CarPhotoWhereInput.nOT.a
      if (value == null) {
        writer.c("NOT", null)
      } else {
        writer.c("NOT") { listItemWriter ->
          for (item in value) {
            listItemWriter.a(item.marshaller())
          }
        }
      }
    }
  }
}
