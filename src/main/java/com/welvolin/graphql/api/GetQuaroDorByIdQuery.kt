package com.welvolin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.welvolin.graphql.api.fragment.RentalFragment
import com.welvolin.graphql.api.type.CustomType
import java.io.IOException
import okio.BufferedSource

/**
 * The data class compares and hashes on rentalID alone, because variables is declared in the body
 * and not in the constructor.
 */
data class GetQuaroDorByIdQuery(val rentalID: String) : Query<GetQuaroDorByIdQuery.Data, GetQuaroDorByIdQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The anonymous object holds the outer instance and has no
   * serializable form of its own.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // The key must match the $rentalID name in QUERY_DOCUMENT and the "variableName" in the
    // rentals field arguments, or the filter resolves to nothing.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("rentalID" to rentalID)
    // The ID is written through the custom-scalar path so that any adapter registered for
    // CustomType.ID is applied.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("rentalID", CustomType.ID, rentalID)
    }
  }

  /**
   * Keep this in step with QUERY_DOCUMENT. Changing the document without changing this ID sends an
   * identifier that no longer describes the query.
   */
  override fun operationId(): String =
      OPERATION_ID

  override fun queryDocument(): String =
      QUERY_DOCUMENT

  override fun name(): OperationName =
      OPERATION_NAME

  /**
   * Data is already the wrapped type, so it is returned unchanged and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  data class Data(val viewer: Viewer?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      marshal(this, writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("viewer", "viewer", null, true, null)
      )

      /**
       * The viewer field is nullable, so a null viewer gives a Data with viewer = null and stops
       * parsing below it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          viewer = reader.readObject<Viewer>(RESPONSE_FIELDS[0]) { reader ->
            Viewer(reader)
          }
      )

      private fun marshal(data: Data, writer: ResponseWriter) {
        // A null viewer writes an explicit null for the field.
        writer.writeObject(RESPONSE_FIELDS[0], data.viewer?.marshaller())
      }
    }
  }

  data class Viewer(val __typename: String, val rentals: Rentals) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      marshal(this, writer)
    }

    companion object {
      /**
       * Fields are addressed by index below, so their order must not change.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("rentals", "rentals", mapOf("filter" to mapOf("id" to mapOf(
      "kind" to "Variable", 
      "variableName" to "rentalID"))), false, null)
      )

      operator fun invoke(reader: ResponseReader): Viewer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val rentals = reader.readObject<Rentals>(RESPONSE_FIELDS[1]) { reader ->
          Rentals(reader)
        }
        return Viewer(__typename = __typename!!, rentals = rentals!!)
      }

      private fun marshal(viewer: Viewer, writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], viewer.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], viewer.rentals.marshaller())
      }
    }
  }

  data class Rentals(val __typename: String, val edges: List<Edge>) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      marshal(this, writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * Each edge is read as its own object. An empty edges list gives an empty Rentals, meaning
       * no rental matched the ID.
       */
      operator fun invoke(reader: ResponseReader): Rentals {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge>{ reader ->
            Edge(reader)
          }
        }
        return Rentals(__typename!!, edges!!.map { it!! })
      }

      private fun marshal(rentals: Rentals, writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], rentals.__typename)
        // The null checks let the writer accept list entries that are null, although the model
        // never holds any.
        writer.writeList(RESPONSE_FIELDS[1], rentals.edges) { value, listItemWriter ->
          value?.forEach { edge ->
            listItemWriter.writeObject(edge?.marshaller())
          }
        }
      }
    }
  }

  data class Edge(val __typename: String, val node: Node) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      marshal(this, writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
          Node(reader)
        }
        return Edge(__typename = __typename!!, node = node!!)
      }

      private fun marshal(edge: Edge, writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], edge.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], edge.node.marshaller())
      }
    }
  }

  data class Node(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      marshal(this, writer)
    }

    /**
     * Holds the fields selected by RentalFragment. They are read from the node's own object and
     * not from a nested field.
     */
    data class Fragments(val rentalFragment: RentalFragment) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        marshal(this, writer)
      }

      companion object {
        // The fragment is only read when the node is a Rental.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
      arrayOf(
      "Rental"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val rentalFragment = reader.readFragment<RentalFragment>(RESPONSE_FIELDS[0]) { reader ->
            RentalFragment(reader)
          }
          return Fragments(rentalFragment = rentalFragment!!)
        }

        private fun marshal(fragments: Fragments, writer: ResponseWriter) {
          writer.writeFragment(fragments.rentalFragment.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        // Fragments reads from the same reader as the node, so the fragment fields share the
        // node's JSON object and its __typename.
        val fragments = Fragments(reader)
        return Node(__typename = __typename!!, fragments = fragments)
      }

      private fun marshal(node: Node, writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], node.__typename)
        // The fragment fields are written flat into the node's object, matching how they were
        // read.
        node.fragments.marshaller().marshal(writer)
      }
    }
  }

  companion object {
    /**
     * Content hash that stands for the query document, for servers that look operations up by ID.
     */
    const val OPERATION_ID: String = "c7d2da012d68e1bc1ff1691ce7190f3a5806b5131457087d132833dcce8ae9b4"

    // Whitespace runs are collapsed before the document is sent.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getQuaroDorById(\$rentalID: ID!) {\n" +
        "  viewer {\n" +
        "    __typename\n" +
        "    rentals(filter: {id: \$rentalID}) {\n" +
        "      __typename\n" +
        "      edges {\n" +
        "        __typename\n" +
        "        node {\n" +
        "          __typename\n" +
        "          ...RentalFragment\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment RentalFragment on Rental {\n" +
        "  __typename\n" +
        "  id\n" +
        "  overview {\n" +
        "    __typename\n" +
        "    totalCostInCents\n" +
        "    startDate\n" +
        "    endDate\n" +
        "    rentalDays\n" +
        "  }\n" +
        "  car {\n" +
        "    __typename\n" +
        "    id\n" +
        "    dailyPriceInCents\n" +
        "    make\n" +
        "    model\n" +
        "    year\n" +
        "    maxDailyMiles\n" +
        "    location {\n" +
        "      __typename\n" +
        "      lat\n" +
        "      lng\n" +
        "    }\n" +
        "    photos {\n" +
        "      __typename\n" +
        "      file {\n" +
        "        __typename\n" +
        "        url\n" +
        "      }\n" +
        "    }\n" +
        "    owner {\n" +
        "      __typename\n" +
        "      user {\n" +
        "        __typename\n" +
        "        id\n" +
        "        firstName\n" +
        "        lastName\n" +
        "        phone\n" +
        "        profilePhoto {\n" +
        "          __typename\n" +
        "          url\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  status\n" +
        "  createdAt\n" +
        "  droppedOffAt\n" +
        "  disallowExtensions\n" +
        "  ownerApprovedAt\n" +
        "  requestedPickupAt\n" +
        "  currentRentalPeriod {\n" +
        "    __typename\n" +
        "    startDate\n" +
        "    endDate\n" +
        "  }\n" +
        "  carRating {\n" +
        "    __typename\n" +
        "    rating\n" +
        "    rentalId\n" +
        "  }\n" +
        "  claim {\n" +
        "    __typename\n" +
        "    status\n" +
        "  }\n" +
        "}")

    /**
     * Must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "getQuaroDorById" }
  }
}
