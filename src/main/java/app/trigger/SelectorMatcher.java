/*
 * Tests one element, seen through ForgotPasswordParentProvider, against one parsed selector
 * filter. Each field of the filter that is not null must match the element exactly. A null field
 * is not checked.
 */
package app.trigger;

import app.capture.ForgotPasswordParentProvider;

public final class SelectorMatcher {

    public static final class SelectorFilter {
        public String tagName = null;
        public String elementId = null;
        public String className = null;
        /**
         * Set when the filter came after a ">" in the selector; matches() does not read it.
         */
        public boolean childOnly = false;
    }

    /**
     * A filter with all three fields null matches any element. An element with an empty tag name
     * or id never matches a filter that names one. For class, the element needs a class count
     * above zero, and then only getClassName() is compared.
     */
    public static boolean matches(ForgotPasswordParentProvider w, final SelectorFilter filter) {
        // name
        String filterTagName = filter.tagName;
        String filterId = filter.elementId;
        String filterClassName = filter.className;

        if (filterTagName != null) {
            final String viewName = w.getTagName();
            if (viewName.isEmpty() || !filterTagName.equals(viewName)) return false;
        }

        // id
        if (filterId != null) {
            final String viewId = w.getElementId();
            if (viewId.isEmpty() || !filterId.equals(viewId)) return false;
        }

        // class
        if (filterClassName != null) {
            if (w.getClassCount() <= 0 || !filterClassName.equals(w.getClassName())) return false;
        }

        return true;
    }

}
