/*
 * One queue entry: a channel together with its mutable progress status.
 */
package com.mobile.app.business.communicationprefs

class CommunicationTypeStatus(val type: CommunicationPrefsType, var processStatus: ProcessStatus) {
}
