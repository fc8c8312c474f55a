/*
 * Builds the variables object for a file upload. type is required and the other fields are
 * optional Inputs, each written only when defined.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UploadFileInput(
  val file: Input<FileUpload?> = Input.absent(),
  val fileUrl: Input<String?> = Input.absent(),
  val type: FileTypeEnum,
  val encoding: Input<String?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (file.defined) {
      writer.writeCustom("file", CustomType.UPLOAD, file.value)
    }
    if (fileUrl.defined) {
      writer.writeString("fileUrl", fileUrl.value)
    }
    // type has no Input wrapper, so it is always written.
    writer.writeString("type", type.rawValue)
    if (encoding.defined) {
      writer.writeString("encoding", encoding.value)
    }
  }
}
