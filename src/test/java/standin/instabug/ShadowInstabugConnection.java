/*
 * Points the bug-report SDK (the served Instabug 14.3.0) at the stand-in servers under
 * Robolectric: the SDK opens its connections on URLs built on a fixed https host, so each one
 * goes through ServerSettings here, as the app's own base URLs do (standin.server.ReportingService
 * answers the SDK's routes). Registered for every test in robolectric.properties, whose
 * instrumentedPackages lets Robolectric shadow the SDK's connection class.
 */
package standin.instabug;

import com.instabug.library.networkv2.connection.InstabugBaseConnectionManagerImpl;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.lanletor.coremodule.core.ServerSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(InstabugBaseConnectionManagerImpl.class)
public class ShadowInstabugConnection {
    @RealObject
    private InstabugBaseConnectionManagerImpl manager;

    /** As the SDK's own: the connection with the request's method and headers, on the stand-in's URL. */
    @Implementation
    protected HttpURLConnection buildBaseConnection(Request request) throws Exception {
        String named = request.getRequestUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.url(named)).openConnection();
        if (request.getRequestMethod() != null) connection.setRequestMethod(request.getRequestMethod());
        for (RequestParameter header : reflector(ManagerReflector.class, manager).mergeHeaders(request, named)) {
            connection.setRequestProperty(header.getKey(), (String) header.getValue());
        }
        connection.setDoInput(true);
        return connection;
    }

    @ForType(InstabugBaseConnectionManagerImpl.class)
    interface ManagerReflector {
        List<RequestParameter> mergeHeaders(Request request, String url);
    }
}
