// Stand-in for the bug-report SDK's reporting service (a plain stand-in: the SDK's own service
// is not rebuilt): serves the images that announcements show, computed from the request.
package standin.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ReportingService implements StandInServers.Service {
    /** GET /reporting/assets/{width}x{height}/{name}.png: a PNG of that size, coloured by name. */
    private static final Pattern ASSET = Pattern.compile("/reporting/assets/(\\d{1,3})x(\\d{1,3})/([A-Za-z0-9_-]+)\\.png");

    @Override
    public boolean handle(Http http) throws Exception {
        if (!http.path.startsWith("/reporting/")) return false;
        Matcher m = ASSET.matcher(http.path);
        if (http.method.equals("GET") && m.matches()) {
            int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
            if (w < 1 || h < 1 || w > 512 || h > 512) {
                http.json(400, Http.map("error", "bad_size", "message", "Asset size must be 1..512: " + w + "x" + h));
                return true;
            }
            http.send(200, "image/png", Png.solid(w, h, m.group(3).hashCode()));
            return true;
        }
        http.json(404, Http.map("error", "not_found", "message", "No reporting asset at " + http.path));
        return true;
    }
}
