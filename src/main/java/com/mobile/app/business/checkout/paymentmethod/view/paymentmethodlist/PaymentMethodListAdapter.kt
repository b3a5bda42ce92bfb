/*
 * Builds the checkout payment-method list for a RecyclerView. Saved credit cards and saved payment
 * accounts appear as data rows, header rows show an add-card button or an error, and footer rows
 * show external payment options. The constructor stores the lists and calls setListAndDefaultId,
 * which sorts cards with the default one first and rebuilds itemList; the base adapter reads
 * itemList, so updateDataList must run after any list change. A single string, selectedType, holds
 * the current choice, whether that is a card id, an account id or an option type. Bind methods
 * compare each row against it, click listeners set it and rebind every row, and user actions leave
 * through PaymentMethodListCallback.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daimajia.swipe.SwipeLayout
import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.ExternalPaymentType
import com.mobile.app.business.checkout.paymentmethod.model.AddCreditCardItem
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.ErrorItem
import com.mobile.app.business.checkout.paymentmethod.model.IHeader
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOption
import com.mobile.app.customview.dataadapters.RecyclerAdapterWithHeaderAndFooterViews

import java.util.Locale

/**
 * A null list passed here simply contributes no rows. paymentMethodListCallback may be null, and
 * every callback call is skipped in that case.
 */
class PaymentMethodListAdapter(
    context: Context,
    creditCardList: List<CreditCardsItem>?,
    paymentAccountsList: List<PaymentAccountsModel>?,
    creditCardLogos: List<PaymentMethodModel>?,
    defaultCreditCardId: String?,
    creditCardIdNeedVerified: String?,
    creditCardNumberNeedVerified: Boolean,
    val paymentMethodListCallback: PaymentMethodListCallback?
) : RecyclerAdapterWithHeaderAndFooterViews<IPaymentMethodModel,IHeader,PaymentOption,PaymentMethodListAdapter.DataItemViewHolder,PaymentMethodListAdapter.HeaderViewHolder,PaymentMethodListAdapter.FooterViewHolder>(context) {

    /**
     * Headers and footers are kept outside itemList and change only through their setters. The
     * footer list is also searched for account-row logos and for selectedExternalPayment.
     */
    private var headerList: List<IHeader>? = null
    private var footerList: List<PaymentOption>? = null
    private var creditCardList: List<CreditCardsItem>? = null
    private var paymentAccountsList: List<PaymentAccountsModel>? = null
    private var creditCardLogos: List<PaymentMethodModel>? = null
    /**
     * Internal so the nested click listeners can write it before they ask for a rebind. It is
     * compared against card ids, account ids and footer option types alike.
     */
    internal var selectedType: String? = null
    private var defaultCreditCardId: String? = null
    private var creditCardIdNeedVerified: String? = null
    private var creditCardNumberNeedVerified: Boolean = false
    /**
     * The root view of the row chosen last, set by a card click or by binding the selected footer.
     */
    var selectedView: View? = null
    /**
     * Used both to strip spaces from the verification entry and to rejoin the formatted groups.
     */
    private val DIGIT_SEPARATOR = ' '
    /**
     * Four groups of four digits; formatProcessedString keeps at most 16 characters.
     */
    private val DEFAULT_CARD_NUMBER_MASK = intArrayOf(4, 4, 4, 4)
    /**
     * Compared with the payment code after it is lowercased, so the code's case does not matter.
     */
    private val econtext_stores = "econtext_stores"
    private val econtext_atm = "econtext_atm"
    /**
     * Cards first, then accounts. Data-row positions follow this order, and the list is rebuilt in
     * place rather than replaced.
     */
    private val itemList: MutableList<IPaymentMethodModel> = mutableListOf()

    /**
     * The fields must be assigned before setListAndDefaultId runs, because updateDataList reads
     * paymentAccountsList to build itemList.
     */
    init {
        this.creditCardList = creditCardList
        this.paymentAccountsList = paymentAccountsList
        this.creditCardLogos = creditCardLogos
        this.defaultCreditCardId = defaultCreditCardId
        this.creditCardIdNeedVerified = creditCardIdNeedVerified
        this.creditCardNumberNeedVerified = creditCardNumberNeedVerified
        // Re-sorts the constructor's card list by defaultCreditCardId and fills itemList.
        setListAndDefaultId(creditCardList, defaultCreditCardId)
    }

    /**
     * Example: with country code "JP", the code "EContext_Stores" lowercases to a match and
     * returns true. The same code under any other country, or a null code, returns false.
     */
    internal fun isConvenienceStore(paymentCode: String?) : Boolean {
        if (PreferenceManager.getInstance().countryCode == "JP" && econtext_stores == paymentCode?.lowercase(Locale.ENGLISH)) {
            return true
        }
        return false

    }

    /**
     * Same rule as isConvenienceStore, but it matches the ATM code.
     */
    internal fun isPayEasy(paymentCode: String?) : Boolean {
        if (PreferenceManager.getInstance().countryCode == "JP" && econtext_atm == paymentCode?.lowercase(Locale.ENGLISH)) {
            return true
        }
        return false
    }

    /**
     * Exact, case-sensitive comparison with the two enum names, with no country check, unlike the
     * econtext checks.
     */
    private fun isKonbini(paymentCode: String?) : Boolean {
        return paymentCode == ExternalPaymentType.Adyen_KonbiniStores.name || paymentCode == ExternalPaymentType.Adyen_KonbiniATM.name
    }

    /**
     * All three holder factories inflate without attaching, because RecyclerView adds the row to
     * the parent itself.
     */
    override fun getDataItemViewHolder(parent: ViewGroup): DataItemViewHolder {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.creditcardlist_item, parent, false)
        return DataItemViewHolder(rootView)
    }

    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.headerview_button, parent, false)
        return HeaderViewHolder(rootView)
    }

    override fun getFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        val rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.externalpaymentmethodlist_item, parent, false)
        return FooterViewHolder(rootView)
    }

    /**
     * Returns the live backing list, which updateDataList clears and refills.
     */
    override fun getDataItemList():  List<IPaymentMethodModel> {
        return itemList
    }

    override fun getHeaderList(): List<IHeader>? {
        return headerList
    }

    override fun getFooterList(): List<PaymentOption>? {
        return footerList
    }

    /**
     * Does not notify the adapter, so the new rows appear only on the next rebind.
     */
    fun setHeaderList(headerList: List<IHeader>?) {
        this.headerList = headerList
    }

    fun setFooterList(footerList: List<PaymentOption>?) {
        this.footerList = footerList
    }


    /**
     * The base class maps positions to holder kinds; this method only routes by the holder type it
     * receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            (holder is DataItemViewHolder) -> {
                bindDataItemView(holder, position)
            }
            (holder is HeaderViewHolder) -> {
                bindHeaderView(holder, position)
            }
            (holder is FooterViewHolder) -> {
                bindFooterView(holder, position)
            }
        }

    }

    /**
     * Binds both card rows and account rows into the same holder type. Each branch therefore sets
     * the shared views (name labels, default label, separators, radio, edit icon, swipe edges)
     * that the other branch could have left behind on a recycled holder.
     */
    private fun bindDataItemView(holder: DataItemViewHolder, position: Int) {
        val dataItem = super.getDataItem(position)

        // Becomes true only while this row is the selected card awaiting number re-entry. The
        // click listeners capture it to block their actions.
        var showErrorMessage = false

        if (dataItem is CreditCardsItem) {

            val creditCardItem = dataItem

            holder.creditCardName?.text = dataItem.displayName

            creditCardLogos?.forEach {
                // Keeps the logo entries whose key equals the uppercased card type, so a card type
                // of "visa" matches the key "VISA". Each match loads into the same icon, so the
                // last one is the one shown.
                val logos = it.paymentSubType?.filterKeys { paymentCode -> paymentCode == dataItem.cardType?.uppercase(Locale.US)}?.values
                logos?.forEach {logo ->
                    ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, logo.logo, holder.creditCardPaymentMethodIcon)
                }
            }


            val ACTIVE_VISIBILITY = View.VISIBLE
            val GONE_VISIBILITY = View.GONE

            // Card rows show the name and number lines and hide the account name; the account
            // branch does the reverse.
            holder.creditCardName?.visibility = ACTIVE_VISIBILITY
            holder.creditCardCardNumberExpiration?.visibility =ACTIVE_VISIBILITY
            holder.paymentAccountsName?.visibility =GONE_VISIBILITY

            holder.creditCardCardNumberExpiration?.let {
                // With cardDigits "1234", expiration month "07" and a four-digit year, the text
                // reads "•••• 1234   " followed by the expiration label, ". 07/" and the year's
                // last two digits.
                it.text =  "••••"  + " " + creditCardItem.cardDigits + "   " +
                        context.getString(R.string.exp_cc) + ". " +
                        creditCardItem.expirationMonth +
                        '/' +
                        creditCardItem.expirationYear?.takeLast(2)
            }

            val defaultCCId = this.defaultCreditCardId
            // The label shows only when a default id exists and equals this card's id; a null
            // default hides it on every row.
            holder.creditCardDefaultCardLabel?.visibility  = defaultCCId?.takeIf { it == creditCardItem.creditCardId }?.let { ACTIVE_VISIBILITY } ?: GONE_VISIBILITY

            // Clears the watcher from an earlier bind first. A recycled holder could otherwise
            // keep formatting and reporting input for a different card, or stack a second watcher
            // on this one. The watcher is saved into the holder when it is attached so it can be
            // found here.
            holder.creditCardEditText?.removeTextChangedListener(holder.creditCardTextWatcher)
            // All three conditions must hold: this card is the one flagged for re-entry,
            // verification is switched on, and this card is selected. The nullable equals is true
            // for a null flagged id only when the card id is also null.
            if(creditCardIdNeedVerified.equals(creditCardItem.creditCardId)
                && creditCardNumberNeedVerified
                && selectedType == creditCardItem.creditCardId) {
                showErrorMessage = true
                // Called on every bind of this row, not just the first, because any
                // notifyDataSetChanged rebinds it.
                paymentMethodListCallback?.onVerifiedNumberItemSelected(true)
                // The icon next to the field clears the entry and puts the cursor at the start.
                holder.creditCardDrawable?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View) {
                        holder.creditCardEditText?.text?.clear()
                        holder.creditCardEditText?.setSelection(0)
                    }

                })

                // Shows the hint on focus; this listener never hides it again.
                holder.creditCardEditText?.onFocusChangeListener =
                        View.OnFocusChangeListener ({ _, hasFocus ->
                            if (hasFocus) {
                                holder.creditCardEditorHint?.visibility = View.VISIBLE
                            }
                        })


                holder.creditCardEditText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(
                            s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // The watcher reports the bare digits, then rewrites the field in grouped
                    // form. setText fires this method again, but the second pass finds the text
                    // already formatted and stops at the inequality check. Example: typing "41111"
                    // reports "41111" and rewrites the field to "4111 1".
                    override fun afterTextChanged(s: Editable?) {
                        // remove separator and space from text box for
                        // validation
                        val processedValue = s.toString().trim()
                                .replace("$DIGIT_SEPARATOR".toRegex(), "")
                        paymentMethodListCallback?.onVerifiedNumberChanged(processedValue)
                        val formattedString =
                                formatProcessedString(processedValue)
                        if (s.toString() != formattedString) {
                            holder.creditCardEditText?.setText(formattedString)
                            // move cursor at the end of string
                            holder.creditCardEditText?.setSelection(formattedString.length)
                        }
                    }
                }.also { holder.creditCardTextWatcher = it })
            }

            // Sets the message text and visibility from two sources: the number re-entry flag
            // computed above and a missing billing address on the selected card.
            updateErrors(holder, creditCardItem, showErrorMessage)


            // Acts only when the billing address is missing; tapping for the number prompt alone
            // does nothing.
            holder.creditCardErrorContainer?.setOnClickListener(CreditCardErrorClickListener(dataItem, this, showErrorMessage, holder, position))

            // Only the last data row hides its bottom separator. The last separator is always set
            // to the opposite, so exactly one of the two shows.
            holder.creditCardBottomSeparator?.visibility = if (super.isLastDataItemPosition(position)) GONE_VISIBILITY else ACTIVE_VISIBILITY
            holder.creditCardLastSeparator?.visibility =  if (holder.creditCardBottomSeparator?.visibility == ACTIVE_VISIBILITY) GONE_VISIBILITY else ACTIVE_VISIBILITY

            // Radio
            holder.creditCardRadio?.isChecked = selectedType == creditCardItem.creditCardId
            // The listeners receive showErrorMessage as it was at bind time, and each one checks
            // it when clicked.
            holder.creditCardInfoContainer?.setOnClickListener(CreditCardInfoClickListener(dataItem, this, showErrorMessage, holder, position))
            //Edit Click Listener
            holder.creditCardEdit?.setImageDrawable(InstrumentInjector.Resources_getDrawable(context.resources, R.drawable.button_edit))
            holder.creditCardEdit?.setOnClickListener(CreditCardEditClickListener(dataItem, this, showErrorMessage, holder, position))

            holder.creditCardSetAsDefault?.setOnClickListener(CreditCardSetAsDefaultClickListener(dataItem, this, showErrorMessage, holder, position))

            holder.creditCardDelete?.setOnClickListener(CreditCardDeleteClickListener(dataItem, this, showErrorMessage, holder, position))

            // PullOut slides the buttons in beside the content rather than revealing them
            // underneath.
            holder.creditCardSwipeContainer?.setShowMode(SwipeLayout.ShowMode.PullOut)
            // reverse swipe direction for RTL
            if (Utils.isRTL(context)) {
                holder.creditCardSwipeContainer?.addDrag(SwipeLayout.DragEdge.Left, holder.creditCardSlideoutButtonsContainer)
                holder.creditCardSwipeContainer?.addDrag(SwipeLayout.DragEdge.Right, null)
            } else {
                holder.creditCardSwipeContainer?.addDrag(SwipeLayout.DragEdge.Left, null)
                // In left-to-right layouts the buttons come from the right edge. The other edge
                // gets null so that no view is registered there.
                holder.creditCardSwipeContainer?.addDrag(SwipeLayout.DragEdge.Right, holder.creditCardSlideoutButtonsContainer)
            }
        }
        else if (dataItem is PaymentAccountsModel) {

            // Account rows show a single name line and no default label, and they use the edit
            // button as a delete button.
            val ACTIVE_VISIBILITY = View.VISIBLE
            val GONE_VISIBILITY = View.GONE

            holder.creditCardName?.visibility = GONE_VISIBILITY
            holder.creditCardCardNumberExpiration?.visibility = GONE_VISIBILITY
            holder.paymentAccountsName?.visibility = ACTIVE_VISIBILITY

            holder.paymentAccountsName?.let {
                // Konbini accounts are labeled with the account's phone number; every other
                // account uses its nickname.
                if(ExternalPaymentType.KONBINI_PAYMENTS.contains(dataItem.paymentType)){
                    it.text = dataItem.paymentType + " - " + dataItem.accountData?.phoneNumber
                } else {
                    it.text =  dataItem.paymentType + " - " + dataItem.accountData?.nickName
                }


            }

            // The logo comes from the footer option whose optionType equals the account's
            // paymentType. With no footers or no match, a null logo is passed to the loader.
            val logo =  footerList?.firstOrNull{
                it.optionType == dataItem.paymentType
            }?.optionLogo

            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, logo, holder.creditCardPaymentMethodIcon)

            holder.creditCardDefaultCardLabel?.visibility = GONE_VISIBILITY

            holder.creditCardBottomSeparator?.visibility = if (super.isLastDataItemPosition(position)) GONE_VISIBILITY else ACTIVE_VISIBILITY

            holder.creditCardLastSeparator?.visibility =  if (holder.creditCardBottomSeparator?.visibility == ACTIVE_VISIBILITY) GONE_VISIBILITY else ACTIVE_VISIBILITY

            // Radio
            holder.creditCardInfoContainer?.setOnClickListener(PaymentAccountInfoClickListener(dataItem, this, showErrorMessage, holder, position))
            // Selection compares the account id, not the payment type.
            holder.creditCardRadio?.isChecked = selectedType == dataItem.paymentAccountId

            //Edit Click Listener
            holder.creditCardEdit?.setImageDrawable(InstrumentInjector.Resources_getDrawable(context.resources, R.drawable.lined_trash))
            // Shows a trash icon, and the listener reports a delete for this account.
            holder.creditCardEdit?.setOnClickListener(PaymentAccountEditClickListener(dataItem, this, showErrorMessage, holder, position))

            // Accounts have no slide-out buttons; a holder recycled from a card row would keep the card's.
            holder.creditCardSwipeContainer?.addDrag(SwipeLayout.DragEdge.Left, null)
            holder.creditCardSwipeContainer?.addDrag(SwipeLayout.DragEdge.Right, null)
        }

    }

    /**
     * True only for the selected card when it has no billing address id. An unselected card
     * without an address returns false, so its row shows no error.
     */
    internal fun needShowMissingBillingAddress(creditCardItem: CreditCardsItem) =
            creditCardItem.billingAddressId == null && selectedType == creditCardItem.creditCardId

    private fun updateErrors(
            holder: DataItemViewHolder,
            creditCardItem: CreditCardsItem,
            showErrorMessage: Boolean
    ) {
        // The error container shows if either reason applies, but only the number re-entry reason
        // opens the digit editor.
        val showBillingAddress = needShowMissingBillingAddress(creditCardItem)
        updateErrorMessage(holder, showBillingAddress, showErrorMessage)
        updateErrorsVisibility(
                holder, showBillingAddress || showErrorMessage
        )
    }

    /**
     * Example: when both reasons apply, the text is the billing prompt, a new line, "• " and the
     * number prompt, and the editor is visible. With only the billing reason the editor stays
     * hidden, and with neither reason the text is empty.
     */
    private fun updateErrorMessage(
            holder: DataItemViewHolder,
            showBillingAddress: Boolean,
            showErrorMessage: Boolean
    ) {
        val errorMessageBuilder = StringBuilder()
        // Hidden first so that a recycled holder drops an editor shown for another card; only the
        // number re-entry cases turn it back on.
        holder.creditCardEditorContainer?.visibility = View.GONE
        if (showBillingAddress && showErrorMessage) {
            errorMessageBuilder.append(
                    context.getString(R.string.reenter_billing_info)
            )
            errorMessageBuilder.append("\n").append("•").append(" ")
            errorMessageBuilder.append(
                    context.getString(R.string.reenter_cc_number_prompt)
            )
            holder.creditCardEditorContainer?.visibility = View.VISIBLE
        } else {
            if (showErrorMessage) {
                errorMessageBuilder.append(
                        context.getString(R.string.reenter_cc_number_prompt)
                )
                holder.creditCardEditorContainer?.visibility = View.VISIBLE
            } else if (showBillingAddress) {
                errorMessageBuilder.append(
                        context.getString(R.string.reenter_billing_info)
                )
            }
        }
        holder.creditCardErrorMessage?.text = errorMessageBuilder.toString()
    }

    /**
     * Sets the container and the message together so they never disagree.
     */
    private fun updateErrorsVisibility(
            holder: DataItemViewHolder,
            visible: Boolean
    ) {
        if (!visible) {
            holder.creditCardErrorContainer?.visibility = View.GONE
            holder.creditCardErrorMessage?.visibility = View.GONE
        } else {
            if (visible) {
                holder.creditCardErrorContainer?.visibility = View.VISIBLE
                holder.creditCardErrorMessage?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An ErrorItem shows only the error panel and an AddCreditCardItem shows only the button; any
     * other header type leaves the recycled views as they were.
     */
    private fun bindHeaderView(holder: HeaderViewHolder, position: Int) {
        val headerItem = super.getHeaderItem(position)
        if (headerItem is ErrorItem) {
            holder.btnContainer?.visibility = View.GONE
            holder.errorView?.visibility = View.VISIBLE
            holder.errorMsgView?.text = headerItem.error?.errorMessage
        } else if (headerItem is AddCreditCardItem) {
            holder.btnContainer?.visibility = View.VISIBLE
            holder.errorView?.visibility = View.GONE
            holder.headerButton?.text = headerItem.text
            holder.headerButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Reports the index within the header list, not the adapter position captured
                    // at bind time.
                    paymentMethodListCallback?.onHeaderClick(getIndexInHeaderListFromPosition(position))
                }
            })
        }
    }

    /**
     * A null footer item leaves the holder untouched.
     */
    private fun bindFooterView(holder: FooterViewHolder, position: Int) {
        val footerItem = super.getFooterItem(position)

        if(footerItem != null ) {
            val ACTIVE_VISIBILITY = View.VISIBLE
            val GONE_VISIBILITY = View.GONE

            val paymentOptionType = footerItem.optionType

            holder.externalPaymentName?.text = footerItem.optionName

            val application = MelvoVanApplication.get(context)
            // Image loading through Glide is skipped when the application reports unit-test mode,
            // or when the layout has no icon view.
            if (holder.externalPaymentMethodIcon != null && !application.isUnitTest) {
                Glide.with(context)
                    .load(footerItem.optionLogo)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate().fitCenter()
                    .into(holder.externalPaymentMethodIcon)

            }

            // Radio
            holder.externalPaymentRadio?.isChecked =  selectedType == paymentOptionType

            // The last footer uses INVISIBLE, not GONE, so its separator still takes up space.
            holder.externalPaymentBottomSeparator?.visibility = if (super.isLastFooterItemPosition(position)) View.INVISIBLE else ACTIVE_VISIBILITY

            // The gray gap appears above the first footer only when card or account rows sit above
            // it.
            holder.externalPaymentGrayTopPadding?.visibility =  if (super.isFirstFooterItemPosition(position) && super.dataItemCount > 0) ACTIVE_VISIBILITY else GONE_VISIBILITY

            holder.externalPaymentInfoContainer?.setOnClickListener(FooterInfoClickListener(paymentOptionType, this, holder, position))

            // Only the selected option records selectedView and shows extra content. The checks
            // below run in order and the first match wins, so a JP econtext store code never
            // reaches the Konbini check.
            if  (selectedType == paymentOptionType){
                selectedView = holder.itemView
                // The default warning text. The convenience store, Konbini and PayEasy branches
                // keep it; the KCP, Ali and PayPal branches overwrite it.
                val convMessage = holder.itemView.resources.getString(R.string.conv_payment_option) + "\n" + holder.itemView.resources.getString(R.string.refunds_proceed_store_credit)
                holder.externalPaymentWarningView?.findViewById<TextView>(R.id.externalpaymentmethodlist_warning_message)?.text = convMessage
                if (isConvenienceStore(footerItem.optionType)) {
                    holder.externalPaymentLogosContainer?.visibility = ACTIVE_VISIBILITY
                    holder.externalPaymentWarningView?.visibility = ACTIVE_VISIBILITY
                    holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY
                } else if (isKonbini(footerItem.optionType)) {
                    holder.externalPaymentLogosContainer?.visibility = ACTIVE_VISIBILITY
                    holder.externalPaymentWarningView?.visibility = ACTIVE_VISIBILITY
                    holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY
                    // Only this branch turns on the Konbini panel; the unselected branch below
                    // hides it.
                    holder.konbiniView?.visibility = ACTIVE_VISIBILITY
                } else if (isPayEasy(footerItem.optionType)) {
                    holder.externalPaymentLogosContainer?.visibility = GONE_VISIBILITY
                    holder.externalPaymentWarningView?.visibility = ACTIVE_VISIBILITY
                    holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY
                } else if (isKCPCreditCard(footerItem.optionType) || isKCPBankTransfer(footerItem.optionType)) {
                    holder.externalPaymentWarningView?.visibility = ACTIVE_VISIBILITY
                    val redirectMessage = holder.itemView.resources.getString(R.string.redirect_external_payment)
                    holder.externalPaymentWarningView?.findViewById<TextView>(R.id.externalpaymentmethodlist_warning_message)?.text = redirectMessage

                    // KCP Logos + Visibility
                    holder.externalPaymentKCPLogos?.let {
                        it.visibility = ACTIVE_VISIBILITY
                        if (isKCPCreditCard(footerItem.optionType)) {
                            it.setImageResource(R.drawable.kcp_cc_logo_matrix)
                            // The tag records which drawable is showing, so the chosen logo can be
                            // read back from the view.
                            it.setTag(R.drawable.kcp_cc_logo_matrix)
                        }
                        if (isKCPBankTransfer(footerItem.optionType)) {
                            it.setImageResource(R.drawable.kcp_bt_logos_matrix)
                            it.setTag(R.drawable.kcp_bt_logos_matrix)
                        }
                    }

                } else if(ExternalPaymentType.ALI_PAYMENTS.contains(footerItem.optionType)){
                    // These options need a nickname. The label text joins the nickname string with
                    // the required marker in parentheses.
                    holder.externalPaymentLogosContainer?.visibility = GONE_VISIBILITY
                    holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY
                    holder.externalPaymentWarningView?.visibility = ACTIVE_VISIBILITY
                    val redirectMessage = holder.itemView.resources.getString(R.string.payment_redirect_warning)
                    val requiredMessage = holder.itemView.resources.getString(R.string.payment_nickname) +
                            " (${holder.itemView.resources.getString(R.string.payment_required)})"
                    holder.externalPaymentWarningView?.findViewById<TextView>(R.id.externalpaymentmethodlist_warning_message)?.text = redirectMessage
                    holder.nicknameView?.visibility = ACTIVE_VISIBILITY
                    holder.nicknameView?.findViewById<TextView>(R.id.tv_nickname)?.text = requiredMessage
                    holder.nicknameView?.findViewById<EditText>(R.id.edt_nickname)?.apply {
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // The watcher only hides the nickname error once the text is
                                // non-blank; it never shows the error.
                                if (!s.isNullOrBlank()) {
                                    holder.nicknameView?.findViewById<TextView>(R.id.error_nickname)?.visibility = View.GONE
                                }
                            }

                        })
                    }

                } else if(footerItem.optionType?.contains(ExternalPaymentType.Braintree_PayPal.name) == true){
                    // Matches any option type that contains the PayPal enum name as a substring.
                    holder.externalPaymentLogosContainer?.visibility = GONE_VISIBILITY
                    holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY
                    holder.externalPaymentWarningView?.visibility = ACTIVE_VISIBILITY
                    val redirectMessage = holder.itemView.resources.getString(R.string.payment_redirect_warning)
                    holder.externalPaymentWarningView?.findViewById<TextView>(R.id.externalpaymentmethodlist_warning_message)?.text = redirectMessage
                } else {
                    // Selected options with no special handling hide every extra panel.
                    holder.externalPaymentLogosContainer?.visibility = GONE_VISIBILITY
                    holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY

                    holder.externalPaymentWarningView?.visibility = GONE_VISIBILITY
                    holder.nicknameView?.visibility = GONE_VISIBILITY
                }
            } else {
                // Unselected rows hide all extras, including the Konbini panel, so a recycled
                // holder shows nothing from its previous option.
                holder.externalPaymentLogosContainer?.visibility = GONE_VISIBILITY
                holder.nicknameView?.visibility = GONE_VISIBILITY
                holder.externalPaymentWarningView?.visibility = GONE_VISIBILITY
                holder.externalPaymentKCPLogos?.visibility = GONE_VISIBILITY
                holder.konbiniView?.visibility = GONE_VISIBILITY
            }
        }

    }

    /**
     * Example: a null type gives false, and any type containing "KCP_CC" gives true.
     */
    private fun isKCPCreditCard(selectedType: String?): Boolean {
        return if (selectedType == null) {
            false
        } else selectedType.contains("KCP_CC")
    }

    private fun isKCPBankTransfer(selectedType: String?): Boolean {
        return if (selectedType == null) {
            false
        } else selectedType.contains("KCP_BT")
    }

    /**
     * Rebinds every row, so the verification branch in bindDataItemView is checked again.
     */
    fun setNeedVerifyCreditCardNumber(needVerifyCreditCardNumber: Boolean) {
        this.creditCardNumberNeedVerified = needVerifyCreditCardNumber
        notifyDataSetChanged()
    }

    /**
     * The default id has to be stored before sorting, because the comparator reads the
     * defaultCreditCardId field.
     */
    fun setListAndDefaultId(newList: List<CreditCardsItem>?, newDefaultId: String?) {
        defaultCreditCardId = newDefaultId
        creditCardList = sortList(newList)
        updateDataList()
    }

    /**
     * Replaces the account list rather than appending to it, then rebuilds the rows.
     */
    fun addPaymentMethodList(addedList: List<PaymentAccountsModel>?){
        paymentAccountsList = addedList
        updateDataList()
    }

    /**
     * Always rebuilds from both source lists, cards before accounts, and then rebinds everything.
     */
    fun updateDataList(){
        itemList.clear()
        creditCardList?.let {
            itemList.addAll(it.toMutableList())
        }

        paymentAccountsList?.let {
            itemList.addAll(it.toMutableList())
        }

        notifyDataSetChanged()
    }

    /**
     * A null id is ignored, so this method cannot clear the selection.
     */
    fun setSelectedId(selectedType: String?) {
        if (selectedType != null) {
            this.selectedType = selectedType
            notifyDataSetChanged()
        }
    }

    /**
     * Sorts on whether each card is not the default: false comes before true, so the default card
     * moves to the front. sortedWith is stable, so the other cards keep their order. Example: ids
     * [b, a, c] with default a become [a, b, c].
     */
    private fun sortList(creditCardList: List<CreditCardsItem>?): List<CreditCardsItem>? {
        return creditCardList?.sortedWith(Comparator { item: CreditCardsItem?, item1: CreditCardsItem? ->
            compareValues(
                (item?.creditCardId != defaultCreditCardId),
                (item1?.creditCardId != defaultCreditCardId)
            )
        })
    }
    val selectedId: String? get() {
        return selectedType
    }

    /**
     * The query properties below find the selection by matching selectedType against each list;
     * with no match or a null list they return null or false.
     */
    val selectedExternalPayment: PaymentOption? get() {
        return footerList?.firstOrNull{it.optionType == selectedType}
    }

    val selectedPaymentAccount: PaymentAccountsModel? get() {
        return paymentAccountsList?.firstOrNull{it.paymentAccountId == selectedType}
    }

    val isCreditCardSelected: Boolean get() {
        return creditCardList?.any{it.creditCardId == selectedType} ?: false
    }

    val isPaymentAccountSelected: Boolean get() {
        return paymentAccountsList?.any{it.paymentAccountId == selectedType} ?: false
    }

    val isExternalPaymentSelected: Boolean get() {
        return footerList?.any{it.optionType == selectedType} ?: false
    }


    /**
     * False when no card is selected, even if some card lacks an address.
     */
    val isBillingAddressMissing: Boolean get() {
        return creditCardList?.firstOrNull { it.creditCardId == selectedType }?.let{
            needShowMissingBillingAddress(it)
        } ?: false
    }

    /**
     * Example: "4111111111111111" becomes "4111 1111 1111 1111". The empty groups of a shorter
     * entry would leave trailing spaces, and the final trim removes them, so "41111" becomes "4111
     * 1".
     */
    private fun formatProcessedString(processedValue: String): String {
        val result = splitStringWithMask(
                processedValue, DEFAULT_CARD_NUMBER_MASK[0],
                DEFAULT_CARD_NUMBER_MASK[1],
                DEFAULT_CARD_NUMBER_MASK[2],
                DEFAULT_CARD_NUMBER_MASK[3])
        return TextUtils.join(
                "" + DIGIT_SEPARATOR, result).trim { it <= ' ' }
    }

    /**
     * Takes each mask width in turn from the front of the string. A remainder shorter than a width
     * fills that slot and ends the loop, leaving later slots empty. Characters beyond the total
     * width are dropped. Example: "41111" gives ["4111", "1", "", ""].
     */
    private fun splitStringWithMask(value: String, vararg mask: Int): Array<String> {
        var tmpString = value
        val maskedResult = Array(mask.size) { "" }
        for (i in mask.indices) {
            if (tmpString.length >= mask[i]) {
                maskedResult[i] = tmpString.substring(0, mask[i])
                tmpString = tmpString.substring(mask[i])
            } else {
                maskedResult[i] = tmpString
                break
            }
        }
        return maskedResult
    }

    /**
     * ButterKnife fills the annotated fields when bind runs in init. JvmField exposes them as
     * plain fields, which the binder needs.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_bottomseparator) var externalPaymentBottomSeparator: View? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_name) var externalPaymentName: TextView? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_radio) var externalPaymentRadio: RadioButton? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_containerinfo) var externalPaymentInfoContainer: View? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_paymentmethodicon) var externalPaymentMethodIcon: ImageView? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_graytoppadding) var externalPaymentGrayTopPadding: View? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_item_logos) var externalPaymentLogosContainer: View? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_warning) var externalPaymentWarningView: View? = null
        @JvmField @BindView(R.id.view_konbini_info) var konbiniView: View? = null
        @JvmField @BindView(R.id.view_nickname)  var nicknameView: View? = null
        @JvmField @BindView(R.id.externalpaymentmethodlist_KCP_logos) var externalPaymentKCPLogos: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Bound the same way as the footer holder. Headers use either the button container or the
     * error panel, never both.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField @BindView(com.iherc.R.id.headerview_button) var headerButton: Button? = null
        @JvmField @BindView(R.id.btn_container) var btnContainer: View? = null
        @JvmField @BindView(R.id.payment_errors_view) var errorView: View? = null
        @JvmField @BindView(R.id.tv_payment_error) var errorMsgView: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Found with findViewById in init. creditCardTextWatcher holds the watcher currently attached
     * to the number field.
     */
    inner class DataItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var creditCardSwipeContainer: SwipeLayout? = null
        var creditCardSlideoutButtonsContainer: View? = null
        var creditCardSetAsDefault: View? = null
        var creditCardDelete: View? = null
        var creditCardInfoContainer: View? = null
        var creditCardRadio: RadioButton? = null
        var creditCardEdit: ImageButton? = null
        var creditCardPaymentMethodIcon: ImageView? = null
        var creditCardDefaultCardLabel: TextView? = null
        var creditCardName: TextView? = null
        var creditCardCardNumberExpiration: TextView? = null
        var paymentAccountsName: TextView? = null
        var creditCardBottomSeparator: View? = null
        var creditCardEditorContainer: View? = null
        var creditCardEditorHint: TextView? = null
        var creditCardEditText: EditText? = null
        var creditCardTextWatcher: TextWatcher? = null
        var creditCardDrawable: ImageView? = null
        var creditCardErrorContainer: View? = null
        var creditCardErrorMessage: TextView? = null
        var creditCardLastSeparator: View?= null


        init {
            creditCardSwipeContainer = itemView.findViewById(R.id.creditcardlist_item_containerswipelayout)
            creditCardSlideoutButtonsContainer = itemView.findViewById<ConstraintLayout>(R.id.creditcardlist_item_containerswipebuttons)
            creditCardSetAsDefault = itemView.findViewById<Button>(R.id.creditcardlist_item_setasdefault)
            creditCardDelete = itemView.findViewById<Button>(R.id.creditcardlist_item_delete)
            creditCardInfoContainer = itemView.findViewById<ConstraintLayout>(R.id.creditcardlist_item_containerinfo)
            creditCardRadio = itemView.findViewById(R.id.creditcardlist_item_radio)
            creditCardEdit = itemView.findViewById(R.id.creditcardlist_item_edit)
            creditCardPaymentMethodIcon = itemView.findViewById(R.id.creditcardlist_item_paymentmethodicon)
            creditCardDefaultCardLabel = itemView.findViewById(R.id.creditcardlist_item_defaultcardlabel)
            creditCardName = itemView.findViewById(R.id.creditcardlist_item_name)
            creditCardCardNumberExpiration = itemView.findViewById(R.id.creditcardlist_item_cardnumberexpiration)
            paymentAccountsName = itemView.findViewById(R.id.paymentaccounts_name)
            creditCardBottomSeparator = itemView.findViewById(R.id.creditcardlist_item_bottomseparator)
            creditCardEditorContainer = itemView.findViewById<ConstraintLayout>(R.id.credit_card_edit_container)
            creditCardEditorHint = itemView.findViewById(R.id.hint_verify_credit_number)
            creditCardEditText = itemView.findViewById(R.id.credit_number_edittext)
            creditCardDrawable = itemView.findViewById(R.id.credit_number_editor)
            creditCardErrorContainer = itemView.findViewById<ConstraintLayout>(R.id.credit_card_error_container)
            creditCardErrorMessage = itemView.findViewById(R.id.credit_card_erroritem_errormessage)
            creditCardLastSeparator = itemView.findViewById(R.id.creditcardlist_last_view_separator)
        }
    }

    /**
     * Receives the adapter's user actions. The header and footer clicks pass list indices, not
     * adapter positions.
     */
    interface PaymentMethodListCallback{
        fun onHeaderClick(position: Int)
        fun onFooterClick(position: Int)
        fun onVerifiedNumberItemSelected(selected: Boolean)
        fun onVerifiedNumberChanged(creditCardNumber: String?)
        fun onCreditCardEdit(creditCardId: String?, position: Int)
        fun onCreditCardDelete(creditCardId: String?)
        fun onCreditCardSetAsDefault(creditCardId: String?)
        fun onExternalPaymentDelete(paymentAccountId: String?)
        fun onGotoBillingAddressBookPage()
    }

    /**
     * Ignores showErrorMessage; it asks the adapter again at click time whether the billing
     * address is missing.
     */
    internal class CreditCardErrorClickListener(private val creditCardItem: CreditCardsItem, private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean, private val dataItemViewHolder: DataItemViewHolder?, private val position: Int): View.OnClickListener{
        override fun onClick(v: View) {
            if (adapter!!.needShowMissingBillingAddress(creditCardItem)) {
                adapter?.paymentMethodListCallback?.onGotoBillingAddressBookPage()
            }
        }
    }

    /**
     * Selecting a card sets selectedType and selectedView, then rebinds every row so each radio
     * and error block updates.
     */
    internal class CreditCardInfoClickListener(private val creditCardItem: CreditCardsItem, private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean, private val dataItemViewHolder: DataItemViewHolder,private val position: Int): View.OnClickListener{
        override fun onClick(v: View) {
            val IS_ENABLED = v.isEnabled

            // Blocked if the radio or the clicked view is disabled, or if this row was bound while
            // showing the number re-entry prompt.
            val diasbled = !dataItemViewHolder.creditCardRadio!!.isEnabled() || !IS_ENABLED || showErrorMessage
            if (!diasbled) {
                adapter?.selectedType = creditCardItem.creditCardId
                adapter?.selectedView = dataItemViewHolder.itemView
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Unlike the select and delete listeners, it does not check the radio's enabled state. It
     * passes the position captured at bind time.
     */
    internal class CreditCardEditClickListener(private val creditCardItem: CreditCardsItem, private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean, private val dataItemViewHolder: DataItemViewHolder,private val position: Int): View.OnClickListener{
        override fun onClick(v: View) {
            val IS_ENABLED = v.isEnabled

            val diasbled = !IS_ENABLED || showErrorMessage
            if (!diasbled) {
                adapter?.paymentMethodListCallback?.onCreditCardEdit(creditCardItem.creditCardId, position)
            }
        }
    }

    /**
     * Enabled only when the button itself is enabled and the row is not showing the number prompt.
     */
    internal class CreditCardSetAsDefaultClickListener(private val creditCardItem: CreditCardsItem, private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean, private val dataItemViewHolder: DataItemViewHolder, private val position: Int): View.OnClickListener{
        override fun onClick(v: View) {
            val diasbled = !v.isEnabled  || showErrorMessage
            if (!diasbled) {
                adapter?.paymentMethodListCallback?.onCreditCardSetAsDefault(creditCardItem.creditCardId)
            }
        }
    }

    /**
     * Uses the same three blocking conditions as the card select listener.
     */
    internal class  CreditCardDeleteClickListener(private val creditCardItem: CreditCardsItem, private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean, private val dataItemViewHolder: DataItemViewHolder, private val position: Int): View.OnClickListener{
        override fun onClick(v: View) {
            val IS_NOT_ENABLED = !v.isEnabled

            val diasbled = !dataItemViewHolder.creditCardRadio!!.isEnabled || IS_NOT_ENABLED || showErrorMessage
            if (!diasbled) {
                adapter?.paymentMethodListCallback?.onCreditCardDelete(creditCardItem.creditCardId)
            }
        }
    }

    /**
     * Holds the option type captured when the footer was bound, not one read at click time.
     */
    internal class FooterInfoClickListener(private val paymentOptionType: String?, private val adapter: PaymentMethodListAdapter?, private val dataItemViewHolder: FooterViewHolder,private val position: Int): View.OnClickListener{
        override fun onClick(v: View) {
            val IS_ENABLED = v.isEnabled

            // Sets the selection and rebinds every row, which checks this row's radio and makes it
            // the selectedView. The callback gets the index within the footer list, not the adapter
            // position.
            val diasbled = !dataItemViewHolder.externalPaymentRadio?.isEnabled!! || !IS_ENABLED
            if (!diasbled) {
                adapter?.selectedType = paymentOptionType
                adapter?.notifyDataSetChanged()
                adapter?.paymentMethodListCallback?.onFooterClick(adapter.getIndexInFooterListFromPosition(position))
            }
        }
    }

     /**
      * Does not check showErrorMessage and does not update selectedView, unlike the card select
      * listener.
      */
     internal class PaymentAccountInfoClickListener(private val externalPayment: PaymentAccountsModel,
                                                private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean,
                                                private val dataItemViewHolder: DataItemViewHolder,
                                                private val position: Int): View.OnClickListener {
        override fun onClick(v: View) {
            val IS_ENABLED = v.isEnabled

            val diasbled = !dataItemViewHolder.creditCardRadio!!.isEnabled
                    || !IS_ENABLED
            if (!diasbled) {
                adapter?.selectedType = externalPayment.paymentAccountId
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Attached to the row's edit button, but it reports a deletion of the account.
     */
    internal class PaymentAccountEditClickListener(private val externalPayment: PaymentAccountsModel,
                                                   private val adapter: PaymentMethodListAdapter?, private val showErrorMessage: Boolean,
                                                   private val dataItemViewHolder: DataItemViewHolder,
                                                   private val position: Int): View.OnClickListener {
        override fun onClick(v: View) {
            val IS_NOT_ENABLED = !v.isEnabled

            val diasbled = !dataItemViewHolder.creditCardRadio!!.isEnabled || IS_NOT_ENABLED || showErrorMessage
            if (!diasbled) {
                adapter?.paymentMethodListCallback?.onExternalPaymentDelete(externalPayment.paymentAccountId)
            }
        }
    }


}
