/*
 * Decrypts through one shared instance; decrypt uses the named charset for the key, the iv and the
 * resulting text alike.
 */
package com.mobile.ftfx_xatrjych.utils;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES/CBC/PKCS5Padding over Base64 text. The key bytes are zero-padded (or cut) to 16, 24 or 32
// bytes and the iv to 16. Anything that is not such a ciphertext gives "".
public class AESUtil {
    private static final AESUtil INSTANCE = new AESUtil();

    public static AESUtil getInstance() {
        return INSTANCE;
    }

    public String decrypt(String text, String charset, String key, String iv) {
        try {
            Charset cs = Charset.forName(charset);
            byte[] k = key.getBytes(cs);
            // Example: a 10-byte key becomes 16 bytes (AES-128), a 20-byte key becomes 24, and a
            // 40-byte key is cut to 32.
            byte[] keyBytes = Arrays.copyOf(k, k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOf(iv.getBytes(cs), 16)));
            byte[] plain = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            // REPORT makes any bytes that are not valid text in the charset throw, so a wrong key
            // whose padding happens to check out gives "" and not garbled text.
            return cs.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(plain)).toString();
        } catch (Exception e) {
            // An unknown charset, bad Base64, wrong padding and invalid text all end here.
            return "";
        }
    }
}
