package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.ScalarType

/**
 * typeName must match the schema scalar name; javaType is the class a value of that scalar maps
 * to.
 */
enum class CustomType : ScalarType {
  DATETIME {
    override fun typeName(): String = "Datetime"

    // Any leaves the Datetime value type open, with no fixed date class.
    override fun javaType(): Class<*> = kotlin.Any::class.java
  },
  ID {
    override fun typeName(): String = "ID"

    override fun javaType(): Class<*> = kotlin.String::class.java
  },
  CURSOR {
    override fun typeName(): String = "Cursor"

    override fun javaType(): Class<*> = kotlin.Any::class.java
  },
  JSON {
    override fun typeName(): String = "Json"

    override fun javaType(): Class<*> = kotlin.String::class.java
  },
  UPLOAD {
    override fun typeName(): String = "Upload"

    // Upload values are FileUpload objects, not strings.
    override fun javaType(): Class<*> = FileUpload::class.java
  }
}
