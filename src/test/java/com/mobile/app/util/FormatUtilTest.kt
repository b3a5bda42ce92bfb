/*
 * Robolectric tests with a plain Application pin the expected outputs of the formatting helpers
 * for phone masks, date masks, grouped numbers and partly hidden numbers.
 */
package com.mobile.app.util

import android.app.Application
import com.mobile.app.business.shippingaddress.model.FormatPattern
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The input masks of the address and customs forms (phone numbers, dates, grouped numbers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatUtilTest {

    @Test
    fun phoneNumberFollowsTheRegionFormatAndStopsWhereTheInputEnds() {
        assertEquals("(123) 456-7890", formatTelNumber("1234567890", "(###) ###-####"))
        // The plus sign is dropped and the output ends after the last digit, so the mask's
        // remaining dash and slots never appear.
        assertEquals("(123) 45", formatTelNumber("+12345", "(###) ###-####"))
        // With no digits, not even the mask's opening parenthesis is written.
        assertEquals("", formatTelNumber("+", "(###) ###-####"))
        assertEquals("12345", formatTelNumber("12345", null))
    }

    @Test
    fun dateKeepsDigitsOnlyWithTheFormatSeparator() {
        assertEquals("12/34", formatDate("1a2-34", "##/##"))
        assertEquals("", formatDate(null, "##/##"))
    }

    @Test
    fun groupedNumberIsRegroupedByTheMaskWithoutDoublingSeparators() {
        assertEquals("1234 5678", format("1234 5678", FormatPattern(intArrayOf(4, 4, 4), ' ')))
        // Of the ten digits only the first and the last four stay visible, and 2345 become four
        // bullets.
        assertEquals("1••••7890", getMaskedNumber("1234567890", "•", 4, 4))
    }
}
