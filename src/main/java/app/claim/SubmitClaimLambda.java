/*
 * Submits a damage claim for the given claim id. It reads the damage questions, using an empty
 * list when the LiveData has no value, and turns the "Yes" answers to the rideshare, injuries and
 * policeReport questions into three flags. It passes those flags to the page navigator, then
 * submits the claim for the stored rental id.
 */
package app.claim;

import android.util.Log;

import com.welvolin.cynodor.data.models.Answer;
import com.welvolin.cynodor.data.models.DamageQA;

import app.analytics.claim.RentalActions;
import extensions.LiveDataExtensionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitClaimLambda extends Lambda implements Function1 {
  public final DamageReportViewModel this$0;

  @Override
  public final Object invoke(Object obj) {
    String claimId = (String) obj;
    try {
      List<DamageQA> damageQuestionCollector =
          LiveDataExtensionsKt.valueOr(this.this$0.damageQuestions, EmptyList.INSTANCE);
      RentalActions rentalActions = this.this$0.pageNavigator;
      Iterator<DamageQA> it = damageQuestionCollector.iterator();
      Object obj2 = null;
      // Linear search for the first question whose id is "rideshare"; obj2 ends as null when none
      // matches.
      while (true) {
        if (!it.hasNext()) {
          obj2 = null;
          break;
        }
        obj2 = it.next();
        if (Intrinsics.areEqual((Object) ((DamageQA) obj2).getId(), (Object) "rideshare")) {
          break;
        }
      }
      boolean z = false;
      List list = null;
      DamageQA qa = (DamageQA) obj2;
      boolean z2 = false;
      // A missing question, a null answer list or no "Yes" answer each leave the flag false;
      // otherwise the flag is that answer's selected state. Example: rideshare present with an
      // unselected "Yes" answer gives false.
      if (qa != null) {
        list = qa.getAnswerList();
        if (list != null) {
          Iterator it2 = list.iterator();
          while (true) {
            if (!it2.hasNext()) {
              obj2 = null;
              break;
            }
            obj2 = it2.next();
            if (Intrinsics.areEqual((Object) ((Answer) obj2).getDes(), (Object) "Yes")) {
              break;
            }
          }
          Answer qa2 = (Answer) obj2;
          if (qa2 != null) {
            z2 = qa2.isSelected();
          }
        }
      }
      // The same lookup for "injuries" sets z3.
      Iterator<DamageQA> it3 = damageQuestionCollector.iterator();
      while (true) {
        if (!it3.hasNext()) {
          obj2 = null;
          break;
        }
        obj2 = it3.next();
        if (Intrinsics.areEqual((Object) ((DamageQA) obj2).getId(), (Object) "injuries")) {
          break;
        }
      }
      DamageQA qa3 = (DamageQA) obj2;
      boolean z3 = false;
      List list2 = null;
      // The same null and missing-answer rules as the rideshare flag apply here.
      if (qa3 != null) {
        list2 = qa3.getAnswerList();
        if (list2 != null) {
          Iterator it4 = list2.iterator();
          while (true) {
            if (!it4.hasNext()) {
              obj2 = null;
              break;
            }
            obj2 = it4.next();
            if (Intrinsics.areEqual((Object) ((Answer) obj2).getDes(), (Object) "Yes")) {
              break;
            }
          }
          Answer qa4 = (Answer) obj2;
          if (qa4 != null) {
            z3 = qa4.isSelected();
          }
        }
      }
      // The same lookup for "policeReport" sets z.
      Iterator<DamageQA> it5 = damageQuestionCollector.iterator();
      while (true) {
        if (!it5.hasNext()) {
          obj2 = null;
          break;
        }
        obj2 = it5.next();
        if (Intrinsics.areEqual((Object) ((DamageQA) obj2).getId(), (Object) "policeReport")) {
          break;
        }
      }
      DamageQA qa5 = (DamageQA) obj2;
      // The same null and missing-answer rules apply, reusing list2 as scratch.
      if (qa5 != null) {
        list2 = qa5.getAnswerList();
        if (list2 != null) {
          Iterator it6 = list2.iterator();
          while (true) {
            if (!it6.hasNext()) {
              obj2 = null;
              break;
            }
            obj2 = it6.next();
            if (Intrinsics.areEqual((Object) ((Answer) obj2).getDes(), (Object) "Yes")) {
              break;
            }
          }
          Answer qa6 = (Answer) obj2;
          if (qa6 != null) {
            z = qa6.isSelected();
          }
        }
      }
      // The flags go in the order rideshare, injuries, police report, and are set before the claim
      // is submitted.
      rentalActions.setFlags(z2, z3, z);
      DamageReportViewModel damageReportViewModel = this.this$0;
      RentalActions rentalActions2 = damageReportViewModel.pageNavigator;
      String str = damageReportViewModel.accidentStore.rentalId;
      rentalActions2.submitClaim(str, claimId);
    } catch (Exception exc) {
      // A null message is replaced with an empty string, so the log call always gets a string.
      String message = exc.getMessage();
      if (message == null) {
        message = "";
      }
      Log.e("Claim Error", message);
    }
    // This runs after the try/catch, so success is reported and the thank-you screen opens even
    // when an exception was caught above.
    this.this$0.tracker.showSuccess("Submit Claim");
    this.this$0.router.openThankYou();
    return Unit.INSTANCE;
  }

  public SubmitClaimLambda(DamageReportViewModel damageReportViewModel) {
    super(1);
    this.this$0 = damageReportViewModel;
  }
}
