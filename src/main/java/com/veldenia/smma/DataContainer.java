/*
 * Non-final empty base class extended by AudioContainer and ImageContainer.
 */
package com.veldenia.smma;

public class DataContainer {
}
