// A stand-in for the cipher shared by the secure keyboard (iSecurityHKB) and the app's backend server.
package com.melvitix.whsmzx_company.backend;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password scheme of the keyboard replacement and the backend replacement:
 * <pre>
 *   d          = SHA-256(("iSecurityHKB|" + iv) as UTF-8)          (32 bytes)
 *   key        = d[0..16),  IV = d[16..32)
 *   ciphertext = Base64( AES/CBC/PKCS5Padding(key, IV, plaintext as UTF-8) )   (no line wrap)
 * </pre>
 * {@code iv} is the timestamp text the server issued (the decoded {@code Content} of Timestamp.do) for the
 * login, reset and register passwords, and "" for the trade password fields.
 */
public final class PinCipher {
    private PinCipher() {
    }

    /** Encrypts {@code plain} under the key derived from {@code iv}. */
    public static String encrypt(String plain, String iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts; returns null when the text is not a ciphertext of this scheme under {@code iv}. */
    public static String decrypt(String cipherText, String iv) {
        if (cipherText == null || cipherText.isEmpty()) return null;
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, iv).doFinal(Base64.getDecoder().decode(cipherText.trim()));
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(plain)).toString();
        } catch (GeneralSecurityException | IllegalArgumentException | CharacterCodingException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String iv) throws GeneralSecurityException {
        byte[] d = MessageDigest.getInstance("SHA-256")
                .digest(("iSecurityHKB|" + (iv == null ? "" : iv)).getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(d, 16), "AES"), new IvParameterSpec(Arrays.copyOfRange(d, 16, 32)));
        return c;
    }
}
