/*
 * Pairs a LinkItem with a nullable hint and gives the pair equality, hashing and a string form
 * built from both fields.
 */
package app.deeplink;

import app.map.DisposableHelper;

import app.ixlatec.LinkItemSearchResponse.LinkItem;
import app.ixlatec.LinkItemSearchResponse.LinkItem.LinkItemHint;

import kotlin.jvm.internal.Intrinsics;

/**
 * A resolved {@link LinkItem} value together with its optional login hint.
 */
public final class ResolvedLinkItem {
  public final LinkItem value;

  public final LinkItemHint loginHint;

  public ResolvedLinkItem(LinkItem value, LinkItemHint loginHint) {
    this.value = value;
    this.loginHint = loginHint;
  }

  @Override
  public final String toString() {
    return DisposableHelper.newBuilder("ResolvedLinkItem(value=")
        .append(value)
        .append(", loginHint=")
        .append(loginHint)
        .append(')')
        .toString();
  }

  @Override
  public final int hashCode() {
    // value is dereferenced directly, so it must be non-null here; loginHint contributes 0 when
    // null. Example: a value hash of 5 with no hint gives 5 * 31 + 0 = 155.
    int hash = value.hashCode();
    return hash * 31
        + (loginHint == null
        ? 0 : loginHint.hashCode());
  }

  @Override
  public final boolean equals(Object other) {
    // Intrinsics.areEqual is null-safe, so two items with null hints compare equal when their
    // values do.
    return this == other || other instanceof ResolvedLinkItem
        && Intrinsics.areEqual(value, ((ResolvedLinkItem) other).value)
        && Intrinsics.areEqual(loginHint, ((ResolvedLinkItem) other).loginHint);
  }
}
