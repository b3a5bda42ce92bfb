/*
 * Reads an XML configuration stream with an XmlPullParser and keeps the values it finds in
 * package-visible fields. parseConfig walks the top-level events: the text of single-value
 * elements is stored in a field, while the PS, PX, MW and EM start tags hand the same parser to a
 * helper. Each helper consumes events up to its matching end tag and fills a list, set or ID
 * array. Because the helpers and the main loop share one parser position, the main loop resumes at
 * the event after that end tag. Fields keep their defaults when their elements are absent or the
 * stream is null, and values stored before a parse or read error are kept.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parse the configuration file
 */
public class ConfigParser {
    private static final String logTag = Logger.tagFor(ConfigParser.class);

    long cacheTimeout = 0;           // The rules cache timeout
    long duration = 0;               // The overall profile duration
    String version = "";             // The config version
    final ArrayList<String> permissions = new ArrayList<>(); // Permissions
    /**
     * Stays null until an MW block is read; after that it is non-null, even if the block held no H
     * entries.
     */
    @Nullable HashSet<String> hashes = null; // Hashes
    String cachePath = "";           // Cache path
    int quota = 0;                   // Quota
    /**
     * Stays null until a PX block is read.
     */
    @Nullable short[] permissionIds = null;  // Permission IDs
    public String name = "";                 // Name
    String serverName = "";          // Server name
    String server = "";         // Server
    final ArrayList<String> markers = new ArrayList<>();     // Markers

    /**
     * Package-private, so only code in this package creates instances; parseConfig is then called
     * to fill them.
     */
    ConfigParser() {}

    /**
     * Parse permissions from the configuration file
     */
    private void readPermissions(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        // Starts from the event after the PS start tag, which the caller has already consumed.
        int event = parser.next();
        // Starting as an empty string rather than null means text before the first child tag
        // matches nothing and is skipped.
        String tag = "";

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                case XmlPullParser.END_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    break;
                case XmlPullParser.END_TAG:
                    String endTag = parser.getName();
                    // Clearing the tag on every end tag stops whitespace between child elements
                    // from being taken as a P value.
                    tag = null;
                    if( endTag.equals("PS") ) {
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if(tag != null && tag.equals("P") ) {
                        // Entries are appended, so duplicates are kept and a second PS block adds
                        // to the first.
                        permissions.add(parser.getText());
                    }
                    break;
                default:
                    break;
            }

            event = parser.next();
        }
    }

    /**
     * Parse the marker list from the configuration file
     */
    private void readMarkers(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String tag = "";

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                case XmlPullParser.END_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    break;
                case XmlPullParser.END_TAG:
                    String endTag = parser.getName();
                    tag = null;
                    if( endTag.equals("EM") ) {
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if(tag != null && tag.equals("M") ) {
                        markers.add(parser.getText());
                    }
                    break;
                default:
                    // Text events are handled above, so other event types such as comments or
                    // processing instructions are only logged.
                    Logger.warn(logTag, "Found unexpected event type: " + event);
            }

            event = parser.next();
        }
    }

    /**
     * Parse permission IDs from the configuration file
     */
    private void readPermissionIds(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String tag = "";
        // Names are gathered here and turned into IDs in one call, replacing any earlier
        // permissionIds.
        final ArrayList<String> permArray = new ArrayList<>();

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                case XmlPullParser.END_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    break;
                case XmlPullParser.END_TAG:
                    String endTag = parser.getName();
                    tag = null;
                    if( endTag.equals("PX") ) {
                        // The conversion happens at the PX end tag, so the main loop continues
                        // with the IDs already set.
                        permissionIds = PermissionRegistry.getInstance().toPermissionIds(permArray.toArray(new String[0]));
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if(tag != null && tag.equals("P") ) {
                        String permStr = parser.getText();
                        // Short names get the standard Android permission prefix
                        if( permStr.indexOf('.') < 0 ) {
                            permStr = "android.permission." + permStr;
                        }
                        permArray.add(permStr);
                    }
                    break;
                default:
                    Logger.warn(logTag, "Found unexpected event type: " + event);
            }

            event = parser.next();
        }

        // Reached only if the document ends before the PX end tag; names gathered so far are still
        // converted.
        permissionIds = PermissionRegistry.getInstance().toPermissionIds(permArray.toArray(new String[0]));
    }

    /**
     * Parse the hash list from the configuration file
     */
    private void readHosts(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String tag = "";
        // A new set is created on each call, so a later MW block replaces the hashes of an earlier
        // one. Duplicate H values collapse into one entry.
        hashes = new HashSet<>();

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                case XmlPullParser.END_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    break;
                case XmlPullParser.END_TAG:
                    String endTag = parser.getName();
                    tag = null;
                    if( endTag.equals("MW") ) {
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if(tag != null && tag.equals("H") ) {
                        hashes.add(parser.getText());
                    }
                    break;
                default:
                    break;
            }

            event = parser.next();
        }
    }

    /**
     * Parse the configuration file
     */
    final void parseConfig(@Nullable InputStream cfgFile)
            throws InterruptedIOException {
        // With no stream, every field keeps its default value.
        if(cfgFile == null) {
            return; // No config file found
        }

        try {
            XmlPullParserFactory parserFact = XmlPullParserFactory.newInstance();
            XmlPullParser parser = parserFact.newPullParser();
            // Uses the platform default charset. The stream is not closed here, so the caller
            // still owns it.
            InputStreamReader freader = new InputStreamReader(cfgFile);

            parser.setInput(freader);
            // The first event is START_DOCUMENT, which the loop passes over.
            int event = parser.getEventType();
            String tag = null;

            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String startTag = parser.getName();
                        if (startTag.equals("PS")) {
                            readPermissions(parser);
                        }
                        else if (startTag.equals("PX")) {
                            readPermissionIds(parser);
                        }
                        else if (startTag.equals("MW")) {
                            readHosts(parser);
                        }
                        else if (startTag.equals("EM")) {
                            readMarkers(parser);
                        }
                        else {
                            // Only the name of a non-block element is kept; its text is read on
                            // the next TEXT event.
                            tag = startTag;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Cleared so that whitespace after an element is not stored in the field
                        // for that element.
                        tag = null;
                        break;
                    case XmlPullParser.TEXT:
                        // After a helper returns, tag still holds the last plain element seen, but
                        // the helper's closing end tag is the consumed event, so the next text
                        // usually follows a new start tag.
                        if(tag != null ) {
                            if (tag.equals("w")) {
                                version = parser.getText();
                            } else if (tag.equals("O")) {
                                String ovrStr = parser.getText();
                                // For example <O>3600</O> sets cacheTimeout to 3600. Text that is
                                // not a plain decimal, including text with surrounding spaces,
                                // makes Long.valueOf throw NumberFormatException, which none of
                                // the catch clauses below handle.
                                cacheTimeout = Long.valueOf(ovrStr);
                            } else if (tag.equals("D")) {
                                String durStr = parser.getText();
                                duration = Long.valueOf(durStr);
                            } else if (tag.equals("cpath")) {
                                cachePath = parser.getText();
                            } else if (tag.equals("Q")) {
                                String quotaStr = parser.getText();
                                // Integer.valueOf follows the same rule: non-numeric or
                                // out-of-range text throws NumberFormatException.
                                quota = Integer.valueOf(quotaStr);
                            } else if (tag.equals("N")) {
                                name = parser.getText();
                            } else if (tag.equals("S")) {
                                server = parser.getText();
                            } else if (tag.equals("SN")) {
                                serverName = parser.getText();
                            }
                        }
                        break;
                    default:
                        break;
                }

                event = parser.next();
            }
        } catch (InterruptedIOException e) {
            // This clause must come before the IOException one, because InterruptedIOException is
            // a subclass and would otherwise be swallowed there. The rethrown exception carries no
            // message or cause.
            throw new InterruptedIOException();
        } catch (IOException e) {
            // Read errors are ignored
        } catch (XmlPullParserException e) {
            // After a parse error the fields keep whatever was set before the bad input; nothing
            // is reset.
            Logger.error(logTag, "XML Parse Error", e);
        }
    }
}
