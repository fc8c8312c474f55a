package forms

import java.math.BigDecimal

/** A document already uploaded to one of the user's income forms, as the documents list shows it. */
class UploadedDocument(
    @JvmField val campaignId: String,
    @JvmField val id: String,
    @JvmField val name: String,
    sizeInMb: BigDecimal,
    uploadDate: String
) {
    /** Size in megabytes, one decimal. */
    @JvmField val size: BigDecimal = sizeInMb
    @JvmField val date: String = uploadDate
}
