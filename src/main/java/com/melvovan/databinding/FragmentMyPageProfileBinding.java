/*
 * Binds the fragment_my_page_profile layout to typed final fields: three Barrier helpers, three
 * plain-View containers, an edit field, an image and seven text views. The root is reachable both
 * from getRoot and from the public root field. inflate creates the tree and passes its root to
 * bind. bind resolves each child in order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has no null fields.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentMyPageProfileBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The public root field refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view. It is looked up by id like any other child, so the
   * layout must contain it for bind to succeed.
   */
  @NonNull
  public final Barrier barrierProfileInformation;

  @NonNull
  public final Barrier barrierProfilePictureLeft;

  @NonNull
  public final Barrier barrierProfilePictureRight;

  /**
   * Containers are typed as View, so callers need a cast to use any subclass API.
   */
  @NonNull
  public final View containerProfileHeader;

  @NonNull
  public final View containerProfileInformation;

  @NonNull
  public final View containerProfilePicture;

  @NonNull
  public final EditText edittextUrlName;

  @NonNull
  public final ImageView imageProfilePicture;

  @NonNull
  public final TextView labelEdit;

  @NonNull
  public final TextView labelInstructionsHeader;

  @NonNull
  public final TextView labelPhotoInstructions;

  @NonNull
  public final TextView labelProfileHeader;

  @NonNull
  public final TextView labelProfileInformation;

  @NonNull
  public final TextView labelUrlnameInstructions;

  /**
   * Set from the same cast as rootView in bind, so both references point to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared after root, and its lookup in bind also comes after the root cast.
   */
  @NonNull
  public final TextView textFullUrlPreview;

  /**
   * Parameter order follows the field declarations, with root placed between
   * labelUrlnameInstructions and textFullUrlPreview. bind passes its arguments in exactly this
   * order.
   */
  private FragmentMyPageProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierProfileInformation, @NonNull Barrier barrierProfilePictureLeft,
      @NonNull Barrier barrierProfilePictureRight, @NonNull View containerProfileHeader,
      @NonNull View containerProfileInformation, @NonNull View containerProfilePicture,
      @NonNull EditText edittextUrlName, @NonNull ImageView imageProfilePicture,
      @NonNull TextView labelEdit, @NonNull TextView labelInstructionsHeader,
      @NonNull TextView labelPhotoInstructions, @NonNull TextView labelProfileHeader,
      @NonNull TextView labelProfileInformation, @NonNull TextView labelUrlnameInstructions,
      @NonNull ConstraintLayout root, @NonNull TextView textFullUrlPreview) {
    this.rootView = rootView;
    this.barrierProfileInformation = barrierProfileInformation;
    this.barrierProfilePictureLeft = barrierProfilePictureLeft;
    this.barrierProfilePictureRight = barrierProfilePictureRight;
    this.containerProfileHeader = containerProfileHeader;
    this.containerProfileInformation = containerProfileInformation;
    this.containerProfilePicture = containerProfilePicture;
    this.edittextUrlName = edittextUrlName;
    this.imageProfilePicture = imageProfilePicture;
    this.labelEdit = labelEdit;
    this.labelInstructionsHeader = labelInstructionsHeader;
    this.labelPhotoInstructions = labelPhotoInstructions;
    this.labelProfileHeader = labelProfileHeader;
    this.labelProfileInformation = labelProfileInformation;
    this.labelUrlnameInstructions = labelUrlnameInstructions;
    this.root = root;
    this.textFullUrlPreview = textFullUrlPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate step
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.fragment_my_page_profile, parent, false);
    // When true, parent.addView runs, so parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageProfileBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, past the return, into the throw below.
    missingId: {
      id = R.id.barrier_profile_information;
      // The cast throws ClassCastException if this id resolves to a view that is not a Barrier.
      Barrier barrierProfileInformation = (Barrier) rootView.findViewById(id);
      if (barrierProfileInformation == null) {
        break missingId;
      }

      id = R.id.barrier_profile_picture_left;
      Barrier barrierProfilePictureLeft = (Barrier) rootView.findViewById(id);
      if (barrierProfilePictureLeft == null) {
        break missingId;
      }

      id = R.id.barrier_profile_picture_right;
      Barrier barrierProfilePictureRight = (Barrier) rootView.findViewById(id);
      if (barrierProfilePictureRight == null) {
        break missingId;
      }

      id = R.id.container_profile_header;
      View containerProfileHeader = rootView.findViewById(id);
      if (containerProfileHeader == null) {
        break missingId;
      }

      id = R.id.container_profile_information;
      View containerProfileInformation = rootView.findViewById(id);
      if (containerProfileInformation == null) {
        break missingId;
      }

      id = R.id.container_profile_picture;
      View containerProfilePicture = rootView.findViewById(id);
      if (containerProfilePicture == null) {
        break missingId;
      }

      id = R.id.edittext_url_name;
      EditText edittextUrlName = (EditText) rootView.findViewById(id);
      if (edittextUrlName == null) {
        break missingId;
      }

      id = R.id.image_profile_picture;
      // findViewById searches rootView and its whole subtree for this id.
      ImageView imageProfilePicture = (ImageView) rootView.findViewById(id);
      if (imageProfilePicture == null) {
        break missingId;
      }

      id = R.id.label_edit;
      TextView labelEdit = (TextView) rootView.findViewById(id);
      if (labelEdit == null) {
        break missingId;
      }

      id = R.id.label_instructions_header;
      TextView labelInstructionsHeader = (TextView) rootView.findViewById(id);
      if (labelInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.label_photo_instructions;
      TextView labelPhotoInstructions = (TextView) rootView.findViewById(id);
      if (labelPhotoInstructions == null) {
        break missingId;
      }

      id = R.id.label_profile_header;
      TextView labelProfileHeader = (TextView) rootView.findViewById(id);
      if (labelProfileHeader == null) {
        break missingId;
      }

      id = R.id.label_profile_information;
      TextView labelProfileInformation = (TextView) rootView.findViewById(id);
      if (labelProfileInformation == null) {
        break missingId;
      }

      id = R.id.label_urlname_instructions;
      TextView labelUrlnameInstructions = (TextView) rootView.findViewById(id);
      if (labelUrlnameInstructions == null) {
        break missingId;
      }

      // The cast runs before the last lookup. If the root is not a ConstraintLayout, it throws
      // ClassCastException and text_full_url_preview is never searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Looked up last, so if this view and an earlier one are both missing, the exception names
      // the earlier id.
      id = R.id.text_full_url_preview;
      TextView textFullUrlPreview = (TextView) rootView.findViewById(id);
      if (textFullUrlPreview == null) {
        break missingId;
      }

      // Both the first argument and root come from casting rootView, so they are the same object.
      return new FragmentMyPageProfileBinding((ConstraintLayout) rootView,
          barrierProfileInformation, barrierProfilePictureLeft, barrierProfilePictureRight,
          containerProfileHeader, containerProfileInformation, containerProfilePicture,
          edittextUrlName, imageProfilePicture, labelEdit, labelInstructionsHeader,
          labelPhotoInstructions, labelProfileHeader, labelProfileInformation,
          labelUrlnameInstructions, root, textFullUrlPreview);
    }
    // getResourceName turns the saved numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
