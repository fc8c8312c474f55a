package textutils

/** The first letters of the first two words, upper-cased: "Amazon Flex" -> "AF". */
fun String.initials(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercaseChar().toString() }
