/*
 * Looks up countries in a cached JSON country list stored under the "countriesSort" preference,
 * matching by code, by name or by display label. Each lookup reads the cached string and asks the
 * activity to fetch the list when the string is missing. It then parses the string with
 * PreferenceManager.getCountryList and scans in order for the first match. The public methods
 * reduce a match to a label, code or zip flag. Exceptions are caught, reported through Utils, and
 * turned into null, false or an empty list.
 */
package com.melvovan.util;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class RegionUtil {
	private static final String TAG = RegionUtil.class.getSimpleName();

	/**
	 * Maps a country code to its display label. An empty, null or unknown code gives null.
	 */
	public static String getCountryNameWithCountryCode(BaseActivity activity, String countryCode) {
		try {
			CountryModel model = getCountryModelWithCountryCode(activity, countryCode);
			return model == null ? null : model.getLabel();
		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryNameWithCountryCode", e.getMessage());
			return null;
		}
	}

	/**
	 * Despite its name, this returns a String and not a boolean. It returns the stored name when
	 * the trimmed input equals an entry's getName exactly, case-sensitive, and null otherwise. For
	 * example " Canada " is trimmed to "Canada" before comparing.
	 */
	public static String isCountryInCountryList(BaseActivity activity, String countryName) {
		if (StringUtil.isNullOrEmpty(countryName)) {
			return null;
		}
		countryName = countryName.trim();
		try {
			String countriesJsonString = activity.getPreferenceManager().getStringValue("countriesSort", null);
			// An empty cache makes the activity load the country list.
			if (countriesJsonString == null) {
			    activity.getCountryList();
			}

			ArrayList<CountryModel> countryList = PreferenceManager.getCountryList(countriesJsonString);

			for (int i = 0; i < countryList.size(); i++) {
				if (countryList.get(i).getName().equals(countryName)) {
					return countryList.get(i).getName();
				}
			}

		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "isCountryInCountryList", e.getMessage());
		}
		return null;
	}

	/**
	 * Returns display labels in list order, suitable for a picker. It returns null, not an empty
	 * array, when parsing throws.
	 */
	public static String[] getCountryNameArray(BaseActivity activity) {
		String[] countryNames = null;
		try {
			String countriesJsonString = PreferenceManager.getInstance().getStringValue("countriesSort", null);
			
			if (countriesJsonString == null) {
                activity.getCountryList();
            }
			
			ArrayList<CountryModel> countryList = PreferenceManager.getCountryList(countriesJsonString);
			countryNames = new String[countryList.size()];
			for (int i = 0; i < countryList.size(); i++) {
				countryNames[i] = countryList.get(i).getLabel();
			}

		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryNameArray", e.getMessage());
		}
		return countryNames;
	}

	/**
	 * Takes a display label, not a raw name, because the lookup below compares against getLabel.
	 */
	public static String getCountryCodeWithCountryName(BaseActivity activity, String countryName) {
		try {
			CountryModel model = getCountryModelWithCountryName(activity, countryName);
			return model == null ? null : model.getCode();
		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryCodeWithCountryName", e.getMessage());
			return null;
		}
	}

	/**
	 * Returns false both for countries that need no zip and for unknown labels, so callers can't
	 * tell these cases apart.
	 */
	public static boolean getCountryRequiresZipWithCountryName(BaseActivity activity, String countryName) {
		try {
			CountryModel model = getCountryModelWithCountryName(activity, countryName);
			return model == null ? false : model.getRequiresZip();
		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryRequiresZipWithCountryName", e.getMessage());
			return false;
		}
	}

	/**
	 * Matches on getLabel, so the argument must equal a label exactly. The first match wins if
	 * labels repeat.
	 */
	@SuppressWarnings("all")
	private static CountryModel getCountryModelWithCountryName(BaseActivity activity, String countryName) {
		if (StringUtil.isNullOrEmpty(countryName)) {
			return null;
		}
		try {
			String countriesJsonString = activity.getPreferenceManager().getStringValue("countriesSort", null);
			
			if (countriesJsonString == null) {
                activity.getCountryList();
            }

			ArrayList<CountryModel> countryList = PreferenceManager.getCountryList(countriesJsonString);

			for (int i = 0; i < countryList.size(); i++) {
				if (countryList.get(i).getLabel().equals(countryName)) {
					return countryList.get(i);
				}
			}

		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryModelWithCountryName", e.getMessage());
		}
		return null;
	}

	@SuppressWarnings("all")
	private static CountryModel getCountryModelWithCountryCode(BaseActivity activity, String countryCode) {
		if (StringUtil.isNullOrEmpty(countryCode)) {
			return null;
		}
		try {

		    String countriesJsonString = activity.getPreferenceManager().getStringValue("countriesSort", null);
			if (countriesJsonString == null) {
			    activity.getCountryList();
			    // Only the code lookup also logs an analytics event when the cache is empty.
			    AnalyticsUtil.getInstance().logNewRelicEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.CCL_EMPTY_REGIONS_COUNTED).build());
			}
			ArrayList<CountryModel> countryList = PreferenceManager.getCountryList(countriesJsonString);

			for (int i = 0; i < countryList.size(); i++) {
				if (countryList.get(i).getCode().equals(countryCode)) {
					return countryList.get(i);
				}
			}

		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryModelWithCountryCode", e.getMessage());
		}
		return null;
	}

	/**
	 * Parses the cached string without asking an activity to fetch it. The empty list is returned
	 * only when parsing throws.
	 */
	public static List<CountryModel> getCountryModeList() {
		List<CountryModel> list = new ArrayList<CountryModel>();
		try {
			String countriesJsonString = PreferenceManager.getInstance().getStringValue("countriesSort", null);

			return PreferenceManager.getCountryList(countriesJsonString);
		} catch (Exception e) {
			Utils.handleException(e);
			Utils.setLog(TAG, "getCountryModeList", e.getMessage());
		}
		return list;
	}
}
