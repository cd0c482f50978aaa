/*
 * Loads a class named by StringDecoder.decode, creates it with its no-argument constructor and
 * looks up a method on it that takes a Context. invokeStringMethod later calls that method with
 * the stored context and returns its String result.
 */
package app.device.info;

import android.content.Context;

import java.lang.reflect.Method;

public class ReflectiveIdReader {
    
    private Object targetInstance;
    private Class targetClass;
    private Method targetMethod;
    private final Context context;
    
    /**
     * Each failure is swallowed and leaves the field null. If the class cannot be loaded,
     * getMethod throws on the null class, and that is caught too.
     */
    public ReflectiveIdReader(Context context) {
        this.context = context;
        try {
            targetClass = Class.forName((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[] {}));
            targetInstance = targetClass.newInstance();
        } catch (Exception e) { }
        try {
            targetMethod = targetClass.getMethod((String) StringDecoder.decode(0x1000001, 0, 0, "",
                    new byte[] {}), Context.class);
        } catch (Exception e) { }
    }
    
    /**
     * Returns null when the instance or method is missing, or when the call throws, including a
     * ClassCastException from a non-String result.
     */
    public String invokeStringMethod() {
        Context context = this.context;
        Object instance = targetInstance;
        Method method = targetMethod;
        String result = null;
        if(instance != null && method != null) {
            try {
                result = (String) method.invoke(instance, context);
            } catch (Exception e) { }
        }
        return result;
    }
}
