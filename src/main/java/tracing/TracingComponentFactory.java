/*
 * Builds the tracing feature's runtime pieces from the shared Globals singleton. createComponent
 * wires up a TracingComponent, and createConfig builds a SpansTrackWriter for the configured app
 * id. registerTracing registers the feature under the "tracing" key with its defaults.
 */
package tracing;

import android.content.Context;

import app.offline.BlobParser;

import app.window.Config;

import features.Defaults;

import platform.ComponentFactory;
import platform.Globals;

import preferences.CountPreference;

import trace.exporter.SpansTrackWriter;

import tracer.TracingComponent;

public final class TracingComponentFactory extends ComponentFactory {
    public static final TracingComponentFactory instance = new TracingComponentFactory();

    @Override
    public final CountPreference createComponent(Context context, Config.Settings settings) {
        // The settings must be the Tracing subtype; any other subtype throws ClassCastException
        // here.
        Config.Settings.Tracing tracing = (Config.Settings.Tracing) settings;
        Globals globals = Globals.instance;
        return new TracingComponent(globals.clock, context, globals.executor(), globals.sampler, globals.networkInfoSource, globals.eventQueue, globals.serializer, globals.apiKey, Defaults.tracing, tracing.exporterOptions, globals.sink);
    }

    @Override
    public final BlobParser createConfig(Config.Settings settings) {
        // Only the app id comes from the settings; the host, client credentials, HTTP client and
        // encoder all come from Globals.
        String appId = ((Config.Settings.Tracing) settings).appId;
        Globals globals = Globals.instance;
        return new SpansTrackWriter(appId, globals.host, globals.clientId, globals.clientSecret, globals.httpClient(), globals.encoder());
    }

    @Override
    public final void registerTracing(Context context) {
        register(context, "tracing", Defaults.tracing);
    }
}
