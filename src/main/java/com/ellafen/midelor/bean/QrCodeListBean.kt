/*
 * Holds seven nullable, mutable strings and a nullable check flag.
 */
package com.ellafen.midelor.bean

data class QrCodeListBean(
    var image: String?,
    var pi_number: String?,
    var id: String?,
    var ls_hao: String?,
    var name: String?,
    var b_number: String?,
    var weight: String?,
    var isCheck: Boolean?
)
