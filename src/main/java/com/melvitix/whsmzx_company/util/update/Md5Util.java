/*
 * Computes lowercase hexadecimal MD5 digests of files, strings and byte arrays with one static
 * MessageDigest created at class load. Each hash method feeds all its data with update, then calls
 * digest, which returns the hash and resets the instance for the next call.
 */
package com.melvitix.whsmzx_company.util.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5鉴权辅助类
 *
 */
public class Md5Util {

    protected static char[] hexDigits = { 
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f' };

    protected static MessageDigest digest = null;
    static{
        try {
            digest = java.security.MessageDigest.getInstance( "MD5" );
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String fileMd5(File file) throws IOException{
        try (FileInputStream in = new FileInputStream(file); FileChannel channel = in.getChannel()) {
            // Hashes the whole file, from offset 0 to file.length(), through a read-only memory
            // map.
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            return bytesToHex(digest.digest());
        }
    }

    public static String stringMd5(String text){
        // getBytes uses the platform default charset, so hashes of non-ASCII text depend on it.
        return bytesMd5(text.getBytes());
    }

    public static String bytesMd5(byte[] bytes){
        digest.update(bytes);
        return bytesToHex(digest.digest());
    }

    private static String bytesToHex(byte[] bytes) {
        return bytesRangeToHex( bytes, 0, bytes.length );
    }

    private static String bytesRangeToHex(byte[] bytes, int pos, int bytesLength) {
        // Two hex characters per byte, so a 16-byte MD5 result becomes a 32-character string.
        StringBuffer sb = new StringBuffer( bytesLength * 2 );
        for (int l = pos, h = pos+bytesLength;l<h;l++)
            appendHexByte(bytes[l], sb);
        return sb.toString();
    }

    private static void appendHexByte(byte b, StringBuffer sb) {
        // High nibble first: byte 0xA7 gives 'a' then '7'. Masking with 0xf0 before the shift
        // keeps negative bytes from sign-extending into an out-of-range index.
        char c0 = hexDigits[ ( b & 0xf0 ) >> 4 ];
        char c1 = hexDigits[ ( b & 0x0f ) ];
        sb.append( c0 );
        sb.append( c1 );
    }

    public static boolean verify(String content, String md5_16_lowercase){
        // Case-sensitive equals against the lowercase output, so an uppercase expected value never
        // matches.
        return stringMd5(content).equals(md5_16_lowercase);
    }
}
