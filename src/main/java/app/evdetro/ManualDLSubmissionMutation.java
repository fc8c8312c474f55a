/*
 * Describes one Apollo GraphQL mutation that submits three image IDs (front, back, selfie) as
 * separate string variables and reads back the same verification fields as the data-input variant.
 * The constructor stores the IDs and builds an anonymous Variables whose valueMap lists them in a
 * fixed order. Requests go through OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser with this mutation. ImagesData wraps an optional
 * SubmitDriverLicenseVerificationImages, and both write back through marshallers.
 */
package app.evdetro;

import app.adapters.OperationNameSelector;
import app.adapters.ViewerSummaryFactory;
import app.bgc.data.CallbackAdapter;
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
import app.marshalling.IndexedMarshaller;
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
import license.verification.VerificationResult;

public final class ManualDLSubmissionMutation implements Mutation<ManualDLSubmissionMutation.ImagesData, ManualDLSubmissionMutation.ImagesData, Operation.Variables> {
   /**
    * Set once in the static block to the query text with whitespace runs collapsed, so "{\n
    * __typename\n    verificationStatus" becomes "{ __typename verificationStatus".
    */
   public static final String QUERY_DOCUMENT;

   /**
    * Returned by name(); the shown code reads it nowhere else.
    */
   public static final OperationNameSelector OPERATION_NAME = OperationNameSelector.TWO;

   /**
    * frontID, backID and selfieID are plain strings sent as the variables of the same names. They
    * are the only state equals, hashCode and toString consider.
    */
   public final String frontID;

   public final String backID;

   public final String selfieID;

   /**
    * Built once in the constructor; transient keeps it out of Java serialization.
    */
   public final transient Operation.Variables variables;

   static {
      // collapses the whitespace of the query text
      QUERY_DOCUMENT = "mutation androidManualDLSubmission($frontID: String!, $backID: String!, $selfieID: String!) {\n  submitDriverLicenseVerificationImages(input: {frontId: $frontID, backId: $backID, selfieId: $selfieID}) {\n    __typename\n    verificationStatus\n    status\n    licenseNumber\n    dateOfBirth\n  }\n}"
              .replaceAll("\\s *", " ");
   }

   /**
    * The IDs are assigned before the anonymous Variables is created. That object reads them
    * through the outer instance only when its methods run.
    */
   public ManualDLSubmissionMutation(String frontID, String backID, String selfieID) {
      super();
      this.frontID = frontID;
      this.backID = backID;
      this.selfieID = selfieID;
      // An anonymous subclass that captures this mutation and returns fresh objects on each call.
      this.variables = (Operation.Variables)(new Operation.Variables() {
         // Fills a LinkedHashMap so the keys keep the order frontID, backID, selfieID, the same
         // order the query declares them in.
         @Override
         public Map<String, Object> valueMap() {
            Map<String, Object> result = new LinkedHashMap<>();
            ManualDLSubmissionMutation mutation = ManualDLSubmissionMutation.this;
            result.put("frontID", mutation.frontID);
            result.put("backID", mutation.backID);
            result.put("selfieID", mutation.selfieID);
            return result;
         }

         // Returns a new IndexedMarshaller on each call, built from the enclosing mutation and the
         // constant 7.
         @Override
         public InputFieldMarshaller marshaller() {
            ManualDLSubmissionMutation mutation = ManualDLSubmissionMutation.this;
            return new IndexedMarshaller(mutation, 7);
         }
      });
   }

   /**
    * Computes (front*31 + back)*31 + selfie over the three string hashes. For IDs "a", "b", "c"
    * (hashes 97, 98, 99) that gives 97*961 + 98*31 + 99 = 96354.
    */
   @Override
   public int hashCode() {
      return (this.frontID.hashCode() * 31 + this.backID.hashCode()) * 31 + this.selfieID.hashCode();
   }

   @Override
   public String toString() {
      return "AndroidManualDLSubmissionMutation(frontID=" + this.frontID + ", backID=" + this.backID + ", selfieID=" + this.selfieID + ')';
   }

   /**
    * Compares the three IDs in turn with null-safe areEqual and stops at the first difference. The
    * variables object is ignored.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ManualDLSubmissionMutation)) {
         return false;
      } else if (!Intrinsics.areEqual(this.frontID, ((ManualDLSubmissionMutation) other).frontID)) {
         return false;
      } else if (!Intrinsics.areEqual(this.backID, ((ManualDLSubmissionMutation) other).backID)) {
         return false;
      } else if (!Intrinsics.areEqual(this.selfieID, ((ManualDLSubmissionMutation) other).selfieID)) {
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
    * Returns a fixed identifier, usable for persisted-query requests. It is not computed from
    * QUERY_DOCUMENT, so it does not follow edits to the query text.
    */
   @Override
   public String operationId() {
      return "3018163f4a7e652935b4dfe7af34a324149428a94af1c7851073ab42aa4254e1";
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   /**
    * The mapper is a shared static constant, independent of this instance's IDs.
    */
   @Override
   public ResponseFieldMapper<ManualDLSubmissionMutation.ImagesData> responseFieldMapper() {
      return ViewerSummaryFactory.SECOND;
   }

   @Override
   public Operation.Variables variables() {
      return this.variables;
   }

   /**
    * Data and the wrapped result are the same type, so parsed data passes through unchanged.
    */
   @Override
   public ManualDLSubmissionMutation.ImagesData wrapData(ManualDLSubmissionMutation.ImagesData data) {
      return data;
   }

   @Override
   public Response<ManualDLSubmissionMutation.ImagesData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   /**
    * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload.
    */
   @Override
   public Response<ManualDLSubmissionMutation.ImagesData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   /**
    * This overload and the ByteString one below use ScalarTypeAdapters.DEFAULT when no custom
    * adapters are given.
    */
   @Override
   public Response<ManualDLSubmissionMutation.ImagesData> parse(BufferedSource source) throws IOException {
      return parse(source, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public Response<ManualDLSubmissionMutation.ImagesData> parse(ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * Both flags pass directly to OperationRequestBodyComposer: auto-persist request and inclusion
    * of the query text.
    */
   @Override
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   /**
    * The shorter overloads default to no auto-persist and to sending the full query document.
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
    * Result object of the image submission: __typename, two enum statuses, license number and date
    * of birth.
    */
   public static final class SubmitDriverLicenseVerificationImages {
      public static final ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.ImagesFieldMapper FIELD_MAPPER = new ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.ImagesFieldMapper();
      /**
       * The marshaller writes by index 0 to 4, so this order must stay aligned with it. Only
       * __typename is declared non-optional; the other four fields may be missing from a response.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("verificationStatus", "verificationStatus", null, true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forString("licenseNumber", "licenseNumber", null, true, null), ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null)};
      public final String __typename;
      public final VerificationResult verificationStatus;
      public final CompletionStatus status;
      public final String licenseNumber;
      public final String dateOfBirth;

      public SubmitDriverLicenseVerificationImages(String __typename, VerificationResult verificationStatus, CompletionStatus status, String licenseNumber, String dateOfBirth) {
         this.__typename = __typename;
         this.verificationStatus = verificationStatus;
         this.status = status;
         this.licenseNumber = licenseNumber;
         this.dateOfBirth = dateOfBirth;
      }

      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("SubmitDriverLicenseVerificationImages(__typename=");
         sb.append(this.__typename);
         sb.append(", verificationStatus=");
         sb.append(this.verificationStatus);
         sb.append(", status=");
         sb.append(this.status);
         sb.append(", licenseNumber=");
         sb.append(this.licenseNumber);
         sb.append(", dateOfBirth=");
         sb.append(this.dateOfBirth);
         sb.append(')');
         return sb.toString();
      }

      /**
       * Compares strings with null-safe areEqual and the two enums by reference, which is sound
       * because enum constants are single instances.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SubmitDriverLicenseVerificationImages)) {
            return false;
         } else if (!Intrinsics.areEqual(this.__typename, ((SubmitDriverLicenseVerificationImages) other).__typename)) {
            return false;
         } else if (this.verificationStatus != ((SubmitDriverLicenseVerificationImages) other).verificationStatus) {
            return false;
         } else if (this.status != ((SubmitDriverLicenseVerificationImages) other).status) {
            return false;
         } else if (!Intrinsics.areEqual(this.licenseNumber, ((SubmitDriverLicenseVerificationImages) other).licenseNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateOfBirth, ((SubmitDriverLicenseVerificationImages) other).dateOfBirth)) {
            return false;
         } else {
            return true;
         }
      }

      /**
       * Chains the fields with multiplier 31 in declaration order, with nulls counting as 0. For
       * example, __typename "X" (hash 88) with the other four null gives 88 * 31^4 = 81269848.
       */
      @Override
      public int hashCode() {
         int hash = this.__typename.hashCode() * 31;
         int verificationHash;
         if (this.verificationStatus == null) {
            verificationHash = 0;
         } else {
            verificationHash = this.verificationStatus.hashCode();
         }

         hash = (hash + verificationHash) * 31;

         int statusHash;
         if (this.status == null) {
            statusHash = 0;
         } else {
            statusHash = this.status.hashCode();
         }

         hash = (hash + statusHash) * 31;

         int licenseHash;
         if (this.licenseNumber == null) {
            licenseHash = 0;
         } else {
            licenseHash = this.licenseNumber.hashCode();
         }

         hash = (hash + licenseHash) * 31;

         int birthHash = 0;
         if (this.dateOfBirth != null) {
            birthHash = this.dateOfBirth.hashCode();
         }
         hash += birthHash;

         return hash;
      }

      /** Writes the fields back in FIELDS order; the enums as their raw values. */
      public ResponseFieldMarshaller marshaller() {
         return writer -> {
            writer.writeString(FIELDS[0], this.__typename);
            writer.writeString(FIELDS[1], this.verificationStatus != null ? this.verificationStatus.getRawValue() : null);
            writer.writeString(FIELDS[2], this.status != null ? this.status.getRawValue() : null);
            writer.writeString(FIELDS[3], this.licenseNumber);
            writer.writeString(FIELDS[4], this.dateOfBirth);
         };
      }

      public static final class ImagesFieldMapper {

      }
   }

   /**
    * Root data of the image-submission response: one nullable
    * SubmitDriverLicenseVerificationImages object.
    */
   public static final class ImagesData implements Operation.Data {
      public static final ManualDLSubmissionMutation.ImagesData.ImagesDataFieldMapper FIELD_MAPPER = new ManualDLSubmissionMutation.ImagesData.ImagesDataFieldMapper();
      public static final ResponseField[] FIELDS;
      /**
       * May be null; equals and hashCode both handle that case.
       */
      public final ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages submitDriverLicenseVerificationImages;

      static {
         // Builds the single response field whose input argument is an object of three variable
         // references, matching the input clause of QUERY_DOCUMENT.
         ResponseField[] fields = new ResponseField[1];
         Pair[] inputPairs = new Pair[3];
         // Keys are the input-object field names (frontId, backId, selfieId) and values point at
         // the operation variables (frontID, backID, selfieID). Both spellings must match the
         // query text exactly.
         Map frontIdArgument = MapsKt.mapOf(new Pair<>("kind", "Variable"), new Pair<>("variableName", "frontID"));
         inputPairs[0] = new Pair<>("frontId", frontIdArgument);
         Map backIdArgument = MapsKt.mapOf(new Pair<>("kind", "Variable"), new Pair<>("variableName", "backID"));
         inputPairs[1] = new Pair<>("backId", backIdArgument);
         Map selfieIdArgument = MapsKt.mapOf(new Pair<>("kind", "Variable"), new Pair<>("variableName", "selfieID"));
         inputPairs[2] = new Pair<>("selfieId", selfieIdArgument);
         // MapsKt.mapOf keeps the pairs in insertion order, so the arguments map lists frontId,
         // backId, selfieId.
         fields[0] = android.support.v4.media.session.b_2.b("input", MapsKt.mapOf(inputPairs),
                 "submitDriverLicenseVerificationImages", "submitDriverLicenseVerificationImages", true);
         FIELDS = fields;
      }

      public ImagesData(ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages submitDriverLicenseVerificationImages) {
         super();
         this.submitDriverLicenseVerificationImages = submitDriverLicenseVerificationImages;
      }

      @Override
      public String toString() {
         return "Data(submitDriverLicenseVerificationImages=" + this.submitDriverLicenseVerificationImages + ')';
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ManualDLSubmissionMutation.ImagesData)) {
            return false;
         } else if (!Intrinsics.areEqual(this.submitDriverLicenseVerificationImages, ((ManualDLSubmissionMutation.ImagesData) other).submitDriverLicenseVerificationImages)) {
            return false;
         } else {
            return true;
         }
      }

      /**
       * A null submission hashes to 0; otherwise the result is the submission's own hash, so
       * wrapping does not change the value.
       */
      @Override
      public int hashCode() {
         ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages submission = this.submitDriverLicenseVerificationImages;
         int hash;
         if (submission == null) {
            hash = 0;
         } else {
            hash = submission.hashCode();
         }

         return hash;
      }

      /** Written by CallbackAdapter's default kind: the one field, a null submission as null. */
      @Override
      public ResponseFieldMarshaller marshaller() {
         return new CallbackAdapter(this, 0);
      }

      public static final class ImagesDataFieldMapper {

      }
   }
}
