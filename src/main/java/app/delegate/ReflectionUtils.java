/*
 * Reads a reflected field's value from an object, running the read through one shared
 * ExceptionHandler so that a failing read is handled there instead of propagating.
 */
package app.delegate;

import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

import java.lang.reflect.Field;

/**
 * Reflection Utils
 */
public final class ReflectionUtils {

    /**
     * A single static handler, tagged "ReflectionUtils" for its penalty log, serves every call.
     */
    public final static ExceptionHandler exceptionHandler =
            new ExceptionHandler().withPenaltyLog("ReflectionUtils");

    public static Object getFieldValue(final Field field, final Object owner) {
        return exceptionHandler.executeAndGet(new ReturnableExecutable<Object>() {
            @Override
            public Object execute() throws Exception {
                // For a static field, owner may be null, as Field.get ignores it.
                return field.get(owner);
            }
        });
    }

}
