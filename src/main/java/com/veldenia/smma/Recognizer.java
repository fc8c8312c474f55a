/*
 * Base class holding a native handle and a flag saying whether this object owns it.
 */
package com.veldenia.smma;

public class Recognizer {

	public transient boolean ownsNative = false;
	public transient long nativePtr = 0;
}
