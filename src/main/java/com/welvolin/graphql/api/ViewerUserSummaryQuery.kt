/*
 * Defines a GraphQL query with no arguments that fetches the viewer's typename and id, plus a "me"
 * object that carries the userPrivateDetails fragment, together with the code Apollo uses to read
 * and write its response. Parsing starts in parse, which hands the source and this operation to
 * SimpleOperationResponseParser. The parser then uses responseFieldMapper to build Data, and
 * Data's reader builds Viewer, Me and Fragments in turn from the same response reader. Each nested
 * class keeps a RESPONSE_FIELDS array whose indices are shared by its invoke reader and its
 * marshaller, so both sides read and write the same fields in the same order.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.fragment.UserPrivateDetails
import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.internal.response.RealResponseWriter

/**
 * Data fills both the raw and wrapped type slots and the variables type is plain
 * Operation.Variables, because the query declares no arguments; variables() returns
 * EMPTY_VARIABLES for that reason.
 */
class ViewerUserSummaryQuery : Query<ViewerUserSummaryQuery.Data, ViewerUserSummaryQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): i_2 {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Wraps the bytes in a new okio Buffer so they reach the BufferedSource overload, which does the
   * actual parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * The shorter overloads set autoPersistQueries to false and withQueryDocument to true, so the
   * full QUERY_DOCUMENT text goes into the body unless the three-argument form is called directly.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Returns its argument unchanged, since Data is both the raw and the wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): m_2<Data> {
    // Data(it) resolves to the companion's invoke operator, not the constructor, because the
    // argument is a reader.
    return m_2 { Data(it) }
  }

  data class Data(
    val viewer: Viewer?
  ) : Operation.Data {
    override fun marshaller(): n_2 {
      // Writes null when viewer is absent, which matches the nullable forObject field at index 0.
      return n_2 { writer: ResponseWriter ->
        writer.writeObject(RESPONSE_FIELDS[0], viewer?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forObject("viewer", "viewer", null, true, null)
      )

      @Suppress("USELESS_CAST")
      operator fun invoke(reader: o_2): Data = reader.let { reader: o_2 ->
        Data(
          viewer = reader.readObject<Viewer>(RESPONSE_FIELDS[0], { reader: o_2 ->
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
    /**
     * Writes the fields in the order of indices 0 to 2, and each write uses the same descriptor
     * that the reader below uses for that field.
     */
    fun marshaller(): n_2 {
      return n_2 { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], me?.marshaller())
        // id is declared as the CustomType.ID scalar, so it goes through writeCustom and is
        // converted by the scalar adapters in use rather than written as a plain string.
        writer.writeCustom(RESPONSE_FIELDS[2] as l_2.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forString("__typename", "__typename", null, false, null),
          l_2.forObject("me", "me", null, true, null),
          l_2.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      /**
       * __typename is declared non-optional, so a null from readString fails at !! with a
       * NullPointerException; me and id may come back null.
       */
      @Suppress("USELESS_CAST")
      operator fun invoke(reader: o_2): Viewer = reader.let { reader: o_2 ->
        Viewer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          me = reader.readObject(RESPONSE_FIELDS[1], { reader: o_2 ->
            Me(reader)
          }),
          id = reader.readCustomType(RESPONSE_FIELDS[2] as l_2.CustomTypeField)
        )
      }
    }
  }

  data class Me(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer as Me itself, so its fields sit beside
        // __typename rather than under a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userPrivateDetails: UserPrivateDetails
    ) {
      fun marshaller(): n_2 {
        return n_2 { writer: ResponseWriter ->
          writer.writeFragment(userPrivateDetails.marshaller())
        }
      }

      companion object {
        /**
         * This entry is conditioned on the typename "User", the type the query's fragment is
         * declared on.
         */
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
            l_2.forFragment("__typename", "__typename", listOf(l_2.Condition.typeCondition(arrayOf("User"))))
        )

        /**
         * The !! turns a null result from readFragment into a NullPointerException, so a Fragments
         * without userPrivateDetails can never be built.
         */
        @Suppress("USELESS_CAST")
        operator fun invoke(reader: o_2): Fragments = reader.let { reader: o_2 ->
          Fragments(
            userPrivateDetails = reader.readFragment(RESPONSE_FIELDS[0], { reader: o_2 ->
              UserPrivateDetails(reader)
            })!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forString("__typename", "__typename", null, false, null)
      )

      @Suppress("USELESS_CAST")
      operator fun invoke(reader: o_2): Me = reader.let { reader: o_2 ->
        Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  companion object {
    /**
     * A static entry point for Java callers that builds Data from a reader, just as the mapper
     * does.
     */
    @JvmStatic fun mapData(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(reader)
    @JvmStatic fun operationName(): String = OPERATION_NAME.name()
    /**
     * The name "ViewerUserSummary" is the same as the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "ViewerUserSummary" }

    /**
     * A fixed 64-character hexadecimal string, returned unchanged by operationId().
     */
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
