/*
 * Turns an OffersQuery into a search Query object for offer listings. buildSearchParams switches
 * on the query type and picks a geographic constraint, either a point with a radius or a bounding
 * box. It then assembles a text filter expression in a StringBuilder through the append helpers,
 * each of which adds clauses prefixed with " AND ". trimFilterPrefix must run after the last
 * append so that the leading connector is cut off the finished filter. The helpers mutate and
 * return the builder they receive, and the EliteDriversRemote supplies the tier filter fragments.
 */
package app.explore.nav;

import android.text.TextUtils;

import androidx.camera.core.StringBuilderFactory;

import app.carlist.FuelFilter;
import app.carlist.SelectionMode;

import kotlin.collections.CollectionsKt;

import com.welvolin.explore_car.data.ExploreCarsRepositoryKt;
import com.welvolin.explore_car.data.models.OffersQuery;
import com.lanletor.coremodule.db.EliteDriversRemote;
import com.lanletor.location.GeoArea;
import com.lanletor.location.GeoLoc;

import location.pulse.LocationMapper;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

import search.Geo.GeoPoint;
import search.Query;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class OffersQueryKt {
    /**
     * Appends the query's extra filter clauses, joined with AND and led by one more AND; for ["a",
     * "b"] it adds " AND a AND b". A null or empty list leaves the builder untouched.
     */
    public static final StringBuilder appendAlgoliaFilter(StringBuilder $this$appendAlgoliaFilter, OffersQuery offersQuery) {
        if (offersQuery.getAlgoliaFilter() != null && !offersQuery.getAlgoliaFilter().isEmpty()) {
            $this$appendAlgoliaFilter.append(Intrinsics.stringPlus(" AND ", TextUtils.join(" AND ", offersQuery.getAlgoliaFilter())));
        }
        return $this$appendAlgoliaFilter;
    }

    /**
     * Adds the tier clause: a non-elite query always gets the standard filter, while an elite
     * query chooses a fragment by vehicle tier.
     */
    public static final StringBuilder appendTierFilter(StringBuilder $this$appendTierFilter, OffersQuery offersQuery, EliteDriversRemote eliteDriversRemote) {
        if (!offersQuery.isEliteDriver()) {
            $this$appendTierFilter.append(Intrinsics.stringPlus(" AND ", eliteDriversRemote.getStandard_filter()));
        } else {
            switch (offersQuery.getVehicleTier()) {
                // ANY wraps the elite filter in parentheses, so the whole fragment binds as one
                // term against the surrounding AND clauses.
                case ANY:
                    $this$appendTierFilter.append(StringBuilderFactory.create(" AND (").append(eliteDriversRemote.getElite_filter()).append(')').toString());
                    break;
                case REGULAR:
                    $this$appendTierFilter.append(Intrinsics.stringPlus(" AND ", eliteDriversRemote.getStandard_filter()));
                    break;
                case SELECT:
                    $this$appendTierFilter.append(Intrinsics.stringPlus(" AND ", eliteDriversRemote.getElite_only_filter()));
                    break;
                // Any other tier value appends nothing, so that query gets no tier restriction.
                default:
                    break;
            }
        }
        return $this$appendTierFilter;
    }

    /**
     * Returns the coordinates as a nullable pair; both null and the mapper's EMPTY_LOCATION give
     * (null, null), which callers treat as having no search centre.
     */
    public static final Pair<Double, Double> nearLocationOf(GeoLoc $this$nearLocationOf) {
        if (Intrinsics.areEqual($this$nearLocationOf, LocationMapper.EMPTY_LOCATION) || $this$nearLocationOf == null) {
            return new Pair(null, null);
        }

        return new Pair($this$nearLocationOf.getLat(), $this$nearLocationOf.getLng());
    }

    /**
     * Builds the search for one page of offers. The Query is created with the query type's id, and
     * each branch then sets text, geography and filters; the chained aroundLatLng result replaces
     * the local reference before it is returned.
     */
    public static final Query buildSearchParams(OffersQuery offersQuery, EliteDriversRemote eliteDriversRemote) {
        Intrinsics.checkNotNullParameter(offersQuery, "offersQuery");
        Intrinsics.checkNotNullParameter(eliteDriversRemote, "eliteDriversRemote");
        Query search = new Query(offersQuery.getType().getId());
        GeoPoint geoPoint = null;

        int maxRadiusInMeter;

        Pair location;

        switch (offersQuery.getType()) {
            // Point-radius search with the full set of user filters: price, daily miles, fuel,
            // year, make, model, tier and extra clauses.
            case LOCATION_BASE_WITH_FILTER: {
                location = nearLocationOf(offersQuery.getNearLoc());
                Double lat = (Double) location.getFirst();
                Double lng = (Double) location.getSecond();
                if (lat != null && lng != null) {
                    geoPoint = new GeoPoint(lat, lng);
                }

                String textSearch = offersQuery.getTextSearch();
                // The default radius depends on the text search: non-empty text gives 160934 m,
                // and empty or null text gives 80467 m, about 100 and 50 miles under the
                // conversion factor used below. The first line only stores a 0/1 flag, which the
                // second line maps to metres.
                maxRadiusInMeter = textSearch != null && textSearch.length() != 0 ? 0 : 1;
                maxRadiusInMeter = maxRadiusInMeter == 0 ? 160934 : 80467;
                StringBuilder filterBuilder = new StringBuilder();
                Integer min = offersQuery.getMinCostInCent();
                Integer max = offersQuery.getMaxCostInCent();
                // The price range is added only when both bounds are set, and it carries no
                // leading AND; for example, 2000 and 9000 give (dailyPriceInCents>=2000) AND
                // (dailyPriceInCents<=9000).
                if (min != null && max != null) {
                    filterBuilder.append("(dailyPriceInCents>=" + min + ") AND (dailyPriceInCents<=" + max + ")");
                }

                if (offersQuery.getMaxDailyMiles() != null) {
                    filterBuilder.append(Intrinsics.stringPlus(" AND maxDailyMiles>=", offersQuery.getMaxDailyMiles()));
                }

                // FuelFilter.ANY adds no clause; ELECTRIC_ONLY asks for isElectric=1, and every
                // other fuel value asks for isElectric=0.
                if (offersQuery.getFuelType() != FuelFilter.ANY) {
                    filterBuilder.append(Intrinsics.stringPlus(" AND isElectric=", offersQuery.getFuelType() == FuelFilter.ELECTRIC_ONLY ? "1" : "0"));
                }

                Collection selection = offersQuery.getYear();
                // The 0/1 test is true only for a non-null, non-empty list. Values are OR-ed
                // inside one group; for example, years 2019 and 2020 give " AND (year:'2019' OR
                // year:'2020')". Make and model below follow the same shape.
                if ((selection != null && !selection.isEmpty() ? 0 : 1) == 0) {
                    filterBuilder.append(StringBuilderFactory.create(" AND (year:'").append(TextUtils.join("' OR year:'", offersQuery.getYear())).append("')").toString());
                }

                selection = offersQuery.getMake();
                if ((selection != null && !selection.isEmpty() ? 0 : 1) == 0) {
                    filterBuilder.append(StringBuilderFactory.create(" AND (make:'").append(TextUtils.join("' OR make:'", offersQuery.getMake())).append("')").toString());
                }

                selection = offersQuery.getModel();
                if ((selection == null || selection.isEmpty() ? 1 : 0) == 0) {
                    filterBuilder.append(StringBuilderFactory.create(" AND (model:'").append(TextUtils.join("' OR model:'", offersQuery.getModel())).append("')").toString());
                }

                // Tier and extra clauses come last, and then the leading connector is trimmed;
                // when no price range was set, the builder starts with " AND " at this point.
                appendTierFilter(filterBuilder, offersQuery, eliteDriversRemote);
                appendAlgoliaFilter(filterBuilder, offersQuery);
                trimFilterPrefix(filterBuilder);
                String filter = filterBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(filter, "StringBuilder().apply(builderAction).toString()");
                Number setting = offersQuery.getMaxDistanceInMiles();
                // An explicit distance in miles overrides the default radius. intValue drops any
                // fraction first, and dividing by 6.2137E-4 miles per metre converts to metres, so
                // 10 miles gives 16093 after truncation.
                if (setting != null) {
                    maxRadiusInMeter = (int)((double)setting.intValue() / 6.2137E-4D);
                }

                search.set("query", offersQuery.getTextSearch());

                // geoPoint stays null when the query has no usable location, and it is still
                // passed to aroundLatLng.
                search = search.aroundLatLng(geoPoint).aroundRadius(maxRadiusInMeter);
                // Only this branch limits text matching to these six attributes.
                search.restrictSearchableAttributes("city", "state", "year", "make", "ownerId", "model");
                search.set("filters", filter);
                search.set("page", offersQuery.getPage());
                search.set("hitsPerPage", offersQuery.getHitPerPage());
                break;
            }
            // Bounding-box search: each corner is converted only when the area and that corner are
            // present, and only the tier and extra clauses form the filter.
            case AREA_BASE: {
                GeoPoint topLeft = null;
                GeoArea area = offersQuery.getInArea();
                GeoLoc boxTop;
                if (area != null && (boxTop = area.getTopLeft()) != null) {
                    topLeft = ExploreCarsRepositoryKt.toLatLng(boxTop);
                }

                GeoPoint bottomRight = null;
                GeoArea dest = offersQuery.getInArea();
                if (dest != null) {
                    GeoLoc boxBottom = dest.getBottomRight();
                    if (boxBottom != null) {
                        bottomRight = ExploreCarsRepositoryKt.toLatLng(boxBottom);
                    }
                }

                StringBuilder filterBuilder = new StringBuilder();
                appendTierFilter(filterBuilder, offersQuery, eliteDriversRemote);
                appendAlgoliaFilter(filterBuilder, offersQuery);
                trimFilterPrefix(filterBuilder);
                String filter = filterBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(filter, "StringBuilder().apply(builderAction).toString()");
                // Text, box and filters are set only when both corners exist; otherwise the Query
                // carries just the type id. This branch never sets page or hitsPerPage.
                if (topLeft != null && bottomRight != null) {
                    Query.BoundingBox[] boxes = new Query.BoundingBox[]{new Query.BoundingBox(topLeft, bottomRight)};
                    search.set("query", offersQuery.getTextSearch());
                    StringBuilder buffer = new StringBuilder();
                    // Flattens the boxes to comma-separated topLeft lat, topLeft lng, bottomRight
                    // lat, bottomRight lng, with a comma between boxes; the array holds a single
                    // box here.
                    int count = boxes.length;
                    for (int index = 0; index < count; ++index) {
                        Query.BoundingBox box = boxes[index];
                        if (buffer.length() != 0) {
                            buffer.append(',');
                        }

                        buffer.append(box.topLeft.lat);
                        buffer.append(',');
                        buffer.append(box.topLeft.lng);
                        buffer.append(',');
                        buffer.append(box.bottomRight.lat);
                        buffer.append(',');
                        buffer.append(box.bottomRight.lng);
                    }

                    search.set("insideBoundingBox", buffer.toString());
                    search.set("filters", filter);
                }
                break;
            }
            // Uses the same point-radius logic as the filtered branch, but with only tier and
            // extra clauses, no attribute restriction and no miles override.
            case LOCATION_BASE: {
                location = nearLocationOf(offersQuery.getNearLoc());
                Double lat = (Double) location.getFirst();
                Double lng = (Double) location.getSecond();
                if (lat != null && lng != null) {
                    geoPoint = new GeoPoint(lat.doubleValue(), lng.doubleValue());
                }

                String textSearch = offersQuery.getTextSearch();
                maxRadiusInMeter = textSearch != null && textSearch.length() != 0 ? 0 : 1;
                maxRadiusInMeter = maxRadiusInMeter == 0 ? 160934 : 80467;
                StringBuilder filterBuilder = new StringBuilder();
                appendTierFilter(filterBuilder, offersQuery, eliteDriversRemote);
                appendAlgoliaFilter(filterBuilder, offersQuery);
                trimFilterPrefix(filterBuilder);
                String filter = filterBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(filter, "StringBuilder().apply(builderAction).toString()");
                search.set("query", offersQuery.getTextSearch());

                search = search.aroundLatLng(geoPoint).aroundRadius(maxRadiusInMeter);
                search.set("page", offersQuery.getPage());
                search.set("hitsPerPage", offersQuery.getHitPerPage());
                search.set("filters", filter);
                break;
            }
            // Reached only for a query type other than the three handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return search;
    }

    /**
     * Removes a leading connector in place: " AND x" loses its first four characters and " OR x"
     * its first three, which leaves " x" with the space kept. Any other content is left unchanged,
     * and the same builder is returned in every case.
     */
    public static final StringBuilder trimFilterPrefix(StringBuilder $this$trimFilterPrefix) {
        if ($this$trimFilterPrefix.toString().startsWith(" AND ")) {
            StringBuilder trimmed = $this$trimFilterPrefix.delete(0, 4);
            Intrinsics.checkNotNullExpressionValue(trimmed, "str.delete(0, 4 )");
            return trimmed;
        }
        if ($this$trimFilterPrefix.toString().startsWith(" OR ")) {
            $this$trimFilterPrefix = $this$trimFilterPrefix.delete(0, 3);
            Intrinsics.checkNotNullExpressionValue($this$trimFilterPrefix, "str.delete(0, 3 )");
        }
        return $this$trimFilterPrefix;
    }
}
