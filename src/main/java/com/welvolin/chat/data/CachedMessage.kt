package com.welvolin.chat.data

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// This entity will be SendBird message cached in sqlite

@Keep
@Entity(tableName = "cached_messages")
data class CachedMessage (
    @PrimaryKey
    @ColumnInfo
    val mid: Long,
    @ColumnInfo
    val channelUrl: String,
    val content: String
)
