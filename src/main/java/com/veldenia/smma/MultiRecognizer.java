/*
 * Adds a second native handle, multiPtr, to Recognizer. release zeroes both handles under the
 * object's lock, and finalize calls release.
 */
package com.veldenia.smma;

public class MultiRecognizer extends Recognizer {

	public transient long multiPtr = 0;

	public void release() {
		synchronized (this) {
			long guard = multiPtr;
			if (guard != 0) {
				if (ownsNative) {
					ownsNative = false;
					smmaJNI.delete_MultiRecognizer(guard);
				}
				multiPtr = 0;
			}
			// Release of the base recognizer's native handle
			synchronized (this) {
				long baseGuard = nativePtr;
				if (baseGuard != 0) {
					// The ownsNative flag is shared with the block above, so each release makes at
					// most one native delete call.
					if (ownsNative) {
						ownsNative = false;
						smmaJNI.delete_Recognizer(baseGuard);
					}
					nativePtr = 0;
				}
			}
		}
	}

	@Override
	public void finalize() {
		release();
	}
}
