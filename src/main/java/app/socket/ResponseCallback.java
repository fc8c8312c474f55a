/*
 * Receives a request's outcome as an ApiResult, success or failure.
 */
package app.socket;

import results.ApiResult;

public interface ResponseCallback<T> {
	void onResult(ApiResult<? extends T> result);
}
