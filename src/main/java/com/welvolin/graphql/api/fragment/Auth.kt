/*
 * Maps the GraphQL "auth" fragment on User to an Auth value, with an optional nested Auth0Details,
 * in both directions. Reading starts at the companion invoke functions, which pull each field from
 * a ResponseReader by its descriptor in RESPONSE_FIELDS; the outer invoke hands the nested reader
 * to Auth0Details.invoke through readObject. Writing starts at marshaller, whose lambda passes the
 * writer to writeFields. Both directions index the same RESPONSE_FIELDS arrays by position, so
 * entries, reads and writes must stay in one order. DATETIME, ID and JSON values go through
 * CustomType descriptors rather than plain string or int fields.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Date

data class Auth(
  val __typename: String,
  val auth0Details: Auth0Details?,
  val createdAt: Date,
  val updatedAt: Date
) {
  fun marshaller(): ResponseFieldMarshaller {
    // Nothing is written when marshaller is called; the fields are written only when the returned
    // marshaller is invoked with a writer.
    return ResponseFieldMarshaller { writer ->
      writeFields(writer as ResponseWriter)
    }
  }

  // Writes the fields in the order of RESPONSE_FIELDS
  private fun writeFields(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null auth0Details passes a null marshaller, so the nullable object field is written as
    // null.
    writer.writeObject(RESPONSE_FIELDS[1], auth0Details?.marshaller())
    // The cast holds only because index 2 was built with forCustomType; reordering RESPONSE_FIELDS
    // would make it fail with ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, updatedAt)
  }

  data class Auth0Details(
    val __typename: String,
    val id: String,
    val name: String?,
    val nickname: String?,
    val picture: String?,
    val email: String?,
    val identities: String?,
    val logins_count: Int?,
    val last_login: Date?,
    val created_at: Date?,
    val user_metadata: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writeFields(writer as ResponseWriter)
      }
    }

    // Writes the fields in the order of RESPONSE_FIELDS
    private fun writeFields(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is held as a String yet goes through the ID custom type, so whatever is registered
      // for that type decides its encoding.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], nickname)
      writer.writeString(RESPONSE_FIELDS[4], picture)
      writer.writeString(RESPONSE_FIELDS[5], email)
      // identities and user_metadata are declared as JSON custom types but are kept here as raw
      // Strings, in both writing and reading.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, identities)
      writer.writeInt(RESPONSE_FIELDS[7], logins_count)
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, last_login)
      writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, created_at)
      writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, user_metadata)
    }

    companion object {
      /**
       * Indices 0 to 10 match writeFields and invoke one for one; only __typename and id are
       * marked non-nullable, and the other nine fields may be absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id",
          "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("picture", "picture", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forCustomType("identities", "identities", null, true, CustomType.JSON, null),
          ResponseField.forInt("logins_count", "logins_count", null, true, null),
          ResponseField.forCustomType("last_login", "last_login", null,
          true, CustomType.DATETIME, null),
          ResponseField.forCustomType("created_at", "created_at", null, true, CustomType.DATETIME, null),
          ResponseField.forCustomType("user_metadata", "user_metadata",
          null, true, CustomType.JSON, null)
         )

      /**
       * Reads in descriptor order; the !! on __typename and id throws NullPointerException if
       * either is missing, while the nine nullable fields pass nulls straight into the
       * constructor.
       */
      operator fun invoke(reader: ResponseReader): Auth0Details {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
          val name = readString(RESPONSE_FIELDS[2])
          val nickname = readString(RESPONSE_FIELDS[3])
          val picture = readString(RESPONSE_FIELDS[4])
          val email = readString(RESPONSE_FIELDS[5])
          val identities = readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
          val logins_count = readInt(RESPONSE_FIELDS[7])
          val last_login = readCustomType<Date>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
          val created_at = readCustomType<Date>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
          val user_metadata = readCustomType<String>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
          Auth0Details(
              __typename = __typename!!,
              id = id!!,
              name = name,
              nickname = nickname,
              picture = picture,
              email = email,
              identities = identities,
              logins_count = logins_count,
              last_login = last_login,
              created_at = created_at,
              user_metadata = user_metadata
          )
        }
      }
    }
  }

  companion object {
    /**
     * The selection lists the same fields, in the same order, as the two RESPONSE_FIELDS arrays; a
     * field added here needs a descriptor, a read and a write too.
     */
    val FRAGMENT_DEFINITION: String = "fragment auth on User {\n"+
        "  __typename\n"+
        "  auth0Details {\n"+
        "    __typename\n"+
        "    id\n"+
        "    name\n"+
        "    nickname\n"+
        "    picture\n"+
        "    email\n"+
        "    identities\n"+
        "    logins_count\n"+
        "    last_login\n"+
        "    created_at\n"+
        "    user_metadata\n"+
        "  }\n"+
        "  createdAt\n"+
        "  updatedAt\n"+
        "}"

    /**
     * At the outer level, auth0Details is a nullable object, while createdAt and updatedAt are
     * required DATETIME values.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null),
        ResponseField.forObject("auth0Details", "auth0Details", null, true, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, false,
        CustomType.DATETIME, null))

    operator fun invoke(reader: ResponseReader): Auth {
      return reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // The lambda receives a reader scoped to the nested object, so Auth0Details indexes its
        // own RESPONSE_FIELDS rather than these.
        val auth0Details = readObject<Auth0Details>(RESPONSE_FIELDS[1]) { reader ->
          Auth0Details(reader)
        }
        val createdAt = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val updatedAt = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        // The !! on createdAt and updatedAt enforces their non-null flags; a response missing
        // either throws instead of building a partial Auth.
        Auth(
            __typename = __typename!!,
            auth0Details = auth0Details,
            createdAt = createdAt!!,
            updatedAt = updatedAt!!
        )
      }
    }
  }
}
