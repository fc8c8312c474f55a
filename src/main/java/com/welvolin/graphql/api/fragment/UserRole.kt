/*
 * Maps the userRole fragment (status, type and role names) between Apollo's response reader and
 * writer and a Kotlin data class. invoke and marshaller both address fields by index in
 * RESPONSE_FIELDS, so the array order, the constructor order and FRAGMENT_DEFINITION must change
 * together.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.UserStatusEnum
import com.welvolin.graphql.api.type.UserTypeEnum
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class UserRole(
    val __typename: String,
    val status: UserStatusEnum?,
    val type: UserTypeEnum?,
    val roles: List<String>
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // status and type are optional enums. Each is written as its rawValue or null, and read
        // back through safeValueOf only when a string is present.
        writer.writeString(RESPONSE_FIELDS[1], status?.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
        // Roles are written as string items in list order, and an empty list writes no items.
        writer.writeList(RESPONSE_FIELDS[3], roles) { roles, listItemWriter ->
            roles?.forEach {
                listItemWriter.writeString(it)
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("status", "status", null, true, null),
            ResponseField.forEnum("type", "type", null, true, null),
            ResponseField.forList("roles", "roles", null, false, null)
        )
        val FRAGMENT_DEFINITION: String = "fragment userRole on User {\n" +
                "  __typename\n" +
                "  status\n" +
                "  type\n" +
                "  roles\n" +
                "}"

        /**
         * roles is required: the !! throws if the list is missing, and map { it!! } throws on any
         * null element.
         */
        operator fun invoke(reader: ResponseReader): UserRole {
            return UserRole(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])?.let { UserStatusEnum.safeValueOf(it) },
                reader.readString(RESPONSE_FIELDS[2])?.let { UserTypeEnum.safeValueOf(it) },
                reader.readList<String>(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readString()
                }!!.map { it!! }
            )
        }
    }

}
