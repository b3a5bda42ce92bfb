package com.melvovan.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A default address (shipping, billing or rewards) in the account profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultShipAddr {

	@JsonProperty("firstName")
	private String firstName;
	@JsonProperty("lastName")
	private String lastName;
	@JsonProperty("addr1")
	private String addr1;
	@JsonProperty("addr2")
	private String addr2;
	@JsonProperty("addr3")
	private String addr3;
	@JsonProperty("city")
	private String city;
	@JsonProperty("region")
	private String region;
	@JsonProperty("postalCode")
	private String postalCode;
	@JsonProperty("country")
	private String country;

	/**
	 * The address on one line, its present parts joined by ", " with region and postal code
	 * together: "Ann Lee, 1 Main St, Austin, TX 78701, United States".
	 */
	public String toDisplayString() {
		StringBuilder text = new StringBuilder();
		String name = join(" ", firstName, lastName);
		String regionLine = join(" ", region, postalCode);
		for (String part : new String[]{name, addr1, addr2, addr3, city, regionLine, country}) {
			if (!TextUtils.isEmpty(part)) {
				if (text.length() > 0) {
					text.append(", ");
				}
				text.append(part);
			}
		}
		return text.toString();
	}

	private static String join(String separator, String first, String second) {
		if (TextUtils.isEmpty(first)) {
			return second;
		}
		return TextUtils.isEmpty(second) ? first : first + separator + second;
	}
}
