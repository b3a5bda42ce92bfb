/*
 * Maps integer dialog codes, or a dialog class, to new CustomDialogFragment2 instances with an
 * OnDialogAction listener attached. getDialog(int, ...) builds dialogs that need only the
 * listener. getDialogWithBundle builds dialogs that also take a Bundle of arguments, and
 * getDialogWithBundleAndCheckBoxAction builds the dialog that also takes a checkbox listener.
 * getDialog(Class, ...) builds any subclass by reflection, and getCustomDialog forwards free text
 * to GenericCustomDialog without a code. Each code is recognised only by a switch that lists it;
 * passing it to another switch reaches that switch's default and throws.
 */
package com.melvovan.dialog;

import android.os.Bundle;

import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.OnDialogCheckBoxAction;
import com.melvovan.logger.LoggerEvents;
import com.melvovan.logger.LoggerException;

/**
 * Custom DialogFragment2 generator.
 *
 */
public class DialogFactory {
    /**
     * Type codes for the int-based factory methods. Codes within one switch must differ, because a
     * duplicated case label does not compile. The values are not consecutive: 45 and 50 are not
     * assigned, so pick a new value by checking the existing ones, not by counting them. Declaring
     * a constant here does not make a dialog available; it must also be added as a case to the
     * matching switch below.
     */
    public static final int RATE_APP_DIALOG = 1;
    public static final int API_ERROR_DIALOG = 2;
    public static final int API_TIMEOUT_DIALOG = 3;
    public static final int NO_INTERNET_DIALOG = 4;
    public static final int LOGIN_FAILED_DIALOG = 5;
    public static final int HOMEPAGE_CUSTOMIZE_ERROR_DIALOG = 6;
    public static final int SAVE_SEARCH_TITLE_DIALOG = 7;
    public static final int FINGER_PRINT_ASK_USAGE_DIALOG = 8;
    public static final int FINGER_PRINT_ENABLE_IN_SETTING_DIALOG = 9;
    public static final int LOG_OUT_DIALOG = 10;
    public static final int REMOVE_ITEM_CONFIRMATION_DIALOG = 11;
    public static final int REMOVE_FOLDER_CONFIRMATION_DIALOG = 12;
    public static final int EDIT_FOLDER_NAME_DIALOG = 13;
    /**
     * Listed in both getDialog(int) and getDialogWithBundle, and the two give different classes:
     * RemoveAllItemsInCartDialog from the first and WiderConfirmDialog from the second.
     */
    public static final int REMOVE_ALL_ITEMS_IN_CART_DIALOG = 14;
    public static final int SECURITY_SETTINGS_REQUEST_DIALOG = 15;
    public static final int REMOVE_IMAGE_REQUEST_DIALOG = 16;
    public static final int LEAVE_ORDER_ISSUE_DIALOG = 17;
    public static final int NEW_WISH_LIST_FOLDER_DIALOG = 18;
    public static final int ASK_EXTERNAL_BROWSER_DIALOG = 19;
    public static final int LEAVE_CONFIRMATION_DIALOG = 20;
    public static final int SELECT_WISH_LIST_DIALOG = 21;
    public static final int CANNOT_MOVE_TO_THE_SAME_FOLDER_DIALOG = 22;
    public static final int INVALID_ZIP_CODE_DIALOG = 23;
    public static final int MISSING_FIELDS_DIALOG = 24;
    public static final int SUBMIT_FORM_DIALOG = 25;
    public static final int EXCEEDED_ATTACHMENT_SIZE_DIALOG = 26;
    public static final int DEFAULT_CREDIT_CARD_DIALOG = 27;
    public static final int DELETE_CREDIT_CARD_DIALOG = 28;
    public static final int DELETE_ADDRESS_DIALOG = 29;
    public static final int SAVE_CHANGES_CONFIRMATION_DIALOG = 30;
    public static final int DEFAULT_SHIP_ADDRESS_DIALOG = 31;
    public static final int FINGER_PRINT_LOGIN_FAIL_ERROR_DIALOG = 32;
    public static final int SAVE_SEARCH_REQUEST_DIALOG = 33;
    public static final int DELETE_SEARCH_HISTORY_DIALOG = 34;
    public static final int DELETE_COUPON_DIALOG = 35;
    public static final int SELECT_ITEM_DIALOG = 36;
    public static final int RESET_CACHE_SETTINGS_DIALOG = 37;
    public static final int CLEAR_CACHE_DIALOG = 38;
    public static final int REMOVE_THIS_ITEM_DIALOG = 39;
    public static final int ADDRESS_UPDATE_WARNING_DIALOG = 40;
    public static final int MUST_PURCHASE_DIALOG = 41;
    public static final int REVIEW_DELETE_DIALOG = 42;
    public static final int LEAVE_CHECKOUT_REQUEST_DIALOG = 43;
    public static final int CANCEL_ORDER_REQUEST_DIALOG = 44;
    public static final int DELETE_ITEM_DIALOG = 46;
    public static final int BAD_REQUEST = 47;
    public static final int ADD_PRODUCT_TO_WISH_LISTS_DIALOG = 48;
    public static final int WEBSITE_CERTIFICATE_ERROR_DIALOG = 49;
    public static final int MODIFY_CARD_NICKNAME = 51;
    /**
     * Only getDialogWithBundle handles this code, and it builds an AccountSuspendedDialog from it.
     */
    public static final int ERROR_DIALOG = 52;
    public static final int COMPLETE_APPLE_PAY_PAYMENT_DIALOG = 53;
    public static final int APPLY_COUPON_CODE_DIALOG = 54;
    public static final int LOST_ORDER = 55;
    public static final int SUCCESSFUL_RMA = 56;
    public static final int REMINDER_TITLE_DIALOG = 57;
    public static final int DELETE_NOTE_DIALOG = 58;
    public static final int MUST_PURCHASE_TO_ANSWER_DIALOG = 59;
    public static final int MUST_BE_CUSTOMER_TO_ASK_DIALOG = 60;
    public static final int INSTANT_REFUND_RMA = 61;
    public static final int LEAVE_WITHOUT_SAVING_DIALOG = 62;
    public static final int DELETE_QUESTION_DIALOG = 63;
    public static final int DELETE_ANSWER_DIALOG = 64;
    public static final int REWARDS_CODE_UNAVAILABLE_DIALOG = 65;
    public static final int REVIEW_DISABLED_DIALOG = 66;
    public static final int PUBLIC_LIST_CONFIRM_DIALOG = 67;
    public static final int PRIVATE_LIST_CONFIRM_DIALOG = 68;
    public static final int SHARE_LIST_CONFIRM_DIALOG = 69;
    public static final int PRIVATE_LIST_ENABLED = 70;
    public static final int FAILED_IMAGE_UPLOAD_DIALOG = 71;
    public static final int MAXIMUM_IMAGES_UPLOADED_DIALOG = 72;
    public static final int PAGE_NOT_FOUND_DIALOG = 73;
    public static final int ORDER_CANCEL_SUCCESS_DIALOG = 74;
    public static final int ORDER_CANCEL_FAIL_DIALOG = 75;
    public static final int REMOVE_SHIPPING_ADDRESS_CONFIRMATION_DIALOG = 76;
    public static final int EXIT_SHIPPING_ADDRESS_CONFIRMATION_DIALOG = 77;
    public static final int PROCEED_TO_CART_DIALOG = 78;
    public static final int REMOVE_PRODUCT_CART_DIALOG = 79;
    public static final int REMOVE_CREDIT_CARD_CONFIRMATION_DIALOG = 80;
    public static final int AGREE_TERMS_AND_CONDITIONS_DIALOG = 81;
    public static final int RMA_PRODUCTS_REFUND_RESHIP_DIALOG = 82;
    public static final int REGISTER_FOR_PROMO_PUSH_NOTIFICATIONS_DIALOG = 83;
    public static final int NETWORK_ERROR_DIALOG = 84;
    public static final int CHECKOUT_CART_DOES_NOT_SUPPORT_VIEW_PRODUCT_DETAILS_DIALOG = 85;
    public static final int PROP_65_WARNING_DIALOG = 86;
    public static final int RESTRICTED_IN_CALIFORNIA_WARNING_DIALOG = 87;
    public static final int REMOVE_BILLING_ADDRESS_CONFIRMATION_DIALOG = 88;
    public static final int PAYPAL_ADDRESS_INVALID_DIALOG = 89;
    public static final int DELETE_PAYMENT_ACCOUNTS_DIALOG = 90;
    public static final int CUSTOMS_INFO_CHANGE_NAME_DIALOG = 91;
    public static final int COMMUNICATION_CHOICE_DIALOG = 92;
    public static final int COMMUNICATION_ENABLE_DIALOG = 93;
    public static final int COMMUNICATION_SUCCESS_DIALOG = 94;
    public static final int COMMUNICATION_NEED_SELECT_DIALOG = 95;
    public static final int CART_GL_POPUP_MSG = 96;
    public static final int FINGERPRINT_ALLOW_DIALOG = 97;
    public static final int FINGERPRINT_PROCESS_DIALOG = 98;
    public static final int MELVOVAN_REWARDS_DIALOG = 99;
    public static final int LOCATION_CONFIRM_DIALOG = 100;
    public static final int ELIGIBLE_SUBTOTAL_DIALOG = 101;
    public static final int CART_UME_GL_POPUP_MSG = 102;
    public static final int REMOVE_OOS_ITEMS_IN_CART_DIALOG = 103;
    public static final int CART_UME_SCROLL_POPUP_MSG = 104;
    public static final int AUTO_REFUND_CONFIRM_DIALOG = 105;
    public static final int CART_UME_REWARDS_DIALOG = 106;

    /**
     * Reflection shortcut that attaches the listener but no arguments. The delegated call receives
     * a null bundle, so setArguments is skipped. A class whose init reads getArguments, such as
     * EditFolderNameDialog, then finds null and returns before setting any text.
     */
    public static <T extends CustomDialogFragment2> CustomDialogFragment2 getDialog(Class<T> cls,
        OnDialogAction listener) {
        return getDialog(cls, listener, null);
    }

    /**
     * Builds any CustomDialogFragment2 subclass without a type code, so a dialog class can be
     * created here without adding a constant or a case. The result is typed as the base class, not
     * T, so callers must cast to reach subclass members. The parameter order is listener then
     * bundle, the reverse of getDialogWithBundle.
     */
    public static <T extends CustomDialogFragment2> CustomDialogFragment2 getDialog(Class<T> cls,
        OnDialogAction listener, Bundle bundle) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. A missing or
            // inaccessible constructor, an abstract class, or an exception thrown by the
            // constructor all land in the catch below.
            CustomDialogFragment2 dialog = cls.newInstance();
            // Arguments are set only for a non-null bundle, so the two-argument overload leaves
            // the fragment without arguments.
            if (bundle != null) {
                dialog.setArguments(bundle);
            }
            // The listener is attached after the arguments, exactly as passed in, including null.
            dialog.setOnDialogAction(listener);
            return dialog;
        } catch (Exception e) {
            // Any caught exception is reported through LoggerEvents and becomes a null return, so
            // callers of both getDialog(Class, ...) overloads must check the result for null
            // before using it.
            LoggerEvents.INSTANCE.sendException(new LoggerException(e));
            return null;
        }
    }

    /**
     * Builds a dialog that needs only the listener, dispatching on type to each class's static
     * newInstance. Some classes expose that method directly and others through a nested Factory or
     * Companion object, so each case calls the route its class provides. A code served only by
     * getDialogWithBundle, such as EDIT_FOLDER_NAME_DIALOG, falls to default and throws.
     */
    public static CustomDialogFragment2 getDialog(int type,
        OnDialogAction listener) {
        switch (type) {
            case RATE_APP_DIALOG:
                return RateAppDialog.newInstance(listener);
            case API_ERROR_DIALOG:
                return ApiErrorDialog.newInstance(listener);
            case API_TIMEOUT_DIALOG:
                return ApiTimeoutDialog.newInstance(listener);
            case NO_INTERNET_DIALOG:
                return NoInternetDialog.newInstance(listener);
            case LOGIN_FAILED_DIALOG:
                return LoginFailedDialog.newInstance(listener);
            case HOMEPAGE_CUSTOMIZE_ERROR_DIALOG:
                return HomepageCustomizeErrorDialog.newInstance(listener);
            case SAVE_SEARCH_TITLE_DIALOG:
                return SaveSearchTitleDialog.newInstance(listener);
            case FINGER_PRINT_ASK_USAGE_DIALOG:
                return FingerPrintAskUsageDialog.newInstance(listener);
            case FINGER_PRINT_ENABLE_IN_SETTING_DIALOG:
                return FingerPrintEnableInSetttingDialog.newInstance(listener);
            case LOG_OUT_DIALOG:
                return LogOutDialog.newInstance(listener);
            case REMOVE_ITEM_CONFIRMATION_DIALOG:
                return RemoveItemConfirmationDialog.newInstance(listener);
            case REMOVE_FOLDER_CONFIRMATION_DIALOG:
                return RemoveFolderConfirmationDialog.newInstance(listener);
            // Same code as the WiderConfirmDialog case in getDialogWithBundle; which class the
            // caller gets depends on which method it calls.
            case REMOVE_ALL_ITEMS_IN_CART_DIALOG:
                return RemoveAllItemsInCartDialog.newInstance(listener);
            case SECURITY_SETTINGS_REQUEST_DIALOG:
                return SecuritySettingsRequestDialog.newInstance(listener);
            case REMOVE_IMAGE_REQUEST_DIALOG:
                return RemoveImageRequestDialog.newInstance(listener);
            case LEAVE_ORDER_ISSUE_DIALOG:
                return LeaveOrderIssueDialog.newInstance(listener);
            case NEW_WISH_LIST_FOLDER_DIALOG:
                return NewWishListFolderDialog.newInstance(listener);
            case LEAVE_CONFIRMATION_DIALOG:
                return LeaveConfirmDialog.newInstance(listener);
            case SELECT_WISH_LIST_DIALOG:
                return SelectWishListDialog.newInstance(listener);
            case CANNOT_MOVE_TO_THE_SAME_FOLDER_DIALOG:
                return CannotMoveToTheSameFolderDialog.newInstance(listener);
            case INVALID_ZIP_CODE_DIALOG:
                return InvalidZipCodeDialog.newInstance(listener);
            case MISSING_FIELDS_DIALOG:
                return MissingFieldsDialog.newInstance(listener);
            case SUBMIT_FORM_DIALOG:
                return SubmitFormDialog.newInstance(listener);
            case EXCEEDED_ATTACHMENT_SIZE_DIALOG:
                return ExceededAttachmentSizeDialog.newInstance(listener);
            case DEFAULT_CREDIT_CARD_DIALOG:
                return DefaultCreditCardDialog.newInstance(listener);
            case DELETE_CREDIT_CARD_DIALOG:
                return DeleteCreditCardDialog.newInstance(listener);
            case DELETE_ADDRESS_DIALOG:
                return DeleteAddressDialog.newInstance(listener);
            case SAVE_CHANGES_CONFIRMATION_DIALOG:
                return SaveChangesConfirmationDialog.newInstance(listener);
            case DEFAULT_SHIP_ADDRESS_DIALOG:
                return DefaultShipAddressDialog.newInstance(listener);
            case FINGER_PRINT_LOGIN_FAIL_ERROR_DIALOG:
                return FingerPrintLoginFailErrorDialog.newInstance(listener);
            case SAVE_SEARCH_REQUEST_DIALOG:
                return SaveSearchRequestDialog.newInstance(listener);
            case DELETE_SEARCH_HISTORY_DIALOG:
                return DeleteSearchHistoryDialog.newInstance(listener);
            case DELETE_COUPON_DIALOG:
                return DeleteCouponDialog.newInstance(listener);
            case SELECT_ITEM_DIALOG:
                return SelectItemDialog.newInstance(listener);
            case RESET_CACHE_SETTINGS_DIALOG:
                return ResetCacheSettingsDialog.newInstance(listener);
            case CLEAR_CACHE_DIALOG:
                return ClearCacheDialog.newInstance(listener);
            case REMOVE_THIS_ITEM_DIALOG:
                return RemoveThisItemDialog.newInstance(listener);
            case ADDRESS_UPDATE_WARNING_DIALOG:
                return AddressUpdateWarningDialog.newInstance(listener);
            case MUST_PURCHASE_DIALOG:
                return MustPurchaseDialog.newInstance(listener);
            case REVIEW_DELETE_DIALOG:
                return ReviewDeleteDialog.newInstance(listener);
            case LEAVE_CHECKOUT_REQUEST_DIALOG:
                return LeaveCheckoutRequestDialog.newInstance(listener);
            case CANCEL_ORDER_REQUEST_DIALOG:
                return CancelOrderRequestDialog.newInstance(listener);
            case DELETE_ITEM_DIALOG:
                return DeleteItemDialog.newInstance(listener);
            case BAD_REQUEST:
                return BadRequestDialog.newInstance(listener);
            case WEBSITE_CERTIFICATE_ERROR_DIALOG:
                return WebsiteCertificateErrorDialog.newInstance(listener);
            case COMPLETE_APPLE_PAY_PAYMENT_DIALOG:
                return CompleteApplePayPaymentDialog.newInstance(listener);
            case APPLY_COUPON_CODE_DIALOG:
                return ApplyCouponCodeDialog.newInstance(listener);
            case DELETE_NOTE_DIALOG:
                // From here on many classes are reached through a nested Factory holder instead of
                // a static method on the class itself, still passing only the listener.
                return DeleteNoteDialog.Factory.newInstance(listener);
            case MUST_PURCHASE_TO_ANSWER_DIALOG:
                return MustPurchaseToAnswerDialog.newInstance(listener);
            case MUST_BE_CUSTOMER_TO_ASK_DIALOG:
                return MustBeCustomerToAskDialog.newInstance(listener);
            case LEAVE_WITHOUT_SAVING_DIALOG:
                return LeaveWithoutSavingDialog.newInstance(listener);
            case DELETE_QUESTION_DIALOG:
                return DeleteQuestionDialog.Factory.newInstance(listener);
            case DELETE_ANSWER_DIALOG:
                return DeleteAnswerDialog.Factory.newInstance(listener);
            case REWARDS_CODE_UNAVAILABLE_DIALOG:
                return RewardsCodeUnavailableDialog.Factory.newInstance(listener);
            case REVIEW_DISABLED_DIALOG:
                return ReviewDisabledDialog.Factory.newInstance(listener);
            case PUBLIC_LIST_CONFIRM_DIALOG:
                return PublicListConfirmationDialog.Factory.newInstance(listener);
            case PRIVATE_LIST_CONFIRM_DIALOG:
                return PrivateListConfirmationDialog.Factory.newInstance(listener);
            case SHARE_LIST_CONFIRM_DIALOG:
                return ShareListConfirmationDialog.Factory.newInstance(listener);
            case PRIVATE_LIST_ENABLED:
                return PrivateListEnabledDialog.Factory.newInstance(listener);
            case FAILED_IMAGE_UPLOAD_DIALOG:
                return FailedImageUploadDialog.Factory.newInstance(listener);
            case PAGE_NOT_FOUND_DIALOG:
                return PageNotFoundDialog.Factory.newInstance(listener);
            case ORDER_CANCEL_SUCCESS_DIALOG:
                // Companion holders are called the same way as Factory ones, with the listener as
                // the only argument.
                return OrderCanceledSuccessDialog.Companion.newInstance(listener);
            case ORDER_CANCEL_FAIL_DIALOG:
                return OrderCanceledFailDialog.Companion.newInstance(listener);
            case REMOVE_SHIPPING_ADDRESS_CONFIRMATION_DIALOG:
                return RemoveShippingAddressConfirmationDialog.Factory.newInstance(listener);
            case EXIT_SHIPPING_ADDRESS_CONFIRMATION_DIALOG:
                return ExitShippingAddressConfirmationDialog.Factory.newInstance(listener);
            case REMOVE_PRODUCT_CART_DIALOG:
                return RemoveProductCart.Companion.newInstance(listener);
            case REMOVE_CREDIT_CARD_CONFIRMATION_DIALOG:
                return RemoveCreditCardConfirmationDialog.Factory.newInstance(listener);
            case AGREE_TERMS_AND_CONDITIONS_DIALOG:
                return AgreeTermsAndConditionsDialog.Companion.newInstance(listener);
            case REGISTER_FOR_PROMO_PUSH_NOTIFICATIONS_DIALOG:
                return RegisterForPromoPushNotificationsDialog.Companion.newInstance(listener);
            case NETWORK_ERROR_DIALOG:
                return NetworkErrorDialog.newInstance(listener);
            case CHECKOUT_CART_DOES_NOT_SUPPORT_VIEW_PRODUCT_DETAILS_DIALOG:
                return CheckoutCartDoesNotSupportViewProductDetailsDialog.Companion.newInstance(listener);
            case REMOVE_BILLING_ADDRESS_CONFIRMATION_DIALOG:
                return RemoveBillingAddressConfirmationDialog.Factory.newInstance(listener);
            case PAYPAL_ADDRESS_INVALID_DIALOG:
                return PaypalAddressInvalidDialog.Companion.newInstance(listener);
            case DELETE_PAYMENT_ACCOUNTS_DIALOG:
                return DeletePaymentAccountDialog.Factory.newInstance(listener);
            case CUSTOMS_INFO_CHANGE_NAME_DIALOG:
                return CustomsInfoChangeNameDialog.Companion.newInstance(listener);
            case COMMUNICATION_NEED_SELECT_DIALOG:
                return CommunicationNeedSelectDialog.newInstance(listener);
            case FINGERPRINT_ALLOW_DIALOG:
                return FingerprintAllowDialog.newInstance(listener);
            // An unlisted code throws an unchecked RuntimeException instead of returning null,
            // unlike the reflection overloads, so a code sent to the wrong method fails right at
            // the call.
            default:
                throw new RuntimeException(
                    "Specified type does not exist in DialogFactory type.");
        }
    }

    /**
     * Builds dialogs whose content comes from a caller-supplied Bundle. This method takes (type,
     * bundle, listener) but passes them to each newInstance as (listener, bundle). The bundle is
     * forwarded as given, and each dialog class decides which keys it reads; EditFolderNameDialog,
     * for example, reads title and shareType.
     */
    public static CustomDialogFragment2 getDialogWithBundle(int type, Bundle bundle,
        OnDialogAction listener) {
        switch (type) {
            // This case and REMOVE_OOS_ITEMS_IN_CART_DIALOG both build a WiderConfirmDialog with
            // the same argument order, so only the bundle and listener contents tell the two
            // apart.
            case REMOVE_ALL_ITEMS_IN_CART_DIALOG:
                return WiderConfirmDialog.newInstance(listener, bundle);
            case EDIT_FOLDER_NAME_DIALOG:
                return EditFolderNameDialog.newInstance(listener, bundle);
            case ASK_EXTERNAL_BROWSER_DIALOG:
                return AskExternalBrowserDialog.newInstance(listener, bundle);
            case PROCEED_TO_CART_DIALOG:
                return ProceedToCartDialog.Factory.newInstance(listener, bundle);
            case MODIFY_CARD_NICKNAME:
                return ModCardNicknameDialog.newInstance(listener, bundle);
            // In this switch ERROR_DIALOG yields an AccountSuspendedDialog.
            case ERROR_DIALOG:
                return AccountSuspendedDialog.newInstance(listener, bundle);
            case SUCCESSFUL_RMA:
                return SuccessfulRmaDialog.newInstance(listener, bundle);
            case REMINDER_TITLE_DIALOG:
                return ReminderTitleDialog.Factory.newInstance(listener, bundle);
            case INSTANT_REFUND_RMA:
                return InstantRefundRmaDialog.Factory.newInstance(listener, bundle);
            case MAXIMUM_IMAGES_UPLOADED_DIALOG:
                return MaximumImagesUploadedDialog.Factory.newInstance(listener, bundle);
            case CART_GL_POPUP_MSG:
                return GLPopupMsgDialog.Factory.newInstance(listener, bundle);
            case COMMUNICATION_CHOICE_DIALOG:
                return CommunicationChoiceDialog.newInstance(listener, bundle);
            case COMMUNICATION_ENABLE_DIALOG:
                return CommunicationEnableDialog.newInstance(listener, bundle);
            case COMMUNICATION_SUCCESS_DIALOG:
                return CommunicationSuccessDialog.newInstance(listener, bundle);
            case FINGERPRINT_PROCESS_DIALOG:
                return FingerprintProcessDialog.newInstance(listener, bundle);
            case LOCATION_CONFIRM_DIALOG:
                return LocationConfirmDialog.newInstance(listener, bundle);
            case REMOVE_OOS_ITEMS_IN_CART_DIALOG:
                return WiderConfirmDialog.newInstance(listener, bundle);
            case RMA_PRODUCTS_REFUND_RESHIP_DIALOG:
                return ProductsRefundReshipDialogFragment.Companion.newInstance(listener, bundle);
            case RESTRICTED_IN_CALIFORNIA_WARNING_DIALOG:
                return RestrictedInCaliforniaWarningDialog.Companion.newInstance(listener, bundle);
            case PROP_65_WARNING_DIALOG:
                return Prop65WarningDialog.Companion.newInstance(listener, bundle);
            case CART_UME_GL_POPUP_MSG:
                return CartPopupMsgDialog.Factory.newInstance(listener, bundle);
            case CART_UME_SCROLL_POPUP_MSG:
                return CartPopupScrollableMsgDialog.Factory.newInstance(listener, bundle);
            case AUTO_REFUND_CONFIRM_DIALOG:
                return AutoRefundConfirmDialog.newInstance(listener, bundle);
            case CART_UME_REWARDS_DIALOG:
                return CartRewardsOptInDialog.Factory.newInstance(listener, bundle);
            case MELVOVAN_REWARDS_DIALOG:
                return MelvovanRewardsDialog.Factory.newInstance(listener, bundle);
            case ELIGIBLE_SUBTOTAL_DIALOG:
                return EligibleSubtotalDialog.Factory.newInstance(listener, bundle);
            // Codes missing from this switch throw here, including every code that only
            // getDialog(int) handles.
            default:
                throw new RuntimeException(
                    "Specified type does not exist in DialogFactory type.");
        }
    }

    /**
     * Single-case dispatcher for the dialog that takes both a button listener and a checkbox
     * listener. ADD_PRODUCT_TO_WISH_LISTS_DIALOG is the only accepted code, and every other value
     * throws. The inner call takes its arguments in the order listener, checkBoxListener, bundle.
     */
    public static CustomDialogFragment2 getDialogWithBundleAndCheckBoxAction(int type, Bundle bundle,
        OnDialogAction listener, OnDialogCheckBoxAction checkBoxListener) {
        switch (type) {
            case ADD_PRODUCT_TO_WISH_LISTS_DIALOG:
                return AddToWishListDialogFragment.newInstance(listener,
                    checkBoxListener, bundle);
            default:
                throw new RuntimeException(
                    "Specified type does not exist in DialogFactory type.");
        }
    }

    /**
     * Builds a GenericCustomDialog from free text and three button label strings, with no type
     * code or switch involved. The strings are forwarded unchanged, so what an empty or null label
     * does is decided by GenericCustomDialog.
     */
    public static CustomDialogFragment2 getCustomDialog(OnDialogAction listener, String title,
        String message, String button0, String button1, String button2) {
        return GenericCustomDialog.newInstance(listener, title, message, button0, button1, button2);
    }

    /**
     * Same as the overload above, with dialogTag forwarded as the last argument.
     */
    public static CustomDialogFragment2 getCustomDialog(OnDialogAction listener, String title,
        String message, String button0, String button1, String button2, String dialogTag) {
        return GenericCustomDialog.newInstance(listener, title, message, button0, button1, button2, dialogTag);
    }
}
