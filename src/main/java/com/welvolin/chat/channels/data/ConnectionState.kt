/*
 * Abstract class with no members, usable only as a shared supertype.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep

@Keep
abstract class ConnectionState
