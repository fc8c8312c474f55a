/*
 * Room database, schema version 1, holding only cached_messages, reached through messageDao.
 */
package com.welvolin.chat.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CachedMessage::class], exportSchema = false, version = 1)
abstract class SendBirdCachedDatabase: RoomDatabase() {
    abstract fun messageDao(): CachedMessageDAO
}
