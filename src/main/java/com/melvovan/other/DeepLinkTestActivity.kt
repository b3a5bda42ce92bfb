/*
 * Test screen for deep links. It shows a tappable list of sample shop URLs, plus a text field and
 * button for any other link. Both paths hand the link string to BaseActivity.handlePageInfoIntent,
 * with the other two arguments null.
 */
package com.melvovan.other

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity

class DeepLinkTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_deep_link)
        val rv: RecyclerView = findViewById(R.id.rv_links)
        rv.layoutManager = LinearLayoutManager(rv.context)
        // Each entry varies the query parameters of the specials URL. %2C is an encoded comma, so
        // some links carry several ids in one parameter.
        rv.adapter = MyAdapter(
                listOf(
                        "https://www.shop.example/specials?cids=1855%2C101046%2C101072",
                        "https://www.shop.example/specials?sit=true",
                        "https://www.shop.example/specials?bids=LOE",
                        "https://www.shop.example/specials?avids=14837",
                        "https://www.shop.example/specials?htids=8",
                        "https://www.shop.example/specials?avids=17375%2C14872",
                        "https://www.shop.example/specials?ratings=5",
                        "https://www.shop.example/specials?ranges=1",
                        "https://www.shop.example/specials?avids=2624",
                        "https://www.shop.example/specials?avids=32383",
                        "https://www.shop.example/specials?weightFilters=1",
                        "https://www.shop.example/specials?weightFilters=1&avids=708",
                        "https://www.shop.example/specials?weightFilters=1&avids=3357",
                        "https://www.shop.example/specials?weightFilters=1&avids=17566",
                        "https://www.shop.example/specials?weightFilters=1&avids=15084"
                )
        )

        findViewById<Button>(R.id.btn_test).setOnClickListener(View.OnClickListener { btnView ->
            val baseActivity = btnView.context as? BaseActivity ?: return@OnClickListener
            // linkText stays null if the field is missing. It is passed on unchanged, including
            // when the text is empty.
            val linkText = findViewById<EditText>(R.id.et_link)?.text?.toString()
            baseActivity.handlePageInfoIntent(null, null, linkText)
        })
    }
}
