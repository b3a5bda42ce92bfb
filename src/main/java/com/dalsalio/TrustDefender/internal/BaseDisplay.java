/*
 * Reflection helpers that turn a class name into a class, a public method, field or constructor, a
 * call result or a proxy. Each helper takes the previous one's possibly null result, so a chain
 * such as findClass, findMethod and invokeMethod gives null at the first missing link without any
 * checks in between. Each pair of names (findClass and loadClass, findMethod and getMethod, and so
 * on) does the same work: the second one just forwards. GmsClassName supplies the names, and
 * nothing here keeps mutable state.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nullable;

/**
 * Reflection helpers for the optional platform and Google classes. Every helper answers null
 * instead of throwing, so a missing class, member or failed call reads as "not available".
 */
class BaseDisplay {
    /**
     * Worked out once, as "TD:BaseDisplay"; invoke is the only helper that logs under it.
     */
    private static final String tag = Logger.getTag(BaseDisplay.class);

    /**
     * Names of the classes looked up reflectively.
     */
    static final class GmsClassName {
        static final String POINT = "android.graphics.Point";
        static final String WINDOW_MANAGER = "android.view.WindowManager";
        static final String FIREBASE_INSTANCE_ID = "com.google.firebase.iid.FirebaseInstanceId";
        static final String GOOGLE_ADVERTISING_ID = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
        /**
         * The "$" is the binary name of a nested class, which Class.forName needs; a dotted
         * "AdvertisingIdClient.Info" would not be found.
         */
        static final String GOOGLE_ADVERTISING_INFO = "com.google.android.gms.ads.identifier.AdvertisingIdClient$Info";
        static final String GOOGLE_PLAY_UTILS = "com.google.android.gms.common.GooglePlayServicesUtil";
        static final String GOOGLE_AVAILABILITY = "com.google.android.gms.common.GoogleApiAvailability";
        static final String GOOGLE_API = "com.google.android.gms.common.api.Api";
        static final String GOOGLE_API_CLIENT = "com.google.android.gms.common.api.GoogleApiClient";
        static final String GOOGLE_API_BUILDER = "com.google.android.gms.common.api.GoogleApiClient$Builder";
        static final String GOOGLE_CONNECTION_CALL_BACK = "com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks";
        static final String GOOGLE_FAILED_CALL_BACK = "com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener";
        static final String GOOGLE_PENDING_RESULT = "com.google.android.gms.common.api.PendingResult";
        static final String GOOGLE_STATUS = "com.google.android.gms.common.api.Status";
        static final String GOOGLE_RESULT_CALL_BACK = "com.google.android.gms.common.api.ResultCallback";
        static final String GOOGLE_LOCATION_SERVICES = "com.google.android.gms.location.LocationServices";
        static final String GOOGLE_LOCATION_REQUEST = "com.google.android.gms.location.LocationRequest";
        static final String GOOGLE_LOCATION_LISTENER = "com.google.android.gms.location.LocationListener";
        static final String GOOGLE_SAFETY_NET = "com.google.android.gms.safetynet.SafetyNet";
        static final String GOOGLE_SAFETY_NET_API = "com.google.android.gms.safetynet.SafetyNetApi";
        static final String GOOGLE_SAFETY_NET_ATTEST_RESULT = "com.google.android.gms.safetynet.SafetyNetApi$AttestationResult";

        private GmsClassName() {
        }
    }

    @Nullable
    static Class<?> loadClass(@Nullable String name) {
        // Class.forName would throw NullPointerException on null, which the catch below does not
        // take.
        if (name == null) {
            return null;
        }
        try {
            // Class.forName also runs static initializers; if one fails, the
            // ExceptionInInitializerError is a LinkageError and so also reads as null.
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    @Nullable
    static Class<?> findClass(@Nullable String name) {
        return loadClass(name);
    }

    /**
     * A public method of the class or its supertypes.
     */
    @Nullable
    static Method getMethod(@Nullable Class<?> clazz, String name, Class<?>... parameterTypes) {
        if (clazz == null) {
            return null;
        }
        try {
            // Only public methods are found, inherited ones included, and the parameter types must
            // match exactly.
            return clazz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException | LinkageError e) {
            return null;
        }
    }

    @Nullable
    static Method findMethod(@Nullable Class<?> clazz, String name, Class<?>... parameterTypes) {
        return getMethod(clazz, name, parameterTypes);
    }

    /**
     * Calls the method on target (null for a static method); null when the method is null or the
     * call fails.
     */
    @Nullable
    static Object invoke(@Nullable Object target, @Nullable Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            // For a static method the target is ignored. An exception thrown inside the method
            // comes back wrapped in InvocationTargetException and is caught here, but an Error
            // from the call is not.
            return method.invoke(target, args);
        } catch (Exception e) {
            Logger.warn(tag, "Call to " + method.getName() + " failed: " + e);
            return null;
        }
    }

    @Nullable
    static Object invokeMethod(@Nullable Object target, @Nullable Method method, Object... args) {
        return invoke(target, method, args);
    }

    /**
     * A new instance through the constructor taking parameterTypes (the no-argument one when
     * parameterTypes is null).
     */
    @Nullable
    static Object newInstance(@Nullable Class<?> clazz, @Nullable Class<?>[] parameterTypes, @Nullable Object[] args) {
        if (clazz == null) {
            return null;
        }
        try {
            // A null parameterTypes becomes an empty array, which selects the public no-argument
            // constructor; non-public constructors are not found.
            Constructor<?> constructor = clazz.getConstructor(parameterTypes == null ? new Class<?>[0] : parameterTypes);
            // The args count and types must fit the constructor; a mismatch throws
            // IllegalArgumentException, which is caught, so the result is null.
            return constructor.newInstance(args == null ? new Object[0] : args);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    @Nullable
    static Object newProxy(@Nullable ClassLoader loader, Class<?>[] interfaces, @Nullable InvocationHandler handler) {
        // Proxy.newProxyInstance throws NullPointerException on a null handler, so that case is
        // answered first.
        if (handler == null) {
            return null;
        }
        try {
            // A listed type that is not an interface, or is not visible from loader, throws
            // IllegalArgumentException and gives null.
            return Proxy.newProxyInstance(loader, interfaces, handler);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    static Object newProxyInstance(@Nullable ClassLoader loader, Class<?>[] interfaces, @Nullable InvocationHandler handler) {
        return newProxy(loader, interfaces, handler);
    }

    @Nullable
    static Field getField(@Nullable Class<?> clazz, String name) {
        if (clazz == null) {
            return null;
        }
        try {
            // Public fields only, inherited ones included.
            return clazz.getField(name);
        } catch (NoSuchFieldException | SecurityException | LinkageError e) {
            return null;
        }
    }

    /**
     * The value of a static field.
     */
    @Nullable
    static Object getFieldValue(@Nullable Field field) {
        if (field == null) {
            return null;
        }
        try {
            // Passing null reads a static field. For an instance field this throws
            // NullPointerException, caught as Exception, so it gives null; a primitive value comes
            // back boxed.
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    static Object getStaticFieldValue(@Nullable Field field) {
        return getFieldValue(field);
    }
}
