// Stand-in for the gig-account link SDK's API (/link/v1/... and /v1/form-templates/...): link
// items (search, by id, pay-distribution support), accounts (connect with credentials, MFA,
// re-authentication, update, delete; a new account authenticates when it is next read), pay distribution (submit, update, config validation),
// user actions, forms (create, answer, file upload, submit) and templates, plugins and
// customizations. A link token (JWT from the GraphQL backend's viewer.belsaroToken) in the
// Authorization header names the link user. Credentials are checked against simple rules: a
// password of fewer than 6 characters or starting with "wrong" is refused, and a username
// containing "mfa" makes the account ask for a code, which is put in the stand-in SMS outbox
// under that username (Model.smsOutbox).
package standin.server;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LinkApi implements StandInServers.Service {
    private final Model model;
    private final List<Map<String, Object>> linkItems = new ArrayList<>();
    private final Map<String, String> mfaCodes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> pendingLogins = new LinkedHashMap<>();
    private final Map<String, String> pendingPd = new LinkedHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private List<String> frequencyIcons;

    LinkApi(Model model) {
        this.model = model;
        item("uber", "Uber", "gig", true);
        item("lyft", "Lyft", "gig", true);
        item("doordash", "DoorDash", "gig", true);
        item("instacart", "Instacart", "gig", false);
        item("grubhub", "Grubhub", "gig", true);
        item("amazon_flex", "Amazon Flex", "gig", false);
        item("shipt", "Shipt", "gig", false);
        item("adp", "ADP", "payroll", true);
        item("gusto", "Gusto", "payroll", true);
        item("walmart", "Walmart", "employer", true);
    }

    private void item(String id, String name, String kind, boolean pd) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", id);
        i.put("name", name);
        i.put("long_name", name);
        i.put("kind", kind);
        i.put("kind_label", kind.equals("gig") ? "Gig platform" : kind.equals("payroll") ? "Payroll provider" : "Employer");
        i.put("logo_url", null);
        i.put("login_url", null);
        i.put("is_disabled", false);
        i.put("disabled_title", null);
        i.put("disabled_message", null);
        i.put("is_grouping", false);
        i.put("grouping_description", null);
        i.put("has_integration", true);
        i.put("hint_shown_in_search", false);
        i.put("hints", new ArrayList<>());
        i.put("alternate_link_item", null);
        i.put("custom_behavior", null);
        i.put("features", Http.map("pay_distribution_write", Http.map("supported", pd, "item_type", "pay_distribution")));
        i.put("auth_eta_seconds", 30);
        i.put("auth_timeout_seconds", 300);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("username", Http.map("label", "Email or phone", "order", 0, "type", "text", "values", null, "show_when", null));
        auth.put("password", Http.map("label", "Password", "order", 1, "type", "password", "values", null, "show_when", null));
        if (id.equals("shipt")) {
            // Shipt asks where its sign-in code goes: a select field, picked from its list of values.
            auth.put("mfa_method", Http.map("label", "Send my code by", "order", 2, "type", "select", "show_when", null,
                    "values", Http.map("sms", Http.map("value", "Text message", "order", 0, "image", null),
                            "email", Http.map("value", "Email", "order", 1, "image", null))));
        }
        i.put("auth_requirements", auth);
        linkItems.add(i);
    }

    @Override
    public boolean handle(Http http) throws Exception {
        String p = http.path;
        if (!(p.startsWith("/link/v1/") || p.startsWith("/v1/form-templates/") || p.startsWith("/v1/link/"))) return false;
        if (p.startsWith("/v1/link/")) p = "/link/v1/" + p.substring("/v1/link/".length());
        String rest = p.startsWith("/link/v1/") ? p.substring("/link/v1/".length()) : p.substring(1);
        String[] seg = rest.split("/");
        synchronized (model) {
            // public calls (no user token)
            if (seg[0].equals("search") && seg.length > 1 && seg[1].equals("link-items")) {
                search(http);
                return true;
            }
            if (seg[0].equals("link-items") && seg.length == 2) {
                Map<String, Object> i = findItem(seg[1]);
                if (i == null) http.json(404, error("not_found", "No link item " + seg[1]));
                else http.json(200, i);
                return true;
            }
            if (seg[0].equals("plugins") && seg.length == 2) {
                // Any key is answered with a plugin whose ids are made from the key's hash, with
                // sandbox on and every link item listed. The real service answers with the plugin
                // stored under that key.
                http.json(200, Http.map("link_key", seg[1], "id", "plugin_" + Math.abs(seg[1].hashCode() % 100000),
                        "sandbox", true, "customization_id", "customization_" + Math.abs(seg[1].hashCode() % 100000), "link_items", ids(),
                        "pay_distribution_enabled", true, "company_name", "Rentals"));
                return true;
            }
            if (seg[0].equals("customizations") && seg.length == 2) {
                // The customization envelope the SDK reads: "body" (public screens config) and
                // "internal" (its id, error mapping, consent texts).
                // A customization whose id names forms offers the income-source form to users who
                // can't find their employer or platform.
                Map<String, Object> body = Http.map("intro_title", "Connect your work account",
                        "intro_subtitle", "Choose the platform you drive or deliver for",
                        "link_items", ids(), "exit_button_title", "Close", "show_categories", true);
                // The intro's continue button and the search field's placeholder line: the SDK
                // shows these customization texts as they come (its own default for each is empty).
                body.put("intro_primary_button_title", "Continue");
                body.put("search_input_placeholder", "Search for your employer or platform");
                if (seg[1].toLowerCase(Locale.US).contains("form")) {
                    body.put("cant_find_link_item_title", "Can't find your income source?");
                    body.put("no_link_item_flow", Http.map("enabled", true, "behaviour", "income_source_form", "template", "proof-of-income"));
                }
                http.json(200, Http.map("key", seg[1],
                        "body", body,
                        "internal", Http.map("customization_id", seg[1], "errors", errorMapping(),
                                "consent", Http.map("auth", "By continuing you agree to the $terms and to share your account data.",
                                        "doc_upload", "By uploading you agree to the $terms.",
                                        "terms_label", "Terms", "terms_url", "https://link.example/terms"))));
                return true;
            }
            if (seg[0].equals("validation") && seg.length == 2 && seg[1].equals("pd_config")) {
                String cfg = String.valueOf(http.jsonMap().get("pay_distribution_config"));
                String problem = pdProblem(cfg);
                if (problem == null) http.send(200, "application/json", new byte[0]);
                else http.json(400, error("invalid_pd_config", problem));
                return true;
            }
            if (seg[0].equals("users") && seg.length == 2 && seg[1].equals("actions")) {
                Map<String, Object> body = http.jsonMap();
                if ("register".equals(body.get("action"))) {
                    // A new link user for the plugin named as the payload's client, with its token.
                    Object payload = body.get("payload");
                    String client = payload instanceof Map ? str(((Map<?, ?>) payload).get("client")) : null;
                    if (client == null || client.isEmpty()) {
                        http.json(400, error("invalid_request", "payload.client is required"));
                        return true;
                    }
                    Model.User linkUser = model.registerLinkUser(client);
                    http.json(200, Http.map("user", Http.map("id", linkUser.linkUserId, "token", linkUser.belsaroToken)));
                    return true;
                }
                Model.User u = model.userForLinkToken(str(body.get("token")) != null ? str(body.get("token")) : http.bearer());
                String id = "ua_" + model.randomToken(6);
                http.json(200, Http.map("id", id, "user", u == null ? null : u.linkUserId, "type", body.getOrDefault("type", "connect"),
                        "status", "pending", "created_at", Model.now()));
                return true;
            }
            Model.User user = model.userForLinkToken(http.bearer());
            if (user == null) {
                http.json(401, error("invalid_token", "A valid link token is required"));
                return true;
            }
            if (rest.startsWith("v1/form-templates/") || rest.startsWith("form-templates/")) {
                String id = seg[seg.length - 1];
                http.json(200, template(id, http.query.getOrDefault("version", "1")));
                return true;
            }
            switch (seg[0]) {
                case "accounts":
                    accounts(http, user, seg);
                    return true;
                case "forms":
                    forms(http, user, seg);
                    return true;
                case "user-actions":
                    if (seg.length == 3 && seg[2].equals("submit")) {
                        Map<String, Object> body = http.jsonMap();
                        Map<String, Object> acc = model.linkAccounts.get(str(body.get("account")));
                        if (acc == null) acc = latestAccount(user);
                        if (acc == null) {
                            http.json(404, error("not_found", "No account for user action " + seg[1]));
                        } else {
                            acc.put("updated_at", Model.now());
                            http.json(200, acc);
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        http.json(404, error("not_found", "No link API route " + http.method + " " + p));
        return true;
    }

    /**
     * The error codes the API answers with, each with its message and the screen the SDK shows
     * for it (login or MFA again; no screen: the error screen).
     */
    private static Map<String, Object> errorMapping() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("invalid_credentials", Http.map("message", "The username or password is not correct.", "screen", "login",
                "error_screen_title", "Wrong login", "ends_flow", false, "is_partial_error", false));
        m.put("invalid_mfa", Http.map("message", "The code is not correct.", "screen", "mfa",
                "error_screen_title", "Wrong code", "ends_flow", false, "is_partial_error", false));
        m.put("auth_required", Http.map("message", "Please log in again.", "screen", "login",
                "error_screen_title", "Log in again", "ends_flow", false, "is_partial_error", false));
        m.put("connection_pending", Http.map("message", "The connection takes longer than usual; we will finish it in the background.",
                "error_screen_title", "Still connecting", "ends_flow", true, "is_partial_error", false));
        m.put("system_error", Http.map("message", "Something went wrong on our side.",
                "error_screen_title", "Something went wrong", "ends_flow", true, "is_partial_error", false));
        m.put("invalid_pd_config", Http.map("message", "The pay distribution could not be written.",
                "error_screen_title", "Pay distribution failed", "ends_flow", true, "is_partial_error", true));
        m.put("bank_and_card_update_failed", Http.map("message", "The bank account and card could not be updated.",
                "error_screen_title", "Pay distribution failed", "ends_flow", true, "is_partial_error", false));
        return m;
    }

    private List<Object> ids() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : linkItems) out.add(i.get("id"));
        return out;
    }

    private Map<String, Object> findItem(String id) {
        for (Map<String, Object> i : linkItems) if (i.get("id").equals(id)) return i;
        return null;
    }

    private static Map<String, Object> error(String code, String message) {
        return Http.map("error_code", code, "detail", message, "message", message);
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private void search(Http http) throws Exception {
        Map<String, String> q = http.query;
        List<String> idIn = csv(q.get("id_in")), idNotIn = csv(q.get("id.not_in")), kindNotIn = csv(q.get("kind.not_in"));
        List<String> kinds = csv(q.get("kind"));
        String text = q.get("q") == null ? "" : q.get("q").toLowerCase(Locale.US).trim();
        String supportsPd = q.get("supports_pd");
        int limit = q.get("limit") == null ? 50 : Integer.parseInt(q.get("limit"));
        List<Object> results = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> i : linkItems) {
            String id = (String) i.get("id");
            if (!idIn.isEmpty() && !idIn.contains(id)) continue;
            if (idNotIn.contains(id)) continue;
            if (!kinds.isEmpty() && !kinds.contains(i.get("kind"))) continue;
            if (kindNotIn.contains(i.get("kind"))) continue;
            if (!text.isEmpty() && !String.valueOf(i.get("name")).toLowerCase(Locale.US).contains(text) && !id.contains(text)) continue;
            boolean pd = Boolean.TRUE.equals(Json.asMap(Json.asMap(i.get("features")).get("pay_distribution_write")).get("supported"));
            if ("true".equals(supportsPd) && !pd) continue;
            if ("false".equals(supportsPd) && pd) continue;
            count++;
            if (results.size() < limit) results.add(i);
        }
        // count covers every match, but results stop at limit and next and previous are always
        // null, so matches past the limit can't be fetched here. The real service pages them with
        // next links.
        http.json(200, Http.map("count", count, "next", null, "previous", null, "results", results));
    }

    private Map<String, Object> latestAccount(Model.User user) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : model.linkAccounts.values()) if (user.linkUserId.equals(a.get("user"))) last = a;
        return last;
    }

    private static String pdProblem(String cfg) {
        if (cfg == null || cfg.equals("null") || cfg.trim().isEmpty()) return "pay_distribution_config is required";
        try {
            Map<String, Object> m = Json.asMap(Json.toJava(JsonParser.parseString(cfg)));
            if (m.isEmpty()) return "pay_distribution_config must be a JSON object";
            Object bank = m.containsKey("bank_account") ? m.get("bank_account") : m.get("card");
            if (bank == null && !m.containsKey("allocations")) return "pay_distribution_config needs bank_account, card or allocations";
            return null;
        } catch (RuntimeException e) {
            return "pay_distribution_config is not valid JSON";
        }
    }

    private void accounts(Http http, Model.User user, String[] seg) throws Exception {
        Map<String, Object> body = http.jsonMap();
        if (seg.length == 1 && http.method.equals("GET")) {
            String who = http.query.get("user") == null || http.query.get("user").isEmpty() ? user.linkUserId : http.query.get("user");
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> a : model.linkAccounts.values()) if (who.equals(a.get("user"))) results.add(a);
            // All of the user's accounts come back in one answer, and next and previous are always
            // null here, whereas the real list is paged.
            http.json(200, Http.map("count", results.size(), "next", null, "previous", null, "results", results));
            return;
        }
        if (seg.length == 1 && http.method.equals("POST")) {
            String itemId = str(body.get("employer")) != null ? str(body.get("employer"))
                    : str(body.get("link_item")) != null ? str(body.get("link_item")) : str(body.get("data_partner"));
            Map<String, Object> item = itemId == null ? null : findItem(itemId);
            // An account only for submitting a form (permission "form-submit") may name a link
            // item outside the list (the form's own scope).
            boolean formOnly = Where.list(body.get("permissions")).contains("form-submit");
            if (item == null && !(formOnly && itemId != null)) {
                http.json(400, error("invalid_link_item", "Unknown link item " + itemId));
                return;
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", "acc_" + model.randomToken(6));
            a.put("user", user.linkUserId);
            a.put("link_item", itemId);
            a.put("employer", itemId);
            a.put("data_partner", body.get("data_partner"));
            a.put("permissions", body.getOrDefault("permissions", new ArrayList<>()));
            a.put("created_at", Model.now());
            a.put("pay_distribution", Http.map("status", null, "error_code", null, "error_message", null, "updated_at", null));
            model.linkAccounts.put((String) a.get("id"), a);
            // A new account authenticates in the background: it answers "authenticating" and the
            // credentials are checked when the account is next read (the SDK polls it).
            // (A form-only account has no login to check.)
            if (!formOnly || !Json.asMap(body.get("credentials")).isEmpty()) {
                a.put("connection", Http.map("status", "authenticating", "error_code", null, "error_message", null, "updated_at", Model.now(), "mfa", null));
                a.put("sync_status", "authenticating");
                pendingLogins.put((String) a.get("id"), Json.asMap(body.get("credentials")));
            }
            if (body.get("pay_distribution_config") != null) {
                // The pay distribution is written once the account is connected.
                if (pendingLogins.containsKey(a.get("id"))) {
                    pendingPd.put((String) a.get("id"), str(body.get("pay_distribution_config")));
                    a.put("pay_distribution", Http.map("status", "awaiting_connection", "error_code", null, "error_message", null, "updated_at", Model.now()));
                } else {
                    applyPd(a, str(body.get("pay_distribution_config")));
                }
            }
            http.json(200, a);
            return;
        }
        Map<String, Object> a = model.linkAccounts.get(seg[1]);
        if (a == null || !user.linkUserId.equals(a.get("user"))) {
            http.json(404, error("not_found", "No account " + seg[1]));
            return;
        }
        if (seg.length == 2) {
            switch (http.method) {
                case "GET":
                    Map<String, Object> pending = pendingLogins.remove(seg[1]);
                    if (pending != null) authenticate(a, pending);
                    http.json(200, a);
                    return;
                case "DELETE":
                    model.linkAccounts.remove(seg[1]);
                    http.send(204, "application/json", new byte[0]);
                    return;
                case "PUT":
                case "PATCH":
                    if (body.get("credentials") != null) authenticate(a, Json.asMap(body.get("credentials")));
                    if (body.get("pay_distribution_config") != null) applyPd(a, str(body.get("pay_distribution_config")));
                    if (body.get("permissions") != null) a.put("permissions", body.get("permissions"));
                    a.put("updated_at", Model.now());
                    http.json(200, a);
                    return;
                default:
                    break;
            }
        }
        if (seg.length == 3) {
            switch (seg[2]) {
                case "submit_mfa": {
                    String expected = mfaCodes.get(a.get("id"));
                    Map<String, Object> conn = Json.asMap(a.get("connection"));
                    // A refused code may be followed by another try at the same request.
                    boolean retry = "error".equals(conn.get("status")) && "invalid_mfa".equals(conn.get("error_code"));
                    if (expected == null || !("awaiting_mfa".equals(conn.get("status")) || retry)) {
                        http.json(400, error("mfa_not_requested", "The account is not waiting for a code"));
                        return;
                    }
                    String code = str(body.get("code") != null ? body.get("code") : body.get("mfa_code") != null ? body.get("mfa_code") : body.get("token"));
                    if (code == null && body.get("answers") instanceof Map) code = str(((Map<?, ?>) body.get("answers")).values().iterator().next());
                    if (expected.equals(code == null ? null : code.trim())) {
                        mfaCodes.remove(a.get("id"));
                        connected(a);
                    } else {
                        a.put("connection", Http.map("status", "error", "error_code", "invalid_mfa", "error_message", "The code is not correct",
                                "updated_at", Model.now(), "mfa", conn.get("mfa")));
                        a.put("sync_status", "error");
                    }
                    http.json(200, a);
                    return;
                }
                case "reauthenticate":
                    authenticate(a, Json.asMap(body.get("credentials")));
                    http.json(200, a);
                    return;
                case "submit_pd":
                case "update_pd": {
                    Map<String, Object> conn = Json.asMap(a.get("connection"));
                    Map<String, Object> pdState = Json.asMap(a.get("pay_distribution"));
                    if (seg[2].equals("submit_pd") && "awaiting_confirmation".equals(pdState.get("status")) && body.get("allocations") != null) {
                        // The user edited the suggested split: it is written allocation by allocation.
                        String cfg = str(body.get("pay_distribution_config"));
                        String problem = pdProblem(cfg);
                        if (problem == null) problem = splitProblem(Json.asMap(a.get("suggested_pay_distribution")), body.get("allocations"));
                        a.put("pay_distribution_config", cfg);
                        a.put("pay_distribution", problem == null
                                ? Http.map("status", "success", "error_code", null, "error_message", null, "updated_at", Model.now())
                                : Http.map("status", "error", "error_code", "invalid_allocations", "error_message", problem, "updated_at", Model.now()));
                        if (problem == null) {
                            a.put("pay_distribution_allocations", body.get("allocations"));
                            a.put("confirmed_pay_distribution", a.remove("suggested_pay_distribution"));
                        }
                    } else if (seg[2].equals("update_pd") && "awaiting_confirmation".equals(pdState.get("status"))) {
                        // The user confirmed the suggested split: it is written as suggested.
                        String cfg = str(body.get("pay_distribution_config"));
                        String problem = pdProblem(cfg);
                        a.put("pay_distribution_config", cfg);
                        a.put("pay_distribution", problem == null
                                ? Http.map("status", "success", "error_code", null, "error_message", null, "updated_at", Model.now())
                                : Http.map("status", "error", "error_code", "invalid_pd_config", "error_message", problem, "updated_at", Model.now()));
                        if (problem == null) a.put("confirmed_pay_distribution", a.remove("suggested_pay_distribution"));
                    } else if (!"connected".equals(conn.get("status"))) {
                        a.put("pay_distribution", Http.map("status", "awaiting_connection", "error_code", null, "error_message", null, "updated_at", Model.now()));
                    } else {
                        applyPd(a, str(body.get("pay_distribution_config")));
                    }
                    http.json(200, a);
                    return;
                }
                default:
                    break;
            }
        }
        http.json(404, error("not_found", "No account route " + http.method + " " + http.path));
    }

    private void authenticate(Map<String, Object> a, Map<String, Object> credentials) {
        String username = str(credentials.get("username"));
        String password = str(credentials.get("password"));
        a.put("updated_at", Model.now());
        // No platform is contacted. Besides the password rule, only a missing or blank username is
        // refused, and any other pair is accepted.
        if (username == null || username.trim().isEmpty() || password == null || password.length() < 6 || password.startsWith("wrong")) {
            a.put("connection", Http.map("status", "error", "error_code", "invalid_credentials",
                    "error_message", "The username or password is not correct", "updated_at", Model.now(), "mfa", null));
            a.put("sync_status", "error");
            return;
        }
        a.put("username", username);
        if (username.toLowerCase(Locale.US).contains("mfa")) {
            // The code is made here and never sent anywhere; it only lands in the SMS outbox. That
            // holds even when mfa_method asks for email, which changes just the connection's mfa
            // type and message.
            String code = String.format("%06d", random.nextInt(1000000));
            mfaCodes.put((String) a.get("id"), code);
            model.smsOutbox.computeIfAbsent(username, k -> new ArrayList<>()).add("Your " + a.get("link_item") + " code is " + code);
            // The code goes where the login's mfa_method says (a text message unless "email").
            boolean email = "email".equals(str(credentials.get("mfa_method")));
            a.put("connection", Http.map("status", "awaiting_mfa", "error_code", null, "error_message", null, "updated_at", Model.now(),
                    "mfa", Http.map("type", email ? "email_code" : "sms_code", "message", "Enter the code sent to your " + (email ? "email" : "phone"),
                            "fields", Arrays.asList("code"))));
            a.put("sync_status", "awaiting_mfa");
            return;
        }
        connected(a);
    }

    private void connected(Map<String, Object> a) {
        a.put("connection", Http.map("status", "connected", "error_code", null, "error_message", null, "updated_at", Model.now(), "mfa", null));
        a.put("sync_status", "synced");
        a.put("scanned_at", Model.now());
        String pd = pendingPd.remove(a.get("id"));
        if (pd != null) applyPd(a, pd);
    }

    private static void applyPd(Map<String, Object> a, String cfg) {
        String problem = pdProblem(cfg);
        a.put("pay_distribution_config", cfg);
        String username = str(a.get("username"));
        if (problem == null && username != null && username.toLowerCase(Locale.US).contains("deposit")) {
            // The payroll already pays into a bank account (a username containing "deposit"): the
            // new allocation is split off it, and the split waits for the user's confirmation.
            a.put("suggested_pay_distribution", suggestedSplit(username, Json.asMap(Json.toJava(JsonParser.parseString(cfg)))));
            a.put("pay_distribution", Http.map("status", "awaiting_confirmation", "error_code", null, "error_message", null, "updated_at", Model.now()));
            return;
        }
        a.put("pay_distribution", problem == null
                ? Http.map("status", "success", "error_code", null, "error_message", null, "updated_at", Model.now())
                : Http.map("status", "error", "error_code", "invalid_pd_config", "error_message", problem, "updated_at", Model.now()));
    }

    /**
     * The split suggested when the payroll already pays into a bank account: that account stays the
     * primary (the remainder) and the config's bank account is added with the config's percent or
     * amount allocation.
     */
    private static Map<String, Object> suggestedSplit(String username, Map<String, Object> cfg) {
        Map<String, Object> bank = Json.asMap(cfg.get("bank_account"));
        Map<String, Object> percent = Json.asMap(cfg.get("percent_allocation"));
        Map<String, Object> amount = Json.asMap(cfg.get("amount_allocation"));
        boolean byPercent = !percent.isEmpty();
        // The existing payroll account is invented. Its number comes from the username's hash, so
        // a given username always gets the same account, and its routing number is the same for
        // everyone.
        String digits = String.format(Locale.US, "%010d", Math.abs((long) username.hashCode()) % 10000000000L);
        Map<String, Object> existing = Http.map("id", "alloc_existing",
                "bank_account", Http.map("name", "Payroll deposit ··" + digits.substring(6), "account_number", digits, "routing_number", "021000021"),
                "amount_details", Http.map("is_primary", true, "can_be_primary", true, "must_be_primary", false, "value", null, "min_value", null, "max_value", null),
                "percent_details", Http.map("is_primary", true, "can_be_primary", true, "must_be_primary", false,
                        "value", byPercent ? java.math.BigDecimal.valueOf(100).subtract(new java.math.BigDecimal(decimal(percent.get("value")))).toPlainString() : null,
                        "min_value", null, "max_value", null),
                "is_new", false, "is_removed", false, "can_be_removed", false);
        Map<String, Object> value = byPercent ? percent : amount;
        Map<String, Object> added = Http.map("id", "alloc_new",
                "bank_account", Http.map("name", bank.get("bank_name"), "account_number", bank.get("account_number"), "routing_number", bank.get("routing_number")),
                "amount_details", Http.map("is_primary", false, "can_be_primary", false, "must_be_primary", false,
                        "value", byPercent ? "0.00" : decimal(value.get("value")), "min_value", byPercent ? null : str(value.get("min_value")), "max_value", null),
                "percent_details", Http.map("is_primary", false, "can_be_primary", false, "must_be_primary", false,
                        "value", byPercent ? decimal(value.get("value")) : null, "min_value", byPercent ? str(value.get("min_value")) : null, "max_value", byPercent ? "100" : null),
                "is_new", true, "is_removed", false, "can_be_removed", true);
        return Http.map("bank_allocations", Http.map("allocations", Arrays.asList(added, existing),
                        "amount_precision", byPercent ? "percent" : "amount", "percent_precision", "1", "default_allocation_type", byPercent ? "percent" : "amount",
                        "max_allocations", 3, "suggested_allocations_calculated", true,
                        "min_amount", "0.01", "min_percent", "1"),
                "card_allocations", null, "show_edit", true);
    }

    /**
     * Why a user's split can't be written (null when it can): each allocation names one of the
     * suggested ones, with the suggestion's bank account; all share one type, amount or percent;
     * there are no more than max_allocations; a value is a number of at least 0 or, at most once,
     * "remainder"; percents add up to 100, or to at most 100 when one is the remainder.
     */
    static String splitProblem(Map<String, Object> suggested, Object allocations) {
        Map<String, Object> banks = Json.asMap(suggested.get("bank_allocations"));
        Map<String, Object> known = new LinkedHashMap<>();
        for (Object o : (List<?>) banks.getOrDefault("allocations", new ArrayList<>())) known.put(str(Json.asMap(o).get("id")), o);
        List<?> sent = (List<?>) allocations;
        Object max = banks.get("max_allocations");
        if (max != null && sent.size() > ((Number) max).intValue()) return "At most " + ((Number) max).intValue() + " allocations";
        String type = null;
        int remainders = 0;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Object o : sent) {
            Map<String, Object> al = Json.asMap(o);
            Object suggestion = known.get(str(al.get("id")));
            if (suggestion == null) return "Unknown allocation " + al.get("id");
            Object account = Json.asMap(al.get("bank_account")).get("account_number");
            if (!String.valueOf(Json.asMap(Json.asMap(suggestion).get("bank_account")).get("account_number")).equals(String.valueOf(account))) {
                return "Allocation " + al.get("id") + " names another bank account";
            }
            String t = str(al.get("type"));
            if (!"amount".equals(t) && !"percent".equals(t)) return "Allocation type must be amount or percent";
            if (type != null && !type.equals(t)) return "Allocations mix amounts and percents";
            type = t;
            String value = str(al.get("value"));
            if ("remainder".equals(value)) {
                remainders++;
                continue;
            }
            java.math.BigDecimal v;
            try {
                v = new java.math.BigDecimal(value);
            } catch (RuntimeException e) {
                return "Allocation value " + value + " is not a number";
            }
            if (v.signum() < 0) return "Allocation value " + value + " is below 0";
            total = total.add(v);
        }
        if (remainders > 1) return "Only one allocation may be the remainder";
        if ("amount".equals(type) && remainders == 0) return "One allocation must be the remainder";
        java.math.BigDecimal hundred = java.math.BigDecimal.valueOf(100);
        if ("percent".equals(type) && (remainders == 0 ? total.compareTo(hundred) != 0 : total.compareTo(hundred) > 0)) {
            return "Percents add up to " + total.toPlainString() + ", not 100";
        }
        return null;
    }

    /** An allocation value as the API writes it, with two decimals ("25" -> "25.00"). */
    private static String decimal(Object v) {
        return v == null ? null : new java.math.BigDecimal(String.valueOf(v)).setScale(2, java.math.RoundingMode.HALF_EVEN).toPlainString();
    }

    private void forms(Http http, Model.User user, String[] seg) throws Exception {
        if (seg.length == 1 && http.method.equals("POST")) {
            Map<String, Object> body = http.jsonMap();
            Map<String, Object> acc = model.linkAccounts.get(str(body.get("account")));
            if (acc == null) {
                http.json(400, error("invalid_account", "Unknown account " + body.get("account")));
                return;
            }
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("id", "form_" + model.randomToken(6));
            form.put("account", acc.get("id"));
            form.put("user", user.linkUserId);
            form.put("template", body.get("form_template"));
            form.put("version", "1");
            form.put("status", "pending");
            form.put("data", new LinkedHashMap<String, Object>());
            form.put("files", new LinkedHashMap<String, Object>());
            model.linkForms.put((String) form.get("id"), form);
            http.json(200, Http.map("id", form.get("id")));
            return;
        }
        if (seg.length == 1 && http.method.equals("GET")) {
            String account = http.query.get("account");
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> f : model.linkForms.values()) {
                if (user.linkUserId.equals(f.get("user")) && (account == null || account.equals(f.get("account")))) results.add(view(f));
            }
            http.json(200, Http.map("results", results));
            return;
        }
        Map<String, Object> form = model.linkForms.get(seg[1]);
        if (form == null || !user.linkUserId.equals(form.get("user"))) {
            http.json(404, error("not_found", "No form " + seg[1]));
            return;
        }
        Map<String, Object> data = Json.asMap(form.get("data"));
        Map<String, Object> files = Json.asMap(form.get("files"));
        String action = seg.length > 2 ? seg[2] : "";
        if (action.equals("answer") && http.contentType().startsWith("multipart/")) {
            String field = null;
            List<Object> uploaded = new ArrayList<>();
            for (Http.Part part : http.parts()) {
                if (part.fileName == null && "field".equals(part.name)) field = part.text();
            }
            for (Http.Part part : http.parts()) {
                if (part.fileName == null) continue;
                Model.StoredFile f = model.storeFile(part.fileName, part.contentType, "LINK_FORM_FILE", part.data);
                files.put(f.id, Http.map("id", f.id, "field", field, "name", f.name, "url", f.url));
                // The answer lists each file with its name and processing status (checked at once here).
                uploaded.add(Http.map("file_id", f.id, "name", f.name, "status", "available"));
            }
            if (field == null || uploaded.isEmpty()) {
                http.json(400, error("invalid_upload", "A file and its field are required"));
                return;
            }
            List<Object> list = new ArrayList<>(Where.list(data.get(field)));
            list.addAll(uploaded);
            data.put(field, list);
            http.json(200, view(form));
            return;
        }
        if (action.equals("answer") && http.method.equals("POST")) {
            Map<String, Object> body = http.jsonMap();
            if (body.isEmpty()) {
                http.json(400, error("invalid_answer", "No answers in the request"));
                return;
            }
            data.putAll(body);
            http.send(204, "application/json", new byte[0]);
            return;
        }
        if (action.equals("submit") && http.method.equals("POST")) {
            Map<String, Object> template = template(String.valueOf(form.get("template")), "1");
            for (Object req : Where.list(Json.asMap(template.get("json_schema")).get("required"))) {
                if (data.get(String.valueOf(req)) == null) {
                    http.json(400, error("missing_answer", "The form needs " + req));
                    return;
                }
            }
            form.put("status", "submitted");
            http.send(204, "application/json", new byte[0]);
            return;
        }
        if (action.equals("files") && http.method.equals("DELETE")) {
            if (seg.length == 4) {
                Object removed = files.remove(seg[3]);
                if (removed == null) {
                    http.json(404, error("not_found", "No file " + seg[3]));
                    return;
                }
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    if (e.getValue() instanceof List) ((List<?>) e.getValue()).removeIf(x -> seg[3].equals(Json.asMap(x).get("file_id")));
                }
            } else {
                for (String id : files.keySet()) {
                    for (Map.Entry<String, Object> e : data.entrySet()) {
                        if (e.getValue() instanceof List) ((List<?>) e.getValue()).removeIf(x -> id.equals(Json.asMap(x).get("file_id")));
                    }
                }
                files.clear();
            }
            http.send(204, "application/json", new byte[0]);
            return;
        }
        if (action.isEmpty() && http.method.equals("GET")) {
            http.json(200, view(form));
            return;
        }
        http.json(404, error("not_found", "No form route " + http.method + " " + http.path));
    }

    private static Map<String, Object> view(Map<String, Object> f) {
        return Http.map("id", f.get("id"), "data", f.get("data"), "status", f.get("status"), "template", f.get("template"), "version", f.get("version"));
    }

    /** A form template: a document upload form named after its id. */
    private Map<String, Object> template(String id, String version) {
        // Any template id gets this same upload form, titled from the id with dashes and
        // underscores turned into spaces, and the requested version is echoed back. The real
        // service returns the template stored under that id.
        String title = id.replace('-', ' ').replace('_', ' ');
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("full_name", Http.map("title", "Full name", "type", "string"));
        props.put("documents", Http.map("title", "Documents", "type", "array", "minItems", 1, "maxItems", 5));
        // An optional choice whose options each carry a picture (ui enumImages, kept as files here).
        props.put("pay_frequency", Http.map("title", "Pay frequency", "type", "string", "enum", Arrays.asList("Weekly", "Every two weeks")));
        if (frequencyIcons == null) {
            frequencyIcons = Arrays.asList(model.storeFile("weekly.png", "image/png", "FORM_ICON", Png.solid(32, 32, 1)).url,
                    model.storeFile("biweekly.png", "image/png", "FORM_ICON", Png.solid(32, 32, 2)).url);
        }
        Map<String, Object> schema = Http.map("title", title, "properties", props, "required", Arrays.asList("full_name", "documents"),
                "dependencies", new LinkedHashMap<>());
        Map<String, Object> ui = Http.map("groups", Arrays.asList(Http.map("title", title, "description", "Upload proof for " + title,
                "fields", Arrays.asList("full_name", "documents", "pay_frequency"), "actionButtonTitle", "Continue")),
                "properties", Http.map("full_name", Http.map("shortTitle", "Full name"),
                        "documents", Http.map("shortTitle", "Documents", "description", "Photos or PDFs",
                        "actionButtonLabel", "Add document", "docAddAnotherButtonTitle", "Add another", "docDoneButtonTitle", "Done"),
                        "pay_frequency", Http.map("enumImages", frequencyIcons)),
                "successTitle", "Thanks, your form was sent");
        return Http.map("id", id, "version", version, "json_schema", schema, "ui_schema", ui);
    }
}
