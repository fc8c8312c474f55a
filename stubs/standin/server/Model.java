// Stand-in for the app's backend data store: one in-memory model (users, owners, cars, rentals,
// coupons, payment cards, files, tokens) shared by every stand-in server in this package.
package standin.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class Model {
    public static final String TOS_VERSION = "2026-01";
    private final SecureRandom random = new SecureRandom();

    public final Map<String, User> users = new LinkedHashMap<>();
    /** How many remote-config fetches the service has answered. */
    public volatile int remoteConfigFetches;
    /** Remote-config values a test publishes for itself: they stand over the served ones until it clears them. */
    public final Map<String, String> remoteConfig = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    public final Map<String, Rental> rentals = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** access token -> session */
    public final Map<String, Session> accessTokens = new LinkedHashMap<>();
    /** refresh token -> user id */
    public final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** authorization codes issued by the social sign-in page -> user id */
    public final Map<String, String> authorizationCodes = new LinkedHashMap<>();
    /** card tokens issued by the payment stand-in (tok_/pm_ id -> card) */
    public final Map<String, Card> cardTokens = new LinkedHashMap<>();
    public final List<Map<String, Object>> events = new ArrayList<>();
    public final List<Map<String, Object>> referrers = new ArrayList<>();
    /** Text messages "sent" by the stand-ins (verification and MFA codes), by phone or login. */
    public final Map<String, List<String>> smsOutbox = new LinkedHashMap<>();
    /** Gig-account link API data: accounts and forms by id, as JSON-shaped maps. */
    public final Map<String, Map<String, Object>> linkAccounts = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> linkForms = new LinkedHashMap<>();
    /** Bug reports the bug-report SDK sent (ReportingService), by the token the server gave each. */
    /** Deep links by short URL (DeepLinks): channel, feature, stage, campaign, tags, data, clicks. */
    public final Map<String, Map<String, Object>> deepLinks = new LinkedHashMap<>();
    /** The deep-link service's user (randomized bundle token) of each device token. */
    public final Map<String, String> deepLinkUsers = new LinkedHashMap<>();
    /** The deep-link service's user of each identity the app named (POST /v1/profile). */
    public final Map<String, String> deepLinkIdentities = new LinkedHashMap<>();
    public final Map<String, BugReport> bugReports = new LinkedHashMap<>();
    /** Surveys and announcements the SDK fetches (a test publishes them), and the answers it sent back. */
    public final List<com.google.gson.JsonObject> surveys = new ArrayList<>();
    public final List<com.google.gson.JsonObject> announcements = new ArrayList<>();
    public final List<com.google.gson.JsonObject> surveyResponses = new ArrayList<>();
    public final List<com.google.gson.JsonObject> announcementResponses = new ArrayList<>();
    /** The paths of the SDK's requests, in the order they came (a test waits on a fetch with it). */
    public final List<String> sdkRequests = java.util.Collections.synchronizedList(new ArrayList<>());
    public final byte[] jwtKey = randomToken(32).getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    public String baseUrl = "";

    public static final class BugReport {
        public String token;
        public com.google.gson.JsonObject fields;
        public final List<com.google.gson.JsonObject> stateLogs = new ArrayList<>();
        public final List<StoredFile> attachments = new ArrayList<>();
    }

    public static final class Session {
        public String userId; // null for a client-credentials token
        public long expiresAt;
        public String scope;
    }

    public static final class Location {
        public String formattedAddress, street, city, state, zip;
        public Double lat, lng;
    }

    public static final class StoredFile {
        public String id, name, contentType, type, url, thumbnailUrl, path, thumbnailPath;
        public byte[] data = new byte[0];
        public String createdAt;
        public Integer getSize() { return data.length; }
        public Integer size() { return data.length; }
    }

    public static final class Card {
        public String id, last4, brand, funding, zip;
        public int expMonth, expYear;
    }

    public static final class DlReport {
        public String id, status, verificationStatus, licenseNumber, dateOfBirth, sex, createdAt;
    }

    public static final class BackgroundCheck {
        public String verificationStatus = "NOTAPPLIED", verifiedAt, dateOfBirth, licenseNumber, licenseState, couponCode;
        public boolean missingDriverLicense = true, missingProfilePicture = true, missingAddress = true;
        public boolean missingCriminalReport = true, missingMvr = true, missingOlderDriverLicense = false;
    }

    public static final class User {
        public String id, email, password, firstName, lastName, phone, type = "DRIVER", status = "ACTIVE";
        public List<String> roles = new ArrayList<>();
        public Location location = new Location();
        public String createdAt, updatedAt, tosAcceptedVersion, tosAcceptedAt, impactClickId, aboutMe;
        public StoredFile profilePhoto;
        public String driverId, ownerId, ownerType = "P2P", defaultProtectionPlan = "STANDARD";
        public boolean blockedFromBooking, deletionRequested;
        public String belsaroToken, belsaroTokenUpdatedAt, linkUserId;
        public String phoneVerificationId, verifiedPhone, phoneVerifiedAt, phoneUnverifiedAt, phoneVerificationCreatedAt, phoneVerificationUpdatedAt;
        public String pendingPhoneCode, pendingPhone;
        public final List<Card> cards = new ArrayList<>();
        public String defaultCardId;
        public final List<DlReport> dlReports = new ArrayList<>();
        public final BackgroundCheck backgroundCheck = new BackgroundCheck();
        public int loginsCount;
        public String lastLogin, referrerSource, passwordResetRequestedAt;

        public String fullName() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    public static final class Car {
        public String id, ownerUserId, make, model, year, description, status = "VERIFIED", marketStatus = "AVAILABLE";
        public String verification = "VERIFIED", createdAt, color;
        public double lat, lng;
        public int dailyPriceInCents, weeklyPriceInCents, monthlyPriceInCents, mileage, maxDailyMiles, maxWeeklyMiles, maxMonthlyMiles;
        public boolean completedInspection = true, instantApprove;
        public final List<StoredFile> photos = new ArrayList<>();
        public final List<StoredFile> documents = new ArrayList<>(); // type = REGISTRATION ...
        public final List<Integer> ratings = new ArrayList<>();
    }

    public static final class RentalPeriod {
        public String id, createdAt, startDate, endDate, type;
        public int numDays;
        public StoredFile rentalContract;
    }

    public static final class Rental {
        public String id, carId, driverUserId, status, createdAt, updatedAt, droppedOffAt, ownerApprovedAt, requestedPickupAt;
        public String couponCode, cancelledAt;
        public boolean disallowExtensions;
        public int totalCostInCents, depositInCents;
        public final List<RentalPeriod> periods = new ArrayList<>();
        public Integer ownerRating, driverRating, carRating;
        public String claimId, claimStatus;
        public Map<String, Object> claim;
        public final List<StoredFile> insurance = new ArrayList<>();
    }

    public static final class Coupon {
        public String id, code;
        public Integer discountInCents;
        public boolean isBgc, isDeposit, isDollar, isLateFee;
        public int limit, used;
    }

    public Model() {
        seed();
    }

    private final Map<String, AtomicLong> sequences = new LinkedHashMap<>();

    /** Ids count per kind: car_1, car_2, rental_1 ... */
    public synchronized String nextId(String prefix) {
        return prefix + sequences.computeIfAbsent(prefix, k -> new AtomicLong()).incrementAndGet();
    }

    public String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    public static String now() {
        return iso(new Date());
    }

    /** Parses the date forms a client sends (ISO with or without millis/zone, or epoch millis). */
    public static Date parseDate(Object value) {
        if (value == null) return null;
        if (value instanceof Number) return new Date(((Number) value).longValue());
        String s = value.toString().trim();
        if (s.matches("\\d{9,}")) return new Date(Long.parseLong(s));
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", "MM/dd/yyyy", "EEE MMM dd HH:mm:ss zzz yyyy"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                if (!p.endsWith("X") && !p.contains("zzz")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (email.trim().equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    public User userForAccessToken(String token) {
        Session s = accessTokens.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis() || s.userId == null) return null;
        return users.get(s.userId);
    }

    /** An HS256-signed JWT with the given claims. */
    public String jwt(Map<String, Object> claims) {
        try {
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
            String input = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(Http.GSON.toJson(claims).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(jwtKey, "HmacSHA256"));
            return input + "." + b64.encodeToString(mac.doFinal(input.getBytes(java.nio.charset.StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's gig-account link token (a JWT whose user_id names the link user), made on first use. */
    public String linkToken(User u) {
        if (u.linkUserId == null) u.linkUserId = "link_user_" + randomToken(6);
        if (u.belsaroToken == null) {
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("user_id", u.linkUserId);
            claims.put("sub", u.id);
            claims.put("iat", System.currentTimeMillis() / 1000);
            claims.put("exp", System.currentTimeMillis() / 1000 + 30L * 86400);
            u.belsaroToken = jwt(claims);
            u.belsaroTokenUpdatedAt = now();
        }
        return u.belsaroToken;
    }

    /** Link users the link SDK registered (users/actions "register") whose token no driver has stored yet, by token. */
    public final Map<String, User> registeredLinkUsers = new LinkedHashMap<>();

    /** Registers a new link user for a plugin (client) and makes its token. */
    public User registerLinkUser(String client) {
        User u = new User();
        u.id = "plugin_" + client;
        linkToken(u);
        registeredLinkUsers.put(u.belsaroToken, u);
        return u;
    }

    /** The user a link token belongs to: a driver who stored it, or a registered link user. */
    public User userForLinkToken(String token) {
        if (token == null) return null;
        for (User u : users.values()) if (token.equals(u.belsaroToken)) return u;
        return registeredLinkUsers.get(token);
    }

    public Card defaultCard(User u) {
        for (Card c : u.cards) if (c.id.equals(u.defaultCardId)) return c;
        return u.cards.isEmpty() ? null : u.cards.get(0);
    }

    public StoredFile storeFile(String name, String contentType, String type, byte[] data) {
        StoredFile f = new StoredFile();
        f.id = nextId("file_");
        f.name = name == null ? f.id : name;
        f.contentType = contentType == null ? "application/octet-stream" : contentType;
        f.type = type;
        f.data = data == null ? new byte[0] : data;
        f.path = "files/" + f.id + "/" + f.name;
        f.url = baseUrl + "/" + f.path;
        f.thumbnailPath = f.path;
        f.thumbnailUrl = f.url;
        f.createdAt = now();
        files.put(f.id, f);
        return f;
    }

    public User createUser(String email, String password, String firstName, String lastName, String phone, String zip, String type) {
        User u = new User();
        u.id = nextId("user_");
        u.email = email;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.phone = phone;
        u.location.zip = zip;
        u.type = type == null ? "DRIVER" : type;
        u.roles.add(u.type.toLowerCase(Locale.US));
        u.driverId = "DRIVER".equals(u.type) ? nextId("driver_") : null;
        // An owner's id is his user id: the app names an owner by either (a rental's car.owner.user.id,
        // a car's owner.id) and opens or looks up his chat with it.
        u.ownerId = "DRIVER".equals(u.type) ? null : u.id;
        u.createdAt = now();
        u.updatedAt = u.createdAt;
        users.put(u.id, u);
        return u;
    }

    private Car addCar(User owner, String make, String model, String year, double lat, double lng, int daily, boolean instant, String color) {
        Car c = new Car();
        c.id = nextId("car_");
        c.ownerUserId = owner.id;
        c.make = make;
        c.model = model;
        c.year = year;
        c.color = color;
        c.description = year + " " + make + " " + model + ", " + color + ", ready for rideshare driving.";
        c.lat = lat;
        c.lng = lng;
        c.dailyPriceInCents = daily;
        c.weeklyPriceInCents = daily * 6;
        c.monthlyPriceInCents = daily * 24;
        c.mileage = 20000 + (int) (Math.abs(lat * 1000 + lng * 100) % 60000);
        c.maxDailyMiles = 250;
        c.maxWeeklyMiles = 1200;
        c.maxMonthlyMiles = 4500;
        c.instantApprove = instant;
        c.createdAt = iso(new Date(System.currentTimeMillis() - cars.size() * 86400000L));
        StoredFile photo = storeFile(c.id + ".png", "image/png", "CAR_PHOTO", Png.solid(64, 48, color.hashCode()));
        c.photos.add(photo);
        StoredFile reg = storeFile(c.id + "-registration.pdf", "application/pdf", "REGISTRATION", Pdf.text("Registration " + year + " " + make + " " + model));
        c.documents.add(reg);
        cars.put(c.id, c);
        return c;
    }

    private void seed() {
        User owner1 = createUser("owner.one@example.com", "owner-pass-1", "Olivia", "Ortiz", "+13105550101", "90012", "OWNER");
        owner1.location.city = "Los Angeles";
        owner1.location.state = "CA";
        owner1.location.lat = 34.0522;
        owner1.location.lng = -118.2437;
        owner1.location.formattedAddress = "Los Angeles, CA 90012";
        User owner2 = createUser("owner.two@example.com", "owner-pass-2", "Marcus", "Reed", "+17185550102", "10001", "OWNER");
        owner2.ownerType = "FLEET_OWNER";
        owner2.location.city = "New York";
        owner2.location.state = "NY";
        owner2.location.lat = 40.7506;
        owner2.location.lng = -73.9971;
        owner2.location.formattedAddress = "New York, NY 10001";
        addCar(owner1, "Toyota", "Prius", "2019", 34.0522, -118.2437, 4500, true, "white");
        addCar(owner1, "Honda", "Accord", "2020", 34.0610, -118.3000, 5200, false, "silver");
        addCar(owner1, "Hyundai", "Ioniq", "2021", 34.0200, -118.2800, 4900, true, "blue");
        addCar(owner1, "Toyota", "Camry", "2018", 33.9850, -118.4695, 4200, false, "black");
        addCar(owner2, "Toyota", "RAV4", "2021", 40.7506, -73.9971, 6100, true, "grey");
        addCar(owner2, "Kia", "Niro", "2022", 40.7282, -73.7949, 5600, false, "red");
        addCar(owner2, "Nissan", "Altima", "2019", 40.6782, -73.9442, 4700, true, "white");

        User driver = createUser("driver@example.com", "driver-pass-1", "Dana", "Lopez", "+13105550123", "90015", "DRIVER");
        driver.location.city = "Los Angeles";
        driver.location.state = "CA";
        driver.location.lat = 34.0407;
        driver.location.lng = -118.2468;
        driver.location.formattedAddress = "Los Angeles, CA 90015";
        driver.tosAcceptedVersion = TOS_VERSION;
        driver.tosAcceptedAt = now();
        Card card = new Card();
        card.id = "card_" + randomToken(6);
        card.last4 = "4242";
        card.brand = "Visa";
        card.funding = "credit";
        card.expMonth = 12;
        card.expYear = 2030;
        driver.cards.add(card);
        driver.defaultCardId = card.id;
        // The demo driver has linked a gig account before: a link token is stored.
        linkToken(driver);

        // The demo driver's history: an active rental and a completed one.
        seedRental(driver, cars.get("car_3"), System.currentTimeMillis() - 2 * 86400000L, 7, "ACTIVE");
        Rental done = seedRental(driver, cars.get("car_4"), System.currentTimeMillis() - 40 * 86400000L, 5, "COMPLETED");
        done.droppedOffAt = done.periods.get(0).endDate;

        addCoupon("WELCOME10", 1000, true, false, false, false, 100);
        addCoupon("SAVE15", 15, false, false, false, false, 100);
        addCoupon("FREEBGC", 2000, true, true, false, false, 50);
        addCoupon("DEPOSIT50", 5000, true, false, true, false, 50);
    }

    private Rental seedRental(User driver, Car car, long startMillis, int days, String status) {
        Rental r = new Rental();
        r.id = nextId("rental_");
        r.carId = car.id;
        r.driverUserId = driver.id;
        Date start = new Date(startMillis);
        r.createdAt = iso(new Date(startMillis - 3 * 86400000L));
        r.updatedAt = r.createdAt;
        r.requestedPickupAt = iso(start);
        r.ownerApprovedAt = iso(new Date(startMillis - 2 * 86400000L));
        r.status = status;
        r.depositInCents = 25000;
        r.totalCostInCents = (car.dailyPriceInCents + 500) * days;
        RentalPeriod p = new RentalPeriod();
        p.id = nextId("period_");
        p.createdAt = r.createdAt;
        p.startDate = iso(start);
        p.endDate = iso(new Date(startMillis + days * 86400000L));
        p.numDays = days;
        p.type = "INITIAL";
        p.rentalContract = storeFile(r.id + "-" + p.id + "-contract.pdf", "application/pdf", "RENTAL_CONTRACT",
                Pdf.text("Rental contract " + r.id + ": " + car.year + " " + car.make + " " + car.model + ", " + days + " days"));
        r.periods.add(p);
        r.insurance.add(storeFile(r.id + "-insurance.pdf", "application/pdf", "RENTAL_INSURANCE", Pdf.text("Insurance card for rental " + r.id)));
        rentals.put(r.id, r);
        return r;
    }

    private void addCoupon(String code, int discount, boolean dollar, boolean bgc, boolean deposit, boolean lateFee, int limit) {
        Coupon c = new Coupon();
        c.id = nextId("coupon_");
        c.code = code;
        c.discountInCents = discount;
        c.isDollar = dollar;
        c.isBgc = bgc;
        c.isDeposit = deposit;
        c.isLateFee = lateFee;
        c.limit = limit;
        coupons.put(code.toUpperCase(Locale.US), c);
    }

    public Coupon coupon(String code) {
        if (code == null || code.trim().isEmpty()) return null;
        Coupon c = coupons.get(code.trim().toUpperCase(Locale.US));
        return c != null && c.used < c.limit ? c : null;
    }

    /** Discount a coupon gives on a base amount: isDollar coupons hold cents, others a percentage. */
    public static int discount(Coupon c, int baseInCents) {
        if (c == null || c.discountInCents == null) return 0;
        int d = c.isDollar ? c.discountInCents : baseInCents * c.discountInCents / 100;
        return Math.min(d, baseInCents);
    }
}
