/*
 * Final RecognizerState subtype that adds no fields or methods.
 */
package com.veldenia.smma;

public final class VoiceRecognizerState extends RecognizerState {
}
