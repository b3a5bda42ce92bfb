/*
 * Reads a Firebase instance token by reflection, so this code needs no compile-time link to the
 * Firebase classes. The static block looks up the class and its getInstance and getToken methods
 * once. isAvailable reports whether both were found, and getToken calls getInstance and then
 * getToken on the object it returns.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

class FirebaseTokenReader {

    private static final String TAG = Logger.getTag(FirebaseTokenReader.class);

    @Nullable
    private static final Method getInstanceMethod;
    @Nullable
    private static final Method getTokenMethod;

    static {
        Class firebaseInstanceClass = BaseDisplay.loadClass(BaseDisplay.GmsClassName.FIREBASE_INSTANCE_ID);
        getInstanceMethod = BaseDisplay.findMethod(firebaseInstanceClass, "getInstance");
        getTokenMethod = BaseDisplay.findMethod(firebaseInstanceClass, "getToken");
    }

    static boolean isAvailable() {
        return getInstanceMethod != null && getTokenMethod != null;
    }

    static String getToken() {
        if (getInstanceMethod == null || getTokenMethod == null)
            return null;

        // The null receiver is used because getInstance is called as a static method.
        Object firebaseInstance = BaseDisplay.invokeMethod(null, getInstanceMethod);
        if (firebaseInstance == null)
            return null;

        return (String) BaseDisplay.invokeMethod(firebaseInstance, getTokenMethod);
    }
}
