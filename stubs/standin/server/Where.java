// Stand-in for the backend's list filters: matches an entity's properties against a
// Prisma-style "where" object (field, field_in, field_not, field_lt/_lte/_gt/_gte,
// field_contains/_starts_with/_ends_with, nested objects, AND/OR/NOT) as the app's
// *WhereInput types send it.
package standin.server;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Where {
    private static final String[] SUFFIXES = {"_not_in", "_not_contains", "_not_starts_with", "_not_ends_with", "_in", "_not",
            "_lte", "_lt", "_gte", "_gt", "_contains", "_starts_with", "_ends_with", "_some", "_every", "_none"};

    private Where() {
    }

    @SuppressWarnings("unchecked")
    static boolean matches(Map<String, Object> props, Map<String, Object> where) {
        if (where == null) return true;
        for (Map.Entry<String, Object> e : where.entrySet()) {
            String key = e.getKey();
            Object want = e.getValue();
            if (key.equals("AND")) {
                for (Object w : list(want)) if (!matches(props, Json.asMap(w))) return false;
                continue;
            }
            if (key.equals("OR")) {
                List<Object> any = list(want);
                if (any.isEmpty()) continue;
                boolean one = false;
                for (Object w : any) one |= matches(props, Json.asMap(w));
                if (!one) return false;
                continue;
            }
            if (key.equals("NOT")) {
                for (Object w : list(want)) if (matches(props, Json.asMap(w))) return false;
                continue;
            }
            String field = key, op = "";
            for (String s : SUFFIXES) {
                if (key.endsWith(s) && props.containsKey(key.substring(0, key.length() - s.length()))) {
                    field = key.substring(0, key.length() - s.length());
                    op = s;
                    break;
                }
            }
            if (!props.containsKey(field)) continue; // a field this stand-in does not keep: no constraint
            Object have = props.get(field);
            if (want == null && !op.isEmpty()) continue;
            if (have instanceof Map && want instanceof Map) {
                if (!matches((Map<String, Object>) have, (Map<String, Object>) want)) return false;
                continue;
            }
            if (!test(have, op, want)) return false;
        }
        return true;
    }

    private static boolean test(Object have, String op, Object want) {
        switch (op) {
            case "":
                return equal(have, want);
            case "_not":
                return !equal(have, want);
            case "_in":
                for (Object w : list(want)) if (equal(have, w)) return true;
                return false;
            case "_not_in":
                for (Object w : list(want)) if (equal(have, w)) return false;
                return true;
            case "_lt":
                return have != null && compare(have, want) < 0;
            case "_lte":
                return have != null && compare(have, want) <= 0;
            case "_gt":
                return have != null && compare(have, want) > 0;
            case "_gte":
                return have != null && compare(have, want) >= 0;
            case "_contains":
                return have != null && lower(have).contains(lower(want));
            case "_not_contains":
                return have == null || !lower(have).contains(lower(want));
            case "_starts_with":
                return have != null && lower(have).startsWith(lower(want));
            case "_not_starts_with":
                return have == null || !lower(have).startsWith(lower(want));
            case "_ends_with":
                return have != null && lower(have).endsWith(lower(want));
            case "_not_ends_with":
                return have == null || !lower(have).endsWith(lower(want));
            // _some, _every and _none are parsed as suffixes but reach this default, which accepts
            // every entity; in Prisma these filter on related records.
            default:
                return true;
        }
    }

    private static String lower(Object o) {
        return String.valueOf(o).toLowerCase(Locale.US);
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (o == null) return Collections.emptyList();
        if (o instanceof List) return (List<Object>) o;
        if (o instanceof Collection) return new java.util.ArrayList<>((Collection<Object>) o);
        return Collections.singletonList(o);
    }

    static boolean equal(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (a instanceof Collection) return ((Collection<?>) a).contains(b);
        return a.toString().equals(b.toString());
    }

    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return a.toString().compareTo(b.toString());
    }
}
