package util

/** True when every condition holds. */
fun allTrue(conditions: List<Boolean>): Boolean = conditions.all { it }
