/*
 * Holds a mutable, nullable name, field name and value.
 */
package com.ellafen.midelor.bean

data class CustomFieldstBean(
    var name: String?,
    var fieldName: String?,
    var value: String?
)
