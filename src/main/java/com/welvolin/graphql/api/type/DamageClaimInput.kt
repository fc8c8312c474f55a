/*
 * Holds a damage claim and writes it out as GraphQL input variables through Apollo's
 * InputFieldMarshaller. The rental id, the three damage flags, the damaged areas and the
 * description are written on every call. Each Input-wrapped field is written only when it is
 * defined, so absent fields are left out of the request. The companion's list writers turn the
 * area strings and photo uploads into list items.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.InputType
import java.util.Date

data class DamageClaimInput(
  val rentalId: String,
  val exteriorDamage: Boolean,
  val interiorDamage: Boolean,
  val mechanicalIssue: Boolean,
  val contactInfo: Input<ClaimContact?> = Input.absent(),
  val damagedAreas: List<String?>,
  val damageDescription: String,
  val photos: Input<List<FileUpload?>> = Input.absent(),
  val eventLocation: Input<ClaimLocation?> = Input.absent(),
  val occurrDate: Input<Date?> = Input.absent(),
  val occurrTime: Input<Date?> = Input.absent(),
  val lossDescription: Input<String?> = Input.absent(),
  val rideshareAppOn: Input<String?> = Input.absent(),
  val bodilyInjuries: Input<String?> = Input.absent(),
  val policeReportFiled: Input<String?> = Input.absent()
) : InputType {
  /**
   * Fields are written in declaration order; with every Input left at its Input.absent() default,
   * only the seven required fields are sent.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("rentalId", CustomType.ID, rentalId)
    writer.writeBoolean("exteriorDamage", exteriorDamage)
    writer.writeBoolean("interiorDamage", interiorDamage)
    writer.writeBoolean("mechanicalIssue", mechanicalIssue)
    // Input.fromNullable(null) counts as defined, so it still writes the key with a null value,
    // unlike Input.absent(), which skips it.
    if (contactInfo.defined) {
      writer.writeObject("contactInfo", contactInfo.value?.marshaller())
    }
    // An empty list is written as an empty list, and null elements are written one by one as null
    // strings.
    writer.writeList("damagedAreas", damagedAreas.toStringListWriter())
    writer.writeString("damageDescription", damageDescription)
    if (photos.defined) {
      writer.writeList("photos", photos.value?.toUploadListWriter())
    }
    if (eventLocation.defined) {
      writer.writeObject("eventLocation", eventLocation.value?.marshaller())
    }
    // Date and time both use the DATETIME custom type, so how each is formatted depends on the
    // adapter registered for that type.
    if (occurrDate.defined) {
      writer.writeCustom("occurrDate", CustomType.DATETIME, occurrDate.value)
    }
    if (occurrTime.defined) {
      writer.writeCustom("occurrTime", CustomType.DATETIME, occurrTime.value)
    }
    if (lossDescription.defined) {
      writer.writeString("lossDescription", lossDescription.value)
    }
    if (rideshareAppOn.defined) {
      writer.writeString("rideshareAppOn", rideshareAppOn.value)
    }
    if (bodilyInjuries.defined) {
      writer.writeString("bodilyInjuries", bodilyInjuries.value)
    }
    if (policeReportFiled.defined) {
      writer.writeString("policeReportFiled", policeReportFiled.value)
    }
  }

  companion object {
    /**
     * The lambda runs when writeList calls it and walks the list in order, keeping positions and
     * nulls.
     */
    private fun List<String?>.toStringListWriter(): InputFieldWriter.ListWriter = InputFieldWriter.ListWriter { listItemWriter ->
      forEach { item ->
        listItemWriter.writeString(item)
      }
    }

    /**
     * Each upload is written as the UPLOAD custom type, so null items reach the writer unchanged.
     */
    private fun List<FileUpload?>.toUploadListWriter(): InputFieldWriter.ListWriter = InputFieldWriter.ListWriter { listItemWriter ->
      forEach { item ->
        listItemWriter.writeCustom(CustomType.UPLOAD, item)
      }
    }
  }
}
