/*
 * A zero-argument function that returns, as a boxed Boolean, whether the owner's suggestions list
 * has any element. XOR with true negates isEmpty.
 */
package talrania;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SuggestionsNotEmpty extends Lambda implements Function0 {
   public final CategoryAndSuggestions owner;

   public SuggestionsNotEmpty(CategoryAndSuggestions owner) {
      super(0);
      this.owner = owner;
   }

   public final Object invoke() {
      return this.owner.suggestions.isEmpty() ^ true;
   }
}
