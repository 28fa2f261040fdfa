/*
 * Unchecked exception for a failure while emitting a value; its message includes a readable form
 * of that value, and it keeps a serializable copy of the value.
 */
package app.util.errors;

import plugins.PluginRegistry;

import java.io.Serializable;

public final class OnNextValueException extends RuntimeException {
    public final Object value;

    /**
     * Null gives "null", classes in BlackNumberListToken.knownTypes and Strings give their text,
     * enums give name(), and anything else gives its class name plus ".class", e.g. com.x.Foo
     * gives "com.x.Foo.class".
     */
    static String printValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (BlackNumberListToken.knownTypes.contains(obj.getClass())) {
            return obj.toString();
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Enum) {
            return ((Enum) obj).name();
        }
        PluginRegistry.instance.handler().getClass();
        return obj.getClass().getName() + ".class";
    }

    public OnNextValueException(Object obj) {
        super("OnError while emitting onNext value: " + printValue(obj));
        Object obj2;
        // A non-serializable value is kept as its String.valueOf text; if toString throws, the
        // throwable's message is kept instead.
        if (obj instanceof Serializable) {
            obj2 = obj;
        } else {
            try {
                obj2 = String.valueOf(obj);
            } catch (Throwable th) {
                obj2 = th.getMessage();
            }
        }
        this.value = obj2;
    }
}
