package com.dalsalio.TrustDefender.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Formatting of the network and SIM values a profile collects.
 */
final class NetworkUtils {
    private static final Pattern MAC_PATTERN = Pattern.compile("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}");

    private NetworkUtils() {
    }

    /**
     * Puts value under key, as its SHA-256 hex digest when anonymize is set. An empty or null value
     * adds nothing.
     */
    static void addEntry(@Nullable String value, boolean anonymize, String key, Map<String, String> map) {
        if (value == null || value.isEmpty()) {
            return;
        }
        map.put(key, anonymize ? sha256(value) : value);
    }

    /**
     * A hardware address in the aa:bb:cc:dd:ee:ff form that identifies a real interface.
     */
    static boolean isValidAddress(@Nullable String address) {
        return address != null && MAC_PATTERN.matcher(address).matches() && isUsableMac(address);
    }

    /**
     * False for the all-zero address and the fixed 02:00:00:00:00:00 the platform reports in place
     * of the real one.
     */
    static boolean isUsableMac(@Nullable String address) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        String mac = address.toLowerCase(Locale.US);
        return !mac.equals("00:00:00:00:00:00") && !mac.equals("02:00:00:00:00:00");
    }

    /**
     * For example {0x0a, 0x1b, ...} gives "0a:1b:...".
     */
    static String toMacString(byte[] hardwareAddress) {
        StringBuilder builder = new StringBuilder();
        for (byte b : hardwareAddress) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            builder.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * The entries as key=value, joined by ";" in the map's order; "" for an empty map.
     */
    static String serializeMap(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
