/*
 * Three states a MyMessage can hold; MyMessage defaults to SENT.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep

@Keep
enum class MyMessageState {
    SENDING, SENT, ERROR
}
