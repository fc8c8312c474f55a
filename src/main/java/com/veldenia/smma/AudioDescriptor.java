/*
 * Final DataDescriptor subtype that adds no fields or methods.
 */
package com.veldenia.smma;

public final class AudioDescriptor extends DataDescriptor {
}
