/*
 * Jackson-mapped wrapper holding a list of PaymMethod under the JSON key "ccList". Any other keys
 * in the same JSON object are kept in a side map and written back out as top-level properties when
 * serialized.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.mobile.app.business.myaccount.orderdetails.model.PaymMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "ccList" })
public class PaymMethodList {

	// Left null until set; with NON_NULL inclusion the "ccList" key is then omitted from output.
	@JsonProperty("ccList")
	private List<PaymMethod> ccList = null;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("ccList")
	public List<PaymMethod> getCcList() {
		return ccList;
	}

	@JsonProperty("ccList")
	public void setCcList(List<PaymMethod> ccList) {
		this.ccList = ccList;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
