package com.sellarel.jlimomapprototype.utils

/**
 * A form field by name, and whether the form currently asks for it.
 */
data class FieldNameType(val fieldName: String, private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}
