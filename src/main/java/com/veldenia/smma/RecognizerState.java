package com.veldenia.smma;

/**
 * Non-final empty base class for the face and voice states.
 */
public class RecognizerState {
}
