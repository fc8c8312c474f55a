/*
 * Holds seven final fields: the messages before and after a point, whether more exist on each
 * side, a list of upsert results, and whether each side is continuous. equals, hashCode and
 * toString all cover the seven fields in declaration order, so two results with the same contents
 * compare equal and hash alike.
 */
package app.messagecache;

import app.message.model.BaseMessage;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GapCheckResult {
    public final List<BaseMessage> prevMessages;
    public final List<BaseMessage> nextMessages;
    public final boolean prevHasMore;
    public final boolean nextHasMore;
    public final List<MessageUpsertResult> upsertResults;
    public final boolean isPrevContinuous;
    public final boolean isNextContinuous;

    /**
     * The lists are cast, not copied, so this object shares the caller's lists and shows any later
     * change to them.
     */
    public GapCheckResult(List<? extends BaseMessage> prevMessages, List<? extends BaseMessage> nextMessages, boolean prevHasMore, boolean nextHasMore, List<MessageUpsertResult> upsertResults, boolean isPrevContinuous, boolean isNextContinuous) {
        super();
        this.prevMessages = (List<BaseMessage>)prevMessages;
        this.nextMessages = (List<BaseMessage>)nextMessages;
        this.prevHasMore = prevHasMore;
        this.nextHasMore = nextHasMore;
        this.upsertResults = upsertResults;
        this.isPrevContinuous = isPrevContinuous;
        this.isNextContinuous = isNextContinuous;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the fields with the multiplier 31, counting booleans as 1 or 0. It calls hashCode
        // on each list directly, so all three lists must be non-null. With empty lists and all
        // flags false the steps are 1*31=31, (1+31)*31=992, 30752, 953312, (1+953312)*31=29552703,
        // then 916133793.
        int hash = this.prevMessages.hashCode() * prime;
        hash = (this.nextMessages.hashCode() + hash) * prime;
        hash = (hash + (this.prevHasMore ? 1 : 0)) * prime;
        hash = (hash + (this.nextHasMore ? 1 : 0)) * prime;
        hash = (this.upsertResults.hashCode() + hash) * prime;
        hash = (hash + (this.isPrevContinuous ? 1 : 0)) * prime;
        return hash + (this.isNextContinuous ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field in data-class form, for example GapCheckResult(prevMessages=[],
        // nextMessages=[], prevHasMore=false, ...).
        final StringBuilder sb = new StringBuilder("GapCheckResult(prevMessages=");
        sb.append(this.prevMessages);
        sb.append(", nextMessages=");
        sb.append(this.nextMessages);
        sb.append(", prevHasMore=");
        sb.append(this.prevHasMore);
        sb.append(", nextHasMore=");
        sb.append(this.nextHasMore);
        sb.append(", upsertResults=");
        sb.append(this.upsertResults);
        sb.append(", isPrevContinuous=");
        sb.append(this.isPrevContinuous);
        sb.append(", isNextContinuous=");
        sb.append(this.isNextContinuous);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof GapCheckResult)) {
            return false;
        }
        final GapCheckResult gapCheckResult = (GapCheckResult)other;
        // The lists are compared with Intrinsics.areEqual, while the booleans are compared directly. Two
        // results are equal only when all seven fields match.
        return Intrinsics.areEqual((Object)this.prevMessages, (Object)gapCheckResult.prevMessages) && Intrinsics.areEqual((Object)this.nextMessages, (Object)gapCheckResult.nextMessages) && this.prevHasMore == gapCheckResult.prevHasMore && this.nextHasMore == gapCheckResult.nextHasMore && Intrinsics.areEqual((Object)this.upsertResults, (Object)gapCheckResult.upsertResults) && this.isPrevContinuous == gapCheckResult.isPrevContinuous && this.isNextContinuous == gapCheckResult.isNextContinuous;
    }
}
