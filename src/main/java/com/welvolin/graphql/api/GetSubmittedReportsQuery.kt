/*
 * Defines a parameterless GraphQL query that fetches the viewer's own driver record and its driver
 * license verification reports, and maps the response onto nested immutable data classes. Parsing
 * goes through SimpleOperationResponseParser, which uses responseFieldMapper to build Data; each
 * level's invoke(reader) reads the fields listed in its RESPONSE_FIELDS array and hands nested
 * objects to the next class down, from Data through Viewer, Me and Driver to
 * DriverLicenseVerificationReport. Each class's marshaller walks the same arrays to write the
 * object back out. Request bodies are composed from the query document, the fixed operation id and
 * empty variables.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.DlvrStatus
import com.welvolin.graphql.api.type.DriverLicenseVerificationStatusEnum
import java.io.IOException
import okio.BufferedSource

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
class GetSubmittedReportsQuery : Query<GetSubmittedReportsQuery.Data, GetSubmittedReportsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query takes no arguments, so it always reports the library's shared empty variables and
   * the request carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Called on the root reader of a response; Data's invoke operator then drives the whole nested
   * read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Identity mapping, because the wrapped type is the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parses a [Response] @param source the [BufferedSource] object holding the data
   * @param scalarTypeAdapters used to decode the data to correct types @return the parsed Response
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses a [Response] @param source the [BufferedSource] object holding the data @return the
   * parsed Response
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, which is then used to decode the CustomType.ID
   * fields read below as Strings.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * All request-body variants end here; the overloads below only fill in defaults.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults mean no automatic query persistence and the full query text included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Same default-adapter fallback as the ByteString overload, but reading straight from the
   * stream.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val viewer: Viewer?
  ) : Operation.Data {
    // A null viewer is written as a null object rather than omitted.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val field = RESPONSE_FIELDS[0]
      writer.writeObject(field, viewer?.marshaller())
    }

    companion object {
      /**
       * Arguments to forObject are response name, field name, arguments (none), optional flag
       * (true, so null is allowed) and conditions (none).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewer", "viewer", null, true,
            null)
      )

      /**
       * readObject only calls the nested reader when the field is present, so a missing viewer
       * yields Data(viewer = null).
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        // __typename is declared non-optional; if the reader returns null, the !! below throws a
        // NullPointerException and the parse fails.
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
    val id: String,
    val driver: Driver?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, which carries
      // CustomType.ID so the writer can find the matching scalar adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], driver?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("driver", "driver", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Me = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // The ID scalar is decoded through the adapters passed to parse and then treated as a
        // String; a null id fails at the !! below.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val driver = readObject<Driver>(RESPONSE_FIELDS[2]) { reader ->
          Driver(reader)
        }
        Me(
          __typename = __typename!!,
          id = id!!,
          driver = driver
        )
      }
    }
  }

  data class Driver(
    val __typename: String,
    val id: String,
    val driverLicenseVerificationReports: List<DriverLicenseVerificationReport?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // A null list is written as null, and each null entry is written as a null object, so the
      // list's shape, length and gaps survive.
      writer.writeList(RESPONSE_FIELDS[2], driverLicenseVerificationReports) { listItems, listItemWriter ->
        listItems?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      }
    }

    companion object {
    /**
     * Exposed as a static so Java callers can marshal a Driver without going through the instance
     * marshaller.
     */
    @JvmStatic fun marshalFields(value: Driver, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forList("driverLicenseVerificationReports",
            "driverLicenseVerificationReports", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Driver = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // Both the list and its entries are nullable: each element is read as an object, and a
        // null element stays null in the resulting list.
        val driverLicenseVerificationReports = readList<DriverLicenseVerificationReport>(RESPONSE_FIELDS[2])
            { reader ->
          reader.readObject<DriverLicenseVerificationReport> { reader ->
            DriverLicenseVerificationReport(reader)
          }
        }
        Driver(
          __typename = __typename!!,
          id = id!!,
          driverLicenseVerificationReports = driverLicenseVerificationReports
        )
      }
    }
  }

  data class DriverLicenseVerificationReport(
    val __typename: String,
    val status: DlvrStatus?,
    val dateOfBirth: String?,
    val id: String,
    val licenseNumber: String?,
    val sex: String?,
    val verificationStatus: DriverLicenseVerificationStatusEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enums are written by their rawValue string, the inverse of the string-then-safeValueOf
      // read in invoke.
      writer.writeString(RESPONSE_FIELDS[1], status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], dateOfBirth)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[4], licenseNumber)
      writer.writeString(RESPONSE_FIELDS[5], sex)
      writer.writeString(RESPONSE_FIELDS[6], verificationStatus?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("licenseNumber", "licenseNumber", null, true, null),
        ResponseField.forString("sex", "sex", null, true, null),
        ResponseField.forEnum("verificationStatus", "verificationStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DriverLicenseVerificationReport = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // The enum fields come back from the reader as plain strings and are turned into enum
        // values only when the report is built.
        val status = readString(RESPONSE_FIELDS[1])
        val dateOfBirth = readString(RESPONSE_FIELDS[2])
        val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val licenseNumber = readString(RESPONSE_FIELDS[4])
        val sex = readString(RESPONSE_FIELDS[5])
        val verificationStatus = readString(RESPONSE_FIELDS[6])
        DriverLicenseVerificationReport(
          __typename = __typename!!,
          status = status?.let { DlvrStatus.safeValueOf(it) },
          dateOfBirth = dateOfBirth,
          id = id!!,
          licenseNumber = licenseNumber,
          sex = sex,
          verificationStatus = verificationStatus?.let { DriverLicenseVerificationStatusEnum.safeValueOf(it) }
        )
      }
    }
  }

  companion object {
    /**
     * Returns "getSubmittedReports", the same name the query document declares.
     */
    @JvmStatic fun getOperationName(): String = OPERATION_NAME.name()
    const val OPERATION_ID: String =
        "3492566bb317434c901d98c0c3743f46b6b43e779b0608513b54ec22a0c1001f"

    /**
     * trimMargin first strips the leading "|" margins, and then minify compacts the text that is
     * sent as the query document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getSubmittedReports {
        |  viewer {
        |    __typename
        |    me {
        |      __typename
        |      id
        |      driver {
        |        __typename
        |        id
        |        driverLicenseVerificationReports {
        |          __typename
        |          status
        |          dateOfBirth
        |          id
        |          licenseNumber
        |          sex
        |          verificationStatus
        |          status
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * A single shared anonymous instance backs both name() and getOperationName().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getSubmittedReports"
    }
  }
}
