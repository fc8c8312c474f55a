/*
 * Converts form-template schema entries into FormField UI models and builds user-facing validation
 * messages for those fields. buildFormTemplate combines three inputs under the same property key:
 * the JSON-schema property in the entry, any existing field state in map, and optional UI hints in
 * map2. The result carries over the user's value, error, files and item limits. errorMessageFor
 * chooses a message from the validation result kind and from whether the field shows options or a
 * file-upload UI, and falls back to a generic required-field text.
 */
package app.forms;

import app.ixlatec.FormTemplateResponse;
import builders.StringBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import forms.FileUploadUiSchema;
import forms.FormOption;
import forms.FormField;
import forms.FormFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Common utils for mapping/validation types to UI types
 */

public final class FormFieldMappingKt {
  public static final List<String> linkItemTypes = CollectionsKt.listOf(new String[]{"form_link_item", "doc_upload_link_item"});

  /**
   * Returns null for any property whose type is not "string" or "array", so callers must skip null
   * results; for a supported type it builds a new FormField and does not change either map.
   */
  public static final FormField buildFormTemplate(Map.Entry entry, Map map, Map map2) {
    String type = ((FormTemplateResponse.JsonSchema.Property) entry.getValue()).getType();
    boolean isSupportedType = CollectionsKt.listOf(new String[]{"string", "array"}).contains(type);
    FormField result = null;
    if ((!isSupportedType ? null : type) != null) {
      FormTemplateResponse.PropertyUi propertyUi = (FormTemplateResponse.PropertyUi) map2.get(entry.getKey());
      List enumImages;
      // UI hints are optional, so a missing PropertyUi or a missing image list both become an
      // empty list and every option then gets a null image.
      if (propertyUi == null || (enumImages = propertyUi.getEnumImages()) == null) {
        enumImages = EmptyList.INSTANCE;
      }
      Iterable enumValues = ((FormTemplateResponse.JsonSchema.Property) entry.getValue()).getEnumValues();
      if (enumValues == null) {
        enumValues = EmptyList.INSTANCE;
      }
      ArrayList<FormOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enumValues, 10));
      int index = 0;
      // Pairs each enum value with the image at the same index; for enum [a, b, c] and images [x]
      // the options are (a, x), (b, null), (c, null), and any extra images are ignored.
      for (Object value : enumValues) {
        int nextIndex = index + 1;
        // The index can only go negative if the int counter wraps past Integer.MAX_VALUE, in which
        // case the loop throws instead of reading a wrong image.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        String option = (String) value;
        String image = enumImages.size() > index ? (String) enumImages.get(index) : null;
        options.add(new FormOption(option, image));
        index = nextIndex;
      }
      // Earlier state for the same key keeps the user's entered value, error and attached files
      // when the template is built again; with no earlier state these start empty.
      FormField formField = (FormField) map.get(entry.getKey());
      FileUploadUiSchema arrayConfig;
      // Only array properties get a FileUploadUiSchema; the first three texts default to "" while
      // description and the two button titles stay null when no hint gives them.
      if (Intrinsics.areEqual(((FormTemplateResponse.JsonSchema.Property) entry.getValue()).getType(), "array")) {
        String previewDescription;
        if (propertyUi == null || (previewDescription = propertyUi.getPreviewDescription()) == null) {
          previewDescription = "";
        }
        String previewImage;
        if (propertyUi == null || (previewImage = propertyUi.getPreviewImage()) == null) {
          previewImage = "";
        }
        String actionButtonLabel;
        if (propertyUi == null || (actionButtonLabel = propertyUi.getActionButtonLabel()) == null) {
          actionButtonLabel = "";
        }
        arrayConfig = new FileUploadUiSchema(
            previewDescription,
            previewImage,
            actionButtonLabel,
            propertyUi != null ? propertyUi.getDescription() : null,
            propertyUi != null ? propertyUi.getDocAddAnotherButtonTitle() : null,
            propertyUi != null ? propertyUi.getDocDoneButtonTitle() : null);
      } else {
        arrayConfig = null;
      }
      String name;
      // The previous value becomes the new value (or "" when absent), and the previous error text
      // is passed as the hint.
      if (formField == null || (name = formField.value) == null) {
        name = "";
      }
      String hint = formField != null ? formField.error : null;
      String title = ((FormTemplateResponse.JsonSchema.Property) entry.getValue()).getTitle();
      String shortTitle = propertyUi != null ? propertyUi.getShortTitle() : null;
      String uiHelp = propertyUi != null ? propertyUi.getUiHelp() : null;
      List<FormFile> files;
      // A new mutable list is used when there are no earlier files, so the field always has a
      // non-null file list.
      if (formField == null || (files = formField.files) == null) {
        files = new ArrayList<>();
      }
      Integer minItems = ((FormTemplateResponse.JsonSchema.Property) entry.getValue()).getMinItems();
      // A missing minItems counts as 0; maxItems is passed on as given and may be null.
      int min = minItems != null ? minItems.intValue() : 0;
      Integer maxItems = ((FormTemplateResponse.JsonSchema.Property) entry.getValue()).getMaxItems();
      result = new FormField(name, hint, title, shortTitle, uiHelp, options, arrayConfig, files, min, maxItems);
    }
    return result;
  }

  /**
   * A StringLengthValidationFailure on a plain text or options field gets a prompt built from
   * shortTitle, and any other failure on an upload field gets a document-count message; all
   * remaining cases return "This field is required".
   */
  public static final String errorMessageFor(ValidationResult kind, FormField formField) {
    String message;
    if (kind instanceof StringLengthValidationFailure) {
      // A text field here is one with neither a file-upload UI nor options; an upload field with a
      // length failure falls through to null and then the generic message.
      boolean isTextField = !formField.hasFileUploadUi() && !formField.hasOptions();
      if (isTextField) {
        StringBuilder builder = StringBuilders.startBuilder("Please enter your ");
        String label = formField.shortTitle;
        if (label == null) {
          label = "";
        }
        // Lowercasing with Locale.ROOT gives the same result on every device locale; shortTitle
        // "Email" becomes "Please enter your email", and a null shortTitle leaves just "Please
        // enter your ".
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowered = label.toLowerCase(locale);
        message = builder.append(lowered).toString();
      } else if (formField.hasOptions()) {
        StringBuilder builder2 = StringBuilders.startBuilder("Please choose a ");
        String label = formField.shortTitle;
        if (label == null) {
          label = "";
        }
        Locale locale2 = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
        String lowered = label.toLowerCase(locale2);
        message = builder2.append(lowered).toString();
      } else {
        message = null;
      }
    } else if (formField.hasFileUploadUi()) {
      // With minItems 1 the text is singular, and with 3 it reads "Please upload at least 3
      // documents"; 0 gives "at least 0 documents".
      int requiredCount = formField.minItems;
      if (requiredCount == 1) {
        message = "Please upload at least 1 document";
      } else {
        message = "Please upload at least " + requiredCount + " documents";
      }
    } else {
      message = null;
    }
    if (message == null) {
      message = "This field is required";
    }
    return message;
  }
}
