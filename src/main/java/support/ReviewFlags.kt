package support

/**
 * Packs the parts a pay distribution review covers into bit flags, in order: the first value sets
 * bit 0, the second bit 1, and so on. listOf(true, false) gives 1, listOf(true, true) gives 3.
 */
fun toFlags(parts: List<Boolean>): Int =
    parts.foldIndexed(0) { index, flags, present -> if (present) flags or (1 shl index) else flags }
