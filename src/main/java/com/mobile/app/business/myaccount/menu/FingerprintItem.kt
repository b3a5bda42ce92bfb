/*
 * Adds a settings row with a switch for fingerprint sign-in, visible only while logged in and
 * while the manager reports fingerprint support. The switch is not toggled by its own clicks. Its
 * touches go to a GestureDetector, whose single tap asks the manager for an enable or disable
 * dialog and toggles the switch only inside that dialog's callback. An init subscription to
 * session-id changes clears stored authentication and restarts enrollment when asked to. It is
 * disposed when the view leaves the window. A tap on the title's info drawable opens a tip popup.
 */
package com.mobile.app.business.myaccount.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.customview.SwitchAnimView
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.fingerprint.FingerprintFlowManager
import com.mobile.app.business.myaccount.fingerprint.IFingerprintFlowManager
import com.mobile.app.extensions.addSafely
import com.mobile.app.util.LangUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

@SuppressLint("ViewConstructor")
class FingerprintItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    /**
     * Holds the session-change subscription made in init; onDetachedFromWindow disposes it.
     */
    private val compositeDisposable = CompositeDisposable()
    var switchAnimView: SwitchAnimView? = null
    /**
     * Resolved from Koin when the item is built; every flow in this class goes through it.
     */
    var manager: IFingerprintFlowManager = KoinJavaComponent.get(IFingerprintFlowManager::class.java)

    init {
        // subscribeOn moves the subscription onto RxJava's shared single-thread scheduler.
        compositeDisposable.addSafely(MelvoVanAccountManager.sessionIdChangeObservable
                .subscribeOn(Schedulers.single())
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(isNeedClear: Boolean) {
                        // Rows that are hidden, because the user is logged out or fingerprint is
                        // unavailable, ignore session changes.
                        if (!isVisible())return
                        // Stored fingerprint authentication is cleared before enrollment is
                        // offered again below.
                        if (isNeedClear) {
                            manager.cleanAuthenticate()
                        }
                        if(isNeedClear){
                            // takeIf lets only an unchecked switch through; the callback's toggle
                            // turns it on once the manager's process calls back.
                            switchAnimView?.takeIf { view -> !view.isChecked }?.let {
                                manager.startFingerprintProcess(fragment.activity){
                                    switchAnimView?.toggle()
                                }
                            }
                        }
                    }
                }))
    }

    /**
     * Only a single tap acts; every other gesture callback returns false.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            switchAnimView?.let {
                // The dialog type follows the current state: a checked switch offers disabling, an
                // unchecked one offers enabling. The switch flips only when the manager invokes
                // the callback.
                manager.showProcessDialog(fragment.activity, if (it.isChecked) FingerprintFlowManager.TYPE_FINGERPRINT_DISABLE else FingerprintFlowManager.TYPE_FINGERPRINT_ENABLE) {
                    it.toggle()
                }
            }
            return true
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onDown(p0: MotionEvent?): Boolean {
            return false
        }

        override fun onFling(p0: MotionEvent?, p1: MotionEvent?, p2: Float, p3: Float): Boolean {
            return false
        }

        override fun onLongPress(p0: MotionEvent?) {}

        override fun onScroll(p0: MotionEvent?, p1: MotionEvent?, p2: Float, p3: Float): Boolean {
            return false
        }

    })

    override fun getTitleRes(): Int {
        // Returns 0 because initTitleView sets the title text directly from a string resource.
        return 0
    }

    override fun onItemClick() {
    }

    override fun hideDivider(): Boolean {
        return false
    }

    override fun initExtraViews() {
        // The arrow is hidden and replaced by a 48x24 dp switch in fl_extra_view. The switch's
        // touch listener forwards every event to gestureDetector.
        context?.let { context ->
            val arrow = findViewById<ImageView>(R.id.iv_arrow)
            arrow.visibility = View.GONE
            switchAnimView = SwitchAnimView(context).apply {
                this.isClickable = true
                this.setEnable(false)
                setOnTouchListener(object : OnTouchListener {
                    override fun onTouch(p0: View?, event: MotionEvent): Boolean {
                        return gestureDetector.onTouchEvent(event)
                    }
                })
            }
            findViewById<FrameLayout>(R.id.fl_extra_view).addView(switchAnimView, Utils.dpToPx(48), Utils.dpToPx(24))
        }
    }

    override fun initTitleView() {
        context?.let { context ->
            val title = findViewById<TextView>(R.id.tv_title)
            // Places an info icon at the text's end with 8 dp padding; a tap on it shows the tip
            // popup.
            var drawable = ContextCompat.getDrawable(context, R.drawable.lined_info)
            drawable?.setBounds(0, 0, Utils.dpToPx(24), Utils.dpToPx(24))
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            title.setCompoundDrawablePadding(Utils.dpToPx(8))
            title.setText(context.getString(R.string.ids_app_btn_fringerprint))
            title.setGravity(Gravity.CENTER_VERTICAL)
            setDrawableRightClickListener(title) {
                showTip(context)
            }
        }
    }

    /**
     * Inflates the tip layout into a focusable popup 280 dp wide with a transparent background,
     * centred over this item; the OK button dismisses it.
     */
    private fun showTip(context: Context) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fingerprint_popup, null, false)
        val pop = PopupWindow(inflate, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280F, context.resources.displayMetrics).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ok = inflate.findViewById<TextView>(R.id.positive_button)
        ok.setOnClickListener { pop.dismiss() }
        pop.showAtLocation(this, Gravity.CENTER, 0, 0)
    }

    // Taps on the trailing drawable (the left one in RTL) run onClickDrawable; other touches go to the item.
    private fun setDrawableRightClickListener(textView: TextView, onClickDrawable: () -> Unit) {
        textView.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    // compoundDrawables is ordered left, top, right, bottom, so RTL picks index 0
                    // and LTR index 2, the end side in each case.
                    val dr = if (LangUtils.isRTL()) textView.compoundDrawables[DRAWABLE_LEFT] else textView.compoundDrawables[DRAWABLE_RIGHT]
                    if (dr != null) {
                        var left = x + 0
                        var top = y + 0
                        if(!LangUtils.isRTL()){
                            val right = textView.width - 0
                            // In LTR, left becomes the distance from the touch to the right edge,
                            // so it can be compared with bounds measured from 0. For example,
                            // width 300 and x 290 give 10, which lies inside a 24-pixel-wide
                            // drawable. In RTL, x is used as it is, and y is always compared from
                            // the top. The +0 and -0 offsets leave the values unchanged.
                            left= right - x }
                        left = if (left <= 0) left + 0 else left
                        top = if (top > 0) top - 0 else y
                        if (dr.bounds.contains(left, top)) {
                            // Marking the event cancelled means the TextView, which still receives
                            // it because of the false return, does not treat this press as its own
                            // click.
                            event.action = MotionEvent.ACTION_CANCEL
                            onClickDrawable()
                            return false
                        }
                    }
                }
                // Every touch outside the drawable goes to this item's own onTouchEvent, in the
                // TextView's coordinates.
                return super@FingerprintItem.onTouchEvent(event)
            }

        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops session-change callbacks after the view leaves the window.
        compositeDisposable.dispose()
    }

    override fun initItem() {
        super.initItem()
        switchAnimView?.run {
            // The switch starts checked only when the row is visible and stored fingerprint data
            // exists; otherwise it starts unchecked.
            isChecked = isVisible() && FingerprintFlowManager.isContainsFingerprintData()
        }
    }

    override fun isVisible(): Boolean {
        return MelvoVanAccountManager.isLoggedIn() && manager.checkFingerprintAvailable()
    }

    companion object {
        /**
         * Indices into TextView.compoundDrawables, which is ordered left, top, right, bottom.
         */
        private val DRAWABLE_LEFT = 0
        private val DRAWABLE_RIGHT = 2
    }
}
