/*
 * Callback that writes a list of selected answer indices into one question of the view model's
 * damage question list, then assigns a new list so observers see the change.
 */
package app.cynodor

import app.claim.DamageReportViewModel
import com.welvolin.cynodor.data.models.Answer
import com.welvolin.cynodor.data.models.DamageQA
import extensions.valueOr

class AnswerSelectionUpdater(
    private val questionStore: DamageReportViewModel,
    private val index: Int
) : (List<Int>) -> Unit {
    override fun invoke(selectedIndices: List<Int>) {
        val updatedQuestions =
            questionStore.damageQuestions.valueOr(emptyList()).toMutableList()

        if (index < updatedQuestions.size) {
            val questionItem = updatedQuestions[index]
            // Indices [0, 2] on four answers select the first and third and clear the rest.
            val updatedAnswers = questionItem.answerList.mapIndexed { idx, answer ->
                answer.copy(isSelected = idx in selectedIndices)
            }
            updatedQuestions[index] = questionItem.copy(
                answerList = updatedAnswers
            )
            questionStore.damageQuestions.value = updatedQuestions
        }
    }
}
