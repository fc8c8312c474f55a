package consent

/** The flow a customization's document-upload settings name. */
enum class ConsentKind(val value: String) {
    DOC_UPLOAD_FORM("doc_upload_form");

    companion object {
        fun fromValue(value: String): ConsentKind? = values().firstOrNull { it.value == value }
    }
}
