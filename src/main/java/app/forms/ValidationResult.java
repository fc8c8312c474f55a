/*
 * Common base for validation outcomes: a pass singleton or failures carrying a limit.
 */
package app.forms;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValidationResult {
    public ValidationResult() {
    }

    public ValidationResult(DefaultConstructorMarker marker) {
        this();
    }
}
