/*
 * Screen contract that adds theme access to back-press handling.
 */
package com.melvovan.questionanswer

import android.content.res.Resources

import com.melvovan.models.BackPressedListener

interface QAUI: BackPressedListener {
    fun getTheme(): Resources.Theme
}
