package credentials

/** The login values a user typed for a link item, by field name. */
class Credentials(val values: Map<String, String> = emptyMap())
