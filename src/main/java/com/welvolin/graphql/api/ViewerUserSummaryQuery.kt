package com.welvolin.graphql.api

import a6.p_2
import ci0.g_2
import com.welvolin.graphql.api.fragment.UserPrivateDetails
import com.welvolin.graphql.api.type.CustomType
import i5.h_2
import i5.i_2
import i5.j_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import java.io.IOException
import k5.f_2

/**
 * Operation object for the ViewerUserSummary query. It takes no variables and its result type is
 * the same Data it parses.
 */
class ViewerUserSummaryQuery : j_2<ViewerUserSummaryQuery.Data, ViewerUserSummaryQuery.Data, h_2.b_2> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): i_2 {
    return OPERATION_NAME
  }

  /**
   * The query declares no variables, so the shared empty instance is returned.
   */
  override fun variables(): h_2.b_2 = h_2.a

  @Throws(IOException::class)
  fun parse(source: g_2): k_2<Data> {
    // Uses the default scalar adapters. Call the two-argument overload when custom scalars such as
    // ID need their own mapping.
    return parse(source, p_2.b)
  }

  @Throws(IOException::class)
  fun parse(source: g_2, scalarTypeAdapters: p_2): k_2<Data> {
    return f_2.a(source, this, scalarTypeAdapters)
  }

  /**
   * The parsed Data is already the final result, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m_2<Data> {
    return m_2 { Data(it) }
  }

  data class Data(
    val viewer: Viewer?
  ) : h_2.a_2 {
    override fun marshaller(): n_2 {
      // Fields are written by index into RESPONSE_FIELDS. A null viewer writes a null object
      // rather than omitting the key.
      return n_2 { writer: i5.p_2 ->
        (writer as x5.b_2).g(RESPONSE_FIELDS[0], viewer?.marshaller())
      }
    }

    companion object {
      /**
       * The last argument matches Kotlin nullability. Viewer is optional here, while __typename
       * below is required and read as a non-null String.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.h("viewer", "viewer", null, true)
      )

      @Suppress("USELESS_CAST")
      operator fun invoke(reader: o_2): Data = reader.let { reader: o_2 ->
        Data(
          viewer = reader.e<Viewer>(RESPONSE_FIELDS[0], { reader: o_2 ->
            Viewer(reader)
          })
        )
      }
    }
  }

  data class Viewer(
    val __typename: String,
    val me: Me?,
    val id: String?
  ) {
    fun marshaller(): n_2 {
      // The write order and indices must stay in step with RESPONSE_FIELDS and with the reads in
      // invoke.
      return n_2 { writer: i5.p_2 ->
        (writer as x5.b_2).h(RESPONSE_FIELDS[0], __typename)
        (writer as x5.b_2).g(RESPONSE_FIELDS[1], me?.marshaller())
        (writer as x5.b_2).b(RESPONSE_FIELDS[2] as l_2.c_2, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.i("__typename", "__typename", null, false),
          l_2.h("me", "me", null, true),
          l_2.b("id", "id", null, true, CustomType.ID)
      )

      @Suppress("USELESS_CAST")
      operator fun invoke(reader: o_2): Viewer = reader.let { reader: o_2 ->
        Viewer(
          __typename = reader.f(RESPONSE_FIELDS[0]),
          me = reader.e(RESPONSE_FIELDS[1], { reader: o_2 ->
            Me(reader)
          }),
          id = reader.d(RESPONSE_FIELDS[2] as l_2.c_2)
        )
      }
    }
  }

  data class Me(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer: i5.p_2 ->
        (writer as x5.b_2).h(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer as __typename, so they appear flattened inside
        // "me" rather than nested under a fragment key.
        fragments.marshaller().f(writer)
      }
    }

    data class Fragments(
      val userPrivateDetails: UserPrivateDetails
    ) {
      fun marshaller(): n_2 {
        return n_2 { writer: i5.p_2 ->
          (writer as x5.b_2).d(userPrivateDetails.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
            l_2.e(listOf(l_2.b_2.a(arrayOf("User"))))
        )

        @Suppress("USELESS_CAST")
        operator fun invoke(reader: o_2): Fragments = reader.let { reader: o_2 ->
          Fragments(
            userPrivateDetails = reader.g(RESPONSE_FIELDS[0], { reader: o_2 ->
              UserPrivateDetails(reader)
            })
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.i("__typename", "__typename", null, false)
      )

      @Suppress("USELESS_CAST")
      operator fun invoke(reader: o_2): Me = reader.let { reader: o_2 ->
        Me(
          __typename = reader.f(RESPONSE_FIELDS[0]),
          fragments = Fragments(reader)
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: i_2 = i_2 { "ViewerUserSummary" }

    const val OPERATION_ID: String =
        "f6102e4a9cf3ac52c1c953944168044eb12f9b0155f6e71d7610ed5d10400461"

    // Whitespace runs are collapsed to minify the query document
    val QUERY_DOCUMENT: String = (
        """
        |query ViewerUserSummary {
        |  viewer {
        |    __typename
        |    me {
        |      __typename
        |      ...userPrivateDetails
        |    }
        |    id
        |  }
        |}
        |fragment userPrivateDetails on User {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  phone
        |  email
        |  type
        |  status
        |  createdAt
        |  location {
        |    __typename
        |    city
        |    state
        |    zip
        |  }
        |  profilePhoto {
        |    __typename
        |    id
        |    url
        |  }
        |  driver {
        |    __typename
        |    id
        |    backgroundCheck {
        |      __typename
        |      verificationStatus
        |      verifiedAt
        |      missingInfo {
        |        __typename
        |        driverLicense
        |        profilePicture
        |        address
        |        criminalReport
        |        mvr
        |        olderDriverLicense
        |      }
        |      dateOfBirth
        |    }
        |    blockedFromBooking
        |    aboutMe
        |  }
        |  owner {
        |    __typename
        |    id
        |  }
        |  requiresTosAcceptance
        |  welvolinTosAcceptedVersion
        |  impactClickId
        |}
        """.trimMargin()
    )
        .replace(Regex("\\s *"), " ")
  }
}
