/*
 * Tests the lookups and metadata of LsEmail's email tags and modes. Parsing is called on one
 * constant, JobId or Cash, yet it finds other constants, so the search covers every value of the
 * enum.
 */
package com.sellarel.ws.obj

import com.sellarel.ws.obj.LsEmail.EmailDataType
import com.sellarel.ws.obj.LsEmail.EmailMode
import com.sellarel.ws.obj.LsEmail.EmailTag

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LsEmailTest {

    @Test
    fun emailTagsAreFoundByFullTagOrBareNameAndDescribeTheirValue() {
        // parse needs the full <%name%> form, and the bare name gives null.
        assertEquals(EmailTag.Fare, EmailTag.JobId.parse("<%Fare%>"))
        assertNull(EmailTag.JobId.parse("Fare"))
        // parseByName matches tagName exactly and case-sensitively: JobComments is found by
        // Comments, but not by its constant name or by lower case.
        assertEquals(EmailTag.JobComments, EmailTag.JobId.parseByName("Comments"))
        assertNull(EmailTag.JobId.parseByName("JobComments"))
        assertNull(EmailTag.JobId.parseByName("comments"))
        // hiddenTag is the word hide followed by tagName.
        assertEquals("hideTotalToll", EmailTag.TollsAndFees.hiddenTag)
        assertEquals("TotalToll", EmailTag.TollsAndFees.tagName)
        assertEquals(EmailDataType.Double, EmailTag.Fare.dataType)
        assertEquals(EmailDataType.Time, EmailTag.PickUpTime.dataType)
        assertEquals("h:mm a", EmailTag.PickUpTime.format)
        val lastMondayOf2024 = LocalDateTime.of(2024, 12, 30, 9, 5)
        // DateTime's format is a DateTimeFormatter pattern, and Locale.US fixes the month name and
        // the AM marker.
        assertEquals("30 December 2024 - 9:05 AM",
            lastMondayOf2024.format(DateTimeFormatter.ofPattern(EmailTag.DateTime.format, Locale.US)))
    }

    @Test
    fun emailModesAreFoundByLowerCaseModeName() {
        // Modes are matched by their lower-case modeName, so a capitalized Cash and a null both
        // give null.
        assertEquals(EmailMode.CreditCard, EmailMode.Cash.parse("creditcard"))
        assertEquals("creditcard", EmailMode.CreditCard.modeName)
        assertNull(EmailMode.Cash.parse("Cash"))
        assertNull(EmailMode.Cash.parse(null))
    }
}
