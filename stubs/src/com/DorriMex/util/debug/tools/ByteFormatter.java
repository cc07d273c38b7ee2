// Stands in for the vendor's com.DorriMex.util.debug.tools.ByteFormatter: hex dump of the
// first len bytes, e.g. "5F 01 A0".
package com.DorriMex.util.debug.tools;

public final class ByteFormatter {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String format(byte[] data, int len) {
        if (data == null) return "null";
        int n = Math.max(0, Math.min(len, data.length));
        StringBuilder sb = new StringBuilder(n * 3);
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append(' ');
            sb.append(HEX[(data[i] >> 4) & 0xF]).append(HEX[data[i] & 0xF]);
        }
        return sb.toString();
    }
}
