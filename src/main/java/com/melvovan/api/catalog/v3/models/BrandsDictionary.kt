/*
 * Models a brand index as one JSON object keyed by initial, with one group for digits and one for
 * each letter A to Z, each group a list of Brand values.
 */
package com.melvovan.api.catalog.v3.models

import com.fasterxml.jackson.annotation.JsonProperty

data class BrandsDictionary(
    @JsonProperty("0-9")val brandsStartWithNumber: List<Brand>,
    @JsonProperty("A")val brandsStartWithA: List<Brand>,
    @JsonProperty("B")val brandsStartWithB: List<Brand>,
    @JsonProperty("C")val brandsStartWithC: List<Brand>,
    @JsonProperty("D")val brandsStartWithD: List<Brand>,
    @JsonProperty("E")val brandsStartWithE: List<Brand>,
    @JsonProperty("F")val brandsStartWithF: List<Brand>,
    @JsonProperty("G")val brandsStartWithG: List<Brand>,
    @JsonProperty("H")val brandsStartWithH: List<Brand>,
    @JsonProperty("I")val brandsStartWithI: List<Brand>,
    @JsonProperty("J")val brandsStartWithJ: List<Brand>,
    @JsonProperty("K")val brandsStartWithK: List<Brand>,
    @JsonProperty("L")val brandsStartWithL: List<Brand>,
    @JsonProperty("M")val brandsStartWithM: List<Brand>,
    @JsonProperty("N")val brandsStartWithN: List<Brand>,
    @JsonProperty("O")val brandsStartWithO: List<Brand>,
    @JsonProperty("P")val brandsStartWithP: List<Brand>,
    @JsonProperty("Q")val brandsStartWithQ: List<Brand>,
    @JsonProperty("R")val brandsStartWithR: List<Brand>,
    @JsonProperty("S")val brandsStartWithS: List<Brand>,
    @JsonProperty("T")val brandsStartWithT: List<Brand>,
    @JsonProperty("U")val brandsStartWithU: List<Brand>,
    @JsonProperty("V")val brandsStartWithV: List<Brand>,
    @JsonProperty("W")val brandsStartWithW: List<Brand>,
    @JsonProperty("X")val brandsStartWithX: List<Brand>,
    @JsonProperty("Y")val brandsStartWithY: List<Brand>,
    @JsonProperty("Z")val brandsStartWithZ: List<Brand>
)
