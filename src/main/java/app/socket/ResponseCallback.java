package app.socket;

import w70.j_2;

/**
 * Receives the success or failure result of one request exactly once.
 */
public interface ResponseCallback<T> {
	void onResult(j_2<? extends T> result);
}
