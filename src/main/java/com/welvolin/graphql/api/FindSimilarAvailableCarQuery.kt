package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource as Source
import com.welvolin.graphql.api.type.CarOrderByInput
import com.welvolin.graphql.api.type.CarStatusEnum
import com.welvolin.graphql.api.type.CarWhereInput
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.graphql.api.type.MarketStatusEnum
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as JsonWritable
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input as OptionalInput
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser

/**
 * Find Similar Available Cars
 */
data class FindSimilarAvailableCarQuery(
    val filter: OptionalInput<CarWhereInput> = OptionalInput.absent(),
    val orderBy: OptionalInput<CarOrderByInput> = OptionalInput.absent(),
    val skip: OptionalInput<Int> = OptionalInput.absent(),
    val first: OptionalInput<Int> = OptionalInput.absent()
) : Query<FindSimilarAvailableCarQuery.Data, FindSimilarAvailableCarQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // only inputs that were explicitly given are sent as variables
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // An input that is defined with a null value is still sent as an explicit null, while an
      // absent input leaves the key out. For example, skip = OptionalInput.absent() sends no
      // "skip" key at all.
      if (this@FindSimilarAvailableCarQuery.filter.defined) {
        this["filter"] = this@FindSimilarAvailableCarQuery.filter.value
      }
      if (this@FindSimilarAvailableCarQuery.orderBy.defined) {
        this["orderBy"] = this@FindSimilarAvailableCarQuery.orderBy.value
      }
      if (this@FindSimilarAvailableCarQuery.skip.defined) {
        this["skip"] = this@FindSimilarAvailableCarQuery.skip.value
      }
      if (this@FindSimilarAvailableCarQuery.first.defined) {
        this["first"] = this@FindSimilarAvailableCarQuery.first.value
      }
    }
    override fun marshaller() = FindSimilarAvailableCarQueryVariables(this@FindSimilarAvailableCarQuery).marshaller()
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed here.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Offer(
    val __typename: String,
    /**
     * the ID of an object
     */
    val id: String,
    /**
     * car manufacturer's name
     */
    val make: String?,
    /**
     * car model's name
     */
    val model: String?,
    /**
     * car's year of manufacturing
     */
    val year: String?,
    /**
     * car's additional description
     */
    val description: String?,
    /**
     * car availability status on market
     */
    val status: MarketStatusEnum?,
    /**
     * car's location
     */
    val location: Location?,
    /**
     * daily price for a car (in cents)
     */
    val dailyPriceInCents: Int?,
    /**
     * monthly price for a car (in cents)
     */
    val monthlyPriceInCents: Int?,
    /**
     * weekly price for a car (in cents)
     */
    val weeklyPriceInCents: Int?,
    /**
     * determines whether car inspection
     * pass or not
     */
    val completedInspection: Boolean?,
    /**
     * flag for set Instant Approve +
     */
    val instantApprove: Boolean?,
    /**
     * determines whether verified or not
     */
    val verification: CarStatusEnum?,
    /**
     * car mileage
     */
    val mileage: Int?,
    /**
     * max daily miles for car
     */
    val maxDailyMiles: Int?,
    /**
     * max weekly miles for car
     */
    val maxWeeklyMiles: Int?,
    /**
     * max monthly miles for car
     */
    val maxMonthlyMiles: Int?,
    /**
     * car's photos
     */
    val photos: List<Photo?>?,
    val owner: Owner?,
    /**
     * car's ratings
     */
    val carRatingsMeta: CarRatingsMeta?
  ) {
    /**
     * This writes the fields back in the same index order used by invoke(). Enums are written as
     * their rawValue, so a round trip reproduces the server's strings.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // This is the same CustomTypeField cast as in invoke(). The id goes out through the
      // custom-type path so the ID scalar adapter is applied symmetrically.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], make)
      writer.writeString(RESPONSE_FIELDS[3], model)
      writer.writeString(RESPONSE_FIELDS[4], year)
      writer.writeString(RESPONSE_FIELDS[5], description)
      // A null status writes a null value rather than omitting the field.
      writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      // A null location is written as a null object instead of a nested marshaller.
      writer.writeObject(RESPONSE_FIELDS[7], location?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[8], dailyPriceInCents)
      writer.writeInt(RESPONSE_FIELDS[9], monthlyPriceInCents)
      writer.writeInt(RESPONSE_FIELDS[10], weeklyPriceInCents)
      writer.writeBoolean(RESPONSE_FIELDS[11], completedInspection)
      writer.writeBoolean(RESPONSE_FIELDS[12], instantApprove)
      writer.writeString(RESPONSE_FIELDS[13], verification?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[14], mileage)
      writer.writeInt(RESPONSE_FIELDS[15], maxDailyMiles)
      writer.writeInt(RESPONSE_FIELDS[16], maxWeeklyMiles)
      writer.writeInt(RESPONSE_FIELDS[17], maxMonthlyMiles)
      // photos may be null, and individual entries may be null too. A null entry is written as a
      // null object, so list length and positions are preserved.
      writer.writeList(RESPONSE_FIELDS[18], photos) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // owner and carRatingsMeta follow the same null-passing pattern as location.
      writer.writeObject(RESPONSE_FIELDS[19], owner?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[20], carRatingsMeta?.marshaller())
    }

    companion object {
      /**
       * The array order is a contract: marshaller() and invoke() address each field by index, so
       * index 7 must stay "location" in all three places. Each name must also match a selection in
       * QUERY_DOCUMENT. The trailing boolean marks the field as nullable, and only __typename and
       * id are non-null here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
        ResponseField.forString("make", "make", null, true, null), 
        ResponseField.forString("model", "model", null, true, null), 
        ResponseField.forString("year", "year", null, true, null), 
        ResponseField.forString("description", "description", null, true, null), 
        ResponseField.forEnum("status", "status", null, true, null), 
        ResponseField.forObject("location", "location", null, true, null), 
        ResponseField.forInt("dailyPriceInCents", "dailyPriceInCents", null, true, null), 
        ResponseField.forInt("monthlyPriceInCents", "monthlyPriceInCents", null, true, null), 
        ResponseField.forInt("weeklyPriceInCents", "weeklyPriceInCents", null, true, null), 
        ResponseField.forBoolean("completedInspection", "completedInspection", null, true, null),
        ResponseField.forBoolean("instantApprove", "instantApprove", null, true, null),
        ResponseField.forEnum("verification", "verification", null, true, null), 
        ResponseField.forInt("mileage", "mileage", null, true, null), 
        ResponseField.forInt("maxDailyMiles", "maxDailyMiles", null, true, null), 
        ResponseField.forInt("maxWeeklyMiles", "maxWeeklyMiles", null, true, null), 
        ResponseField.forInt("maxMonthlyMiles", "maxMonthlyMiles", null, true, null), 
        ResponseField.forList("photos", "photos", null, true, null), 
        ResponseField.forObject("owner", "owner", null, true, null), 
        ResponseField.forObject("carRatingsMeta", "carRatingsMeta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Offer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // id is declared as the ID custom type and is read back as a String. The cast is required
        // because the custom-type read and write calls take CustomTypeField, not the base
        // ResponseField.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val make = readString(RESPONSE_FIELDS[2])
        val model = readString(RESPONSE_FIELDS[3])
        val year = readString(RESPONSE_FIELDS[4])
        val description = readString(RESPONSE_FIELDS[5])
        // A null status stays null. A non-null string goes through safeValueOf, so the enum type
        // decides how an unrecognised value is mapped rather than this reader.
        val status = readString(RESPONSE_FIELDS[6])?.let{ MarketStatusEnum.safeValueOf(it) }
        val location = readObject<Location>(RESPONSE_FIELDS[7]) { reader ->
          Location(reader)
        }
        val dailyPriceInCents = readInt(RESPONSE_FIELDS[8])
        val monthlyPriceInCents = readInt(RESPONSE_FIELDS[9])
        val weeklyPriceInCents = readInt(RESPONSE_FIELDS[10])
        val completedInspection = readBoolean(RESPONSE_FIELDS[11])
        val instantApprove = readBoolean(RESPONSE_FIELDS[12])
        // This uses the same null-preserving conversion as status, but for CarStatusEnum.
        val verification = readString(RESPONSE_FIELDS[13])?.let{ CarStatusEnum.safeValueOf(it) }
        val mileage = readInt(RESPONSE_FIELDS[14])
        val maxDailyMiles = readInt(RESPONSE_FIELDS[15])
        val maxWeeklyMiles = readInt(RESPONSE_FIELDS[16])
        val maxMonthlyMiles = readInt(RESPONSE_FIELDS[17])
        // List entries are read with the same Photo reader used for a single object. Element
        // nullability follows List<Photo?> in Offer.
        val photos = readList<Photo>(RESPONSE_FIELDS[18]) { it.readObject<Photo> { reader ->
          Photo(reader)
        } }
        val owner = readObject<Owner>(RESPONSE_FIELDS[19]) { reader ->
          Owner(reader)
        }
        val carRatingsMeta = readObject<CarRatingsMeta>(RESPONSE_FIELDS[20]) { reader ->
          CarRatingsMeta(reader)
        }
        Offer(
          __typename = __typename!!, 
          id = id!!, 
          make = make, 
          model = model, 
          year = year, 
          description = description, 
          status = status, 
          location = location, 
          dailyPriceInCents = dailyPriceInCents, 
          monthlyPriceInCents = monthlyPriceInCents, 
          weeklyPriceInCents = weeklyPriceInCents, 
          completedInspection = completedInspection, 
          instantApprove = instantApprove, 
          verification = verification, 
          mileage = mileage, 
          maxDailyMiles = maxDailyMiles, 
          maxWeeklyMiles = maxWeeklyMiles, 
          maxMonthlyMiles = maxMonthlyMiles, 
          photos = photos, 
          owner = owner, 
          carRatingsMeta = carRatingsMeta
        )
      }
    }
  }

  /**
   * Location only selects lat and lng under Offer. User's location uses a wider selection, which
   * is why it maps to the separate Location1 type.
   */
  data class Location(
    val __typename: String,
    /**
     * coordinates of location
     */
    val lat: Double?,
    /**
     * coordinates of location
     */
    val lng: Double?
  ) {
    /**
     * Field order matches the three-entry RESPONSE_FIELDS array below.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], lat)
      writer.writeDouble(RESPONSE_FIELDS[2], lng)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("lat", "lat", null, true, null), 
        ResponseField.forDouble("lng", "lng", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val lat = readDouble(RESPONSE_FIELDS[1])
        val lng = readDouble(RESPONSE_FIELDS[2])
        Location(
          __typename = __typename!!, 
          lat = lat, 
          lng = lng
        )
      }
    }
  }

  data class Photo(
    val __typename: String,
    val file: File?
  ) {
    /**
     * file is optional, so a Photo can exist with no File attached.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("file", "file", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Photo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // A null file field yields a Photo whose file is null, not a parse failure.
        val file = readObject<File>(RESPONSE_FIELDS[1]) { reader ->
          File(reader)
        }
        Photo(
          __typename = __typename!!, 
          file = file
        )
      }
    }
  }

  data class File(
    val __typename: String,
    /**
     * the ID of an object
     */
    val id: String,
    /**
     * name of a file
     */
    val name: String,
    /**
     * size of a file
     */
    val size: Int?,
    /**
     * file's format
     */
    val type: FileTypeEnum,
    /**
     * type of a file
     */
    val contentType: String?,
    /**
     * path of a file
     */
    val path: String,
    /**
     * uri of a file
     */
    val url: String?,
    /**
     * thumbnail's uri
     */
    val thumbnailUrl: String?,
    /**
     * thumbnail's path on server
     */
    val thumbnailPath: String?
  ) {
    /**
     * type is written through rawValue without a null check, because File.type is non-null.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeInt(RESPONSE_FIELDS[3], size)
      writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], contentType)
      writer.writeString(RESPONSE_FIELDS[6], path)
      writer.writeString(RESPONSE_FIELDS[7], url)
      writer.writeString(RESPONSE_FIELDS[8], thumbnailUrl)
      writer.writeString(RESPONSE_FIELDS[9], thumbnailPath)
    }

    companion object {
      /**
       * __typename, id, name, type and path are the non-null fields here. Their Kotlin properties
       * are non-nullable to match.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
        ResponseField.forString("name", "name", null, false, null), 
        ResponseField.forInt("size", "size", null, true, null), 
        ResponseField.forEnum("type", "type", null, false, null), 
        ResponseField.forString("contentType", "contentType", null, true, null), 
        ResponseField.forString("path", "path", null, false, null), 
        ResponseField.forString("url", "url", null, true, null), 
        ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null), 
        ResponseField.forString("thumbnailPath", "thumbnailPath", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): File = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = readString(RESPONSE_FIELDS[2])
        val size = readInt(RESPONSE_FIELDS[3])
        // type is non-null in File, so the enum conversion runs on the raw string with no ?.let
        // guard, unlike status and verification in Offer.
        val type = FileTypeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
        val contentType = readString(RESPONSE_FIELDS[5])
        val path = readString(RESPONSE_FIELDS[6])
        val url = readString(RESPONSE_FIELDS[7])
        val thumbnailUrl = readString(RESPONSE_FIELDS[8])
        val thumbnailPath = readString(RESPONSE_FIELDS[9])
        File(
          __typename = __typename!!, 
          id = id!!, 
          name = name!!, 
          size = size, 
          type = type, 
          contentType = contentType, 
          path = path!!, 
          url = url, 
          thumbnailUrl = thumbnailUrl, 
          thumbnailPath = thumbnailPath
        )
      }
    }
  }

  data class Owner(
    val __typename: String,
    /**
     * the ID of an object
     */
    val id: String,
    val user: User?
  ) {
    /**
     * user is optional, so an Owner is always written with its id but may carry a null user.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
        ResponseField.forObject("user", "user", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Owner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
          User(reader)
        }
        Owner(
          __typename = __typename!!, 
          id = id!!, 
          user = user
        )
      }
    }
  }

  /**
   * User is only reached through Owner.user, so it is absent whenever the owner or user is null.
   */
  data class User(
    val __typename: String,
    /**
     * Users's first name
     */
    val firstName: String?,
    /**
     * User's avatar
     */
    val profilePhoto: ProfilePhoto?,
    /**
     * User's location
     */
    val location: Location1?,
    /**
     * Users's phone number.
     */
    val phone: String?,
    /**
     * full name of a user
     */
    val fullName: String?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS, with nested objects delegated to their own
     * marshallers.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeObject(RESPONSE_FIELDS[2], profilePhoto?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], location?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], phone)
      writer.writeString(RESPONSE_FIELDS[5], fullName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null), 
        ResponseField.forObject("profilePhoto", "profilePhoto", null, true, null), 
        ResponseField.forObject("location", "location", null, true, null), 
        ResponseField.forString("phone", "phone", null, true, null), 
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val firstName = readString(RESPONSE_FIELDS[1])
        val profilePhoto = readObject<ProfilePhoto>(RESPONSE_FIELDS[2]) { reader ->
          ProfilePhoto(reader)
        }
        // This nested location uses Location1, the address-bearing shape, not the Offer-level
        // Location.
        val location = readObject<Location1>(RESPONSE_FIELDS[3]) { reader ->
          Location1(reader)
        }
        val phone = readString(RESPONSE_FIELDS[4])
        val fullName = readString(RESPONSE_FIELDS[5])
        User(
          __typename = __typename!!, 
          firstName = firstName, 
          profilePhoto = profilePhoto, 
          location = location, 
          phone = phone, 
          fullName = fullName
        )
      }
    }
  }

  /**
   * User's avatar
   */
  data class ProfilePhoto(
    val __typename: String,
    /**
     * uri of a file
     */
    val url: String?,
    /**
     * thumbnail uri of a file
     */
    val thumbnailUrl: String?
  ) {
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
      writer.writeString(RESPONSE_FIELDS[2], thumbnailUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null), 
        ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePhoto = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val url = readString(RESPONSE_FIELDS[1])
        val thumbnailUrl = readString(RESPONSE_FIELDS[2])
        ProfilePhoto(
          __typename = __typename!!, 
          url = url, 
          thumbnailUrl = thumbnailUrl
        )
      }
    }
  }

  /**
   * User's location
   */
  data class Location1(
    val __typename: String,
    /**
     * Coordinates of location
     */
    val lat: Double?,
    /**
     * Coordinates of location
     */
    val lng: Double?,
    /**
     * formatted string of address
     */
    val formattedAddress: String?,
    /**
     * city name of address
     */
    val city: String?,
    /**
     * state name of address
     */
    val state: String?,
    /**
     * zip code of address
     */
    val zip: String?
  ) {
    /**
     * Seven fields are written, in the same index order as the reader below.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], lat)
      writer.writeDouble(RESPONSE_FIELDS[2], lng)
      writer.writeString(RESPONSE_FIELDS[3], formattedAddress)
      writer.writeString(RESPONSE_FIELDS[4], city)
      writer.writeString(RESPONSE_FIELDS[5], state)
      writer.writeString(RESPONSE_FIELDS[6], zip)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("lat", "lat", null, true, null), 
        ResponseField.forDouble("lng", "lng", null, true, null), 
        ResponseField.forString("formattedAddress", "formattedAddress", null, true, null), 
        ResponseField.forString("city", "city", null, true, null), 
        ResponseField.forString("state", "state", null, true, null), 
        ResponseField.forString("zip", "zip", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Location1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val lat = readDouble(RESPONSE_FIELDS[1])
        val lng = readDouble(RESPONSE_FIELDS[2])
        val formattedAddress = readString(RESPONSE_FIELDS[3])
        val city = readString(RESPONSE_FIELDS[4])
        val state = readString(RESPONSE_FIELDS[5])
        val zip = readString(RESPONSE_FIELDS[6])
        Location1(
          __typename = __typename!!, 
          lat = lat, 
          lng = lng, 
          formattedAddress = formattedAddress, 
          city = city, 
          state = state, 
          zip = zip
        )
      }
    }
  }

  /**
   * car's ratings
   */
  data class CarRatingsMeta(
    val __typename: String,
    /**
     * car's average ratings
     */
    val avgRating: Double?,
    /**
     * total ratings of car
     */
    val totalRatings: Int?
  ) {
    /**
     * avgRating is a Double and totalRatings is an Int. Both are nullable, so a car with no
     * ratings can carry nulls.
     */
    fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], avgRating)
      writer.writeInt(RESPONSE_FIELDS[2], totalRatings)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("avgRating", "avgRating", null, true, null), 
        ResponseField.forInt("totalRatings", "totalRatings", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CarRatingsMeta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val avgRating = readDouble(RESPONSE_FIELDS[1])
        val totalRatings = readInt(RESPONSE_FIELDS[2])
        CarRatingsMeta(
          __typename = __typename!!, 
          avgRating = avgRating, 
          totalRatings = totalRatings
        )
      }
    }
  }

  /**
   * offers is non-null in both the declaration and the field flag (false), so the root list is
   * required.
   */
  data class Data(
    val offers: List<Offer>
  ) : Operation.Data {
    /**
     * The same list pattern as photos: a null entry becomes a null object in its slot.
     */
    override fun marshaller(): JsonWritable = JsonWritable { writer ->
      writer.writeList(RESPONSE_FIELDS[0], offers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Each offers argument is bound by name to a query variable, not to a literal. These names
       * must match the keys emitted by valueMap() and the $-variables declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("offers", "offers", mapOf<String, Any>(
          "filter" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "filter"
          ), 
          "orderBy" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "orderBy"
          ), 
          "skip" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "skip"
          ), 
          "first" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "first"
          )
        ), false, null)
      )

      /**
       * Each list element is parsed as a full Offer with all nested objects.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val offers = readList<Offer>(RESPONSE_FIELDS[0]) { it.readObject<Offer> { reader ->
          Offer(reader)
        } }
        Data(
          offers = offers!!.map { it!! }
        )
      }
    }
  }

  companion object {
    /**
     * The server operation id is returned by operationId(). It is kept as a constant beside the
     * document it belongs to.
     */
    const val OPERATION_ID: String =
        "5bb41a87933754a5e46e9b817afff67abe921a92576fe5ac09a4361f793f9e78"

    // whitespace runs are collapsed so the document is sent in compact form
    val QUERY_DOCUMENT: String = ("query findSimilarAvailableCar(${'$'}filter: CarWhereInput, ${'$'}orderBy: CarOrderByInput, ${'$'}skip: Int, ${'$'}first:Int) {\n" +
        "  offers(filter:${'$'}filter, orderBy:${'$'}orderBy, skip:${'$'}skip, first:${'$'}first) {\n" +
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
        "  }\n" +
        "}").replace("\\s *".toRegex(), " ")

    /**
     * The name must match the operation name declared inside QUERY_DOCUMENT,
     * "findSimilarAvailableCar".
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "findSimilarAvailableCar" }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper builds Data from the root reader. The rest of the tree is parsed through the nested
   * invoke() readers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * This parses a raw response from source using the supplied scalar adapters, which cover the ID
   * custom type. An IOException from reading source is propagated to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: Source, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * This overload uses the default scalar adapters, so custom scalars such as ID are converted
   * with the default handling.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: Source): Response2<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
}
