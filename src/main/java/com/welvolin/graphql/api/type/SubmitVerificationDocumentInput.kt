/*
 * Builds the GraphQL input for a verification document: type is always written, while file,
 * fileUrl and encoding are written only when defined.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Nothing ties file and fileUrl together, so both, one, or neither may be defined.
 */
data class SubmitVerificationDocumentInput(
  val file: Input<FileUpload> = Input.absent(),
  val fileUrl: Input<String> = Input.absent(),
  val type: VerificationDocumentTypeEnum,
  val encoding: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (file.defined) {
      // Sent through the UPLOAD custom scalar rather than as a string value.
      writer.writeCustom("file", CustomType.UPLOAD, file.value)
    }
    if (fileUrl.defined) {
      writer.writeString("fileUrl", fileUrl.value)
    }
    writer.writeString("type", type.rawValue)
    if (encoding.defined) {
      writer.writeString("encoding", encoding.value)
    }
  }
}
