/*
 * Builds a snapshot of the device's network interfaces: IPv4, IPv6 and MAC addresses, each
 * serialized from a sorted map that links an address to its interface name. The constructor uses
 * the entries from InterfaceInfoSource and enumerates java.net.NetworkInterface only when that
 * source yields none. absorbValues later fills four more string fields from an array, keeping any
 * field once it is set.
 */
package com.dalsalio.TrustDefender.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Collection of properties associated with the device's network interfaces.
 * The address lists are gathered in the constructor; four further network values
 * are acquired separately through {@link #absorbValues(String[])}.
 */
class NetworkFingerprint
{
    private static final String logTag = Logger.tagFor( NetworkFingerprint.class );

    static enum InterfaceType
    {
        BLUETOOTH( "bluetooth tethering" ),
        CELLULAR( "cellular" ),
        MOBILE( "mobile" ),
        WIFI( "wifi" ),
        ETHERNET( "ethernet" );

        final String label;

        InterfaceType( String label )
        {
            this.label = label;
        }
    }

    /**
     * Carries information about a network interface.
     */
    static class InterfaceEntry
    {
        /**
         * hardwareAddress is already a string and is checked with isValidAddress before use;
         * addresses may be empty.
         */
        @Nonnull
        final String name;
        @Nullable
        final String hardwareAddress;
        @Nonnull
        final InetAddress[] addresses;


        public InterfaceEntry( @Nonnull final String name, @Nullable final String hardwareAddress, @Nonnull final InetAddress[] addresses )
        {
            this.name = name;
            this.hardwareAddress = hardwareAddress;
            this.addresses = addresses;
        }
    }


    /* Network values */
    @Nullable
    String secondField = null;
    @Nullable
    String firstField = null;
    @Nullable
    String fourthField = null;
    @Nullable
    String thirdField = null;
    @Nullable
    String ipv4Addresses = null;
    @Nullable
    String ipv6Addresses = null;
    @Nullable
    String macAddresses = null;
    @Nullable
    String fifthField = null;


    NetworkFingerprint()
    {
        // TreeMap keeps keys sorted, so the serialized output does not depend on enumeration
        // order. An address seen on two interfaces keeps the last interface's name.
        Map<String, String> ipv4Map = new TreeMap<>();
        Map<String, String> ipv6Map = new TreeMap<>();
        Map<String, String> macMap = new TreeMap<>();
        final InterfaceInfoSource interfaceInfoSource = InterfaceInfoSource.getInstance();
        final InterfaceEntry[] interfaces = interfaceInfoSource.getInterfaces();

        if ( interfaces != null && interfaces.length > 0 )
        {
            for ( InterfaceEntry iface : interfaces )
            {
                if ( NetworkUtils.isValidAddress( iface.hardwareAddress ) )
                {
                    macMap.put( iface.hardwareAddress, iface.name );
                }

                // Interfaces whose names start with "dummy" still contribute their MAC address but
                // none of their IP addresses.
                if ( !iface.name.startsWith( "dummy" ) && iface.addresses.length > 0 )
                {
                    for ( InetAddress addr : iface.addresses )
                    {
                        putAddress( addr, iface.name, ipv4Map, ipv6Map );
                    }
                }
            }
        }
        else
        {
            try
            {
                // On this path raw MAC bytes are converted with toMacString and filtered by
                // isUsableMac, not isValidAddress.
                Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();

                if ( enumeration != null )
                {
                    while ( enumeration.hasMoreElements() )
                    {
                        final NetworkInterface networkInterface = enumeration.nextElement();
                        String name = networkInterface.getName();

                        if ( networkInterface.getHardwareAddress() != null )
                        {
                            String address = NetworkUtils.toMacString( networkInterface.getHardwareAddress() );

                            if ( NetworkUtils.isUsableMac( address ) )
                            {
                                macMap.put( address, name );
                            }
                        }

                        if ( !name.startsWith( "dummy" ) )
                        {
                            Enumeration<InetAddress> e = networkInterface.getInetAddresses();

                            while ( e.hasMoreElements() )
                            {
                                putAddress( e.nextElement(), name, ipv4Map, ipv6Map );
                            }
                        }
                    }
                }
            }
            catch ( SocketException e )
            {
                // Ignore this
            }
        }

        // A SocketException part way through still leaves the entries gathered so far, and these
        // are serialized too.
        ipv4Addresses = NetworkUtils.serializeMap( ipv4Map );
        ipv6Addresses = NetworkUtils.serializeMap( ipv6Map );
        macAddresses = NetworkUtils.serializeMap( macMap );
    }


    /**
     * Process the given values as network data into this fingerprint.
     * Values already set are kept.
     *
     * @param values at least four network values.
     * @return true if all four network values are set.
     */
    final boolean absorbValues( @Nullable final String[] values )
    {
        // A null array, or one with fewer than four entries, changes nothing, but the result still
        // reports fields set by earlier calls. Example: ["a", null, "c", "d"] returns false; a
        // later ["x", "b", "y", "z"] sets only the second field and returns true, with the first
        // field still "a".
        if ( values != null && values.length >= 4 )
        {
            if ( firstField == null && values[0] != null )
            {
                firstField = values[0];
            }

            if ( secondField == null && values[1] != null )
            {
                secondField = values[1];
            }

            if ( thirdField == null && values[2] != null )
            {
                thirdField = values[2];
            }

            if ( fourthField == null && values[3] != null )
            {
                fourthField = values[3];
            }
        }

        return firstField != null && secondField != null && thirdField != null && fourthField != null;
    }


    /**
     * Loopback addresses are skipped; addresses that are neither IPv4 nor IPv6 are ignored.
     */
    private static void putAddress( InetAddress address, String interfaceName, Map<String, String> ipv4Map, Map<String, String> ipv6Map )
    {
        if ( !address.isLoopbackAddress() )
        {
            if ( address instanceof Inet4Address )
            {
                ipv4Map.put( address.getHostAddress(), interfaceName );
            }
            else if ( address instanceof Inet6Address )
            {
                String addr = address.getHostAddress();
                int index = addr.indexOf( "%" );

                // For example, "fe80::1%wlan0" becomes "fe80::1". A "%" at index 0 is left in
                // place because the check needs index > 0.
                if ( index > 0 )
                {
                    // Strip the scope id and its "%" separator
                    addr = addr.substring( 0, index );
                }

                ipv6Map.put( addr, interfaceName );
            }
        }
    }
}
