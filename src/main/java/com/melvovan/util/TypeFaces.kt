/*
 * Provides Roboto typefaces loaded from app assets for any TextView, plus Anko-style builders for
 * Material text input views; the no-argument builders delegate to the themed ones with theme 0 and
 * an empty init.
 */
package com.melvovan.util

import android.graphics.Typeface
import android.view.ViewManager
import android.widget.TextView
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The getter runs on every access and keeps no result here, so callers that reuse a face should
 * store it themselves.
 */
val TextView.light: Typeface
    get() = InstrumentInjector.typefaceCreateFromAsset(context.assets, "fonts/Roboto-Light.ttf")
val TextView.medium: Typeface
    get() = InstrumentInjector.typefaceCreateFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
val TextView.bold: Typeface
    get() = InstrumentInjector.typefaceCreateFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
val TextView.boldItalic: Typeface
    get() = InstrumentInjector.typefaceCreateFromAsset(context.assets, "fonts/Roboto-BoldItalic.ttf")


fun ViewManager.textInputEditText(): TextInputEditText = textInputEditText {}

// Creates the view with the themed context, applies init, then attaches it to this manager
fun ViewManager.textInputEditText(theme: Int = 0, init: TextInputEditText.() -> Unit): TextInputEditText {
    // Theme 0, the default, leaves the manager's context unwrapped, so the view inherits the
    // parent's theme.
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = TextInputEditText(ctx)
    // Init runs before addView, so the parent receives an already configured view.
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.textInputLayout(): TextInputLayout = textInputLayout {}

// Creates the view with the themed context, applies init, then attaches it to this manager
fun ViewManager.textInputLayout(theme: Int = 0, init: TextInputLayout.() -> Unit): TextInputLayout {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = TextInputLayout(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
