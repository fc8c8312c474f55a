/*
 * Starts three given animations on the owner's fields j, i and c_5, in that order, whenever a
 * global layout pass is reported. Any of those fields that is null is skipped.
 */
package app.survey.anim;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public final class AnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Animation firstAnimation;
   public final Animation secondAnimation;
   public final Animation thirdAnimation;
   public final com.instabug.survey.ui.j.l.a_2 owner;

   public AnimationLayoutListener(com.instabug.survey.ui.j.l.a_2 owner, Animation first, Animation second, Animation third) {
      this.owner = owner;
      this.firstAnimation = first;
      this.secondAnimation = second;
      this.thirdAnimation = third;
   }

   @Override
   public final void onGlobalLayout() {
      // Each field is checked on its own, so a null field does not stop the animations on the
      // others.
      if(this.owner.j != null) {
         this.owner.j.startAnimation(this.firstAnimation);
      }

      if(this.owner.i != null) {
         this.owner.i.startAnimation(this.secondAnimation);
      }

      if(this.owner.c_5 != null) {
         this.owner.c_5.startAnimation(this.thirdAnimation);
      }

   }
}
