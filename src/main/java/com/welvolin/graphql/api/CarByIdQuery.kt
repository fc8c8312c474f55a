/*
 * Defines a GraphQL query that fetches one car, chosen by a unique-input variable, along with its
 * location, photos and their files, owner and user profile, rating summary, and a count of rentals
 * whose status is APPLIED. CarByIdQuery holds the variable and the query text, and
 * composeRequestBody turns them into a request body. Reply bytes flow through parse into
 * ResponseParser, which uses responseFieldMapper and so Data.invoke, and each nested type is then
 * built through its own companion invoke. Every nested type keeps a private RESPONSE_FIELDS array
 * whose positions are shared by its invoke (reading) and its marshaller (writing). The order of
 * entries, constructor reads and writes must stay aligned with each other and with QUERY_DOCUMENT.
 */
package com.welvolin.graphql.api

import okio.BufferedSource
import com.welvolin.graphql.api.type.CarStatusEnum
import com.welvolin.graphql.api.type.CarWhereUniqueInput
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.graphql.api.type.MarketStatusEnum
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as JsonWritable
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Equality and hashing of this data class come only from carWhereUniqueInput, so two queries with
 * equal inputs compare equal; the variables object below is not a constructor parameter and plays
 * no part in this.
 */
data class CarByIdQuery(
  val carWhereUniqueInput: CarWhereUniqueInput
) : Query<CarByIdQuery.Data, CarByIdQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant, so the value is the same for every instance whatever the
   * input.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the query text with its whitespace runs already collapsed, built once in the
   * companion.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing;
   * every parse overload ends in the one that calls ResponseParser.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars such as the ID fields are read
   * with the default adapters unless a caller passes its own.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Hands this operation and the three options to OperationRequestBodyComposer; the shorter
   * overloads below all funnel into this one.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the body is built with the
   * query text included and without persisted-query mode.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  /**
   * Same flag defaults as above, and also ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Reads the JSON reply from the source; ResponseParser receives this operation so it can use
   * responseFieldMapper to build Data, and read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Returns the single Variables object created with the instance, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped data type in the Query type arguments, so wrapping is the
   * identity and a null stays null.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Each call gives a mapper that hands the reader straight to Data.invoke, the root of the nested
   * reading chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it) }

  // Exposes the query's input to the request
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // This key must match the variableName in Data.RESPONSE_FIELDS and the variable name in
    // QUERY_DOCUMENT; renaming only one of the three breaks the binding of the argument.
    override fun valueMap(): Map<String, Any?> = mapOf("carWhereUniqueInput" to carWhereUniqueInput)
    // Writing the variable as JSON is delegated to CarByIdQueryVariables, built around the
    // enclosing query instance.
    override fun marshaller() = CarByIdQueryVariables(this@CarByIdQuery).marshaller()
  }

  /**
   * Root of the response; car is nullable, so a null car in the reply yields Data with car null
   * rather than an exception.
   */
  data class Data(
    val car: Car?
  ) : Operation.Data {
    /**
     * Writes the data back in the same layout it was read with; a null car is written as a null
     * object.
     */
    override fun marshaller(): JsonWritable = JsonWritable {
      it.writeObject(RESPONSE_FIELDS[0], car?.marshaller())
    }

    companion object {
      /**
       * The where argument refers to the carWhereUniqueInput variable instead of holding a literal
       * value; the true flag marks car as nullable, matching the property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
              "car",
              "car",
              mapOf("where" to mapOf("kind" to "Variable",
            "variableName" to "carWhereUniqueInput")),
            true, null))

      /**
       * Reads car through a nested reader into Car.invoke; an exception thrown there, such as a
       * missing required field, propagates out of Data.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(
            car = reader.readObject<Car>(RESPONSE_FIELDS[0]) { reader -> Car(reader) }
          )
    }
  }

  /**
   * One car as selected in QUERY_DOCUMENT; only __typename, id and rentals are non-null, and every
   * other property mirrors a nullable field. Prices are whole cents in Int, so 4599 means 45.99 in
   * the currency unit, and nothing above 2147483647 fits.
   */
  data class Car(
    val __typename: String,
    val id: String,
    val make: String?,
    val model: String?,
    val year: String?,
    val description: String?,
    val status: MarketStatusEnum?,
    val location: Location?,
    val dailyPriceInCents: Int?,
    val monthlyPriceInCents: Int?,
    val weeklyPriceInCents: Int?,
    val completedInspection: Boolean?,
    val instantApprove: Boolean?,
    val verification: CarStatusEnum?,
    val mileage: Int?,
    val maxDailyMiles: Int?,
    val maxWeeklyMiles: Int?,
    val maxMonthlyMiles: Int?,
    val photos: List<Photo?>?,
    val owner: Owner?,
    val carRatingsMeta: CarRatingsMeta?,
    val rentals: Rentals
  ) {
    /**
     * Writes every field in RESPONSE_FIELDS index order; enums go out as their rawValue string and
     * nested objects through their own marshallers, with null ones written as null.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // id is a custom ID scalar, so it goes through writeCustom with the CustomTypeField cast
      // rather than writeString.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], make)
      it.writeString(RESPONSE_FIELDS[3], model)
      it.writeString(RESPONSE_FIELDS[4], year)
      it.writeString(RESPONSE_FIELDS[5], description)
      // A null status writes a null string; otherwise its rawValue is written.
      it.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      it.writeObject(RESPONSE_FIELDS[7], location?.marshaller())
      it.writeInt(RESPONSE_FIELDS[8], dailyPriceInCents)
      it.writeInt(RESPONSE_FIELDS[9], monthlyPriceInCents)
      it.writeInt(RESPONSE_FIELDS[10], weeklyPriceInCents)
      it.writeBoolean(RESPONSE_FIELDS[11], completedInspection)
      it.writeBoolean(RESPONSE_FIELDS[12], instantApprove)
      it.writeString(RESPONSE_FIELDS[13], verification?.rawValue)
      it.writeInt(RESPONSE_FIELDS[14], mileage)
      it.writeInt(RESPONSE_FIELDS[15], maxDailyMiles)
      it.writeInt(RESPONSE_FIELDS[16], maxWeeklyMiles)
      it.writeInt(RESPONSE_FIELDS[17], maxMonthlyMiles)
      // A null photos list adds no items, and a null entry inside the list is written as a null
      // object, so each entry still takes its position.
      it.writeList(RESPONSE_FIELDS[18], photos) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      it.writeObject(RESPONSE_FIELDS[19], owner?.marshaller())
      it.writeObject(RESPONSE_FIELDS[20], carRatingsMeta?.marshaller())
      // rentals is non-null, so no safe call is needed and its marshaller always runs.
      it.writeObject(RESPONSE_FIELDS[21], rentals.marshaller())
    }

    companion object {
      /**
       * Twenty-two entries, indexes 0 to 21, read and written by position. The fourth argument of
       * each factory marks nullability and is false only for __typename, id and rentals. The
       * rentals entry carries the fixed filter argument that also appears in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forCustomType(
              "id", "id",
              null, false, CustomType.ID, null),
              ResponseField.forString("make", "make",
              null, true, null),
              ResponseField.forString("model",
              "model", null, true, null),
              ResponseField.forString("year",
              "year", null, true, null),
              ResponseField.forString("description", "description", null, true, null),
              ResponseField.forEnum("status", "status", null,
              true, null),
              ResponseField.forObject(
              "location", "location", null, true, null),
              ResponseField.forInt("dailyPriceInCents", "dailyPriceInCents", null, true, null),
              ResponseField.forInt("monthlyPriceInCents", "monthlyPriceInCents", null, true, null),
              ResponseField.forInt("weeklyPriceInCents", "weeklyPriceInCents", null, true, null),
              ResponseField.forBoolean("completedInspection", "completedInspection", null, true, null),
              ResponseField.forBoolean("instantApprove", "instantApprove", null, true, null),
              ResponseField.forEnum("verification", "verification", null,
              true, null),
              ResponseField.forInt("mileage", "mileage", null, true, null), ResponseField.forInt("maxDailyMiles", "maxDailyMiles", null, true, null),
              ResponseField.forInt("maxWeeklyMiles", "maxWeeklyMiles", null, true, null),
              ResponseField.forInt("maxMonthlyMiles", "maxMonthlyMiles", null, true, null),
              ResponseField.forList("photos", "photos", null,
              true, null), ResponseField.forObject("owner", "owner", null, true, null),
              ResponseField.forObject("carRatingsMeta", "carRatingsMeta", null, true, null),
              ResponseField.forObject("rentals", "rentals", mapOf("filter" to mapOf("status_in" to "[APPLIED]")),
              false, null))

      /**
       * Builds a Car field by field. The !! on __typename and rentals and the String cast on id
       * make a null in any of those three throw instead of producing a partial Car. Enum fields
       * are read as strings and converted only when present, so a null status stays null.
       */
      operator fun invoke(reader: ResponseReader): Car =
          Car(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
                String,
            make = reader.readString(RESPONSE_FIELDS[2]),
            model = reader.readString(RESPONSE_FIELDS[3]),
            year = reader.readString(RESPONSE_FIELDS[4]),
            description = reader.readString(RESPONSE_FIELDS[5]),
            status = reader.readString(RESPONSE_FIELDS[6])?.let { MarketStatusEnum.safeValueOf(it) },
            location = reader.readObject<Location>(RESPONSE_FIELDS[7]) { reader -> Location(reader) },
            dailyPriceInCents = reader.readInt(RESPONSE_FIELDS[8]),
            monthlyPriceInCents = reader.readInt(RESPONSE_FIELDS[9]),
            weeklyPriceInCents = reader.readInt(RESPONSE_FIELDS[10]),
            completedInspection = reader.readBoolean(RESPONSE_FIELDS[11]),
            instantApprove = reader.readBoolean(RESPONSE_FIELDS[12]),
            verification = reader.readString(RESPONSE_FIELDS[13])?.let {
                // Maps the raw verification string through CarStatusEnum.safeValueOf; the let
                // skips this when the string is null.
                CarStatusEnum.safeValueOf(it)
            },
            mileage = reader.readInt(RESPONSE_FIELDS[14]),
            maxDailyMiles = reader.readInt(RESPONSE_FIELDS[15]),
            maxWeeklyMiles = reader.readInt(RESPONSE_FIELDS[16]),
            maxMonthlyMiles = reader.readInt(RESPONSE_FIELDS[17]),
            photos = reader.readList(RESPONSE_FIELDS[18]) { listItemReader ->
                listItemReader.readObject<Photo> { reader -> Photo(reader) }
            },
            owner = reader.readObject<Owner>(RESPONSE_FIELDS[19]) { reader -> Owner(reader) },
            carRatingsMeta = reader.readObject<CarRatingsMeta>(RESPONSE_FIELDS[20]) { reader ->
                CarRatingsMeta(reader)
            },
            rentals = reader.readObject<Rentals>(RESPONSE_FIELDS[21]) { reader -> Rentals(reader) }!!
          )
    }
  }

  /**
   * Location of the car with coordinates only. It stays separate from Location1 because the user
   * location selection asks for more fields, and each type must match its own selection set.
   */
  data class Location(
    val __typename: String,
    val lat: Double?,
    val lng: Double?
  ) {
    /**
     * Writes __typename, then lat and lng; a missing coordinate is written as null.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], lat)
      it.writeDouble(RESPONSE_FIELDS[2], lng)
    }

    companion object {
      /**
       * Indexes 0 to 2 match the read order in invoke and the write order in marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
              ResponseField.forDouble("lat", "lat", null, true, null), ResponseField.forDouble("lng", "lng", null, true, null))

      /**
       * Only __typename is required; either coordinate may be missing and is then null.
       */
      operator fun invoke(reader: ResponseReader): Location =
          Location(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            lat = reader.readDouble(RESPONSE_FIELDS[1]),
            lng = reader.readDouble(RESPONSE_FIELDS[2])
          )
    }
  }

  /**
   * A photo entry that only wraps an optional file object.
   */
  data class Photo(
    val __typename: String,
    val file: File?
  ) {
    /**
     * A null file is written as a null object.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
              ResponseField.forObject("file", "file", null, true, null))

      /**
       * A missing __typename throws, while a missing file yields a Photo with file null.
       */
      operator fun invoke(reader: ResponseReader): Photo =
          Photo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            file = reader.readObject<File>(RESPONSE_FIELDS[1]) { reader -> File(reader) }
          )
    }
  }

  /**
   * File details of a photo; __typename, id, name, type and path are required and the other five
   * are nullable.
   */
  data class File(
    val __typename: String,
    val id: String,
    val name: String,
    val size: Int?,
    val type: FileTypeEnum,
    val contentType: String?,
    val path: String,
    val url: String?,
    val thumbnailUrl: String?,
    val thumbnailPath: String?
  ) {
    /**
     * type is written as its rawValue string, and id goes through writeCustom as a custom ID
     * scalar.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeInt(RESPONSE_FIELDS[3], size)
      it.writeString(RESPONSE_FIELDS[4], type.rawValue)
      it.writeString(RESPONSE_FIELDS[5], contentType)
      it.writeString(RESPONSE_FIELDS[6], path)
      it.writeString(RESPONSE_FIELDS[7], url)
      it.writeString(RESPONSE_FIELDS[8], thumbnailUrl)
      it.writeString(RESPONSE_FIELDS[9], thumbnailPath)
    }

    companion object {
      /**
       * Ten entries, indexes 0 to 9; the nullability flag is false for the same five fields that
       * are non-null in the class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forCustomType(
              "id", "id",
              null, false, CustomType.ID, null),
              ResponseField.forString("name", "name",
              null, false, null),
              ResponseField.forInt("size", "size", null,
              true, null),
              ResponseField.forEnum("type", "type", null, false, null),
              ResponseField.forString(
              "contentType", "contentType", null, true, null), ResponseField.forString("path", "path",
              null, false, null), ResponseField.forString("url", "url",
              null, true, null), ResponseField.forString("thumbnailUrl", "thumbnailUrl",
              null, true, null), ResponseField.forString("thumbnailPath", "thumbnailPath", null, true, null))

      /**
       * A null in any required field throws, either through the !! on __typename, name, type and
       * path or through the String cast on id.
       */
      operator fun invoke(reader: ResponseReader): File =
          File(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField) as String,
            name = reader.readString(RESPONSE_FIELDS[2])!!,
            size = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4])!!.let {
                // Unlike the enums on Car, type is non-null, so safeValueOf always runs, on a
                // string that !! has already checked.
                FileTypeEnum.safeValueOf(it)
            },
            contentType = reader.readString(RESPONSE_FIELDS[5]),
            path = reader.readString(RESPONSE_FIELDS[6])!!,
            url = reader.readString(RESPONSE_FIELDS[7]),
            thumbnailUrl = reader.readString(RESPONSE_FIELDS[8]),
            thumbnailPath = reader.readString(RESPONSE_FIELDS[9])
          )
    }
  }

  /**
   * Owner of the car, with a required id and an optional user profile.
   */
  data class Owner(
    val __typename: String,
    val id: String,
    val user: User?
  ) {
    /**
     * id goes through writeCustom as a custom ID scalar, and user through its own marshaller or as
     * null.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
    }

    companion object {
      /**
       * Three entries: __typename and id are required, user is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forCustomType(
              "id", "id",
              null, false, CustomType.ID, null),
              ResponseField.forObject("user", "user", null,
              true, null))

      /**
       * A null __typename or id throws, while a missing user leaves user null.
       */
      operator fun invoke(reader: ResponseReader): Owner =
          Owner(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as
                String,
            user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader -> User(reader) }
          )
    }
  }

  /**
   * Profile of the owner's user; every field except __typename is nullable, including phone and
   * fullName.
   */
  data class User(
    val __typename: String,
    val firstName: String?,
    val profilePhoto: ProfilePhoto?,
    val location: Location1?,
    val phone: String?,
    val fullName: String?
  ) {
    /**
     * The nested profilePhoto and location are written through their own marshallers, or as null
     * when absent.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], firstName)
      it.writeObject(RESPONSE_FIELDS[2], profilePhoto?.marshaller())
      it.writeObject(RESPONSE_FIELDS[3], location?.marshaller())
      it.writeString(RESPONSE_FIELDS[4], phone)
      it.writeString(RESPONSE_FIELDS[5], fullName)
    }

    companion object {
    /**
     * Static entry for Java callers that writes the given User into the supplied writer through
     * its marshaller.
     */
    @JvmStatic fun marshal(value: User, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * Six entries, indexes 0 to 5, in the order used by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString(
              "firstName", "firstName",
              null, true, null),
              ResponseField.forObject("profilePhoto", "profilePhoto", null, true, null),
              ResponseField.forObject("location", "location", null, true, null),
              ResponseField.forString("phone", "phone",
              null, true, null),
              ResponseField.forString("fullName", "fullName", null, true, null))

      /**
       * Reads profilePhoto into ProfilePhoto and location into Location1, not into the car's
       * Location type.
       */
      operator fun invoke(reader: ResponseReader): User =
          User(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            firstName = reader.readString(RESPONSE_FIELDS[1]),
            profilePhoto = reader.readObject<ProfilePhoto>(RESPONSE_FIELDS[2]) { reader ->
                ProfilePhoto(reader)
            },
            location = reader.readObject<Location1>(RESPONSE_FIELDS[3]) { reader ->
                Location1(reader)
            },
            phone = reader.readString(RESPONSE_FIELDS[4]),
            fullName = reader.readString(RESPONSE_FIELDS[5])
          )
    }
  }

  /**
   * Profile picture of the user with two optional URLs; distinct from Photo, which wraps a file.
   */
  data class ProfilePhoto(
    val __typename: String,
    val url: String?,
    val thumbnailUrl: String?
  ) {
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], url)
      it.writeString(RESPONSE_FIELDS[2], thumbnailUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString(
              "url", "url",
              null, true, null),
              ResponseField.forString("thumbnailUrl",
              "thumbnailUrl", null, true, null))

      /**
       * Only __typename is required; a missing URL leaves that property null.
       */
      operator fun invoke(reader: ResponseReader): ProfilePhoto =
          ProfilePhoto(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            url = reader.readString(RESPONSE_FIELDS[1]),
            thumbnailUrl = reader.readString(RESPONSE_FIELDS[2])
          )
    }
  }

  /**
   * User location with coordinates and address parts; its seven fields against the car Location's
   * three are why it is a separate type.
   */
  data class Location1(
    val __typename: String,
    val lat: Double?,
    val lng: Double?,
    val formattedAddress: String?,
    val city: String?,
    val state: String?,
    val zip: String?
  ) {
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], lat)
      it.writeDouble(RESPONSE_FIELDS[2], lng)
      it.writeString(RESPONSE_FIELDS[3], formattedAddress)
      it.writeString(RESPONSE_FIELDS[4], city)
      it.writeString(RESPONSE_FIELDS[5], state)
      it.writeString(RESPONSE_FIELDS[6], zip)
    }

    companion object {
      /**
       * Seven entries, indexes 0 to 6; only __typename is non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
              ResponseField.forDouble("lat", "lat", null, true, null), ResponseField.forDouble("lng", "lng", null, true, null),
              ResponseField.forString("formattedAddress", "formattedAddress", null, true, null),
              ResponseField.forString("city", "city", null, true, null), ResponseField.forString("state", "state", null, true, null),
              ResponseField.forString("zip", "zip", null, true, null))

      /**
       * A missing address part leaves that property null; only a null __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Location1 =
          Location1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            lat = reader.readDouble(RESPONSE_FIELDS[1]),
            lng = reader.readDouble(RESPONSE_FIELDS[2]),
            formattedAddress = reader.readString(RESPONSE_FIELDS[3]),
            city = reader.readString(RESPONSE_FIELDS[4]),
            state = reader.readString(RESPONSE_FIELDS[5]),
            zip = reader.readString(RESPONSE_FIELDS[6])
          )
    }
  }

  /**
   * Rating summary for the car; avgRating is a Double and totalRatings an Int, both nullable.
   */
  data class CarRatingsMeta(
    val __typename: String,
    val avgRating: Double?,
    val totalRatings: Int?
  ) {
    /**
     * Writes avgRating as a Double and totalRatings as an Int, each possibly null.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], avgRating)
      it.writeInt(RESPONSE_FIELDS[2], totalRatings)
    }

    companion object {
    /**
     * Static entry for Java callers that writes a CarRatingsMeta through its marshaller.
     */
    @JvmStatic fun marshal(value: CarRatingsMeta, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
              ResponseField.forDouble("avgRating", "avgRating", null, true, null), ResponseField.forInt("totalRatings", "totalRatings", null, true, null))

      /**
       * Only __typename is required; either rating value may come back null.
       */
      operator fun invoke(reader: ResponseReader): CarRatingsMeta =
          CarRatingsMeta(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            avgRating = reader.readDouble(RESPONSE_FIELDS[1]),
            totalRatings = reader.readInt(RESPONSE_FIELDS[2])
          )
    }
  }

  /**
   * Result of the rentals field, narrowed to APPLIED status by the fixed argument; its aggregate
   * is required.
   */
  data class Rentals(
    val __typename: String,
    val aggregate: Aggregate
  ) {
    /**
     * aggregate is non-null, so its marshaller is called without a safe call.
     */
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], aggregate.marshaller())
    }

    companion object {
    /**
     * Static entry for Java callers that writes a Rentals through its marshaller.
     */
    @JvmStatic fun marshal(value: Rentals, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * aggregate is flagged non-nullable with false, matching the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forObject(
              "aggregate", "aggregate",
              null, false, null))

      /**
       * A null aggregate throws through the !!, so every Rentals holds an Aggregate.
       */
      operator fun invoke(reader: ResponseReader): Rentals =
          Rentals(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            aggregate = reader.readObject<Aggregate>(RESPONSE_FIELDS[1]) { reader ->
                Aggregate(reader)
            }!!
          )
    }
  }

  /**
   * Count over the filtered rentals; count is a non-null Int, for example 3 when the reply reports
   * three rentals under the APPLIED filter.
   */
  data class Aggregate(
    val __typename: String,
    val count: Int
  ) {
    fun marshaller(): JsonWritable = JsonWritable {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      /**
       * count is flagged non-nullable, matching its non-null property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
              ResponseField.forInt("count", "count", null, false, null))

      /**
       * Both fields are required, so a null count from readInt throws through the !!.
       */
      operator fun invoke(reader: ResponseReader): Aggregate =
          Aggregate(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            count = reader.readInt(RESPONSE_FIELDS[1])!!
          )
    }
  }

  /**
   * Constants shared by every instance: the id, the query text and the operation name.
   */
  companion object {
    /**
     * A fixed literal returned by operationId; it is not computed from QUERY_DOCUMENT at run time,
     * so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "e8b4a9678eae95300c0952b55398995aef86761b1ccda68204e4110ebd865d82"

    /**
     * The query is written across lines for reading. The regex, a whitespace character followed by
     * any spaces, then collapses each run to one space, so "{\n    __typename" becomes "{
     * __typename". The ${'$'} escape yields the literal dollar sign of the variable, and the
     * rentals filter here must match the argument map in Car.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = ("query carById(${'$'}carWhereUniqueInput: CarWhereUniqueInput!) {\n" +
        "  car(where: ${'$'}carWhereUniqueInput) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    make\n" +
        "    model\n" +
        "    year\n" +
        "    description\n" +
        "    status\n" +
        "    location {\n" +
        "      __typename\n" +
        "      lat\n" +
        "      lng\n" +
        "    }\n" +
        "    dailyPriceInCents\n" +
        "    monthlyPriceInCents\n" +
        "    weeklyPriceInCents\n" +
        "    completedInspection\n" +
        "    instantApprove\n" +
        "    verification\n" +
        "    mileage\n" +
        "    maxDailyMiles\n" +
        "    maxWeeklyMiles\n" +
        "    maxMonthlyMiles\n" +
        "    photos {\n" +
        "      __typename\n" +
        "      file {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        size\n" +
        "        type\n" +
        "        contentType\n" +
        "        path\n" +
        "        url\n" +
        "        thumbnailUrl\n" +
        "        thumbnailPath\n" +
        "      }\n" +
        "    }\n" +
        "    owner {\n" +
        "      __typename\n" +
        "      id\n" +
        "      user {\n" +
        "        __typename\n" +
        "        firstName\n" +
        "        profilePhoto {\n" +
        "          __typename\n" +
        "          url\n" +
        "          thumbnailUrl\n" +
        "        }\n" +
        "        location {\n" +
        "          __typename\n" +
        "          lat\n" +
        "          lng\n" +
        "          formattedAddress\n" +
        "          city\n" +
        "          state\n" +
        "          zip\n" +
        "        }\n" +
        "        phone\n" +
        "        fullName\n" +
        "      }\n" +
        "    }\n" +
        "    carRatingsMeta {\n" +
        "      __typename\n" +
        "      avgRating\n" +
        "      totalRatings\n" +
        "    }\n" +
        "    rentals(filter: {status_in: [APPLIED]}) {\n" +
        "      __typename\n" +
        "      aggregate {\n" +
        "        __typename\n" +
        "        count\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}").replace("\\s *".toRegex(), " ")

    /**
     * The name matches the carById operation in QUERY_DOCUMENT and is returned by name() for every
     * instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "carById" }
  }
}
