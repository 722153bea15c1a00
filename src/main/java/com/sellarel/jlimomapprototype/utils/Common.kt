/*
 * Holds app-wide constants and stateless helpers for fare-item grouping, string and form checks,
 * permission checks, URL rewriting and JWT expiry checks. Most members stand alone. getCompBaseurl
 * falls back to transformToTripslinkApiUrl, determineFinalWsJsonUrl relies on getBaseUrl, and
 * isValidToken chains getTokenExpirationTime into validateToken. OSMPLaceId is the only mutable
 * state and must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.sellarel.jlimomapprototype.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.auth0.jwt.JWT
import com.sellarel.jlimomapprototype.Config
import com.sellarel.ws.obj.Ws_Address
import com.sellarel.ws.obj.car.Ws_FareItem

import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Date
import java.util.LinkedHashMap

object Common {
    lateinit var OSMPLaceId: String
    const val NOTIFICATION_ACTIVITY_REQUEST_CODE = 101
    const val ACTION_ADD_NEW_CARD = "action_add_new_card"
    const val ACTION_CONTINUE_WITH_CASH = "action_continue_with_cash"
    const val PAYRIX_CONTINUE_WITH_CASH_CODE = 551
    const val PAYRIX_ADD_NEW_CARD_REQUEST_CODE = 550

    const val SUBSIDIZED_AMOUNT = "Subsidized amount"
    const val DISCOUNT = "Discount"
    const val BASE_FARE = "Base fare"

    const val CLOSE_ACTION = "close_action"
    const val APP_SHUTDOWN_DESCRIPTION: String = "app_shutdown_description"

    const val CC_ATTEMPT_EXHAUSTED =
        "Unfortunatelly, you have exhausted all of your attempts. Please try another card!"

    private const val TERMS_AND_CONDITION_URL = "https://portal.example/mobile/app/#/privacy?companySlug="

    /**
     * Returns null for an empty list and otherwise keys items by description in input order,
     * keeping the first item for a repeated description. For example, [Base fare 10, Discount 2,
     * Base fare 5] gives {Base fare: 10, Discount: 2}. The single-item branch gives the same
     * result as the loop.
     */
    fun extractFareItems(fareItems: List<Ws_FareItem>): Map<String, Ws_FareItem>? {
        if (fareItems.isEmpty()) return null
        val fareItemsByDescription = LinkedHashMap<String, Ws_FareItem>()
        if (fareItems.size > 1) {
            fareItems.forEach { fareItem ->
                if (!fareItemsByDescription.containsKey(fareItem.description)) {
                    fareItemsByDescription[fareItem.description] = fareItem
                }
            }
        } else {
            fareItemsByDescription[fareItems[0].description] = fareItems[0]
        }
        return fareItemsByDescription
    }

    /**
     * Returns the text before the first space, or the whole input when there is none. For example,
     * "John Smith" gives "John", and a leading space gives an empty string.
     */
    fun getFirstWord(input: String): String {
        for (i in input.indices) {
            if (input[i] == ' ') {
                return input.substring(0, i)
            }
        }
        return input
    }

    /**
     * Uses cityState only when city is present but empty. A null address or null city falls
     * through to city, and null then becomes an empty string.
     */
    fun getCity(wsObject: Ws_Address?): String {
        val result = if (wsObject != null && wsObject.city != null && wsObject.city.isEmpty()) {
            wsObject.cityState
        } else wsObject?.city
        return result ?: ""
    }

    /**
     * Fails only on an empty value whose field reports isEnabled(). Disabled fields and an empty
     * map pass.
     */
    fun isValidForm(fields: Map<FieldNameType, String>): Boolean {
        for ((identifier, value) in fields) {
            if (identifier.isEnabled() && value.isEmpty()) {
                return false
            }
        }
        return true
    }
    fun getCompBaseurl(): String {
        // Prefers the configured API URL. Only when it is empty is a URL derived from the base
        // URL, and if that cannot be derived the result is an empty string.
        var compBaseUrl = Config.getJlimoAPIUrl()
        if (compBaseUrl.isEmpty()) {
            compBaseUrl = transformToTripslinkApiUrl(Config.getBaseUrl()) ?: ""
        }
        return compBaseUrl
    }

    private fun transformToTripslinkApiUrl(originalUrl: String): String? {
        return try {
            val uri = URI(originalUrl)
            val host = uri.host ?: return null

            val domainPrefix = host.split(".").firstOrNull() ?: return null
            "https://$domainPrefix.dispatch.example"
        } catch (e: Exception) {
            null
        }
    }

    fun checkPermission(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun sanitizeUrl(url: String): String {
        return try {
            val urlObject = URL(url)
            "https://" + urlObject.host + urlObject.path
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
    }

    /**
     * Same as sanitizeUrl but keeps only the host, so the path is dropped too.
     */
    fun sanitizeJLimoUrl(url: String): String {
        return try {
            "https://" + URL(url).host
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
    }

    @Throws(URISyntaxException::class)
    fun determineFinalWsJsonUrl(mainUrl: String, wsJsonUrl: String): String {
        val mainBase = getBaseUrl(mainUrl)
        val wsBase = getBaseUrl(wsJsonUrl)

        // Ellenőrizzük, hogy a wsJsonUrl base URL-je megegyezik-e a mainUrl base URL-jével
        return if (mainBase != wsBase) {
            wsBase
        } else {
            mainBase
        }
    }

    // Függvény a base URL kinyerésére (scheme + host + port)
    @Throws(URISyntaxException::class)
    private fun getBaseUrl(url: String): String {
        val uri = URI(url)
        val port = if (uri.port == -1) "" else ":${uri.port}"
        return "${uri.scheme}://${uri.host}$port"
    }

    // Joins the space-separated words, each starting with an upper-case letter
    private fun String.toCamelCase(): String =
        split(" ").joinToString("") { word -> word.replaceFirstChar { it.uppercaseChar() } }

    fun getTermsAndConditionUrl(compName: String): String {
        // For example, "city cab" is appended as "CityCab".
        return TERMS_AND_CONDITION_URL + compName.toCamelCase()
    }

    @Throws(Exception::class)
    fun isValidToken(token: String): Boolean {
        // An empty token returns false without decoding. A malformed token, or one with no expiry
        // claim, ends in an exception thrown to the caller.
        if (token.isNullOrEmpty())
            return false
        return validateToken(getTokenExpirationTime(token))

    }
    @Throws(Exception::class)
    private fun getTokenExpirationTime(token: String?): Long {
        // decode only parses the token and does not check its signature.
        val decodedJWT = JWT.decode(token)
        val expiredDateTime: Date = decodedJWT.expiresAt
        return expiredDateTime.time
    }
    @Throws(Exception::class)
    private fun validateToken(expiredDateTime: Long): Boolean {
        val dateExpired = Date(expiredDateTime)
        val dateNow = Date()
        // The token counts as valid up to and including its expiry instant, and fails only once
        // expiry is strictly before now.
        return !dateExpired.before(dateNow)
    }
}
