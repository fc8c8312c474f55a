/*
 * Captures List<String> as a runtime type so Gson can parse a JSON array of strings.
 */
package app.json.adapter

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
