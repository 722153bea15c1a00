/*
 * Robolectric tests that pin down the Common helpers: fare-item grouping, first-word and city
 * text, form validation, URL derivation and cleanup, permission checks and JWT expiry. Config's
 * URLs are static, so every test that sets them relies on the reset that runs after it.
 */
package com.sellarel.jlimomapprototype.utils

import android.Manifest

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.sellarel.jlimomapprototype.Config
import com.sellarel.ws.obj.Ws_Address
import com.sellarel.ws.obj.car.Ws_FareItem

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CommonTest {

    /**
     * This runs after every test, so a URL set in one test cannot leak into the next one's
     * getCompBaseurl result.
     */
    @After
    fun resetConfig() {
        Config.setBaseUrl("")
        Config.setJlimoAPIUrl("")
    }

    private fun fareItem(description: String) = Ws_FareItem().apply { this.description = description }

    private fun address(city: String?, cityState: String?) =
        Ws_Address().apply { this.city = city; this.cityState = cityState }

    /**
     * Builds a token signed with HMAC256 whose only claim is the expiry, so the cases differ in
     * that claim alone.
     */
    private fun token(expiresAt: Date?) =
        JWT.create().withExpiresAt(expiresAt).sign(Algorithm.HMAC256("secret"))

    @Test
    fun extractFareItemsKeepsTheFirstItemPerDescriptionInOrder() {
        val base = fareItem(Common.BASE_FARE)
        val discount = fareItem(Common.DISCOUNT)
        // The third item repeats BASE_FARE. The map keeps the first of the two items, and its keys
        // stay in the order they first appeared.
        val items = Common.extractFareItems(listOf(base, discount, fareItem(Common.BASE_FARE)))!!
        assertEquals(listOf(Common.BASE_FARE, Common.DISCOUNT), items.keys.toList())
        assertSame(base, items[Common.BASE_FARE])
        assertSame(discount, Common.extractFareItems(listOf(discount))!![Common.DISCOUNT])
        // An empty list gives null rather than an empty map.
        assertNull(Common.extractFareItems(emptyList()))
    }

    @Test
    fun getFirstWordStopsAtTheFirstSpace() {
        assertEquals("John", Common.getFirstWord("John Smith"))
        assertEquals("Madonna", Common.getFirstWord("Madonna"))
        // A leading space ends the first word at once, which gives an empty string.
        assertEquals("", Common.getFirstWord(" John"))
    }

    @Test
    fun getCityFallsBackToCityStateOnlyForAnEmptyCity() {
        assertEquals("Boston", Common.getCity(address("Boston", "Boston, MA")))
        assertEquals("Boston, MA", Common.getCity(address("", "Boston, MA")))
        // Only an empty city falls back to cityState. A null city gives an empty string, and so
        // does a null address.
        assertEquals("", Common.getCity(address(null, "Boston, MA")))
        assertEquals("", Common.getCity(null))
    }

    @Test
    fun isValidFormNeedsEveryEnabledFieldFilled() {
        val name = FieldNameType("name", true)
        val note = FieldNameType("note", false)
        // A disabled field is skipped even when blank, an enabled blank field fails the form, and
        // an empty map passes because no field is enabled.
        assertTrue(Common.isValidForm(mapOf(name to "John", note to "")))
        assertFalse(Common.isValidForm(mapOf(name to "", note to "x")))
        assertTrue(Common.isValidForm(emptyMap()))
    }

    @Test
    fun getCompBaseurlPrefersTheJLimoApiUrlElseDerivesItFromTheBaseUrl() {
        Config.setBaseUrl("https://acme.tripslink.example/app")
        // With the API URL empty, the base URL's scheme and first host label are kept, the rest of
        // the host becomes dispatch.example, and the path is dropped.
        assertEquals("https://acme.dispatch.example", Common.getCompBaseurl())
        Config.setJlimoAPIUrl("https://api.acme.example")
        // A non-empty API URL is returned as it stands.
        assertEquals("https://api.acme.example", Common.getCompBaseurl())
        Config.setJlimoAPIUrl("")
        Config.setBaseUrl("not a url")
        // A base URL with no parsable host gives an empty string.
        assertEquals("", Common.getCompBaseurl())
    }

    @Test
    fun checkPermissionAsksTheAppContext() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(Common.checkPermission(app, Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(Common.checkPermission(app, Manifest.permission.CAMERA))
        // Every listed permission must be granted: CAMERA alone passes after the grant, adding the
        // ungranted RECORD_AUDIO fails, and passing no permissions at all succeeds.
        assertFalse(Common.checkPermission(app, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        assertTrue(Common.checkPermission(app))
    }

    @Test
    fun sanitizeUrlsKeepHttpsHostAndPath() {
        val url = "http://acme.example:8080/ws/json?x=1"
        // Both helpers force https and drop the port and the query; sanitizeUrl keeps the path
        // /ws/json, while sanitizeJLimoUrl drops it as well.
        assertEquals("https://acme.example/ws/json", Common.sanitizeUrl(url))
        assertEquals("https://acme.example", Common.sanitizeJLimoUrl(url))
        // Text with no scheme comes back unchanged from both helpers.
        assertEquals("acme.example", Common.sanitizeUrl("acme.example"))
        assertEquals("acme.example", Common.sanitizeJLimoUrl("acme.example"))
    }

    @Test
    fun determineFinalWsJsonUrlGivesTheWsJsonBase() {
        // Both cases give the second URL's scheme, host and port without its path. Unlike with
        // sanitizeUrl, http and port 8081 survive here.
        assertEquals(
            "http://ws.example:8081",
            Common.determineFinalWsJsonUrl("https://acme.example/app", "http://ws.example:8081/json")
        )
        assertEquals(
            "https://acme.example",
            Common.determineFinalWsJsonUrl("https://acme.example/app", "https://acme.example/json")
        )
    }

    @Test
    fun getTermsAndConditionUrlCamelCasesTheCompanyName() {
        // Each word of the name is capitalized and the spaces are removed, so blue sky cars
        // becomes BlueSkyCars as the companySlug.
        assertEquals(
            "https://portal.example/mobile/app/#/privacy?companySlug=BlueSkyCars",
            Common.getTermsAndConditionUrl("blue sky cars")
        )
    }

    @Test
    fun isValidTokenJudgesTheExpiry() {
        val now = System.currentTimeMillis()
        // A token expiring a minute ahead is valid, one expired a minute ago is not, and an empty
        // string is judged invalid without throwing.
        assertTrue(Common.isValidToken(token(Date(now + 60_000))))
        assertFalse(Common.isValidToken(token(Date(now - 60_000))))
        assertFalse(Common.isValidToken(""))
        // A malformed string and a token with no expiry are both expected to throw some Exception
        // rather than return.
        for (bad in listOf("not.a.token", token(null))) {
            try {
                Common.isValidToken(bad)
                // AssertionError is an Error, not an Exception, so it escapes the catch and fails
                // the test.
                throw AssertionError("$bad was judged")
            } catch (expected: Exception) {
            }
        }
    }
}
