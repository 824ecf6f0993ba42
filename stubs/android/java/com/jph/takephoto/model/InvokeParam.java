// Stand-in for jph TakePhoto (not served by any registry): a TakePhoto call held while its
// permissions are asked for, replayed once they are granted.
package com.jph.takephoto.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvokeParam {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    public Object call() throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
