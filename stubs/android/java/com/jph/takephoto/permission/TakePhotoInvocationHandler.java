// Stand-in for jph TakePhoto (not served by any registry): wraps a TakePhoto so each call first
// goes to the InvokeListener; a call that has to WAIT for permissions is held (the listener keeps
// its InvokeParam for PermissionManager.handlePermissionsResult), any other runs at once.
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /** Returns a TakePhoto that runs delegate's calls through the listener. */
    public Object bind(TakePhoto delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        InvokeParam param = new InvokeParam(delegate, method, args);
        if (PermissionManager.TPermissionType.WAIT.equals(listener.invoke(param))) {
            return null;
        }
        return param.call();
    }
}
