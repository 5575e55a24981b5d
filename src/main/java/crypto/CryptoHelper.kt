package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the values the server sends encrypted (the broker user name and address of a connect
 * token): Base64 of AES/ECB/PKCS5Padding under the UTF-8 bytes of the key.
 */
class CryptoHelper private constructor() {

    /** The plain text, or "" when there is no data or it does not decrypt under the key. */
    fun decrypt(key: String, data: String?): String {
        if (data.isNullOrEmpty() || key.isEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
            String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
        private val INSTANCE = CryptoHelper()

        @JvmStatic
        fun getInstance(): CryptoHelper = INSTANCE
    }
}
