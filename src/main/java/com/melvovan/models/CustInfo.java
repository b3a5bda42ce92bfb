/*
 * Jackson fills the private fields from their named keys and skips unknown keys; with no setters,
 * each getter returns what parsing left, or null when the key was absent.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The customer's names and contacts in the account profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustInfo {

	@JsonProperty("fullName")
	private String fullName;
	@JsonProperty("firstName")
	private String firstName;
	@JsonProperty("lastName")
	private String lastName;
	@JsonProperty("email")
	private String email;
	@JsonProperty("phoneNumber")
	private String phoneNumber;

	public String getFullName() {
		return fullName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
