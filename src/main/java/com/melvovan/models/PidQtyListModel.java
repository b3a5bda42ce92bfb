/*
 * Jackson-mapped payload pairing a list of ProductItemModel under "pidQtyList" with an order
 * number carried under the short key "on". Unknown keys are kept in a map and re-emitted on
 * serialization, and null fields are left out of the serialized JSON.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "pidQtyList", "on" })
public class PidQtyListModel {

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	@JsonProperty("pidQtyList")
	private List<ProductItemModel> pidQtyList = null;
	// The wire name is "on"; the field, getter and setter annotations must keep that same name so
	// reading and writing use one key.
	@JsonProperty("on")
	private String orderNumber = null;

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this for each JSON key that matches no declared property; a repeated name
	// replaces the earlier value in the HashMap.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * @return the pidQtyList
	 */
	@JsonProperty("pidQtyList")
	public List<ProductItemModel> getPidQtyList() {
		return pidQtyList;
	}

	/**
	 * @param pidQtyList
	 *            the pidQtyList to set
	 */
	@JsonProperty("pidQtyList")
	public void setPidQtyList(List<ProductItemModel> pidQtyList) {
		this.pidQtyList = pidQtyList;
	}

	/**
	 * @return the orderNumber
	 */
	@JsonProperty("on")
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * @param orderNumber
	 *            the orderNumber to set
	 */
	@JsonProperty("on")
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

}
