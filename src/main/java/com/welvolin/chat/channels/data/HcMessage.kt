package com.welvolin.chat.channels.data

import androidx.annotation.Keep
import java.util.Date

/**
 * One chat message as the screens show it: mine, the other member's or the system's.
 */
@Keep
abstract class HcMessage(open val id: String, open val content: String, open val createTime: Date)
