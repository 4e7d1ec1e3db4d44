package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the phone number that authenticate sends. The cipher is AES-128 in CBC mode with
 * PKCS5 padding; the 16 bytes of KEY are both the key and the IV. The result is the cipher text in
 * Base64 without line breaks. The partner API has to decrypt it the same way.
 */
object CryptoUtils {

    private val KEY = "RendaniaPartners".toByteArray(Charsets.UTF_8)

    /**
     * The same text always gives the same result, because the IV is fixed.
     */
    @JvmStatic
    fun Encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(KEY))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
