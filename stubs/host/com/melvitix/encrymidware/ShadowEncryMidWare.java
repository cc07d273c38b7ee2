// Stands in for the EncryMidWare native library behind com.melvitix.encrymidware.EncryMidWare (its natives and loadLibrary).
package com.melvitix.encrymidware;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * encryMidWare: with textEncryFlag 1 the text is the RSA output (Base64) that EncryMidWare made; the result binds it
 * to the timestamp as {@code cipheredText = text + "|" + timeStamp} (a server checks the timestamp it issued, then
 * decrypts the RSA block). encryptType 0 (user id) and 4 (password) are known; return codes: 0 done, -1 no text or
 * timestamp, -2 unknown encryptType or textEncryFlag. isSimpleHankou(phone): 1 for an 11-digit mobile number
 * (1, then 3 to 9, then 9 digits), else 0. testRSAEncry encrypts under the app's key; testRSADecry has no private
 * key and returns null.
 */
@Implements(EncryMidWare.class)
public class ShadowEncryMidWare {
    private static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCl+1VwPmkvqgJ7AlyLqGVDeSoT\n"
            + "Qb3keu0izciuGr1fWtQboXSXMLfXwmBOkgBWZxQoUnFQvZdwo5oUc84g2W1wVKVR\n"
            + "PPDIuxM0l5d9op+S7xiOdvUop9c0mm7F7JANeyrD0kdROkIqGAdLlUlQY3YJ+NkC\n"
            + "Az/HXOp8V30byd6F3QIDAQAB";

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int encryMidWare(EncryptParams params) {
        if (params.text == null || params.text.isEmpty() || params.timeStamp == null || params.timeStamp.isEmpty()) return -1;
        if ((params.encryptType != 0 && params.encryptType != 4) || params.textEncryFlag != 1) return -2;
        params.cipheredText = params.text + "|" + params.timeStamp;
        return 0;
    }

    @Implementation
    protected String testRSAEncry(String text) {
        return RsaCipher.encrypt(text, KEY);
    }

    @Implementation
    protected String testRSADecry(String text) {
        return null;
    }

    @Implementation
    protected int isSimpleHankou(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}") ? 1 : 0;
    }

    @Implementation
    protected String stringFromJNI() {
        return "EncryMidWare (host stand-in)";
    }
}
