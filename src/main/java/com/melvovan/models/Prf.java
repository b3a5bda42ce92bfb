/*
 * Jackson-mapped profile record for a customer account: default shipping, billing and rewards
 * addresses, customer info, default card, account and rewards data, loyalty balances and messages,
 * logons, and a registration year-month. It is a plain holder with no logic. Each property is read
 * and written under the JSON key named in its annotation, and null properties are omitted on
 * output. Keys without a matching property go into a side map that is written back at top level.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes the serialization order of the listed keys; "registerYearMonth" is not listed, so Jackson
 * writes it after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "defaultShipAddr", "defaultBillAddr", "defaultRewardsAddr", "custInfo", "defaultCC",
		"myPageUrlName", "accNumber", "rewardsCode", "rewardsAvailable", "rewardsPending", "loyaltyAvailable",
		"loyaltyPending", "loyaltyAvailableMsgs", "loyaltyPendingMsgs", "loyaltyProgramMsgs", "CustomerLogons" })
public class Prf {

	@JsonProperty("defaultShipAddr")
	private DefaultShipAddr defaultShipAddr;
	// Billing and rewards addresses reuse the DefaultShipAddr type, so all three addresses share
	// one JSON shape.
	@JsonProperty("defaultBillAddr")
	private DefaultShipAddr defaultBillAddr;
	@JsonProperty("defaultRewardsAddr")
	private DefaultShipAddr defaultRewardsAddr;
	@JsonProperty("custInfo")
	private CustInfo custInfo;
	@JsonProperty("defaultCC")
	private DefaultCC defaultCC;
	@JsonProperty("myPageUrlName")
	private String myPageUrlName;
	@JsonProperty("accNumber")
	private String accNumber;
	@JsonProperty("rewardsCode")
	private String rewardsCode;
	// Rewards and loyalty amounts are kept as strings exactly as received; nothing here parses or
	// validates them.
	@JsonProperty("rewardsAvailable")
	private String rewardsAvailable;
	@JsonProperty("rewardsPending")
	private String rewardsPending;
	@JsonProperty("loyaltyAvailable")
	private String loyaltyAvailable;
	@JsonProperty("loyaltyPending")
	private String loyaltyPending;
	// Catch-all for unmapped keys; @JsonIgnore keeps the map itself from appearing as a property
	// named additionalProperties.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	@JsonProperty("loyaltyAvailableMsgs")
	private List<String> loyaltyAvailableMsgs = null;
	@JsonProperty("loyaltyPendingMsgs")
	private List<String> loyaltyPendingMsgs = null;
	@JsonProperty("loyaltyProgramMsgs")
	private List<String> loyaltyProgramMsgs = null;
	// The JSON key is the capitalized "CustomerLogons" while the field is camel case; input using
	// "customerLogons" would not bind here and would land in additionalProperties instead.
	@JsonProperty("CustomerLogons")
	private List<CustomerLogon> customerLogons = null;
	@JsonProperty("registerYearMonth")
	private String registerYearMonth;


	// Returns the live map rather than a copy, so entries a caller adds are serialized as extra
	// top-level keys.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Called by Jackson for each unmatched key during deserialization; a duplicate name overwrites
	// the earlier value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	// The getters and setters below only read and assign fields; the objects and lists passed in
	// are stored as given.
	@JsonProperty("defaultShipAddr")
	public DefaultShipAddr getDefaultShipAddr() {
		return defaultShipAddr;
	}

	@JsonProperty("defaultShipAddr")
	public void setDefaultShipAddr(DefaultShipAddr defaultShipAddr) {
		this.defaultShipAddr = defaultShipAddr;
	}

	@JsonProperty("defaultBillAddr")
	public DefaultShipAddr getDefaultBillAddr() {
		return defaultBillAddr;
	}

	@JsonProperty("defaultBillAddr")
	public void setDefaultBillAddr(DefaultShipAddr defaultBillAddr) {
		this.defaultBillAddr = defaultBillAddr;
	}

	@JsonProperty("defaultRewardsAddr")
	public DefaultShipAddr getDefaultRewardsAddr() {
		return defaultRewardsAddr;
	}

	@JsonProperty("defaultRewardsAddr")
	public void setDefaultRewardsAddr(DefaultShipAddr defaultRewardsAddr) {
		this.defaultRewardsAddr = defaultRewardsAddr;
	}

	@JsonProperty("custInfo")
	public CustInfo getCustInfo() {
		return custInfo;
	}

	@JsonProperty("custInfo")
	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}

	@JsonProperty("defaultCC")
	public DefaultCC getDefaultCC() {
		return defaultCC;
	}

	@JsonProperty("defaultCC")
	public void setDefaultCC(DefaultCC defaultCC) {
		this.defaultCC = defaultCC;
	}

	@JsonProperty("myPageUrlName")
	public String getMyPageUrlName() {
		return myPageUrlName;
	}

	@JsonProperty("myPageUrlName")
	public void setMyPageUrlName(String myPageUrlName) {
		this.myPageUrlName = myPageUrlName;
	}

	@JsonProperty("accNumber")
	public String getAccNumber() {
		return accNumber;
	}

	@JsonProperty("accNumber")
	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}

	@JsonProperty("rewardsCode")
	public String getRewardsCode() {
		return rewardsCode;
	}

	@JsonProperty("rewardsCode")
	public void setRewardsCode(String rewardsCode) {
		this.rewardsCode = rewardsCode;
	}

	@JsonProperty("rewardsAvailable")
	public String getRewardsAvailable() {
		return rewardsAvailable;
	}

	@JsonProperty("rewardsAvailable")
	public void setRewardsAvailable(String rewardsAvailable) {
		this.rewardsAvailable = rewardsAvailable;
	}

	@JsonProperty("rewardsPending")
	public String getRewardsPending() {
		return rewardsPending;
	}

	@JsonProperty("rewardsPending")
	public void setRewardsPending(String rewardsPending) {
		this.rewardsPending = rewardsPending;
	}

	@JsonProperty("loyaltyAvailable")
	public String getLoyaltyAvailable() {
		return loyaltyAvailable;
	}

	@JsonProperty("loyaltyAvailable")
	public void setLoyaltyAvailable(String loyaltyAvailable) {
		this.loyaltyAvailable = loyaltyAvailable;
	}

	@JsonProperty("loyaltyPending")
	public String getLoyaltyPending() {
		return loyaltyPending;
	}

	@JsonProperty("loyaltyPending")
	public void setLoyaltyPending(String loyaltyPending) {
		this.loyaltyPending = loyaltyPending;
	}

	@JsonProperty("loyaltyAvailableMsgs")
	public List<String> getLoyaltyAvailableMsgs() {
		return loyaltyAvailableMsgs;
	}

	@JsonProperty("loyaltyAvailableMsgs")
	public void setLoyaltyAvailableMsgs(List<String> loyaltyAvailableMsgs) {
		this.loyaltyAvailableMsgs = loyaltyAvailableMsgs;
	}

	@JsonProperty("loyaltyPendingMsgs")
	public List<String> getLoyaltyPendingMsgs() {
		return loyaltyPendingMsgs;
	}

	@JsonProperty("loyaltyPendingMsgs")
	public void setLoyaltyPendingMsgs(List<String> loyaltyPendingMsgs) {
		this.loyaltyPendingMsgs = loyaltyPendingMsgs;
	}

	@JsonProperty("loyaltyProgramMsgs")
	public List<String> getLoyaltyProgramMsgs() {
		return loyaltyProgramMsgs;
	}

	@JsonProperty("loyaltyProgramMsgs")
	public void setLoyaltyProgramMsgs(List<String> loyaltyProgramMsgs) {
		this.loyaltyProgramMsgs = loyaltyProgramMsgs;
	}

	@JsonProperty("CustomerLogons")
	public List<CustomerLogon> getCustomerLogons() {
		return customerLogons;
	}

	@JsonProperty("CustomerLogons")
	public void setCustomerLogons(List<CustomerLogon> customerLogons) {
		this.customerLogons = customerLogons;
	}

	/**
	 * @return the registerYearMonth
	 */
	@JsonProperty("registerYearMonth")
	public String getRegisterYearMonth() {
		return registerYearMonth;
	}

	/**
	 * @param registerYearMonth
	 *            the registerYearMonth to set
	 */
	@JsonProperty("registerYearMonth")
	public void setRegisterYearMonth(String registerYearMonth) {
		this.registerYearMonth = registerYearMonth;
	}

}
