package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.fragment.RentalFragment
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.RentalOrderByInput
import com.welvolin.graphql.api.type.RentalWhereInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

data class GetDriverRentalsByRentalStateQuery(
    val count: Input<Int?> = Input.absent(),
    val filter: Input<RentalWhereInput?> = Input.absent(),
    val orderBy: Input<RentalOrderByInput?> = Input.absent(),
    val after: Input<String?> = Input.absent()
) : Query<GetDriverRentalsByRentalStateQuery.Data, GetDriverRentalsByRentalStateQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Returned by operationId(); this file does not derive it from QUERY_DOCUMENT, so it does
         * not update itself when the document is edited.
         */
        const val OPERATION_ID: String =
            "0da093def5d1c04a424bd5b9812a7d27c7b06bbde8fb44c4c44749a61522c4bd"

        // Whitespace runs are collapsed to single spaces to minify the document
        val QUERY_DOCUMENT: String =
            """query GetDriverRentalsByRentalState(${'$'}count: Int, ${'$'}filter:RentalWhereInput, ${'$'}orderBy:RentalOrderByInput, ${'$'}after:String) {
  viewer {
    __typename
    me {
      __typename
      driver {
        __typename
        rentals(first:${'$'}count, filter:${'$'}filter, orderBy:${'$'}orderBy, after:${'$'}after) {
          __typename
          pageInfo {
            __typename
            hasNextPage
            hasPreviousPage
            startCursor
            endCursor
          }
          edges {
            __typename
            node {
              __typename
              ...RentalFragment
            }
          }
        }
      }
    }
  }
}
fragment RentalFragment on Rental {
  __typename
  id
  overview {
    __typename
    totalCostInCents
    startDate
    endDate
    rentalDays
  }
  car {
    __typename
    id
    dailyPriceInCents
    make
    model
    year
    maxDailyMiles
    location {
      __typename
      lat
      lng
    }
    photos {
      __typename
      file {
        __typename
        url
      }
    }
    owner {
      __typename
      user {
        __typename
        id
        firstName
        lastName
        phone
        profilePhoto {
          __typename
          url
        }
      }
    }
  }
  status
  createdAt
  droppedOffAt
  disallowExtensions
  ownerApprovedAt
  requestedPickupAt
  currentRentalPeriod {
    __typename
    startDate
    endDate
  }
  carRating {
    __typename
    rating
    rentalId
  }
  claim {
    __typename
    status
  }
}"""
                .replace("\\s *".toRegex(), " ")

        /**
         * A single shared instance, so every query object reports the same operation name.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "GetDriverRentalsByRentalState"
            }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is both the raw and the wrapped type, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT. A custom scalar such as CURSOR is then read with
     * whatever that default set provides.
     */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Parsing starts at the Data root and descends through Viewer, Me, Driver, Rentals, Edge and
     * Node in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()
            // Only inputs marked defined are sent, so Input.absent() leaves the key out entirely
            // while a defined null value sends an explicit null. The LinkedHashMap keeps the keys
            // in declaration order.
            if (this@GetDriverRentalsByRentalStateQuery.count.defined) {
                result["count"] = this@GetDriverRentalsByRentalStateQuery.count.value
            }
            if (this@GetDriverRentalsByRentalStateQuery.filter.defined) {
                result["filter"] = this@GetDriverRentalsByRentalStateQuery.filter.value
            }
            if (this@GetDriverRentalsByRentalStateQuery.orderBy.defined) {
                result["orderBy"] = this@GetDriverRentalsByRentalStateQuery.orderBy.value
            }
            if (this@GetDriverRentalsByRentalStateQuery.after.defined) {
                result["after"] = this@GetDriverRentalsByRentalStateQuery.after.value
            }
            return result
        }

        // This mirrors valueMap(): each branch must test the same defined flag and use the same
        // key. Otherwise the serialized variables and the value map would disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (this@GetDriverRentalsByRentalStateQuery.count.defined) {
                    writer.writeInt("count", this@GetDriverRentalsByRentalStateQuery.count.value)
                }
                // A defined but null filter writes a null object, because the safe call gives no
                // marshaller.
                if (this@GetDriverRentalsByRentalStateQuery.filter.defined) {
                    writer.writeObject(
                        "filter",
                        this@GetDriverRentalsByRentalStateQuery.filter.value?.marshaller()
                    )
                }
                // The enum goes out by its rawValue string, so a null orderBy value is written as
                // a null string rather than omitted.
                if (this@GetDriverRentalsByRentalStateQuery.orderBy.defined) {
                    writer.writeString(
                        "orderBy",
                        this@GetDriverRentalsByRentalStateQuery.orderBy.value?.rawValue
                    )
                }
                if (this@GetDriverRentalsByRentalStateQuery.after.defined) {
                    writer.writeString("after", this@GetDriverRentalsByRentalStateQuery.after.value)
                }
            }
        }
    }

    data class Data(
        val viewer: Viewer?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    viewer?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The index used by the reader and the writer must match the position in this array.
             * Reordering these entries without updating both places reads or writes the wrong
             * field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("viewer", "viewer", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    viewer = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        Viewer(reader)
                    }
                )
            }

        }
    }

    /**
     * Viewer, Me and Data hold nullable children, so a missing viewer, me or driver stops the
     * chain with null instead of failing.
     */
    data class Viewer(
        val __typename: String,
        val me: Me?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], me?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("me", "me", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Viewer {
                return Viewer(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    me = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Me(reader)
                    }
                )
            }

        }
    }

    data class Me(
        val __typename: String,
        val driver: Driver?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], driver?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("driver", "driver", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    driver = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Driver(reader)
                    }
                )
            }

        }
    }

    /**
     * rentals is non-nullable here, matching its ResponseField, which is declared with nullable
     * set to false.
     */
    data class Driver(
        val __typename: String,
        val rentals: Rentals
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    rentals.marshaller()
                )
            }
        }

        /**
         * The argument map ties each rentals argument to a variable by name. "first" is fed from
         * the variable "count", so these variableName strings must match the keys used in
         * valueMap() and the marshaller.
         */
        companion object {
    @JvmStatic fun writeTo(value: Driver, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "rentals",
                    "rentals",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "count"
                        ),
                        "filter" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "filter"
                        ),
                        "orderBy" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderBy"
                        ),
                        "after" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "after"
                        )
                    ),
                    false
                , null)
            )

            operator fun invoke(reader: ResponseReader): Driver {
                return Driver(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    rentals = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Rentals(reader)
                    }!!
                )
            }

        }
    }

    data class Rentals(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    pageInfo.marshaller()
                )
                // Each edge is written as an object. An item that is null would go out as a null
                // object rather than being skipped.
                writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )

            /**
             * The read order follows RESPONSE_FIELDS: typename, then pageInfo, then the edges
             * list, each edge built through Edge(reader).
             */
            operator fun invoke(reader: ResponseReader): Rentals {
                return Rentals(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    pageInfo = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        PageInfo(reader)
                    }!!,
                    edges = reader.readList(RESPONSE_FIELDS[2]) { value ->
                        value.readObject { reader ->
                            Edge(reader)
                        }
                    }!!.map { it!! }
                )
            }

        }
    }

    /**
     * The cursors are declared as CustomType.CURSOR and kept as Any?, so their concrete type
     * depends on the adapter registered for that scalar.
     */
    data class PageInfo(
        val __typename: String,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: Any?,
        val endCursor: Any?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
                writer.writeBoolean(RESPONSE_FIELDS[2], hasPreviousPage)
                // forCustomType returns a plain ResponseField, so the array element must be cast
                // back to CustomTypeField before writeCustom and readCustomType accept it.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startCursor)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, endCursor)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, null),
                ResponseField.forCustomType("startCursor", "startCursor", null, true, CustomType.CURSOR, null),
                ResponseField.forCustomType("endCursor", "endCursor", null, true, CustomType.CURSOR, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    hasPreviousPage = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    startCursor = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    endCursor = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                )
            }

        }
    }

    data class Edge(
        val __typename: String,
        val node: Node
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    node.marshaller()
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    node = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Node(reader)
                    }!!
                )
            }

        }
    }

    /**
     * Node holds only its typename directly; every other field comes through RentalFragment, which
     * reads from the same reader.
     */
    data class Node(
        val __typename: String,
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer as the node, so its fields land at this
                // level rather than under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The typename is read before the fragment so the "Rental" type condition below can be
             * checked against it.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

        }

        /**
         * rentalFragment is non-nullable, so a node is expected to be a Rental whenever it is
         * parsed through this class.
         */
        data class Fragments(
            val rentalFragment: RentalFragment
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(rentalFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment is read only under the type condition "Rental", the type
                 * RentalFragment is declared on in the query document.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Rental"))))
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        rentalFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            RentalFragment.invoke(reader)
                        }!!
                    )
                }

            }
        }
    }
}
