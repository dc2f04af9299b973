package com.ellafen.midelor.bean

/**
 * The signed-in user as login returns it; accessToken authorizes the later requests.
 */
data class UserBean(
    val accessToken: String?,
    val nickname: String?
)
