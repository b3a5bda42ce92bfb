/*
 * Turns navigations inside the external payment WebView into app callbacks. Both
 * shouldOverrideUrlLoading overloads go through handleOverrideUrlLoading, which logs each URI
 * first. It then maps return addresses on a host containing URLHOST_MELVOVAN to
 * IPayPalExternalPaymentView results and hands intent and market schemes to other apps.
 * onPageFinished drives a fixed load sequence through IExternalPaymentView. SSL and load errors
 * are forwarded to that same view.
 */
package com.mobile.app.business.checkout.externalpaymentmethod.paypal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.melvovan.util.Utils
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.webview.WebViewWithTrackingClient

class ExternalPaymentWebViewClient(var externalPaymentView: IExternalPaymentView, var paypalExternalPaymentView: IPayPalExternalPaymentView) : WebViewWithTrackingClient() {

    /**
     * Hosts and paths are matched by substring, except the two address-failure paths, which must
     * equal the whole path; status values are compared exactly.
     */
    companion object {
        const val URLHOST_MELVOVAN                             = "melvovan"
        const val URLPATH_ADYEN                             = "/adyen/paymentdirect"
        const val URLPATH_MELVOVAN_CHECKOUT                    = "/transactions/checkout"
        const val URLPATH_PAYPAL_ADDRESS_FAIL_1             = ""
        const val URLPATH_PAYPAL_ADDRESS_FAIL_2             = "/"
        const val URLPATH_PAYPAL_FAIL_REDIRECT_URL          = "payPalFailureRedirectUrl"
        const val URLQUERY_PAYPAL_STATUS                    = "ppstatus"
        const val AUTH_RESULT                               = "authResult"
        const val CANCELLED                                 = "CANCELLED"
        const val PENDING                                   = "PENDING"
        const val PAYPALSTATUS_SUCCESS                      = "1"
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleOverrideUrlLoading(view, Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleOverrideUrlLoading(view, request.url)
    }

    /**
     * Returns true when the app has taken over the navigation, so the WebView does not load it;
     * false lets the WebView load the URI normally.
     */
    fun handleOverrideUrlLoading(view: WebView, uri: Uri): Boolean {
        externalPaymentView.logUrlLoading(uri)

        when {
            (uri.host != null && uri.host?.contains(URLHOST_MELVOVAN) == true) -> {
                // Branches are tried in order, so an address-failure path wins even if it also
                // contains the checkout path; a matching host with no known path returns false and
                // loads in the WebView.
                when {
                    (uri.path?.contains(URLPATH_PAYPAL_FAIL_REDIRECT_URL) == true ||
                            uri.path == URLPATH_PAYPAL_ADDRESS_FAIL_1 ||
                            uri.path == URLPATH_PAYPAL_ADDRESS_FAIL_2
                            ) -> {
                        paypalExternalPaymentView.onPayPalAddressInvalid()
                        externalPaymentView.hideWebViewAndLoadingBar()
                        return true
                    }

                    uri.path?.contains(URLPATH_MELVOVAN_CHECKOUT) == true -> {
                        when {
                            // A missing ppstatus yields null and the nullable equals gives false,
                            // so ppstatus=1 reports success while ppstatus=0 or no parameter
                            // reports cancel.
                            uri.getQueryParameter(URLQUERY_PAYPAL_STATUS).equals(PAYPALSTATUS_SUCCESS) -> paypalExternalPaymentView.onPayPalSuccess()
                            else -> paypalExternalPaymentView.onPayPalCancel()
                        }
                        return true
                    }

                    uri.path?.contains(URLPATH_ADYEN) == true -> {
                        when {
                            (uri.getQueryParameter(AUTH_RESULT).equals(CANCELLED) || uri.getQueryParameter(AUTH_RESULT).equals(PENDING)) -> paypalExternalPaymentView.onPaymentCancel()
                            // Any other result (authorised, refused) also opens the order, which shows its payment status.
                            else -> paypalExternalPaymentView.onPaymentCancel()
                        }
                        return true
                    }

                    else -> return false
                }
            }

            // Open any External KCP App (START)
            uri.scheme?.startsWith("intent") == true -> {
                // Only intent URIs containing one of two fixed markers are stopped and passed to
                // NavigationUtil, whose answer becomes the result; any other intent URI falls
                // through to the final return false.
                if (uri.toString().contains("kvp.jjy")) {
                    view.stopLoading()
                    return NavigationUtil.determineIfCanHandleUrlWithIntentSchema(view.context, uri.toString())
                }
                else if (uri.toString().contains("com.kftc")) {
                    view.stopLoading()
                    return NavigationUtil.determineIfCanHandleUrlWithIntentSchema(view.context, uri.toString())
                }
            }
            // Open any External KCP App (END)

            // Google play scheme
            uri.scheme?.startsWith("market") == true -> {
                view.stopLoading()
                // If no app handles the market URI, a web store address built from its host and
                // query is opened and the method returns false; other exceptions go to
                // Utils.handleException.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri

                    (view.context as? Activity)?.startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    (view.context as? Activity)?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/${uri.host}?${uri.query}")))
                } catch (e: Exception) {
                    Utils.handleException(e)
                }
            }
        }

        return false
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        // Always re-sends the form data when a posted page is reloaded, instead of the default of
        // not resending.
        resend.sendToTarget()
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The first two branches chain loads: the access-token page starts the app validate load,
        // and the validate page starts the initial URL; the WebView stays hidden until a page
        // outside these two finishes.
        when {
            url.contains("/account/verifyaccesstoken") -> {
                externalPaymentView.hideWebViewAndLoadingBar()
                externalPaymentView.loadAppValidate()
            }

            url.contains("/app/validate") -> {
                externalPaymentView.hideWebView()
                externalPaymentView.loadInitialWebviewUrl()
            }

            else -> externalPaymentView.showWebView()
        }
        super.onPageFinished(view, url)
    }

    // Certificate errors are never bypassed.
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
        // The view is told only after the load has been cancelled.
        externalPaymentView.onReceivedSslError()
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Only this older error callback is overridden; it forwards the code, text and URL
        // unchanged.
        externalPaymentView.onReceivedError(errorCode, description, failingUrl)
    }
}
