/*
 * Sends a push-update request through a RequestQueue's API executor, and encrypts and decrypts
 * strings with AES, Base64 text and a key derived from a string. Both cipher methods build the key
 * with buildKey, choose the transformation from mode and use the same fixed IV, so decrypt only
 * reverses encrypt when mode and key string match.
 */
package dns

import android.text.TextUtils
import android.util.Base64
import api.ExchangeRequest
import app.util2.AppUtils
import logging.DebugLog
import requests.PushUpdateRequest
import tasks.SendRequestTask
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    fun sendRequest(queue: RequestQueue, request: PushUpdateRequest, handler: ExchangeRequest?) {
        DebugLog.trace("Request: " + request.url + " (request: " + request + "). requestId: " + null)
        // Queues a reconnect first when the connection state is disconnected and the session
        // allows chat.
        queue.reconnectIfDisconnected2()
        val callback = SendRequestTask(queue, request, handler, null)
        AppUtils.submitIfActive(queue.apiExecutor, callback)
    }

    val ZERO_IV = byteArrayOf(
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0
    )

    fun buildKey(key: String?): SecretKeySpec? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        // The key is always 16 bytes. A 3-byte UTF-8 key such as "abc" is followed by 13 zero
        // bytes, and a 20-byte key is cut to its first 16.
        val temp = ByteArray(16)
        val target = key!!.toByteArray(Charsets.UTF_8)
        System.arraycopy(target, 0, temp, 0, if (16 > target.size) target.size else 16)
        return SecretKeySpec(temp, "AES")
    }

    @Throws(java.lang.Exception::class)
    fun encrypt(mode: Int, key: String?, s: String?): String? {
        // Null and empty input come back unchanged instead of being encrypted.
        if (s == null || TextUtils.isEmpty(s)) {
            return s
        }
        val secretKeySpec = buildKey(key)
        // Mode 1 selects CBC with PKCS5 padding; any other value selects GCM without padding.
        val cipher: Cipher = if (mode == 1) {
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        } else {
            Cipher.getInstance("AES/GCM/NoPadding")
        }
        val ivParameterSpec = IvParameterSpec(ZERO_IV)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        return Base64.encodeToString(cipher.doFinal(s.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    @Throws(java.lang.Exception::class)
    fun decrypt(mode: Int, key: String?, encodedStr: String): String {
        if (encodedStr.length == 0) {
            return encodedStr
        }
        val secretKeySpec = buildKey(key)
        val cipher: Cipher = if (mode == 1) {
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        } else {
            Cipher.getInstance("AES/GCM/NoPadding")
        }
        val ivParameterSpec = IvParameterSpec(ZERO_IV)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        return String(cipher.doFinal(Base64.decode(encodedStr, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
