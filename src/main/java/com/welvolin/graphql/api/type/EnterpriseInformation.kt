/*
 * Builds the enterprise-details GraphQL input object and writes it out through an Apollo
 * InputFieldMarshaller, one field at a time. Every field is an optional Input. An absent field is
 * left out of the request entirely. A defined field holding null is still written, with a null
 * value.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input as OptionalInput

data class EnterpriseInformation(
  val employeeNumber: OptionalInput<String?> = OptionalInput.absent(),
  val organization: OptionalInput<String?> = OptionalInput.absent(),
  val division: OptionalInput<String?> = OptionalInput.absent(),
  val department: OptionalInput<String?> = OptionalInput.absent(),
  val manager: OptionalInput<ManagerInformation?> = OptionalInput.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (employeeNumber.defined) {
      writer.writeString("employeeNumber", employeeNumber.value)
    }
    if (organization.defined) {
      writer.writeString("organization", organization.value)
    }
    if (division.defined) {
      writer.writeString("division", division.value)
    }
    if (department.defined) {
      writer.writeString("department", department.value)
    }
    if (manager.defined) {
      // The nested manager is written by handing over ManagerInformation's own marshaller. If
      // manager is defined but null, null is passed instead.
      writer.writeObject("manager", manager.value?.marshaller())
    }
  }
}
