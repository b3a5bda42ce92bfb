package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One sign-in method linked to the account profile; nothing reads its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerLogon {
}
