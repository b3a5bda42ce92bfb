/*
 * Written into request bodies as pid, then qty; NON_NULL drops any key whose Integer is null, so a
 * no-argument instance with no setter calls serializes as an empty object.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One product id and quantity of a cart or order update request body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "pid", "qty" })
public class ProductItemModel {

	@JsonProperty("pid")
	private Integer pid;
	@JsonProperty("qty")
	private Integer qty;

	public ProductItemModel() {
	}

	// The int arguments are boxed, so an item built here always carries both keys.
	public ProductItemModel(int pid, int qty) {
		this.pid = pid;
		this.qty = qty;
	}

	@JsonProperty("pid")
	public void setPid(Integer pid) {
		this.pid = pid;
	}

	@JsonProperty("qty")
	public void setQty(Integer qty) {
		this.qty = qty;
	}
}
