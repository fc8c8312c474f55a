package app.evdetro;

import app.adapters.OperationNameSelector;
import app.adapters.ViewerSummaryFactory;
import app.collections.MapUtils;
import app.core.Pair2;
import app.graphql.GraphQLOperation;
import app.graphql.InputFieldMarshaller;
import app.graphql.Operation;
import app.graphql.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import app.marshalling.IndexedMarshaller;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import license.verification.CompletionStatus;
import license.verification.VerificationResult;

/**
 * Submits three uploaded image ids for license verification and maps the returned verification
 * fields.
 */
public final class ManualDLSubmissionMutation implements GraphQLOperation {
   public static final String QUERY_DOCUMENT;

   public static final OperationNameSelector OPERATION_NAME = OperationNameSelector.TWO;

   public final String frontID;

   public final String backID;

   public final String selfieID;

   public final transient Operation.VariablesSupplier variables;

   static {
      // collapses the whitespace of the query text
      QUERY_DOCUMENT = "mutation androidManualDLSubmission($frontID: String!, $backID: String!, $selfieID: String!) {\n  submitDriverLicenseVerificationImages(input: {frontId: $frontID, backId: $backID, selfieId: $selfieID}) {\n    __typename\n    verificationStatus\n    status\n    licenseNumber\n    dateOfBirth\n  }\n}"
              .replaceAll("\\s *", " ");
   }

   public ManualDLSubmissionMutation(String frontID, String backID, String selfieID) {
      super();
      this.frontID = frontID;
      this.backID = backID;
      this.selfieID = selfieID;
      // Keys must match $frontID, $backID and $selfieID in the query; LinkedHashMap keeps that
      // order.
      this.variables = (Operation.VariablesSupplier)(new Operation.VariablesSupplier() {
         @Override
         public Map<String, Object> valueMap() {
            Map<String, Object> result = new LinkedHashMap<>();
            ManualDLSubmissionMutation mutation = ManualDLSubmissionMutation.this;
            result.put("frontID", mutation.frontID);
            result.put("backID", mutation.backID);
            result.put("selfieID", mutation.selfieID);
            return result;
         }

         @Override
         public InputFieldMarshaller marshaller() {
            ManualDLSubmissionMutation mutation = ManualDLSubmissionMutation.this;
            return new IndexedMarshaller(mutation, 7);
         }
      });
   }

   @Override
   public int hashCode() {
      // Example: ids "a", "b", "c" give (97*31+98)*31+99 = 96354; any null id throws
      // NullPointerException.
      return (this.frontID.hashCode() * 31 + this.backID.hashCode()) * 31 + this.selfieID.hashCode();
   }

   @Override
   public String toString() {
      // The printed name differs from the class name, matching the operation name in the query.
      return "AndroidManualDLSubmissionMutation(frontID=" + this.frontID + ", backID=" + this.backID + ", selfieID=" + this.selfieID + ')';
   }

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

   @Override
   public String operationId() {
      // Fixed id that must match the registered document; keep it in step with QUERY_DOCUMENT.
      return "3018163f4a7e652935b4dfe7af34a324149428a94af1c7851073ab42aa4254e1";
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   @Override
   public ResponseFieldMapper<ManualDLSubmissionMutation.ImagesData> responseFieldMapper() {
      return ViewerSummaryFactory.MAPPER;
   }

   @Override
   public Operation.VariablesSupplier variables() {
      return this.variables;
   }

   @Override
   public Object wrapData(Operation.Data data) {
      return data;
   }

   public static final class SubmitDriverLicenseVerificationImages {
      public static final ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.ImagesFieldMapper FIELD_MAPPER = new ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.ImagesFieldMapper();
      /**
       * Order and names must follow the selection in QUERY_DOCUMENT; only __typename is non-null.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false), ResponseField.forEnum("verificationStatus", "verificationStatus", true), ResponseField.forEnum("status", "status", true), ResponseField.forString("licenseNumber", "licenseNumber", null, true), ResponseField.forString("dateOfBirth", "dateOfBirth", null, true)};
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

      @Override
      public int hashCode() {
         // Fails on a null __typename; the other fields count as 0 when null.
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

   public static final class ImagesData implements Operation.Data {
      public static final ManualDLSubmissionMutation.ImagesData.ImagesDataFieldMapper FIELD_MAPPER = new ManualDLSubmissionMutation.ImagesData.ImagesDataFieldMapper();
      public static final ResponseField[] FIELDS;
      public final ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages submitDriverLicenseVerificationImages;

      static {
         ResponseField[] fields = new ResponseField[1];
         // Maps each input field of the query argument to its variable, e.g. frontId to frontID;
         // the key case differs on purpose to match the query.
         Pair2[] inputPairs = new Pair2[3];
         Map frontIdArgument = MapUtils.mapOf(new Pair2<>("kind", "Variable"), new Pair2<>("variableName", "frontID"));
         inputPairs[0] = new Pair2<>("frontId", frontIdArgument);
         Map backIdArgument = MapUtils.mapOf(new Pair2<>("kind", "Variable"), new Pair2<>("variableName", "backID"));
         inputPairs[1] = new Pair2<>("backId", backIdArgument);
         Map selfieIdArgument = MapUtils.mapOf(new Pair2<>("kind", "Variable"), new Pair2<>("variableName", "selfieID"));
         inputPairs[2] = new Pair2<>("selfieId", selfieIdArgument);
         fields[0] = android.support.v4.media.session.b_2.b("input", MapUtils.mapOf(inputPairs),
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

      public static final class ImagesDataFieldMapper {

      }
   }
}
