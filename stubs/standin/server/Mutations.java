// Stand-in for the app's GraphQL backend, mutation side: sign-up, profile, terms, background
// check and uploads, bookings and extensions, cancellation, ratings, damage claims, payment
// cards, referral/attribution and the gig-account link token; each changes the in-memory Model.
package standin.server;

import graphql.schema.DataFetchingEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Mutations {
    private Mutations() {
    }

    private static String str(Object o) {
        return o == null ? null : o.toString().trim();
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static Integer integer(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? null : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> arg(DataFetchingEnvironment env, String name) {
        return Json.asMap(env.getArgument(name));
    }

    static void install(GraphQlBackend g, Map<String, Object> root) {
        Model model = g.model();

        root.put("signUpUser", (GraphQlBackend.Fn) env -> {
            Map<String, Object> in = arg(env, "input");
            Map<String, Object> name = Json.asMap(in.get("name"));
            String email = str(in.get("email"));
            String password = str(in.get("password"));
            if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return GraphQlBackend.failure(env, "A valid email is required", "BAD_USER_INPUT");
            if (password == null || password.length() < 6) return GraphQlBackend.failure(env, "The password must have at least 6 characters", "BAD_USER_INPUT");
            if (model.userByEmail(email) != null) return GraphQlBackend.failure(env, "An account already exists for " + email, "USER_EXISTS");
            String type = str(in.get("userType"));
            Model.User u = model.createUser(email, password, str(name.get("firstName")), str(name.get("lastName")),
                    str(in.get("phone")), str(in.get("zip")), blank(type) ? "DRIVER" : type.toUpperCase(Locale.US));
            if (!blank(str(in.get("roles")))) {
                u.roles.clear();
                for (String r : str(in.get("roles")).split(",")) if (!r.trim().isEmpty()) u.roles.add(r.trim());
            }
            u.impactClickId = str(in.get("impactClickId"));
            Map<String, Object> referrer = Json.asMap(in.get("referrer"));
            if (!referrer.isEmpty()) {
                referrer.put("userId", u.id);
                model.referrers.add(referrer);
            }
            Map<String, Object> view = g.userViewOf(u);
            return view;
        });

        root.put("updateProfile", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> in = arg(env, "input");
            String email = str(in.get("email"));
            if (email != null) {
                Model.User other = model.userByEmail(email);
                if (other != null && other != u) return GraphQlBackend.result(false, "Email " + email + " is taken", "user", g.userViewOf(u));
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return GraphQlBackend.result(false, "Email is not valid", "user", g.userViewOf(u));
                u.email = email;
            }
            if (in.containsKey("firstName")) u.firstName = str(in.get("firstName"));
            if (in.containsKey("lastName")) u.lastName = str(in.get("lastName"));
            if (in.containsKey("phone")) {
                String phone = str(in.get("phone"));
                if (phone != null && !phone.equals(u.phone) && u.phoneVerifiedAt != null) u.phoneUnverifiedAt = Model.now();
                u.phone = phone;
            }
            if (in.containsKey("about")) u.aboutMe = str(in.get("about"));
            if (in.containsKey("defaultProtectionPlan")) u.defaultProtectionPlan = str(in.get("defaultProtectionPlan"));
            Model.Location l = u.location;
            if (in.containsKey("zip")) l.zip = str(in.get("zip"));
            if (in.containsKey("street")) l.street = str(in.get("street"));
            if (in.containsKey("address") && in.get("address") != null) l.street = str(in.get("address"));
            if (in.containsKey("city")) l.city = str(in.get("city"));
            if (in.containsKey("state")) l.state = str(in.get("state"));
            if (in.get("lat") instanceof Number) l.lat = ((Number) in.get("lat")).doubleValue();
            if (in.get("lng") instanceof Number) l.lng = ((Number) in.get("lng")).doubleValue();
            if (in.containsKey("street") || in.containsKey("address") || in.containsKey("city")) {
                StringBuilder sb = new StringBuilder();
                if (in.get("hNo") != null) sb.append(in.get("hNo")).append(' ');
                if (l.street != null) sb.append(l.street);
                if (in.get("apt") != null) sb.append(" Apt ").append(in.get("apt"));
                if (l.city != null) sb.append(", ").append(l.city);
                if (l.state != null) sb.append(", ").append(l.state);
                if (l.zip != null) sb.append(' ').append(l.zip);
                l.formattedAddress = sb.toString().trim();
                u.backgroundCheck.missingAddress = l.street == null || l.city == null || l.state == null || l.zip == null;
            }
            Map<String, Object> photo = Json.asMap(in.get("photo"));
            if (photo.get("uploadedFileId") != null) {
                u.profilePhoto = model.files.get(str(photo.get("uploadedFileId")));
                if (u.profilePhoto != null) u.profilePhoto.type = "PROFILE_PHOTO";
                u.backgroundCheck.missingProfilePicture = u.profilePhoto == null;
            }
            if (Boolean.TRUE.equals(in.get("tncAccepted"))) {
                u.tosAcceptedVersion = Model.TOS_VERSION;
                u.tosAcceptedAt = Model.now();
            }
            u.updatedAt = Model.now();
            return GraphQlBackend.result(true, "Profile updated", "user", g.userViewOf(u));
        });

        root.put("updateAccountType", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            String type = str(env.getArgument("accountType"));
            boolean isNew = true;
            for (Model.Rental r : model.rentals.values()) if (u.id.equals(r.driverUserId)) isNew = false;
            if (!blank(type)) {
                u.type = type.toUpperCase(Locale.US);
                if ("DRIVER".equals(u.type) && u.driverId == null) u.driverId = model.nextId("driver_");
                if (!"DRIVER".equals(u.type) && u.ownerId == null) u.ownerId = u.id;
                if (!u.roles.contains(u.type.toLowerCase(Locale.US))) u.roles.add(u.type.toLowerCase(Locale.US));
            }
            return Http.map("isNewUser", isNew, "user", g.userViewOf(u));
        });

        root.put("acceptCurrentTos", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            String version = str(env.getArgument("tosVersion"));
            if (!Model.TOS_VERSION.equals(version)) return false;
            u.tosAcceptedVersion = version;
            u.tosAcceptedAt = Model.now();
            return true;
        });

        root.put("deleteAccountRequest", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            for (Model.Rental r : model.rentals.values()) {
                if (u.id.equals(r.driverUserId) && GraphQlBackend.open(r) && !"APPLIED".equals(r.status)) {
                    return GraphQlBackend.result(false, "Account has an open rental " + r.id + "; it can be deleted after drop-off");
                }
            }
            u.deletionRequested = true;
            return GraphQlBackend.result(true, "Account deletion requested for " + u.email);
        });

        root.put("resetPassword", (GraphQlBackend.Fn) env -> {
            String email = str(env.getArgument("email"));
            if (blank(email)) return GraphQlBackend.result(false, "An email is required");
            Model.User u = model.userByEmail(email);
            if (u != null) u.passwordResetRequestedAt = Model.now();
            return GraphQlBackend.result(true, "If an account exists for " + email + ", a reset link has been sent");
        });

        root.put("trackLeadReferrer", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            String source = str(arg(env, "input").get("referrerSource"));
            if (blank(source)) return GraphQlBackend.result(false, "referrerSource is required");
            if (u != null) u.referrerSource = source;
            model.referrers.add(Http.map("userId", u == null ? null : u.id, "referrerSource", source, "at", Model.now()));
            return GraphQlBackend.result(true, "Referrer recorded");
        });

        root.put("updateUsersImpactClickId", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            u.impactClickId = str(env.getArgument("impactClickId"));
            return GraphQlBackend.result(true, "Impact click id " + (u.impactClickId == null ? "cleared" : "saved"));
        });

        root.put("userUpsertBelsaroUserToken", (GraphQlBackend.Fn) env -> {
            Map<String, Object> in = arg(env, "input");
            Model.User u = model.users.get(str(in.get("userId")));
            Model.User caller = GraphQlBackend.userOf(env);
            if (u == null && caller != null) u = caller;
            if (u == null) return GraphQlBackend.failure(env, "User not found: " + in.get("userId"), "NOT_FOUND");
            u.belsaroToken = str(in.get("token"));
            u.belsaroTokenUpdatedAt = Model.now();
            // A token the link SDK registered: the driver takes over its link user (and accounts).
            Model.User linkUser = model.registeredLinkUsers.remove(u.belsaroToken);
            if (linkUser != null) u.linkUserId = linkUser.linkUserId;
            return Http.map("userId", u.id, "token", u.belsaroToken);
        });

        // ------------------------------------------------ documents and checks

        root.put("uploadFile", (GraphQlBackend.Fn) env -> upload(g, env, arg(env, "data")));
        root.put("submitVerificationDocument", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> data = arg(env, "data");
            Object view = upload(g, env, data);
            String type = String.valueOf(data.get("type"));
            if (type.startsWith("LICENSE_PHOTO")) u.backgroundCheck.missingDriverLicense = false;
            if (type.equals("PROFILE_PHOTO")) u.backgroundCheck.missingProfilePicture = false;
            if (type.equals("PROOF_OF_RESIDENCY")) u.backgroundCheck.missingAddress = false;
            if (type.equals("DRIVING_HISTORY")) {
                u.backgroundCheck.missingMvr = false;
                u.backgroundCheck.missingOlderDriverLicense = false;
            }
            return view;
        });

        root.put("startBackgroundCheck", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> d = arg(env, "data");
            String ssn = str(d.get("ssn"));
            String license = str(d.get("licenseNumber"));
            Date dob = Model.parseDate(d.get("dob"));
            if (ssn == null || !ssn.replace("-", "").matches("\\d{9}")) return GraphQlBackend.result(false, "Social security number must have 9 digits");
            if (blank(license)) return GraphQlBackend.result(false, "Driver license number is required");
            if (dob == null) return GraphQlBackend.result(false, "Date of birth is not valid");
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            c.add(Calendar.YEAR, -21);
            if (dob.after(c.getTime())) return GraphQlBackend.result(false, "Drivers must be at least 21 years old");
            String code = str(d.get("couponCode"));
            if (!blank(code) && model.coupon(code) == null) return GraphQlBackend.result(false, "Coupon " + code + " is not valid");
            Model.BackgroundCheck b = u.backgroundCheck;
            b.licenseNumber = license;
            b.licenseState = str(d.get("licenseState"));
            b.dateOfBirth = Model.iso(dob).substring(0, 10);
            b.verificationStatus = "APPLIED";
            Model.Coupon coupon = model.coupon(code);
            if (coupon != null) {
                coupon.used++;
                b.couponCode = coupon.code;
            }
            b.missingCriminalReport = false;
            b.missingMvr = false;
            return GraphQlBackend.result(true, "Background check started", "backgroundCheck", g.backgroundCheckViewOf(b));
        });

        GraphQlBackend.Fn dl = env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            // The license check refuses a driver the eligibility check would refuse.
            Object refusal = GraphQlBackend.ineligibility(env, u);
            if (refusal != null) return refusal;
            Map<String, Object> in = arg(env, "input");
            Model.DlReport r = new Model.DlReport();
            r.id = model.nextId("dlv_");
            r.createdAt = Model.now();
            String front = str(in.get("frontId")), back = str(in.get("backId")), selfie = str(in.get("selfieId"));
            boolean images = in.containsKey("frontId") || in.containsKey("selfieId");
            r.licenseNumber = str(in.containsKey("licenseNumber") ? in.get("licenseNumber") : in.get("documentNumber"));
            Object dob = in.containsKey("dateOfBirth") ? in.get("dateOfBirth") : in.get("dob");
            Date birth = Model.parseDate(dob);
            r.dateOfBirth = birth == null ? str(dob) : Model.iso(birth).substring(0, 10);
            r.sex = str(in.get("sex"));
            Date expiry = Model.parseDate(in.containsKey("expirationDate") ? in.get("expirationDate") : in.get("expiryDate"));
            if (images) {
                boolean all = !blank(front) && !blank(back) && !blank(selfie);
                r.verificationStatus = all ? "REVIEW" : "INVALID_IMAGE_QUALITY";
                r.status = all ? "COMPLETE" : "FAIL";
                // Reading the pictures is stood in for by the license the driver has on record.
                if (all && r.licenseNumber == null) r.licenseNumber = u.backgroundCheck.licenseNumber;
                if (all && r.dateOfBirth == null) r.dateOfBirth = u.backgroundCheck.dateOfBirth;
            } else if (expiry != null && expiry.before(new Date())) {
                r.verificationStatus = "INVALID_DL_EXPIRATION";
                r.status = "FAIL";
            } else if (birth != null && birth.after(new Date(System.currentTimeMillis() - 21L * 365 * 86400000L))) {
                r.verificationStatus = "INVALID_AGE";
                r.status = "FAIL";
            } else if (blank(r.licenseNumber)) {
                r.verificationStatus = "INVALID_DOCUMENT_STRUCTURE";
                r.status = "FAIL";
            } else {
                r.verificationStatus = "AUTHENTIC";
                r.status = "COMPLETE";
                u.backgroundCheck.missingDriverLicense = false;
            }
            u.dlReports.add(r);
            return g.reportViewOf(r);
        };
        root.put("submitDriverLicenseVerificationV2", dl);
        root.put("submitDriverLicenseVerificationImages", dl);

        // ------------------------------------------------ rentals

        root.put("requestBooking", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> d = arg(env, "data");
            Model.Car car = model.cars.get(str(d.get("carId")));
            if (car == null) return GraphQlBackend.failure(env, "Car not found: " + d.get("carId"), "NOT_FOUND");
            Integer days = integer(d.get("rentalDays"));
            if (days == null || days < 1) return GraphQlBackend.result(false, "rentalDays must be at least 1", "rental", null);
            Date start = Model.parseDate(d.get("startDate"));
            if (start == null) return GraphQlBackend.result(false, "startDate is not valid", "rental", null);
            String code = str(d.get("couponCode"));
            Model.Coupon coupon = model.coupon(code);
            if (!blank(code) && coupon == null) return GraphQlBackend.failure(env, "Coupon " + code + " is not valid", "INVALID_COUPON");
            if (u.blockedFromBooking || "BLOCKED".equals(u.status)) return GraphQlBackend.result(false, "This account cannot book cars", "rental", null);
            if (u.cards.isEmpty()) return GraphQlBackend.result(false, "Add a payment method before booking", "rental", null);
            Date end = new Date(start.getTime() + days * 86400000L);
            for (Model.Rental other : model.rentals.values()) {
                if (!car.id.equals(other.carId) || !GraphQlBackend.open(other)) continue;
                if (u.id.equals(other.driverUserId)) return GraphQlBackend.result(false, "You already requested this car (" + other.id + ")", "rental", null);
                for (Model.RentalPeriod p : other.periods) {
                    Date ps = Model.parseDate(p.startDate), pe = Model.parseDate(p.endDate);
                    if (ps != null && pe != null && start.before(pe) && end.after(ps) && !"APPLIED".equals(other.status)) {
                        return GraphQlBackend.result(false, "The car is not available for those dates", "rental", null);
                    }
                }
            }
            Map<String, Object> price = g.priceBreakdown(car, days, coupon);
            Model.Rental r = new Model.Rental();
            r.id = model.nextId("rental_");
            r.carId = car.id;
            r.driverUserId = u.id;
            r.createdAt = Model.now();
            r.updatedAt = r.createdAt;
            r.requestedPickupAt = Model.iso(start);
            r.status = car.instantApprove ? "PENDING_PICKUP" : "APPLIED";
            if (car.instantApprove) r.ownerApprovedAt = r.createdAt;
            r.couponCode = coupon == null ? null : coupon.code;
            r.depositInCents = (Integer) price.get("refundableDeposit");
            r.totalCostInCents = (Integer) price.get("grandTotal") - r.depositInCents;
            if (coupon != null) coupon.used++;
            Model.RentalPeriod p = period(model, r, start, days, "INITIAL", car);
            r.periods.add(p);
            r.insurance.add(model.storeFile(r.id + "-insurance.pdf", "application/pdf", "RENTAL_INSURANCE",
                    Pdf.text("Insurance card for rental " + r.id + ", " + car.year + " " + car.make + " " + car.model)));
            model.rentals.put(r.id, r);
            return GraphQlBackend.result(true, car.instantApprove ? "Booking confirmed" : "Booking requested; the owner will answer soon",
                    "rental", g.rentalViewOf(r));
        });

        root.put("extendRental", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> d = arg(env, "data");
            Model.Rental r = model.rentals.get(str(d.get("rentalId")));
            if (r == null || !u.id.equals(r.driverUserId)) return GraphQlBackend.failure(env, "Rental not found: " + d.get("rentalId"), "NOT_FOUND");
            Integer days = integer(d.get("rentalDays"));
            if (days == null || days < 1) return GraphQlBackend.result(false, "rentalDays must be at least 1", "rentalPeriod", null);
            if (r.disallowExtensions) return GraphQlBackend.result(false, "This rental cannot be extended", "rentalPeriod", null);
            if (!("ACTIVE".equals(r.status) || "LATE".equals(r.status) || "PENDING_PICKUP".equals(r.status))) {
                return GraphQlBackend.result(false, "Only an active rental can be extended (status " + r.status + ")", "rentalPeriod", null);
            }
            String code = str(d.get("couponCode"));
            Model.Coupon coupon = model.coupon(code);
            if (!blank(code) && coupon == null) return GraphQlBackend.result(false, "Coupon " + code + " is not valid", "rentalPeriod", null);
            Model.Car car = model.cars.get(r.carId);
            Date start = Model.parseDate(r.periods.get(r.periods.size() - 1).endDate);
            Model.RentalPeriod p = period(model, r, start, days, "EXTENSION", car);
            r.periods.add(p);
            int rent = car.dailyPriceInCents * days + GraphQlBackend.SERVICE_FEE_PER_DAY * days;
            r.totalCostInCents += rent - Model.discount(coupon, car.dailyPriceInCents * days);
            if (coupon != null) coupon.used++;
            if ("LATE".equals(r.status)) r.status = "ACTIVE";
            r.updatedAt = Model.now();
            return GraphQlBackend.result(true, "Rental extended by " + days + (days == 1 ? " day" : " days"), "rentalPeriod", g.periodViewOf(p));
        });

        root.put("publicCancelRental", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> w = arg(env, "where");
            Model.Rental r = model.rentals.get(str(w.get("rentalId")));
            if (r == null || !u.id.equals(r.driverUserId)) return GraphQlBackend.failure(env, "Rental not found: " + w.get("rentalId"), "NOT_FOUND");
            if (!("APPLIED".equals(r.status) || "APPLIED_NOT_VERIFIED".equals(r.status) || "PENDING_INSURANCE".equals(r.status)
                    || "PENDING_PICKUP".equals(r.status))) {
                return GraphQlBackend.failure(env, "A rental in status " + r.status + " cannot be cancelled", "BAD_USER_INPUT");
            }
            r.status = "CANCELLED";
            r.cancelledAt = Model.now();
            r.updatedAt = r.cancelledAt;
            return GraphQlBackend.result(true, "Rental " + r.id + " cancelled");
        });

        root.put("rateOwner", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> in = arg(env, "input");
            Model.Rental r = model.rentals.get(str(in.get("rentalId")));
            if (r == null || !u.id.equals(r.driverUserId)) return GraphQlBackend.failure(env, "Rental not found: " + in.get("rentalId"), "NOT_FOUND");
            Integer rating = integer(in.get("rating"));
            if (rating == null || rating < 1 || rating > 5) return GraphQlBackend.failure(env, "Rating must be between 1 and 5", "BAD_USER_INPUT");
            if (r.carRating == null) model.cars.get(r.carId).ratings.add(rating);
            r.ownerRating = rating;
            r.carRating = rating;
            return Http.map("id", "rating_owner_" + r.id, "rating", rating, "comment", str(in.get("comment")), "rentalId", r.id);
        });

        root.put("submitDamageClaim", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            Map<String, Object> in = arg(env, "input");
            Model.Rental r = model.rentals.get(str(in.get("rentalId")));
            if (r == null || !u.id.equals(r.driverUserId)) return GraphQlBackend.result(false, "Rental not found: " + in.get("rentalId"), "claim", null);
            if (r.claim != null) return GraphQlBackend.result(false, "A claim was already filed for this rental", "claim", r.claim);
            if (blank(str(in.get("damageDescription"))) && blank(str(in.get("lossDescription")))) {
                return GraphQlBackend.result(false, "Describe the damage", "claim", null);
            }
            Map<String, Object> view = Http.map("id", model.nextId("claim_"), "rentalId", r.id, "status", "REPORTED");
            // The claim as the driver filed it: the kinds of damage, the damaged areas and the
            // description, the answers, where and when, and the photos as the files they uploaded.
            for (Map.Entry<String, Object> e : in.entrySet()) view.putIfAbsent(e.getKey(), e.getValue());
            List<Model.StoredFile> photos = new java.util.ArrayList<>();
            if (in.get("photos") instanceof List) {
                for (Object photo : (List<?>) in.get("photos")) {
                    Model.StoredFile f = model.files.get(str(Json.asMap(photo).get("uploadedFileId")));
                    if (f != null) photos.add(f);
                }
            }
            view.put("photos", photos);
            r.claim = view;
            return GraphQlBackend.result(true, "Claim " + view.get("id") + " submitted", "claim", view);
        });

        // ------------------------------------------------ payments

        root.put("updatePaymentInfo", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            String token = str(arg(env, "data").get("token"));
            Model.Card issued = token == null ? null : model.cardTokens.get(token);
            if (issued == null) return GraphQlBackend.result(false, "Unknown card token " + token, "paymentAccount", g.paymentAccountViewOf(u));
            for (Model.Card c : u.cards) {
                if (c.id.equals(issued.id)) return GraphQlBackend.result(false, "This card is already on file", "paymentAccount", g.paymentAccountViewOf(u));
            }
            u.cards.add(issued);
            if (u.defaultCardId == null || u.cards.size() == 1) u.defaultCardId = issued.id;
            return GraphQlBackend.result(true, issued.brand + " ending in " + issued.last4 + " added", "paymentAccount", g.paymentAccountViewOf(u));
        });

        root.put("removePaymentSource", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            String id = str(arg(env, "input").get("stripeSourceId"));
            Model.Card found = null;
            for (Model.Card c : u.cards) if (c.id.equals(id)) found = c;
            if (found == null) return GraphQlBackend.result(false, "No card " + id + " on file", "code", 404); // this answer's code is a number
            u.cards.remove(found);
            if (found.id.equals(u.defaultCardId)) u.defaultCardId = u.cards.isEmpty() ? null : u.cards.get(0).id;
            return GraphQlBackend.result(true, found.brand + " ending in " + found.last4 + " removed", "code", 200);
        });

        root.put("setDefaultPaymentMethod", (GraphQlBackend.Fn) env -> {
            Model.User u = GraphQlBackend.userOf(env);
            if (u == null) return GraphQlBackend.failure(env, "Not authenticated: sign in first", "UNAUTHENTICATED");
            String id = str(arg(env, "data").get("paymentMethodId"));
            for (Model.Card c : u.cards) {
                if (c.id.equals(id)) {
                    u.defaultCardId = id;
                    return id;
                }
            }
            return GraphQlBackend.failure(env, "No card " + id + " on file", "NOT_FOUND");
        });
    }

    private static Model.RentalPeriod period(Model model, Model.Rental r, Date start, int days, String type, Model.Car car) {
        Model.RentalPeriod p = new Model.RentalPeriod();
        p.id = model.nextId("period_");
        p.createdAt = Model.now();
        p.startDate = Model.iso(start);
        p.endDate = Model.iso(new Date(start.getTime() + days * 86400000L));
        p.numDays = days;
        p.type = type;
        p.rentalContract = model.storeFile(r.id + "-" + p.id + "-contract.pdf", "application/pdf", "RENTAL_CONTRACT",
                Pdf.text("Rental contract " + r.id + ": " + car.year + " " + car.make + " " + car.model + ", " + days
                        + " days from " + p.startDate.substring(0, 10) + " at " + GraphQlBackend.money(car.dailyPriceInCents) + " a day"));
        return p;
    }

    private static Object upload(GraphQlBackend g, DataFetchingEnvironment env, Map<String, Object> data) {
        Model model = g.model();
        Map<String, Object> file = Json.asMap(data.get("file"));
        Model.StoredFile f = null;
        if (file.get("uploadedFileId") != null) f = model.files.get(String.valueOf(file.get("uploadedFileId")));
        String fileUrl = str(data.get("fileUrl"));
        if (f == null && fileUrl != null) {
            String prefix = model.baseUrl + "/files/";
            if (fileUrl.startsWith(prefix)) {
                String id = fileUrl.substring(prefix.length()).split("/")[0];
                f = model.files.get(id);
            }
            if (f == null) {
                f = model.storeFile(fileUrl.substring(fileUrl.lastIndexOf('/') + 1), null, null, new byte[0]);
            }
        }
        if (f == null) return GraphQlBackend.failure(env, "No file in the request", "BAD_USER_INPUT");
        if (data.get("type") != null) f.type = String.valueOf(data.get("type"));
        Model.User u = GraphQlBackend.userOf(env);
        if (u != null && "PROFILE_PHOTO".equals(f.type)) u.profilePhoto = f;
        return g.fileViewOf(f);
    }
}
