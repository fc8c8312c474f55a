package loading

/**
 * Durations in milliseconds of a fast loader finish: the first ring, the second ring and the
 * third ring (offset), and the point of the three-ring run (startTime) the finish resumes from.
 * The second ring always takes 1000 ms.
 */
data class PhaseDurations(
    val firstDuration: Int,
    val offset: Int,
    val startTime: Int,
) {
    val secondDuration: Int get() = 1000

    fun endTime(): Int = firstDuration + secondDuration + offset
}
