/*
 * Captures the generic type List<CurrentUser> so Gson can parse a JSON array into it.
 */
package app.json.adapter

import channel.member.CurrentUser
import com.google.gson.reflect.TypeToken

class JsonElementListType : TypeToken<List<CurrentUser>>()
