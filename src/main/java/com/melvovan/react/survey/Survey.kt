/*
 * Jackson model for a survey, holding its id, name and questions; null fields are left out when it
 * is written.
 */
package com.melvovan.react.survey

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "surveyId",
    "surveyQuestions"
)
class Survey {
    @JsonProperty("surveyId")
    var surveyId: Int? = null

    @JsonProperty("surveyName")
    var surveyName: String? = null

    @JsonProperty("surveyQuestions")
    var surveyQuestions: List<SurveyQuestion>? = null

    @JsonIgnore
    private val additionalProperties = HashMap<String, Any>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any) {
        this.additionalProperties[name] = value
    }

}
