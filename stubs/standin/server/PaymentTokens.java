// Stand-in for the payment service's card-token endpoints (Stripe-style POST /v1/tokens and
// POST /v1/payment_methods, GET of either by id): checks the card fields (Luhn, expiry, CVC),
// declines the usual test declines, and returns a token / payment-method id for the card, which
// the GraphQL backend's updatePaymentInfo / validatePaymentMethod then accept. Not a billing
// service: nothing is charged.
package standin.server;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

final class PaymentTokens implements StandInServers.Service {
    private final Model model;

    PaymentTokens(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        String p = http.path;
        boolean tokens = p.equals("/v1/tokens"), methods = p.equals("/v1/payment_methods");
        // GET of a token or payment method needs no API key here, while Stripe rejects any
        // unauthenticated request with 401.
        if (http.method.equals("GET") && (p.startsWith("/v1/tokens/") || p.startsWith("/v1/payment_methods/"))) {
            String id = p.substring(p.lastIndexOf('/') + 1);
            Model.Card card;
            synchronized (model) {
                card = model.cardTokens.get(id);
            }
            if (card == null) {
                error(http, 404, "invalid_request_error", "resource_missing", "No such object: '" + id + "'", null);
            } else {
                http.json(200, id.startsWith("pm_") ? paymentMethod(id, card, null) : token(id, card));
            }
            return true;
        }
        if (!(tokens || methods) || !http.method.equals("POST")) return false;
        String key = http.bearer();
        // Any non-empty bearer key is accepted; Stripe returns 401 for a key it does not know.
        if (key == null || key.isEmpty()) {
            error(http, 401, "invalid_request_error", null, "You did not provide an API key.", null);
            return true;
        }
        Map<String, String> f = http.form();
        String number = f.getOrDefault("card[number]", "").replaceAll("[\\s-]", "");
        String cvc = f.get("card[cvc]");
        int month = parse(f.get("card[exp_month]")), year = parse(f.get("card[exp_year]"));
        if (year > 0 && year < 100) year += 2000;
        // Stripe accepts many payment method types; this stub refuses every type but card.
        if (methods && !"card".equals(f.getOrDefault("type", "card"))) {
            error(http, 400, "invalid_request_error", "parameter_invalid", "Only type=card is supported", "type");
            return true;
        }
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            error(http, 402, "card_error", "incorrect_number", "Your card number is incorrect.", "number");
            return true;
        }
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12) {
            error(http, 402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.", "exp_month");
            return true;
        }
        if (year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1)) {
            error(http, 402, "card_error", "expired_card", "Your card has expired.", "exp_year");
            return true;
        }
        String brand = brand(number);
        if (cvc != null && !cvc.matches(brand.equals("American Express") ? "\\d{4}" : "\\d{3}")) {
            error(http, 402, "card_error", "invalid_cvc", "Your card's security code is invalid.", "cvc");
            return true;
        }
        // Both test numbers get the same error without a decline_code, while Stripe tells them
        // apart with generic_decline and insufficient_funds.
        if (number.equals("4000000000000002") || number.equals("4000000000009995")) {
            error(http, 402, "card_error", "card_declined", "Your card was declined.", null);
            return true;
        }
        Model.Card card = new Model.Card();
        String id;
        synchronized (model) {
            card.id = "card_" + model.randomToken(8);
            id = (tokens ? "tok_" : "pm_") + model.randomToken(10);
            model.cardTokens.put(id, card);
            if (methods) card.id = id; // a payment method is its own source id
        }
        card.last4 = number.substring(number.length() - 4);
        card.brand = brand;
        card.funding = number.startsWith("4000056655665556") || number.startsWith("5200828282828210") ? "debit" : "credit";
        card.expMonth = month;
        card.expYear = year;
        String zip = f.get(tokens ? "card[address_zip]" : "billing_details[address][postal_code]");
        card.zip = zip == null || zip.length() < 5 ? null : zip.substring(0, 5);
        http.json(200, tokens ? token(id, card) : paymentMethod(id, card, f));
        return true;
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean dbl = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("^(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (n.matches("^3[47].*")) return "American Express";
        if (n.matches("^(6011|65|64[4-9]).*")) return "Discover";
        if (n.matches("^35.*")) return "JCB";
        if (n.matches("^(30|36|38).*")) return "Diners Club";
        return "Unknown";
    }

    private static Map<String, Object> cardJson(Model.Card c, boolean method) {
        // For payment methods the brand becomes, for example, american_express or diners_club,
        // whereas Stripe sends amex and diners; country is always US here rather than the card's
        // issuing country.
        Map<String, Object> m = Http.map("brand", method ? c.brand.toLowerCase(Locale.US).replace(' ', '_') : c.brand,
                "last4", c.last4, "exp_month", c.expMonth, "exp_year", c.expYear, "funding", c.funding, "country", "US");
        if (!method) {
            m.put("id", c.id);
            m.put("object", "card");
            m.put("address_zip", c.zip);
            m.put("address_zip_check", c.zip == null ? null : "unchecked");
            m.put("cvc_check", "unchecked");
            m.put("tokenization_method", null);
        } else {
            m.put("checks", Http.map("address_line1_check", null, "address_postal_code_check", c.zip == null ? null : "unchecked", "cvc_check", "unchecked"));
            m.put("wallet", null);
            m.put("three_d_secure_usage", Http.map("supported", true));
        }
        return m;
    }

    private static Map<String, Object> token(String id, Model.Card c) {
        return Http.map("id", id, "object", "token", "card", cardJson(c, false), "client_ip", null,
                "created", System.currentTimeMillis() / 1000, "livemode", false, "type", "card", "used", false);
    }

    private static Map<String, Object> paymentMethod(String id, Model.Card c, Map<String, String> f) {
        Map<String, Object> billing = Http.map("address", Http.map("city", null, "country", null, "line1", null, "line2", null,
                "postal_code", c.zip, "state", null), "email", f == null ? null : f.get("billing_details[email]"),
                "name", f == null ? null : f.get("billing_details[name]"), "phone", null);
        return Http.map("id", id, "object", "payment_method", "type", "card", "card", cardJson(c, true), "billing_details", billing,
                "created", System.currentTimeMillis() / 1000, "customer", null, "livemode", false);
    }

    private static void error(Http http, int status, String type, String code, String message, String param) throws Exception {
        http.json(status, Http.map("error", Http.map("type", type, "code", code, "message", message, "param", param)));
    }
}
