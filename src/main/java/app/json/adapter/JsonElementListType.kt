package app.json.adapter

import channel.member.CurrentUser
import json2.reflect.TypeToken

/**
 * Subclassing keeps the List<CurrentUser> element type, which erasure would otherwise drop.
 */
class JsonElementListType : TypeToken<List<CurrentUser>>()
