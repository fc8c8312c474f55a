/*
 * Empty final type in this package, with no fields or methods.
 */
package com.veldenia.smma;

public final class AuthenticationResult {
}
