/*
 * Forwards each proxied call to a stored Counter by reflection, resolving the method's declaring
 * type again through the delegate's class loader so the lookup uses the delegate's own copy of
 * that type.
 */
package app.proxy;

import util.Counter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public DelegatingInvocationHandler(Counter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ClassLoader delegateClassLoader = delegate.getClass().getClassLoader();
        try {
            // Passing true initialises the class if needed; a class that cannot be found ends up
            // in the ReflectiveOperationException handler below.
            Class<?> declaringClass = Class.forName(
                    method.getDeclaringClass().getName(),
                    true,
                    delegateClassLoader
            );

            Method delegateMethod = declaringClass.getDeclaredMethod(
                    method.getName(),
                    method.getParameterTypes()
            );

            return delegateMethod.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's own exception so callers do not see the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
