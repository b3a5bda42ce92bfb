/*
 * Extends Submission with a mutable id, serialized under the key id.
 */
package com.melvovan.questionanswer.models

import com.fasterxml.jackson.annotation.JsonProperty

data class EditSubmission(

    @JsonProperty("id")
    var id: String? = null

) : Submission()
