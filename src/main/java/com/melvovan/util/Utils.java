/*
 * Static helpers shared across the app: unit and date formatting, input checks, cookie lookup,
 * keyboard and layout handling, device queries and logging. The class keeps no state of its own
 * beyond its public static date formatters; several getters set a time zone on one of those shared
 * formatters and return that same object, so the zone they set stays in place for every other
 * user. Most helpers catch their own exceptions, report them through handleException and setLog,
 * and return a fallback value (null, "", 0, "NONE" or the unchanged input) rather than throw.
 */
package com.melvovan.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.catalog.KeyboardListener;
import com.melvovan.classes.Constants;
import com.melvovan.classes.DiscountLabelHolder;
import com.melvovan.classes.Paths;
import com.melvovan.classes.WidgetAction;
import com.melvovan.customview.CustomDiscountLabelFlowLayout;
import com.melvovan.models.DiscountLabelJsonModel;
import com.melvovan.navigation.ShopActivity;
import com.newrelic.agent.android.NewRelic;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils {
    /**
     * Shared formatter instances: each static getter below returns the same object each time, so a
     * time zone set on it applies to every caller until it is set again.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Has no explicit time zone, so getCurrentTimeDateLongFormat and
     * getConvertedDateFromLongFormat use the device default zone.
     */
    public static SimpleDateFormat longDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    public static SimpleDateFormat longDateFormatWithoutMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static SimpleDateFormat fullMonthDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
    /**
     * getGMTStringFrom sets this formatter to GMT on each call before formatting.
     */
    public static SimpleDateFormat gmtString = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    private final static String TAG = Utils.class.getSimpleName();
    public static DateFormat MONTH_DAY_YEAR_AND_TIME_FORMAT = new SimpleDateFormat("MM/d/yyyy HH:mm:ss", Locale.ENGLISH);
    public static DateFormat THREE_DIGIT_MONTH_AND_DAY_FORMAT = new SimpleDateFormat("MMM d", Locale.ENGLISH);
    public static DateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public static DateFormat DATE_MONTH_DAY_AND_TIME_FORMAT = new SimpleDateFormat("EEE MMM dd 'at' h:mm a", Locale.US);
    public static DateFormat MONTH_DAY_AND_YEAR_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public static DateFormat MONTH_AND_YEAR_FORMAT = new SimpleDateFormat("MM/yyyy", Locale.US);
    public static DateFormat MONTH_AND_DAY_FORMAT = new SimpleDateFormat("MMM dd", Locale.US);
    /**
     * Pattern strings, not formatters: getFormattedDate builds a new SimpleDateFormat from them on
     * each call and parses the input in UTC.
     */
    public static String DATE_FORMAT_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static String DATE_FORMAT_TIME_ZONE2 = "yyyy-MM-dd";

    /**
     * Private so the class is used only through its static members.
     */
    private Utils() {
    }

    public static String getAppPlaystoreUri(Context context) {
        return "market://details?id=" + getPackageName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    @Nullable
    public static Drawable getDrawable(Context context, int drawableId) {
        // Any failure while resolving the id, including an id of 0 from a failed identifier
        // lookup, is logged and turned into a null return.
        try {
            return ResourcesCompat.getDrawable(context.getResources(), drawableId, null);
        } catch (Exception e) {
            setLog(TAG, "getDrawable", e.getMessage());
        }

        return null;
    }

    public static void writeLogToInternalStorageFile(Context context, String tag, String message) {
    }

    /**
     * Sends one "controller - method - msg" line to three places: verbose logcat through
     * InstrumentInjector, the Crashlytics log, and a NewRelic breadcrumb.
     */
    public static void setLog(String controller, String method, String msg) {
        String message = controller + " - " + method + " - " + msg;
        InstrumentInjector.log_v(TAG, message);
        FirebaseCrashlytics.getInstance().log(message);
        NewRelic.recordBreadcrumb(message);
    }

    /**
     * Only logs to Timber at warning level; the exception is not rethrown, so callers continue
     * with their own fallback.
     */
    public static void handleException(Exception ex) {
        Timber.w("Caught but unhandled exception:");
        Timber.w(ex);
    }

    public static void logMemory(Context context) {
        ActivityManager am;

        // Returns quietly when the activity service is not available.
        if ((am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)) == null) { return; }

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        am.getMemoryInfo(memoryInfo);

        InstrumentInjector.log_v(TAG, "Available memory: " + memoryInfo.availMem);
        InstrumentInjector.log_v("MEMORY", "Available memory: " + memoryInfo.availMem);
    }

    /**
     * Samples the first (aggregate) line of /proc/stat twice, 360 ms apart. After splitting,
     * toks[4] is idle time and toks[1..3] and toks[5..8] are the busy fields; usage is busy delta
     * divided by total delta. Example: busy 1000 to 1100 and idle 5000 to 5300 gives 100 / 400 =
     * 0.25.
     */
    public static void logCPU() {
        float cpuUsage = 0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();

            // The aggregate line has two spaces after "cpu", so splitting on runs of spaces keeps
            // the numeric fields at indexes 1 to 8.
            String[] toks = load.split(" +");  // Split on one or more spaces

            long idle1 = Long.parseLong(toks[4]);
            long cpu1 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[5])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            try {
                // The pause gives the kernel counters time to advance; without it both samples
                // would be equal and the ratio would be 0 / 0.
                Thread.sleep(360);
            } catch (Exception e) {
            }

            // Reading again from the start of the same file gives fresh counters, since /proc
            // files are regenerated on each read.
            reader.seek(0);
            load = reader.readLine();
            reader.close();

            toks = load.split(" +");

            long idle2 = Long.parseLong(toks[4]);
            long cpu2 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[5])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            // The numerator is cast to float first, so this is float division; if both totals are
            // equal the result is NaN rather than an exception. Only IOException is caught here,
            // so a malformed line throws out of the method.
            cpuUsage = (float) (cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1));

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        InstrumentInjector.log_v(TAG, "CPU: " + cpuUsage);
    }

    public static String arrayJoin(String[] array, String separator) {

        StringBuilder sb = new StringBuilder();
        // An empty array gives ""; the separator goes only between elements, so {"a","b"} with ",
        // " gives "a, b".
        for (int i = 0, il = array.length; i < il; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidZipCode(String zipCode) {
        // Accepts exactly five digits, with an optional hyphen and four more digits: "12345" and
        // "12345-6789" pass, "1234" and "123456789" fail.
        Pattern pattern = Pattern.compile("\\d{5}(-\\d{4})?");
        Matcher matcher = pattern.matcher(zipCode);
        return matcher.matches();
    }

    // Append both pounds and kg to a given string, and return the new string with the appended string.
    public static String formatLbsAndKg(Context context, String pounds) {

        // Null in gives null out; any other non-numeric text is passed to convertToKg, which
        // returns it unchanged.
        if (pounds == null) {
            return null;
        }

        return context.getString(R.string.number_pounds, pounds) + " " + "(" +
                context.getString(R.string.number_kg, convertToKg(pounds)) + ")";

    }

    /**
     * Return the weight with the appended unit string, in kg or pounds depending on isKg.
     */
    public static String getWeightInCurrentUnitOfMeasure(Context context, String weight, boolean isKg) {
        // A null context returns "" before any resource lookup.
        if (context == null) {
            return "";
        }

        if (weight == null || weight.isEmpty()) {
            // A missing weight is replaced by the hyphens resource; in the kg branch that text
            // fails to parse, so convertToKg logs and returns it unchanged.
            weight = context.getString(R.string.hyphens);
        }

        if (isKg) {
            return context.getString(R.string.number_kg, convertToKg(weight));
        }

        return context.getString(R.string.number_pounds, weight);
    }

    public static String convertToKg(String pounds) {
        try {
            // Multiplies by the pound-to-kg factor and rounds to two decimals. Example: "10" gives
            // 4.53592, times 100 is 453.592, rounded to 454, divided by 100 is 4.54, returned as
            // "4.54".
            double result = Math.round(Double.parseDouble(pounds) * 0.453592 * 100) / 100d;

            return Double.toString(result);
        } catch (Exception e) {
            handleException(e);
            setLog("Utils", "convertToKg", e.getMessage());
        }

        // Reached only after a parse failure, so unparseable or null input comes back as given.
        return pounds;
    }

    // Append both kg and pounds to a given string, and return the new string with the appended string.
    public static String formatKgAndLbs(Context context, String kg) {

        if (kg == null) {
            return null;
        }

        return context.getString(R.string.number_kg, kg) + " " + "(" +
                context.getString(R.string.number_pounds, convertToLBS(kg)) + ")";

    }

    public static String convertToLBS(String kg) {
        try {
            // Divides by the same factor and rounds to two decimals. Example: "10" gives
            // 22.0462..., times 100 rounds to 2205, so the result is "22.05".
            double result = Math.round(Double.parseDouble(kg) / 0.453592 * 100) / 100d;

            return Double.toString(result);
        } catch (Exception e) {
            handleException(e);
            setLog("Utils", "convertToKg", e.getMessage());
        }

        return kg;
    }

    public static String formatPriceStringWithOnlyNumbersAndDecimal(String price) {
        if (price == null) {
            return null;
        }
        // Removes every character except digits and dots: "$1,234.50" becomes "1234.50". More than
        // one dot is kept as-is.
        return price.replaceAll("[^\\d.]", "");
    }

    /**
     * Each isExpired variant differs only in the Constants threshold it passes.
     */
    public static boolean isExpiredFortyFiveDays(long timestamp) {
        return isExpired(timestamp, Constants.EXPIRATION_45_DAYS);
    }

    public static boolean isExpiredOneHundredTwentyDays(long timestamp) {
        return isExpired(timestamp, Constants.EXPIRATION_120_DAYS);
    }

    public static boolean isExpiredOneWeek(long timestamp) {
        return isExpired(timestamp, Constants.EXPIRATION_ONE_WEEK);
    }

    public static boolean isExpiredOneDay(long timestamp) {
        return isExpired(timestamp, Constants.EXPIRATION_ONE_DAY);
    }

    public static boolean isExpiredEightHours(long timestamp) {
        return isExpired(timestamp, Constants.EXPIRATION_EIGHT_HOURS);
    }

    public static boolean isExpiredTenMinutes(long timestamp) {
        return isExpired(timestamp, Constants.EXPIRATION_TEN_MINUTES);
    }

    private static boolean isExpired(long lastUpdateTime, long millisThreshold) {
        // Strictly less than now: a timestamp exactly one threshold old is not yet expired.
        return lastUpdateTime + millisThreshold < new Date().getTime();
    }

    public static String extractFileNameFromUrl(String url) {
        String result = url.substring(url.lastIndexOf('/') + 1);
        return result.substring(0, result.lastIndexOf('.'));
    }

    public static String extractPathFromUrl(String url) {
        // With no '/' in the input, lastIndexOf returns -1 and the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String encodeString(String nameToEncode) {
        String result;

        try {
            // URLEncoder uses form encoding, so a space becomes '+' and '/' becomes "%2F"; on any
            // failure the raw input is returned.
            result = URLEncoder.encode(nameToEncode, "UTF-8");
        } catch (Exception ex) {
            result = nameToEncode;
        }

        return result;
    }

    public static boolean hasJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasFingerprintHardware(Context context) {
        // FingerprintManager only exists from API 23, so older devices report no hardware without
        // touching the service.
        if (hasM()) {
            FingerprintManager fpm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

            if (fpm == null) {
                return false;
            }

            return fpm.isHardwareDetected();
        }
        return false;
    }

    public static boolean isExternalStorageRemovable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        // Before Gingerbread the answer is assumed to be removable.
        return true;
    }

    public static File getExternalCacheDir(Context context) {
        if (hasExternalCacheDir()) {
            return context.getExternalCacheDir();
        }

        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    public static boolean hasExternalCacheDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean isInteger(String str) {
        return isInteger(str, 10);
    }

    public static boolean isInteger(String str, int radix) {
        // Null and "" are rejected before the loop.
        if (str == null || str.isEmpty()) {
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            // A '-' is allowed only as the first character and only if digits follow, so "-12"
            // passes and "-" alone fails.
            if (i == 0 && str.charAt(i) == '-') {
                if (str.length() == 1) return false;
                // A leading minus sign followed by more characters is allowed.
                else continue;
            }

            // Character.digit also accepts non-ASCII digits in the radix, and no range check is
            // done, so "99999999999" passes even though it does not fit an int. With radix 16,
            // "1a" passes; with radix 10 it fails.
            if (Character.digit(str.charAt(i), radix) < 0) return false;
        }

        return true;
    }

    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        // Reads in 1024-byte chunks until end of stream; the stream is left open for the caller to
        // close.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

    public static boolean shouldContainerBeVerticalOrientation(LinearLayout linearLayout) {
        if (linearLayout == null) {
            return false;
        }

        // Works with measured widths, so it is meaningful only after layout; before that all
        // widths are 0 and a container without padding returns true.
        int containerWidth = linearLayout.getWidth() - (linearLayout.getPaddingLeft() + linearLayout.getPaddingRight());
        int currentLineWidth = 0;

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            final View child = linearLayout.getChildAt(i);
            // Each child must carry LinearLayout.LayoutParams, or this cast throws.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();

            currentLineWidth += child.getWidth() + lp.leftMargin + lp.rightMargin;
        }

        // If the children don't fit within the container, stack them vertically.
        return currentLineWidth >= containerWidth;
    }

    public static String humanReadableByteCount(long bytes) {
        try {
            // Values under 1024 are printed as whole bytes, for example "1023 B"; the log below
            // would fail for 0 or negative input, so those land here too.
            if (bytes < 1024) return bytes + " B";
            // exp is the power of 1024 the value reaches and selects the prefix letter. Example:
            // 1536 gives log ratio 1.058, so exp 1, prefix 'K', and 1536 / 1024 = 1.5, printed as
            // "1.5 KB".
            int exp = (int) (Math.log(bytes) / Math.log(1024));
            String pre = (String.valueOf("KMGTPE".charAt(exp - 1)));
            return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(1024, exp), pre);
        } catch (Exception ex) {
            handleException(ex);
            setLog(TAG, "humanReadableByteCount", ex.toString());
        }

        return "";
    }

    public static final String convertApiUrlToMd5(String fileUrl, Context context, Map<String, String> headers) {
        String result = fileUrl;
        try {
            // The context must be a BaseActivity; if the cast or the header lookup fails, the
            // plain URL is returned without hashing.
            BaseActivity activity = (BaseActivity) context;

            // The header map's toString is appended before hashing, so the same URL with different
            // headers gives a different digest.
            result += activity.getFullApiHeaders(fileUrl, headers, Constants.HttpType.GET).toString();

            result = Utils.md5(result);
        } catch (Exception ex) {
            handleException(ex);
            setLog(TAG, "convertApiUrlToMd5", ex.toString());
        }

        return result;
    }

    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255; values below 16 get a
                // leading zero, so 0x0a gives "0a" and the digest is always 32 hex characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (Exception ex) {
            handleException(ex);
            setLog(TAG, "md5", ex.toString());
        }
        return "";
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isRTL(Context context) {
        if (context == null) {
            return false;
        }

        Configuration config = context.getResources().getConfiguration();
        // The version check comes first in the && so getLayoutDirection is not called on older API
        // levels.
        return hasJellyBeanMr1() && config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the width is reported as 0 rather than throwing.
        if (wm == null) { return 0; }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Same as getScreenWidth: 0 when the window service is not available.
        if (wm == null) { return 0; }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    //Instead of a switch statement...
    //Based on the digit behind the dot, it returns a number that will be appended with "stars_" to eventually
    //result in the stars_xx resource.
    public static Drawable getStarsDrawableFromRating(Context context, String ratingString) {
        double rating;
        try {
            rating = Double.parseDouble(ratingString);
        } catch (NumberFormatException e) {
            return null;
        }

        // Rounds the fractional part to the nearest half star: .25 to .749 becomes .5, above .749
        // rounds up, below .25 rounds down. Examples: 3.3 gives 3.5, 3.8 gives 4, 3.1 gives 3.
        if (rating >= Math.floor(rating) + .25 && rating <= Math.floor(rating) + .749) {
            rating = Math.floor(rating) + .5;
        } else if (rating > Math.floor(rating) + .749) {
            rating = Math.floor(rating) + 1;
        } else {
            rating = Math.floor(rating);
        }

        DecimalFormat dFormat = new DecimalFormat("#", new DecimalFormatSymbols(Locale.ENGLISH));

        // The "#" pattern with English symbols prints a whole number, so 3.5 becomes "35" and the
        // resource name is "stars_35".
        String formattedRating = dFormat.format(rating * 10);

        // getIdentifier returns 0 when no drawable has that name, and getDrawable turns the failed
        // lookup into null.
        int resourceId = context.getResources().getIdentifier("stars_" + formattedRating, "drawable", context.getPackageName());
        return getDrawable(context, resourceId);
    }

    public static String readLogFromInternalStorageFile(Context context, String fileName) {
        // "NONE" is returned both when the file cannot be opened and when it has no lines.
        String ret = "NONE";
        try {
            InputStream inputStream = context.openFileInput(fileName);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null)
                {
                    // Each line is inserted at the front, so the result lists lines in reverse
                    // order, each followed by two line separators: lines "a","b" give "b", blank
                    // line, "a", blank line.
                    stringBuilder.insert(0, (receiveString + System.getProperty("line.separator") + System.getProperty("line.separator")));
                }

                inputStream.close();

                ret = stringBuilder.length() > 0 ? stringBuilder.toString() : "NONE";
            }
        } catch (Exception e) {
            handleException(e);
        }

        return ret;
    }

    public static void deleteLogFromInternalStorageFile(Context context, String fileName)
    {
        try
        {
            // the app's internal files directory
            String path = context.getFilesDir().getAbsolutePath();

            File file = new File(path, fileName);
            // The boolean result of delete is ignored, so a missing file is not reported.
            file.delete();
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * Convert arabic digits to decimal digits.
     * Arabic digits have unicode code 0x0660, which is 1632 in decimal.
     * Persian digits have unicode code 0x6F0, which is 1776 in decimal.
     * From or to character code shouldn't exceed arabic or persian last digits.
     * 0x0669/1641 is arabic digit number 9.
     * 0x06F9/1785 is persian digit number 9.
     *
     * @param arabicNumbers text that may contain arabic or persian digits
     * @return the text with those digits replaced by decimal digits
     */
    public static String convertArabicNumbersToDecimal(String arabicNumbers){
        // If the input is null, length() throws inside the try, the exception is logged, and null
        // is returned.
        String returnValue = arabicNumbers;

        try {
            char[] chars = new char[arabicNumbers.length()];

            for (int i=0; i<arabicNumbers.length(); i++){
                char ch = arabicNumbers.charAt(i);

                if (ch >= 0x0660 && ch <= 0x0669){
                    // Subtracting (0x0660 - '0') shifts the Arabic-Indic digit range onto '0' to
                    // '9': U+0663 becomes '3'. Other characters are copied unchanged.
                    ch -= 0x0660 - '0';
                }
                else if (ch >= 0x06F0 && ch <= 0x06F9){
                    // The same shift for the Extended Arabic-Indic (Persian) digits U+06F0 to
                    // U+06F9.
                    ch -= 0x06F0 - '0';
                }

                chars[i] = ch;
            }

            returnValue = new String(chars);
        } catch (Exception ex) {
            Utils.setLog(TAG, "convertArabicNumbersToDecimal", ex.toString());
            handleException(ex);
        }

        return returnValue;
    }

    public static Map<String, String> getQueryStringMap(String query) {
        Map<String, String> queryMap = new LinkedHashMap<String, String>();

        try {
            // The input must be a full URL; a relative string throws MalformedURLException and
            // yields an empty map.
            URL url = new URL(query);
            String q = url.getQuery();

            // A URL without a query gives q == null, the split throws, and the empty map is
            // returned after logging.
            for (String param : q.split("&")) {
                // A parameter without '=' gives loc == -1 and substring throws, so the map keeps
                // only the pairs parsed before it.
                int loc = param.indexOf("=");
                String key = URLDecoder.decode(param.substring(0, loc), "UTF-8");
                String value = URLDecoder.decode(param.substring(loc + 1, param.length()), "UTF-8");

                queryMap.put(key, value);
            }
        } catch (Exception ex) {
            Utils.setLog(TAG, "getQueryStringMap", ex.toString());
            handleException(ex);
        }

        return queryMap;
    }

    public static int dip2px(Context context, float dpValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is 10.18, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(int dp) {
        // Uses the system Resources instead of a context and truncates, so 10 dp at density 2.75
        // gives 27, not 28 as with dip2px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void removeAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();

        if (cookieManager != null) {
            // Clears every cookie in the WebView store, not only those for the site URL used by
            // the getters below.
            cookieManager.removeAllCookie();
        }
    }

    public static String getCookieString() {
        // Reads the cookies that the WebView store holds for Paths.getWebUrlWithoutSubdomain(),
        // and that a WebView would send to that address; the result can be null.
        return CookieManager.getInstance().getCookie(Paths.getWebUrlWithoutSubdomain());
    }

    public static void setCookieString(BaseActivity parent, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Stores the cookie against the same URL getCookieString reads from.
        cookieManager.setCookie(Paths.getWebUrlWithoutSubdomain(), cookie);

    }

    public static boolean isTestBuild()
    {
        // Always returns false.
        return false;
    }

    public static boolean doesCookieValueExist(String key) {
        String cookies = getCookieString();
        String cookieValue = null;

        if (cookies != null) {
            cookieValue = getCookieValue(key, cookies);
        }

        // An empty value counts as absent, the same as a missing key or no cookies at all.
        return !StringUtil.isNullOrEmpty(cookieValue);
    }

    public static String getCookieValue(String key, String cookies) {
        if (key == null || cookies == null) {
            return null;
        }

        // Cookie strings are split on ';'; each name is trimmed and matched without regard to
        // case, and the first match wins.
        final String[] megaCookies = cookies.split(";");

        for (String cookie : megaCookies) {
            if (cookie == null) {
                continue;
            }

            String[] parts = cookie.split("=");

            // An entry with nothing after '=' loses its trailing empty part in split, so "b=" is
            // skipped just like an entry without '='.
            if (parts.length < 2) {
                continue;
            }

            if (parts[0] == null) {
                continue;
            }

            String name = parts[0].trim();

            if (name.equalsIgnoreCase(key)) {
                // The value is not trimmed, and text after a second '=' is dropped: for "t=a=b"
                // the value returned is "a".
                return parts[1];
            }
        }

        return null;
    }

    public static void showKeyboard(BaseActivity parent, View viewToFocus) {
        try {
            InputMethodManager imm = (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) { return; }
            // Sets the window to adjust-nothing after the request, so the layout is neither
            // resized nor panned while the keyboard is up.
            imm.showSoftInput(viewToFocus, 0);

            parent.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } catch (Exception e) {
            handleException(e);
            setLog("BaseActivity", "showKeyboard", e.getMessage());
        }
    }

    @Nullable
    public static Intent getWidgetActionIntent(BaseActivity activity) {
        Intent newTaskIntent = null;

        // Reads a stored preference; with no stored value there is no intent to return.
        String widgetAction = activity.getPreferenceManager().getStringValue("widgetAction");

        if (widgetAction == null) {
            return null;
        }

        // Both branches build the same ShopActivity intent rooted at the home destination; the
        // only difference is the log entry for an action that is not one of the four known values.
        if (!(widgetAction.equals(WidgetAction.HOME))
                && !(widgetAction.equals(WidgetAction.TEXT_SEARCH))
                && !(widgetAction.equals(WidgetAction.VOICE_SEARCH))
                && !(widgetAction.equals(WidgetAction.SCAN_SEARCH))) {
            newTaskIntent = new Intent(activity, ShopActivity.class).putExtra("navigation_task_root_id", R.id.home_dest);
            setLog("BaseActivity", "getWidgetActionIntent", "no widget action for: " + widgetAction);
        } else {
            newTaskIntent = new Intent(activity, ShopActivity.class).putExtra("navigation_task_root_id", R.id.home_dest);
        }
        return newTaskIntent;
    }

    public static void hideKeyboard(BaseActivity parent, View viewToFocus) {
        try {
            InputMethodManager imm = (InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) { return; }
            // A null viewToFocus throws here; the catch logs it and the keyboard stays as it was.
            imm.hideSoftInputFromWindow(viewToFocus.getWindowToken(), 0);
        } catch (Exception e) {
            handleException(e);
            setLog("BaseActivity", "hideKeyboard", e.getMessage());
        }
    }

    public static String getDeviceID(Context context) {
        try {
            // The "A_" prefix is added to the ANDROID_ID; a null id gives "A_null". The id is also
            // written to the logs through setLog.
            String deviceID = "A_" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Utils.setLog("deviceID:  ", deviceID, "");

            return deviceID;
        } catch (Exception e) {
            handleException(e);
            setLog("BaseActivity", "getDeviceID", e.getMessage());
        }
        return null;
    }

    public static void showDiscountLabelsV3(BaseActivity context, List<DiscountLabelJsonModel> list,
                                            DiscountLabelHolder labelHolder, boolean shippingSaver) {
        // Set the discount labels.
        if (list != null) {
            CustomDiscountLabelFlowLayout flowLayout = labelHolder.getDiscountLabelFlowLayout();
            if (flowLayout != null) {
                flowLayout.setList(list);
            }
        }

        // Show ShippingSaverContainer if needed.
        if (labelHolder.getShippingSaverContainer() != null){
            labelHolder.getShippingSaverContainer().setVisibility(shippingSaver ? View.VISIBLE : View.GONE);
        }
    }

    public static void showDiscountLabels(BaseActivity context, List<DiscountLabelJsonModel> list, DiscountLabelHolder labelHolder) {
        // Set the discount labels.
        if(list!=null){
            CustomDiscountLabelFlowLayout flowLayout = labelHolder.getDiscountLabelFlowLayout();
            if (flowLayout != null) {
                flowLayout.setList(list);
            }
        }

        // Hide shipping saver container if any
        if (labelHolder.getShippingSaverContainer() != null){
            labelHolder.getShippingSaverContainer().setVisibility(View.GONE);
        }


    }

    public static String intentToString(Intent intent) {
        if (intent == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        // Null action or data is printed as the text "null".
        sb.append("action: ").append(intent.getAction()).append(" data: ").append(intent.getDataString()).append(" extras: ");

        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {

                // Each extra is written as key=value followed by a space, using the value's
                // toString.
                sb.append(key).append("=").append(intent.getExtras().get(key)).append(" ");
            }
        }

        return sb.toString();
    }

    public static String bundleToString(Bundle extras) {
        if (extras == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (String key : extras.keySet()) {

            // Same key=value layout as intentToString, without the action and data prefix.
            sb.append(key).append("=").append(extras.get(key)).append(" ");
        }

        return sb.toString();
    }

    public static void hideAndUnHideDependingOnKeyboard(final View mainContainer, final View viewToHide, FragmentActivity activity, Fragment fragment) {
        final FragmentActivity fragmentActivity = activity;
        final Fragment currentFragment = fragment;

        // The listener is registered right away and also re-registered on each attach, so it runs
        // on every layout pass while the container is in a window.
        final ViewTreeObserver viewTreeObserver = mainContainer.getViewTreeObserver();
        // The listener runs on every layout pass of the window while the container is attached.
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once the activity is finishing, layout passes are ignored.
                if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                    return;
                }

                // The fragment is notified only if it implements KeyboardListener.
                final KeyboardListener keyboardListener = currentFragment != null && currentFragment instanceof KeyboardListener ? (KeyboardListener) currentFragment : null;

                Rect r = new Rect();
                mainContainer.getWindowVisibleDisplayFrame(r);
                int screenHeight = mainContainer.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // The keyboard counts as open when the covered space exceeds 15% of the root
                // height. Example: root 2000 px and visible bottom 1200 gives 800, above 300, so
                // the view is hidden.
                if (keypadHeight > (int) (screenHeight * 0.15)) {
                    // keyboard is opened
                    if (viewToHide != null) {
                        // INVISIBLE keeps the view's space in the layout, so hiding it does not
                        // shift the other children.
                        viewToHide.setVisibility(View.INVISIBLE);

                        // Listeners are called only when there is a view to hide; with a null
                        // viewToHide nothing is reported.
                        if (keyboardListener != null) {
                            keyboardListener.OnKeyboardShown(true);
                        }
                    }
                } else {
                    // keyboard is closed
                    if (viewToHide != null) {
                        viewToHide.setVisibility(View.VISIBLE);

                        if (keyboardListener != null) {
                            keyboardListener.OnKeyboardShown(false);
                        }
                    }
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        mainContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps a single registration if the listener is still
                // attached to this observer.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Dropping the listener on detach stops it from running for a container that is no
                // longer shown.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    /**
     * Format: yyyy-MM-dd'T'HH:mm:ss.SSS e.g. 2017-09-30T08:25:42.263
     *
     * @return formatted string
     */
    public static String getCurrentTimeDateLongFormat() {
        Calendar cal = Calendar.getInstance();

        // Formats in the device default time zone, since longDateFormat has no zone set.
        return longDateFormat.format(cal.getTime());
    }

    /**
     * @param dateString format: yyyy-MM-dd'T'HH:mm:ss.SSS e.g. 2017-09-30T08:25:42.263
     * @return converted Date object or null if error occurred
     */
    public static Date getConvertedDateFromLongFormat(String dateString) {
        Date convertedDate = null;
        try {
            // A null dateString throws out of the method; only a ParseException becomes a null
            // return. parse(String) does not need to consume the whole text, so trailing
            // characters after the millis are ignored.
            convertedDate = longDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedDate;
    }

    /**
     * @param dateString LongDateFormat without millisec. e.g. "yyyy-MM-dd'T'HH:mm:ss"
     * @return converted Date object or null if error occurred
     */
    private static Date getConvertedDateFromLongFormatWithoutMillis(String dateString) {
        Date convertedDate = null;
        try {
            convertedDate = longDateFormatWithoutMillis.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedDate;
    }

    /**
     * @param dateString LongDateFormat in any format e.g. yyyy-MM-dd'T'HH:mm:ss.SSS or yyyy-MM-dd'T'HH:mm:ss
     * @return converted Date object or null if error occurred
     */
    public static Date getConvertedDateFromSomeLongFormat(String dateString) {
        Date convertedDate = null;
        // Input without the ".SSS" part fails the first pattern and is retried with the
        // seconds-only pattern; if both fail, null is returned.
        convertedDate = getConvertedDateFromLongFormat(dateString);

        if (convertedDate == null) {
            convertedDate = getConvertedDateFromLongFormatWithoutMillis(dateString);
        }

        return convertedDate;
    }

    public static String getGMTStringFrom(long millisecondsAgo) {
        // The shared formatter is switched to GMT on each call, so its zone is GMT from then on
        // for everyone. The argument is used as epoch milliseconds.
        gmtString.setTimeZone(TimeZone.getTimeZone("GMT"));

        return gmtString.format(new Date(millisecondsAgo));
    }

    /**
     * @param dateString
     * @return formatted date from TIME_ZONE_FORMAT to like "August 11, 2017"
     */

    public static String getFormattedDateFullMonth(String dateString) {
        return getFormattedDate(dateString,DATE_FORMAT_TIME_ZONE,"MMMM d, yyyy");
    }

    /**
     * @param dateString
     * @return formatted date from TIME_ZONE_FORMAT to like "2021-10-06"
     */

    public static String getFormattedDateYMD(String dateString) {
        return getFormattedDate(dateString,DATE_FORMAT_TIME_ZONE,"yyyy-MM-dd");
    }
    /**
     * @param dateString
     * @return formatted date from TIME_ZONE_FORMAT to like "Aug 11, 2017"
     */

    public static String getFormattedDateShortMonth(String dateString) {
        return getFormattedDate(dateString,DATE_FORMAT_TIME_ZONE,"MMM d, yyyy");
    }

    /**
     * @param dateString
     * @return formatted date from TIME_ZONE_FORMAT2 to like "Aug 11"
     */
    public static String getFormattedDateShortMonthWithoutYear(String dateString) {

        // The date part before 'T' is parsed as UTC midnight and shown in the device zone, so
        // "2021-10-06T.." shows "Oct 5" in a zone west of UTC. A null dateString throws here,
        // before getFormattedDate's null check runs.
        return getFormattedDate(dateString.split("T")[0],DATE_FORMAT_TIME_ZONE2,"MMM d");
    }

    private static String getFormattedDate(String dateString, String inputTimeZoneFormat, String outputTimeZoneFormat) {
        // Input is read in UTC while output uses the device zone and locale. Example:
        // "2017-08-11T02:00:00.000" with the full-month format shows "August 10, 2017" on a device
        // five hours behind UTC.
        SimpleDateFormat inputBackend = new SimpleDateFormat(inputTimeZoneFormat, Locale.getDefault());
        inputBackend.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat format = new SimpleDateFormat(outputTimeZoneFormat, Locale.getDefault());
        if (dateString == null) {
            return "";
        }
        Date date;
        try {
            date = inputBackend.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is returned unchanged, so callers may get the raw input back.
            return dateString;
        }

        String formattedDate = format.format(date);
        // Uppercases the first character for locales whose month or day names start in lowercase.
        return formattedDate.substring(0,1).toUpperCase()+formattedDate.substring(1);
    }
    public static void showToastMessage(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getSpecialsByType(String index) {
        // A null index throws from the switch on a String; an unknown code returns null.
        switch (index) {
            case "gsp":
                return Constants.Deals.SPECIALS.toString();
            case "gbw":
                return Constants.Deals.BRANDS_OF_THE_WEEK.toString();
            case "gnp":
                return Constants.Deals.NEW.toString();
            case "gtp":
                return Constants.Deals.TRIALS.toString();
        }
        return null;
    }
    public static int parseInt(String value){
        int intValue = 0;
        try {
            // Null or non-numeric text returns 0, which a caller cannot tell apart from a real
            // "0".
            intValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return intValue;
    }

    public static Integer[] createIntegerArray(int min, int max) {
        // Both ends are included: (3, 5) gives [3, 4, 5]. min == max + 1 gives an empty array; a
        // smaller max throws on the negative size.
        Integer[] resultArr = new Integer[max - min + 1];
        for (int counter = min; counter <= max; counter++) {
            resultArr[counter - min] = counter;
        }
        return resultArr;
    }

    public static DateFormat getMonthDayYearAndTimeFormatUTC() {
        DateFormat dateFormat = MONTH_DAY_YEAR_AND_TIME_FORMAT;
        // This sets UTC on the shared MONTH_DAY_YEAR_AND_TIME_FORMAT, so it stays in UTC until
        // getMonthDayYearAndTimeFormat sets the default zone back.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }
    public static DateFormat getMonthDayYearAndTimeFormat() {
        DateFormat dateFormat = MONTH_DAY_YEAR_AND_TIME_FORMAT;
        // Returns the same shared instance as the UTC getter, now set to the device zone.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat;
    }

    public static DateFormat getTimeFormat() {
        DateFormat dateFormat = TIME_FORMAT;
        // TIME_FORMAT is shared, so its zone is reset to the current default on each call.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat;
    }

    public static DateFormat getThreeDigitMonthAndDayFormat() {
        DateFormat dateFormat = THREE_DIGIT_MONTH_AND_DAY_FORMAT;
        TimeZone timeZone= TimeZone.getDefault();
        // Same pattern: the shared three-letter-month formatter gets the device default zone.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat;
    }

    public static <T> int getKeyByValueSparseArray(SparseArrayCompat<T> sparseArray, T value) {

        // Walks entries in index order, which for a SparseArray is ascending key order, and
        // returns the first key whose value equals the one given.
        for (int index = 0; index < sparseArray.size(); index++) {
            int id = sparseArray.keyAt(index);

            T obj = sparseArray.get(id);

            if (obj != null && value.equals(obj)) {
                return id;
            }
        }

        // 0 means not found, which cannot be told apart from a real key of 0.
        return 0;
    }

    //Produces absolute path for temporary output file for camera
    public static File getOutputMediaFile() {
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "melvoVan");
        // If the folder cannot be created, null is returned and no file path is built.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The name has one-second resolution in the default locale and zone, so two calls in the
        // same second return the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());

        return new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
    }

    public static String getFileNameFromUri(Uri imageUri, Context context){
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(imageUri, null, null, null, null);
            if(cursor == null) return "";
            // On an empty cursor, or when the DATA column is missing (index -1), getString throws
            // and the catch falls back to the Uri's last path segment.
            cursor.moveToFirst();
            String documentId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            if(!TextUtils.isEmpty(documentId)) {
                documentId = Utils.convertArabicNumbersToDecimal(documentId);
                // A full path from the DATA column is cut down to its last segment after any
                // Arabic-Indic digits are converted.
                if (documentId.contains("/")) {
                    documentId = Utils.extractPathFromUrl(documentId);
                }
            }
            else return "";
            return documentId;
        } catch (Exception ex) {
            Utils.setLog("OrderIssuesActivity", "getFileNameFromUri", ex.getMessage());
            if(imageUri!=null) {
                return Utils.convertArabicNumbersToDecimal(imageUri.getLastPathSegment());
            }
            return "";
        } finally {
            if (cursor != null) {
                // The cursor is closed on every exit path, including the early returns and the
                // catch branch.
                cursor.close();
            }
        }
    }

    public static boolean isListNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static void setFabHideLogic(View mainContainer, View viewToHide, Fragment currentFragment) {
        if (currentFragment != null) {
            // Does nothing for a null fragment; otherwise the fragment's activity is used for the
            // finishing check in hideAndUnHideDependingOnKeyboard.
            Utils.hideAndUnHideDependingOnKeyboard(mainContainer, viewToHide, currentFragment.getActivity(), currentFragment);
        }
    }

    public static List<String> commaSeparatedValuesToList(String valueString) {
        List<String> valueList = new ArrayList<>();

        if (valueString == null || valueString.isEmpty()){
            return valueList;
        }

        // Values are trimmed, and empty values between commas are kept while trailing ones are
        // dropped by split: "a, b,,c," gives [a, b, "", c].
        String[] valueStringArray = valueString.split(",");

        for (String value : valueStringArray) {
            valueList.add(value.trim());
        }

        return valueList;
    }

    public static Set<String> commaSeparatedValuesToSet(String valueString) {
        Set<String> valueSet = new HashSet<>();

        if (valueString == null || valueString.isEmpty()){
            return valueSet;
        }

        // Same splitting and trimming as the list version, but duplicates collapse and order is
        // not kept.
        String[] valueStringArray = valueString.split(",");

        for (String value : valueStringArray) {
            valueSet.add(value.trim());
        }

        return valueSet;
    }

    public static Long getCurrentTimeInMil() {
        Time time = new Time();
        time.setToNow();
        // Passing false asks toMillis to use the stored DST state instead of ignoring it; the
        // result is the current time in epoch milliseconds.
        return time.toMillis(false);
    }

    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts; any other status, including one that the user could resolve,
        // returns false.
        return result == ConnectionResult.SUCCESS;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Reports only whether the active network is connected, not whether a given server can be
        // reached.
        return networkInfo != null && networkInfo.isConnected();
    }
}
