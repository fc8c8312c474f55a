package entity

/** The error body of a refused pay-distribution config check. */
class Config(val error: Any? = null)
