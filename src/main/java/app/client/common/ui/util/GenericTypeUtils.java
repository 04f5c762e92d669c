/*
 * Reads a class that a subclass fixed as a type argument when it extended a generic class: for
 * class A extends Base<String>, index 0 gives String.class.
 */
package app.client.common.ui.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeUtils {

    /** The class given as type argument index to the object's generic superclass, or null. */
    public static Class<?> getGenericClass(Object object, int index) {
        Type type = object.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Only the direct superclass is read. An index past the argument count throws, and an
            // argument that is itself generic or a type variable gives null.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }
}
