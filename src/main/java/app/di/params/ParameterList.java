package app.di.params;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParameterList {
  /**
   * Starts empty; final fixes the list reference only, and callers may add to its contents.
   */
  public final List<Object> values;

  /** Create a new empty container. */
  public ParameterList() {
    this.values = new ArrayList<>();
  }

  /** Human-readable list of parameters. */
  @Override
  public String toString() {
    return "DefinitionParameters" + CollectionsKt.toList(values);
  }
}
