/*
 * Base64-decodes URL-safe text, then XORs each character with the key, repeating the key as
 * needed, to recover the plain string.
 */
package com.renvitix.babynames.crypto

import android.util.Base64

object StringDecoder {

    /**
     * Decodes a [message] from a text encoded in Base64, using a private [salt] key
     */
    fun decode(message: String, salt: String): String {

        val decodedArray = Base64.decode(message, Base64.URL_SAFE)
        // The decoded bytes are turned into text with the platform default charset.
        val encodedBytes = String(decodedArray)

        return encodedBytes.xorWithKey(salt)
    }

    private fun String.xorWithKey(key: String): String {

        val stringArray = this.toCharArray()
        val keyArray = key.toCharArray()
        val out = CharArray(stringArray.size)
        for (i in stringArray.indices) {
            // The key index wraps by modulo, so a 5-character text with a 2-character key uses key
            // characters 0, 1, 0, 1, 0; an empty key throws ArithmeticException.
            out[i] = (stringArray[i].toInt() xor keyArray[i % keyArray.size].toInt()).toChar()
        }

        return String(out)
    }
}
