/*
 * Country entry with a name, a code, a zip-requirement flag and a label, built either from a
 * JSONObject through init or directly from values.
 */
package com.melvovan.models;

import com.melvovan.util.Utils;

import org.json.JSONObject;

public class CountryModel {
	
	private String m_sName;
	private String m_sCode;
	private boolean m_bRequiresZip;
	private String m_label;
	
	public CountryModel(JSONObject countriesObject) {
		init(countriesObject);
	}

	/**
	 * The Boolean argument is unboxed into a primitive field, so passing null throws
	 * NullPointerException.
	 */
	public CountryModel(String code, String name, Boolean bRequiresZip, String label ){
		this.m_sCode = code;
		this.m_sName = name;
		this.m_bRequiresZip = bRequiresZip;
		this.m_label = label;
	}

	public void init(JSONObject countriesJsonObject) {
		try {
			// Missing keys give empty strings and a false zip flag instead of throwing, so a
			// sparse object still yields a usable model.
			setName( countriesJsonObject.optString("name") );
			setCode( countriesJsonObject.optString("code") );
			setRequiresZip( countriesJsonObject.optBoolean("requiresZip") );
			setLabel( countriesJsonObject.optString("label") );
		} catch ( Exception e ) {
			Utils.handleException( e );
			Utils.setLog(CountryModel.class.getSimpleName(), "init", e.getMessage());
		}	
	}
	
	public String getName(){
		return m_sName;
	}
	
	public String getCode(){
		return m_sCode;
	}
	
	public boolean getRequiresZip(){
		return m_bRequiresZip;
	}
	
	public String getLabel(){
		return m_label;
	}
	
	
	public void setName( String name ){
		this.m_sName = name;
	}
	
	public void setCode( String code ){
		this.m_sCode = code;
	}
	
	public void setRequiresZip( boolean reqZip ){
		this.m_bRequiresZip = reqZip;
	}
	
	public void setLabel( String label ){
		this.m_label = label;
	}
	
	
}
