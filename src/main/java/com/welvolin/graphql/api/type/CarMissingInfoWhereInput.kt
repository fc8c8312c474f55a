/*
 * Holds a set of optional GraphQL where-conditions and serializes them through Apollo's
 * InputFieldWriter. Each property is an Apollo Input that starts absent, and the marshaller walks
 * the properties in a fixed order, writing only those marked defined, so callers set just the
 * conditions they need. ID and date conditions go out as custom scalars, and the car condition
 * goes out as a nested object built by CarWhereInput. The AND, OR and NOT lists call this same
 * marshaller again for each element. The companion exposes static entry points that forward to
 * list helpers and to the marshaller.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType
import java.util.Date

/**
 * Every property is a read-only val, so a variant is made with copy(), and the marshaller always
 * sees the values fixed at construction.
 */
data class CarMissingInfoWhereInput(
  val id: Input<String?> = Input.absent(),
  val id_not: Input<String?> = Input.absent(),
  val id_in: Input<List<String?>?> = Input.absent(),
  val id_not_in: Input<List<String?>?> = Input.absent(),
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
  val createdAt: Input<Date> = Input.absent(),
  val createdAt_not: Input<Date> = Input.absent(),
  val createdAt_in: Input<List<Date>?> = Input.absent(),
  val createdAt_not_in: Input<List<Date>?> = Input.absent(),
  val createdAt_lt: Input<Date> = Input.absent(),
  val createdAt_lte: Input<Date> = Input.absent(),
  val createdAt_gt: Input<Date> = Input.absent(),
  val createdAt_gte: Input<Date> = Input.absent(),
  val updatedAt: Input<Date> = Input.absent(),
  val updatedAt_not: Input<Date> = Input.absent(),
  val updatedAt_in: Input<List<Date>?> = Input.absent(),
  val updatedAt_not_in: Input<List<Date>?> = Input.absent(),
  val updatedAt_lt: Input<Date> = Input.absent(),
  val updatedAt_lte: Input<Date> = Input.absent(),
  val updatedAt_gt: Input<Date> = Input.absent(),
  val updatedAt_gte: Input<Date> = Input.absent(),
  val car: Input<CarWhereInput?> = Input.absent(),
  val missingRegistration: Input<Boolean?> = Input.absent(),
  val missingRegistration_not: Input<Boolean?> = Input.absent(),
  val missingInspection: Input<Boolean?> = Input.absent(),
  val missingInspection_not: Input<Boolean?> = Input.absent(),
  val missingPersonalInsurance: Input<Boolean?> = Input.absent(),
  val missingPersonalInsurance_not: Input<Boolean?> = Input.absent(),
  val invalidRegistration: Input<Boolean?> = Input.absent(),
  val invalidRegistration_not: Input<Boolean?> = Input.absent(),
  val invalidInspection: Input<Boolean?> = Input.absent(),
  val invalidInspection_not: Input<Boolean?> = Input.absent(),
  val aND: Input<List<CarMissingInfoWhereInput>?> = Input.absent(),
  val oR: Input<List<CarMissingInfoWhereInput>?> = Input.absent(),
  val nOT: Input<List<CarMissingInfoWhereInput>?> = Input.absent(),
) : InputType {
  // Returns a new marshaller lambda on each call; the lambda keeps no state of its own and reads
  // this instance's fields when marshal runs. Example: with only missingInspection defined as
  // true, the writer gets exactly one call, writeBoolean("missingInspection", true), and every
  // other key is left out.
  override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller { writer ->
        if (id.defined) {
          // Passed with CustomType.ID, so the writer converts the String through its handling for
          // that custom type rather than as a plain string field.
          writer.writeCustom("id", CustomType.ID, id.value)
        }
        if (id_not.defined) {
          writer.writeCustom("id_not", CustomType.ID, id_not.value)
        }
        if (id_in.defined) {
          // When the list itself is null, value?.let yields null and writeList receives null
          // instead of a ListWriter. Otherwise each element, null elements included, is written as
          // an ID item in list order.
          writer.writeList("id_in", id_in.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
            }
          })
        }
        if (id_not_in.defined) {
          writer.writeList("id_not_in", id_not_in.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
            }
          })
        }
        if (id_lt.defined) {
          writer.writeCustom("id_lt", CustomType.ID, id_lt.value)
        }
        if (id_lte.defined) {
          writer.writeCustom("id_lte", CustomType.ID, id_lte.value)
        }
        if (id_gt.defined) {
          writer.writeCustom("id_gt", CustomType.ID, id_gt.value)
        }
        if (id_gte.defined) {
          writer.writeCustom("id_gte", CustomType.ID, id_gte.value)
        }
        // The contains and starts/ends-with conditions are also typed as ID, so they take the same
        // custom scalar path as the equality conditions.
        if (id_contains.defined) {
          writer.writeCustom("id_contains", CustomType.ID, id_contains.value)
        }
        if (id_not_contains.defined) {
          writer.writeCustom("id_not_contains", CustomType.ID, id_not_contains.value)
        }
        if (id_starts_with.defined) {
          writer.writeCustom("id_starts_with", CustomType.ID, id_starts_with.value)
        }
        if (id_not_starts_with.defined) {
          writer.writeCustom("id_not_starts_with", CustomType.ID, id_not_starts_with.value)
        }
        if (id_ends_with.defined) {
          writer.writeCustom("id_ends_with", CustomType.ID, id_ends_with.value)
        }
        if (id_not_ends_with.defined) {
          writer.writeCustom("id_not_ends_with", CustomType.ID, id_not_ends_with.value)
        }
        // Date conditions use CustomType.DATETIME, so the writer decides the wire form of each
        // Date and this class does not format it.
        if (createdAt.defined) {
          writer.writeCustom("createdAt", CustomType.DATETIME, createdAt.value)
        }
        if (createdAt_not.defined) {
          writer.writeCustom("createdAt_not", CustomType.DATETIME, createdAt_not.value)
        }
        if (createdAt_in.defined) {
          // Same null handling as id_in: a null list reaches writeList as null, and otherwise each
          // Date item is written through DATETIME in list order.
          writer.writeList("createdAt_in", createdAt_in.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.DATETIME, it) }
            }
          })
        }
        if (createdAt_not_in.defined) {
          writer.writeList("createdAt_not_in", createdAt_not_in.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.DATETIME, it) }
            }
          })
        }
        if (createdAt_lt.defined) {
          writer.writeCustom("createdAt_lt", CustomType.DATETIME, createdAt_lt.value)
        }
        if (createdAt_lte.defined) {
          writer.writeCustom("createdAt_lte", CustomType.DATETIME, createdAt_lte.value)
        }
        if (createdAt_gt.defined) {
          writer.writeCustom("createdAt_gt", CustomType.DATETIME, createdAt_gt.value)
        }
        if (createdAt_gte.defined) {
          writer.writeCustom("createdAt_gte", CustomType.DATETIME, createdAt_gte.value)
        }
        if (updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.DATETIME, updatedAt.value)
        }
        if (updatedAt_not.defined) {
          writer.writeCustom("updatedAt_not", CustomType.DATETIME, updatedAt_not.value)
        }
        if (updatedAt_in.defined) {
          writer.writeList("updatedAt_in", updatedAt_in.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.DATETIME, it) }
            }
          })
        }
        if (updatedAt_not_in.defined) {
          writer.writeList("updatedAt_not_in", updatedAt_not_in.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.DATETIME, it) }
            }
          })
        }
        if (updatedAt_lt.defined) {
          writer.writeCustom("updatedAt_lt", CustomType.DATETIME, updatedAt_lt.value)
        }
        if (updatedAt_lte.defined) {
          writer.writeCustom("updatedAt_lte", CustomType.DATETIME, updatedAt_lte.value)
        }
        if (updatedAt_gt.defined) {
          writer.writeCustom("updatedAt_gt", CustomType.DATETIME, updatedAt_gt.value)
        }
        if (updatedAt_gte.defined) {
          writer.writeCustom("updatedAt_gte", CustomType.DATETIME, updatedAt_gte.value)
        }
        if (car.defined) {
          // The nested CarWhereInput is serialized by its own marshaller. A defined but null car
          // passes null to writeObject, so the key is sent with a null value rather than omitted.
          writer.writeObject("car", car.value?.marshaller())
        }
        // Each flag and its _not counterpart are separate keys, and both are written whenever both
        // are defined.
        if (missingRegistration.defined) {
          writer.writeBoolean("missingRegistration", missingRegistration.value)
        }
        if (missingRegistration_not.defined) {
          writer.writeBoolean("missingRegistration_not", missingRegistration_not.value)
        }
        if (missingInspection.defined) {
          writer.writeBoolean("missingInspection", missingInspection.value)
        }
        if (missingInspection_not.defined) {
          writer.writeBoolean("missingInspection_not", missingInspection_not.value)
        }
        if (missingPersonalInsurance.defined) {
          writer.writeBoolean("missingPersonalInsurance", missingPersonalInsurance.value)
        }
        if (missingPersonalInsurance_not.defined) {
          writer.writeBoolean("missingPersonalInsurance_not", missingPersonalInsurance_not.value)
        }
        if (invalidRegistration.defined) {
          writer.writeBoolean("invalidRegistration", invalidRegistration.value)
        }
        if (invalidRegistration_not.defined) {
          writer.writeBoolean("invalidRegistration_not", invalidRegistration_not.value)
        }
        if (invalidInspection.defined) {
          writer.writeBoolean("invalidInspection", invalidInspection.value)
        }
        if (invalidInspection_not.defined) {
          writer.writeBoolean("invalidInspection_not", invalidInspection_not.value)
        }
        // The property aND is written under the key AND, and likewise oR as OR and nOT as NOT.
        // Renaming the property leaves the sent key unchanged, but editing the string changes it.
        if (aND.defined) {
          writer.writeList("AND", aND.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
          })
        }
        if (oR.defined) {
          writer.writeList("OR", oR.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
          })
        }
        if (nOT.defined) {
          writer.writeList("NOT", nOT.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
          })
        }
      }
  // The functions are @JvmStatic, so Java callers reach them as static methods on the class
  // itself.
  companion object {
    // Static list-item writers the R8 list writers (*WhereWriter*) call.
    @JvmStatic fun b(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    /**
     * Same body as b: the list and item writer go unchanged to writeWhereListItems, as they do in
     * e, f and g.
     */
    @JvmStatic fun c(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun e(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun f(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    @JvmStatic fun g(list: List<*>, writer: InputFieldWriter.ListItemWriter) = writeWhereListItems(list, writer)
    /**
     * Marshals value straight into a writer the caller supplies, with the same key order and
     * absent/null rules as marshaller(), so the caller never holds the lambda.
     */
    @JvmStatic fun writeInput(value: CarMissingInfoWhereInput, writer: com.apollographql.apollo.api.internal.InputFieldWriter) = value.marshaller().marshal(writer)
  }
}
