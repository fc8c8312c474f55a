/*
 * Points the link SDK (the served Branch 5.2.0) at the stand-in servers under Robolectric: the SDK
 * sends its requests to its own https API host through HttpsURLConnection only (Branch.setAPIUrl
 * takes https URLs only, and its connection casts to HttpsURLConnection), and the JDK's TLS can't
 * run in a Robolectric sandbox (its Conscrypt provider breaks the JDK's TLS named groups for the
 * whole JVM), so each request goes to ServerSettings' URL of it here, as the app's own base URLs do
 * (standin.server.DeepLinks answers the SDK's routes). As the SDK's own: JSON POST or GET, the
 * answer's text and status. Registered for every test in robolectric.properties, whose
 * instrumentedPackages lets Robolectric shadow the SDK's connection class.
 */
package standin.branch;

import com.lanletor.coremodule.core.ServerSettings;

import io.branch.referral.BranchError;
import io.branch.referral.network.BranchRemoteInterface.BranchRemoteException;
import io.branch.referral.network.BranchRemoteInterface.BranchResponse;
import io.branch.referral.network.BranchRemoteInterfaceUrlConnection;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@Implements(BranchRemoteInterfaceUrlConnection.class)
public class ShadowBranchConnection {

    @Implementation
    protected BranchResponse doRestfulGet(String url) throws BranchRemoteException {
        return send(url, null);
    }

    @Implementation
    protected BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        return send(url, payload);
    }

    private static BranchResponse send(String named, JSONObject payload) throws BranchRemoteException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ServerSettings.url(named)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Accept", "application/json");
            if (payload != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new BranchResponse(text, code);
        } catch (IOException e) {
            throw new BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
