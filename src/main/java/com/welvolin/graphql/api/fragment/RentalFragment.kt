/*
 * Reads a rental response shaped by the GraphQL fragment text in FRAGMENT_DEFINITION into
 * immutable data classes, and writes those objects back out through Apollo's response writer. To
 * read, RentalFragment's companion invoke walks its fields in order and hands each nested object
 * to that class's own invoke: Car builds Location, Photo (which builds File) and Owner (which
 * builds User and then ProfilePhoto). Each marshaller() returns a writer that walks the same
 * fields by the same index and calls the nested marshallers. In every class, the private
 * RESPONSE_FIELDS array is the one shared map from index to field, so the reader, the writer and
 * the array must keep one order. Required values are forced with !!, so a missing one throws
 * NullPointerException, while optional values stay null.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.ClaimStatus
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.util.Date

/**
 * Top-level rental value. Only id, car and createdAt are non-null here, matching the three
 * non-optional entries besides __typename in the companion's RESPONSE_FIELDS; the rest may be
 * null.
 */
data class RentalFragment(
  val __typename: String,
  val id: String,
  val overview: Overview?,
  val car: Car,
  val status: RentalStatusEnum?,
  val createdAt: Date,
  val droppedOffAt: Date?,
  val disallowExtensions: Boolean?,
  val ownerApprovedAt: Date?,
  val requestedPickupAt: Date?,
  val currentRentalPeriod: CurrentRentalPeriod?,
  val carRating: CarRating?,
  val claim: Claim?
) {
  /**
   * Nothing is written when this is called; the returned marshaller reads this instance's
   * properties only when its marshal(writer) runs.
   */
  fun marshaller(): n_2 {
    return n_2 { writer ->
      with(writer) {
      // Resolves to RentalFragment's own companion array, so fields[i] here pairs with the i-th
      // value that invoke reads.
      val fields = RESPONSE_FIELDS
      writeString(fields[0], this@RentalFragment.__typename)
      // writeCustom takes a CustomTypeField, and the cast holds only because index 1 was built
      // with forCustomType; reordering the array would make it throw ClassCastException.
      writeCustom(fields[1] as l_2.CustomTypeField, this@RentalFragment.id)
      // A null overview passes a null marshaller, so the field is written as null; otherwise
      // Overview's marshaller writes its own five fields inside it.
      writeObject(fields[2], this@RentalFragment.overview?.marshaller())
      // car is non-null, so no safe call is needed and its marshaller always runs.
      writeObject(fields[3], this@RentalFragment.car.marshaller())
      // The enum goes out as its raw string, and invoke turns that string back into an enum at the
      // status step.
      writeString(fields[4], this@RentalFragment.status?.rawValue)
      // Dates are written through the DATETIME custom type rather than as plain strings, so the
      // writer's handling of that custom type decides the output format.
      writeCustom(fields[5] as l_2.CustomTypeField, this@RentalFragment.createdAt)
      writeCustom(fields[6] as l_2.CustomTypeField,
          this@RentalFragment.droppedOffAt)
      writeBoolean(fields[7], this@RentalFragment.disallowExtensions)
      writeCustom(fields[8] as l_2.CustomTypeField,
          this@RentalFragment.ownerApprovedAt)
      writeCustom(fields[9] as l_2.CustomTypeField,
          this@RentalFragment.requestedPickupAt)
      writeObject(fields[10], this@RentalFragment.currentRentalPeriod?.marshaller())
      writeObject(fields[11], this@RentalFragment.carRating?.marshaller())
      writeObject(fields[12], this@RentalFragment.claim?.marshaller())
    }
    }
  }

  /**
   * Rental summary. Every field except __typename is optional, so any of them may be null.
   */
  data class Overview(
    val __typename: String,
    val totalCostInCents: Int?,
    val startDate: Date?,
    val endDate: Date?,
    val rentalDays: Int?
  ) {
    /**
     * Writes the five fields in the same index order that invoke reads them.
     */
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@Overview.__typename)
        writeInt(fields[1], this@Overview.totalCostInCents)
        writeCustom(fields[2] as l_2.CustomTypeField, this@Overview.startDate)
        writeCustom(fields[3] as l_2.CustomTypeField, this@Overview.endDate)
        writeInt(fields[4], this@Overview.rentalDays)
      }
      }
    }

    companion object {
    /**
     * Java-callable static shortcut that builds this value's marshaller and runs it at once
     * against the given writer.
     */
    @JvmStatic fun marshalFields(value: Overview, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * Each entry passes the same name as response key and schema field, with no arguments and no
       * conditions; the boolean marks the field optional, and it is false only for __typename.
       */
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forInt("totalCostInCents", "totalCostInCents", null, true, null),
        l_2.forCustomType("startDate", "startDate", null, true,
            CustomType.DATETIME, null),
        l_2.forCustomType("endDate", "endDate", null, true,
            CustomType.DATETIME, null), l_2.forInt("rentalDays", "rentalDays", null, true, null))

      /**
       * Lets callers write Overview(reader). It reads the fields in array order, and only
       * __typename is forced non-null.
       */
      operator fun invoke(reader: o_2): Overview {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        // A missing totalCostInCents comes back null and stays null rather than failing.
        val field1 = reader.readInt(RESPONSE_FIELDS[1]) as Int?
        val field2 = reader.readCustomType(RESPONSE_FIELDS[2] as l_2.CustomTypeField) as Date?
        val field3 = reader.readCustomType(RESPONSE_FIELDS[3] as l_2.CustomTypeField) as Date?
        val field4 = reader.readInt(RESPONSE_FIELDS[4]) as Int?
        return Overview(
            __typename = field0!!,
            totalCostInCents = field1,
            startDate = field2,
            endDate = field3,
            rentalDays = field4
        )
      }
    }
  }

  /**
   * Car inside a rental. __typename and id are required; photos is a nullable list whose items
   * must each be non-null.
   */
  data class Car(
    val __typename: String,
    val id: String,
    val dailyPriceInCents: Int?,
    val make: String?,
    val model: String?,
    val year: String?,
    val maxDailyMiles: Int?,
    val location: Location?,
    val photos: List<Photo>?,
    val owner: Owner?
  ) {
    /**
     * Writes the ten car fields by index, nesting the marshallers of location, every photo and
     * owner.
     */
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@Car.__typename)
        writeCustom(fields[1] as l_2.CustomTypeField, this@Car.id)
        writeInt(fields[2], this@Car.dailyPriceInCents)
        writeString(fields[3], this@Car.make)
        writeString(fields[4], this@Car.model)
        writeString(fields[5], this@Car.year)
        writeInt(fields[6], this@Car.maxDailyMiles)
        writeObject(fields[7], this@Car.location?.marshaller())
        // With a non-null list, the lambda writes one object per photo, in list order; for
        // example, two photos give two item objects, each holding __typename and file.
        writeList(fields[8], this@Car.photos) { list, listItemWriter ->
          list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writeObject(fields[9], this@Car.owner?.marshaller())
      }
      }
    }

    companion object {
    /**
     * Same static shortcut as on Overview: it builds this car's marshaller and runs it against the
     * writer.
     */
    @JvmStatic fun marshalFields(value: Car, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      /**
       * Entries 7 to 9 are object and list fields; their contents are described by the nested
       * classes' own arrays, not here.
       */
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forInt("dailyPriceInCents", "dailyPriceInCents", null, true, null),
        l_2.forString("make", "make", null, true, null),
        l_2.forString("model", "model", null, true, null),
        l_2.forString("year", "year", null, true, null),
        l_2.forInt("maxDailyMiles", "maxDailyMiles", null, true, null),
        l_2.forObject("location", "location", null, true, null),
        l_2.forList("photos", "photos", null, true, null),
        l_2.forObject("owner", "owner", null, true, null))

      /**
       * Builds a Car from the reader. It delegates location, each photo and owner to those
       * classes' invoke.
       */
      operator fun invoke(reader: o_2): Car {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        // id is an ID custom scalar read as String; it is forced non-null when the Car is built.
        val field1 = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        val field2 = reader.readInt(RESPONSE_FIELDS[2]) as Int?
        val field3 = reader.readString(RESPONSE_FIELDS[3])
        val field4 = reader.readString(RESPONSE_FIELDS[4])
        val field5 = reader.readString(RESPONSE_FIELDS[5])
        val field6 = reader.readInt(RESPONSE_FIELDS[6]) as Int?
        val field7 = reader.readObject<Location>(RESPONSE_FIELDS[7]) { reader -> Location(reader) }
        // Each list item is read as a nested Photo object
        val field8 = reader.readList<Photo>(RESPONSE_FIELDS[8]) { listItemReader ->
          listItemReader.readObject<Photo> { reader -> Photo(reader) }
        }
        // A null owner is kept as null, so the Owner and User steps below it are skipped.
        val field9 = reader.readObject<Owner>(RESPONSE_FIELDS[9]) { reader -> Owner(reader) }
        // field8?.map { it!! } keeps a null list as null but throws on any null item; for example,
        // a list of a photo and a null fails on the second entry.
        return Car(
            __typename = field0!!,
            id = field1!!,
            dailyPriceInCents = field2,
            make = field3,
            model = field4,
            year = field5,
            maxDailyMiles = field6,
            location = field7,
            photos = field8?.map { it!! },
            owner = field9
        )
      }
    }
  }

  /**
   * Coordinates of a car. Both lat and lng are optional Doubles.
   */
  data class Location(
    val __typename: String,
    val lat: Double?,
    val lng: Double?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@Location.__typename)
        // Doubles are written as they are; a null lat or lng is written as null.
        writeDouble(fields[1], this@Location.lat)
        writeDouble(fields[2], this@Location.lng)
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forDouble("lat", "lat", null, true, null), l_2.forDouble("lng", "lng", null, true, null))

      /**
       * Reads __typename as required and both coordinates as optional.
       */
      operator fun invoke(reader: o_2): Location {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        val field1 = reader.readDouble(RESPONSE_FIELDS[1])
        val field2 = reader.readDouble(RESPONSE_FIELDS[2])
        return Location(
            __typename = field0!!,
            lat = field1,
            lng = field2
        )
      }
    }
  }

  /**
   * One car photo, holding only an optional file object.
   */
  data class Photo(
    val __typename: String,
    val file: File?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@Photo.__typename)
        // A null file writes null; otherwise File's marshaller writes __typename and url.
        writeObject(fields[1], this@Photo.file?.marshaller())
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forObject("file", "file", null, true, null))

      /**
       * Reads the optional nested file through File's invoke.
       */
      operator fun invoke(reader: o_2): Photo {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        // When the file field is null, the lambda is not given a nested object and file stays
        // null.
        val field1 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.File>(
            RESPONSE_FIELDS[1]) { reader ->
          com.welvolin.graphql.api.fragment.RentalFragment.File(reader)
        }
        return Photo(
            __typename = field0!!,
            file = field1
        )
      }
    }
  }

  /**
   * The file behind a photo. Only url carries data, and it is optional.
   */
  data class File(
    val __typename: String,
    val url: String?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@File.__typename)
        writeString(fields[1], this@File.url)
      }
      }
    }

    companion object {
    /**
     * Static shortcut that runs this file's marshaller against the given writer.
     */
    @JvmStatic fun marshalFields(value: File, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forString("url", "url", null, true, null))

      /**
       * Reads __typename, which is required, and url, which may be null.
       */
      operator fun invoke(reader: o_2): File {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        val field1 = reader.readString(RESPONSE_FIELDS[1])
        return File(
            __typename = field0!!,
            url = field1
        )
      }
    }
  }

  /**
   * Car owner, holding an optional user.
   */
  data class Owner(
    val __typename: String,
    val user: User?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@Owner.__typename)
        // A null user writes null; otherwise User's marshaller nests its six fields here.
        writeObject(fields[1], this@Owner.user?.marshaller())
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forObject("user", "user", null, true, null))

      /**
       * Reads the owner, delegating the nested user to User's invoke.
       */
      operator fun invoke(reader: o_2): Owner {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        val field1 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.User>(
            RESPONSE_FIELDS[1]) { reader ->
          com.welvolin.graphql.api.fragment.RentalFragment.User(reader)
        }
        return Owner(
            __typename = field0!!,
            user = field1
        )
      }
    }
  }

  /**
   * Person record under the owner. id is required; names, phone and profilePhoto may be null.
   */
  data class User(
    val __typename: String,
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val profilePhoto: ProfilePhoto?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@User.__typename)
        // id is written as an ID custom type, matching how invoke reads it back.
        writeCustom(fields[1] as l_2.CustomTypeField, this@User.id)
        writeString(fields[2], this@User.firstName)
        writeString(fields[3], this@User.lastName)
        writeString(fields[4], this@User.phone)
        // The profile photo nests one level deeper; a null profilePhoto writes null.
        writeObject(fields[5], this@User.profilePhoto?.marshaller())
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forString("firstName", "firstName", null, true, null),
        l_2.forString("lastName", "lastName", null, true, null),
        l_2.forString("phone", "phone", null, true, null),
        l_2.forObject("profilePhoto", "profilePhoto", null, true, null))

      /**
       * Reads the user in array order; a missing id throws NullPointerException when the User is
       * built.
       */
      operator fun invoke(reader: o_2): User {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        val field1 = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        val field2 = reader.readString(RESPONSE_FIELDS[2])
        val field3 = reader.readString(RESPONSE_FIELDS[3])
        val field4 = reader.readString(RESPONSE_FIELDS[4])
        val field5 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.ProfilePhoto>(
            RESPONSE_FIELDS[5]) { reader ->
          com.welvolin.graphql.api.fragment.RentalFragment.ProfilePhoto(reader)
        }
        return User(
            __typename = field0!!,
            id = field1!!,
            firstName = field2,
            lastName = field3,
            phone = field4,
            profilePhoto = field5
        )
      }
    }
  }

  /**
   * Profile image of a user, with an optional url.
   */
  data class ProfilePhoto(
    val __typename: String,
    val url: String?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@ProfilePhoto.__typename)
        writeString(fields[1], this@ProfilePhoto.url)
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forString("url", "url", null, true, null))

      /**
       * Reads __typename, which is required, and url, which is optional.
       */
      operator fun invoke(reader: o_2): ProfilePhoto {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        val field1 = reader.readString(RESPONSE_FIELDS[1])
        return ProfilePhoto(
            __typename = field0!!,
            url = field1
        )
      }
    }
  }

  /**
   * Current start and end of the rental. Both are optional DATETIME values.
   */
  data class CurrentRentalPeriod(
    val __typename: String,
    val startDate: Date?,
    val endDate: Date?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@CurrentRentalPeriod.__typename)
        // Both dates go through the DATETIME custom type, just like the Overview dates.
        writeCustom(fields[1] as l_2.CustomTypeField, this@CurrentRentalPeriod.startDate)
        writeCustom(fields[2] as l_2.CustomTypeField, this@CurrentRentalPeriod.endDate)
      }
      }
    }

    companion object {
    /**
     * Static shortcut that runs this period's marshaller against the given writer.
     */
    @JvmStatic fun marshalFields(value: CurrentRentalPeriod, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("startDate", "startDate", null, true,
            CustomType.DATETIME, null),
        l_2.forCustomType("endDate", "endDate", null, true,
            CustomType.DATETIME, null))

      /**
       * Reads both dates as nullable values.
       */
      operator fun invoke(reader: o_2): CurrentRentalPeriod {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        // readCustomType yields the DATETIME value, and the cast to Date? throws
        // ClassCastException if that value is not a Date.
        val field1 = reader.readCustomType(RESPONSE_FIELDS[1] as l_2.CustomTypeField) as Date?
        val field2 = reader.readCustomType(RESPONSE_FIELDS[2] as l_2.CustomTypeField) as Date?
        return CurrentRentalPeriod(
            __typename = field0!!,
            startDate = field1,
            endDate = field2
        )
      }
    }
  }

  /**
   * Rating left for the car. All three fields are required here, though the parent's carRating
   * field itself may be null.
   */
  data class CarRating(
    val __typename: String,
    val rating: Int,
    val rentalId: String
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@CarRating.__typename)
        // rentalId is written as an ID custom type, just like the other ids in this file.
        writeInt(fields[1], this@CarRating.rating)
        writeCustom(fields[2] as l_2.CustomTypeField, this@CarRating.rentalId)
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forInt("rating", "rating", null, false, null),
        l_2.forCustomType("rentalId", "rentalId", null, false, CustomType.ID, null))

      /**
       * Reads the three required fields and forces each of them non-null.
       */
      operator fun invoke(reader: o_2): CarRating {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        // readInt returns null when rating is absent, and the forced rating = field1!! then throws
        // NullPointerException.
        val field1 = reader.readInt(RESPONSE_FIELDS[1])
        val field2 = reader.readCustomType<String>(RESPONSE_FIELDS[2] as l_2.CustomTypeField)
        return CarRating(
            __typename = field0!!,
            rating = field1!!,
            rentalId = field2!!
        )
      }
    }
  }

  /**
   * Claim attached to the rental, holding only an optional status enum.
   */
  data class Claim(
    val __typename: String,
    val status: com.welvolin.graphql.api.type.ClaimStatus?
  ) {
    fun marshaller(): n_2 {
      return n_2 { writer ->
        with(writer) {
        val fields = RESPONSE_FIELDS
        writeString(fields[0], this@Claim.__typename)
        // The status goes out as its raw string, or null when there is no status.
        writeString(fields[1], this@Claim.status?.rawValue)
      }
      }
    }

    companion object {
      /**
       * status is declared with forEnum, but invoke reads it back with readString.
       */
      private val RESPONSE_FIELDS = arrayOf<l_2>(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forEnum("status", "status", null, true, null))

      operator fun invoke(reader: o_2): Claim {
        val field0 = reader.readString(RESPONSE_FIELDS[0])
        // The raw string is turned into a ClaimStatus through ClaimStatus.safeValueOf on the next
        // line; a null string stays a null status.
        val field1=reader.readString(RESPONSE_FIELDS[1])
        return Claim(
            __typename = field0!!,
            status = field1?.let{ClaimStatus.safeValueOf(it) }
        )
      }
    }
  }

  companion object {
    /**
     * These 13 entries fix indices 0 to 12 for both marshaller() and invoke. Only __typename, id,
     * car and createdAt are non-optional.
     */
    private val RESPONSE_FIELDS = arrayOf<l_2>(
      l_2.forString("__typename", "__typename", null, false, null),
      l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
      l_2.forObject("overview", "overview", null, true, null),
      l_2.forObject("car", "car", null, false, null),
      l_2.forEnum("status", "status", null, true, null),
      l_2.forCustomType("createdAt", "createdAt", null, false,
          CustomType.DATETIME, null),
      l_2.forCustomType("droppedOffAt", "droppedOffAt", null, true,
          CustomType.DATETIME, null),
      l_2.forBoolean("disallowExtensions", "disallowExtensions", null, true, null),
      l_2.forCustomType("ownerApprovedAt", "ownerApprovedAt", null, true,
          CustomType.DATETIME, null),
      l_2.forCustomType("requestedPickupAt", "requestedPickupAt", null, true,
          CustomType.DATETIME, null),
      l_2.forObject("currentRentalPeriod", "currentRentalPeriod", null, true, null),
      l_2.forObject("carRating", "carRating", null, true, null),
      l_2.forObject("claim", "claim", null, true, null))

    /**
     * GraphQL fragment on type Rental that selects the same fields, in the same nesting, as the
     * data classes. A field added here needs a matching RESPONSE_FIELDS entry, property and read
     * step, or it is never read.
     */
    val FRAGMENT_DEFINITION: String = "fragment RentalFragment on Rental {\n  __typename\n  id\n  overview {\n    __typename\n    totalCostInCents\n    startDate\n    endDate\n    rentalDays\n  }\n  car {\n    __typename\n    id\n    dailyPriceInCents\n    make\n    model\n    year\n    maxDailyMiles\n    location {\n      __typename\n      lat\n      lng\n    }\n    photos {\n      __typename\n      file {\n        __typename\n        url\n      }\n    }\n    owner {\n      __typename\n      user {\n        __typename\n        id\n        firstName\n        lastName\n        phone\n        profilePhoto {\n          __typename\n          url\n        }\n      }\n    }\n  }\n  status\n  createdAt\n  droppedOffAt\n  disallowExtensions\n  ownerApprovedAt\n  requestedPickupAt\n  currentRentalPeriod {\n    __typename\n    startDate\n    endDate\n  }\n  carRating {\n    __typename\n    rating\n    rentalId\n  }\n  claim {\n    __typename\n    status\n  }\n}"

    /**
     * Entry point for parsing a rental. Each field is read in array order, and every nested object
     * is built by that class's invoke.
     */
    operator fun invoke(reader: o_2): RentalFragment {
      val field0 = reader.readString(RESPONSE_FIELDS[0])
      val field1 = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
      // A null overview stays null, and Overview's invoke then never runs.
      var field2 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.Overview>(
          RESPONSE_FIELDS[2]) { reader -> Overview(reader) }
      // car is read as nullable and forced at construction, so a response without a car throws
      // NullPointerException.
      val field3 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.Car>(
          RESPONSE_FIELDS[3]) { reader -> Car(reader) }
      // The status enum arrives as a raw string, and the next line converts it through
      // RentalStatusEnum.safeValueOf.
      var f4=reader.readString(RESPONSE_FIELDS[4])
      val field4 = f4?.let{ RentalStatusEnum.safeValueOf(it)}
      // createdAt is required: it is read as a Date here and forced non-null at construction.
      val field5 = reader.readCustomType<Date>(RESPONSE_FIELDS[5] as l_2.CustomTypeField)
      // The optional timestamps and flag are cast to nullable types, so missing values stay null.
      val field6 = reader.readCustomType(RESPONSE_FIELDS[6] as l_2.CustomTypeField) as Date?
      val field7 = reader.readBoolean(RESPONSE_FIELDS[7]) as Boolean?
      val field8 = reader.readCustomType(RESPONSE_FIELDS[8] as l_2.CustomTypeField) as Date?
      val field9 = reader.readCustomType(RESPONSE_FIELDS[9] as l_2.CustomTypeField) as Date?
      val field10 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.CurrentRentalPeriod>(
          RESPONSE_FIELDS[10]) { reader -> CurrentRentalPeriod(reader) }
      // The nested rating's own fields are required, so a carRating object without a rating throws
      // even though carRating itself is optional.
      val field11 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.CarRating>(
          RESPONSE_FIELDS[11]) { reader -> CarRating(reader) }
      val field12 = reader.readObject<com.welvolin.graphql.api.fragment.RentalFragment.Claim>(
          RESPONSE_FIELDS[12]) { reader -> Claim(reader) }
      // Required values are forced only here. For example, a response with id "r1" but no
      // createdAt throws NullPointerException before any RentalFragment exists.
      return RentalFragment(
          __typename = field0!!,
          id = field1!!,
          overview = field2,
          car = field3!!,
          status = field4,
          createdAt = field5!!,
          droppedOffAt = field6,
          disallowExtensions = field7,
          ownerApprovedAt = field8,
          requestedPickupAt = field9,
          currentRentalPeriod = field10,
          carRating = field11,
          claim = field12
      )
    }
  }
}
