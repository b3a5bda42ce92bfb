/*
 * Turns a failed call's throwable into an error dialog on the given activity. HTTP 400 shows a
 * plain alert, 426 shows nothing, and every other HTTP code shows the API error dialog. IO errors
 * show the no-internet dialog when offline, the timeout dialog on socket timeouts and the API
 * error dialog otherwise. Any other throwable, null included, also gets the API error dialog. The
 * shared DialogUtil.isDialogOpened flag is set by showDialogError and cleared by the button
 * handlers before they dismiss and, on retry, call tryAgain.
 */
package com.mobile.app.business.base

import androidx.fragment.app.DialogFragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.melvovan.util.navigation.NavigationUtil
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class CommonErrorHandlerImpl : ICommonErrorHandler {
    override fun handleError(throwable: Throwable?, context: BaseActivity, errorHandlerCallback: ErrorHandlerCallback?) {
        var dialogAction: OnErrorDialogAction

        // An existing error dialog is dismissed before a new one is chosen.
        context.dismissErrorDialog()

        // Default buttons for the API error dialog: 1 retries, 2 opens the mobile website in a
        // browser, 3 dismisses. The no-internet and timeout dialogs below swap the order, with 1
        // dismissing and 2 retrying.
        dialogAction = object : OnErrorDialogAction(context, errorHandlerCallback) {

            override fun onButton1(dialogFragment: DialogFragment) {
                executeTryAgain(dialogFragment, errorHandlerCallback)
            }

            override fun onButton2(dialogFragment: DialogFragment) {
                NavigationUtil.openMobileWebsiteInBrowser(context)
            }

            override fun onButton3(dialogFragment: DialogFragment) {
                executeDismiss(dialogFragment)
            }
        }

        if (throwable is HttpException) {

            when (throwable.code()) {
                // This goes through context.alert, not showDialogError, so it neither checks nor
                // sets isDialogOpened, and no retry is offered.
                HttpURLConnection.HTTP_BAD_REQUEST -> context.alert(context.getString(R.string.error), context.getString(R.string.bad_request), false)

                HttpURLConnection.HTTP_NOT_FOUND -> showDialogError(context, DialogFactory.API_ERROR_DIALOG, dialogAction)

                HttpURLConnection.HTTP_INTERNAL_ERROR -> showDialogError(context, DialogFactory.API_ERROR_DIALOG, dialogAction)

                // Upgrade required: no dialog is shown here
                426 -> {
                }

                else -> showDialogError(context, DialogFactory.API_ERROR_DIALOG, dialogAction)
            }
        } else if (throwable is IOException) {


            if (!NetworkUtil.isNetworkAvailable(context)) {

                // No-internet buttons: 1 dismisses, 2 retries, 3 does nothing.
                dialogAction = object : OnErrorDialogAction(context, errorHandlerCallback) {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        executeDismiss(dialogFragment)
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        executeTryAgain(dialogFragment, errorHandlerCallback)
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {

                    }
                }

                showDialogError(context, DialogFactory.NO_INTERNET_DIALOG, dialogAction)
            } else {

                // SocketTimeoutException is an IOException, so it is tested only once the network
                // is known to be up; a timeout while offline still gets the no-internet dialog.
                if (throwable is SocketTimeoutException) {
                    dialogAction = object : OnErrorDialogAction(context, errorHandlerCallback) {

                        override fun onButton1(dialogFragment: DialogFragment) {
                            executeDismiss(dialogFragment)
                        }

                        override fun onButton2(dialogFragment: DialogFragment) {
                            executeTryAgain(dialogFragment, errorHandlerCallback)
                        }

                        override fun onButton3(dialogFragment: DialogFragment) {}
                    }
                    showDialogError(context, DialogFactory.API_TIMEOUT_DIALOG, dialogAction)
                } else {
                    showDialogError(context, DialogFactory.API_ERROR_DIALOG, dialogAction)
                }
            }
        } else {
            // Reached for any throwable that is neither HttpException nor IOException, and for
            // null.
            showDialogError(context, DialogFactory.API_ERROR_DIALOG, dialogAction)
        }
    }

    private fun showDialogError(context: BaseActivity, error: Int, dialogAction: OnDialogAction) {
        try {
            // isDialogOpened is a shared flag. While it is set, later errors show nothing. Here
            // executeTryAgain, executeDismiss and a failed show reset it.
            if (!DialogUtil.isDialogOpened) {
                DialogUtil.isDialogOpened = true
                // error picks which DialogFactory dialog is built; dialogAction receives its
                // button taps.
                val dialogFragment = DialogFactory.getDialog(error, dialogAction)
                DialogUtil.showForceDialog(context, dialogFragment)
            }
        } catch (ex: Exception) {
            // Clearing the flag on failure keeps a dialog that never showed from blocking every
            // later error dialog.
            DialogUtil.isDialogOpened = false
            Utils.handleException(ex)
        }

    }

    /**
     * Acts only while the flag is set, so a second tap after the flag was cleared does not retry
     * twice. The flag is cleared before dismiss; if dismiss throws, tryAgain is skipped but the
     * flag stays cleared.
     */
    private fun executeTryAgain(dialogFragment: DialogFragment, errorHandlerCallback: ErrorHandlerCallback?) {
        try {
            if (DialogUtil.isDialogOpened) {
                DialogUtil.isDialogOpened = false

                dialogFragment.dismiss()
                errorHandlerCallback?.tryAgain()
            }
        } catch (ex: Exception) {
            Utils.handleException(ex)
        }

    }

    /**
     * Same guard as executeTryAgain but without the retry, so repeated taps dismiss only once.
     */
    private fun executeDismiss(dialogFragment: DialogFragment) {
        try {
            if (DialogUtil.isDialogOpened) {
                DialogUtil.isDialogOpened = false
                dialogFragment.dismiss()
            }
        } catch (ex: Exception) {
            Utils.handleException(ex)
        }

    }
}
