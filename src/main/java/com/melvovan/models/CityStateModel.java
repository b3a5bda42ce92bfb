/*
 * Reads a country code and optional city and state arrays from a JSONObject. The constructor
 * delegates to init, which can also be called again on an existing instance.
 */
package com.melvovan.models;

import com.melvovan.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityStateModel {
	
	private String m_sCountryCode;
	private JSONArray m_lCityList;
	private JSONArray m_lStateList;
	
	public CityStateModel(JSONObject countriesObject) {
		init( countriesObject );
	}
	
	public void init( JSONObject countriesJsonObject ) {
		try {
			// optString gives an empty string for a missing key, so a missing code does not throw.
			setCountryCode( countriesJsonObject.optString("countryCode") );
			
			// Each array is replaced only when its key exists and is not JSON null, so a repeated
			// init keeps the earlier lists otherwise; a value that is not an array throws, is
			// caught below, and leaves the code already set.
			if ( countriesJsonObject.has("cityList") && ! countriesJsonObject.isNull("cityList") ) {
				setCityList( countriesJsonObject.getJSONArray( "cityList" ) );
			}
			
			if ( countriesJsonObject.has("stateList") && ! countriesJsonObject.isNull("stateList") ) {
				setStateList( countriesJsonObject.getJSONArray( "stateList" ) );
			}
		} catch ( Exception e ) {
			Utils.handleException( e );
			Utils.setLog(CountryModel.class.getSimpleName(), "init", e.getMessage());
		}
	}
	
	public String getCountryCode(){
		return m_sCountryCode;
	}
	
	public JSONArray getCityList(){
		return m_lCityList;
	}
	
	public JSONArray getStateList(){
		return m_lStateList;
	}

	public void setCountryCode(String m_sCountryCode) {
		this.m_sCountryCode = m_sCountryCode;
	}

	public void setCityList(JSONArray cityList) {
		this.m_lCityList = cityList;
	}

	public void setStateList(JSONArray stateList) {
		this.m_lStateList = stateList;
	}
}
