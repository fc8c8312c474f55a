/*
 * Describes one Apollo GraphQL mutation that sends a DriverLicenseVerificationV2Input as the
 * variable data and reads back a verification result. The constructor stores the input and builds
 * an inner Variables object that exposes it under the key data. composeRequestBody passes this
 * mutation to OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser with this mutation as the operation. DataFieldMapperHolder wraps
 * an optional SubmitDriverLicenseVerificationV2 with five fields, and both classes write
 * themselves back through marshallers in FIELDS order. Equality and hashing of the mutation depend
 * only on input.
 */
package app.evdetro;

import app.adapters.DataMappers;
import app.adapters.PaymentSourceNameProvider;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import license.verification.CompletionStatus;
import license.verification.DriverLicenseVerificationV2Input;
import license.verification.VerificationResult;

import zalrivel.DelegatingCallback;

public final class AndroidDLSubmissionMutation implements Mutation<AndroidDLSubmissionMutation.DataFieldMapperHolder, AndroidDLSubmissionMutation.DataFieldMapperHolder, Operation.Variables> {
   /**
    * Set once in the static block to a single-line copy of the query. Each whitespace character
    * plus any spaces after it becomes one space, so "{\n  submit" turns into "{ submit".
    */
   public static final String QUERY_DOCUMENT;

   /**
    * Returned by name(); the shown code reads it nowhere else.
    */
   public static final PaymentSourceNameProvider OPERATION_NAME = PaymentSourceNameProvider.SECOND;

   /**
    * Built once in the constructor and marked transient, so Java serialization skips it. It reads
    * input through the outer instance rather than holding its own copy.
    */
   public final transient Operation.Variables variables;

   /**
    * The only state that equals, hashCode and toString look at. It is sent as the GraphQL variable
    * data.
    */
   public final DriverLicenseVerificationV2Input input;

   static {
      // collapses the whitespace of the query text
      QUERY_DOCUMENT = "mutation androidDLSubmission($data: DriverLicenseVerificationV2Input!) {\n  submitDriverLicenseVerificationV2(input: $data) {\n    __typename\n    verificationStatus\n    status\n    licenseNumber\n    dateOfBirth\n  }\n}"
              .replaceAll("\\s *", " ");
   }

   /**
    * Mutations are equal when their inputs are equal by Intrinsics.areEqual, which counts two
    * nulls as equal. The variables object plays no part.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AndroidDLSubmissionMutation)) {
         return false;
      } else if (!Intrinsics.areEqual(this.input, ((AndroidDLSubmissionMutation) other).input)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   /**
    * Returns a fixed identifier, usable for persisted-query requests. It is not derived from
    * QUERY_DOCUMENT at run time, so editing the query text leaves it unchanged.
    */
   @Override
   public String operationId() {
      return "85b6434f1004f8be91a8e683feb3add816f5852adfb0b02eb92ece20103ecef4";
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   /**
    * The mapper is a shared static constant, so no per-instance state takes part in response
    * mapping.
    */
   @Override
   public ResponseFieldMapper<AndroidDLSubmissionMutation.DataFieldMapperHolder> responseFieldMapper() {
      return DataMappers.DATA;
   }

   @Override
   public Operation.Variables variables() {
      return this.variables;
   }

   /**
    * Data and the wrapped result are the same type here, so parsed data passes through unchanged.
    */
   @Override
   public AndroidDLSubmissionMutation.DataFieldMapperHolder wrapData(AndroidDLSubmissionMutation.DataFieldMapperHolder data) {
      return data;
   }

   @Override
   public Response<AndroidDLSubmissionMutation.DataFieldMapperHolder> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   /**
    * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
    */
   @Override
   public Response<AndroidDLSubmissionMutation.DataFieldMapperHolder> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   /**
    * This overload and the ByteString one below use ScalarTypeAdapters.DEFAULT when no custom
    * scalar adapters are given.
    */
   @Override
   public Response<AndroidDLSubmissionMutation.DataFieldMapperHolder> parse(BufferedSource source) throws IOException {
      return parse(source, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public Response<AndroidDLSubmissionMutation.DataFieldMapperHolder> parse(ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * Both flags go straight to OperationRequestBodyComposer: whether to request automatic query
    * persistence and whether to include the query text.
    */
   @Override
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   /**
    * Both shorter overloads default to no auto-persist and to sending the full query document.
    */
   @Override
   public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      return composeRequestBody(false, true, scalarTypeAdapters);
   }

   @Override
   public ByteString composeRequestBody() {
      return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * Assigns input before creating Variables. The inner instance keeps a reference to this
    * mutation and reads input only when valueMap or marshaller is called.
    */
   public AndroidDLSubmissionMutation(DriverLicenseVerificationV2Input input) {
      super();
      this.input = input;
      this.variables = (Operation.Variables) this.new Variables();
   }

   @Override
   public String toString() {
      // Labels input as data, the name of the GraphQL variable it fills.
      return "AndroidDLSubmissionMutation(data=" + this.input + ')';
   }

   /**
    * Hashes input alone, which keeps it consistent with equals comparing only input.
    */
   @Override
   public int hashCode() {
      return this.input.hashCode();
   }

   /**
    * Root data of the response: one nullable submitDriverLicenseVerificationV2 object.
    */
   public static final class DataFieldMapperHolder implements Operation.Data {
      public static final DataFieldMapperHolder.DataFieldMapper FIELD_MAPPER;

      public static final ResponseField[] FIELDS;

      public final AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2 submitDriverLicenseVerificationV2;

      static {
         FIELD_MAPPER = new DataFieldMapperHolder.DataFieldMapper();
         // The single entry ties the field's input argument to the $data variable through the map
         // {kind=Variable, variableName=data}. The marshaller writes the submission under
         // FIELDS[0].
         FIELDS = new ResponseField[]{
                 android.support.v4.media.session.b_2.b("input",
                         MapsKt.mapOf(new Pair<>("kind", "Variable"), new Pair<>("variableName", "data")),
                         "submitDriverLicenseVerificationV2",
                         "submitDriverLicenseVerificationV2",
                         true)
         };
      }

      /**
       * The submission may be null. equals uses null-safe comparison, hashCode maps null to 0, and
       * the marshaller writes a null object.
       */
      public DataFieldMapperHolder(AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2 submitDriverLicenseVerificationV2) {
         super();
         this.submitDriverLicenseVerificationV2 = submitDriverLicenseVerificationV2;
      }

      @Override
      public String toString() {
         return "Data(submitDriverLicenseVerificationV2=" + this.submitDriverLicenseVerificationV2 + ')';
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DataFieldMapperHolder)) {
            return false;
         } else if (!Intrinsics.areEqual(this.submitDriverLicenseVerificationV2, ((DataFieldMapperHolder) other).submitDriverLicenseVerificationV2)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2 submission = this.submitDriverLicenseVerificationV2;
         int hash;
         if (submission == null) {
            hash = 0;
         } else {
            hash = submission.hashCode();
         }

         return hash;
      }

      /** Writes the one field, a null submission as a null object. */
      @Override
      public ResponseFieldMarshaller marshaller() {
         return writer -> writer.writeObject(FIELDS[0], this.submitDriverLicenseVerificationV2 != null ? this.submitDriverLicenseVerificationV2.marshaller() : null);
      }

      public static final class DataFieldMapper {

      }
   }

   /**
    * The mutation's result object: __typename plus two enum statuses and two strings.
    */
   public static final class SubmitDriverLicenseVerificationV2 {
      public static final AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2.VerificationFieldMapper FIELD_MAPPER = new SubmitDriverLicenseVerificationV2.VerificationFieldMapper();
      /**
       * The marshaller writes by index 0 to 4, so this order must match it. Only __typename is
       * declared non-optional (fourth argument false); the other four may be absent.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("verificationStatus", "verificationStatus", null, true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forString("licenseNumber", "licenseNumber", null, true, null), ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null)};
      public final String typename;
      public final VerificationResult verificationStatus;
      public final CompletionStatus status;
      public final String licenseNumber;
      public final String dateOfBirth;

      public SubmitDriverLicenseVerificationV2(String __typename, VerificationResult verificationStatus, CompletionStatus status, String licenseNumber, String dateOfBirth) {
         this.typename = __typename;
         this.verificationStatus = verificationStatus;
         this.status = status;
         this.licenseNumber = licenseNumber;
         this.dateOfBirth = dateOfBirth;
      }

      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("SubmitDriverLicenseVerificationV2(__typename=");
         sb.append(typename);
         sb.append(", verificationStatus=");
         sb.append(verificationStatus);
         sb.append(", status=");
         sb.append(status);
         sb.append(", licenseNumber=");
         sb.append(licenseNumber);
         sb.append(", dateOfBirth=");
         sb.append(dateOfBirth);
         sb.append(')');
         return sb.toString();
      }

      /**
       * Compares strings with null-safe areEqual and enums by reference, since each enum constant
       * is a single instance.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SubmitDriverLicenseVerificationV2)) {
            return false;
         } else if (!Intrinsics.areEqual(this.typename, ((SubmitDriverLicenseVerificationV2) other).typename)) {
            return false;
         } else if (this.verificationStatus != ((AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2) other).verificationStatus) {
            return false;
         } else if (this.status != ((AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2) other).status) {
            return false;
         } else if (!Intrinsics.areEqual(this.licenseNumber, ((SubmitDriverLicenseVerificationV2) other).licenseNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateOfBirth, ((SubmitDriverLicenseVerificationV2) other).dateOfBirth)) {
            return false;
         } else {
            return true;
         }
      }

      /**
       * Chains the five fields with multiplier 31 in declaration order, with null counting as 0.
       * If the four optional fields are all null, the result is typename.hashCode() * 31^4,
       * because each of the four steps multiplies by 31 and adds 0.
       */
      @Override
      public int hashCode() {
         int hash = typename.hashCode() * 31;
         int verificationHash;
         if (verificationStatus == null) {
            verificationHash = 0;
         } else {
            verificationHash = verificationStatus.hashCode();
         }

         hash = (hash + verificationHash) * 31;

         int statusHash;
         if (status == null) {
            statusHash = 0;
         } else {
            statusHash = status.hashCode();
         }

         hash = (hash + statusHash) * 31;

         int licenseHash;
         if (licenseNumber == null) {
            licenseHash = 0;
         } else {
            licenseHash = licenseNumber.hashCode();
         }

         hash = (hash + licenseHash) * 31;

         int birthHash = 0;
         if (dateOfBirth != null) {
            birthHash = dateOfBirth.hashCode();
         }
         hash += birthHash;

         return hash;
      }

      /** Writes the fields back in FIELDS order; the enums as their raw values. */
      public ResponseFieldMarshaller marshaller() {
         return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.verificationStatus != null ? this.verificationStatus.getRawValue() : null);
            writer.writeString(FIELDS[2], this.status != null ? this.status.getRawValue() : null);
            writer.writeString(FIELDS[3], this.licenseNumber);
            writer.writeString(FIELDS[4], this.dateOfBirth);
         };
      }

      public static final class VerificationFieldMapper {

      }
   }

   /**
    * A non-static inner class, so valueMap reads the enclosing mutation's input at call time. The
    * LinkedHashMap holds the single entry data.
    */
   public final class Variables extends Operation.Variables {
      @Override
      public Map<String, Object> valueMap() {
         Map<String, Object> result = new LinkedHashMap<>();
         result.put("data", AndroidDLSubmissionMutation.this.input);
         return result;
      }

      /**
       * Returns a new DelegatingCallback on each call, built from the enclosing mutation and the
       * constant 6.
       */
      @Override
      public InputFieldMarshaller marshaller() {
         AndroidDLSubmissionMutation mutation = AndroidDLSubmissionMutation.this;

         return new DelegatingCallback(mutation, 6);
      }
   }
}
