/*
 * Final DataContainer subtype that adds no fields or methods.
 */
package com.veldenia.smma;

public final class ImageContainer extends DataContainer {
}
