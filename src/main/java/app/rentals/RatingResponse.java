/*
 * Immutable value for one rental rating, where equality, hashing and the text form all cover the
 * same three fields, id, comment and score.
 */
package app.rentals;

import app.adapters.CacheKeyUtils;

import ads.StringUtils;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class RatingResponse {

    public final String ratingId;

    public final String comment;

    public final int rating;

    public RatingResponse(String ratingId, String comment, int rating) {
        this.ratingId = ratingId;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    public final int hashCode() {
        // A null ratingId throws NullPointerException here, even though equals compares it
        // null-safely; the comment and rating are folded in after via CacheKeyUtils.combineHash
        // and addition.
        int i = this.ratingId.hashCode() * 31;
        String str = this.comment;
        return CacheKeyUtils.combineHash(str, i, 31) + this.rating;
    }

    @Override
    public final String toString() {
        // The ratingId field is labelled id= in the text, which starts RatingResponse(id= and
        // lists the comment and rating after it, ending with the closing parenthesis.
        StringBuilder b = StringBuilderFactory.create("RatingResponse(id=");
        b.append(this.ratingId);
        b.append(", comment=");
        b.append(this.comment);
        b.append(", rating=");
        return StringUtils.appendIntAndChar(b, this.rating, ')');
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingResponse)) {
            return false;
        }
        RatingResponse ratingResponse = (RatingResponse) obj;
        // Intrinsics.areEqual counts two nulls as equal, so responses with null comments can still
        // match.
        if (!Intrinsics.areEqual(this.ratingId, ratingResponse.ratingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, ratingResponse.comment)) {
            return false;
        }
        return this.rating == ratingResponse.rating;
    }
}
