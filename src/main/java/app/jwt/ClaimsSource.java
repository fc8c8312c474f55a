package app.jwt;

/** The source JwtClaims' constructor names beside the claim map (it reads nothing from it). */
public final class ClaimsSource {
}
