/*
 * Pairs a suggestion category with the resolved link suggestions fetched for it and a flag
 * recording whether a fetch has happened. category, suggestions and hasFetched are mutable, so one
 * holder is updated in place. equals, hashCode and toString cover those three fields and leave out
 * hasSuggestions.
 */
package talrania;

import app.deeplink.ResolvedLinkItem;

import java.util.List;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.collections.EmptyList;

public final
class CategoryAndSuggestions {
  public Category category;
  public List<ResolvedLinkItem> suggestions;
  /**
   * Kotlin's lazy computes its value on first access and returns that value afterward. It reflects
   * the list held at that first read.
   */
  public final Lazy hasSuggestions;
  public boolean hasFetched;

  /**
   * sortOrder runs from 1 to 4 in declaration order, so sorting by it matches sorting by ordinal.
   */
  public
  enum Category {
    Popular("", "Popular", 1),
    Payroll("payroll", "Payroll", 2),
    Employer("employer", "Employer", 3),
    Gig("gig", "Gig", 4);

    private final String id;
    private final String buttonText;
    private final int sortOrder;

    private
    Category(String id, String buttonText, int sortOrder) {
      this.id = id;
      this.buttonText = buttonText;
      this.sortOrder = sortOrder;
    }

    public final String getButtonText() {
      return this.buttonText;
    }

    public final String getId() {
      return this.id;
    }

    public final int getSortOrder() {
      return this.sortOrder;
    }
  }

  /**
   * Every instance starts unfetched, holding the shared list from EmptyList.INSTANCE; hasSuggestions reads
   * suggestions on demand, so later reassignments of the list are seen.
   */
  public CategoryAndSuggestions(Category category) {
    this.category = category;
    this.suggestions = EmptyList.INSTANCE;
    this.hasFetched = false;
    // Lazily evaluates whether any suggestions are present.
    this.hasSuggestions = LazyKt.lazy(new SuggestionsNotEmpty(this));
  }

  /**
   * Uses the multiplier 31. Setting hasFetched to true adds 1 at the last step, and an unfetched
   * holder adds 0. The hash follows mutable fields, so changing a stored key moves its bucket.
   */
  public final int hashCode() {
    int result = (this.category.hashCode() * 31 + this.suggestions.hashCode()) * 31;
    int fetched = this.hasFetched ? 1 : 0;
    return result + fetched;
  }

  public final String toString() {
    return "CategoryAndSuggestions(category=" + this.category + ", suggestions=" + this.suggestions + ", hasFetched=" + this.hasFetched + ')';
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof CategoryAndSuggestions)) {
      return false;
    } else {
      CategoryAndSuggestions other = (CategoryAndSuggestions)o;
      // Enum constants are single instances, so an identity check is enough.
      if (this.category != other.category) {
        return false;
      } else if (!Objects.equals(this.suggestions, other.suggestions)) {
        return false;
      } else {
        return this.hasFetched == other.hasFetched;
      }
    }
  }
}
