package com.melvovan.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.melvovan.classes.PreferenceManager;

import java.util.Locale;

import timber.log.Timber;

public class LocaleUtil {

	public static String originalLocaleCode;
	
	/*
	 * Helper Method
	 */
	
	/**
	 * Allows to set desired locale for given context
	 * @param context current application context
	 * @param localeCode string code of locale to be set e.g "pl-PL"
	 */
	public static void setLocale(Context context, String localeCode){
		// A null context or empty code leaves the current locale untouched, and nothing is saved.
		if(StringUtil.isNullOrEmpty(localeCode) || context == null){
			return;
		}
		String languageCode = extractLanguageCodeFromLocaleCode(localeCode);
		String regionCode = extractRegionCodeFromLocaleCode(localeCode);
		
		// A code without "-" such as "pl" yields a null language code and is ignored, so only
		// forms like "pl-PL" are applied.
		if(StringUtil.isNullOrEmpty(languageCode)){
			return;
		}
		
		Locale locale;
		if(regionCode == null){
			locale = new Locale(languageCode);
		}else{
			locale = new Locale(languageCode, regionCode);
		}
		// Changes the process-wide default as well as this context's resources, and the code is
		// saved only after both.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        PreferenceManager.getInstance().setStringValue("languageCode", localeCode);
	}
	
	/**
	 * Extracts language code from provided locale code
	 * @param localeCode locale with language code at the begging of locale code string
	 * @return return extracted two letter language code
	 */
	public static String extractLanguageCodeFromLocaleCode(String localeCode){
		// Returns null, not the whole string, when there is no "-"; "pl-PL" gives "pl".
		String languageCode = null;
		if(!StringUtil.isNullOrEmpty(localeCode) && localeCode.contains("-")){
			languageCode = localeCode.split("-")[0];
		}
		
		return languageCode;
	}
	
	/**
	 * Extracts region code from provided locale code
	 * @param localeCode locale with region code at the end of locale code string (after "-" )
	 * @return return extracted two letter country code
	 */
	private static String extractRegionCodeFromLocaleCode(String localeCode){
		String regionCode = null;
		if(!StringUtil.isNullOrEmpty(localeCode) && localeCode.contains("-")){
			regionCode = localeCode.split("-", -1)[1];
		}
		
		return regionCode;
	}
	
	/**
	 * Get default language locale from original system config
	 * @return default language locale (locale tag in format e.g "pl-PL")
	 */
	public static String getSystemDefaultLanguageLocale(Context context) {
		String languageLocale = null;
		try {
			PackageManager pm = context.getPackageManager();
		    // Reads the configuration of the "android" system package, so a locale set through
		    // setLocale does not affect the result.
		    Resources systemResources = pm.getResourcesForApplication("android");
		    if(systemResources != null){
		    	if(systemResources.getConfiguration() != null && systemResources.getConfiguration().locale !=null) {
		    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
		    			languageLocale = systemResources.getConfiguration().locale.toLanguageTag();
		    		}
		    		// Fallback for builds below API 21, giving e.g. "pl-PL"; an empty country
		    		// yields "pl-".
		    		if (languageLocale == null) {
		    			languageLocale = systemResources.getConfiguration().locale.getLanguage()+"-"+systemResources.getConfiguration().locale.getCountry();
		    		}
		    	}
		    }
		} catch (PackageManager.NameNotFoundException e) {
		    // The lookup fails before any assignment, so this returns null without logging.
		    return languageLocale;
		}
		Timber.d("getSystemDefaultLanguageLocale: %s", languageLocale);
		return languageLocale;
	}

}
