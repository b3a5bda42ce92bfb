/*
 * Names eight button kinds; the enum itself carries no data or behaviour.
 */
package com.mobile.app.business.myaccount.orderdetails.view

enum class ButtonType {
	ButtonReorder,
	ButtonEdit,
	ButtonNormalCancel,
	ButtonTracking,
	ButtonReturn,
	ButtonComplete,
	ButtonUpdate,
	ButtonWaitingForIDValidation
}
