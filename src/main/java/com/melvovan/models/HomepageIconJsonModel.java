package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One icon of the home page icon list; nothing reads its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomepageIconJsonModel {
}
