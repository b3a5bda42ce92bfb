/*
 * Maps a deep link to a destination: a URI path of exactly "/blog/" opens the blog screen, while
 * any other path, including "/blog" without the slash, or a missing URI opens the shop screen.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.blog.BlogActivity
import com.melvovan.navigation.ShopActivity

class HomeDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity() {
    /**
     * Cleared only by the "/blog/" branch, so isHomeScreen returns false only after
     * getDeepLinkDestinationIntent has matched that path.
     */
    private var isHome = true
    override fun getDeepLinkDestinationIntent(): Intent? {
        val uri = intent.data

        if(uri != null) {
            return when(uri.path){
                "/blog/" -> {
                    isHome = false
                    Intent(this, BlogActivity::class.java)

                }
                else ->{
                    Intent(this, ShopActivity::class.java)
                }
            }
        }
        return Intent(this, ShopActivity::class.java)

    }

    override fun isHomeScreen(): Boolean {
        return isHome
    }

    override fun getNavigationTaskRootId(): Int = R.id.home_dest

}
