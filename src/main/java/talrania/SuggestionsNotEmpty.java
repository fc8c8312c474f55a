package talrania;

import be0.l_2;

public final class SuggestionsNotEmpty extends l_2 implements ae0.a_2 {
   public final CategoryAndSuggestions owner;

   public SuggestionsNotEmpty(CategoryAndSuggestions owner) {
      super(0);
      this.owner = owner;
   }

   /**
    * True when the owner's current suggestions list holds at least one item.
    */
   public final Object invoke() {
      return this.owner.suggestions.isEmpty() ^ true;
   }
}
