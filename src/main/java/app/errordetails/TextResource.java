/*
 * Value object pairing a string resource id with its format arguments, and it is compared and
 * hashed by both.
 */
package app.errordetails;

import builders.StringBuilders;

import kotlin.collections.EmptyList;

import strings.BracketWrapper;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextResource {
  public final List<Object> args;
  public final int resourceId;

  public TextResource(int i) {
    // Text with no arguments uses the shared empty list.
    this(i, EmptyList.INSTANCE);
  }

  public TextResource(int i, List<? extends Object> list) {
    Intrinsics.checkNotNullParameter(list, "args");
    this.resourceId = i;
    this.args = (List<Object>) list;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TextResource)) {
      return false;
    }
    TextResource textResource = (TextResource) obj;
    // areEqual tolerates nulls, and list equality compares elements one by one in order.
    return this.resourceId == textResource.resourceId && Intrinsics.areEqual(this.args, textResource.args);
  }

  public int hashCode() {
    // For id 2 with no args, the empty list hash of 1 plus 2 * 31 gives 63.
    return this.args.hashCode() + (this.resourceId * 31);
  }

  public String toString() {
    StringBuilder builder = StringBuilders.newBuilder("TextResourceWithArgs(resourceId=");
    builder.append(this.resourceId);
    builder.append(", args=");
    return BracketWrapper.appendClosing(builder, this.args, ')');
  }
}
