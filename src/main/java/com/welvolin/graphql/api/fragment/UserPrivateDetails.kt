/*
 * Maps a user's private profile between its GraphQL response shape and Kotlin objects: a top-level
 * record with nested location, profile photo, driver and owner records, plus a driver's background
 * check and its missing-information flags. Each class pairs a private RESPONSE_FIELDS array with
 * two functions: a companion invoke that reads a ResponseReader into an instance, and a marshaller
 * that writes the instance back through a ResponseWriter. Both walk the array by index, so the
 * array order, the read order and the write order must agree. Nested objects are handled by
 * calling the nested class's own invoke or marshaller, which repeat the same pattern one level
 * down. FRAGMENT_DEFINITION holds the query text whose selection these field arrays describe.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.DriverVerificationStatusEnum
import com.welvolin.graphql.api.type.UserStatusEnum
import com.welvolin.graphql.api.type.UserTypeEnum
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Date

/**
 * Holds one parsed fragment result. Only __typename, id and createdAt are non-null, matching the
 * three entries in RESPONSE_FIELDS whose optional flag is false; every other property may be null.
 * As a data class, two results with the same field values compare equal.
 */
data class UserPrivateDetails(
  val __typename: String,
  val id: String,
  val firstName: String?,
  val lastName: String?,
  val phone: String?,
  val email: String?,
  val type: UserTypeEnum?,
  val status: UserStatusEnum?,
  val createdAt: Date,
  val location: Location?,
  val profilePhoto: ProfilePhoto?,
  val driver: Driver?,
  val owner: Owner?,
  val requiresTosAcceptance: Boolean?,
  val welvolinTosAcceptedVersion: String?,
  val impactClickId: String?
) {
  /**
   * Returns a marshaller that writes nothing until a caller invokes it with a writer; it then
   * reads the current property values of this instance. Each write uses the same index as the
   * matching read in invoke, so reordering RESPONSE_FIELDS without changing both sides would pair
   * values with the wrong field.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(
              RESPONSE_FIELDS[0],
              this@UserPrivateDetails.__typename
      )
      // The id entry is built with forCustomType, so the cast to CustomTypeField holds.
      // writeCustom passes the value through the writer's handling for CustomType.ID instead of
      // writing it as a plain string.
      writer.writeCustom(
              RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
              this@UserPrivateDetails.id
      )
      writer.writeString(
              RESPONSE_FIELDS[2],
              this@UserPrivateDetails.firstName
      )
      writer.writeString(
              RESPONSE_FIELDS[3],
              this@UserPrivateDetails.lastName
      )
      writer.writeString(
              RESPONSE_FIELDS[4],
              this@UserPrivateDetails.phone
      )
      writer.writeString(
              RESPONSE_FIELDS[5],
              this@UserPrivateDetails.email
      )
      // Enums are written as their rawValue string. A null type writes null for the field rather
      // than skipping it.
      writer.writeString(
              RESPONSE_FIELDS[6],
              this@UserPrivateDetails.type?.rawValue
      )
      writer.writeString(
              RESPONSE_FIELDS[7],
              this@UserPrivateDetails.status?.rawValue
      )
      // createdAt is non-null here, so a DATETIME value is always written, converted through the
      // writer's handling for CustomType.DATETIME.
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this@UserPrivateDetails.createdAt)
      // A null location gives a null marshaller, and the field is written as null. Otherwise the
      // nested Location marshaller writes its own four fields inside this object.
      writer.writeObject(
        RESPONSE_FIELDS[9],
          this@UserPrivateDetails.location?.marshaller()
        )
      writer.writeObject(
        RESPONSE_FIELDS[10],
          this@UserPrivateDetails.profilePhoto?.marshaller()
        )
      writer.writeObject(
        RESPONSE_FIELDS[11],
          this@UserPrivateDetails.driver?.marshaller()
        )
      writer.writeObject(
        RESPONSE_FIELDS[12],
          this@UserPrivateDetails.owner?.marshaller()
        )
      writer.writeBoolean(
              RESPONSE_FIELDS[13],
              this@UserPrivateDetails.requiresTosAcceptance
      )
      writer.writeString(
              RESPONSE_FIELDS[14],
              this@UserPrivateDetails.welvolinTosAcceptedVersion
      )
      writer.writeString(
              RESPONSE_FIELDS[15],
              this@UserPrivateDetails.impactClickId
      )
    }
  }

  @Suppress("WildcardImport")
  companion object {
    
    /**
     * The selection text must list the same fields as the RESPONSE_FIELDS arrays of this class and
     * its nested classes, with the same nesting; a field added here but not to an array is never
     * read. trimIndent strips the shared leading whitespace, so the stored text starts at the
     * fragment keyword.
     */
    val FRAGMENT_DEFINITION: String =
      """
        fragment userPrivateDetails on User {
          __typename
          id
          firstName
          lastName
          phone
          email
          type
          status
          createdAt
          location {
            __typename
            city
            state
            zip
          }
          profilePhoto {
            __typename
            id
            url
          }
          driver {
            __typename
            id
            backgroundCheck {
              __typename
              verificationStatus
              verifiedAt
              missingInfo {
                __typename
                driverLicense
                profilePicture
                address
                criminalReport
                mvr
                olderDriverLicense
              }
              dateOfBirth
            }
            blockedFromBooking
            aboutMe
          }
          owner {
            __typename
            id
          }
          requiresTosAcceptance
          welvolinTosAcceptedVersion
          impactClickId
        }
      """.trimIndent()

    /**
     * Each entry gives the response name, the field name, no arguments, the optional flag and no
     * conditions. Optional false marks the fields that invoke later forces non-null with !!.
     * Example: index 8, createdAt, is a non-optional DATETIME custom type, so a response with null
     * there fails at construction.
     */
    private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false
          , null),
          ResponseField.forCustomType(
            "id",
            "id",
            null,
            false,
            CustomType.ID
          , null),
          ResponseField.forString(
            "firstName",
            "firstName",
            null,
            true
          , null),
          ResponseField.forString(
            "lastName",
            "lastName",
            null,
            true
          , null),
          ResponseField.forString(
            "phone",
            "phone",
            null,
            true
          , null),
          ResponseField.forString(
            "email",
            "email",
            null,
            true
          , null),
          ResponseField.forEnum(
            "type",
            "type", null,
            true
          , null),
          ResponseField.forEnum(
            "status",
            "status", null,
            true
          , null),
          ResponseField.forCustomType(
            "createdAt",
            "createdAt",
            null,
            false,
            CustomType.DATETIME
          , null),
          ResponseField.forObject(
            "location",
            "location",
            null,
            true
          , null),
          ResponseField.forObject(
            "profilePhoto",
            "profilePhoto",
            null,
            true
          , null),
          ResponseField.forObject(
            "driver",
            "driver",
            null,
            true
          , null),
          ResponseField.forObject(
            "owner",
            "owner",
            null,
            true
          , null),
          ResponseField.forBoolean(
            "requiresTosAcceptance",
            "requiresTosAcceptance",
            null,
            true
          , null),
          ResponseField.forString(
            "welvolinTosAcceptedVersion",
            "welvolinTosAcceptedVersion",
            null,
            true
          , null),
          ResponseField.forString(
            "impactClickId",
            "impactClickId",
            null,
            true
          , null)
        )

    /**
     * Reads the fields in array order and builds the instance; inside run, the ResponseReader
     * methods are called on the given reader. The three !! on __typename, id and createdAt throw a
     * NullPointerException if the response held null for them, so a malformed response fails here
     * rather than yielding a half-built object.
     */
    operator fun invoke(reader: ResponseReader): UserPrivateDetails = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      // The value is read as a String for the ID custom type. This type parameter and the cast
      // must stay in step with the CustomType.ID entry at index 1.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val firstName = readString(RESPONSE_FIELDS[2])
      val lastName = readString(RESPONSE_FIELDS[3])
      val phone = readString(RESPONSE_FIELDS[4])
      val email = readString(RESPONSE_FIELDS[5])
      // The enum is read as a plain string and converted only when present. A null string leaves
      // type null without calling safeValueOf.
      val type = readString(RESPONSE_FIELDS[6])?.let { UserTypeEnum.safeValueOf(it) }
      val status = readString(RESPONSE_FIELDS[7])?.let { UserStatusEnum.safeValueOf(it) }
      // The cast to Date relies on the reader's handling for CustomType.DATETIME producing a Date.
      val createdAt = readCustomType<Date>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
      // The lambda's reader parameter shadows the outer one and is scoped to the nested location
      // object, so Location.invoke reads its own fields, not the top-level ones. readObject
      // returns null when the field itself is null.
      val location = readObject<Location>(RESPONSE_FIELDS[9]) { reader ->
        Location.invoke(reader)
      }
      val profilePhoto = readObject<ProfilePhoto>(RESPONSE_FIELDS[10]) { reader ->
        ProfilePhoto.invoke(reader)
      }
      val driver = readObject<Driver>(RESPONSE_FIELDS[11]) { reader ->
        Driver.invoke(reader)
      }
      val owner = readObject<Owner>(RESPONSE_FIELDS[12]) { reader ->
        Owner.invoke(reader)
      }
      val requiresTosAcceptance = readBoolean(RESPONSE_FIELDS[13])
      val welvolinTosAcceptedVersion = readString(RESPONSE_FIELDS[14])
      val impactClickId = readString(RESPONSE_FIELDS[15])
      // Named arguments keep the constructor call independent of the order in which the values
      // were read.
      UserPrivateDetails(
        __typename = __typename!!,
        id = id!!,
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        email = email,
        type = type,
        status = status,
        createdAt = createdAt!!,
        location = location,
        profilePhoto = profilePhoto,
        driver = driver,
        owner = owner,
        requiresTosAcceptance = requiresTosAcceptance,
        welvolinTosAcceptedVersion = welvolinTosAcceptedVersion,
        impactClickId = impactClickId
      )
    }
  }

  /**
   * City, state and zip are all nullable strings; only __typename is required.
   */
  data class Location(
    val __typename: String,
    val city: String?,
    val state: String?,
    val zip: String?
  ) {
    /**
     * Writes four string fields in array order; a null city, state or zip is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(
                RESPONSE_FIELDS[0],
                this@Location.__typename
        )
        writer.writeString(
                RESPONSE_FIELDS[1],
                this@Location.city
        )
        writer.writeString(
                RESPONSE_FIELDS[2],
                this@Location.state
        )
        writer.writeString(
                RESPONSE_FIELDS[3],
                this@Location.zip
        )
      }
    }

    @Suppress("WildcardImport")
    companion object {
      /**
       * Index 0 is the only non-optional entry, matching the single !! in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false
            , null),
            ResponseField.forString(
              "city",
              "city",
              null,
              true
            , null),
            ResponseField.forString(
              "state",
              "state",
              null,
              true
            , null),
            ResponseField.forString(
              "zip",
              "zip",
              null,
              true
            , null)
          )

      /**
       * Called by the parent's readObject with a reader already scoped to the location object.
       * Example: a location with city set and state and zip null yields a Location with city
       * filled and the other two null. Only a null __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val city = readString(RESPONSE_FIELDS[1])
        val state = readString(RESPONSE_FIELDS[2])
        val zip = readString(RESPONSE_FIELDS[3])
        Location(
          __typename = __typename!!,
          city = city,
          state = state,
          zip = zip
        )
      }
    }
  }

  /**
   * Both __typename and id are required; url may be null.
   */
  data class ProfilePhoto(
    val __typename: String,
    val id: String,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(
                RESPONSE_FIELDS[0],
                this@ProfilePhoto.__typename
        )
        // Uses the same ID custom-type write as the parent's id, so one handler covers both.
        writer.writeCustom(
                RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                this@ProfilePhoto.id
        )
        writer.writeString(
                RESPONSE_FIELDS[2],
                this@ProfilePhoto.url
        )
      }
    }

    @Suppress("WildcardImport")
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false
            , null),
            ResponseField.forCustomType(
              "id",
              "id",
              null,
              false,
              CustomType.ID
            , null),
            ResponseField.forString(
              "url",
              "url",
              null,
              true
            , null)
          )

      /**
       * Reads three fields in array order. id goes through readCustomType with the ID entry, so
       * its cast and its !! must change together if the field becomes optional.
       */
      operator fun invoke(reader: ResponseReader): ProfilePhoto = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val url = readString(RESPONSE_FIELDS[2])
        ProfilePhoto(
          __typename = __typename!!,
          id = id!!,
          url = url
        )
      }
    }
  }

  /**
   * backgroundCheck is the only nested object here and is itself nullable, so a driver can be read
   * with no background check data.
   */
  data class Driver(
    val __typename: String,
    val id: String,
    val backgroundCheck: BackgroundCheck?,
    val blockedFromBooking: Boolean?,
    val aboutMe: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(
                RESPONSE_FIELDS[0],
                this@Driver.__typename
        )
        writer.writeCustom(
                RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                this@Driver.id
        )
        // Delegates to BackgroundCheck's marshaller, which in turn delegates to MissingInfo, so
        // writing a driver can descend two more levels.
        writer.writeObject(
          RESPONSE_FIELDS[2],
            this@Driver.backgroundCheck?.marshaller()
          )
        writer.writeBoolean(
                RESPONSE_FIELDS[3],
                this@Driver.blockedFromBooking
        )
        writer.writeString(
                RESPONSE_FIELDS[4],
                this@Driver.aboutMe
        )
      }
    }

    @Suppress("WildcardImport")
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false
            , null),
            ResponseField.forCustomType(
              "id",
              "id",
              null,
              false,
              CustomType.ID
            , null),
            ResponseField.forObject(
              "backgroundCheck",
              "backgroundCheck",
              null,
              true
            , null),
            ResponseField.forBoolean(
              "blockedFromBooking",
              "blockedFromBooking",
              null,
              true
            , null),
            ResponseField.forString(
              "aboutMe",
              "aboutMe",
              null,
              true
            , null)
          )

      /**
       * Called from the top-level invoke through readObject. The order of reads here must match
       * the Driver RESPONSE_FIELDS array.
       */
      operator fun invoke(reader: ResponseReader): Driver = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // As in the top-level reader, the lambda's reader is the nested one for backgroundCheck. A
        // null backgroundCheck returns null without calling BackgroundCheck.invoke.
        val backgroundCheck = readObject<BackgroundCheck>(RESPONSE_FIELDS[2]) { reader ->
          BackgroundCheck.invoke(reader)
        }
        val blockedFromBooking = readBoolean(RESPONSE_FIELDS[3])
        val aboutMe = readString(RESPONSE_FIELDS[4])
        Driver(
          __typename = __typename!!,
          id = id!!,
          backgroundCheck = backgroundCheck,
          blockedFromBooking = blockedFromBooking,
          aboutMe = aboutMe
        )
      }
    }
  }

  /**
   * Carries only the type name and id, and both are required.
   */
  data class Owner(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(
                RESPONSE_FIELDS[0],
                this@Owner.__typename
        )
        writer.writeCustom(
                RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                this@Owner.id
        )
      }
    }

    @Suppress("WildcardImport")
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false
            , null),
            ResponseField.forCustomType(
              "id",
              "id",
              null,
              false,
              CustomType.ID
            , null)
          )

      /**
       * A null __typename or id throws at construction; there is no nullable field to fall back
       * on.
       */
      operator fun invoke(reader: ResponseReader): Owner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        Owner(
          __typename = __typename!!,
          id = id!!
        )
      }
    }
  }

  /**
   * verifiedAt is a nullable DATETIME, unlike the required createdAt on the parent. dateOfBirth is
   * kept as a plain string rather than converted to a Date.
   */
  data class BackgroundCheck(
    val __typename: String,
    val verificationStatus: DriverVerificationStatusEnum?,
    val verifiedAt: Date?,
    val missingInfo: MissingInfo?,
    val dateOfBirth: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(
                RESPONSE_FIELDS[0],
                this@BackgroundCheck.__typename
        )
        // Written as rawValue, the reverse of the safeValueOf conversion on read.
        writer.writeString(
                RESPONSE_FIELDS[1],
                this@BackgroundCheck.verificationStatus?.rawValue
        )
        // verifiedAt may be null, so writeCustom receives null for a background check with no
        // verification time.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@BackgroundCheck.verifiedAt)
        writer.writeObject(
          RESPONSE_FIELDS[3],
            this@BackgroundCheck.missingInfo?.marshaller()
          )
        writer.writeString(
                RESPONSE_FIELDS[4],
                this@BackgroundCheck.dateOfBirth
        )
      }
    }

    @Suppress("WildcardImport")
    companion object {
      /**
       * Only __typename is non-optional. The DATETIME entry at index 2 is marked optional, which
       * is why invoke leaves verifiedAt nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false
            , null),
            ResponseField.forEnum(
              "verificationStatus",
              "verificationStatus", null,
              true
            , null),
            ResponseField.forCustomType(
              "verifiedAt",
              "verifiedAt",
              null,
              true,
              CustomType.DATETIME
            , null),
            ResponseField.forObject(
              "missingInfo",
              "missingInfo",
              null,
              true
            , null),
            ResponseField.forString(
              "dateOfBirth",
              "dateOfBirth",
              null,
              true
            , null)
          )

      /**
       * Reads five fields in array order; only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): BackgroundCheck = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // A null string skips conversion and leaves verificationStatus null.
        val verificationStatus =
            readString(RESPONSE_FIELDS[1])?.let { DriverVerificationStatusEnum.safeValueOf(it) }
        // There is no !! here, so a null verifiedAt stays null instead of failing.
        val verifiedAt = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val missingInfo = readObject<MissingInfo>(RESPONSE_FIELDS[3]) { reader ->
          MissingInfo.invoke(reader)
        }
        // dateOfBirth comes from a forString entry, so no date parsing happens on read.
        val dateOfBirth = readString(RESPONSE_FIELDS[4])
        BackgroundCheck(
          __typename = __typename!!,
          verificationStatus = verificationStatus,
          verifiedAt = verifiedAt,
          missingInfo = missingInfo,
          dateOfBirth = dateOfBirth
        )
      }
    }
  }

  /**
   * Six nullable flags, one per missing-information entry in the fragment text. A null flag means
   * the response held no value for it, which Kotlin keeps distinct from false.
   */
  data class MissingInfo(
    val __typename: String,
    val driverLicense: Boolean?,
    val profilePicture: Boolean?,
    val address: Boolean?,
    val criminalReport: Boolean?,
    val mvr: Boolean?,
    val olderDriverLicense: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(
                RESPONSE_FIELDS[0],
                this@MissingInfo.__typename
        )
        // The six flags are written in the order of indices 1 to 6. Swapping two writes would put
        // a value under the wrong field name.
        writer.writeBoolean(
                RESPONSE_FIELDS[1],
                this@MissingInfo.driverLicense
        )
        writer.writeBoolean(
                RESPONSE_FIELDS[2],
                this@MissingInfo.profilePicture
        )
        writer.writeBoolean(
                RESPONSE_FIELDS[3],
                this@MissingInfo.address
        )
        writer.writeBoolean(
                RESPONSE_FIELDS[4],
                this@MissingInfo.criminalReport
        )
        writer.writeBoolean(
                RESPONSE_FIELDS[5],
                this@MissingInfo.mvr
        )
        writer.writeBoolean(
                RESPONSE_FIELDS[6],
                this@MissingInfo.olderDriverLicense
        )
      }
    }

    @Suppress("WildcardImport")
    companion object {
      /**
       * Index 0 is required; the six Boolean entries are optional, matching the nullable
       * properties.
       */
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false
            , null),
            ResponseField.forBoolean(
              "driverLicense",
              "driverLicense",
              null,
              true
            , null),
            ResponseField.forBoolean(
              "profilePicture",
              "profilePicture",
              null,
              true
            , null),
            ResponseField.forBoolean(
              "address",
              "address",
              null,
              true
            , null),
            ResponseField.forBoolean(
              "criminalReport",
              "criminalReport",
              null,
              true
            , null),
            ResponseField.forBoolean(
              "mvr",
              "mvr",
              null,
              true
            , null),
            ResponseField.forBoolean(
              "olderDriverLicense",
              "olderDriverLicense",
              null,
              true
            , null)
          )

      /**
       * Each readBoolean returns null when the response holds null for that flag. The values pass
       * straight to the constructor with no defaults applied.
       */
      operator fun invoke(reader: ResponseReader): MissingInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val driverLicense = readBoolean(RESPONSE_FIELDS[1])
        val profilePicture = readBoolean(RESPONSE_FIELDS[2])
        val address = readBoolean(RESPONSE_FIELDS[3])
        val criminalReport = readBoolean(RESPONSE_FIELDS[4])
        val mvr = readBoolean(RESPONSE_FIELDS[5])
        val olderDriverLicense = readBoolean(RESPONSE_FIELDS[6])
        // Only __typename is forced non-null; all six flags keep whatever readBoolean returned.
        MissingInfo(
          __typename = __typename!!,
          driverLicense = driverLicense,
          profilePicture = profilePicture,
          address = address,
          criminalReport = criminalReport,
          mvr = mvr,
          olderDriverLicense = olderDriverLicense
        )
      }
    }
  }
}
