package consent

/** The flow a customization's deep-link form settings name. */
enum class DeepLinkFormType(val value: String) {
    DOC_UPLOAD_FORM("doc_upload_form");

    companion object {
        fun fromValue(value: String): DeepLinkFormType? = values().firstOrNull { it.value == value }
    }
}
