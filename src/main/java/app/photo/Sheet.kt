/*
 * Holds one title; equality, hashing and copy follow that string.
 */
package app.photo

data class Sheet(val title: String)
