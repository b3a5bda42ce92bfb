/*
 * Shows the suspended-account screen with two actions. One button posts a request to the secured
 * account API using the access token and shows a confirmation toast on success. A sign-out link
 * hands control to the host activity. Views are bound by ButterKnife in onCreateView, so the click
 * handlers and the underline styling are attached only after binding.
 */
package com.melvovan.activities.myaccount.profile.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.fragments.BaseFragment
import com.melvovan.tasks.BaseCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class MyAccountSuspendedFragment : BaseFragment() {

    @BindView(R.id.button_send_email)
    lateinit var sendEmailButton: Button

    @BindView(R.id.text_sign_out)
    lateinit var signOutText: TextView

    companion object {
        fun newInstance() = MyAccountSuspendedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_my_account_suspended,
            container,
            false
        )
        // Binding must come before the listeners below, because the lateinit fields stay unset
        // until then.
        ButterKnife.bind(this, view)
        sendEmailButton.setOnClickListener {
            apiManager.secureMyAccountApi.postSSE(MelvoVanAccountManager.getAccessToken())
                .enqueue(object: BaseCallback<ResponseBody>(baseActivity){
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        // A failed response shows no toast.
                        if (response.isSuccessful) {
                            // activity is null once the fragment is detached, so the toast is
                            // skipped if the response arrives after that.
                            activity?.let { hostActivity ->
                                hostActivity.runOnUiThread {
                                    Toast.makeText(hostActivity, R.string.email_sent, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                })
        }

        signOutText.setOnClickListener {
            baseActivity.signOut()
        }

        signOutText.text.let {
            val content = SpannableString(it)
            val underline = UnderlineSpan()
            // The span runs from index 0 to the label's length, so every character is underlined.
            content.setSpan(underline, 0, signOutText.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            signOutText.text = content
        }
        return view
    }
}
