package com.welvolin.graphql.api

import a6.p_2
import android.support.v4.media.session.b_2
import ci0.g_2 as BufferedSourceShrunk
import com.welvolin.graphql.api.type.UpdateProfileInput
import i5.d_2
import i5.g_2
import i5.h_2
import i5.i_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import k5.f_2
import java.io.IOException
import java.util.LinkedHashMap

/**
 * Request and wrapped result share the Data type, so wrapData returns its input unchanged.
 */
data class UpdateLastNameMutation(val lastName: UpdateProfileInput) :
    g_2<UpdateLastNameMutation.Data, UpdateLastNameMutation.Data, h_2.b_2> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): i_2 {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data): Data? {
         return data
    }

    override fun variables(): h_2.b_2 {
        return variables
    }

    @Transient
    private val variables: h_2.b_2 = object : h_2.b_2() {
        override fun valueMap(): Map<String, Any> {
            // A fresh LinkedHashMap on every call keeps variables in insertion order, and callers
            // never share one map.
            val valueMap: MutableMap<String, Any> = LinkedHashMap()
            // The key "lastName" must match the $lastName variable in QUERY_DOCUMENT and the
            // "variableName" entry in Data's RESPONSE_FIELDS; renaming one without the others
            // breaks variable binding.
            valueMap["lastName"] = lastName
            return valueMap
        }

        override fun marshaller(): d_2 {
            return d_2 { writer -> writer.b("lastName", lastName.marshaller()) }
        }
    }

    override fun responseFieldMapper(): m_2<Data>? {
        return m_2<Data> { Data.Companion.invoke(it) }
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSourceShrunk): k_2<Data> {
        // Uses the default scalar adapters; pass your own through the overload when the schema has
        // custom scalars.
        return parse(source, p_2.b)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSourceShrunk, scalarTypeAdapters: p_2): k_2<Data> {
        return f_2.a(source, this, scalarTypeAdapters)
    }

    data class Data(val updateProfile: UpdateProfile?) : h_2.a_2 {

        override fun marshaller(): n_2 {
            return n_2 { writer -> writer.g(RESPONSE_FIELDS[0], updateProfile?.marshaller()) }
        }

        override fun toString(): String {
            return "Data(updateProfile=$updateProfile)"
        }


        companion object {
            /**
             * The argument map ties the "input" argument to the lastName variable instead of a
             * literal; the last flag marks updateProfile as nullable, matching Data.updateProfile.
             */
            private val RESPONSE_FIELDS = arrayOf(
                        b_2.b(
                                "input", mapOf(
                                "kind" to "Variable", "variableName" to "lastName"
                        ), "updateProfile", "updateProfile", true
                )
            )

             operator fun invoke(reader: o_2): Data {
                 // The cast yields null when updateProfile is absent or null in the response.
                 val updateProfile = reader.e(RESPONSE_FIELDS[0]) { reader -> UpdateProfile.invoke(reader) } as UpdateProfile?
                 return Data(updateProfile)
             }
        }
    }


    data class UpdateProfile(val __typename: String, val user: User?) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer
                    .h(RESPONSE_FIELDS[0], __typename)
                // Writes the fields in the same order and slots that invoke reads them, so a
                // marshalled object reads back unchanged.
                writer.g(RESPONSE_FIELDS[1], user?.marshaller())

            }
        }

        override fun toString(): String {
            return "UpdateProfile(__typename=$__typename, user=$user)"
        }


        companion object {
            /**
             * Index order here is the read and write order; __typename is required (false), user
             * is optional (true), matching the Kotlin nullability.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l_2.i("__typename", "__typename", null, false),
                l_2.h("user", "user", null, true)
            )

            operator fun invoke(reader: o_2): UpdateProfile {
                val __typename = reader.f(RESPONSE_FIELDS[0])
                val user = reader.e(RESPONSE_FIELDS[1], { reader -> User.invoke(reader) }) as User?

                return UpdateProfile(__typename, user)
            }
        }
    }

    data class User(val __typename: String, val lastName: String?) {
        fun marshaller(): n_2 {
            return n_2 { writer ->
                writer
                    .h(RESPONSE_FIELDS[0], __typename)
                writer.h(RESPONSE_FIELDS[1], lastName)


            }
        }

        override fun toString(): String {
            return "User(__typename=$__typename, lastName=$lastName)"
        }


        companion object {
            /**
             * lastName is flagged optional, so the reader may return null for it, while __typename
             * must be present.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l_2.i("__typename", "__typename", null, false),
                l_2.i("lastName", "lastName", null, true)
            )

            operator fun invoke(reader: o_2): User {
                val __typename = reader.f(RESPONSE_FIELDS[0])
                val lastName = reader.f(RESPONSE_FIELDS[1])

                return User(
                    __typename,
                    lastName

                )
            }
        }
    }

    companion object {

        const val OPERATION_ID = "b3a13aae2e31a594934bb4bac68da98986e96d67265fbb37e258bebd6076e147"

        // Whitespace runs in the document are collapsed to single spaces.
        val QUERY_DOCUMENT: String = ("mutation updateLastName(\$lastName: UpdateProfileInput!) {\n" +
                "  updateProfile(input: \$lastName) {\n" +
                "    __typename\n" +
                "    user {\n" +
                "      __typename\n" +
                "      lastName\n" +
                "    }\n" +
                "  }\n" +
                "}")
            .replace("\\s *".toRegex(), " ")

        val OPERATION_NAME: i_2 = i_2 { "updateLastName" }
    }
}
