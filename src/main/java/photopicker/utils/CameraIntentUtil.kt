/*
 * Aims a camera intent at a file: FileProvider turns the file into a content URI, which is set as
 * the output extra and returned.
 */
package photopicker.utils

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File

class CameraIntentUtil {
    companion object {
        @JvmStatic
        fun attachPhotoShareURIToIntent(context: Context, destinationFile: File, targetIntent: Intent): Uri {
            val fileUri = FileProvider.getUriForFile(context, "com.melvovan.fileprovider", destinationFile)

            targetIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

            // Only up to API 21 is the URI also put in clip data with read and write grants, so
            // the receiving app gets access to it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                targetIntent.clipData = ClipData.newRawUri("", fileUri)
                targetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            return fileUri
        }
    }
}
