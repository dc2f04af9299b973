/*
 * Pairs a page of batches with a total count that is kept separately from the list size.
 */
package com.ellafen.midelor.bean

data class BatchListBean(
    val list: List<BatchBean>,
    val total: Int
)
