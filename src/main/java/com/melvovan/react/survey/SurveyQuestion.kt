/*
 * Jackson model for one survey question: its text, language, numeric type code, position,
 * requirement flag, length limit and answer options. Null fields are omitted on write, and unknown
 * keys are kept in a side map.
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
    "questionId",
    "languageCode",
    "questionBody",
    "questionType",
    "sequence",
    "isRequired",
    "maxLength",
    "optionstList"
)
class SurveyQuestion {
    /**
     * Numeric codes for questionType; nothing in this class checks that a parsed value is one of
     * them, and UNKNOWN uses -1 to stay apart from the codes 1 to 5.
     */
    companion object {
        const val QUESTION_TYPE_RANKING = 1
        const val QUESTION_TYPE_MULTIPLECHOICE = 2
        const val QUESTION_TYPE_TEXT = 3
        const val QUESTION_TYPE_DRAG = 4
        const val QUESTION_TYPE_DESCRIPTION = 5
        const val QUESTION_TYPE_UNKNOWN = -1
    }

    @JsonProperty("questionId")
    var questionId: Int? = null

    @JsonProperty("languageCode")
    var languageCode: String? = null

    @JsonProperty("questionBody")
    var questionBody: String? = null

    @JsonProperty("questionType")
    var questionType: Int? = null

    @JsonProperty("sequence")
    var sequence: Int? = null

    @JsonProperty("isRequired")
    var isRequired: Boolean? = null

    @JsonProperty("maxLength")
    var maxLength: Int? = null

    /**
     * Each entry is an OptionstList read from the JSON array under optionstList, so the key's
     * spelling must match the incoming JSON exactly.
     */
    @JsonProperty("optionstList")
    var optionstList: List<OptionstList>? = null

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
