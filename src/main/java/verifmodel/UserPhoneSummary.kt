package verifmodel

import java.util.Date

/** The driver's phone-verification record (GraphQL viewer.phoneVerification); empty when none. */
data class UserPhoneSummary(
    var id: String? = null,
    var userId: String? = null,
    var phoneNumber: String? = null,
    var verified: Boolean = false,
    var unverifiedAt: Date? = null,
    var updatedAt: Date? = null,
    var createdAt: Date? = null
)
