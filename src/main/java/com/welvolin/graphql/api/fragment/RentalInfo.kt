/*
 * Converts the rentalInfo GraphQL fragment between Apollo response records and Kotlin data
 * classes, in both directions. Each of the three levels has a companion invoke that reads fields
 * from a ResponseReader and a marshaller that writes them back. Both use the same private
 * RESPONSE_FIELDS array, indexed by position. Nested data is handled by delegating down the tree:
 * RentalInfo reads and writes a list of RentalPeriod, and each RentalPeriod holds an optional
 * RentalContract.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.RentalPeriodTypeEnum
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import com.apollographql.apollo.internal.response.RealResponseWriter as b_2
import java.util.Date

data class RentalInfo(
	val __typename: String,
	val createdAt: Date,
	val status: RentalStatusEnum?,
	val rentalPeriods: List<RentalPeriod?>?
) {
	
	/**
	 * Enum values are written as their rawValue strings, so a null status writes a null string for
	 * index 2.
	 */
	fun marshaller(): n_2 {
		return n_2 { writer ->
			val recordWriter = writer
			recordWriter.writeString(RESPONSE_FIELDS[0], __typename)
			// The cast holds because RESPONSE_FIELDS[1] was built with forCustomType, and
			// writeCustom accepts only a CustomTypeField.
			recordWriter.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, createdAt)
			recordWriter.writeString(RESPONSE_FIELDS[2], status?.rawValue)
			// A null rentalPeriods makes items null, so the forEach writes nothing. A null entry
			// inside the list writes a null marshaller for that item.
			val listField = RESPONSE_FIELDS[3]
			// The list field is buffered together with the marshallers of its items
			recordWriter.writeList(listField, rentalPeriods) { items, listItemWriter ->
				items?.forEach { rentalPeriod ->
					listItemWriter.writeObject(rentalPeriod?.marshaller())
				}
			}
		}
	}

	/**
	 * Information on the car rental duration.
	 */
	data class RentalPeriod(
		val __typename: String,
		val createdAt: Date,
		val startDate: Date?,
		val endDate: Date?,
		val numDays: Int,
		val type: RentalPeriodTypeEnum,
		val rentalContract: RentalContract?
	) {
		
		/**
		 * Writes seven fields at indices 0 to 6, matching the companion array order below.
		 */
		fun marshaller(): n_2 {
			return n_2 { writer ->
				val recordWriter = writer
				recordWriter.writeString(RESPONSE_FIELDS[0], __typename)
				recordWriter.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, createdAt)
				recordWriter.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startDate)
				recordWriter.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, endDate)
				recordWriter.writeInt(RESPONSE_FIELDS[4], numDays)
				recordWriter.writeString(RESPONSE_FIELDS[5], type.rawValue)
				// A missing contract passes a null marshaller, which matches the nullable flag on
				// index 6.
				recordWriter.writeObject(RESPONSE_FIELDS[6], rentalContract?.marshaller())
			}
		}
		
		companion object {

			/**
			 * The order of this array is shared by invoke and marshaller. Inserting or reordering
			 * an entry shifts every index used in both.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
					ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATETIME, null),
					ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATETIME, null),
					ResponseField.forInt("numDays", "numDays", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forObject("rentalContract", "rentalContract", null, true, null)
			)
			/**
			 * Fields declared non-nullable are forced with !!, so a record lacking __typename,
			 * createdAt, numDays or type throws NullPointerException rather than yielding a
			 * partial object.
			 */
			operator fun invoke(reader: o_2): RentalPeriod {
				val __typename = reader.readString(RESPONSE_FIELDS[0])
				val createdAt = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
				val startDate = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
				val endDate = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
				val numDays = reader.readInt(RESPONSE_FIELDS[4])
				// Unlike status at the top level, the raw string is forced non-null before
				// safeValueOf is called, because type is a non-nullable property.
				val type = RentalPeriodTypeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
				val rentalContract = reader.readObject<RentalContract>(RESPONSE_FIELDS[6]) { reader ->
					RentalContract.invoke(
							reader)
				}
				// numDays needs !! because readInt returns a nullable Int even though the field is
				// declared non-nullable.
				return RentalPeriod(
						__typename!!,
						createdAt!!,
						startDate,
						endDate,
						numDays!!,
						type,
						rentalContract
				)
			}

		}
	}

	/**
	 * Information on the contract document associated with the rental period.
	 */
	data class RentalContract(
		val __typename: String,
		val url: String?
	) {
		
		fun marshaller(): n_2 {
			return n_2 { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], url)
			}
		}
		
		companion object {

			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("url", "url", null, true, null)
			)
			operator fun invoke(reader: o_2): RentalContract {
				val __typename = reader.readString(RESPONSE_FIELDS[0])
				// url is declared nullable, so a null read is kept as is.
				val url = reader.readString(RESPONSE_FIELDS[1])
				return RentalContract(
						__typename!!,
						url
				)
			}

		}
	}

	companion object {

		/**
		 * The query text must list the same fields as the RESPONSE_FIELDS arrays, or the reader
		 * will look for fields the server never sent.
		 */
		val FRAGMENT_DEFINITION: String = """fragment rentalInfo on Rental {
  __typename
  createdAt
  status
  rentalPeriods {
    __typename
    createdAt
    startDate
    endDate
    numDays
    type
    rentalContract {
      __typename
      url
    }
  }
}"""

		private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null),
				ResponseField.forEnum("status", "status", null, true, null),
				ResponseField.forList("rentalPeriods", "rentalPeriods", null, true, null)
		)
		operator fun invoke(reader: o_2): RentalInfo {
			val __typename = reader.readString(RESPONSE_FIELDS[0])
			val createdAt = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
			// safeValueOf runs only when a string is present, so an absent status stays null.
			val status = reader.readString(RESPONSE_FIELDS[2])?.let { RentalStatusEnum.safeValueOf(it) }
			// Each list element is parsed by RentalPeriod.invoke, so its non-null checks apply to
			// every period in the list.
			val rentalPeriods = reader.readList<RentalPeriod>(RESPONSE_FIELDS[3]) { listItemReader ->
				listItemReader.readObject<RentalPeriod> { reader ->
					RentalPeriod.invoke(reader)
				}
			}
			return RentalInfo(
					__typename!!,
					createdAt!!,
					status,
					rentalPeriods
			)
		}

	}
}
