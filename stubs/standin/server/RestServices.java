// Stand-in for the app's smaller REST services: phone verification (send / check a code, with an
// SMS outbox a test can read), the event stream (Kafka REST-proxy style topics), file downloads
// (stored uploads, car photos, generated contracts), install attribution (Impact page-load and
// conversions), the public-IP lookup (ipify), the telematics webhook and remote config
// (Firebase Remote Config fetch, plus a plain JSON read of the same values), and the analytics
// intake (Segment-style /v1/identify, /v1/screen, /v1/track, /v1/batch).
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes each request by path in handle, which returns false for any path it does not serve so
 * another service can take it. Phone codes are kept in pendingCodes. Everything recorded
 * (analytics calls, telematics posts, page loads, conversions and produced events) goes into the
 * topics map. Both maps change only under the model's lock, so a GET on /topics/<name>, such as
 * /topics/analytics-track, reads back what the other routes stored. Remote config merges built-in
 * values, JSON built reflectively from the screen classes that load, and the model's overrides,
 * and the overrides win.
 */
final class RestServices implements StandInServers.Service {
    private final Model model;
    private final SecureRandom random = new SecureRandom();
    /** phone -> code sent and not yet used */
    private final Map<String, String[]> pendingCodes = new LinkedHashMap<>();
    private final Map<String, List<Object>> topics = new LinkedHashMap<>();

    RestServices(Model model) {
        this.model = model;
    }

    /** Remote config values served to the app; anything absent falls back to the app's defaults. */
    static Map<String, String> remoteConfigValues() {
        Map<String, String> v = new LinkedHashMap<>();
        v.put("show_belsaro", "true");
        v.put("show_belsaro_banner", "true");
        v.put("belsaro_intro_enabled", "true");
        v.put("show_phone_verification", "true");
        v.put("ada_chatbot_enabled", "false");
        v.put("LOG_LEVEL", "INFO");
        v.put("location_onboarding", "{\"title_string\":\"Find cars near you\"}");
        v.put("algolia_indices", "{\"prioritized_name\":\"offers-prioritized\",\"distance_name\":\"offers-distance\","
                + "\"price_asc_name\":\"offers-price-asc\",\"price_desc_name\":\"offers-price-desc\",\"condition\":\"\","
                + "\"custom_filters\":[\"status:AVAILABLE\"]}");
        // The background check's checkout: its texts and the check's price.
        v.put("bgc_checkout", "{\"screen_name\":\"BGC Checkout\",\"product_name\":\"Background check\","
                + "\"coupon_title\":\"Coupon\",\"coupon_description\":\"Add a coupon\",\"coupon_code\":\"\","
                + "\"total_title\":\"Total\",\"payment_method_title\":\"Payment method\",\"payment_method_empty_text\":\"Add card\","
                + "\"note_title\":\"Note\",\"node_description\":\"The check is charged once.\",\"radio_button_text\":\"I agree to the background check\","
                + "\"footer_button_title\":\"Submit\",\"updating_card_text\":\"Updating card\",\"card_updated_text\":\"Card updated\","
                + "\"product_price\":35.0}");
        // The renter rules screen's texts and rules.
        v.put("renter_rules", "{\"screen_name\":\"Renter Rules\",\"title_text\":\"Rules of the road\","
                + "\"description_text\":\"Please read before your rental\",\"footer_button_title\":\"Got it\",\"items\":["
                + "{\"image_name\":\"timer\",\"title\":\"Return on time\",\"description\":\"Late returns are charged\"},"
                + "{\"image_name\":\"nosmoker\",\"title\":\"No smoking\",\"description\":\"Smoking in the car is fined\"}]}");
        // The screens' texts and parameters the app reads through its remote-config cache: each key
        // carries the values its screen's *Remote class holds when nothing was served.
        for (int i = 0; i < SCREEN_PARAMS.length; i += 2) {
            String json = screenDefaults(SCREEN_PARAMS[i + 1]);
            if (json != null) v.putIfAbsent(SCREEN_PARAMS[i], json);
        }
        v.putIfAbsent("states", statesJson());
        return v;
    }

    /** Key -> the class the app parses its value into (in com.lanletor.coremodule.db unless qualified). */
    private static final String[] SCREEN_PARAMS = {
            "account_deletion", "AccountDeletionRemote", "auth_affiliate_selection", "AuthAffiliateSelectionRemote", "auth_email_login", "AuthEmailLoginRemote",
            "auth_email_register_email", "AuthRegisEmailRemote", "auth_email_register_name", "AuthRegisNameRemote", "auth_email_register_password", "AuthRegisPassRemote",
            "auth_forgot_password_request", "AuthForgotPassReqRemote", "auth_forgot_password_success", "AuthForgotPassSuccRemote", "auth_registration_tos", "AuthRegisTOSRemote",
            "auth_splash_screen", "AuthSplashScreenRemote", "bgc_address", "BgcAddressRemote", "bgc_eligibility", "BgcEligibilityRemote",
            "bgc_intro", "BgcIntroRemote", "bgc_selfie_instructions", "SelfieCaptureInstructRemote", "bgc_ssn", "BgcSSNRemote",
            "bgc_success", "BgcSuccessRemote", "bgc_success_animated", "BgcSuccessAnimatedRemote", "chat_inbox_parent", "ChatInboxParentRemoet",
            "chat_parent", "ChatParentRemote", "chat_support", "ChatSupportRemote", "coupon_input", "CouponInputRemote",
            "coupon_items", "rental.CouponItemList", "date_selection", "DateSelectionRemote", "edit_profile", "EditProfileRemote",
            "explore_location_update", "ExploreLocationUpdateRemote", "explore_map", "ExploreMapRemote", "filters", "FiltersRemote",
            "gig_connect_intro", "GigConnectIntroRemote", "image_config", "ImageConfigRemote", "insurance_dates", "InsuranceDatesRemote",
            "location_history", "LocationHistRemote", "login_options", "LoginOptionsRemote", "notification_settings", "NotificationSettingsRemote",
            "notifications_parent", "NotificationsParentRemote", "offer_checkout", "OfferCheckoutRemote", "offer_details", "OfferDetailsRemote",
            "owner_profile", "OwnerProfileRemote", "pro_owner_description", "ProOwnerDesRemote", "pro_owners", "ProOwnersRemote",
            "profile_home", "ProfileHomeRemote", "profile_settings", "ProfileSettingsRemote", "rental_details", "RentalDetailsRemote",
            "rental_documents", "RentalDocumentsRemote", "rental_overview", "RentalOverviewRemote", "rental_ratings_categories", "RentalRatingCateRemote",
            "rental_ratings_completion", "RentalRatingCompletionRemote", "rental_ratings_intro", "RentalRatingIntroRemote", "request_car_success", "RequestCarSuccessRemote",
            "search_explore", "SearchExploreRemote", "signup_options", "SignupOptionsRemote", "sort_options", "SortOptionsRemote",
            "tos_updated", "AuthTOSUpdateRemote",
            // The document resubmission steps' instructions (RemoteMissingDocsRepository).
            "dl_instructions_document", "com.welvolin.zalrivel.model.DriverLicenseInsRemote", "dh_instructions_document", "com.welvolin.zalrivel.model.DrivingHisInsRemote",
            "residency_instructions_document", "com.welvolin.zalrivel.model.ProofOfResiInsRemote", "profile_image_instructions", "com.welvolin.zalrivel.model.ProfileImageInsRemote"
    };

    /** The JSON of the class's instance built with its default values, without the remote-only flag; null if the class is not loaded. */
    private static String screenDefaults(String className) {
        try {
            Class<?> type = Class.forName(className.contains(".") ? className : "com.lanletor.coremodule.db." + className);
            com.google.gson.JsonElement json = new com.google.gson.Gson().toJsonTree(type.getDeclaredConstructor().newInstance());
            if (json.isJsonObject()) json.getAsJsonObject().remove("_isDefault");
            return json.toString();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** The states the app lists (name, code, id, country 1), as the geocoder knows them. */
    private static String statesJson() {
        List<Object> states = new ArrayList<>();
        for (int i = 0; i < Geocoding.STATES.length; i++) {
            String s = Geocoding.STATES[i];
            states.add(Http.map("state", s.substring(3), "code", s.substring(0, 2), "id", i + 1, "country_id", 1));
        }
        return new com.google.gson.Gson().toJson(states);
    }

    @Override
    public boolean handle(Http http) throws Exception {
        String p = http.path;
        if (p.startsWith("/phone-verification/")) {
            phone(http, p.substring("/phone-verification/".length()));
            return true;
        }
        if (p.startsWith("/topics/") || p.equals("/events") || p.equals("/v1/events")) {
            events(http);
            return true;
        }
        if (p.startsWith("/files/")) {
            files(http);
            return true;
        }
        if (p.equals("/") && http.method.equals("GET") && http.query.get("query") == null) { // ipify
            String ip = http.header("X-Forwarded-For") != null ? http.header("X-Forwarded-For").split(",")[0].trim() : http.remoteAddress();
            if ("json".equals(http.query.get("format"))) http.json(200, Http.map("ip", ip));
            else http.text(200, ip);
            return true;
        }
        // No write key is checked here and any JSON object is stored as sent, unlike Segment,
        // whose HTTP API authenticates each call with the source's write key in Basic auth.
        if (p.equals("/v1/identify") || p.equals("/v1/screen") || p.equals("/v1/track") || p.equals("/v1/batch")) { // analytics
            Object body = Json.toJava(http.json());
            if (!(body instanceof Map)) {
                http.json(400, Http.map("success", false, "message", "A JSON object is required"));
                return true;
            }
            synchronized (model) {
                topics.computeIfAbsent("analytics-" + p.substring(4), k -> new ArrayList<>()).add(body);
            }
            http.json(200, Http.map("success", true));
            return true;
        }
        if (p.equals("/PageLoad")) {
            pageLoad(http);
            return true;
        }
        if (p.matches("/Advertisers/[^/]+/Conversions")) {
            conversions(http);
            return true;
        }
        if (p.equals("/webhook/telematics/geolocation")) {
            Object body = Json.toJava(http.json());
            if (body == null) {
                http.json(400, Http.map("error", "A JSON body is required"));
                return true;
            }
            List<Object> list;
            synchronized (model) {
                list = topics.computeIfAbsent("telematics-geolocation", k -> new ArrayList<>());
                list.add(body);
            }
            http.json(200, Http.map("received", true, "count", list.size()));
            return true;
        }
        // Only packageName is read from the request body. Firebase evaluates conditions for the
        // calling app instance, but here every fetch gets the same merged values, with state
        // UPDATE, or NO_TEMPLATE when there are none.
        if (p.matches("/v1/projects/[^/]+/namespaces/[^/:]+:fetch")) {
            Map<String, Object> body = http.jsonMap();
            Map<String, String> values = remoteConfigValues();
            values.putAll(model.remoteConfig);
            model.remoteConfigFetches++;
            http.json(200, Http.map("entries", values, "state", values.isEmpty() ? "NO_TEMPLATE" : "UPDATE",
                    "templateVersion", String.valueOf(Math.abs(values.hashCode())), "appName", body.get("packageName")));
            return true;
        }
        if (p.equals("/remote-config") || p.equals("/remote-config/")) {
            Map<String, String> values = remoteConfigValues();
            values.putAll(model.remoteConfig);
            String key = http.query.get("key");
            if (key != null) {
                String value = values.get(key);
                http.json(value == null ? 404 : 200, Http.map("key", key, "value", value, "source", value == null ? "default" : "remote"));
            } else {
                http.json(200, values);
            }
            return true;
        }
        return false;
    }

    private void phone(Http http, String action) throws Exception {
        Map<String, Object> body = http.jsonMap();
        Map<String, String> form = http.form();
        String phone = body.get("phone") != null ? String.valueOf(body.get("phone")) : form.get("phone");
        String normalized = phone == null ? "" : phone.replaceAll("[^0-9+]", "");
        Model.User user;
        synchronized (model) {
            user = http.bearer() == null ? null : model.userForAccessToken(http.bearer());
        }
        if (action.equals("sms") && http.method.equals("GET")) { // the stand-in SMS inbox
            String q = http.query.getOrDefault("phone", "").replaceAll("[^0-9+]", "");
            List<String> messages;
            synchronized (model) {
                messages = new ArrayList<>(model.smsOutbox.getOrDefault(q, new ArrayList<>()));
            }
            http.json(200, Http.map("phone", q, "messages", messages));
            return;
        }
        if (!normalized.matches("\\+?\\d{10,15}")) {
            http.json(400, Http.map("success", false, "error", "invalid_phone", "message", "Enter a valid phone number"));
            return;
        }
        if (action.equals("request-code") || action.equals("send")) {
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (model) {
                pendingCodes.put(normalized, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000), "0"});
                model.smsOutbox.computeIfAbsent(normalized, k -> new ArrayList<>()).add("Your verification code is " + code);
                if (user != null) {
                    if (user.phoneVerificationId == null) {
                        user.phoneVerificationId = model.nextId("pv_");
                        user.phoneVerificationCreatedAt = Model.now();
                    }
                    user.phoneVerificationUpdatedAt = Model.now();
                    user.pendingPhone = normalized;
                }
            }
            http.json(200, Http.map("success", true, "status", "pending", "message", "Code sent to " + mask(normalized), "expires_in", 600));
            return;
        }
        if (action.equals("submit-code") || action.equals("check")) {
            String code = body.get("code") != null ? String.valueOf(body.get("code")) : form.get("code");
            synchronized (model) {
                String[] pending = pendingCodes.get(normalized);
                if (pending == null || Long.parseLong(pending[1]) < System.currentTimeMillis()) {
                    http.json(400, Http.map("success", false, "error", "code_expired", "message", "The code expired; ask for a new one"));
                    return;
                }
                int tries = Integer.parseInt(pending[2]) + 1;
                pending[2] = String.valueOf(tries);
                if (code == null || !pending[0].equals(code.trim())) {
                    if (tries >= 5) pendingCodes.remove(normalized);
                    http.json(400, Http.map("success", false, "error", "invalid_code", "message", "The code is not correct"));
                    return;
                }
                pendingCodes.remove(normalized);
                if (user != null) {
                    user.verifiedPhone = phone;
                    user.phoneVerifiedAt = Model.now();
                    user.phoneUnverifiedAt = null;
                    user.phoneVerificationUpdatedAt = user.phoneVerifiedAt;
                    if (user.phoneVerificationId == null) {
                        user.phoneVerificationId = model.nextId("pv_");
                        user.phoneVerificationCreatedAt = user.phoneVerifiedAt;
                    }
                }
            }
            http.json(200, Http.map("success", true, "status", "approved", "message", "Phone number verified"));
            return;
        }
        http.json(404, Http.map("success", false, "error", "not_found", "message", "Unknown phone verification action " + action));
    }

    private static String mask(String phone) {
        return phone.length() <= 4 ? phone : "***" + phone.substring(phone.length() - 4);
    }

    private void events(Http http) throws Exception {
        String topic = http.path.startsWith("/topics/") ? http.path.substring("/topics/".length()) : "events";
        synchronized (model) {
            List<Object> list = topics.computeIfAbsent(topic, k -> new ArrayList<>());
            // A GET returns the topic's stored records, whereas Kafka REST Proxy's GET on a topic
            // returns the topic's metadata, not its messages.
            if (http.method.equals("GET")) {
                http.json(200, Http.map("topic", topic, "records", list));
                return;
            }
            Object body = Json.toJava(http.json());
            if (body == null) {
                http.json(422, Http.map("error_code", 42201, "message", "The request body is not JSON"));
                return;
            }
            List<Object> records = body instanceof Map && ((Map<?, ?>) body).containsKey("records")
                    ? Where.list(((Map<?, ?>) body).get("records")) : Where.list(body);
            List<Object> offsets = new ArrayList<>();
            for (Object r : records) {
                Map<String, Object> record = Http.map("offset", list.size(), "timestamp", Model.now(), "value",
                        r instanceof Map && ((Map<?, ?>) r).containsKey("value") ? ((Map<?, ?>) r).get("value") : r);
                list.add(record);
                model.events.add(Http.map("topic", topic, "record", record));
                offsets.add(Http.map("partition", 0, "offset", record.get("offset"), "error_code", null, "error", null));
            }
            http.json(200, Http.map("key_schema_id", null, "value_schema_id", null, "offsets", offsets));
        }
    }

    private void files(Http http) throws Exception {
        String rest = http.path.substring("/files/".length());
        if (rest.startsWith("contracts/")) { // generated contract documents
            String name = rest.substring("contracts/".length());
            String text;
            synchronized (model) {
                if (name.startsWith("prospective/")) {
                    String carId = name.substring("prospective/".length()).replace(".pdf", "");
                    Model.Car car = model.cars.get(carId);
                    if (car == null) {
                        http.json(404, Http.map("error", "Car not found: " + carId));
                        return;
                    }
                    text = "Prospective rental agreement: " + car.year + " " + car.make + " " + car.model + ", "
                            + http.query.getOrDefault("rentalDays", "1") + " days from " + http.query.getOrDefault("startDate", Model.now().substring(0, 10))
                            + " at " + GraphQlBackend.money(car.dailyPriceInCents) + " a day";
                } else {
                    Model.Rental r = model.rentals.get(name.replace(".pdf", ""));
                    if (r == null) {
                        http.json(404, Http.map("error", "Rental not found: " + name));
                        return;
                    }
                    text = "Rental agreement " + r.id + " (" + r.status + ") for car " + r.carId;
                }
            }
            http.send(200, "application/pdf", Pdf.text(text));
            return;
        }
        String id = rest.split("/")[0];
        Model.StoredFile f;
        synchronized (model) {
            f = model.files.get(id);
        }
        if (f == null) {
            http.json(404, Http.map("error", "File not found: " + id));
            return;
        }
        byte[] data = f.data;
        if (data.length == 0 && f.name != null && f.name.matches("(?i).*\\.(png|jpg|jpeg)$")) data = Png.solid(32, 32, f.id.hashCode());
        http.send(200, f.contentType == null ? "application/octet-stream" : f.contentType, data);
    }

    private void pageLoad(Http http) throws Exception {
        if (!http.method.equals("POST")) {
            http.json(405, Http.map("Status", "ERROR", "Message", "Use POST"));
            return;
        }
        String auth = http.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            http.json(401, Http.map("Status", "ERROR", "Message", "Authorization required"));
            return;
        }
        Map<String, String> form = http.form();
        if (form.get("CampaignId") == null) {
            http.json(400, Http.map("Status", "ERROR", "Message", "CampaignId is required"));
            return;
        }
        String clickId;
        synchronized (model) {
            clickId = "clk_" + model.randomToken(8);
            Map<String, Object> record = new LinkedHashMap<>(form);
            record.put("clickId", clickId);
            record.put("IpAddressSeen", http.remoteAddress());
            topics.computeIfAbsent("impact-page-loads", k -> new ArrayList<>()).add(record);
        }
        String landing = form.get("PageUrl") == null || form.get("PageUrl").isEmpty() ? null : form.get("PageUrl");
        http.json(200, Http.map("landingPage", landing, "clickId", clickId, "sessionStart", Model.iso(new Date())));
    }

    private void conversions(Http http) throws Exception {
        Map<String, String> form = http.form();
        Map<String, Object> json = http.jsonMap();
        Map<String, Object> record = new LinkedHashMap<>(form);
        record.putAll(json);
        // No Authorization header is checked on this route, while Impact's Advertisers API
        // requires Basic auth with the account SID and auth token.
        if (record.get("CampaignId") == null || record.get("ActionTrackerId") == null) {
            http.json(400, Http.map("Status", "ERROR", "Message", "CampaignId and ActionTrackerId are required"));
            return;
        }
        String id;
        synchronized (model) {
            id = "A-" + model.randomToken(6);
            record.put("ActionId", id);
            topics.computeIfAbsent("impact-conversions", k -> new ArrayList<>()).add(record);
        }
        http.json(200, Http.map("Status", "QUEUED", "QueuedUri", http.path + "/" + id));
    }

    byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
