/*
 * Non-final empty base class extended by AudioDescriptor and ImageDescriptor.
 */
package com.veldenia.smma;

public class DataDescriptor {
}
