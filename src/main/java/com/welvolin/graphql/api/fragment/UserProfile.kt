/*
 * Maps the userProfile GraphQL fragment between Apollo's response reader and writer and an
 * immutable Kotlin value, with a nested ProfilePhoto for the photo selection. The companion invoke
 * reads each field by its position in RESPONSE_FIELDS, and marshaller writes the same fields at
 * the same positions. The array indexes, the constructor order and FRAGMENT_DEFINITION all
 * describe one field list, so they must change together.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.FileTypeEnum
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as JsonWritable
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter as ResponseWriterImpl

data class UserProfile(
    val __typename: String,
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val phone: String?,
    val email: String?,
    val profilePhoto: ProfilePhoto?
) {
    /**
     * Nothing is written until Apollo calls the returned marshaller with a writer. Each field uses
     * the descriptor at the same index that invoke reads it from.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is declared as the custom ID scalar, so it goes through writeCustom with the field
        // cast to CustomTypeField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], firstName)
        writer.writeString(RESPONSE_FIELDS[3], lastName)
        writer.writeString(RESPONSE_FIELDS[4], fullName)
        writer.writeString(RESPONSE_FIELDS[5], phone)
        writer.writeString(RESPONSE_FIELDS[6], email)
        // A null profilePhoto passes a null marshaller. Otherwise the photo's own marshaller
        // writes its four fields as the nested object.
        writer.writeObject(RESPONSE_FIELDS[7], profilePhoto?.marshaller())
    }

    companion object {
    @JvmStatic fun marshal(value: UserProfile, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)

        /**
         * Its selections must match RESPONSE_FIELDS here and in ProfilePhoto, or the index-based
         * reads would pick the wrong fields.
         */
        val FRAGMENT_DEFINITION: String = "fragment userProfile on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  fullName\n" +
                "  phone\n" +
                "  email\n" +
                "  profilePhoto {\n" +
                "    __typename\n" +
                "    contentType\n" +
                "    type\n" +
                "    url\n" +
                "  }\n" +
                "}"
        /**
         * The fourth argument marks a field as nullable. It is false only for __typename and id,
         * which matches the non-null constructor parameters.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("firstName", "firstName", null, true, null),
            ResponseField.forString("lastName", "lastName", null, true, null),
            ResponseField.forString("fullName", "fullName", null, true, null),
            ResponseField.forString("phone", "phone", null, true, null),
            ResponseField.forString("email", "email", null, true, null),
            ResponseField.forObject("profilePhoto", "profilePhoto", null, true, null)
        )
        /**
         * The !! on __typename and id throws if either is absent. The id value is then cast to
         * String, so an adapter that returns another type fails here.
         */
        operator fun invoke(reader: ResponseReader): UserProfile {
            return UserProfile(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String,
            reader.readString(RESPONSE_FIELDS[2]),
            reader.readString(RESPONSE_FIELDS[3]),
            reader.readString(RESPONSE_FIELDS[4]),
            reader.readString(RESPONSE_FIELDS[5]),
            reader.readString(RESPONSE_FIELDS[6]),
            reader.readObject(RESPONSE_FIELDS[7]) { reader ->
                ProfilePhoto(reader)
            }
            )
        }
    }




    data class ProfilePhoto(
        val __typename: String,
        val contentType: String?,
        val type: FileTypeEnum,
        val url: String?
    ) {
        fun marshaller(): JsonWritable = JsonWritable { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], contentType)
            // The enum is written as its rawValue string, which is the same form invoke passes
            // back to safeValueOf.
            writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], url)
        }
        companion object {
    @JvmStatic fun marshal(value: ProfilePhoto, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("url", "url", null, true, null)
            )

            /**
             * type is required: it is read as a string, checked with !!, and then converted by
             * FileTypeEnum.safeValueOf. contentType and url may be null.
             */
            operator fun invoke(reader: ResponseReader): ProfilePhoto {
                return ProfilePhoto(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]),
                    FileTypeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!), reader.readString(RESPONSE_FIELDS[3])
                )
            }

        }
    }
}
