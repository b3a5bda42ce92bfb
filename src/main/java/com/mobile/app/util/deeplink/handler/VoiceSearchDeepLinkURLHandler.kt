/*
 * Handles the voice search deep link in place. It asks for microphone permission and starts voice
 * recognition on the current toolbar activity once permission is granted, rather than returning an
 * intent to launch.
 */
package com.mobile.app.util.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.util.PermissionDialogUtil
import com.mobile.app.util.deeplink.DeepLinkHandler

class VoiceSearchDeepLinkURLHandler : DeepLinkHandler() {
    override fun parsePath(context: Context, uri: Uri): Intent? {
        if (context is BaseToolBarActivity) {
            PermissionDialogUtil.showDialog(context, context.getString(R.string.permission_microphone),
                object : PermissionDialogUtil.PermissionCallBack {
                    override fun onPermitted() {
                        (context as BaseToolBarActivity).startVoiceRecognitionActivity()
                    }
                }
            )
        }
        // No intent is returned on any path. When the context is not a toolbar activity, the link
        // has no effect.
        return null
    }

    override fun isInterrupted(): Boolean {
        return true
    }
}
