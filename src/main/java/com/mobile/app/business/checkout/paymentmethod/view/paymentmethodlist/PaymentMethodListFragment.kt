/*
 * Shows the checkout's saved credit cards, bound payment accounts and other payment options in one
 * list, and hands the user's choice back to the host activity as an activity result. onViewCreated
 * reads the launch arguments, builds the adapter with its header rows, registers view-model
 * observers, then requests cards, accounts and options; each observer pushes its reply into the
 * adapter. Row actions (edit, delete, set default, verify, bind) call the view model, and their
 * observed results reload the list, show a toast or finish the activity. Sub-screens for the card
 * form, card edit, address book and binding page return through onActivityResult by request code.
 * toBeAssociatedItem, selectedCreditCardId and creditCardNumber carry state between these
 * callbacks.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindString
import butterknife.OnClick
import com.melvovan.R
import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.melvovan.classes.Constants
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.exception.PaymentMethodNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.melvovan.util.isKakaoPayBindingEnable
import com.mobile.app.business.checkout.orderreview.model.ExternalPaymentType
import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment
import com.mobile.app.business.checkout.paymentmethod.model.AddCreditCardItem
import com.mobile.app.business.checkout.paymentmethod.model.BindingRequest
import com.mobile.app.business.checkout.paymentmethod.model.BindingResponse
import com.mobile.app.business.checkout.paymentmethod.model.BoundAccount
import com.mobile.app.business.checkout.paymentmethod.model.CreateAssociationError
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardError
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardListWithDefaultId
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardShippingAddress
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.ErrorItem
import com.mobile.app.business.checkout.paymentmethod.model.IHeader
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOption
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.creditcard.CreditCardActivity
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.ViewData
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.classes.CreditCardService
import java.io.Serializable
import kotlin.Lazy
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Registers itself as the adapter's callback, so row taps, edits, deletes and verify-field changes
 * arrive in the override methods below.
 */
class PaymentMethodListFragment: BaseNetworkErrorFragment(), PaymentMethodListAdapter.PaymentMethodListCallback{

    /**
     * Resolved lazily through Koin; the Lazy returns the same view model on every .value after the
     * first, so all observers and requests share it.
     */
    val paymentMethodListViewModel: Lazy<PaymentMethodListViewModel> = KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)

    /**
     * Filled in by ButterKnife binding; shown when a preference patch fails or the adapter is
     * missing after a card list reply.
     */
    @BindString(R.string.network_error_server_unavailable) lateinit var stringErrorServerUnavailable: String

    /**
     * Passed on to the new-card form so it knows the order's shipping address.
     */
    private var orderReviewShippingAddressId : String? = null
    /**
     * The address that verification and card association link a card to.
     */
    private var orderReviewSelectedAddressId : String? = null
    /**
     * When true, the screen starts with the verify button in place of continue, and the adapter is
     * told that a number must be re-entered.
     */
    private var needVerifyCreditCardNumber = false
    private var verifySucceed = false
    /**
     * When true, there is no add-card header row and getCreditCardList returns without requesting
     * cards.
     */
    private var hideCreditCard = false

    private var paymentMethodListAdapter: PaymentMethodListAdapter? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var paymentMethodRecyclerView: RecyclerView

    /**
     * A card returned by the new-card form that still has to be linked to the selected address;
     * both association outcomes clear it.
     */
    private var toBeAssociatedItem: CreditCardsItem? = null

    /**
     * Latest number typed in the adapter's verify row, updated by onVerifiedNumberChanged.
     */
    var creditCardNumber: String? = null
    /**
     * Snapshot of creditCardNumber taken when the verify button is pressed, so later typing does
     * not change the request being built.
     */
    private var creditCardNumberToVerify: String? = null

    /**
     * Checkout errors from the launch arguments; most of them become header rows, and a non-empty
     * list adds a top margin to the list.
     */
    private var paymentErrors : List<CheckoutErrorsItem>? = null
    /**
     * Card to preselect, also sent as the card id in a verification request; a card created in the
     * form replaces it.
     */
    private var selectedCreditCardId: String? = null
    /**
     * Preselected only when no card id is set.
     */
    private var externalPaymentType: String? = null
    /**
     * Preselected in the adapter once payment accounts arrive.
     */
    private var paymentAccountId: String? = null
    /**
     * Country sent with every card, account, option and binding request.
     */
    private var shippingCountryCode: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout holds the list, swipe container and both bottom buttons that later lookups
        // expect.
        val view = inflater.inflate(R.layout.fragment_payment_method_list, container, false)
        bindView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first because the margin, header rows and adapter set up below depend
        // on them; with no arguments every field keeps its default.
        arguments?.let{
            orderReviewShippingAddressId = it.getString("EXTRA_SHIPPING_ADDRESS_ID")
            orderReviewSelectedAddressId = it.getString("EXTRA_SELECTED_ADDRESS_ID")
            needVerifyCreditCardNumber = it.getBoolean("EXTRA_VERIFY_CREDITCARD")
            paymentErrors = it.getParcelableArrayList("EXTRA_PAYMENT_METHOD_ERROR")
            selectedCreditCardId = it.getString("EXTRA_CREDIT_CARD_ID")
            externalPaymentType = it.getString("EXTRA_EXTERNAL_PAYMENT_ID")
            paymentAccountId = it.getString("EXTRA_PAYMENT_ACCOUNT_ID")
            shippingCountryCode = it.getString("EXTRA_SHIPPING_COUNTRY_CODE")
            hideCreditCard = it.getBoolean("EXTRA_HIDE_CREDIT_CARD", false)
        }

        // setListTopMargin needs both this view and paymentErrors, so it runs only after the
        // arguments are read.
        paymentMethodRecyclerView = requireView().findViewById(R.id.paymentmethodlist_recyclerview)
        setListTopMargin()


        context?.let {
            // The adapter is created only while a context is attached; otherwise it stays null and
            // every later adapter call is skipped by the safe calls.
            paymentMethodRecyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            // The card logos come from payment methods cached in preferences, before any network
            // reply.
            paymentMethodListAdapter = PaymentMethodListAdapter(
                it,
                creditCardList = null,
                paymentAccountsList = null,
                creditCardLogos = preferenceManager.getPaymentMethods(),
                defaultCreditCardId = null,
                creditCardIdNeedVerified = selectedCreditCardId,
                creditCardNumberNeedVerified = needVerifyCreditCardNumber,
                paymentMethodListCallback = this
            )
            // Headers are set before the adapter is attached, so the first layout already has the
            // error and add-card rows.
            paymentMethodListAdapter?.setHeaderList(getHeaderList())
            paymentMethodRecyclerView.adapter = paymentMethodListAdapter
        }

        // Observers are registered before the first requests below, so each reply is routed into
        // the adapter.
        observeViewModel()

        // A pull-to-refresh reloads cards and accounts but not the payment options.
        swipeRefreshLayout = requireView().findViewById(R.id.paymentmethodlist_container_swiperefresh)
        swipeRefreshLayout.setOnRefreshListener {
            getCreditCardList()
            getPaymentAccounts()
        }

        // In verify mode the continue button is swapped for the verify button before any data
        // arrives.
        if (needVerifyCreditCardNumber) {
            showVerifyButton()
        }

        // Cards and accounts each start the refresh spinner; each list observer stops it when its
        // reply arrives.
        getCreditCardList()
        getPaymentAccounts()
        getPaymentMethods()
    }

    /**
     * Adds a 16dp top margin only when there are checkout errors, for example two errors give the
     * margin and none leave the layout as it was.
     */
    private fun setListTopMargin() {
        if(!paymentErrors.isNullOrEmpty()) {
            val layoutParams = paymentMethodRecyclerView.layoutParams
            val paymentMethodListLP = layoutParams as? ViewGroup.MarginLayoutParams
            paymentMethodListLP?.topMargin = Utils.dpToPx(16)
            paymentMethodRecyclerView.layoutParams = layoutParams
        }
    }

    /**
     * Rebuilt on every call from paymentErrors and hideCreditCard, which are only set in
     * onViewCreated, so the count stays stable for onCreditCardEdit and onHeaderClick. Example:
     * errors with codes 10 and 32 and cards not hidden give [ErrorItem(10), AddCreditCardItem],
     * size 2.
     */
    private fun getHeaderList(): List<IHeader> {
        val headerList = mutableListOf<IHeader>()
        paymentErrors?.let {
            it.forEach { error ->
                if (error.errorCode == null || error.errorCode != 32) {
                    headerList.add(ErrorItem(error))
                }
            }
        }
        if (!hideCreditCard) {
            // The row label is the add-card string with a "+ " prefix.
            headerList.add(AddCreditCardItem("+ ${context?.getString(R.string.add_new_credit_card)}"))
        }
        return headerList
    }

    private fun getPaymentMethods() {
        // Currency comes from the "currency" preference; the reply arrives through
        // getPaymentOptionsResult in observePaymentOptions.
        paymentMethodListViewModel.value.getPaymentOptions(shippingCountryCode, preferenceManager.getStringValue("currency"))
    }

    private fun getFilteredPaymentMethods(): List<PaymentMethodModel>? {
        return preferenceManager.getPaymentMethods()?.filter {
            it.paymentType != "CreditCard" && it.paymentType != "Braintree_PayPal"
        }
    }

    @OnClick(R.id.checkout_paymentmethodlist_btn_continue)
    fun onContinueClick() {
        // getString needs an attached fragment, so clicks after detach are ignored.
        if (!isAdded || context == null) {
            return
        }

        // Read before the checks below because the card lookup in the card branch compares against
        // it.
        val selectedCCId = paymentMethodListAdapter?.selectedId

        paymentMethodListAdapter?.let{
            // Branch order matters: a missing billing address blocks continue even when a card is
            // selected, and a card selection wins over account or external selections.
            when {
                it.isBillingAddressMissing -> {
                    Utils.showToastMessage(context, getString(R.string.reenter_billing_info))
                }
                it.isCreditCardSelected -> {
                    // The card is found by the adapter's selected id; if none matches,
                    // exitActivity still finishes with a null card extra.
                    val creditCardItem = paymentMethodListAdapter?.getDataItemList()?.filterIsInstance<CreditCardsItem>()?.firstOrNull { it.creditCardId == selectedCCId }
                    exitActivity(creditCardItem = creditCardItem)
                }
                it.isPaymentAccountSelected -> {
                    exitActivity(paymentAccount = paymentMethodListAdapter?.selectedPaymentAccount)
                }
                it.isExternalPaymentSelected -> {
                    // Only selections that are PaymentOptionModel are handled; other PaymentOption
                    // kinds do nothing.
                    paymentMethodListAdapter?.selectedExternalPayment?.let{ externalPaymentModel ->
                        processSelectedExternalPayment(externalPaymentModel)
                    }
                }
                else -> Utils.showToastMessage(context, getString(R.string.please_select_payment_method))
            }
        }
    }

    private fun processSelectedExternalPayment(payment: PaymentOption) {
        when{
            payment is PaymentOptionModel -> {
                val externalPaymentModel = payment
                // An option whose code equals any ExternalPaymentType enum name must be bound
                // first; any other option is returned to the caller right away.
                val isAvailableForBinding = ExternalPaymentType.values().any{ it.name == externalPaymentModel.code }
                if (isAvailableForBinding){
                    bindAccount()
                }
                else{
                    exitActivity(externalPaymentModel = externalPaymentModel)
                }
            }
        }
    }

    /**
     * Re-reads the selected option, picks a handler by its optionType and lets it read the
     * selected row's view; nothing is sent when there is no type, handler or view, or when
     * verify() returns false. The reply arrives through bindingAccountResult.
     */
    private fun bindAccount() {
        paymentMethodListAdapter?.selectedExternalPayment?.let{ payment ->
            payment.optionType?.let{ type ->
                val handler: PaymentViewHandler? = PaymentHandlerFactory.getHandler(type)
                handler?.let {
                    paymentMethodListAdapter?.selectedView?.let { view ->
                        handler.initView(view)
                        if (handler.verify()) {
                            val viewData = handler.getData()
                            // Name, email and phone come from the handler's view data and may each
                            // be null; the return URL comes from the handler while originUrl stays
                            // fixed.
                            val bindingRequest = BindingRequest(
                                country = shippingCountryCode,
                                currency = preferenceManager.getStringValue("currency"),
                                nickName = viewData?.nickName,
                                firstName = viewData?.firstName,
                                lastName = viewData?.lastName,
                                userEmail = viewData?.email,
                                phoneNumber = viewData?.phoneNumber,
                                originUrl = "/binding_redirect",
                                accountBindingReturnUrl = handler.getRedirectUri(),
                                paymentType = type
                            )
                            paymentMethodListViewModel.value.bindAccount(bindingRequest)
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the whole content layout; called once a card list reply has been applied.
     */
    override fun showContentView() {
        requireView().findViewById<ConstraintLayout>(R.id.paymentmethodlist_view)?.let {
            it.visibility = View.VISIBLE
        }
    }
    override fun hideContentView() {
        requireView().findViewById<ConstraintLayout>(R.id.paymentmethodlist_view)?.let{
            it.visibility = View.GONE
        }
    }

    /**
     * The error screen's retry reloads cards and accounts only.
     */
    override fun onErrorRefreshClick() {
        getCreditCardList()
        getPaymentAccounts()
    }

    /**
     * Opens the card form in create mode; its result comes back as REQUEST_CREDIT_CARD_FORM and
     * may delete, associate or set the card as default.
     */
    fun onAddNewCreditCard() {
        if (context != null) {
            val intent = Intent(context, CreditCardActivity::class.java)
            intent.putExtra(EXTRA_CREDIT_CARD_PAGE, Constants.CreditCardPage.CREATE_PAGE as Serializable)
            intent.putExtra("EXTRA_SHIPPING_ADDRESS_ID", orderReviewShippingAddressId)
            startActivityForResult(intent, REQUEST_CREDIT_CARD_FORM)
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
    }

    /**
     * Opens the card form in edit mode for the tapped card; an OK result reloads the card list.
     */
    override fun onCreditCardEdit(creditCardId: String?, position: Int) {
        if (context != null) {
            val intent = Intent(context, CreditCardActivity::class.java)

            val bundle = Bundle()
            intent.putExtra(EXTRA_CREDIT_CARD_PAGE, Constants.CreditCardPage.EDIT_PAGE as Serializable)

            // header rows (errors, then the "add credit card" row) come before the cards
            val item = paymentMethodListAdapter?.getDataItemList()?.get(position - getHeaderList().size)

            // With one error row and the add-card row, a tap at position 3 maps to data item 1,
            // which goes to the edit form.
            bundle.putParcelable(EXTRA_CREDIT_CARD_ITEM, item)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CREDIT_CARD_EDIT_PAGE)
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
    }

    /**
     * The reply arrives through patchPreferenceResponseObserver, which reloads the card list on
     * true.
     */
    override fun onCreditCardSetAsDefault(creditCardId: String?) {
        val customerPreferences = SecureCheckoutApiInterfaceV3.CustomerPreferences(
            defaultCreditCardId = creditCardId
        )

        paymentMethodListViewModel.value.patchCustomerPreferences(customerPreferences)
    }

    /**
     * Button 2 confirms deletion and button 1 only dismisses; the reply arrives through
     * deleteCreditCardResult.
     */
    override fun onCreditCardDelete(creditCardId: String?) {
        val dialog = DialogFactory.getDialog(DialogFactory.DELETE_CREDIT_CARD_DIALOG, object: OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                creditCardId?.let { paymentMethodListViewModel.value.deleteCreditCard(it) }
            }

            override fun onButton3(dialogFragment: DialogFragment) {

            }
        })

        DialogUtil.showForceDialog(activity, dialog)
    }

    /**
     * Same confirmation flow as card deletion; a successful delete reloads the payment accounts.
     */
    override fun onExternalPaymentDelete(paymentAccountId: String?) {
        val dialog = DialogFactory.getDialog(DialogFactory.DELETE_PAYMENT_ACCOUNTS_DIALOG, object: OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }
            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                paymentAccountId?.let { paymentMethodListViewModel.value.deletePaymentAccount(it) }
            }
            override fun onButton3(dialogFragment: DialogFragment) {
            }
        })
        DialogUtil.showForceDialog(activity, dialog)
    }

    override fun onHeaderClick(position: Int) {
        // Only the add-card header row opens the new-card form; other header rows do nothing here.
        if (getHeaderList().getOrNull(position) is AddCreditCardItem) {
            onAddNewCreditCard()
        }
    }

    /**
     * Footer rows are the payment options; taps on them need no action here.
     */
    override fun onFooterClick(position: Int) {
    }


    /**
     * Only stored here; onVerifyButtonClick reads it when the user presses verify.
     */
    override fun onVerifiedNumberChanged(creditCardNumber: String?) {
        this.creditCardNumber = creditCardNumber
    }

    /**
     * The adapter reports whether the verify row is selected, and the bottom button follows that
     * state.
     */
    override fun onVerifiedNumberItemSelected(selected: Boolean) {
        if (selected) {
            showVerifyButton()
        }

        else {
            hideVerifyButton()
        }
    }

    override fun onGotoBillingAddressBookPage() {
        context?.let {
            val intent = AddressBookActivity.newIntent(it)
            intent.putExtra("IS_BILLING_ADDRESS_PAGE", true)
            startActivityForResult(intent, REQUEST_ADDRESS_BOOK_ACTIVITY)
        }
    }

    /**
     * The listener is set again on each call; setOnClickListener replaces the earlier one and
     * makes the button clickable again after hideVerifyButton.
     */
    private fun showVerifyButton() {
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_continue).visibility = View.GONE
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_verify_credit_number).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_verify_credit_number).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onVerifyButtonClick()
            }
        })
    }

    /**
     * Besides hiding the verify button, this turns off its clickability so a hidden button cannot
     * fire.
     */
    private fun hideVerifyButton() {
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_continue).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_verify_credit_number).visibility = View.GONE
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_verify_credit_number).isClickable = false
    }

    /**
     * Sends the first six and last four digits of the typed number with the selected card and
     * address. Example: "4111111111111111" gives bin "411111" and last four "1111". A number
     * shorter than six characters sends "0" for both parts and logs a non-fatal exception for
     * each; no number at all only shows a toast.
     */
    fun onVerifyButtonClick() {
        creditCardNumberToVerify = creditCardNumber

        // Does nothing while the adapter or its data list is null.
        if (paymentMethodListAdapter?.getDataItemList() != null) {
            var first: String
            var last: String
            if (creditCardNumberToVerify != null) {
                if (creditCardNumberToVerify!!.length >= 6) {
                    first = creditCardNumberToVerify!!.substring(0, 6)
                }
                else {
                    first = "0"
                    AnalyticsUtil.getInstance().logException(PaymentMethodNonFatalException("actually card length: " + creditCardNumberToVerify!!.length))
                }
                if (creditCardNumberToVerify!!.length >= 6) {
                    last = creditCardNumberToVerify!!.substring(creditCardNumberToVerify!!.length - 4, creditCardNumberToVerify!!.length)
                }
                else {
                    last = "0"
                    AnalyticsUtil.getInstance().logException(PaymentMethodNonFatalException("actually card length: " + creditCardNumberToVerify!!.length))
                }
                // The reply arrives through createAssociationResult, which leaves verify mode on
                // success.
                var createAssociationRequest = CreditCardShippingAddress(
                    cardBin = first,
                    lastFourDigits = last,
                    creditCardId = selectedCreditCardId,
                    shippingAddressId = orderReviewSelectedAddressId
                )

                // Sends the association request built from the typed number's digits.
                paymentMethodListViewModel.value.createAssociation(createAssociationRequest)
            }
            else {
                Utils.showToastMessage(context, context?.resources?.getString(R.string.please_input_credit_card))
            }
        }
    }

    /**
     * Leaves verify mode after a successful association; unlike hideVerifyButton it does not
     * change clickability.
     */
    fun showContinueButton() {
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_verify_credit_number).visibility = View.GONE
        requireView().findViewById<Button>(R.id.paymentmethodlist_btn_continue).visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Only these two are registered without an activity; the others need one for BaseObserver.
        paymentMethodListViewModel.value.getCreditCardListResult.observe(viewLifecycleOwner, getCreditCardListResponseObserver)
        paymentMethodListViewModel.value.patchPreferenceResult.observe(viewLifecycleOwner, patchPreferenceResponseObserver)
        activity?.let{
            paymentMethodListViewModel.value.createAssociationResult.observe(viewLifecycleOwner, object :BaseObserver<Void, CreateAssociationError>(it){
                // Success ends verify mode both here and in the adapter, and clears the pending
                // card.
                override fun onSuccess(data: Void?) {
                    verifySucceed = true
                    toBeAssociatedItem = null
                    showContinueButton()
                    paymentMethodListAdapter?.setNeedVerifyCreditCardNumber(false)
                }

                // On failure the pending card is still cleared, and the first message listed for
                // creditCardId is shown.
                override fun onGetErrorMessage(errorBody: CreateAssociationError) {
                    super.onGetErrorMessage(errorBody)
                    toBeAssociatedItem = null
                    Utils.showToastMessage(context, errorBody.creditCardId?.firstOrNull())
                }
            })

            // After a delete the list reloads and any pending card is associated; after an unsaved
            // new card, toBeAssociatedItem is still set, so the association request is sent from
            // here.
            paymentMethodListViewModel.value.deleteCreditCardResult.observe(viewLifecycleOwner, object: BaseObserver<Void, Void>(it){
                override fun onSuccess(data: Void?) {
                    Utils.showToastMessage(context, getString(R.string.credit_card_deleted))
                    getCreditCardList()
                    createAssociation()
                }
            })

            paymentMethodListViewModel.value.deletePaymentAccountResult.observe(viewLifecycleOwner, object : BaseObserver<Void, Void>(it){
                override fun onSuccess(data: Void?) {
                    Utils.showToastMessage(context, getString(R.string.payment_account_deleted))
                    getPaymentAccounts()
                }
            })

            // Routes a binding reply three ways: KakaoPay with its binding enabled opens the
            // redirect in a browser, konbini types finish at once, and every other type opens the
            // in-app binding page.
            paymentMethodListViewModel.value.bindingAccountResult.observe(viewLifecycleOwner, object : BaseObserver<BindingResponse, String>(it){
                override fun onSuccess(bindingResponse: BindingResponse?) {
                    // String templates turn a null field into the text "null", so a null
                    // paymentType never matches and is sent to the webview branch.
                    if (ExternalPaymentType.KakaoPay.name == "${bindingResponse?.paymentType}" && isKakaoPayBindingEnable()) {
                        (activity as? PaymentMethodListActivity)?.setBindingData("${bindingResponse?.paymentType}", "${bindingResponse?.paymentAccountId}")

                        loadInBrowser("${bindingResponse?.redirectUrl}")

                    }
                    else if (ExternalPaymentType.KONBINI_PAYMENTS.contains(bindingResponse?.paymentType)){
                        // Konbini types need no redirect, so the bound account is returned
                        // straight away.
                        finishBinding(bindingResponse)
                    }
                    else {
                        // The binding page's result comes back as
                        // REQUEST_BINDING_EXTERNAL_PAYMENT.
                        performWebviewBinding(bindingResponse)
                    }
                }
            })

            // Reply to bindAccountWithAuthCode: wraps the account id and type in a BoundAccount
            // and finishes with RESULT_OK.
            paymentMethodListViewModel.value.bindingAuthCode.observe(viewLifecycleOwner, object : BaseObserver<BindingResponse, String>(it){
                override fun onSuccess(bindingResponse: BindingResponse?) {
                    val resultIntent = Intent().apply {
                        BoundAccount(id = bindingResponse?.paymentAccountId, paymentType = bindingResponse?.paymentType)
                           .let{ boundAccount ->
                            putExtra(EXTRA_BOUND_ACCOUNT, boundAccount)
                        }
                    }

                    activity?.let{
                        it.setResult(Activity.RESULT_OK, resultIntent)
                        finishActivity()
                    }

                }
            })
            // Reply to the billing address change sent from onActivityResult; success reloads the
            // card list.
            paymentMethodListViewModel.value.updateCreditCardResult.observe(viewLifecycleOwner, object : BaseObserver<Void, CreditCardError>(it){
                override fun onSuccess(data: Void?) {
                    Utils.showToastMessage(context, getString(R.string.cc_updated_success))
                    getCreditCardList()
                }
            })

            // Account replies are handled by getPaymentAccountsResponseObserver.
            paymentMethodListViewModel.value.getPaymentAccountsResult.observe(viewLifecycleOwner, getPaymentAccountsResponseObserver)

            observePaymentOptions(it)
        }
    }

    /**
     * Opens the URL in another app in a new task; any failure, such as no app to handle the URL,
     * is caught and only printed.
     */
    internal fun loadInBrowser(url: String){
        Timber.v("loadInBrowser----$url")
        try {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the adapter's footer rows with every option except null entries and those whose
     * code equals "applepay" exactly; equals is case-sensitive here, so "ApplePay" would stay.
     */
    private fun observePaymentOptions(activity: FragmentActivity) {
        paymentMethodListViewModel.value.getPaymentOptionsResult.observe(viewLifecycleOwner, object:
            BaseObserver<List<PaymentOptionModel>, String>(activity){
            override fun onSuccess(paymentOptions: List<PaymentOptionModel>?) {
                val paymentOptionsFiltered : MutableList<PaymentOptionModel> = mutableListOf()
                paymentOptions?.let {
                    paymentOptionsFiltered.addAll(
                        it
                            .filterNotNull().filter { !it.code.equals(PAYMENT_APPLE) }.toList())
                }
                paymentMethodListAdapter?.setFooterList(paymentOptionsFiltered)
                paymentMethodListAdapter?.notifyDataSetChanged()
            }

        })
    }

    /**
     * Nothing starts when there is no activity or the reply has no redirect URL.
     */
    internal fun performWebviewBinding(response: BindingResponse?){
        activity?.let {
            response?.redirectUrl?.let { redirectUrl ->
                startActivityForResult(BindingPaymentActivity.newIntent(it, "", redirectUrl), REQUEST_BINDING_EXTERNAL_PAYMENT)
            }
        }
    }

    /**
     * Finishes with the bound account id and type; a null reply leaves the screen open.
     */
    internal fun finishBinding(response: BindingResponse?){
        activity?.let {
            response?.let {
                BoundAccount(id = it.paymentAccountId, paymentType = it.paymentType)
            }?.let { boundAccount ->
                val resultIntent = Intent().apply {
                    putExtra(EXTRA_BOUND_ACCOUNT, boundAccount)
                }
                it.setResult(Activity.RESULT_OK, resultIntent)
                finishActivity()
            }
        }
    }

    /**
     * Does nothing without a pending card; unlike verification it uses the bin and last digits
     * stored on that card.
     */
    internal fun createAssociation() {
        toBeAssociatedItem?.let {
            val createAssociationRequest = CreditCardShippingAddress(
                cardBin = it.cardBin,
                lastFourDigits = it.cardDigits,
                creditCardId = it.creditCardId,
                shippingAddressId = orderReviewSelectedAddressId
            )

            paymentMethodListViewModel.value.createAssociation(createAssociationRequest)
        }
    }

    /**
     * Skipped while detached and when cards are hidden; in the hidden case no spinner is started
     * by this call.
     */
    internal fun getCreditCardList() {
        if (!isAdded) {
            return
        }

        if (hideCreditCard) {
            return
        }

        // The spinner is cleared by getCreditCardListResponseObserver when any reply arrives.
        swipeRefreshLayout.setRefreshing(true)

        // Both views go back to the top so the refreshed list starts at its first row.
        swipeRefreshLayout.scrollTo(0, 0)
        paymentMethodRecyclerView.scrollTo(0, 0)

        paymentMethodListViewModel.value.getCreditCardListWithDefaultId(shippingCountryCode)
    }

    internal fun getPaymentAccounts() {
        if (!isAdded) {
            return
        }

        swipeRefreshLayout.setRefreshing(true)

        swipeRefreshLayout.scrollTo(0, 0)
        paymentMethodRecyclerView.scrollTo(0, 0)

        // The session id is sent with the country and currency preference to fetch accounts.
        val sessionId = MelvoVanAccountManager.getSessionID()
        paymentMethodListViewModel.value.getPaymentAccounts(sessionId, shippingCountryCode, preferenceManager.getStringValue("currency"))
    }

    /**
     * Declared as properties, so they are built during construction, before onViewCreated passes
     * them to observe. The spinner stops for every reply, whatever its status.
     */
    private val getPaymentAccountsResponseObserver = Observer<ViewData<List<PaymentAccountsModel>?, String>> {
        swipeRefreshLayout.setRefreshing(false)

        it?.let {
            when (it.status) {
                ViewData.Status.SUCCESS -> {
                    // Accounts are added first, then the preselected account is restored, then the
                    // adapter is attached again so the list rebinds.
                    paymentMethodListAdapter?.addPaymentMethodList(it.data)
                    paymentMethodListAdapter?.setSelectedId(paymentAccountId)
                    paymentMethodRecyclerView.adapter = paymentMethodListAdapter
                }

                ViewData.Status.ERROR -> {
                    Utils.showToastMessage(context, getString(R.string.server_unavailable_payment_list))
                }
                else -> {}
            }
        }
    }

    /**
     * Stops the spinner for every status; statuses other than success or error change nothing
     * else.
     */
    private val getCreditCardListResponseObserver = Observer<ViewData<CreditCardListWithDefaultId?, String>> {
        swipeRefreshLayout.setRefreshing(false)

        it?.let {
            when (it.status) {
                ViewData.Status.SUCCESS -> {
                    onGetCreditCardListSuccess(it.data)
                }

                ViewData.Status.ERROR -> {
                    Utils.showToastMessage(context, getString(R.string.server_unavailable_payment_list))
                }
                else -> {}
           }
        }
    }

    /**
     * A null value fails the is-Boolean check and shows the same server error as false; true
     * reloads the card list to show the new default.
     */
    private val patchPreferenceResponseObserver = Observer<Boolean> {

        if (it is Boolean) {
            if (it) {
                getCreditCardList()
            }
            else {
                baseActivity?.showToastMessage(stringErrorServerUnavailable)
            }
        }
        else {
            baseActivity?.showToastMessage(stringErrorServerUnavailable)
        }
    }

    /**
     * Merges server cards with any pending unsaved card, sets the default id, restores the
     * selection and shows the content; with no adapter it only shows a server error.
     */
    private fun onGetCreditCardListSuccess(creditCardListWithDefaultId: CreditCardListWithDefaultId?) {
        paymentMethodListAdapter?.let{
            val ccList = mutableListOf<CreditCardsItem>()
            // A null response or card list gives an empty list rather than a failure.
            ccList.addAll(creditCardListWithDefaultId?.creditCardListResponse?.creditCards ?: listOf())

            // a card that was not saved for future use is still shown until it is removed on the server
            CreditCardService.getCreditCardIdToBeDeleted()?.let {
                ccList.add(it)
            }

            // The default card id comes from the same reply as the cards.
            it.setListAndDefaultId(ccList, creditCardListWithDefaultId?.defaultCreditCardId)

            // A card id from the arguments or the card form wins; otherwise the external payment
            // type string is used as the selected id.
            if (selectedCreditCardId != null)
                it.setSelectedId(selectedCreditCardId)
            else
                it.setSelectedId(externalPaymentType)

            showContentView()
        }?: kotlin.run {
            baseActivity?.showToastMessage(stringErrorServerUnavailable)
        }
    }

    /**
     * Any result other than RESULT_OK is ignored for all request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when(requestCode) {
            REQUEST_CREDIT_CARD_FORM -> {
                data?.let { intent ->
                    val setAsDefault = intent.getBooleanExtra("EXTRA_SET_AS_DEFAULT", false)
                    val saveCard = intent.getBooleanExtra("EXTRA_SAVE_FOR_FUTURE", false)
                    val creditCardItem = intent.getParcelableExtra<CreditCardsItem?>(EXTRA_CREDIT_CARD_ITEM)
                    toBeAssociatedItem = creditCardItem
                    val createCreditCardId = intent.getStringExtra("EXTRA_CREDIT_CARD_ID")

                    // An unsaved card is deleted on the server at once and kept by
                    // CreditCardService so it stays listed, and its association waits for the
                    // delete reply; a saved card is associated now.
                    if (!saveCard) {
                        paymentMethodListViewModel.value.deleteCreditCard(createCreditCardId)
                        CreditCardService.setCreditCardIdToBeDeleted(creditCardItem)
                    } else {
                        createAssociation()
                    }

                    if (setAsDefault) {
                        val customerPreferences = SecureCheckoutApiInterfaceV3.CustomerPreferences(
                            defaultCreditCardId = createCreditCardId
                        )
                        paymentMethodListViewModel.value.patchCustomerPreferences(customerPreferences)
                    }

                    // The new card becomes the selection that onGetCreditCardListSuccess restores
                    // after the reload.
                    selectedCreditCardId = createCreditCardId
                }

                // The reload runs even when the form returned no data.
                getCreditCardList()
            }
            REQUEST_BINDING_EXTERNAL_PAYMENT ->{
                activity?.let{
                    // The binding page's data intent is passed back unchanged.
                    it.setResult(Activity.RESULT_OK, data)
                    finishActivity()
                }
            }

            REQUEST_ADDRESS_BOOK_ACTIVITY -> {
                data?.let {
                    // The address book returns the chosen billing address under this key.
                    val addressId = it.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
                    var selectedCreditCard = paymentMethodListAdapter?.getDataItemList()?.filterIsInstance<CreditCardsItem>()?.firstOrNull { it.creditCardId == paymentMethodListAdapter?.selectedId }
                    // Copies every field of the selected card but billingAddressId, which takes
                    // the chosen billing address. If no listed card matches the adapter selection,
                    // nothing is sent.
                    var newCreditCard = selectedCreditCard?.let { old -> CreditCardsItem(
                            expirationYear = old.expirationYear,
                            tokenID = old.tokenID,
                            cardHolderName = old.cardHolderName,
                            displayName = old.displayName,
                            nickName = old.nickName,
                            cardType = old.cardType,
                            creditCardId = old.creditCardId,
                            creditCardAliasId = old.creditCardAliasId,
                            expirationMonth = old.expirationMonth,
                            tokenEngine = old.tokenEngine,
                            cardBin = old.cardBin,
                            billingAddressId = addressId,
                            isExpired = old.isExpired,
                            cardDigits = old.cardDigits,
                            currencyCode = old.currencyCode) }
                    // The reply arrives through updateCreditCardResult, which reloads the list.
                    newCreditCard?.creditCardId?.let { paymentMethodListViewModel.value.updateCreditCard(it, newCreditCard!!) }
                }
            }

            REQUEST_CREDIT_CARD_EDIT_PAGE -> {
                getCreditCardList()
            }
        }
    }

    /**
     * All three extras are always written, with nulls for the ones not chosen, so the caller tells
     * the choice apart by which extra is non-null.
     */
    private fun exitActivity(creditCardItem: CreditCardsItem? = null, paymentAccount: PaymentAccountsModel? = null, externalPaymentModel:PaymentOptionModel? = null ) {
        val resultIntent = Intent().apply {
            putExtra(EXTRA_CREDIT_CARD_ITEM, creditCardItem)
            putExtra("EXTRA_PAYMENT_ACCOUNT_MODEL", paymentAccount)
            putExtra("EXTRA_EXTERNAL_PAYMENT_MODEL", externalPaymentModel)
        }

        activity?.setResult(Activity.RESULT_OK, resultIntent)
        finishActivity()
    }

    /**
     * The reply arrives through the bindingAuthCode observer, which finishes with the bound
     * account.
     */
    fun bindAccountWithAuthCode(authCode: String, paymentType: String, paymentAccountId: String) {
        paymentMethodListViewModel.value.bindAccountByAuthCode(authCode, paymentType, paymentAccountId)
    }

    companion object {
        const val PAYMENT_PAYPAL = "PAYPAL"
        const val PAYMENT_APPLE = "applepay"
        /**
         * Request codes that onActivityResult uses to tell the sub-screens' results apart.
         */
        private const val REQUEST_CREDIT_CARD_FORM = 1
        private const val REQUEST_BINDING_EXTERNAL_PAYMENT = 2
        private const val REQUEST_ADDRESS_BOOK_ACTIVITY = 3
        private const val REQUEST_CREDIT_CARD_EDIT_PAGE = 4

        const val EXTRA_BOUND_ACCOUNT = "EXTRA_BOUND_ACCOUNT"
        const val EXTRA_CREDIT_CARD_ITEM = "EXTRA_CREDIT_CARD_ITEM"
        const val EXTRA_CREDIT_CARD_PAGE = "EXTRA_CREDIT_CARD_PAGE"

        /**
         * The bundle becomes the arguments read in onViewCreated; a null bundle leaves every field
         * at its default.
         */
        fun newInstance(bundle: Bundle?) =
            PaymentMethodListFragment().apply {
                arguments = bundle
            }
    }
}
