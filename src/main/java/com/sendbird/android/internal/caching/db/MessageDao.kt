// Stand-in for the chat SDK's (not served) message table access (the message cache's DAO).
package com.sendbird.android.internal.caching.db

import app.dao.BaseDao

interface MessageDao : BaseDao
