/*
 * Abstract Room database exposing one DAO, RcParamsDao, through rcParamsDao().
 */
package com.lanletor.coremodule.db

import androidx.room.RoomDatabase
import app.cache.RcParamsDao

abstract class RemoteConfigCachedDatabase : RoomDatabase() {
    abstract fun rcParamsDao(): RcParamsDao
}
