/*
 * Shows a return shipping label that arrives as a Base64 string extra. launchActivity stores the
 * string under LABEl_BASE64 and starts the activity. onCreate sets the layout and toolbar, and if
 * the extra is present, decodeImage turns it into bytes off the main thread and hands them to
 * renderImage on the main thread. The subscription is held in a CompositeDisposable that is
 * disposed in onDestroy, so a decode still running when the screen closes delivers nothing.
 */
package com.mobile.app.business.myaccount.order.rma

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.mobile.app.extensions.addSafely
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShippingLabelActivity : BaseToolBarActivity() {
    companion object {
        fun launchActivity(context: Context, base64Image: String) {
            val intent = Intent(context, ShippingLabelActivity::class.java)
            intent.putExtra(LABEl_BASE64, base64Image)
            context.startActivity(intent)
        }

        const val LABEl_BASE64 = "LABEl_BASE64"
    }

    val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shipping_label)
        initToolBar()

        // A missing extra leaves the image view empty with no error shown.
        val image = intent.getStringExtra(LABEl_BASE64)
        image?.let { decodeImage(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in initToolBar just closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // This runs after the base call, so it acts on the menu the base class has just built.
        hideSearchButton()
        return result
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = getString(R.string.ids_btn_app_print_shipping_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException inside map. That routes
     * to the error callback, which shows a short toast and logs the message, and no image is
     * rendered.
     */
    private fun decodeImage(base64: String): Unit {
        disposable.addSafely(Observable.just(base64)
                .map { Base64.decode(it, Base64.DEFAULT) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { renderImage(it) },
                        {
                            Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
                            AnalyticsUtil.getInstance().logEvent("Failed to decode label image. error:${it.message}")
                        }
                ))
    }

    private fun renderImage(img: ByteArray) {
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(this, img, findViewById<ImageView>(R.id.iv_shipping_label))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
