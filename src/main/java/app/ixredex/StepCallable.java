/*
 * Holds a helper and step name so the static b_2.a call on them runs only when call is invoked,
 * returning its result.
 */
package app.ixredex;

import com.instabug.library.visualusersteps.b_2;

import java.util.concurrent.Callable;

public final class StepCallable implements Callable {
    public final b_2 helper;
    public final String stepName;

    public StepCallable(b_2 helper, String stepName) {
        this.helper = helper;
        this.stepName = stepName;
    }

    @Override
    public Object call() throws Exception {
        return b_2.a(helper, stepName);
    }
}
