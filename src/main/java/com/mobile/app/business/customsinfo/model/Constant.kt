/*
 * Holds string keys for passport, national ID, date, tax, name and phone fields in customs data,
 * with some grouped by country.
 */
package com.mobile.app.business.customsinfo.model

class Constant {

    /**
     * These are plain vals, not const, so each is read through a companion getter rather than
     * inlined as a compile-time constant.
     */
    companion object {
        val PASSPORTCOUNTRY = "passportCountry"
        /**
         * Differs from PASSPORTCOUNTRY in both wording and casing, so the two are separate keys.
         */
        val PASSPORT_COUNTRY_CODE = "PassportCountryCode"
        val PASSPORT_NUMBER = "PassportNumber"

        val countryCode = "countryCode"
        val consigneeCountryCode = "ConsigneeCountryCode"

        val IDVALIDATIONTYPE_DEFAULT = "idValidationType"
        val IDVALIDATIONVALUE = "idValidationValue"
        val DATEOFBIRTH = "DateOfBirth"
        val ID_ISSUE_DATE = "IDCardIssueDate"
        val PASSPORT_ISSUE_DATE = "PassportIssueDate"
        val customerName = "customerName"
        val addressId = "addressId"

        /**
         * Unlike the key names around them, these two are the identification-type values
         * themselves.
         */
        val IDVALIDATIONTYPE_ID = "ID"
        val IDVALIDATIONTYPE_PASSPORT = "Passport"

        val CUSTOMS_IDVALIDATIONTYPE = "IdentificationType"
        /**
         * Holds the same string as PASSPORT_ISSUE_DATE, so both names refer to one key.
         */
        val CUSTOMS_PASSPORTISSUEDATE = "PassportIssueDate"

        //China
        val CHINA_ID_NUMBER = "ChinaIDNumber"

        //Taiwan
        val TAIWAN_ID_NUMBER = "TaiwanIDNumber"

        //South Africa
        val SA_IDENTIFICATION = "southAfricanIdentificationNumber"
        val SA_CUSTOMERCODE = "customerCodeNumber"
        val SA_SARSTAX = "SARSTaxNumber"

        val CUSTOMS_ITIN = "ITIN"

        val USER_NAME = "userName"
        val TEL_NUMBER = "TelNumber"
    }
}
