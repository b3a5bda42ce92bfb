/*
 * Stateless static string helpers. They cover blank checks and comma joining, URL host and path
 * extraction, and colouring, underlining or linking the first occurrence of a substring inside
 * text. They also strip a price down to its numeric characters and truncate strings.
 */
package com.melvovan.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class StringUtil {

	/**
	 * Treats whitespace-only input as empty, so "  " returns true.
	 */
	public static boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty() || string.trim().length() == 0;
	}

	public static String commaConcatStrings(ArrayList<String> stringArray) {
		String formattedString = "";
		int index = 0;

		while (index < stringArray.size()) {
			formattedString += stringArray.get(index);

			// The pre-increment both advances the index and checks for a following element. So
			// ["a","b","c"] gives "a, b, c" with no trailing separator, and an empty list gives
			// "".
			if (++index < stringArray.size()) {
				formattedString += ", ";
			}
		}

		return formattedString;
	}

    public static String getDomainName(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        if (domain == null) {
            throw new URISyntaxException(url, "URL has no host");
        }
        return domain.startsWith("www.") ? domain.substring(4) : domain;
    }

    /**
     * Returns the decoded path, which is null for an opaque URI such as mailto:x.
     */
    public static String getPath(String url) throws URISyntaxException {
        URI uri = new URI(url);
        return uri.getPath();
    }
    
    public static Spannable formatSubstringInText(String text, String subText, ClickableSpan clickableSpan, boolean shouldUnderline, int color) {
        Spannable spannableString = new SpannableString(text);
        
        // Only the first occurrence of subText is styled. If it is absent, the method returns null
        // instead of unstyled text.
        final int tosStart = text.indexOf(subText);
        final int tosEnd = text.indexOf(subText) + subText.length();
        
        if ((tosStart < 0) || (tosEnd < 0)) {
            return null;
        }
        
        if (clickableSpan != null) {
            spannableString.setSpan(clickableSpan, tosStart, tosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        if (shouldUnderline) {
            spannableString.setSpan(new UnderlineSpan(), tosStart, tosEnd, 0);
        }
        
        spannableString.setSpan(new ForegroundColorSpan(color), tosStart, tosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        return spannableString;
    }
    
    /**
     * Keeps every digit, minus sign and dot, and drops symbols and grouping commas, so
     * "$-1,234.50" gives "-1234.50". Null gives "0", but input with none of these characters gives
     * "".
     */
    public static String filterCurrencySign(String price) {
        StringBuilder builder;
        int counter;
        char current;
        
        if (price == null) {
            return "0";
        }
        
        counter = 0;
        builder = new StringBuilder();
        
        while (counter < price.length()) {
            current = price.charAt(counter);
            
            if ((current == '-') || (current == '.') || (Character.isDigit(current))) {
                builder.append(current);
            }
            
            counter++;
        }
        
        return builder.toString();
    }
    
    /**
     * Keeps the first threshold characters, so ("abcdef", 3) gives "abc". A negative threshold
     * makes substring throw.
     */
    public static String cutFixedLengthString(String string, int threshold) {
        if (string == null) {
            return null;
        }
        
        if (string.length() > threshold) {
            string = string.substring(0, threshold);
        }
        
        return string;
    }
    
    /**
     * Null becomes "", and anything else loses its leading and trailing whitespace.
     */
    public static String trimToEmpty(String string) {
    	return string == null ? "" : string.trim();
    }
    
}
