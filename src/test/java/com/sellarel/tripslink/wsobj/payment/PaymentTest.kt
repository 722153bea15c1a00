/*
 * Plain JUnit tests of the bank-payment objects. They cover matching the applied invoices' sum to
 * the payment amount, clearing save outcomes before a save, half-even rounding of response totals,
 * and a Java-serialization round trip of both a payment and a response.
 */
package com.sellarel.tripslink.wsobj.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.LocalDate

class PaymentTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(value: T): T {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
    }

    @Test
    fun appliedInvoicesMustAddUpToThePaymentToTheCent() {
        val pmt = WsBankPmt()
        // A fresh payment with no applies passes, but once pmtAmt is 30.30 with nothing applied it
        // fails.
        assertTrue(pmt.validateTotalApplyAmt())
        pmt.pmtAmt = 30.30
        assertFalse(pmt.validateTotalApplyAmt())
        pmt.addInvApply(1, 10.10)
        // Invoice 1 added twice gives two separate entries, not a merge. The double sum of 10.10
        // and 20.20 need not be exactly 30.30, yet it matches because the check works to the cent.
        pmt.addInvApply(1, 20.20)
        assertEquals(2, pmt.invApply.size)
        assertTrue(pmt.validateTotalApplyAmt())
        pmt.addInvApply(2, 0.01)
        // One extra cent, 30.31 against 30.30, fails the check.
        assertFalse(pmt.validateTotalApplyAmt())
    }

    @Test
    fun resetBeforeSaveClearsTheLastOutcomeThatHasErrorsReports() {
        val pmt = WsBankPmt()
        assertFalse(pmt.hasErrors())
        // Resetting an empty payment must not throw.
        pmt.resetBeforeSave()
        pmt.addInvApply(1, 5.0)
        pmt.addInvApply(2, 5.0)
        pmt.isSaved = true
        pmt.invApply[1].errMsg = "Invoice closed"
        // A single apply's errMsg is enough for hasErrors to report true.
        assertTrue(pmt.hasErrors())
        pmt.resetBeforeSave()
        assertFalse(pmt.isSaved)
        // resetBeforeSave clears isSaved and each apply's errMsg.
        assertFalse(pmt.hasErrors())
        pmt.errMsg = "Bank account closed"
        // The payment's own errMsg also counts toward hasErrors.
        assertTrue(pmt.hasErrors())
    }

    @Test
    fun paymentTotalsAreRoundedHalfEvenToTheCent() {
        val resp = WsPaymentResp()
        resp.totalDueAmount = 10.006
        assertEquals(10.01, resp.totalDueAmount, 0.0)
        resp.totalDueAmount = 0.125
        // 0.125 is exact in binary and so a true tie, which half-even rounds to the even cent
        // 0.12. 10.006 and 99.994 are not ties and round to the nearest cent.
        assertEquals(0.12, resp.totalDueAmount, 0.0)
        resp.totalPaidAmount = 99.994
        assertEquals(99.99, resp.totalPaidAmount, 0.0)
    }

    @Test
    fun paymentsTravelByJavaSerialization() {
        val pmt = WsBankPmt()
        pmt.pmtAmt = 15.0
        pmt.pmtDate = LocalDate.of(2026, 12, 1)
        pmt.pmtMode = WsPaymentMode()
        pmt.addInvApply(7, 15.0)
        pmt.invApply[0].errMsg = "Invoice closed"
        // The copy must keep the date, the payment mode, and each apply's amount and errMsg.
        val pmtBack = roundTrip(pmt)
        assertEquals(LocalDate.of(2026, 12, 1), pmtBack.pmtDate)
        assertTrue(pmtBack.pmtMode is WsPaymentMode)
        assertEquals(15.0, pmtBack.invApply[0].applyAmt, 0.0)
        assertEquals("Invoice closed", pmtBack.invApply[0].errMsg)

        val resp = WsPaymentResp()
        resp.totalDueAmount = 12.5
        resp.invoicePayments = arrayListOf(WsInvoicePayment())
        resp.checkingAccounts = arrayListOf(WsCheckingAccount())
        resp.paymentModes = arrayListOf(WsPaymentMode())
        resp.invoiceDateFilter = arrayListOf(WsInvoiceDateFilter())
        val respBack = roundTrip(resp)
        assertEquals(12.5, respBack.totalDueAmount, 0.0)
        assertTrue(respBack.invoicePayments[0] is WsInvoicePayment)
        assertTrue(respBack.checkingAccounts[0] is WsCheckingAccount)
        assertTrue(respBack.paymentModes[0] is WsPaymentMode)
        assertTrue(respBack.invoiceDateFilter[0] is WsInvoiceDateFilter)
        // A list left unset stays null after the round trip rather than becoming empty.
        assertNull(respBack.jlimoRecentTrans)
    }
}
