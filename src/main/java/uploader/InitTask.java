/*
 * Runs one of two start-up jobs, chosen by the constructor used. Given UploaderDependencies, it
 * executes an InitDependenciesTask under their synchronization guard; given a Context, it calls
 * AdsSdk's initializer.
 */
package uploader;

import ads2.AdsSdk;
import android.content.Context;
import startup.InitDependenciesTask;

// Kind 0 runs the dependency initialisation, kind 1 initialises the SDK with a context.
public final class InitTask implements Runnable
{
    public final int kind;
    public final Object payload;


    public InitTask(UploaderDependencies dependencies)
    {
        kind=0;
        payload= dependencies;
    }

    public InitTask(Context ctx)
    {
        kind=1;
        payload=ctx;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                UploaderDependencies deps = (UploaderDependencies) payload;
                deps.guard.execute(new InitDependenciesTask(deps));

                break;

            case 1:
            {
                // Any Exception thrown during initialization is caught and passed to
                // AdsSdk.errorReporter with fixed code values, so run returns normally.
                try
                {
                    AdsSdk.sdkInitializer.initialize((Context) payload);
                }
                catch (Exception ex)
                {
                    AdsSdk.errorReporter.report(2019, -1L, ex);
                }
                break;
            }
        }
    };
}
