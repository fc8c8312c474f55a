/*
 * Final MultiRecognizer subtype that adds no fields or methods.
 */
package com.veldenia.smma;

public final class MultiEnroller extends MultiRecognizer {
}
