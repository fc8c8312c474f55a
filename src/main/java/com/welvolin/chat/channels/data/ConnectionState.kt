package com.welvolin.chat.channels.data

import androidx.annotation.Keep

@Keep
sealed class ConnectionState
