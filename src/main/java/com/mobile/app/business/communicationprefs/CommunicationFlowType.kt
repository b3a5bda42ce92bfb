/*
 * Selects which flow CommunicationDialogHandler runs and which timestamp key it checks.
 */
package com.mobile.app.business.communicationprefs

enum class CommunicationFlowType {
    TYPE_TRANSACTIONAL,
    TYPE_PROMOTION
}
