// Stand-in for the chat SDK's (not served) database setup handler: told as the local cache's
// database is opened, created or upgraded (ChatCore implements it; DbHelper reports to it).
package com.sendbird.android.internal.handler

interface DBInitHandler {
    val dbName: String get() = "sendbird_master.db"
    val dbVersion: Int get() = 1
    fun onStarted()
    fun onCreate()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onOpened()
    fun onCompleted()
}
