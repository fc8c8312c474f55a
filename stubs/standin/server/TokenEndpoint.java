// Stand-in for the sign-in server (OpenID Connect token endpoint POST /oxauth/restv1/token and
// the social sign-in page GET /oxauth/authorize.htm): issues access, refresh and id tokens
// (the id token a signed JWT) for the password, refresh_token, client_credentials and
// authorization_code grants, and refuses wrong credentials.
package standin.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;


final class TokenEndpoint implements StandInServers.Service {
    static final long LIFETIME_SECONDS = 3600;
    private final Model model;

    TokenEndpoint(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        if (http.path.equals("/oxauth/authorize.htm") || http.path.equals("/oxauth/authorize")) {
            authorize(http);
            return true;
        }
        if (!http.path.equals("/oxauth/restv1/token")) return false;
        if (!http.method.equals("POST")) {
            http.json(405, Http.map("error", "invalid_request", "error_description", "Use POST"));
            return true;
        }
        Map<String, String> form = http.form();
        String grant = form.get("grant_type");
        synchronized (model) {
            if ("password".equals(grant)) {
                String username = form.get("username");
                Model.User u = model.userByEmail(username);
                if (u == null || u.password == null || !u.password.equals(form.get("password"))) {
                    // Wrong credentials get 401 with invalid_grant; RFC 6749 answers invalid_grant
                    // with 400 and keeps 401 for invalid_client.
                    http.json(401, Http.map("error", "invalid_grant", "error_description", "The email or password is incorrect"));
                    return true;
                }
                if ("BLOCKED".equals(u.status)) {
                    http.json(401, Http.map("error", "access_denied", "error_description", "This account is blocked"));
                    return true;
                }
                issue(http, u, scope(form, "openid profile"));
            } else if ("refresh_token".equals(grant)) {
                String refresh = form.get("refresh_token");
                // A refresh token stays valid (no rotation): requests refused together may each refresh with it.
                String userId = refresh == null ? null : model.refreshTokens.get(refresh);
                Model.User u = userId == null ? null : model.users.get(userId);
                if (u == null) {
                    http.json(400, Http.map("error", "invalid_grant", "error_description", "The refresh token is not valid"));
                    return true;
                }
                issue(http, u, scope(form, "openid profile"));
            } else if ("client_credentials".equals(grant)) {
                Model.Session s = new Model.Session();
                s.userId = null;
                s.scope = scope(form, "openid");
                s.expiresAt = System.currentTimeMillis() + LIFETIME_SECONDS * 1000;
                String access = model.randomToken(24);
                model.accessTokens.put(access, s);
                http.json(200, Http.map("access_token", access, "token_type", "Bearer", "expires_in", LIFETIME_SECONDS, "scope", s.scope));
            } else if ("authorization_code".equals(grant)) {
                // The code is only looked up and used up once. The redirect_uri and client_id sent
                // with it are not compared with those of the authorize request, which RFC 6749
                // requires.
                String code = form.get("code");
                String userId = code == null ? null : model.authorizationCodes.remove(code);
                Model.User u = userId == null ? null : model.users.get(userId);
                if (u == null) {
                    http.json(400, Http.map("error", "invalid_grant", "error_description", "The authorization code is not valid or was used"));
                    return true;
                }
                issue(http, u, scope(form, "openid profile"));
            } else {
                http.json(400, Http.map("error", "unsupported_grant_type", "error_description", "grant_type " + grant + " is not supported"));
            }
        }
        return true;
    }

    private static String scope(Map<String, String> form, String fallback) {
        String s = form.get("scope");
        return s == null || s.trim().isEmpty() ? fallback : s.trim();
    }

    private void issue(Http http, Model.User u, String scope) throws Exception {
        Model.Session s = new Model.Session();
        s.userId = u.id;
        s.scope = scope;
        s.expiresAt = System.currentTimeMillis() + LIFETIME_SECONDS * 1000;
        String access = model.randomToken(24);
        String refresh = model.randomToken(24);
        model.accessTokens.put(access, s);
        model.refreshTokens.put(refresh, u.id);
        u.loginsCount++;
        u.lastLogin = Model.now();
        // The app's interceptor sends the id token as its bearer: it names the same session.
        String id = idToken(u, s.expiresAt / 1000);
        model.accessTokens.put(id, s);
        http.json(200, Http.map("access_token", access, "token_type", "Bearer", "expires_in", LIFETIME_SECONDS,
                "refresh_token", refresh, "scope", scope, "id_token", id));
    }

    /** An HS256-signed JWT naming the user, as OpenID Connect id tokens do. */
    String idToken(Model.User u, long exp) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // aud is a fixed value and is not taken from the requesting client's client_id, which
        // OpenID Connect requires the aud claim to contain.
        Map<String, Object> claims = Http.map("iss", model.baseUrl, "sub", u.id, "aud", "rentalapp", "iat", now, "exp", exp,
                "email", u.email, "email_verified", true, "given_name", u.firstName, "family_name", u.lastName,
                "name", u.fullName(), "phone_number", u.phone, "user_id", u.id, "user_type", u.type, "roles", u.roles);
        return model.jwt(claims);
    }

    /**
     * The social sign-in page: stands in for the external provider's consent, signs the person in
     * (login_hint names the email; else one account per provider parameter) and redirects to
     * redirect_uri with a one-time code for the authorization_code grant.
     */
    private void authorize(Http http) throws Exception {
        Map<String, String> q = http.form();
        String redirect = q.get("redirect_uri");
        if (redirect == null || !"code".equals(q.getOrDefault("response_type", "code"))) {
            http.json(400, Http.map("error", "invalid_request", "error_description", "redirect_uri and response_type=code are required"));
            return;
        }
        String location;
        synchronized (model) {
            String email = q.get("login_hint");
            if (email == null || email.isEmpty()) {
                String provider = q.getOrDefault("preselectedExternalProvider", "social");
                email = "social-" + Integer.toHexString(provider.hashCode()) + "@example.com";
            }
            Model.User u = model.userByEmail(email);
            if (u == null) {
                u = model.createUser(email, null, "Social", "Driver", null, null, "DRIVER");
            }
            String code = model.randomToken(16);
            model.authorizationCodes.put(code, u.id);
            location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + (q.get("state") == null ? "" : "&state=" + URLEncoder.encode(q.get("state"), "UTF-8"));
        }
        http.exchange.getResponseHeaders().set("Location", location);
        http.send(302, "text/plain; charset=utf-8", ("Redirecting to " + location).getBytes(StandardCharsets.UTF_8));
    }
}
