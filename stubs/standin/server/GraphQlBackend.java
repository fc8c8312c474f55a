// Stand-in for the app's GraphQL backend (the Apollo Android clients' server): executes the
// operation text each request carries against GraphQlSchema with graphql-java, answering from the
// in-memory Model; mutations change the model. Served at POST / (and /graphql); also takes GET
// queries, multipart uploads and persisted-query hashes.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherResult;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.NullValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.language.ScalarTypeDefinition;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Builds an executable schema from GraphQlSchema.SDL in which every non-built-in scalar passes
 * values through unchanged. One default fetcher reads each field from its parent map and calls an
 * Fn value only when that field is selected. handle turns a GET, a multipart upload or a JSON POST
 * into one request map, fills in a persisted query by hash, resolves the bearer token through
 * model.accessTokens, and then runs the operation with root() as the root object while holding the
 * model's lock. Views are maps rebuilt on each read, and reading a rental runs advance, which can
 * change its status. Mutations.install adds its fields to the same root map.
 */
final class GraphQlBackend implements StandInServers.Service {
    /** A field value computed when the field is selected. */
    interface Fn extends Function<DataFetchingEnvironment, Object> {
    }

    private final Model model;
    private final GraphQL graphQL;
    private final Map<String, String> persisted = new ConcurrentHashMap<>();

    GraphQlBackend(Model model) {
        this.model = model;
        TypeDefinitionRegistry registry = new SchemaParser().parse(GraphQlSchema.SDL);
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        for (ScalarTypeDefinition def : registry.scalars().values()) {
            if (!ScalarInfo(def.getName())) wiring.scalar(loose(def.getName()));
        }
        DataFetcher<Object> byName = env -> {
            Object source = env.getSource();
            if (!(source instanceof Map)) return null;
            Object value = ((Map<?, ?>) source).get(env.getField().getName());
            return value instanceof Fn ? ((Fn) value).apply(env) : value;
        };
        wiring.codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(e -> byName));
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, wiring.build());
        graphQL = GraphQL.newGraphQL(schema).build();
    }

    private static boolean ScalarInfo(String name) {
        return name.equals("String") || name.equals("Int") || name.equals("Float") || name.equals("Boolean") || name.equals("ID");
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public boolean handle(Http http) throws Exception {
        if (!(http.path.equals("/") || http.path.equals("/graphql") || http.path.equals("/graphql/"))) return false;
        if (!http.method.equals("POST") && !http.method.equals("GET")) return false;
        Map<String, Object> request;
        Map<String, byte[]> uploads = new LinkedHashMap<>();
        List<Http.Part> parts = http.contentType().startsWith("multipart/") ? http.parts() : null;
        // Any operation, mutations included, runs from a GET here, whereas the GraphQL over HTTP
        // spec has a server refuse a mutation sent by GET with 405.
        if (http.method.equals("GET")) {
            request = new LinkedHashMap<>();
            request.put("query", http.query.get("query"));
            request.put("operationName", http.query.get("operationName"));
            if (http.query.get("variables") != null) request.put("variables", Json.toJava(JsonParser.parseString(http.query.get("variables"))));
            if (http.query.get("extensions") != null) request.put("extensions", Json.toJava(JsonParser.parseString(http.query.get("extensions"))));
        } else if (parts != null) {
            request = new LinkedHashMap<>();
            Map<String, Http.Part> byName = new LinkedHashMap<>();
            for (Http.Part p : parts) byName.put(p.name, p);
            if (byName.containsKey("operations")) {
                request = Json.asMap(Json.toJava(JsonParser.parseString(byName.get("operations").text())));
            }
            if (byName.containsKey("map")) {
                Map<String, Object> map = Json.asMap(Json.toJava(JsonParser.parseString(byName.get("map").text())));
                for (Map.Entry<String, Object> e : map.entrySet()) {
                    Http.Part file = byName.get(e.getKey());
                    if (file == null) continue;
                    Model.StoredFile stored;
                    synchronized (model) {
                        stored = model.storeFile(file.fileName, file.contentType, null, file.data);
                    }
                    for (Object path : (List<?>) e.getValue()) {
                        // The GraphQL multipart request spec has the server put the uploaded file
                        // itself at each mapped path. Here a map describing the stored file is put
                        // there instead, holding its id, name, content type and size.
                        placeUpload(request, path.toString(), Http.map("uploadedFileId", stored.id, "name", stored.name,
                                "contentType", stored.contentType, "size", stored.data.length));
                    }
                }
            }
        } else {
            JsonElement body = http.json();
            if (body == null || !body.isJsonObject()) {
                http.json(400, Http.map("errors", Collections.singletonList(Http.map("message", "Body must be a GraphQL request object"))));
                return true;
            }
            request = Json.asMap(Json.toJava(body));
        }
        String query = (String) request.get("query");
        Map<String, Object> extensions = Json.asMap(request.get("extensions"));
        Map<String, Object> apq = Json.asMap(extensions.get("persistedQuery"));
        if (apq.get("sha256Hash") != null) {
            String hash = apq.get("sha256Hash").toString();
            if (query == null) {
                query = persisted.get(hash);
                if (query == null) {
                    http.json(200, Http.map("errors", Collections.singletonList(Http.map("message", "PersistedQueryNotFound",
                            "extensions", Http.map("code", "PERSISTED_QUERY_NOT_FOUND")))));
                    return true;
                }
            } else {
                // The query is kept under whatever hash the client sends, without a check. Apollo
                // Server's persisted queries compare the hash with the query's SHA-256 and reject
                // a mismatch.
                persisted.put(hash, query); // the client's id for this document (its operation id)
            }
        }
        if (query == null || query.trim().isEmpty()) {
            http.json(400, Http.map("errors", Collections.singletonList(Http.map("message", "No query in the request"))));
            return true;
        }
        // Who is calling: a token issued by the token endpoint.
        String token = http.bearer();
        Model.User user = null;
        synchronized (model) {
            if (token != null && !token.isEmpty()) {
                Model.Session session = model.accessTokens.get(token);
                if (session == null || session.expiresAt < System.currentTimeMillis()) {
                    http.json(401, Http.map("errors", Collections.singletonList(Http.map("message", "Invalid or expired access token",
                            "extensions", Http.map("code", "UNAUTHENTICATED")))));
                    return true;
                }
                user = session.userId == null ? null : model.users.get(session.userId);
            }
            Map<String, Object> context = new LinkedHashMap<>();
            if (user != null) context.put("user", user);
            context.put("remote", http.remoteAddress());
            Map<String, Object> variables = Json.asMap(request.get("variables"));
            ExecutionInput input = ExecutionInput.newExecutionInput()
                    .query(query)
                    .operationName((String) request.get("operationName"))
                    .variables(variables)
                    .graphQLContext(context)
                    .root(root())
                    .build();
            ExecutionResult result = graphQL.execute(input);
            http.json(200, result.toSpecification());
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void placeUpload(Map<String, Object> request, String path, Object value) {
        String[] keys = path.split("\\.");
        Object node = request;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node instanceof Map ? ((Map<String, Object>) node).get(keys[i])
                    : node instanceof List ? ((List<Object>) node).get(Integer.parseInt(keys[i])) : null;
            if (next == null && node instanceof Map) {
                next = new LinkedHashMap<String, Object>();
                ((Map<String, Object>) node).put(keys[i], next);
            }
            node = next;
        }
        String last = keys[keys.length - 1];
        if (node instanceof Map) ((Map<String, Object>) node).put(last, value);
        else if (node instanceof List) ((List<Object>) node).set(Integer.parseInt(last), value);
    }

    // ---------------------------------------------------------------- scalars

    private static GraphQLScalarType loose(String name) {
        return GraphQLScalarType.newScalar().name(name).description("Any JSON value").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value instanceof Date ? Model.iso((Date) value) : value;
            }

            @Override
            public Object parseValue(Object input) {
                return input;
            }

            @Override
            public Object parseLiteral(Object input) {
                return literal(input, Collections.emptyMap());
            }

            @Override
            public Object parseLiteral(Object input, Map<String, Object> variables) {
                return literal(input, variables);
            }
        }).build();
    }

    private static Object literal(Object v, Map<String, Object> variables) {
        if (v instanceof StringValue) return ((StringValue) v).getValue();
        if (v instanceof IntValue) {
            java.math.BigInteger b = ((IntValue) v).getValue();
            return b.bitLength() < 32 ? (Object) b.intValue() : (Object) b.longValue();
        }
        if (v instanceof FloatValue) return ((FloatValue) v).getValue().doubleValue();
        if (v instanceof BooleanValue) return ((BooleanValue) v).isValue();
        if (v instanceof EnumValue) return ((EnumValue) v).getName();
        if (v instanceof NullValue) return null;
        if (v instanceof VariableReference) return variables == null ? null : variables.get(((VariableReference) v).getName());
        if (v instanceof ArrayValue) {
            List<Object> out = new ArrayList<>();
            for (Value<?> item : ((ArrayValue) v).getValues()) out.add(literal(item, variables));
            return out;
        }
        if (v instanceof ObjectValue) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (ObjectField f : ((ObjectValue) v).getObjectFields()) out.put(f.getName(), literal(f.getValue(), variables));
            return out;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static Model.User user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    private static DataFetcherResult<Object> fail(DataFetchingEnvironment env, String message, String code) {
        return DataFetcherResult.newResult().data(null)
                .error(GraphqlErrorBuilder.newError(env).message(message).extensions(Http.map("code", code)).build()).build();
    }

    private static Map<String, Object> arg(DataFetchingEnvironment env, String name) {
        return Json.asMap(env.getArgument(name));
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static Integer integer(Object o) {
        if (o == null) return null;
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isTrue(Object o) {
        return o instanceof Boolean ? (Boolean) o : o != null && "true".equalsIgnoreCase(o.toString());
    }

    private static Map<String, Object> response(boolean success, String message, Object... more) {
        Map<String, Object> m = Http.map("code", success ? "200" : "400", "success", success, "message", message);
        for (int i = 0; i + 1 < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- views over the model

    private Map<String, Object> fileView(Model.StoredFile f) {
        if (f == null) return null;
        Map<String, Object> m = Http.map("id", f.id, "name", f.name, "size", f.data.length, "type", f.type,
                "contentType", f.contentType, "path", f.path, "thumbnailUrl", f.thumbnailUrl, "thumbnailPath", f.thumbnailPath);
        m.put("url", (Fn) env -> f.url);
        return m;
    }

    private Map<String, Object> locationView(Model.Location l) {
        return Http.map("formattedAddress", l.formattedAddress, "street", l.street, "city", l.city, "state", l.state,
                "zip", l.zip, "lat", l.lat, "lng", l.lng);
    }

    private Map<String, Object> userView(Model.User u) {
        if (u == null) return null;
        Map<String, Object> m = Http.map("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "fullName", u.fullName(),
                "phone", u.phone, "email", u.email, "status", u.status, "type", u.type, "roles", new ArrayList<>(u.roles),
                "createdAt", u.createdAt, "updatedAt", u.updatedAt, "welvolinTosAcceptedVersion", u.tosAcceptedVersion,
                "welvolinTosAcceptedAt", u.tosAcceptedAt, "impactClickId", u.impactClickId,
                "requiresTosAcceptance", !Model.TOS_VERSION.equals(u.tosAcceptedVersion));
        m.put("profilePhoto", (Fn) env -> {
            if (u.profilePhoto != null) return fileView(u.profilePhoto);
            Map<String, Object> none = Http.map("id", "photo_" + u.id, "contentType", null, "type", "PROFILE_PHOTO", "name", null,
                    "size", 0, "path", null, "thumbnailUrl", null, "thumbnailPath", null);
            none.put("url", null);
            return none;
        });
        m.put("location", (Fn) env -> locationView(u.location));
        m.put("auth0Details", (Fn) env -> Http.map("id", "auth0|" + u.id, "name", u.fullName(), "nickname", u.firstName,
                "picture", u.profilePhoto == null ? null : u.profilePhoto.url, "email", u.email,
                "identities", "[{\"provider\":\"password\",\"user_id\":\"" + u.id + "\"}]", "logins_count", u.loginsCount,
                "last_login", u.lastLogin, "created_at", u.createdAt, "user_metadata", "{}"));
        m.put("owner", (Fn) env -> u.ownerId == null ? null : ownerView(u));
        m.put("driver", (Fn) env -> u.driverId == null ? null : driverView(u));
        m.put("paymentAccounts", (Fn) env -> Collections.singletonList(paymentAccountView(u)));
        m.put("depositOnFile", (Fn) env -> {
            int held = 0;
            for (Model.Rental r : model.rentals.values()) {
                if (u.id.equals(r.driverUserId) && isOpen(r)) held += r.depositInCents;
            }
            return Http.map("id", "deposit_" + u.id, "amountWithheldInCents", held, "isHeld", held > 0, "isRefunded", false);
        });
        return m;
    }

    private Map<String, Object> ownerView(Model.User u) {
        Map<String, Object> m = Http.map("id", u.ownerId, "type", u.ownerType, "businesses", Collections.singletonList(u.fullName()),
                "defaultProtectionPlan", u.defaultProtectionPlan,
                "iccDealerAccount", Http.map("id", "icc_" + u.ownerId, "dealerId", "D-" + u.ownerId, "exportId", "X-" + u.ownerId));
        m.put("user", (Fn) env -> userView(u));
        return m;
    }

    private Map<String, Object> driverView(Model.User u) {
        Map<String, Object> m = Http.map("id", u.driverId, "blockedFromBooking", u.blockedFromBooking, "aboutMe", u.aboutMe);
        m.put("rentals", (Fn) env -> connection(rentalsOf(u), env));
        m.put("driverLicenseVerificationReports", (Fn) env -> {
            List<Object> out = new ArrayList<>();
            for (Model.DlReport r : u.dlReports) out.add(reportView(r));
            return out;
        });
        m.put("backgroundCheck", (Fn) env -> backgroundCheckView(u.backgroundCheck));
        return m;
    }

    private Map<String, Object> reportView(Model.DlReport r) {
        return Http.map("id", r.id, "status", r.status, "verificationStatus", r.verificationStatus, "licenseNumber", r.licenseNumber,
                "dateOfBirth", r.dateOfBirth, "sex", r.sex);
    }

    private Map<String, Object> backgroundCheckView(Model.BackgroundCheck b) {
        return Http.map("verificationStatus", b.verificationStatus, "verifiedAt", b.verifiedAt, "dateOfBirth", b.dateOfBirth,
                "missingInfo", Http.map("driverLicense", b.missingDriverLicense, "profilePicture", b.missingProfilePicture,
                        "address", b.missingAddress, "criminalReport", b.missingCriminalReport, "mvr", b.missingMvr,
                        "olderDriverLicense", b.missingOlderDriverLicense));
    }

    private Map<String, Object> cardView(Model.Card c) {
        return c == null ? null : Http.map("id", c.id, "last4", c.last4, "brand", c.brand, "funding", c.funding);
    }

    private Map<String, Object> paymentAccountView(Model.User u) {
        Map<String, Object> m = Http.map("id", "pa_" + u.id, "status", u.cards.isEmpty() ? "INACTIVE" : "PRIMARY", "type", "STRIPE", "userId", u.id);
        m.put("stripePaymentInformation", (Fn) env -> {
            List<Object> sources = new ArrayList<>();
            for (Model.Card c : u.cards) sources.add(cardView(c));
            return Http.map("customerId", "cus_" + u.id, "source", cardView(model.defaultCard(u)), "sources", sources);
        });
        return m;
    }

    private Map<String, Object> carView(Model.Car c) {
        if (c == null) return null;
        Map<String, Object> m = Http.map("id", c.id, "make", c.make, "model", c.model, "year", c.year, "description", c.description,
                "status", c.marketStatus, "location", Http.map("lat", c.lat, "lng", c.lng), "dailyPriceInCents", c.dailyPriceInCents,
                "weeklyPriceInCents", c.weeklyPriceInCents, "monthlyPriceInCents", c.monthlyPriceInCents,
                "completedInspection", c.completedInspection, "instantApprove", c.instantApprove, "verification", c.verification,
                "mileage", c.mileage, "maxDailyMiles", c.maxDailyMiles, "maxWeeklyMiles", c.maxWeeklyMiles, "maxMonthlyMiles", c.maxMonthlyMiles);
        m.put("photos", (Fn) env -> {
            List<Object> out = new ArrayList<>();
            for (Model.StoredFile f : c.photos) out.add(Http.map("id", "photo_" + f.id, "file", fileView(f)));
            return out;
        });
        m.put("owner", (Fn) env -> {
            Model.User owner = model.users.get(c.ownerUserId);
            return owner == null ? null : ownerView(owner);
        });
        m.put("carRatingsMeta", (Fn) env -> {
            double sum = 0;
            for (int r : c.ratings) sum += r;
            return Http.map("avgRating", c.ratings.isEmpty() ? null : sum / c.ratings.size(), "totalRatings", c.ratings.size());
        });
        m.put("rentals", (Fn) env -> {
            List<Model.Rental> list = new ArrayList<>();
            for (Model.Rental r : model.rentals.values()) if (c.id.equals(r.carId)) list.add(r);
            return connection(list, env);
        });
        m.put("documents", (Fn) env -> {
            Map<String, Object> where = arg(env, "where");
            List<Object> out = new ArrayList<>();
            for (Model.StoredFile f : c.documents) {
                if (Where.matches(Http.map("id", f.id, "type", f.type, "createdAt", f.createdAt), where)) {
                    out.add(Http.map("id", "doc_" + f.id, "type", f.type, "file", fileView(f)));
                }
            }
            return out;
        });
        return m;
    }

    private Map<String, Object> carProps(Model.Car c) {
        Map<String, Object> m = Http.map("id", c.id, "make", c.make, "model", c.model, "year", c.year, "color", c.color,
                "description", c.description, "status", c.status, "verification", c.verification, "marketStatus", c.marketStatus,
                "dailyPriceInCents", c.dailyPriceInCents, "weeklyPriceInCents", c.weeklyPriceInCents,
                "monthlyPriceInCents", c.monthlyPriceInCents, "instantApprove", c.instantApprove,
                "completedInspection", c.completedInspection, "mileage", c.mileage, "maxDailyMiles", c.maxDailyMiles,
                "maxWeeklyMiles", c.maxWeeklyMiles, "maxMonthlyMiles", c.maxMonthlyMiles, "createdAt", c.createdAt,
                "updatedAt", c.createdAt, "ownerId", ownerIdOf(c), "location", Http.map("lat", c.lat, "lng", c.lng));
        return m;
    }

    private String ownerIdOf(Model.Car c) {
        Model.User o = model.users.get(c.ownerUserId);
        return o == null ? null : o.ownerId;
    }

    private Map<String, Object> rentalProps(Model.Rental r) {
        Model.Car car = model.cars.get(r.carId);
        Model.User driver = model.users.get(r.driverUserId);
        return Http.map("id", r.id, "status", r.status, "carId", r.carId, "driverId", driver == null ? null : driver.driverId,
                "createdAt", r.createdAt, "updatedAt", r.updatedAt, "requestedPickupAt", r.requestedPickupAt,
                "ownerApprovedAt", r.ownerApprovedAt, "droppedOffAt", r.droppedOffAt, "disallowExtensions", r.disallowExtensions,
                "car", car == null ? null : carProps(car));
    }

    private static boolean isOpen(Model.Rental r) {
        return r.status.equals("APPLIED") || r.status.equals("PENDING_INSURANCE") || r.status.equals("PENDING_PICKUP")
                || r.status.equals("ACTIVE") || r.status.equals("LATE") || r.status.equals("APPLIED_NOT_VERIFIED");
    }

    private Model.RentalPeriod current(Model.Rental r) {
        Model.RentalPeriod last = null;
        for (Model.RentalPeriod p : r.periods) if (!"VOID".equals(p.type)) last = p;
        return last;
    }

    private Map<String, Object> periodView(Model.RentalPeriod p) {
        if (p == null) return null;
        return Http.map("id", p.id, "createdAt", p.createdAt, "startDate", p.startDate, "endDate", p.endDate, "numDays", p.numDays,
                "type", p.type, "rentalContract", fileView(p.rentalContract));
    }

    private Map<String, Object> rentalView(Model.Rental r) {
        if (r == null) return null;
        advance(r);
        Map<String, Object> m = Http.map("id", r.id, "status", r.status, "createdAt", r.createdAt, "droppedOffAt", r.droppedOffAt,
                "disallowExtensions", r.disallowExtensions, "ownerApprovedAt", r.ownerApprovedAt, "requestedPickupAt", r.requestedPickupAt);
        m.put("overview", (Fn) env -> {
            int days = 0;
            for (Model.RentalPeriod p : r.periods) if (!"VOID".equals(p.type)) days += p.numDays;
            Model.RentalPeriod first = r.periods.isEmpty() ? null : r.periods.get(0);
            Model.RentalPeriod last = current(r);
            return Http.map("totalCostInCents", r.totalCostInCents, "startDate", first == null ? null : first.startDate,
                    "endDate", last == null ? null : last.endDate, "rentalDays", days);
        });
        m.put("car", (Fn) env -> carView(model.cars.get(r.carId)));
        m.put("currentRentalPeriod", (Fn) env -> periodView(current(r)));
        m.put("rentalPeriods", (Fn) env -> {
            List<Object> out = new ArrayList<>();
            for (Model.RentalPeriod p : r.periods) out.add(periodView(p));
            return out;
        });
        m.put("carRating", (Fn) env -> r.carRating == null ? null : Http.map("id", "rating_car_" + r.id, "rating", r.carRating, "rentalId", r.id));
        m.put("claim", (Fn) env -> r.claim);
        m.put("prospectiveRentalContractUrl", (Fn) env -> model.baseUrl + "/files/contracts/" + r.id + ".pdf");
        m.put("rentalLookup", (Fn) env -> {
            List<Object> nodes = new ArrayList<>();
            List<Model.StoredFile> files = new ArrayList<>(r.insurance);
            Collections.reverse(files); // newest first (CREATED_AT_DESC)
            for (Model.StoredFile f : files) nodes.add(Http.map("file", fileView(f)));
            Map<String, Object> coverages = Http.map("nodes", nodes);
            Map<String, Object> lookup = new LinkedHashMap<>();
            lookup.put("insuranceCoveragesByRentalLookupId", (Fn) e2 -> {
                Object orderBy = e2.getArgument("orderBy");
                String o = String.valueOf(orderBy);
                if (o.contains("ASC")) {
                    List<Object> asc = new ArrayList<>(nodes);
                    Collections.reverse(asc);
                    return Http.map("nodes", asc);
                }
                return coverages;
            });
            return lookup;
        });
        return m;
    }

    private List<Model.Rental> rentalsOf(Model.User u) {
        List<Model.Rental> list = new ArrayList<>();
        for (Model.Rental r : model.rentals.values()) {
            if (u.id.equals(r.driverUserId)) {
                advance(r);
                list.add(r);
            }
        }
        return list;
    }

    /** Moves a rental along with the clock: pickup time reached -> ACTIVE, end passed -> LATE. */
    static void advance(Model.Rental r) {
        long now = System.currentTimeMillis();
        Date start = Model.parseDate(r.requestedPickupAt);
        Date end = r.periods.isEmpty() ? null : Model.parseDate(r.periods.get(r.periods.size() - 1).endDate);
        if ("PENDING_PICKUP".equals(r.status) && start != null && start.getTime() <= now) r.status = "ACTIVE";
        if ("ACTIVE".equals(r.status) && end != null && end.getTime() < now) r.status = "LATE";
    }

    /** A page of rentals: filter, order, then first/after, with cursors and a count. */
    private Map<String, Object> connection(List<Model.Rental> all, DataFetchingEnvironment env) {
        Map<String, Object> filter = arg(env, "filter");
        List<Model.Rental> list = new ArrayList<>();
        for (Model.Rental r : all) if (Where.matches(rentalProps(r), filter)) list.add(r);
        String orderBy = str(env.getArgument("orderBy"));
        if (orderBy == null) orderBy = "createdAt_DESC";
        int us = orderBy.lastIndexOf('_');
        String field = us < 0 ? orderBy : orderBy.substring(0, us);
        boolean desc = orderBy.endsWith("_DESC");
        Comparator<Model.Rental> cmp = (a, b) -> Where.compare(rentalProps(a).get(field), rentalProps(b).get(field));
        list.sort(desc ? cmp.reversed() : cmp);
        int start = 0;
        String after = str(env.getArgument("after"));
        if (after != null) {
            for (int i = 0; i < list.size(); i++) if (cursor(list.get(i)).equals(after)) start = i + 1;
        }
        Integer first = integer(env.getArgument("first"));
        int end = first == null ? list.size() : Math.min(list.size(), start + Math.max(0, first));
        List<Object> edges = new ArrayList<>();
        for (int i = start; i < end; i++) edges.add(Http.map("cursor", cursor(list.get(i)), "node", rentalView(list.get(i))));
        Map<String, Object> pageInfo = Http.map("hasNextPage", end < list.size(), "hasPreviousPage", start > 0,
                "startCursor", start < end ? cursor(list.get(start)) : null, "endCursor", start < end ? cursor(list.get(end - 1)) : null);
        return Http.map("pageInfo", pageInfo, "edges", edges, "aggregate", Http.map("count", list.size()));
    }

    private static String cursor(Model.Rental r) {
        return java.util.Base64.getEncoder().encodeToString(("rental:" + r.id).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- root fields

    private Map<String, Object> root() {
        Map<String, Object> root = new LinkedHashMap<>();
        // queries
        root.put("viewer", (Fn) env -> {
            Model.User u = user(env);
            if (u == null) return fail(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> v = Http.map("id", u.id, "me", userView(u));
            // The link token the driver stored (none until the link SDK registered one and the app stored it).
            v.put("belsaroToken", (Fn) e2 -> u.belsaroToken == null ? null : Http.map("token", u.belsaroToken, "updatedAt", u.belsaroTokenUpdatedAt));
            v.put("phoneVerification", Http.map("id", u.phoneVerificationId == null ? "pv_" + u.id : u.phoneVerificationId,
                    "user_id", u.id, "phone_number", u.verifiedPhone == null ? u.phone : u.verifiedPhone,
                    "verified", u.phoneVerifiedAt != null && u.phone != null && u.phone.equals(u.verifiedPhone),
                    "unverified_at", u.phoneUnverifiedAt,
                    "updated_at", u.phoneVerificationUpdatedAt == null ? u.updatedAt : u.phoneVerificationUpdatedAt,
                    "created_at", u.phoneVerificationCreatedAt == null ? u.createdAt : u.phoneVerificationCreatedAt));
            v.put("rentals", (Fn) e2 -> connection(rentalsOf(u), e2));
            return v;
        });
        root.put("car", (Fn) env -> {
            String id = str(arg(env, "where").get("id"));
            Model.Car c = id == null ? null : model.cars.get(id);
            return c == null ? fail(env, "Car not found: " + id, "NOT_FOUND") : carView(c);
        });
        root.put("offers", (Fn) env -> {
            Map<String, Object> filter = arg(env, "filter");
            // priceRange is [min, max] of the daily price in cents (either end may be left out).
            List<Object> range = filter == null ? Collections.emptyList() : Where.list(filter.get("priceRange"));
            List<Model.Car> list = new ArrayList<>();
            for (Model.Car c : model.cars.values()) {
                boolean inRange = (range.size() < 1 || range.get(0) == null || Where.compare(c.dailyPriceInCents, range.get(0)) >= 0)
                        && (range.size() < 2 || range.get(1) == null || Where.compare(c.dailyPriceInCents, range.get(1)) <= 0);
                if ("AVAILABLE".equals(c.marketStatus) && inRange && Where.matches(carProps(c), filter)) list.add(c);
            }
            String orderBy = str(env.getArgument("orderBy"));
            if (orderBy != null) {
                int us = orderBy.lastIndexOf('_');
                String field = us < 0 ? orderBy : orderBy.substring(0, us);
                Comparator<Model.Car> cmp = (a, b) -> Where.compare(carProps(a).get(field), carProps(b).get(field));
                list.sort(orderBy.endsWith("_DESC") ? cmp.reversed() : cmp);
            }
            Integer skip = integer(env.getArgument("skip"));
            Integer first = integer(env.getArgument("first"));
            int start = Math.min(list.size(), skip == null ? 0 : Math.max(0, skip));
            int end = first == null ? list.size() : Math.min(list.size(), start + Math.max(0, first));
            List<Object> out = new ArrayList<>();
            for (Model.Car c : list.subList(start, end)) out.add(carView(c));
            return out;
        });
        root.put("rental", (Fn) env -> {
            Model.User u = user(env);
            if (u == null) return fail(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            String id = str(arg(env, "where").get("id"));
            Model.Rental r = id == null ? null : model.rentals.get(id);
            if (r == null || !u.id.equals(r.driverUserId)) return fail(env, "Rental not found: " + id, "NOT_FOUND");
            return rentalView(r);
        });
        root.put("getCoupon", (Fn) env -> {
            String code = str(env.getArgument("code"));
            Model.Coupon c = model.coupon(code);
            if (c == null) return fail(env, "Coupon " + (code == null ? "" : code) + " is not valid", "INVALID_COUPON");
            return couponView(c);
        });
        root.put("determineDlvrEligibility", (Fn) env -> {
            Model.User u = user(env);
            if (u == null) return fail(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            DataFetcherResult<Object> refusal = ineligibility(env, u);
            return refusal != null ? refusal : Http.map("eligible", true);
        });
        root.put("getCarPriceBreakdown", (Fn) env -> {
            Model.Car c = model.cars.get(str(env.getArgument("carId")));
            if (c == null) return fail(env, "Car not found: " + env.getArgument("carId"), "NOT_FOUND");
            int days = Math.max(1, integer(env.getArgument("rentalDays")));
            String code = str(env.getArgument("couponCode"));
            Model.Coupon coupon = model.coupon(code);
            if (code != null && !code.trim().isEmpty() && coupon == null) return fail(env, "Coupon " + code + " is not valid", "INVALID_COUPON");
            return priceBreakdown(c, days, coupon);
        });
        root.put("getDriversRatingForRental", (Fn) env -> {
            Model.Rental r = model.rentals.get(str(env.getArgument("rentalId")));
            if (r == null) return fail(env, "Rental not found: " + env.getArgument("rentalId"), "NOT_FOUND");
            return r.driverRating == null ? null : Http.map("id", "rating_driver_" + r.id, "rating", r.driverRating, "rentalId", r.id);
        });
        root.put("getProspectiveRentalContractUrl", (Fn) env -> {
            Map<String, Object> where = arg(env, "where");
            Model.Car c = model.cars.get(str(where.get("carId")));
            if (c == null) return fail(env, "Car not found: " + where.get("carId"), "NOT_FOUND");
            Integer days = integer(where.get("rentalDays"));
            Date start = Model.parseDate(where.get("startDate"));
            return model.baseUrl + "/files/contracts/prospective/" + c.id + ".pdf?rentalDays=" + (days == null ? 1 : days)
                    + "&startDate=" + Model.iso(start == null ? new Date() : start).substring(0, 10)
                    + (where.get("couponCode") == null ? "" : "&couponCode=" + where.get("couponCode"));
        });
        root.put("CURRENT_TOS_VERSION", (Fn) env -> Model.TOS_VERSION);
        root.put("validatePaymentMethod", (Fn) env -> {
            Map<String, Object> input = arg(env, "input");
            // paymentMethod is the tokenised card's funding type (credit, debit, prepaid, unknown)
            String pm = str(input.get("paymentMethod"));
            String zip = str(input.get("zip"));
            if (!"credit".equals(pm) && !"debit".equals(pm)) return response(false, "Prepaid or unknown cards can't be used (" + pm + ")");
            if (zip == null || !zip.matches("\\d{5}(-\\d{4})?")) return response(false, "Billing ZIP code is not valid");
            return response(true, "Payment method is valid");
        });
        Mutations.install(this, root);
        return root;
    }

    Map<String, Object> couponView(Model.Coupon c) {
        return Http.map("id", c.id, "code", c.code, "discountInCents", c.discountInCents, "isBgc", c.isBgc, "isDeposit", c.isDeposit,
                "isDollar", c.isDollar, "isLateFee", c.isLateFee, "limit", c.limit - c.used);
    }

    static final int DEPOSIT_IN_CENTS = 25000;
    static final int SERVICE_FEE_PER_DAY = 500;

    Map<String, Object> priceBreakdown(Model.Car c, int days, Model.Coupon coupon) {
        int rent = c.dailyPriceInCents * days;
        if (days >= 28) rent = Math.min(rent, c.monthlyPriceInCents * days / 28);
        else if (days >= 7) rent = Math.min(rent, c.weeklyPriceInCents * days / 7);
        int fee = SERVICE_FEE_PER_DAY * days;
        int deposit = coupon != null && coupon.isDeposit ? Math.max(0, DEPOSIT_IN_CENTS - Model.discount(coupon, DEPOSIT_IN_CENTS)) : DEPOSIT_IN_CENTS;
        int discount = coupon != null && !coupon.isDeposit && !coupon.isBgc ? Model.discount(coupon, rent) : 0;
        int total = rent + fee - discount;
        List<Object> items = new ArrayList<>();
        items.add(Http.map("tooltip", Http.map("title", "Rental", "content", days + " days at " + money(c.dailyPriceInCents) + " a day"),
                "amount", rent, "title", "Rental (" + days + (days == 1 ? " day)" : " days)"), "isDiscount", false));
        items.add(Http.map("tooltip", Http.map("title", "Service fee", "content", money(SERVICE_FEE_PER_DAY) + " a day"),
                "amount", fee, "title", "Service fee", "isDiscount", false));
        if (discount > 0) {
            items.add(Http.map("tooltip", Http.map("title", "Coupon", "content", "Coupon " + coupon.code), "amount", discount,
                    "title", "Coupon " + coupon.code, "isDiscount", true));
        }
        items.add(Http.map("tooltip", Http.map("title", "Refundable deposit", "content", "Returned after the car is dropped off"),
                "amount", deposit, "title", "Refundable deposit", "isDiscount", false));
        return Http.map("grandTotal", total + deposit, "couponDiscount", discount, "refundableDeposit", deposit,
                // the itemized total is the sum of the charges; the app takes the coupon discount off it
                "itemizedBreakdown", Http.map("lineItems", items, "grandTotal", rent + fee + deposit),
                "coupon", coupon == null ? null : Http.map("id", coupon.id, "code", coupon.code, "discountInCents", coupon.discountInCents));
    }

    static String money(int cents) {
        return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }

    // accessors for Mutations
    Model model() {
        return model;
    }

    Map<String, Object> userViewOf(Model.User u) {
        return userView(u);
    }

    Map<String, Object> rentalViewOf(Model.Rental r) {
        return rentalView(r);
    }

    Map<String, Object> periodViewOf(Model.RentalPeriod p) {
        return periodView(p);
    }

    Map<String, Object> fileViewOf(Model.StoredFile f) {
        return fileView(f);
    }

    Map<String, Object> reportViewOf(Model.DlReport r) {
        return reportView(r);
    }

    Map<String, Object> backgroundCheckViewOf(Model.BackgroundCheck b) {
        return backgroundCheckView(b);
    }

    Map<String, Object> paymentAccountViewOf(Model.User u) {
        return paymentAccountView(u);
    }

    static Model.User userOf(DataFetchingEnvironment env) {
        return user(env);
    }

    /**
     * Why the driver may not (again) have a license checked, or null: a license already verified
     * (INAUTHENTIC) or three submissions already made (TOO_MANY_ATTEMPTS). The answer is an error whose
     * extensions name the reason (code, message), as the app's eligibility check and license
     * submission read it.
     */
    static DataFetcherResult<Object> ineligibility(DataFetchingEnvironment env, Model.User u) {
        boolean authentic = false;
        for (Model.DlReport r : u.dlReports) authentic |= "AUTHENTIC".equals(r.verificationStatus);
        String code = authentic ? "INAUTHENTIC" : u.dlReports.size() >= 3 ? "TOO_MANY_ATTEMPTS" : null;
        if (code == null) return null;
        String message = authentic ? "A driver's license is already verified" : "Too many driver's license submissions";
        return DataFetcherResult.newResult().data(null).error(GraphqlErrorBuilder.newError(env).message(message)
                .extensions(Http.map("code", code, "message", message)).build()).build();
    }

    static DataFetcherResult<Object> failure(DataFetchingEnvironment env, String message, String code) {
        return fail(env, message, code);
    }

    static Map<String, Object> result(boolean success, String message, Object... more) {
        return response(success, message, more);
    }

    static boolean open(Model.Rental r) {
        return isOpen(r);
    }
}
