/*
 * Maps each custom GraphQL scalar name to the JVM class that carries its values.
 * CarWhereUniqueInput uses ID when writing its id.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  DATETIME {
    override fun typeName(): String = "Datetime"

    // Datetime and Cursor map to Any, so no narrower value type is declared for them.
    override fun className(): String = kotlin.Any::class.java.name
  },
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = kotlin.String::class.java.name
  },
  CURSOR {
    override fun typeName(): String = "Cursor"

    override fun className(): String = kotlin.Any::class.java.name
  },
  JSON {
    override fun typeName(): String = "Json"

    override fun className(): String = kotlin.String::class.java.name
  },
  UPLOAD {
    override fun typeName(): String = "Upload"

    override fun className(): String = FileUpload::class.java.name
  }
}
