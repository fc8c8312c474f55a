package app.delegate;

import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

import java.lang.reflect.AccessibleObject;

public final class FieldAccessor implements ReturnableExecutable {

    /*
     * The class that holds the field that will be accessed
     * */
    public final Class owner;

    /*
     * The name of the field that will be searched for
     * */
    public final String fieldName;

    public FieldAccessor(Class owner, String fieldName) {
        this.owner = owner;
        this.fieldName = fieldName;
    }

    @Override
    public Object execute() throws Exception {
        // Only fields declared on owner itself are found; a missing name throws
        // NoSuchFieldException.
        AccessibleObject field = owner.getDeclaredField(fieldName);
        field.setAccessible(true);

        // Returns the accessible Field object, not the field's value.
        return field;
    }
}
