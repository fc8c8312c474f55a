/*
 * Callback with no overrides of its own; ItemsRequest passes a new one to each context it creates.
 */
package app.requests;

import app.requests.base.AppUpdateContext;

public final class DefaultCallback extends AppUpdateContext.Callback {
}
