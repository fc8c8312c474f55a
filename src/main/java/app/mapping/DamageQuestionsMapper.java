package app.mapping;

import androidx.arch.core.util.Function;

import com.welvolin.cynodor.data.models.Answer;
import com.welvolin.cynodor.data.models.DamageQA;

import java.util.List;

/**
 * Maps the final yes/no questions to the confirm button's state: enabled once every question has
 * a selected answer.
 */
public final class DamageQuestionsMapper implements Function<List<DamageQA>, Boolean> {
	public static final DamageQuestionsMapper INSTANCE = new DamageQuestionsMapper();

	@Override
	public Boolean apply(List<DamageQA> questions) {
		for (DamageQA question : questions) {
			boolean answered = false;
			for (Answer answer : question.getAnswerList()) {
				if (answer.isSelected()) {
					answered = true;
					break;
				}
			}
			if (!answered) {
				return false;
			}
		}
		return true;
	}
}
