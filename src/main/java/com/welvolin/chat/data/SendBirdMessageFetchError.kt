/*
 * Exception with a fixed message for a failed message fetch.
 */
package com.welvolin.chat.data

class SendBirdMessageFetchError: Exception("Could not fetch message")
