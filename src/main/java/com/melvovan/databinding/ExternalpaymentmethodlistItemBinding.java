/*
 * Binds a list-item layout that has a ConstraintLayout root to typed references for its child
 * views and to two nested bindings, so callers read fields instead of searching the view tree.
 * Callers either inflate the layout resource, which then passes the new root to bind, or call bind
 * on a view they already hold. bind fetches each id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * bind call the private constructor, so each public field of an instance is non-null and never
 * changes.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ExternalpaymentmethodlistItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as
   * externalpaymentmethodlistItemContainerfull, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final TextView errorNickname;

  /**
   * Holds a nested binding that SeparatorHGray10Binding.bind builds over the separator sub-view,
   * not the raw view.
   */
  @NonNull
  public final SeparatorHGray10Binding externalpaymentmethodlistItemBottomseparator;

  /**
   * Found by no id lookup: bind stores the cast root here, so this is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout externalpaymentmethodlistItemContainerfull;

  @NonNull
  public final ConstraintLayout externalpaymentmethodlistItemContainerinfo;

  @NonNull
  public final View externalpaymentmethodlistItemGraytoppadding;

  @NonNull
  public final ConstraintLayout externalpaymentmethodlistItemLogos;

  @NonNull
  public final TextView externalpaymentmethodlistItemName;

  @NonNull
  public final ImageView externalpaymentmethodlistItemPaymentmethodicon;

  @NonNull
  public final RadioButton externalpaymentmethodlistItemRadio;

  @NonNull
  public final ImageView externalpaymentmethodlistKCPLogos;

  @NonNull
  public final ConstraintLayout externalpaymentmethodlistWarning;

  @NonNull
  public final ImageView externalpaymentmethodlistWarningIcon;

  @NonNull
  public final TextView externalpaymentmethodlistWarningMessage;

  @NonNull
  public final AppCompatImageView familyMart;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final AppCompatImageView lawson;

  @NonNull
  public final AppCompatImageView seic;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds a nested binding that ItemViewPaymentKonbiniBinding.bind builds over the sub-view, not
   * the sub-view itself.
   */
  @NonNull
  public final ItemViewPaymentKonbiniBinding viewKonbiniInfo;

  @NonNull
  public final LinearLayout viewNickname;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind having confirmed every view first.
   */
  private ExternalpaymentmethodlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtNickname, @NonNull TextView errorNickname,
      @NonNull SeparatorHGray10Binding externalpaymentmethodlistItemBottomseparator,
      @NonNull ConstraintLayout externalpaymentmethodlistItemContainerfull,
      @NonNull ConstraintLayout externalpaymentmethodlistItemContainerinfo,
      @NonNull View externalpaymentmethodlistItemGraytoppadding,
      @NonNull ConstraintLayout externalpaymentmethodlistItemLogos,
      @NonNull TextView externalpaymentmethodlistItemName,
      @NonNull ImageView externalpaymentmethodlistItemPaymentmethodicon,
      @NonNull RadioButton externalpaymentmethodlistItemRadio,
      @NonNull ImageView externalpaymentmethodlistKCPLogos,
      @NonNull ConstraintLayout externalpaymentmethodlistWarning,
      @NonNull ImageView externalpaymentmethodlistWarningIcon,
      @NonNull TextView externalpaymentmethodlistWarningMessage,
      @NonNull AppCompatImageView familyMart, @NonNull RelativeLayout itemContainer,
      @NonNull AppCompatImageView lawson, @NonNull AppCompatImageView seic,
      @NonNull TextView tvNickname, @NonNull ItemViewPaymentKonbiniBinding viewKonbiniInfo,
      @NonNull LinearLayout viewNickname) {
    this.rootView = rootView;
    this.edtNickname = edtNickname;
    this.errorNickname = errorNickname;
    this.externalpaymentmethodlistItemBottomseparator = externalpaymentmethodlistItemBottomseparator;
    this.externalpaymentmethodlistItemContainerfull = externalpaymentmethodlistItemContainerfull;
    this.externalpaymentmethodlistItemContainerinfo = externalpaymentmethodlistItemContainerinfo;
    this.externalpaymentmethodlistItemGraytoppadding = externalpaymentmethodlistItemGraytoppadding;
    this.externalpaymentmethodlistItemLogos = externalpaymentmethodlistItemLogos;
    this.externalpaymentmethodlistItemName = externalpaymentmethodlistItemName;
    this.externalpaymentmethodlistItemPaymentmethodicon = externalpaymentmethodlistItemPaymentmethodicon;
    this.externalpaymentmethodlistItemRadio = externalpaymentmethodlistItemRadio;
    this.externalpaymentmethodlistKCPLogos = externalpaymentmethodlistKCPLogos;
    this.externalpaymentmethodlistWarning = externalpaymentmethodlistWarning;
    this.externalpaymentmethodlistWarningIcon = externalpaymentmethodlistWarningIcon;
    this.externalpaymentmethodlistWarningMessage = externalpaymentmethodlistWarningMessage;
    this.familyMart = familyMart;
    this.itemContainer = itemContainer;
    this.lawson = lawson;
    this.seic = seic;
    this.tvNickname = tvNickname;
    this.viewKonbiniInfo = viewKonbiniInfo;
    this.viewNickname = viewNickname;
  }

  /**
   * Returns the root typed as ConstraintLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the
   * root.
   */
  @NonNull
  public static ExternalpaymentmethodlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent that is given but not attached still lets the inflater build layout params for the
   * root.
   */
  @NonNull
  public static ExternalpaymentmethodlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of parent, so bind always receives
    // the item view.
    View root = inflater.inflate(R.layout.externalpaymentmethodlist_item, parent, false);
    // Attaches here instead of in the inflater. A null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below, however it was inflated. findViewById
   * searches the root and its descendants. The root must be a ConstraintLayout.
   */
  @NonNull
  public static ExternalpaymentmethodlistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A full pass returns from inside this block. break jumps past it with id still set to the
    // lookup that failed, so the code after the block runs only on failure.
    missingId: {
      // Some ids come from the fully qualified R class and the rest from the imported one. Each
      // lookup returns null unless that id exists in the inflated tree.
      id = com.iherc.R.id.edt_nickname;
      EditText edtNickname = rootView.findViewById(id);
      if (edtNickname == null) {
        break missingId;
      }

      id = com.iherc.R.id.error_nickname;
      TextView errorNickname = rootView.findViewById(id);
      if (errorNickname == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_item_bottomseparator;
      View externalpaymentmethodlistItemBottomseparator = rootView.findViewById(id);
      if (externalpaymentmethodlistItemBottomseparator == null) {
        break missingId;
      }
      // The nested bind runs as soon as the separator is found and before the later lookups, so
      // any exception it throws propagates ahead of a missing id further down.
      SeparatorHGray10Binding binding_externalpaymentmethodlistItemBottomseparator = SeparatorHGray10Binding.bind(externalpaymentmethodlistItemBottomseparator);

      // The cast happens partway through the sequence. A root of another type fails here with
      // ClassCastException, after the first three lookups have succeeded and before the rest are
      // tried.
      ConstraintLayout externalpaymentmethodlistItemContainerfull = (ConstraintLayout) rootView;

      id = R.id.externalpaymentmethodlist_item_containerinfo;
      ConstraintLayout externalpaymentmethodlistItemContainerinfo = rootView.findViewById(id);
      if (externalpaymentmethodlistItemContainerinfo == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_item_graytoppadding;
      View externalpaymentmethodlistItemGraytoppadding = rootView.findViewById(id);
      if (externalpaymentmethodlistItemGraytoppadding == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_item_logos;
      ConstraintLayout externalpaymentmethodlistItemLogos = rootView.findViewById(id);
      if (externalpaymentmethodlistItemLogos == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_item_name;
      TextView externalpaymentmethodlistItemName = rootView.findViewById(id);
      if (externalpaymentmethodlistItemName == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_item_paymentmethodicon;
      ImageView externalpaymentmethodlistItemPaymentmethodicon = rootView.findViewById(id);
      if (externalpaymentmethodlistItemPaymentmethodicon == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_item_radio;
      RadioButton externalpaymentmethodlistItemRadio = rootView.findViewById(id);
      if (externalpaymentmethodlistItemRadio == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_KCP_logos;
      ImageView externalpaymentmethodlistKCPLogos = rootView.findViewById(id);
      if (externalpaymentmethodlistKCPLogos == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_warning;
      ConstraintLayout externalpaymentmethodlistWarning = rootView.findViewById(id);
      if (externalpaymentmethodlistWarning == null) {
        break missingId;
      }

      id = R.id.externalpaymentmethodlist_warning_icon;
      ImageView externalpaymentmethodlistWarningIcon = rootView.findViewById(id);
      if (externalpaymentmethodlistWarningIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.externalpaymentmethodlist_warning_message;
      TextView externalpaymentmethodlistWarningMessage = rootView.findViewById(id);
      if (externalpaymentmethodlistWarningMessage == null) {
        break missingId;
      }

      id = R.id.family_mart;
      AppCompatImageView familyMart = rootView.findViewById(id);
      if (familyMart == null) {
        break missingId;
      }

      id = R.id.item_container;
      RelativeLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.lawson;
      AppCompatImageView lawson = rootView.findViewById(id);
      if (lawson == null) {
        break missingId;
      }

      id = R.id.seic;
      AppCompatImageView seic = rootView.findViewById(id);
      if (seic == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_konbini_info;
      View viewKonbiniInfo = rootView.findViewById(id);
      if (viewKonbiniInfo == null) {
        break missingId;
      }
      // As with the separator, this nested bind runs before the view_nickname lookup, so its
      // failures surface first.
      ItemViewPaymentKonbiniBinding binding_viewKonbiniInfo = ItemViewPaymentKonbiniBinding.bind(viewKonbiniInfo);

      id = R.id.view_nickname;
      LinearLayout viewNickname = rootView.findViewById(id);
      if (viewNickname == null) {
        break missingId;
      }

      // Casts the root again for the private field. The result is the same object stored as
      // externalpaymentmethodlistItemContainerfull.
      return new ExternalpaymentmethodlistItemBinding((ConstraintLayout) rootView, edtNickname,
          errorNickname, binding_externalpaymentmethodlistItemBottomseparator,
          externalpaymentmethodlistItemContainerfull, externalpaymentmethodlistItemContainerinfo,
          externalpaymentmethodlistItemGraytoppadding, externalpaymentmethodlistItemLogos,
          externalpaymentmethodlistItemName, externalpaymentmethodlistItemPaymentmethodicon,
          externalpaymentmethodlistItemRadio, externalpaymentmethodlistKCPLogos,
          externalpaymentmethodlistWarning, externalpaymentmethodlistWarningIcon,
          externalpaymentmethodlistWarningMessage, familyMart, itemContainer, lawson, seic,
          tvNickname, binding_viewKonbiniInfo, viewNickname);
    }
    // Reached only through break. The local name missingId is legal beside the label because
    // labels have their own namespace. Example: if every lookup through seic succeeds but
    // tv_nickname is absent, id still holds the tv_nickname id, and getResourceName returns its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
