/*
 * Holds typed access to a ConstraintLayout root with thirteen children: five separator Views, one
 * ConstraintLayout, and seven included layouts, each wrapped in its own binding type (one
 * ViewEditPreferenceItemBinding, five ViewTextToggleButtonBinding and one
 * ViewTextTitleButtonBinding). bind finds each child by id and, for the included ones, passes the
 * found view straight to that type's bind, so those fields hold nested binding objects rather than
 * raw views. inflate creates the layout, optionally adds it to a parent, then calls bind, which
 * either returns a full instance or throws naming the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class LayoutEmailNotificationPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Views inside the included layout are reached through this nested binding, which bind built
     * from the view found under email_notification_edit_area.
     */
    @NonNull
    public final ViewEditPreferenceItemBinding emailNotificationEditArea;

    /**
     * The five line fields are declared in alphabetical order (Five, Four, One, Three, Two); the
     * constructor, its assignments and bind all follow that same order, not the numeric one.
     */
    @NonNull
    public final ViewTextToggleButtonBinding emailNotificationLineFive;

    @NonNull
    public final ViewTextToggleButtonBinding emailNotificationLineFour;

    @NonNull
    public final ViewTextToggleButtonBinding emailNotificationLineOne;

    @NonNull
    public final ViewTextToggleButtonBinding emailNotificationLineThree;

    @NonNull
    public final ViewTextToggleButtonBinding emailNotificationLineTwo;

    /**
     * The only child kept as a raw typed view other than the separators; a view under this id that
     * is not a ConstraintLayout fails its assignment in bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout emailNotificationSettings;

    @NonNull
    public final ViewTextTitleButtonBinding emailNotificationTitle;

    /**
     * Typed as plain View, so any view class under these ids satisfies the lookups.
     */
    @NonNull
    public final View separator0;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    /**
     * Five consecutive parameters share the type ViewTextToggleButtonBinding, so a swapped
     * argument still compiles; keep the argument order matched to the assignments below when
     * editing either side.
     */
    private LayoutEmailNotificationPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewEditPreferenceItemBinding emailNotificationEditArea,
            @NonNull ViewTextToggleButtonBinding emailNotificationLineFive,
            @NonNull ViewTextToggleButtonBinding emailNotificationLineFour,
            @NonNull ViewTextToggleButtonBinding emailNotificationLineOne,
            @NonNull ViewTextToggleButtonBinding emailNotificationLineThree,
            @NonNull ViewTextToggleButtonBinding emailNotificationLineTwo,
            @NonNull ConstraintLayout emailNotificationSettings,
            @NonNull ViewTextTitleButtonBinding emailNotificationTitle, @NonNull View separator0,
            @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
            @NonNull View separator4) {
        this.rootView = rootView;
        this.emailNotificationEditArea = emailNotificationEditArea;
        this.emailNotificationLineFive = emailNotificationLineFive;
        this.emailNotificationLineFour = emailNotificationLineFour;
        this.emailNotificationLineOne = emailNotificationLineOne;
        this.emailNotificationLineThree = emailNotificationLineThree;
        this.emailNotificationLineTwo = emailNotificationLineTwo;
        this.emailNotificationSettings = emailNotificationSettings;
        this.emailNotificationTitle = emailNotificationTitle;
        this.separator0 = separator0;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view bind received, not the root of any nested binding.
        return rootView;
    }

    @NonNull
    public static LayoutEmailNotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a ViewGroup and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmailNotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, and it throws NullPointerException
        // when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_email_notification_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmailNotificationPanelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Included layouts are fetched as plain View and wrapped right away, before the next id is
        // set. Any exception thrown by a nested bind leaves this method directly, without reaching
        // the message built below.
        missingId: {
            id = com.iherc.R.id.email_notification_edit_area;
            View emailNotificationEditArea = rootView.findViewById(id);
            if (emailNotificationEditArea == null) {
                break missingId;
            }
            // Wraps the found view in its own binding type; the result, not the raw view, is what
            // the constructor receives.
            ViewEditPreferenceItemBinding binding_emailNotificationEditArea = ViewEditPreferenceItemBinding.bind(emailNotificationEditArea);

            id = com.iherc.R.id.email_notification_line_five;
            View emailNotificationLineFive = rootView.findViewById(id);
            if (emailNotificationLineFive == null) {
                break missingId;
            }
            ViewTextToggleButtonBinding binding_emailNotificationLineFive = ViewTextToggleButtonBinding.bind(emailNotificationLineFive);

            id = com.iherc.R.id.email_notification_line_four;
            View emailNotificationLineFour = rootView.findViewById(id);
            if (emailNotificationLineFour == null) {
                break missingId;
            }
            ViewTextToggleButtonBinding binding_emailNotificationLineFour = ViewTextToggleButtonBinding.bind(emailNotificationLineFour);

            id = com.iherc.R.id.email_notification_line_one;
            View emailNotificationLineOne = rootView.findViewById(id);
            if (emailNotificationLineOne == null) {
                break missingId;
            }
            ViewTextToggleButtonBinding binding_emailNotificationLineOne = ViewTextToggleButtonBinding.bind(emailNotificationLineOne);

            id = com.iherc.R.id.email_notification_line_three;
            View emailNotificationLineThree = rootView.findViewById(id);
            if (emailNotificationLineThree == null) {
                break missingId;
            }
            ViewTextToggleButtonBinding binding_emailNotificationLineThree = ViewTextToggleButtonBinding.bind(emailNotificationLineThree);

            id = com.iherc.R.id.email_notification_line_two;
            View emailNotificationLineTwo = rootView.findViewById(id);
            if (emailNotificationLineTwo == null) {
                break missingId;
            }
            ViewTextToggleButtonBinding binding_emailNotificationLineTwo = ViewTextToggleButtonBinding.bind(emailNotificationLineTwo);

            // Not an included layout, so no nested binding is made; the view itself is passed on.
            id = com.iherc.R.id.email_notification_settings;
            ConstraintLayout emailNotificationSettings = rootView.findViewById(id);
            if (emailNotificationSettings == null) {
                break missingId;
            }

            id = com.iherc.R.id.email_notification_title;
            View emailNotificationTitle = rootView.findViewById(id);
            if (emailNotificationTitle == null) {
                break missingId;
            }
            ViewTextTitleButtonBinding binding_emailNotificationTitle = ViewTextTitleButtonBinding.bind(emailNotificationTitle);

            // The separators are checked last. Example: if separator_2 is missing, all seven
            // nested bindings have already been built, then the break leaves them unused and the
            // exception names separator_2.
            id = R.id.separator_0;
            View separator0 = rootView.findViewById(id);
            if (separator0 == null) {
                break missingId;
            }

            id = R.id.separator_1;
            View separator1 = rootView.findViewById(id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.separator_2;
            View separator2 = rootView.findViewById(id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.separator_3;
            View separator3 = rootView.findViewById(id);
            if (separator3 == null) {
                break missingId;
            }

            id = R.id.separator_4;
            View separator4 = rootView.findViewById(id);
            if (separator4 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LayoutEmailNotificationPanelBinding((ConstraintLayout) rootView,
                    binding_emailNotificationEditArea, binding_emailNotificationLineFive,
                    binding_emailNotificationLineFour, binding_emailNotificationLineOne,
                    binding_emailNotificationLineThree, binding_emailNotificationLineTwo,
                    emailNotificationSettings, binding_emailNotificationTitle, separator0, separator1,
                    separator2, separator3, separator4);
        }
        // Converts the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
