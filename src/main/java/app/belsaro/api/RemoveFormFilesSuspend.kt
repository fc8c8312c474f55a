/*
 * Deletes all files of a form through linkService, then calls checkSuccessful on the response.
 */
package app.belsaro.api

internal suspend fun Api.removeFormFiles(formId: String) {
    linkService.deleteFormFiles(accessToken, formId).checkSuccessful()
}
