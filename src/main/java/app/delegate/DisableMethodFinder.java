package app.delegate;

import com.instabug.library.Instabug;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

import java.lang.reflect.Method;

public final class DisableMethodFinder implements ReturnableExecutable {

    /*
     * The class whose declared methods will be searched
     * */
    public final Class owner = Instabug.class;

    /*
     * The name of the method that will be searched for
     * */
    public final String methodName = "disableInternal";

    @Override
    public Object execute() throws Exception {
        //all declared methods from instabug class
        Method[] methods = owner.getDeclaredMethods();
        // The first match in getDeclaredMethods order is returned, whatever its parameters, and
        // that order is unspecified.
        for (Method method : methods) {
            //Return the method whose name equals disableInternal
            if (method.getName().equals(methodName)) {
                method.setAccessible(true);
                return method;
            }
        }
        // Returns null, not an exception, when Instabug itself declares no such method; inherited
        // methods are not searched.
        return null;
    }
}
