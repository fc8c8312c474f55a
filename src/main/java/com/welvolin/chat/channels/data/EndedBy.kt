/*
 * Enumerates six fixed ways something can end; @Keep preserves these names.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep

@Keep
enum class EndedBy {
    AGENT, USER, NETWORK, NO_AGENT, TIMEOUT_AGENT, UNKNOW
}
