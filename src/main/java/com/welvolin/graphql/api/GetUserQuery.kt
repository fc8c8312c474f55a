package com.welvolin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.welvolin.graphql.api.fragment.Auth
import com.welvolin.graphql.api.fragment.Legal
import com.welvolin.graphql.api.fragment.Marketing
import com.welvolin.graphql.api.fragment.UserProfile
import com.welvolin.graphql.api.fragment.UserRole
import java.io.IOException
import okio.BufferedSource

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_EXPRESSION", "DivergentImplicitReceiver", "PropertyName")
class GetUserQuery : Query<GetUserQuery.Data, GetUserQuery.Data, Operation.Variables> {
  /**
   * Parses a complete response body using the given scalar adapters and maps `data` through
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, for when no custom scalar mapping is registered.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped data are the same type here, so it is returned as is, nulls included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The document declares no variables, so the shared empty set is used.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  data class Data(
    val viewer: Viewer?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewer?.marshaller())
    }

    companion object {
      /**
       * `viewer` is marked optional, so a null viewer still parses; Data.viewer is null in that
       * case.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewer", "viewer", null, true, null)
      )

      /**
       * The reads use RESPONSE_FIELDS by position, so inserting a field means moving every index
       * after it here and in marshaller.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewer = readObject<Viewer>(RESPONSE_FIELDS[0]) { reader ->
          Viewer(reader)
        }
        Data(
          viewer = viewer
        )
      }
    }
  }

  data class Viewer(
    val __typename: String,
    val me: Me?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], me?.marshaller())
    }

    companion object {
      /**
       * `__typename` is marked non-optional and `me` optional, so a missing `me` gives a null
       * property rather than a failure.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val me = readObject<Me>(RESPONSE_FIELDS[1]) { reader ->
          Me(reader)
        }
        Viewer(
          __typename = __typename!!,
          me = me
        )
      }
    }
  }

  data class Me(
    val __typename: String,
    val location: Location?,
    val owner: Owner?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], location?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], owner?.marshaller())
      // Fragment fields are written after the plain fields and into the same writer, the same
      // flattened layout that invoke reads.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only `location` and `owner` may be null. `__typename` is required, and the Fragments
       * constructor in invoke also needs every fragment to be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("location", "location", null, true, null),
        ResponseField.forObject("owner", "owner", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Me = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val location = readObject<Location>(RESPONSE_FIELDS[1]) { reader ->
          Location(reader)
        }
        val owner = readObject<Owner>(RESPONSE_FIELDS[2]) { reader ->
          Owner(reader)
        }
        // Fragments reads from this same reader, not from a nested object, because the fragment
        // fields sit inline beside `__typename`, `location` and `owner` in the response.
        val fragments = Fragments(reader)
        Me(
          __typename = __typename!!,
          location = location,
          owner = owner,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val userProfile: UserProfile,
      val userRole: UserRole,
      val auth: Auth,
      val legal: Legal,
      val marketing: Marketing
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userProfile.marshaller())
        writer.writeFragment(userRole.marshaller())
        writer.writeFragment(auth.marshaller())
        writer.writeFragment(legal.marshaller())
        writer.writeFragment(marketing.marshaller())
      }

      companion object {
        /**
         * All five entries are the same `__typename` fragment field on the "User" type condition,
         * so an index picks a slot, not a distinct key. Reads and writes stay in sync only while
         * the constructor order, the indices used in invoke and the writeFragment order all match.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("User")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("User")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("User")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("User")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("User"))))
        )

        /**
         * Each fragment is read from the same `me` object. A fragment is kept only when the
         * `__typename` matches its condition; if it does not, readFragment yields null, and these
         * non-null properties cannot hold that value.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val userProfile = readFragment<UserProfile>(RESPONSE_FIELDS[0]) { reader ->
            UserProfile(reader)
          }
          val userRole = readFragment<UserRole>(RESPONSE_FIELDS[1]) { reader ->
            UserRole(reader)
          }
          val auth = readFragment<Auth>(RESPONSE_FIELDS[2]) { reader ->
            Auth(reader)
          }
          val legal = readFragment<Legal>(RESPONSE_FIELDS[3]) { reader ->
            Legal(reader)
          }
          val marketing = readFragment<Marketing>(RESPONSE_FIELDS[4]) { reader ->
            Marketing(reader)
          }
          Fragments(
            userProfile = userProfile!!,
            userRole = userRole!!,
            auth = auth!!,
            legal = legal!!,
            marketing = marketing!!
          )
        }
      }
    }
  }

  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
    @JvmStatic fun marshal(value: Location, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        Location(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val location: com.welvolin.graphql.api.fragment.Location
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(location.marshaller())
      }

      companion object {
        /**
         * The "UserLocation" condition is the type in the document's `fragment location on
         * UserLocation`; the two have to stay the same, or the fragment is never matched.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("UserLocation"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The full package path is needed because this nested class and its property are also
          // called Location.
          val location = readFragment<com.welvolin.graphql.api.fragment.Location>(RESPONSE_FIELDS[0]) { reader ->
            com.welvolin.graphql.api.fragment.Location(reader)
          }
          Fragments(
            location = location!!
          )
        }
      }
    }
  }

  data class Owner(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Owner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        Owner(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val owner: com.welvolin.graphql.api.fragment.Owner
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(owner.marshaller())
      }

      companion object {
        /**
         * The "Owner" condition mirrors `fragment owner on Owner` in the document.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Owner"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val owner = readFragment<com.welvolin.graphql.api.fragment.Owner>(RESPONSE_FIELDS[0]) { reader ->
            com.welvolin.graphql.api.fragment.Owner(reader)
          }
          Fragments(
            owner = owner!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * This identifies the query document and is sent as the operation id; if QUERY_DOCUMENT
     * changes in any way, this value has to be regenerated with it.
     */
    const val OPERATION_ID: String =
        "975f4e4f27731fa284e6541273e81605710e029b2239f10226af46de4e1947d3"

    /**
     * The document is sent as one string; the regex collapses each run of whitespace into a single
     * space, so the text changes and the operation id no longer lines up with it unless both are
     * regenerated together.
     */
    val QUERY_DOCUMENT: String = """
    query getUser {
      viewer {
        __typename
        me {
          __typename
          ...userProfile
          location {
            __typename
            ...location
          }
          ...userRole
          ... auth
          owner {
            __typename
            ...owner
          }
          ...legal
          ...marketing
        }
      }
    }
    fragment userProfile on User {
      __typename
      id
      firstName
      lastName
      fullName
      phone
      email
      profilePhoto {
        __typename
        contentType
        type
        url
      }
    }
    fragment userRole on User {
      __typename
      status
      type
      roles
    }
    fragment auth on User {
      __typename
      auth0Details {
        __typename
        id
        name
        nickname
        picture
        email
        identities
        logins_count
        last_login
        created_at
        user_metadata
      }
      createdAt
      updatedAt
    }
    fragment legal on User {
      __typename
      welvolinTosAcceptedVersion
      welvolinTosAcceptedAt
    }
    fragment marketing on User {
      __typename
      impactClickId
    }
    fragment location on UserLocation {
      __typename
      formattedAddress
      street
      city
      state
      zip
      lat
      lng
    }
    fragment owner on Owner {
      __typename
      id
      type
      businesses
      defaultProtectionPlan
      iccDealerAccount {
        __typename
        id
        dealerId
        exportId
      }
    }
    """.trimIndent().replace("\\s *".toRegex(), " ")

    /**
     * This name has to match `query getUser` in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "getUser" }
  }
}
