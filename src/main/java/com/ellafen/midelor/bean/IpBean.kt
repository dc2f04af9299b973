/*
 * Holds a name, ip and port as nullable strings, plus a mutable check flag.
 */
package com.ellafen.midelor.bean

data class IpBean(val name: String?, val ip: String?, val port: String?, var isCheck: Boolean)
