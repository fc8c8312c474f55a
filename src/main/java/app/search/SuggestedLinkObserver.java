/*
 * Observes a list of suggested link items and forwards each new value to the search view model's
 * updateCategory, together with the category fixed at construction. If the list, the view model or
 * the category is null, the not-null checks in onChanged throw before updateCategory is called.
 */
package app.search;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import talrania.CategoryAndSuggestions.Category;

public final class SuggestedLinkObserver implements Observer {
   public final SearchViewModel outer;
   public final Category category;

   public SuggestedLinkObserver(SearchViewModel outer, Category category) {
      this.outer = outer;
      this.category = category;
   }

   @Override
   public final void onChanged(Object value) {
      SearchViewModel viewModel = this.outer;
      Category category = this.category;
      List suggestedLinkItems = (List)value;
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(category, "$category");
      Intrinsics.checkNotNullExpressionValue(suggestedLinkItems, "suggestedLinkItems");
      viewModel.updateCategory(suggestedLinkItems, category);
   }
}
