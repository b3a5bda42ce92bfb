// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_address_book (View receivers).
package kotlinx.android.synthetic.main.fragment_address_book.view

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R
import com.melvovan.customview.RecyclerViewWithEmptyView

val View.addressbook_container_continue: RelativeLayout get() = findViewById(R.id.addressbook_container_continue)
val View.addressbook_emptyview: RelativeLayout get() = findViewById(R.id.addressbook_emptyview)
val View.addressbook_emptyview_addnewaddress: ConstraintLayout get() = findViewById(R.id.addressbook_emptyview_addnewaddress)
val View.addressbook_recylerview: RecyclerViewWithEmptyView get() = findViewById(R.id.addressbook_recylerview)
