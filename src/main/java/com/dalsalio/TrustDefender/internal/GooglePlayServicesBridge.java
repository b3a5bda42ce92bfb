/*
 * Reaches Google Play Services only through reflection, so the code runs whether or not those
 * classes are present. A static initializer tries once to build a ReflectionCache of every needed
 * class, field, method and priority value; if any required lookup fails, the cache stays null, and
 * the methods that depend on it return null or false or do nothing. isPlayServicesAvailable gates
 * buildGoogleApiClient, which chains builder calls and connects a client, and both
 * createLocationSession and attestSafetyNet start from that client. Google callbacks arrive
 * through dynamic proxies whose InvocationHandlers dispatch on the method name, with
 * handleObjectMethod answering the Object methods. The advertising ID is fetched on demand and
 * kept in a static field once found.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Access to the Google API and Google Play Services APIs through reflection.
 */
class GooglePlayServicesBridge
{
    private static final String logTag = Logger.tagFor( GooglePlayServicesBridge.class );


    /**
     * Succeeds only when the availability call returns the Integer 0. The instance route is tried
     * first: getInstance is invoked with no receiver, and isGooglePlayServicesAvailable is then
     * called on the instance it returns. If that gives no instance or a status other than 0, the
     * same method is invoked with a null receiver. That second call covers the case where the
     * cache resolved the static method of the utilities class and getInstanceMethod is null.
     */
    static boolean isPlayServicesAvailable( Context context )
    {
        if ( context == null )
        {
            Logger.warn( logTag, "Null context" );
            return false;
        }

        final ReflectionCache cache = gmsReflection;

        // Without the cache there is no reflected method to ask, so availability is reported as
        // false.
        if ( cache == null )
        {
            return false;
        }

        final Object instance = BaseDisplay.invoke( null, cache.getInstanceMethod );

        if ( instance != null )
        {
            final Object status = BaseDisplay.invoke(
                                      instance,
                                      cache.isPlayServicesAvailableMethod,
                                      context
                                  );

            // equals(0) compares against a boxed Integer, so only an Integer zero matches; a Long
            // or Short zero would not.
            if ( status != null && status.equals( 0 ) )
            {
                return true;
            }
        }

        final Object status = BaseDisplay.invoke(
                                  null,
                                  cache.isPlayServicesAvailableMethod,
                                  context
                              );

        return status != null && status.equals( 0 );
    }


    /**
     * Builds a connected client and two location requests with the same intervals: one at the
     * priority picked from accuracy, and one at the no-power priority for background use. It also
     * wraps the caller's two handlers in proxies of the location listener interface. It returns
     * null when the library is absent, when Play Services is unavailable, when the client cannot
     * be built, or when either request is null. Updates begin only when startUpdates is called on
     * the returned session.
     */
    @Nullable
    static LocationSession createLocationSession(
        Context context,
        long updateInterval, long fastInterval,
        int accuracy,
        ConnectionListener listener,
        InvocationHandler locationListener,
        InvocationHandler locationCallback,
        Handler handler )
    {
        final ReflectionCache cache = gmsReflection;

        if ( cache == null )
        {
            // No Google library, so no location session in any case
            return null;
        }

        // Connect a Google API client
        final Object client =
            buildGoogleApiClient(
                context,
                listener,
                handler );

        // connect has already been invoked inside buildGoogleApiClient, so a connection attempt is
        // under way before the session exists; the listener hears onConnected or onDisconnected
        // later.
        if ( client == null )
        {
            return null;
        }

        // Accuracy 3 asks for high accuracy, anything else for balanced power
        int balancedPriority = 102;

        if ( gmsReflection != null )
        {
            // The Integer casts rely on the priority constants read by ReflectionCache being
            // Integer values; the cache only checked that they are non-null. Example: accuracy 3
            // selects highAccuracyPriority, while 1, 2, 0 or 7 all end with balancedPriority.
            balancedPriority = ( Integer ) cache.balancedPriority;

            switch ( accuracy )
            {
                case 1:
                case 2:
                    balancedPriority = ( Integer ) cache.balancedPriority;
                    break;
                case 3:
                    balancedPriority = ( Integer ) cache.highAccuracyPriority;
                    break;
                default:
                    break;
            }
        }

        final Object locationRequest = buildLocationRequest( updateInterval, fastInterval, balancedPriority );
        // The background request always uses the no-power priority, whatever accuracy was asked
        // for.
        final Object backgroundRequest = buildLocationRequest( updateInterval, fastInterval, ( Integer ) cache.noPowerPriority );

        // Either request can be null when newInstance produced no object; in that case the already
        // connected client is not kept in a session.
        if ( locationRequest == null || backgroundRequest == null )
        {
            return null;
        }
        else
        {
            // Both proxies implement the location listener interface and forward every call,
            // Object methods included, to the caller's handler.
            final Object listenerProxy = BaseDisplay.newProxy(
                                             cache.locationListenerClass.getClassLoader(),
                                             new Class[]{cache.locationListenerClass},
                                             locationListener
                                         );
            final Object callbackProxy = BaseDisplay.newProxy(
                                             cache.locationListenerClass.getClassLoader(),
                                             new Class[]{cache.locationListenerClass},
                                             locationCallback
                                         );

            return new LocationSession(
                       client,
                       locationRequest,
                       backgroundRequest,
                       listenerProxy,
                       callbackProxy );
        }
    }


    @Nullable
    static String getAdvertisingId( Context context )
    {
        // While no ID has been stored, every call checks availability again and repeats the
        // lookups; once a non-null ID is cached, it is returned at once without asking Play
        // Services.
        if ( cachedAdvertisingId == null && isPlayServicesAvailable( context ) )
        {
            // Class: GoogleAdvertisingID
            Class clazz = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_ADVERTISING_ID );
            // Class: AdvertisingIDInfo
            Class infoClass = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_ADVERTISING_INFO );
            // Get Method: AdvertisingIDInfo.getID
            Method method = BaseDisplay.getMethod( infoClass, "getId" );
            // Get Method: GoogleAdvertisingID.getAdvertisingIdInfo
            Method getID = BaseDisplay.getMethod( clazz, "getAdvertisingIdInfo", Context.class );

            // A missing class or method returns null without caching anything, so a later call
            // retries the whole lookup.
            if ( clazz == null || infoClass == null || method == null || getID == null )
            {
                return null;
            }
            else
            {
                // getAdvertisingIdInfo is static and takes the Context; getId is then called on
                // the info object it returns, and the result is converted with String.valueOf.
                final Object adid = BaseDisplay.invoke( null, getID, context );

                if ( adid != null )
                {
                    Object id = BaseDisplay.invoke( adid, method );

                    if ( id != null )
                    {
                        // cache it.
                        cachedAdvertisingId = String.valueOf( id );
                    }
                }
            }
        }

        return cachedAdvertisingId;
    }


    /**
     * Creates the request through its no-argument constructor and then sets the interval, the
     * fastest interval and the priority. Example: (5000, 1000, p) gives a request with interval
     * 5000, fastest interval 1000 and priority p. The setters' return values are ignored, and the
     * object from newInstance is what is returned.
     */
    private static Object buildLocationRequest( long updateInterval, long fastInterval, int priority )
    {
        Object locationRequest = null;

        if ( gmsReflection != null )
        {
            locationRequest = BaseDisplay.newInstance( gmsReflection.locationRequestClass, null, null );
            BaseDisplay.invoke( locationRequest, gmsReflection.setIntervalMethod, updateInterval );
            BaseDisplay.invoke( locationRequest, gmsReflection.setFastestIntervalMethod, fastInterval );
            BaseDisplay.invoke( locationRequest, gmsReflection.setPriorityMethod, priority );
        }

        return locationRequest;
    }


    /**
     * GoogleApiClient creator conventions centralized here.
     */
    private static Object buildGoogleApiClient(
        Context context,
        @Nullable ConnectionListener listener,
        @Nullable Handler handler )
    {
        // The conventions here are: the cache must exist and Play Services must be available;
        // every builder step reassigns builder from its own return value; and any null result
        // aborts with null before build and connect are reached.
        final ReflectionCache cache = gmsReflection;

        if ( cache == null )
        {
            return null;
        }

        boolean gAvailable = isPlayServicesAvailable( context );

        if ( gAvailable )
        {
            // One ConnectionCallbacks instance backs both the connection-callbacks proxy and the
            // failed-listener proxy, so its invoke tells the two interfaces apart by method name.
            final ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks( listener );
            // Create Method: new GoogleApiBuilder(context)
            Object builder = BaseDisplay.newInstance( cache.apiBuilderClass, new Class[] {Context.class}, new Object[] {context} );

            if ( builder == null )
            {
                return null;
            }

            // Create Connection Callback Proxy
            Object proxyConnectionCallback = BaseDisplay.newProxy(
                                                 cache.connectionCallbackClass.getClassLoader(),
                                                 new Class[] {cache.connectionCallbackClass},
                                                 connectionCallbacks );
            // Invoke Method: builderAPI.addConnectionCallbacks
            builder = BaseDisplay.invoke( builder, cache.addConnectionCallbacksMethod, proxyConnectionCallback );

            // The builder methods are expected to return the builder itself; a null return means
            // the chain cannot continue.
            if ( builder == null )
            {
                return null;
            }

            // Create Failed Callback Proxy
            Object proxyFailedCallback = BaseDisplay.newProxy(
                                             cache.connectionFailedClass.getClassLoader(),
                                             new Class[] {cache.connectionFailedClass},
                                             connectionCallbacks );
            // Invoke method: builderAPI.addOnConnectionFailedListener
            builder = BaseDisplay.invoke( builder, cache.addFailedListenerMethod, proxyFailedCallback );

            if ( builder == null )
            {
                return null;
            }

            // Invoke Method: builderAPI.addApi(LocationServices.API)
            builder = BaseDisplay.invoke(
                          builder,
                          cache.addApiMethod,
                          BaseDisplay.getFieldValue( cache.locationServicesApiField ) );

            // Two APIs are added: the location services API and the API key read from the
            // SafetyNet class (held in playServicesApiField). Every client therefore serves both
            // location sessions and attestation.
            if ( builder == null )
            {
                return null;
            }

            // Invoke Method: builderAPI.addApi(SafetyNet.API)
            builder = BaseDisplay.invoke(
                          builder,
                          cache.addApiMethod,
                          BaseDisplay.getFieldValue( cache.playServicesApiField ) );

            if ( builder == null )
            {
                return null;
            }

            // setHandler is only invoked when the caller passed a handler; attestSafetyNet passes
            // none.
            if ( handler != null )
            {
                // Invoke Method: builder.setHandler
                builder = BaseDisplay.invoke(
                              builder,
                              cache.setHandlerMethod,
                              handler );

                if ( builder == null )
                {
                    return null;
                }
            }

            // Invoke method: builderAPI.build
            Object googleApiClient = BaseDisplay.invoke( builder, cache.buildClientMethod );

            if ( googleApiClient == null )
            {
                return null;
            }

            // Invoke method: googleApiClient.connect
            BaseDisplay.invoke( googleApiClient, cache.connectMethod );

            // connect works asynchronously, so the client is returned while the connection may
            // still be pending; readiness is reported to the listener through ConnectionCallbacks.
            return googleApiClient;
        }
        else
        {
            return null;
        }
    }


    /**
     * Answers the Object methods called on a proxy.
     */
    @Nullable
    static Object handleObjectMethod( @Nonnull Object proxy, @Nonnull Method method, @Nullable Object[] args )
    {
        // Callers pass their own InvocationHandler as proxy (ConnectionCallbacks passes this), so
        // hashCode and the identity test in equals refer to that handler. toString answers with
        // the method's own name.
        if ( "toString".equals( method.getName() ) )
        {
            return method.getName();
        }

        if ( "hashCode".equals( method.getName() ) )
        {
            return proxy.hashCode();
        }

        if ( "equals".equals( method.getName() ) )
        {
            // With one argument, true only for the same proxy or a proxy backed by the same
            // handler. With two arguments, args[0] must be non-null.
            if ( args != null && args.length == 1 )
            {
                return args[0] != null && ( proxy == args[0]
                                            || ( Proxy.isProxyClass( args[0].getClass() )
                                                 && Proxy.getInvocationHandler( args[0] ) == proxy ) );
            }

            return args == null || args.length != 2 || args[0].equals( args[1] );
        }

        // Any other name yields null; if the proxied interface method returns a primitive,
        // unboxing that null in the proxy throws a NullPointerException.
        return null;
    }


    /**
     * Interface for Google API callbacks.
     */
    interface ConnectionListener
    {
        void onConnected();


        void onDisconnected();
    }


    /**
     * Translates Google's connection callbacks into ConnectionListener calls: a suspension and a
     * failure both become onDisconnected, and their first argument is only logged. A null listener
     * is allowed, in which case the events are only logged.
     */
    static final class ConnectionCallbacks implements InvocationHandler
    {
        @Nullable
        final ConnectionListener listener;


        ConnectionCallbacks( @Nullable final ConnectionListener listener )
        {
            this.listener = listener;
        }


        @Override
        public final Object invoke( Object o, Method method, Object[] args ) throws Throwable
        {
            if ( "onConnected".equals( method.getName() ) )
            {
                // called when the Google API client is connected
                if ( listener != null )
                {
                    listener.onConnected();
                }

                return null;
            }

            if ( "onConnectionSuspended".equals( method.getName() ) )
            {
                // called when the Google API client is suspended
                if ( args != null && args.length > 0 )
                {
                    Logger.info( logTag, "Connection to the Google Service is suspended, the error code is " + args[0] );
                }

                if ( listener != null )
                {
                    listener.onDisconnected();
                }

                return null;
            }

            if ( "onConnectionFailed".equals( method.getName() ) )
            {
                // called when the Google API client is failed
                if ( args != null && args.length > 0 )
                {
                    Logger.info( logTag, "Connection to the Google Service is failed. The error code is " + args[0] );
                }

                if ( listener != null )
                {
                    listener.onDisconnected();
                }

                return null;
            }

            // Anything that is not a connection callback, such as toString or equals invoked on
            // the proxy, is answered by handleObjectMethod with this handler as the identity.
            return handleObjectMethod( this, method, args );
        }
    }


    /**
     * Issue a SafetyNet attestation.
     */
    static void attestSafetyNet(
        Context context,
        byte[] nonce,
        InvocationHandler callbackHandler )
    {
        // Builds its own client with no listener and no handler, calls attest(client, nonce) on
        // the SafetyNetApi instance, and registers a result-callback proxy on the pending result
        // it returns. The client is disconnected at once if attest returns null; otherwise it is
        // disconnected after onResult has been handled.
        final ReflectionCache cache = gmsReflection;
        final Object googleApiClient = buildGoogleApiClient( context, null, null );

        if ( cache != null && googleApiClient != null )
        {
            // Register the callback structure
            final Object safetyNetApi = BaseDisplay.getFieldValue( cache.safetyNetApiField );
            final Object pendingResult =
                BaseDisplay.invoke(
                    safetyNetApi,
                    cache.attestMethod,
                    googleApiClient,
                    nonce );

            if ( pendingResult == null )
            {
                BaseDisplay.invoke( googleApiClient, cache.disconnectMethod );
                return;
            }

            final InvocationHandler resultHandler = callbackHandler;
            final Object proxyCallback = BaseDisplay.newProxy(
                                             cache.resultCallbackClass.getClassLoader(),
                                             new Class[] {cache.resultCallbackClass},
                                             new InvocationHandler()
                                             {
                                                 @Override
                                                 public Object invoke( Object proxy, Method method, Object[] args ) throws Throwable
                                                 {
                                                     try
                                                     {
                                                         // The caller's handler receives every proxy call,
                                                         // Object methods included, and must answer them
                                                         // itself.
                                                         return resultHandler.invoke( proxy, method, args );
                                                     }
                                                     finally
                                                     {
                                                         // The disconnect sits in finally, so it runs after
                                                         // onResult even if the caller's handler throws.
                                                         // Other calls, such as toString, leave the client
                                                         // connected.
                                                         if ( "onResult".equals( method.getName() ) )
                                                         {
                                                             BaseDisplay.invoke( googleApiClient, cache.disconnectMethod );
                                                         }
                                                     }
                                                 }
                                             }
                                         );
            BaseDisplay.invoke( pendingResult, cache.setResultCallbackMethod, proxyCallback );
        }
    }


    /**
     * Determine whether the given result is a successful one.
     *
     * @param result the result object to examine
     * @return <code>true</code> if the result's status indicates success.
     */
    static boolean isResultSuccessful( Object result )
    {
        final ReflectionCache cache = gmsReflection;

        if ( cache == null )
        {
            return false;
        }

        // Reads result.getStatus() and then status.isSuccess(). getStatusMethod was resolved on
        // the attestation result class, so the result passed in is expected to be an attestation
        // result.
        final Object status = BaseDisplay.invoke( result, cache.getStatusMethod );

        if ( status != null )
        {
            Object isSuccess = BaseDisplay.invoke( status, cache.isSuccessMethod );

            // The instanceof test already excludes null; any non-Boolean value or false gives
            // false.
            if ( isSuccess != null && isSuccess instanceof Boolean && ( Boolean ) isSuccess )
            {
                return true;
            }
        }

        return false;
    }


    /**
     * Holds a connected client, a foreground request, a background request, a listener proxy and a
     * callback proxy. None of these are used by startUpdates on its own: the caller passes the
     * request and the listener explicitly, and so chooses between the foreground and background
     * request.
     */
    static final class LocationSession
    {
        /**
         * Start receiving location updates from Google's location service.
         */
        final void startUpdates(
            Object request,
            Object listener,
            InvocationHandler resultCallback,
            Looper looper )
        {
            // Calls requestLocationUpdates(client, request, listener, looper) on the
            // FusedLocationApi instance read from its static field. If a pending result comes
            // back, the resultCallback handler, which is distinct from the field of the same name,
            // is wrapped in a result-callback proxy and registered on it.
            if ( gmsReflection != null )
            {
                final Object pendingResult =
                    BaseDisplay.invoke(
                        BaseDisplay.getFieldValue( gmsReflection.fusedLocationApiField ),
                        gmsReflection.requestLocationUpdatesMethod,
                        client,
                        request,
                        listener,
                        looper
                    );

                if ( pendingResult != null )
                {
                    final Object proxyCallback =
                        BaseDisplay.newProxy(
                            gmsReflection.resultCallbackClass.getClassLoader(),
                            new Class[] {gmsReflection.resultCallbackClass},
                            resultCallback
                        );

                    BaseDisplay.invoke(
                        pendingResult,
                        gmsReflection.setResultCallbackMethod,
                        proxyCallback
                    );
                }
            }
        }


        /**
         * The client returned by buildGoogleApiClient; connect has already been invoked on it.
         */
        @Nonnull
        final Object client;
        @Nonnull
        final Object request;
        @Nonnull
        final Object backgroundRequest;
        /**
         * listener and resultCallback are both proxies of the location listener interface, built
         * from the two handlers given to createLocationSession.
         */
        @Nullable
        final Object listener;
        @Nullable
        final Object resultCallback;


        LocationSession(
            @Nonnull Object client,
            @Nonnull Object request,
            @Nonnull Object backgroundRequest,
            @Nullable Object listener,
            @Nullable Object resultCallback )
        {
            this.client = client;
            this.request = request;
            this.backgroundRequest = backgroundRequest;
            this.listener = listener;
            this.resultCallback = resultCallback;
        }
    }


    /**
     * Assigned once during class initialization and null whenever any required lookup failed;
     * every reader treats null as "Google library absent".
     */
    @Nullable
    static final ReflectionCache gmsReflection;

    static
    {
        ReflectionCache reflectionCache = null;

        // Only Exception subclasses are caught; an Error thrown during construction is not caught
        // here.
        try
        {
            reflectionCache = new ReflectionCache();
        }
        catch ( Exception ignored )
        {
        }

        gmsReflection = reflectionCache;
    }

    /**
     * Reflected Google library classes, fields and methods.
     * Construction throws if a required one is missing.
     */
    final static class ReflectionCache
    {
        /**
         * Either playUtilsClass or availabilityClass may be null, but not both. Every other field
         * is filled in stages: classes, static fields, methods, the availability method and
         * priority values. Each stage throws before the next one if anything it needs is null.
         */
        @Nullable
        final Class<?> playUtilsClass;
        @Nullable
        final Class<?> availabilityClass;
        @Nonnull
        final Class<?> apiBuilderClass;
        @Nonnull
        final Class<?> connectionCallbackClass;
        @Nonnull
        final Class<?> connectionFailedClass;
        @Nonnull
        final Class<?> locationServicesClass;
        @Nonnull
        final Class<?> apiClass;
        @Nonnull
        final Class<?> apiClientClass;
        @Nonnull
        final Class<?> locationRequestClass;
        @Nonnull
        final Class<?> locationListenerClass;
        @Nonnull
        final Class<?> pendingResultClass;
        @Nonnull
        final Class<?> statusClass;
        @Nonnull
        final Class<?> resultCallbackClass;
        @Nonnull
        final Class<?> safetyNetClass;
        @Nonnull
        final Class<?> attestResultClass;

        @Nonnull
        final Field playServicesApiField;
        @Nonnull
        final Field safetyNetApiField;
        @Nonnull
        final Field locationServicesApiField;
        @Nonnull
        final Field fusedLocationApiField;
        @Nonnull
        final Field priorityNoPowerField;
        @Nonnull
        final Field priorityLowPowerField;
        @Nonnull
        final Field priorityHighAccuracyField;
        @Nonnull
        final Field priorityBalancedPowerField;

        @Nonnull
        final Method buildClientMethod;
        @Nonnull
        final Method connectMethod;
        @Nonnull
        final Method isSuccessMethod;
        @Nonnull
        final Method disconnectMethod;
        @Nonnull
        final Method addApiMethod;
        @Nonnull
        final Method setHandlerMethod;
        @Nonnull
        final Method setPriorityMethod;
        @Nonnull
        final Method setIntervalMethod;
        @Nonnull
        final Method setFastestIntervalMethod;
        @Nonnull
        final Method addConnectionCallbacksMethod;
        @Nonnull
        final Method addFailedListenerMethod;
        @Nonnull
        final Method setResultCallbackMethod;
        /**
         * Set to the availability class's instance method when getInstance is found; otherwise to
         * the utilities class's static method of the same name.
         */
        @Nullable
        final Method isPlayServicesAvailableMethod;
        @Nullable
        final Method getInstanceMethod;
        @Nonnull
        final Method requestLocationUpdatesMethod;
        @Nonnull
        final Method removeLocationUpdatesMethod;
        @Nonnull
        final Method getLastLocationMethod;
        @Nonnull
        final Method attestMethod;
        @Nonnull
        final Method getStatusMethod;
        @Nonnull
        final Method getJwsResultMethod;

        /**
         * Values read from the LocationRequest priority constants at construction;
         * createLocationSession casts them to Integer.
         */
        @Nonnull
        final Object noPowerPriority;
        @Nonnull
        final Object highAccuracyPriority;
        @Nonnull
        final Object balancedPriority;


        ReflectionCache() throws Exception
        {
            // A null from loadClass is treated below as a missing class.
            Class playUtils = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_PLAY_UTILS );
            Class availability = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_AVAILABILITY );
            Class apiBuilder = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_API_BUILDER );
            Class connectionCallback = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_CONNECTION_CALL_BACK );
            Class connectionFailed = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_FAILED_CALL_BACK );
            Class locationServices = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_LOCATION_SERVICES );
            Class api = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_API );
            Class apiClient = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_API_CLIENT );
            Class locationRequest = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_LOCATION_REQUEST );
            Class locationListener = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_LOCATION_LISTENER );
            Class pendingResult = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_PENDING_RESULT );
            Class status = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_STATUS );
            Class resultCallback = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_RESULT_CALL_BACK );
            Class safetyNet = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_SAFETY_NET );
            Class safetyNetApi = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_SAFETY_NET_API );
            Class attestResult = BaseDisplay.loadClass( BaseDisplay.GmsClassName.GOOGLE_SAFETY_NET_ATTEST_RESULT );

            // Either the utilities class or the availability class is enough
            if ( ( playUtils == null && availability == null )
                    || apiBuilder == null || connectionCallback == null || connectionFailed == null
                    || locationServices == null || api == null || apiClient == null || locationRequest == null
                    || locationListener == null || pendingResult == null || status == null
                    || resultCallback == null || safetyNet == null || safetyNetApi == null
                    || attestResult == null
                )
            {
                throw new Exception( "" );
            }
            playUtilsClass = playUtils;
            availabilityClass = availability;
            apiBuilderClass = apiBuilder;
            connectionCallbackClass = connectionCallback;
            connectionFailedClass = connectionFailed;
            locationServicesClass = locationServices;
            apiClass = api;
            apiClientClass = apiClient;
            locationRequestClass = locationRequest;
            locationListenerClass = locationListener;
            pendingResultClass = pendingResult;
            statusClass = status;
            resultCallbackClass = resultCallback;
            safetyNetClass = safetyNet;
            attestResultClass = attestResult;

            // playServicesApiField holds SafetyNet's API key, which is passed to addApi.
            // safetyNetApiField holds the SafetyNetApi instance whose attest method is called.
            final Field safetyNetApiKey = BaseDisplay.getField( safetyNetClass, "API" );
            final Field safetyNetApiInstance = BaseDisplay.getField( safetyNetClass, "SafetyNetApi" );
            final Field locationApi = BaseDisplay.getField( locationServicesClass, "API" );
            final Field fusedLocationApi = BaseDisplay.getField( locationServicesClass, "FusedLocationApi" );
            final Field priorityNoPower = BaseDisplay.getField( locationRequestClass, "PRIORITY_NO_POWER" );
            final Field priorityLowPower = BaseDisplay.getField( locationRequestClass, "PRIORITY_LOW_POWER" );
            final Field priorityHighAccuracy = BaseDisplay.getField( locationRequestClass, "PRIORITY_HIGH_ACCURACY" );
            final Field priorityBalancedPower = BaseDisplay.getField( locationRequestClass, "PRIORITY_BALANCED_POWER_ACCURACY" );

            if ( locationApi == null
                    || fusedLocationApi == null || priorityNoPower == null || priorityLowPower == null
                    || priorityHighAccuracy == null || priorityBalancedPower == null
                    || safetyNetApiKey == null || safetyNetApiInstance == null
                )
            {
                throw new Exception( "" );
            }
            playServicesApiField = safetyNetApiKey;
            safetyNetApiField = safetyNetApiInstance;
            locationServicesApiField = locationApi;
            fusedLocationApiField = fusedLocationApi;
            priorityNoPowerField = priorityNoPower;
            priorityLowPowerField = priorityLowPower;
            priorityHighAccuracyField = priorityHighAccuracy;
            priorityBalancedPowerField = priorityBalancedPower;

            // Primary GMS / GPS interface
            buildClientMethod = BaseDisplay.getMethod( apiBuilderClass, "build" );
            addApiMethod = BaseDisplay.getMethod( apiBuilderClass, "addApi", apiClass );

            // GMS connection callbacks
            addConnectionCallbacksMethod = BaseDisplay.getMethod( apiBuilderClass, "addConnectionCallbacks", connectionCallbackClass );
            addFailedListenerMethod = BaseDisplay.getMethod( apiBuilderClass, "addOnConnectionFailedListener", connectionFailedClass );
            setHandlerMethod = BaseDisplay.getMethod( apiBuilderClass, "setHandler", Handler.class );
            connectMethod = BaseDisplay.getMethod( apiClientClass, "connect" );
            disconnectMethod = BaseDisplay.getMethod( apiClientClass, "disconnect" );

            isSuccessMethod = BaseDisplay.getMethod( statusClass, "isSuccess" );
            setResultCallbackMethod = BaseDisplay.getMethod( pendingResultClass, "setResultCallback", resultCallbackClass );

            // Setting up location requests
            setPriorityMethod = BaseDisplay.getMethod( locationRequestClass, "setPriority", int.class );
            setIntervalMethod = BaseDisplay.getMethod( locationRequestClass, "setInterval", long.class );
            setFastestIntervalMethod = BaseDisplay.getMethod( locationRequestClass, "setFastestInterval", long.class );
            // These methods, and attest below, are resolved on the declared type of the static
            // field that holds the API instance, so they bind to the interface the field is
            // declared with.
            getLastLocationMethod = BaseDisplay.getMethod( fusedLocationApiField.getType(), "getLastLocation", apiClientClass );

            // Issuing location request
            requestLocationUpdatesMethod =
                BaseDisplay.getMethod(
                    fusedLocationApiField.getType(),
                    "requestLocationUpdates",
                    apiClientClass,
                    locationRequestClass,
                    locationListenerClass,
                    Looper.class );

            removeLocationUpdatesMethod =
                BaseDisplay.getMethod(
                    fusedLocationApiField.getType(),
                    "removeLocationUpdates",
                    apiClientClass,
                    locationListenerClass );

            // Issuing safetyNet attestation request
            attestMethod = BaseDisplay.getMethod( safetyNetApiField.getType(), "attest", apiClientClass, byte[].class );
            // Retrieving safetyNet attestation result info
            getStatusMethod = BaseDisplay.getMethod( attestResultClass, "getStatus" );
            getJwsResultMethod = BaseDisplay.getMethod( attestResultClass, "getJwsResult" );

            if ( buildClientMethod == null || connectMethod == null || isSuccessMethod == null
                    || disconnectMethod == null || addApiMethod == null || setPriorityMethod == null
                    || setIntervalMethod == null || setFastestIntervalMethod == null
                    || addConnectionCallbacksMethod == null || addFailedListenerMethod == null
                    || setResultCallbackMethod == null
                    || getLastLocationMethod == null
                    || requestLocationUpdatesMethod == null
                    || removeLocationUpdatesMethod == null
                    || attestMethod == null
                    || getStatusMethod == null || getJwsResultMethod == null
                    || setHandlerMethod == null
                )
            {
                throw new Exception( "" );
            }
            // The availability class is tried first. Only when it has no getInstance is the static
            // check on the utilities class used, and that check must then exist or construction
            // fails.
            Method tempIsPlayServiceAvailableMethod = BaseDisplay.getMethod( availabilityClass, "isGooglePlayServicesAvailable", Context.class );
            Method tempGetInstanceMethod = BaseDisplay.getMethod( availabilityClass, "getInstance" );

            // Without getInstance, fall back to the utilities class
            if ( tempGetInstanceMethod == null )
            {
                tempIsPlayServiceAvailableMethod = BaseDisplay.getMethod( playUtilsClass, "isGooglePlayServicesAvailable", Context.class );

                if ( tempIsPlayServiceAvailableMethod == null )
                {
                    throw new Exception( "" );
                }
            }

            isPlayServicesAvailableMethod = tempIsPlayServiceAvailableMethod;
            getInstanceMethod = tempGetInstanceMethod;

            // The constants are static, so their values are read once here, and each one must be
            // non-null.
            final Object priorityNoPowerValue = BaseDisplay.getFieldValue( priorityNoPowerField );
            final Object priorityLowPowerValue = BaseDisplay.getFieldValue( priorityLowPowerField );
            final Object priorityHighAccuracyValue = BaseDisplay.getFieldValue( priorityHighAccuracyField );
            final Object priorityBalancedPowerValue = BaseDisplay.getFieldValue( priorityBalancedPowerField );

            if ( priorityNoPowerValue == null
                    || priorityLowPowerValue == null
                    || priorityHighAccuracyValue == null
                    || priorityBalancedPowerValue == null
               )
            {
                throw new Exception( "" );
            }
            noPowerPriority = priorityNoPowerValue;
            highAccuracyPriority = priorityHighAccuracyValue;
            balancedPriority = priorityBalancedPowerValue;
        }
    }


    /**
     * Stays null until getAdvertisingId reads a non-null ID, and keeps that value from then on.
     */
    @Nullable
    private static String cachedAdvertisingId = null;
}
