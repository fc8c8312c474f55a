// Stand-in (part P6): the app-installations client's answer to a create-installation request, as
// the tree's value class (app.installation.InstallationResponseValue) extends it (that client is
// not served): the installation's resource name, id, refresh token, auth token and result code.
package app.installation;

public abstract class InstallationResponse {
    public enum ResponseCode {
        OK,
        BAD_CONFIG
    }

    public abstract String getUri();

    public abstract String getFid();

    public abstract String getRefreshToken();

    public abstract AuthToken getAuthToken();

    public abstract ResponseCode getResponseCode();
}
