/*
 * Apollo object reader that chooses by kind among three generated models: a phone-summary viewer,
 * a car photo, or the car documents query data.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;

public final class ViewerReader implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader {
    public static final ViewerReader FIRST = new ViewerReader(0);
    public static final ViewerReader SECOND = new ViewerReader(1);
    /**
     * THIRD (kind 2) is served by the default branch, as is any kind above 2 or below 0.
     */
    public static final ViewerReader THIRD = new ViewerReader(2);
    public final int kind;

    public ViewerReader(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return AndroidGetUserPhoneSummaryQuery.Viewer.Companion.invoke(reader);
            case 1:
                return CarByIdQuery.Photo.Companion.invoke(reader);
            default:
                return GetCarDocumentsQuery.Data.Companion.invoke(reader);
        }
    }
}
