/*
 * Dialog action base carrying the activity and an optional retry callback.
 */
package com.mobile.app.business.base

import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction

abstract class OnErrorDialogAction(val context: BaseActivity, val errorHandlerCallback: ErrorHandlerCallback?) : OnDialogAction
