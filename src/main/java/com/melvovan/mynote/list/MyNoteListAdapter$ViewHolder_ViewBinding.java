/*
 * The constructor finds each view of the note row by id, stores it in the ViewHolder's fields, and
 * attaches debouncing click listeners that call onProductClick, onAddToCartClick and
 * onEditNoteClick on the holder. The three clickable views are also kept here so unbind can detach
 * their listeners. unbind clears every holder field and listener and may run only once: a second
 * call throws IllegalStateException.
 */
package com.melvovan.mynote.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Binds the note row's fields and its three click methods.
 */
public class MyNoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNoteListAdapter.ViewHolder target;

  private View productInfoBtnView;

  private View addToCartBtnView;

  private View editButtonView;

  @UiThread
  public MyNoteListAdapter$ViewHolder_ViewBinding(final MyNoteListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row layout, and the quoted text names
    // the field and method in that error, so every id used here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.productInfo_btn, "field 'prodInfoButton' and method 'onProductClick'");
    target.prodInfoButton = view;
    productInfoBtnView = view;
    // ButterKnife's debouncing listener drops repeat clicks until its reset runs on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the other two take no argument.
        target.onProductClick(p0);
      }
    });
    // findRequiredViewAsType also casts; a view of another type under this id throws instead of
    // binding.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.lastEdit = Utils.findRequiredViewAsType(source, R.id.last_edit, "field 'lastEdit'", TextView.class);
    target.overflowMenu = Utils.findRequiredViewAsType(source, R.id.overflow_menu, "field 'overflowMenu'", ImageButton.class);
    target.notePreview = Utils.findRequiredViewAsType(source, R.id.editmynote_preview_textview, "field 'notePreview'", TextView.class);
    target.noteReminder = Utils.findRequiredViewAsType(source, R.id.editmynote_reminder_textview, "field 'noteReminder'", TextView.class);
    target.noteReminderImage = Utils.findRequiredViewAsType(source, R.id.editmynote_reminder_imageview, "field 'noteReminderImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_to_cart_btn, "field 'addToCartButton' and method 'onAddToCartClick'");
    target.addToCartButton = view;
    addToCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClick();
      }
    });
    // Bound for its click only; no holder field receives this view, so unbind clears only its
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_button, "method 'onEditNoteClick'");
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNoteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoteListAdapter.ViewHolder target = this.target;
    // target also marks whether bindings are live: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodInfoButton = null;
    target.productImage = null;
    target.productTitle = null;
    target.lastEdit = null;
    target.overflowMenu = null;
    target.notePreview = null;
    target.noteReminder = null;
    target.noteReminderImage = null;
    target.addToCartButton = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // anonymous listener classes.
    productInfoBtnView.setOnClickListener(null);
    productInfoBtnView = null;
    addToCartBtnView.setOnClickListener(null);
    addToCartBtnView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
