/*
 * An exception whose message is always "User ID is null".
 */
package com.lanletor.coremodule.core

class NullUserIdException : Exception("User ID is null")
