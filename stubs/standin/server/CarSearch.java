// Stand-in for the car-search service (an Algolia-style hosted search API that the explore
// screens' search client queries): indexes the Model's cars and answers index queries with
// full-text query, filters / facetFilters / numericFilters, aroundLatLng + aroundRadius,
// insideBoundingBox, paging, facet-value search and multi-index queries. The sort order comes
// from the index name (…price…asc / …price…desc / …distance… / …newest…; else prioritized).
// The "owners" index answers an owner's profile record by owner id.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class CarSearch implements StandInServers.Service {
    private final Model model;

    CarSearch(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        String p = http.path;
        if (!p.startsWith("/1/indexes/")) return false;
        String rest = p.substring("/1/indexes/".length());
        synchronized (model) {
            if (rest.equals("*/queries")) {
                List<Object> results = new ArrayList<>();
                for (Object r : Where.list(http.jsonMap().get("requests"))) {
                    Map<String, Object> req = Json.asMap(r);
                    String index = String.valueOf(req.get("indexName"));
                    Map<String, Object> res = search(index, params(req));
                    res.put("index", index);
                    results.add(res);
                }
                http.json(200, Http.map("results", results));
                return true;
            }
            String[] parts = rest.split("/");
            String index = parts[0];
            if (parts.length >= 4 && parts[1].equals("facets") && parts[3].equals("query")) {
                Map<String, Object> body = http.jsonMap();
                Map<String, Object> params = params(body);
                String facetQuery = String.valueOf(params.getOrDefault("facetQuery", "")).toLowerCase(Locale.US);
                params.remove("page");
                params.put("hitsPerPage", Integer.MAX_VALUE);
                Map<String, Integer> counts = new TreeMap<>();
                for (Map<String, Object> hit : matching(index, params)) {
                    Object v = hit.get(parts[2]);
                    if (v == null) continue;
                    String s = String.valueOf(v);
                    if (s.toLowerCase(Locale.US).startsWith(facetQuery) || facetQuery.isEmpty()) counts.merge(s, 1, Integer::sum);
                }
                List<Object> facetHits = new ArrayList<>();
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    facetHits.add(Http.map("value", e.getKey(), "highlighted", e.getKey(), "count", e.getValue()));
                }
                http.json(200, Http.map("facetHits", facetHits, "exhaustiveFacetsCount", true, "processingTimeMS", 1));
                return true;
            }
            if (parts.length == 1 || (parts.length == 2 && (parts[1].equals("query") || parts[1].equals("browse")))) {
                Map<String, Object> params = http.method.equals("GET") ? new LinkedHashMap<>(http.query) : params(http.jsonMap());
                if (http.method.equals("GET")) params.putAll(http.query);
                http.json(200, search(index, params));
                return true;
            }
            if (parts.length == 2 && index.equals(OWNERS_INDEX)) { // GET /1/indexes/owners/{ownerId}
                Map<String, Object> owner = ownerRecord(parts[1]);
                if (owner == null) http.json(404, Http.map("message", "ObjectID does not exist", "status", 404));
                else http.json(200, owner);
                return true;
            }
            if (parts.length == 2) { // GET /1/indexes/{index}/{objectID}
                for (Map<String, Object> hit : hits()) {
                    if (parts[1].equals(hit.get("objectID"))) {
                        http.json(200, hit);
                        return true;
                    }
                }
                http.json(404, Http.map("message", "ObjectID does not exist", "status", 404));
                return true;
            }
        }
        return false;
    }

    /** The index of owner profiles, one record an owner, keyed by owner id. */
    static final String OWNERS_INDEX = "owners";

    /** An owner's profile record: photo, place, about text, completed rentals and listed cars. */
    private Map<String, Object> ownerRecord(String ownerId) {
        Model.User owner = null;
        for (Model.User u : model.users.values()) if (ownerId.equals(u.ownerId)) owner = u;
        if (owner == null) return null;
        List<Object> cars = new ArrayList<>();
        Model.Car first = null;
        int completed = 0;
        for (Model.Car c : model.cars.values()) {
            if (!owner.id.equals(c.ownerUserId)) continue;
            if (first == null) first = c;
            cars.add(Http.map("id", c.id, "make", c.make, "year", c.year, "dailyPriceInCents", c.dailyPriceInCents,
                    "primaryImageUrl", c.photos.isEmpty() ? null : c.photos.get(0).url));
            for (Model.Rental r : model.rentals.values()) if (c.id.equals(r.carId) && "COMPLETED".equals(r.status)) completed++;
        }
        Map<String, Object> information = new LinkedHashMap<>();
        information.put("aboutMe", owner.aboutMe);
        information.put("city", owner.location.city);
        information.put("state", owner.location.state);
        information.put("name", owner.fullName());
        information.put("completedRentals", completed);
        information.put("createdAt", owner.createdAt);
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("objectID", owner.ownerId);
        h.put("photoUrl", owner.profilePhoto == null ? null : owner.profilePhoto.url);
        h.put("_geoloc", first == null ? null : Http.map("lat", first.lat, "lng", first.lng));
        h.put("cars", cars);
        h.put("information", information);
        return h;
    }

    /** Parameters given as a url-encoded "params" string and/or as JSON fields. */
    private static Map<String, Object> params(Map<String, Object> body) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : body.entrySet()) if (!e.getKey().equals("params")) out.put(e.getKey(), e.getValue());
        Object p = body.get("params");
        if (p instanceof String) out.putAll(Http.parseForm((String) p));
        else if (p instanceof Map) out.putAll(Json.asMap(p));
        return out;
    }

    private List<Map<String, Object>> hits() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Model.Car c : model.cars.values()) {
            Model.User owner = model.users.get(c.ownerUserId);
            int completed = 0, total = 0, ownerCars = 0;
            for (Model.Rental r : model.rentals.values()) {
                if (!c.id.equals(r.carId)) continue;
                total++;
                if ("COMPLETED".equals(r.status)) completed++;
            }
            for (Model.Car other : model.cars.values()) if (other.ownerUserId.equals(c.ownerUserId)) ownerCars++;
            double sum = 0;
            for (int r : c.ratings) sum += r;
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("objectID", c.id);
            h.put("id", c.id);
            h.put("mainPhoto", c.photos.isEmpty() ? null : c.photos.get(0).url);
            h.put("thumbnailUrl", c.photos.isEmpty() ? null : c.photos.get(0).thumbnailUrl);
            List<String> urls = new ArrayList<>();
            for (Model.StoredFile f : c.photos) urls.add(f.url);
            h.put("photoUrls", urls);
            h.put("year", c.year);
            h.put("make", c.make);
            h.put("model", c.model);
            h.put("description", c.description);
            h.put("avgRating", c.ratings.isEmpty() ? null : sum / c.ratings.size());
            h.put("ownerId", owner == null ? null : owner.ownerId);
            h.put("ownerName", owner == null ? null : owner.fullName());
            h.put("profilePhoto", owner == null || owner.profilePhoto == null ? null : owner.profilePhoto.url);
            h.put("dailyPriceInCents", c.dailyPriceInCents);
            h.put("weeklyPriceInCents", c.weeklyPriceInCents);
            h.put("monthlyPriceInCents", c.monthlyPriceInCents);
            h.put("city", owner == null ? null : owner.location.city);
            h.put("state", owner == null ? null : owner.location.state);
            h.put("zip", owner == null ? null : owner.location.zip);
            h.put("completedRentals", completed);
            h.put("rentalAcceptanceRate", total == 0 ? 1.0 : (double) (total - countStatus(c, "APPLICATION_REJECTED")) / total);
            h.put("maxDailyMiles", c.maxDailyMiles);
            h.put("maxWeeklyMiles", c.maxWeeklyMiles);
            h.put("maxMonthlyMiles", c.maxMonthlyMiles);
            h.put("_geoloc", Http.map("lat", c.lat, "lng", c.lng));
            h.put("totalCars", ownerCars);
            h.put("createdAt", Model.parseDate(c.createdAt).getTime() / 1000);
            h.put("score", (c.instantApprove ? 10.0 : 0.0) + (c.ratings.isEmpty() ? 0 : sum / c.ratings.size()));
            h.put("status", c.marketStatus);
            // The app's remote-config defaults filter on tier:REGULAR (every driver) and tier:SELECT (elite drivers).
            h.put("tier", c.dailyPriceInCents >= 5500 ? "SELECT" : "REGULAR");
            h.put("isElectric", c.model.matches("(?i)leaf|bolt|model 3|model y") ? 1 : 0);
            h.put("fuelType", c.model.matches("(?i)prius|ioniq|niro") ? "HYBRID" : "GAS");
            h.put("instantApprove", c.instantApprove);
            h.put("verification", c.verification);
            h.put("aggregate", total);
            out.add(h);
        }
        return out;
    }

    private int countStatus(Model.Car c, String status) {
        int n = 0;
        for (Model.Rental r : model.rentals.values()) if (c.id.equals(r.carId) && status.equals(r.status)) n++;
        return n;
    }

    private List<Map<String, Object>> matching(String index, Map<String, Object> params) {
        String query = str(params.get("query"));
        List<String> searchable = new ArrayList<>();
        Object rsa = params.get("restrictSearchableAttributes");
        if (rsa instanceof List) for (Object o : (List<?>) rsa) searchable.add(String.valueOf(o));
        else if (rsa != null) for (String s : stripList(String.valueOf(rsa)).split(",")) if (!s.trim().isEmpty()) searchable.add(s.trim());
        if (searchable.isEmpty()) searchable.addAll(java.util.Arrays.asList("make", "model", "year", "city", "state", "zip", "description", "ownerName"));
        double[] around = latLng(params.get("aroundLatLng"));
        Double radius = null;
        Object ar = params.get("aroundRadius");
        if (ar != null && !"all".equals(String.valueOf(ar))) radius = Double.parseDouble(String.valueOf(ar));
        Object minR = params.get("minimumAroundRadius");
        if (radius != null && minR != null) radius = Math.max(radius, Double.parseDouble(String.valueOf(minR)));
        double[] box = numbers(params.get("insideBoundingBox"));
        Filter filter = Filter.parse(str(params.get("filters")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : hits()) {
            if (query != null && !query.trim().isEmpty()) {
                boolean all = true;
                for (String word : query.toLowerCase(Locale.US).trim().split("\\s+")) {
                    boolean any = false;
                    for (String a : searchable) {
                        Object v = h.get(a);
                        if (v != null && String.valueOf(v).toLowerCase(Locale.US).contains(word)) any = true;
                    }
                    all &= any;
                }
                if (!all) continue;
            }
            Map<String, Object> geo = Json.asMap(h.get("_geoloc"));
            double lat = ((Number) geo.get("lat")).doubleValue(), lng = ((Number) geo.get("lng")).doubleValue();
            if (around != null) {
                double d = meters(around[0], around[1], lat, lng);
                if (radius != null && d > radius) continue;
                h.put("_rankingInfo", Http.map("geoDistance", (int) d));
            }
            if (box != null && box.length >= 4) {
                double minLat = Math.min(box[0], box[2]), maxLat = Math.max(box[0], box[2]);
                double minLng = Math.min(box[1], box[3]), maxLng = Math.max(box[1], box[3]);
                if (lat < minLat || lat > maxLat || lng < minLng || lng > maxLng) continue;
            }
            if (filter != null && !filter.test(h)) continue;
            if (!facetFilters(h, params.get("facetFilters"))) continue;
            if (!numericFilters(h, params.get("numericFilters"))) continue;
            out.add(h);
        }
        String name = index.toLowerCase(Locale.US);
        Comparator<Map<String, Object>> order;
        if (name.contains("price") && name.contains("desc")) order = Comparator.comparing(h -> -num(h.get("dailyPriceInCents")));
        else if (name.contains("price")) order = Comparator.comparing(h -> num(h.get("dailyPriceInCents")));
        else if (name.contains("newest") || name.contains("created")) order = Comparator.comparing(h -> -num(h.get("createdAt")));
        else if (name.contains("distance") && around != null) order = Comparator.comparing(h -> num(Json.asMap(h.get("_rankingInfo")).get("geoDistance")));
        else order = Comparator.comparing(h -> -num(h.get("score")));
        if (around != null && !name.contains("price") && !name.contains("newest")) {
            order = order.thenComparing(h -> num(Json.asMap(h.get("_rankingInfo")).get("geoDistance")));
        }
        out.sort(order);
        return out;
    }

    private Map<String, Object> search(String index, Map<String, Object> params) {
        long t0 = System.nanoTime();
        List<Map<String, Object>> all = matching(index, params);
        int perPage = params.get("hitsPerPage") == null ? 20 : (int) num(params.get("hitsPerPage"));
        int page = params.get("page") == null ? 0 : (int) num(params.get("page"));
        int from = Math.min(all.size(), page * Math.max(1, perPage));
        int to = Math.min(all.size(), from + Math.max(0, perPage));
        List<Map<String, Object>> hits = new ArrayList<>(all.subList(from, to));
        boolean ranking = "true".equals(String.valueOf(params.get("getRankingInfo")));
        if (!ranking) for (Map<String, Object> h : hits) h.remove("_rankingInfo");
        StringBuilder raw = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (raw.length() > 0) raw.append('&');
            raw.append(e.getKey()).append('=').append(e.getValue());
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("hits", hits);
        res.put("nbHits", all.size());
        res.put("page", page);
        res.put("nbPages", perPage <= 0 ? 0 : (all.size() + perPage - 1) / perPage);
        res.put("hitsPerPage", perPage);
        res.put("exhaustiveNbHits", true);
        res.put("query", str(params.get("query")) == null ? "" : str(params.get("query")));
        res.put("params", raw.toString());
        res.put("processingTimeMS", (System.nanoTime() - t0) / 1000000);
        Object facets = params.get("facets");
        if (facets != null) {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (String f : stripList(String.valueOf(facets)).split(",")) {
                f = f.trim().replace("\"", "");
                if (f.isEmpty()) continue;
                Map<String, Integer> c = new TreeMap<>();
                for (Map<String, Object> h : all) if (h.get(f) != null) c.merge(String.valueOf(h.get(f)), 1, Integer::sum);
                counts.put(f, c);
            }
            res.put("facets", counts);
        }
        return res;
    }

    private static boolean facetFilters(Map<String, Object> h, Object ff) {
        if (ff == null) return true;
        List<Object> list;
        if (ff instanceof List) list = Where.list(ff);
        else {
            String s = String.valueOf(ff).trim();
            if (s.startsWith("[")) list = Where.list(Json.toJava(com.google.gson.JsonParser.parseString(s)));
            else list = new ArrayList<>(java.util.Arrays.asList((Object[]) s.split(",")));
        }
        for (Object item : list) { // AND of entries; an inner list is an OR
            boolean any = false;
            for (Object alt : Where.list(item instanceof List ? item : Collections.singletonList(item))) {
                String f = String.valueOf(alt);
                boolean neg = f.startsWith("-");
                if (neg) f = f.substring(1);
                int colon = f.indexOf(':');
                if (colon < 0) continue;
                boolean eq = String.valueOf(h.get(f.substring(0, colon))).equalsIgnoreCase(f.substring(colon + 1));
                if (eq != neg) any = true;
            }
            if (!any) return false;
        }
        return true;
    }

    private static boolean numericFilters(Map<String, Object> h, Object nf) {
        if (nf == null) return true;
        List<Object> list = nf instanceof List ? Where.list(nf) : new ArrayList<>(java.util.Arrays.asList((Object[]) stripList(String.valueOf(nf)).split(",")));
        for (Object o : list) {
            Filter f = Filter.parse(String.valueOf(o).replace("\"", ""));
            if (f != null && !f.test(h)) return false;
        }
        return true;
    }

    private static String stripList(String s) {
        s = s.trim();
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        return s.replace("\"", "");
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double[] numbers(Object o) {
        if (o == null) return null;
        String s = stripList(String.valueOf(o)).replace("[", "").replace("]", "");
        if (s.trim().isEmpty()) return null;
        String[] parts = s.split(",");
        double[] out = new double[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Double.parseDouble(parts[i].trim());
        return out;
    }

    private static double[] latLng(Object o) {
        double[] n = numbers(o);
        return n == null || n.length < 2 ? null : n;
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The search filter language: attr:value, attr:a TO b, attr op number, AND / OR / NOT, ( ). */
    abstract static class Filter {
        abstract boolean test(Map<String, Object> h);

        static Filter parse(String text) {
            if (text == null || text.trim().isEmpty()) return null;
            List<String> tokens = new ArrayList<>();
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '(' || c == ')') {
                    tokens.add(String.valueOf(c));
                    i++;
                } else if (c == '"' || c == '\'') {
                    int e = text.indexOf(c, i + 1);
                    if (e < 0) e = text.length();
                    tokens.add("\u0000" + text.substring(i + 1, e));
                    i = e + 1;
                } else if ("<>=!:".indexOf(c) >= 0) {
                    int e = i + 1;
                    if (e < text.length() && text.charAt(e) == '=') e++;
                    tokens.add(text.substring(i, e));
                    i = e;
                } else {
                    int e = i;
                    while (e < text.length() && !Character.isWhitespace(text.charAt(e)) && "()<>=!:\"'".indexOf(text.charAt(e)) < 0) e++;
                    tokens.add(text.substring(i, e));
                    i = e;
                }
            }
            int[] pos = {0};
            return or(tokens, pos);
        }

        private static Filter or(List<String> t, int[] p) {
            Filter left = and(t, p);
            while (p[0] < t.size() && t.get(p[0]).equals("OR")) {
                p[0]++;
                Filter l = left, r = and(t, p);
                left = new Filter() {
                    boolean test(Map<String, Object> h) {
                        return l.test(h) || r.test(h);
                    }
                };
            }
            return left;
        }

        private static Filter and(List<String> t, int[] p) {
            Filter left = not(t, p);
            while (p[0] < t.size() && t.get(p[0]).equals("AND")) {
                p[0]++;
                Filter l = left, r = not(t, p);
                left = new Filter() {
                    boolean test(Map<String, Object> h) {
                        return l.test(h) && r.test(h);
                    }
                };
            }
            return left;
        }

        private static Filter not(List<String> t, int[] p) {
            if (p[0] < t.size() && t.get(p[0]).equals("NOT")) {
                p[0]++;
                Filter inner = not(t, p);
                return new Filter() {
                    boolean test(Map<String, Object> h) {
                        return !inner.test(h);
                    }
                };
            }
            if (p[0] < t.size() && t.get(p[0]).equals("(")) {
                p[0]++;
                Filter inner = or(t, p);
                if (p[0] < t.size() && t.get(p[0]).equals(")")) p[0]++;
                return inner;
            }
            String attr = val(t.get(p[0]++));
            String op = p[0] < t.size() ? t.get(p[0]++) : ":";
            String value = p[0] < t.size() ? val(t.get(p[0]++)) : "";
            if (op.equals(":") && p[0] + 1 < t.size() && t.get(p[0]).equals("TO")) {
                double lo = Double.parseDouble(value), hi = Double.parseDouble(val(t.get(p[0] + 1)));
                p[0] += 2;
                return new Filter() {
                    boolean test(Map<String, Object> h) {
                        double v = num(h.get(attr));
                        return h.get(attr) != null && v >= lo && v <= hi;
                    }
                };
            }
            String o = op;
            return new Filter() {
                boolean test(Map<String, Object> h) {
                    Object have = h.get(attr);
                    if (o.equals(":")) {
                        if (have instanceof List) {
                            for (Object x : (List<?>) have) if (String.valueOf(x).equalsIgnoreCase(value)) return true;
                            return false;
                        }
                        return have != null && String.valueOf(have).equalsIgnoreCase(value);
                    }
                    if (have == null) return false;
                    double a = num(have), b = num(value);
                    switch (o) {
                        case "<": return a < b;
                        case "<=": return a <= b;
                        case ">": return a > b;
                        case ">=": return a >= b;
                        case "!=": return a != b;
                        default: return a == b;
                    }
                }
            };
        }

        private static String val(String token) {
            return token.startsWith("\u0000") ? token.substring(1) : token;
        }
    }
}
