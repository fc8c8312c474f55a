/*
 * Builds the variables object for a profile update request. Every field is optional and wrapped in
 * an Input, so the caller picks which ones to send. The marshaller walks the fields in a fixed
 * order and writes only those that were set, so a default-constructed instance sends no fields at
 * all.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdateProfileInput(
  val photo: Input<FileUpload?> = Input.absent(),
  val firstName: Input<String?> = Input.absent(),
  val lastName: Input<String?> = Input.absent(),
  val phone: Input<String?> = Input.absent(),
  val zip: Input<String?> = Input.absent(),
  val address: Input<String?> = Input.absent(),
  val tncAccepted: Input<Boolean?> = Input.absent(),
  val about: Input<String?> = Input.absent(),
  val apt: Input<String?> = Input.absent(),
  val hNo: Input<String?> = Input.absent(),
  val street: Input<String?> = Input.absent(),
  val city: Input<String?> = Input.absent(),
  val state: Input<String?> = Input.absent(),
  val email: Input<String?> = Input.absent(),
  val lat: Input<Double?> = Input.absent(),
  val lng: Input<Double?> = Input.absent(),
  val defaultProtectionPlan: Input<ProtectionPlanEnum?> = Input.absent(),
) : InputType {
  /**
   * A field is written only when its Input is defined. One left at Input.absent() is left out of
   * the request, while one defined with a null value is passed to the writer as null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (photo.defined) {
      // The photo goes through writeCustom with the UPLOAD custom type rather than as a plain
      // string.
      writer.writeCustom("photo", CustomType.UPLOAD, photo.value)
    }
    if (firstName.defined) {
      writer.writeString("firstName", firstName.value)
    }
    if (lastName.defined) {
      writer.writeString("lastName", lastName.value)
    }
    if (phone.defined) {
      writer.writeString("phone", phone.value)
    }
    if (zip.defined) {
      writer.writeString("zip", zip.value)
    }
    if (address.defined) {
      writer.writeString("address", address.value)
    }
    if (tncAccepted.defined) {
      writer.writeBoolean("tncAccepted", tncAccepted.value)
    }
    if (about.defined) {
      writer.writeString("about", about.value)
    }
    if (apt.defined) {
      writer.writeString("apt", apt.value)
    }
    if (hNo.defined) {
      writer.writeString("hNo", hNo.value)
    }
    if (street.defined) {
      writer.writeString("street", street.value)
    }
    if (city.defined) {
      writer.writeString("city", city.value)
    }
    if (state.defined) {
      writer.writeString("state", state.value)
    }
    if (email.defined) {
      writer.writeString("email", email.value)
    }
    if (lat.defined) {
      writer.writeDouble("lat", lat.value)
    }
    if (lng.defined) {
      writer.writeDouble("lng", lng.value)
    }
    if (defaultProtectionPlan.defined) {
      // The enum is sent as its rawValue, and a plan that is defined but null yields null through
      // the safe call.
      writer.writeString("defaultProtectionPlan", defaultProtectionPlan.value?.rawValue)
    }
  }
}
