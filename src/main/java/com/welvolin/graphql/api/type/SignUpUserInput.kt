/*
 * Carries sign-up details and writes them into a GraphQL input object. The six plain fields are
 * always written. The four Input-wrapped fields are written only when defined, so absent ones
 * leave their keys out of the request.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class SignUpUserInput(
  val name: NameInput,
  val userType: UserTypeEnum,
  val password: String,
  val email: String,
  val phone: String,
  val zip: String,
  val roles: Input<String> = Input.absent(),
  val enterprise: Input<EnterpriseInformation> = Input.absent(),
  val referrer: Input<ReferrerInput> = Input.absent(),
  val impactClickId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeObject("name", name.marshaller())
    // The enum goes out as its rawValue string.
    writer.writeString("userType", userType.rawValue)
    writer.writeString("password", password)
    writer.writeString("email", email)
    writer.writeString("phone", phone)
    writer.writeString("zip", zip)
    // Input.absent() leaves defined false, so roles is skipped, while a defined null value is
    // still passed to the writer.
    if (roles.defined) {
      writer.writeString("roles", roles.value)
    }
    if (enterprise.defined) {
      // The safe call turns a defined null value into a null marshaller instead of throwing.
      writer.writeObject("enterprise", enterprise.value?.marshaller())
    }
    if (referrer.defined) {
      writer.writeObject("referrer", referrer.value?.marshaller())
    }
    if (impactClickId.defined) {
      writer.writeString("impactClickId", impactClickId.value)
    }
  }
}
