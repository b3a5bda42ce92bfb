/*
 * Jackson-mapped description of one product group attribute: its name, the list of ProdGrpAttValue
 * entries, and a flag for showing thumbnails. Null fields are skipped on output, and keys are
 * written in the annotated order.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.mobile.app.business.pdp.model.ProdGrpAttValue;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "attributeName", "prodGrpAttValues", "showThumbnail" })
public class ProdGrpAttModel {

	@JsonProperty("attributeName")
	private String attributeName;
	// The Boolean wrapper lets an unset value stay null and be omitted, distinct from an explicit
	// false.
	@JsonProperty("showThumbnail")
	private Boolean showThumbnail;
	@JsonProperty("prodGrpAttValues")
	private List<ProdGrpAttValue> prodGrpAttValues = null;

	@JsonProperty("attributeName")
	public String getAttributeName() {
		return attributeName;
	}

	@JsonProperty("attributeName")
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	@JsonProperty("prodGrpAttValues")
	public List<ProdGrpAttValue> getProdGrpAttValues() {
		return prodGrpAttValues;
	}

	@JsonProperty("prodGrpAttValues")
	public void setProdGrpAttValues(List<ProdGrpAttValue> prodGrpAttValues) {
		this.prodGrpAttValues = prodGrpAttValues;
	}

	/**
	 * @return the showThumbnail
	 */
	@JsonProperty("showThumbnail")
	public Boolean getShowThumbnail() {
		return showThumbnail;
	}

	/**
	 * @param showThumbnail
	 *            the showThumbnail to set
	 */
	@JsonProperty("showThumbnail")
	public void setShowThumbnail(Boolean showThumbnail) {
		this.showThumbnail = showThumbnail;
	}

}
