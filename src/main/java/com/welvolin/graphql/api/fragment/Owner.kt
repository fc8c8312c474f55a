/*
 * Converts the GraphQL fragment "owner" between Apollo response readers and writers and Kotlin
 * objects. Owner and its nested IccDealerAccount each keep a private RESPONSE_FIELDS array. The
 * companion invoke reads fields from a ResponseReader by index into that array, and marshaller
 * writes them back through the same entries in the same order. Enum fields travel as raw strings,
 * and id fields travel as the ID custom type. The nested account is read and written through its
 * own invoke and marshaller.
 */
package com.welvolin.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.OwnerType
import com.welvolin.graphql.api.type.ProtectionPlanEnum

data class Owner(
  val __typename: String,
  val id: String,
  val type: OwnerType?,
  val businesses: List<String>?,
  val defaultProtectionPlan: ProtectionPlanEnum?,
  val iccDealerAccount: IccDealerAccount?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because writeCustom takes a CustomTypeField. It holds only while index 1
    // stays the forCustomType entry.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
    // When businesses is null, the lambda receives null and writes no items.
    writer.writeList(RESPONSE_FIELDS[3], businesses) { result, listItemWriter ->
      if (result != null) {
        for (value in result) {
          listItemWriter.writeCustom(CustomType.ID, value as Any?)
        }
      }
    }
    writer.writeString(RESPONSE_FIELDS[4], defaultProtectionPlan?.rawValue)
    // A null account passes a null marshaller instead of an object writer.
    writer.writeObject(RESPONSE_FIELDS[5], iccDealerAccount?.marshaller())
  }

  companion object {
    /**
     * Every read and write uses these positions. Reordering or inserting entries shifts the
     * indices used in both invoke and marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forList("businesses", "businesses", null, true, null),
      ResponseField.forEnum("defaultProtectionPlan", "defaultProtectionPlan", null, true, null),
      ResponseField.forObject("iccDealerAccount", "iccDealerAccount", null, true, null)
    )

    /**
     * The selection here, including the nested iccDealerAccount fields, should stay in step with
     * the RESPONSE_FIELDS arrays of both classes.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment owner on Owner {\n  __typename\n  id\n  type\n  businesses\n  defaultProtectionPlan\n  iccDealerAccount {\n    __typename\n    id\n    dealerId\n    exportId\n  }\n}"

    operator fun invoke(reader: ResponseReader): Owner = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      // A missing string leaves type null. Otherwise the raw value is mapped through
      // OwnerType.safeValueOf.
      val type = readString(RESPONSE_FIELDS[2])?.let{ OwnerType.safeValueOf(it) }
      val businesses = readList<String>(RESPONSE_FIELDS[3]) { reader ->
        reader.readCustomType<String>(CustomType.ID)
      }
      val defaultProtectionPlan = readString(RESPONSE_FIELDS[4])?.let{ ProtectionPlanEnum.safeValueOf(it) }
      val iccDealerAccount = readObject<IccDealerAccount>(RESPONSE_FIELDS[5]) { reader ->
        IccDealerAccount(reader)
      }

      // The !! on __typename and id throws NullPointerException if the response lacks these
      // fields. For businesses, each element is forced non-null, so a list like ["a", null]
      // throws.
      Owner(
        __typename = __typename!!,
        id = id!!,
        type = type,
        businesses = businesses?.map { it!! },
        defaultProtectionPlan = defaultProtectionPlan,
        iccDealerAccount = iccDealerAccount
      )
    }
  }

  data class IccDealerAccount(
    val __typename: String,
    val id: String,
    val dealerId: String,
    val exportId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], dealerId)
      writer.writeString(RESPONSE_FIELDS[3], exportId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("dealerId", "dealerId", null, false, null),
        ResponseField.forString("exportId", "exportId", null, false, null)
      )

      /**
       * All four fields are required. A null from the reader for any of them makes the !! below
       * throw.
       */
      operator fun invoke(reader: ResponseReader): IccDealerAccount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val dealerId = readString(RESPONSE_FIELDS[2])
        val exportId = readString(RESPONSE_FIELDS[3])

        IccDealerAccount(
          __typename = __typename!!,
          id = id!!,
          dealerId = dealerId!!,
          exportId = exportId!!
        )
      }
    }
  }
}
