/*
 * Holds the views of the addr_item_layout row in public final fields, so a caller can reach each
 * child without calling findViewById again. A caller gets an instance from inflate, which builds
 * R.layout.addr_item_layout and hands the root to bind, or by calling bind on a root inflated
 * elsewhere. bind looks up every required view under the root and throws a NullPointerException
 * naming the first absent ID. Because the constructor is private and reached only after all checks
 * pass, a returned binding holds no null view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class AddrItemLayoutBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns it, and bind stores the same object in addrItemBtn.
   */
  private final RelativeLayout rootView;

  public final LinearLayout actionBtn;

  public final TextView addr1;

  public final TextView addr2;

  public final TextView addr3;

  public final FrameLayout addrDefaultRibbon;

  public final TextView addrDeleteBtn;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  public final RelativeLayout addrItemBtn;

  public final TextView addrMakeDefault;

  public final TextView addrModifyBtn;

  public final TextView city;

  public final TextView country;

  public final LinearLayout infoWrapper;

  public final TextView name;

  public final RadioButton radioBtn;

  private AddrItemLayoutBinding(RelativeLayout rootView, LinearLayout actionBtn, TextView addr1,
      TextView addr2, TextView addr3, FrameLayout addrDefaultRibbon, TextView addrDeleteBtn,
      RelativeLayout addrItemBtn, TextView addrMakeDefault, TextView addrModifyBtn, TextView city,
      TextView country, LinearLayout infoWrapper, TextView name, RadioButton radioBtn) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.addr3 = addr3;
    this.addrDefaultRibbon = addrDefaultRibbon;
    this.addrDeleteBtn = addrDeleteBtn;
    this.addrItemBtn = addrItemBtn;
    this.addrMakeDefault = addrMakeDefault;
    this.addrModifyBtn = addrModifyBtn;
    this.city = city;
    this.country = country;
    this.infoWrapper = infoWrapper;
    this.name = name;
    this.radioBtn = radioBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AddrItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddrItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false for attaching, because attaching through it would return
    // parent instead of the row root, and bind needs the row root. parent still supplies layout
    // params. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.addr_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that was already inflated. The root must be a RelativeLayout, or the casts
   * below throw ClassCastException once the earlier lookups succeed.
   */
  public static AddrItemLayoutBinding bind(View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.action_btn;
      LinearLayout actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.addr1;
      TextView addr1 = rootView.findViewById(id);
      if (addr1 == null) {
        break missingId;
      }

      id = R.id.addr2;
      TextView addr2 = rootView.findViewById(id);
      if (addr2 == null) {
        break missingId;
      }

      id = R.id.addr3;
      TextView addr3 = rootView.findViewById(id);
      if (addr3 == null) {
        break missingId;
      }

      id = R.id.addr_default_ribbon;
      FrameLayout addrDefaultRibbon = rootView.findViewById(id);
      if (addrDefaultRibbon == null) {
        break missingId;
      }

      id = R.id.addr_delete_btn;
      TextView addrDeleteBtn = rootView.findViewById(id);
      if (addrDeleteBtn == null) {
        break missingId;
      }

      // This step needs no lookup because the root fills the slot, so it can never break out.
      RelativeLayout addrItemBtn = (RelativeLayout) rootView;

      id = R.id.addr_make_default;
      TextView addrMakeDefault = rootView.findViewById(id);
      if (addrMakeDefault == null) {
        break missingId;
      }

      id = R.id.addr_modify_btn;
      TextView addrModifyBtn = rootView.findViewById(id);
      if (addrModifyBtn == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.info_wrapper;
      LinearLayout infoWrapper = rootView.findViewById(id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This ID is read from com.iherc.R rather than com.melvovan.R, so the RadioButton in the
      // layout must carry that ID.
      id = com.iherc.R.id.radio_btn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      return new AddrItemLayoutBinding((RelativeLayout) rootView, actionBtn, addr1, addr2, addr3,
          addrDefaultRibbon, addrDeleteBtn, addrItemBtn, addrMakeDefault, addrModifyBtn, city,
          country, infoWrapper, name, radioBtn);
    }
    // Reached only through a break. Each step sets id before searching, so id holds the ID that
    // failed. Example: with addr2 and city both absent, bind stops at addr2, never searches city,
    // and names addr2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
