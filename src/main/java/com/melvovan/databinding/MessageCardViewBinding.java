/*
 * Holds typed references to the views of the message_card_view layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind, which looks up
 * each child by id, casts the root to CoordinatorLayout and builds the instance. bind can also be
 * called directly on a view that is already inflated. All fields are fixed at construction, and
 * iterableCoordinateLayout and getRoot return the same root object. If a child id is absent, bind
 * stops at the first one and throws a NullPointerException naming that id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class MessageCardViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView iterableCardView;

  @NonNull
  public final ImageView iterableCardViewBgImage;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout iterableCoordinateLayout;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final ImageView messageCancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTitle;

  private MessageCardViewBinding(@NonNull CoordinatorLayout rootView, @NonNull Guideline guideline,
      @NonNull CardView iterableCardView, @NonNull ImageView iterableCardViewBgImage,
      @NonNull CoordinatorLayout iterableCoordinateLayout, @NonNull Button messageButton,
      @NonNull ImageView messageCancelButton, @NonNull TextView messageText,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iterableCardView = iterableCardView;
    this.iterableCardViewBgImage = iterableCardViewBgImage;
    this.iterableCoordinateLayout = iterableCoordinateLayout;
    this.messageButton = messageButton;
    this.messageCancelButton = messageCancelButton;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent. The parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.message_card_view, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the absent view. Reaching
    // the return means every view was found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iterable_card_view;
      CardView iterableCardView = rootView.findViewById(id);
      if (iterableCardView == null) {
        break missingId;
      }

      id = R.id.iterable_card_view_bg_image;
      ImageView iterableCardViewBgImage = rootView.findViewById(id);
      if (iterableCardViewBgImage == null) {
        break missingId;
      }

      // This one needs no lookup because it is the root itself. The cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout iterableCoordinateLayout = (CoordinatorLayout) rootView;

      id = R.id.message_button;
      Button messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message_cancel_button;
      ImageView messageCancelButton = rootView.findViewById(id);
      if (messageCancelButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      return new MessageCardViewBinding((CoordinatorLayout) rootView, guideline, iterableCardView,
          iterableCardViewBgImage, iterableCoordinateLayout, messageButton, messageCancelButton,
          messageText, messageTitle);
    }
    // getResourceName yields a package:type/entry name. For example, if message_title is the only
    // view missing, id still holds R.id.message_title and the message ends in id/message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
