/*
 * Reads and writes cached_messages rows through Room. Every insert replaces any existing row with
 * the same mid, and the search matches content within one channel.
 */
package com.welvolin.chat.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface CachedMessageDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: CachedMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<CachedMessage>) {
        list.forEach {
            insert(it)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll2(list: List<CachedMessage>)

    /**
     * Case-insensitive substring match: lower() is applied to both sides with % around the text,
     * so % or _ inside content act as wildcards.
     */
    @Query("SELECT message.* FROM cached_messages AS message WHERE message.channelUrl=:channelUrl AND lower(message.content) LIKE '%' || lower(:content) ||'%'")
    fun findMessages(channelUrl: String, content: String): Maybe<CachedMessage>

}
