/*
 * Declares the contracts of the return request flow. RmaHandler is what the hosting activity
 * offers its pages for navigation, shared state and dialogs, and Rmaable lets it pull answers from
 * the info pages. IssueInfo and ReturnMethod group view, presenter and interactor interfaces per
 * page, with the interactors reporting results through the callback interfaces declared here.
 */
package com.melvovan.rma;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.collection.SparseArrayCompat;

import com.melvovan.api.myaccount.v2.models.rma.ProdListItem;
import com.melvovan.api.myaccount.v2.models.rma.RmaProductListResponse;
import com.melvovan.classes.Constants;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomFloatingEditTextSpinner;
import com.melvovan.interfaces.BaseView;
import com.melvovan.rma.models.Answer;
import com.melvovan.rma.models.ItemLevelQuestion;
import com.melvovan.rma.models.ItemRefundReshipOption;
import com.melvovan.rma.models.RmaQuestionsModel;
import com.melvovan.rma.models.RmaSubmission;
import com.melvovan.rma.models.RmaValidation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public interface RmaContract {

    /**
     * Implemented by RmaActivity; fragments reach it through RmaFragment.getRmaHandler. goToInfo
     * chooses between the order and item info pages from the issue type last passed to
     * setIssueType.
     */
    interface RmaHandler {
        void goToType();

        void goToInfo();

        void goToReturn();

        void setIssueType(Constants.RmaType rmaType);

        Constants.RmaType getIssueType();

        int getRegion();

        /**
         * Records the flow's outcome as the activity result; RmaActivity puts it in the
         * "isSuccessful" extra.
         */
        void setResult(boolean success);

        /**
         * Fills floatingSpinner with the entry picked from list; RmaActivity preselects the entry
         * equal to the spinner's current text.
         */
        void showSpinnerDialog(String title, ArrayList<String> list, CustomFloatingEditTextSpinner floatingSpinner);

        /**
         * Answers of the info page matching the current issue type, or null when no type is set.
         */
        List<Answer> getAnswers();

        String getOrderNumber();

        /**
         * Both are null when the launching intent carried no name or address parts.
         */
        @Nullable String getShippingName();

        @Nullable String getShippingAddress();
    }

    /**
     * Receives the validation outcome of a submitted RmaSubmission.
     */
    interface RmaSubmissionCallback {
        void rmaResult(RmaValidation response);
    }

    interface RmaQuestionCallback {
        void rmaQuestionsResult(RmaQuestionsModel rmaQuestionsModel);
    }

    interface OrderProductListCallback {
        void orderProductListResult(RmaProductListResponse response);
    }

    /**
     * Implemented by the order and item info pages; RmaActivity casts pages 1 and 2 to this type
     * to collect their answers.
     */
    interface Rmaable {
        List<Answer> getAnswers();
    }

    interface IssueInfo {

        /**
         * Entire order issue page: the view holds reason, product, message and photo fields, and
         * the presenter drives them and validates each one.
         */
        interface Order {

            interface View extends Base.View {

                void initializePhotos(List<String> serviceUrls);

                void setReasonSpinnerText(String text);

                void setProductSpinnerText(String text);

                void showMessageField(boolean isVisible);

                void setMessageHint(String message);

                void showProductField(boolean isVisible);

                void showPhotoUploadHint();

                void resetPhotoList();

                CustomFloatingEditTextSpinner getReasonSpinner();

                CustomFloatingEditText getAddPhotoItem();

                boolean validateReason();

                boolean validateProducts();

                boolean validateMessage();

                boolean validatePhotos();

                void goToReturn();
            }

            interface Presenter {
                void init(int region);

                void clickReasonSelection();

                void handleReasonSelection(String reason);

                void handleMessage(String message);

                void validate();

                /**
                 * takePhoto starts a capture under requestCode; handleResult receives the matching
                 * activity result, which RmaActivity forwards to every fragment.
                 */
                void takePhoto(int requestCode);

                void handleResult(int requestCode, int resultCode, Intent intent);

                void removeImage(int position);

                List<Answer> getAnswers();

            }

        }

        /**
         * Individual item page: the view shows one list row per added product and is refreshed
         * with photo URLs and questions held in int-keyed sparse arrays.
         */
        interface Item {

            interface View extends Base.View {

                ListView getItemList();

                void updateListView(ArrayList<String> productNames, SparseArrayCompat<String> serviceUrls, SparseArrayCompat<ItemLevelQuestion> questionModels);

                void removeAddedPid(int position);

                void goToReturn();

                RmaItemAdapter getAdapter();

                void setCameraIconInLayout(CustomFloatingEditText customFloatingEditText);

                void takePhoto(int requestCode);
            }

            interface Presenter {

                void init(int region);

                void validate(ListView listView);

                void addItem();

                void takePhoto(int requestCode);

                void handleResult(int requestCode, int resultCode, Intent intent);

                List<Answer> getAnswers();
            }

        }

        /**
         * Loads the questions for a region and hands them to the callback.
         */
        interface Interactor {
            void getQuestions(int region, RmaQuestionCallback questionCallback);
        }


        /**
         * Photo and attachment UI shared by the order and item views; RmaFragment supplies the
         * attachment size dialog and the remove icon.
         */
        interface Base {

            interface View extends BaseView{
                void showCustomExceededAttachmentSizeLimitDialog();
                void setRemoveIconInLayout(CustomFloatingEditText customFloatingEditText);

                android.view.View inflatePhotoLayoutToPhotoListWrapper(LinearLayout photoListWrapper);
                LinearLayout getPhotoListWrapper();
            }
        }
    }

    /**
     * Return page: choosing a return option and a refund or reship choice, for the whole order or
     * per product.
     */
    interface ReturnMethod {

        interface View {

            void showProductsRefundReshipDialog(ArrayList<ProdListItem> productData);

            void showRefundReshipOptionDialog(String toolBarTitle, ArrayList<String> refundReshipOptions);

            void showReturnOptionSpinnerDialog(String toolBarTitle, ArrayList<String> returnOption);

            void inflateRefundReshipItem(ItemRefundReshipOption orderProductItem, String refundReshipOption, int quantity);

            void showRefundReshipContainer();

            void resetRefundReshipItem();

            void showRefundReshipSpinner();

            void hideRefundReshipSpinner();//refund/reship spinner is the parent spinner

            void showReturnOptionSpinner();

            void hideRefundReshipContainer();

            void hideReshipWarning();

            void showReshipWarning();

            void goToRecommendations();

            void hideReturnOptionSpinner();

            /**
             * Shows a generic spinner selection dialog.
             */
            void showSpinnerDialog(String s, ArrayList<String> shortReshipOptions, CustomFloatingEditTextSpinner customFloatingEditTextSpinner);

            void showRmaInstantRefundDialog(String title, String message, String positiveButtonText, String negativeButtonText, OnDialogAction onDialogAction);

            void showRmaSuccessDialog(String title, ArrayList<String> message, OnDialogAction onDialogAction);

            void finish(boolean bool);
        }

        interface Presenter {
            /**
             * Receives the values RmaHandler exposes: the issue type, the collected answers, the
             * order number and the region.
             */
            void init(Constants.RmaType rmaType, List<Answer> answers, String orderNumber, int region);

            void submitRma();

            void clickReturnOption();

            void clickRefundReshipOption();

            void handleReturnOption(String returnMethod);

            void handleRefundReshipOption(String selectedRefund);

            /**
             * Per product overload that applies a choice to the product at position with the given
             * quantity.
             */
            void handleRefundReshipOption(String productName, int position, int quantity);

            void clickRefundReshipOption(android.view.View customEditSpinnerTextView, CustomFloatingEditTextSpinner tvRefundReshipOption);

            void handleBackPressed();

            void validate(CustomFloatingEditTextSpinner order_level_refund_reship, CustomFloatingEditTextSpinner spinnerReturnMethods, LinearLayout refundReshipLayoutWrapper);


        }

        /**
         * Fetches an order's product list and submits the request, each reporting through its
         * callback.
         */
        interface Interactor {

            void getOrderProductList(String orderNumber, OrderProductListCallback orderProductListCallback);

            void submitRma(RmaSubmission submission, RmaContract.RmaSubmissionCallback rmaSubmissionCallback);
        }
    }
}
