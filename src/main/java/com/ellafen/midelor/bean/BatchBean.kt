/*
 * Holds one batch number and its creation time as strings.
 */
package com.ellafen.midelor.bean

data class BatchBean(
    val batchNum: String,
    val createTime: String
)
