/*
 * Five kinds of change a messages event can apply to a list.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep

@Keep
enum class HcMessageAction {
    REPLACE,
    INSERT,
    UPDATE,
    REMOVE,
    CLEAR
}
