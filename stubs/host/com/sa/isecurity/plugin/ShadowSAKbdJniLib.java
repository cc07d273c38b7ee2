// Stands in for the iSecurityHKB native library behind SAKbdJniLib (its 45 natives and the static loadLibrary).
package com.sa.isecurity.plugin;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.melvitix.whsmzx_company.backend.PinCipher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The secure keyboard's native side. A session per handle; one handle per name, so the
 * SAKbdJniLib that SAKbdActivity creates under the field's name shares the field's session (and its broadcasts).
 * The plaintext stays here: Java sees its length, its degree and its ciphertext only.
 * <p><b>Keys.</b> The keyboard surface (the size last reported by setSurfaceChanged; Robolectric runs no GL
 * thread, so until then the size SAKbdActivity gives its keyboard view: display width x height/10*4 upright,
 * height/8*4 sideways) is a grid of 4 rows x 10 equal columns:
 * <pre>
 *   1 2 3 4 5 6 7 8 9 0     digits, shuffled each time a keyboard opens on a session whose layout is random
 *   q w e r t y u i o p
 *   a s d f g h j k l @
 *   z x c v b n m . ⌫ ✓     ⌫ deletes the last character, ✓ is done
 * </pre>
 * A touch DOWN on a key returns 0, MOVE and touches off the grid -1 (ignored). A touch UP enters the key under it:
 * 0 (the field re-masks), -1 when the character is refused (content type, max length, accepts), 1 for ✓ (closes).
 * Content type: 0 any, else the sum of 1 digits, 2 letters, 4 other characters. Accepts is a regular expression
 * with POSIX classes ("[:print:]+"); a key is taken while the text can still match it. verify() checks min length.
 * <p><b>Degree</b> (0 = simple): 0 for an empty text, one character repeated ("111111"), a straight run up or down
 * by one ("123456", "fedcba"), or a word of the dictionary filter; otherwise the number of kinds present
 * among digits, letters and other characters (1 to 3).
 * <p><b>Ciphertext</b> ({@link PinCipher}, the scheme the backend replacement decrypts):
 * Base64(AES/CBC/PKCS5Padding(plaintext UTF-8)) with key and IV the two halves of SHA-256("iSecurityHKB|" + iv);
 * "" when nothing is typed. The pin ciphertext uses the PAN as iv, the encrypted pin code the challenge code (hex).
 * Drawing, vibration, pop-up, style, hash and algorithm settings have no effect here.
 */
@Implements(SAKbdJniLib.class)
public class ShadowSAKbdJniLib {
    public static final char DELETE = '\b', DONE = '\n';
    static final int ROWS = 4, COLUMNS = 10;
    private static final String[] LAYOUT = {"1234567890", "qwertyuiop", "asdfghjkl@", "zxcvbnm.\b\n"};

    private static final Map<String, Integer> handles = new HashMap<>();
    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static int nextHandle = 1;

    static final class Session {
        final StringBuilder text = new StringBuilder();
        final char[][] keys = new char[ROWS][];
        String accepts = "[:print:]+", dictionary = "", lastError = "";
        short min = 6, max = 12;
        int contentType, width, height;
        boolean random;
        byte[] challenge = new byte[0];

        Session() {
            for (int r = 0; r < ROWS; r++) keys[r] = LAYOUT[r].toCharArray();
        }

        void open() {
            if (!random) return;
            List<Character> digits = new ArrayList<>();
            for (char c : LAYOUT[0].toCharArray()) digits.add(c);
            Collections.shuffle(digits, ShadowSAKbdJniLib.random);
            for (int i = 0; i < COLUMNS; i++) keys[0][i] = digits.get(i);
        }

        /** The surface size: reported, or the one SAKbdActivity gives its keyboard view. */
        int[] size() {
            if (width > 0 && height > 0) return new int[]{width, height};
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
            boolean upright = dm.widthPixels < dm.heightPixels;
            return new int[]{dm.widthPixels, upright ? dm.heightPixels / 10 * 4 : dm.heightPixels / 8 * 4};
        }

        char keyAt(float x, float y) {
            int[] s = size();
            int c = (int) (x * COLUMNS / s[0]), r = (int) (y * ROWS / s[1]);
            return x < 0 || y < 0 || c >= COLUMNS || r >= ROWS ? 0 : keys[r][c];
        }

        boolean takes(char c) {
            if (text.length() >= max) return refuse("max length " + max);
            boolean ok = contentType == 0 || (Character.isDigit(c) && (contentType & 1) != 0)
                    || (Character.isLetter(c) && (contentType & 2) != 0)
                    || (!Character.isLetterOrDigit(c) && (contentType & 4) != 0);
            if (!ok) return refuse("content type " + contentType);
            Matcher m = accepts().matcher(text + String.valueOf(c));
            return m.matches() || m.hitEnd() || refuse("accepts " + accepts);
        }

        boolean refuse(String why) {
            lastError = "refused: " + why;
            return false;
        }

        /** accepts with POSIX classes ("[:print:]") as Java's (\p{Print}). */
        Pattern accepts() {
            Matcher m = Pattern.compile("\\[:(\\w+):]").matcher(accepts);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String n = m.group(1);
                m.appendReplacement(sb, Matcher.quoteReplacement("\\p{" + Character.toUpperCase(n.charAt(0)) + n.substring(1) + "}"));
            }
            return Pattern.compile(m.appendTail(sb).toString());
        }

        char degree() {
            String s = text.toString();
            boolean up = s.length() > 1, down = s.length() > 1;
            for (int i = 1; i < s.length(); i++) {
                up &= s.charAt(i) == s.charAt(i - 1) + 1;
                down &= s.charAt(i) == s.charAt(i - 1) - 1;
            }
            if (s.isEmpty() || s.chars().distinct().count() == 1 || up || down
                    || Arrays.asList(dictionary.split("[,;\\s]+")).contains(s)) return 0;
            return (char) ((s.chars().anyMatch(Character::isDigit) ? 1 : 0)
                    + (s.chars().anyMatch(Character::isLetter) ? 1 : 0)
                    + (s.chars().anyMatch(c -> !Character.isLetterOrDigit(c)) ? 1 : 0));
        }

        String cipher(String iv) {
            return text.length() == 0 ? "" : PinCipher.encrypt(text.toString(), iv);
        }
    }

    @RealObject
    private SAKbdJniLib real;

    @Implementation
    protected static void __staticInitializer__() {
    }

    private static Session session(int handle) {
        Session s = sessions.get(handle);
        if (s == null) throw new IllegalStateException("iSecurityHKB: no session " + handle);
        return s;
    }

    /** Where key {@code key} (a character, {@link #DELETE} or {@link #DONE}) is drawn now: {x, y} on the surface. */
    public float[] keyCentre(char key) {
        Session s = session(real.kbd_handle);
        int[] size = s.size();
        for (int r = 0; r < ROWS; r++)
            for (int c = 0; c < COLUMNS; c++)
                if (s.keys[r][c] == key) return new float[]{(c + 0.5f) * size[0] / COLUMNS, (r + 0.5f) * size[1] / ROWS};
        throw new IllegalArgumentException("no key " + key);
    }

    @Implementation
    protected int createNativeSession(String name) {
        Integer h = handles.get(name);
        if (h != null && sessions.containsKey(h)) {
            sessions.get(h).open(); // a keyboard opens on the field's session
            return h;
        }
        handles.put(name, nextHandle);
        sessions.put(nextHandle, new Session());
        return nextHandle++;
    }

    @Implementation
    protected void destroyNativeSession(int handle) {
        sessions.remove(handle);
        handles.values().remove(handle);
    }

    @Implementation
    protected void setNativeSurfaceCreated(int handle) {
    }

    @Implementation
    protected void setNativeDrawFrame(int handle) {
    }

    @Implementation
    protected void setNativeSurfaceChanged(int handle, int width, int height, int type) {
        session(handle).width = width;
        session(handle).height = height;
    }

    @Implementation
    protected void setNativePopSurfaceCreated(int handle) {
    }

    @Implementation
    protected void setNativePopDrawFrame(int handle, boolean flag) {
    }

    @Implementation
    protected void setNativePopSurfaceChanged(int handle, int width, int height) {
    }

    @Implementation
    protected void setNativePopTopSurfaceCreated(int handle) {
    }

    @Implementation
    protected void setNativePopTopDrawFrame(int handle) {
    }

    @Implementation
    protected void setNativePopTopSurfaceChanged(int handle, int width, int height) {
    }

    @Implementation
    protected int setNativeTouchPos(int handle, int action, float x, float y) {
        Session s = session(handle);
        char key = s.keyAt(x, y);
        if (key == 0 || action == MotionEvent.ACTION_MOVE) return -1;
        if (action == MotionEvent.ACTION_DOWN) return 0;
        if (action != MotionEvent.ACTION_UP) return -1;
        if (key == DONE) return 1;
        if (key == DELETE) {
            if (s.text.length() > 0) s.text.setLength(s.text.length() - 1);
            return 0;
        }
        if (!s.takes(key)) return -1;
        s.text.append(key);
        return 0;
    }

    @Implementation
    protected boolean setNativePublicKeyAppModulus(int handle, String modulus) {
        return modulus != null && !modulus.isEmpty();
    }

    @Implementation
    protected boolean setNativePublicKeyAppDER(int handle, String der) {
        return der != null && !der.isEmpty();
    }

    @Implementation
    protected boolean setNativePublicKeyAppBlob(int handle, String blob) {
        return blob != null && !blob.isEmpty();
    }

    @Implementation
    protected boolean setNativePublicKeyModulus(int handle, String modulus) {
        return modulus != null && !modulus.isEmpty();
    }

    @Implementation
    protected boolean setNativePublicKeyDER(int handle, String der) {
        return der != null && !der.isEmpty();
    }

    @Implementation
    protected boolean setNativePublicKeyBlob(int handle, String blob) {
        return blob != null && !blob.isEmpty();
    }

    @Implementation
    protected boolean setNativePublicKeyECC(int handle, String x, String y) {
        return x != null && y != null && !x.isEmpty() && !y.isEmpty();
    }

    @Implementation
    protected void setNativeAccepts(int handle, String format) {
        session(handle).accepts = format;
    }

    @Implementation
    protected void setNativeMinLength(int handle, short min_len) {
        session(handle).min = min_len;
    }

    @Implementation
    protected void setNativeMaxLength(int handle, short max_len) {
        session(handle).max = max_len;
    }

    @Implementation
    protected void setNativeKbdRandom(int handle, boolean random) {
        session(handle).random = random;
    }

    @Implementation
    protected void setNativeKbdVibrator(int handle, boolean vibrator) {
    }

    @Implementation
    protected short getNativeContentLen(int handle) {
        return (short) session(handle).text.length();
    }

    @Implementation
    protected String getNativeContent(int handle, String name) {
        return session(handle).cipher(name);
    }

    @Implementation
    protected String getNativePinContent(int handle, String name) {
        return session(handle).cipher(name);
    }

    @Implementation
    protected int clearNativePlaintext(int handle) {
        session(handle).text.setLength(0);
        return 0;
    }

    @Implementation
    protected char getNativeDegree(int handle) {
        return session(handle).degree();
    }

    @Implementation
    protected long getNativeVersion(int handle) {
        return 0x010000L;
    }

    /** 0 when the text has min..max characters and matches accepts; -1 otherwise (lastError says why). */
    @Implementation
    protected short getNativeVerify(int handle) {
        Session s = session(handle);
        int n = s.text.length();
        if (n < s.min || n > s.max) s.refuse("length " + n + ", not " + s.min + " to " + s.max);
        else if (!s.accepts().matcher(s.text).matches()) s.refuse("accepts " + s.accepts);
        else return 0;
        return -1;
    }

    @Implementation
    protected void setNativeContentType(int handle, int contentType) {
        session(handle).contentType = contentType;
    }

    @Implementation
    protected void setNativeKbdType(int handle, short type) {
    }

    @Implementation
    protected void setNativeKbdStyle(int handle, short kbdStyle) {
    }

    @Implementation
    protected void setNativeKbdMode(int handle, short kbdMode) {
    }

    @Implementation
    protected String getNativeLastError(int handle) {
        return session(handle).lastError;
    }

    @Implementation
    protected void setNativeChallengeCode(int handle, byte[] challengeCode) {
        session(handle).challenge = challengeCode == null ? new byte[0] : challengeCode.clone();
    }

    @Implementation
    protected void setNativeKbdFactor(int handle, String calcFactor) {
    }

    @Implementation
    protected byte[] getNativeEncryptedPinCode(int handle) {
        Session s = session(handle);
        return s.text.length() == 0 ? null
                : Base64.getDecoder().decode(s.cipher(HexFormat.of().formatHex(s.challenge)));
    }

    @Implementation
    protected String getNativeMeasureValue(int handle) {
        return String.valueOf((int) session(handle).degree());
    }

    @Implementation
    protected void setNativeMode(int handle, short hashMode) {
    }

    @Implementation
    protected void setNativeAlgorithmCode(int handle, String algorithmCode) {
    }

    @Implementation
    protected void setNativeHashRandom(int handle, String hashRandom) {
    }

    @Implementation
    protected void setNativeDictionaryFilter(int handle, String dictionary) {
        session(handle).dictionary = dictionary == null ? "" : dictionary;
    }

    @Implementation
    protected void setNativePopMode(int handle, boolean flag) {
    }
}
