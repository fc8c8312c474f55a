/*
 * Deletes one file from a form through linkService, then calls checkSuccessful on the response;
 * nothing is returned.
 */
package app.belsaro.api

internal suspend fun Api.removeFormFile(formId: String, fileId: String) {
    linkService.deleteFormFile(accessToken, formId, fileId).checkSuccessful()
}
