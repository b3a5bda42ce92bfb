/*
 * Connects a MyPageProfileFragment to its layout. The constructor fills five view fields and one
 * error string, and one allowed unbind() call clears the five view fields.
 */
package com.melvovan.activities.myaccount.mypage.view.profileinformation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class MyPageProfileFragment_ViewBinding implements Unbinder {
  private MyPageProfileFragment target;

  public MyPageProfileFragment_ViewBinding(MyPageProfileFragment target, View source) {
    this.target = target;

    // root and profilePictureContainer come from findRequiredView, so they stay plain View with no
    // type check. The other three go through findRequiredViewAsType and must be an ImageView, an
    // EditText or a TextView, or binding throws.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.image_profile_picture, "field 'profilePicture'", ImageView.class);
    target.profilePictureContainer = Utils.findRequiredView(source, R.id.container_profile_picture, "field 'profilePictureContainer'");
    target.urlNameField = Utils.findRequiredViewAsType(source, R.id.edittext_url_name, "field 'urlNameField'", EditText.class);
    target.urlNamePreview = Utils.findRequiredViewAsType(source, R.id.text_full_url_preview, "field 'urlNamePreview'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Only generalError comes from resources, and it survives unbind.
    target.generalError = res.getString(R.string.err_general);
  }

  @Override
  public void unbind() {
    MyPageProfileFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.profilePicture = null;
    target.profilePictureContainer = null;
    target.urlNameField = null;
    target.urlNamePreview = null;
  }
}
