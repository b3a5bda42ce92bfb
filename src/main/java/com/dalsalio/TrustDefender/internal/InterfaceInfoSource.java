/*
 * Lists each entry under the kernel's network directory and makes one InterfaceEntry per name.
 * Each entry pairs the first line of that entry's address file with the addresses NetworkInterface
 * reports for the same name. Every call reads afresh through the single shared instance; nothing
 * is cached.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The network interfaces as the kernel lists them under /sys/class/net: each one's name, the
 * hardware address from its "address" file and the addresses the platform gives it.
 */
final class InterfaceInfoSource {
    private static final InterfaceInfoSource INSTANCE = new InterfaceInfoSource(new File("/sys/class/net"));

    private final File directory;

    private InterfaceInfoSource(File directory) {
        this.directory = directory;
    }

    static InterfaceInfoSource getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the directory can't be listed.
     */
    @Nullable
    NetworkFingerprint.InterfaceEntry[] getInterfaces() {
        // File.list gives null when the path is not a directory or cannot be read; an empty
        // directory gives a zero-length array, not null.
        String[] names = directory.list();
        if (names == null) {
            return null;
        }
        List<NetworkFingerprint.InterfaceEntry> entries = new ArrayList<>();
        for (String name : names) {
            // Every name gets an entry, even when both lookups find nothing (null address, empty
            // address array).
            entries.add(new NetworkFingerprint.InterfaceEntry(name, readAddress(name), addressesOf(name)));
        }
        return entries.toArray(new NetworkFingerprint.InterfaceEntry[0]);
    }

    @Nullable
    private String readAddress(String name) {
        // For a name like wlan0 this reads wlan0/address; a missing file throws an IOException and
        // gives null, and an empty file gives null from readLine.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(new File(directory, name), "address")))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static InetAddress[] addressesOf(String name) {
        try {
            // Null when no interface has this name; that case and SocketException both end in the
            // empty array below.
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            if (networkInterface != null) {
                return Collections.list(networkInterface.getInetAddresses()).toArray(new InetAddress[0]);
            }
        } catch (SocketException e) {
            // no addresses
        }
        return new InetAddress[0];
    }
}
