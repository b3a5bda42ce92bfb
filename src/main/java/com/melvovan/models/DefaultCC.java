package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The customer's default card in the account profile: its type and last digits.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultCC {

	@JsonProperty("cardType")
	private String cardType;
	@JsonProperty("cardNb")
	private String cardNb;

	public String getCardType() {
		return cardType;
	}

	public String getCardNb() {
		return cardNb;
	}
}
