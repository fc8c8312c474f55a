package app.consent;

import java.util.Objects;

/**
 * Steps of the consent flow, each identified by its id.
 */
public enum ConsentFlowStep {
    /**
     * Some ids here equal ConsentFormType ids, e.g. "doc_upload_form", so the same string parses
     * in both enums.
     */
    PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM("payroll_provider_selection_with_income_source_form"),
    DOC_UPLOAD_FORM("doc_upload_form"),
    CALLBACK("callback"),
    INCOME_SOURCE_FORM("income_source_form"),
    PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM("payroll_provider_selection_with_doc_upload_form");

    public static final Companion Companion = new Companion();
    private final String id;

    ConsentFlowStep(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public static final class Companion {
        /**
         * Try to parse a ConsentFlowStep from its id.
         *
         * @param id - The id of the consent flow step.
         *
         * @return the matching ConsentFlowStep, or null if none matches
         */
        public final ConsentFlowStep fromId(String id) {
            // Exact, case-sensitive match over all steps; null or an unrecognised id yields null,
            // and callers must handle that.
            for (ConsentFlowStep step : ConsentFlowStep.values()) {
                if (Objects.equals(step.getId(), id)) {
                    return step;
                }
            }
            return null;
        }
    }
}
