/*
 * Department name used for routing and a working-hours prompt, both nullable.
 */
package com.mobile.app.business.ada

data class DepartmentSetting(
        val departmentName: String? = null,
        val workingHoursPrompt: String? = null
)
