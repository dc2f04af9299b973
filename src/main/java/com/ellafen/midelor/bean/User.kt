/*
 * Declares an empty class: no properties, constructor parameters or methods.
 */
package com.ellafen.midelor.bean

class User
