package app.json.adapter

import json2.reflect.TypeToken

/**
 * Subclassing keeps the List<String> element type, which erasure would otherwise drop.
 */
class StringListType : TypeToken<List<String>>()
