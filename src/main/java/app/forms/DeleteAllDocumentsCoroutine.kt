package app.forms

/**
 * Deletes all uploaded documents for the [accountId] (or documents with [documentIds]).
 * Stops at the first failed deletion and calls [onComplete] only if every deletion succeeded.
 */
internal suspend fun UploadedDocumentsViewModel.deleteAllDocuments(
    accountId: String?,
    sessionToken: String,
    documentIds: Set<String>,
    onComplete: () -> Unit
) {
    isBusy = true
    var success = true
    // With an accountId, documentIds is ignored and the whole account is removed.
    if (accountId != null) {
        success = success && removeAccount(accountId, sessionToken)
    } else {
        documentIds.forEach { documentId ->
            success = success && removeDocument(documentId)
        }
    }
    if (success) {
        onComplete()
    }
    isBusy = false
}
