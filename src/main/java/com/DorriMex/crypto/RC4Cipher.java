package com.DorriMex.crypto;

public class RC4Cipher
{
  /**
   * Encrypts a sample and prints its hex, then decrypts a fixed hex string with the same key.
   */
  public static void runDemo(String[] args)
  {
    String plainText = "解密成功";
    String key = "123";
    String cipherText = encryptToHex(plainText, key);
    System.out.println("*********************************");
    System.out.println("密文：" + cipherText);
    System.out.println("*********************************");
    cipherText = "ee127c5e56bdbd5d";
    plainText = decryptHexToString(cipherText, key);
    System.out.println("明文：" + plainText);
  }

  public static String decryptBytesToString(byte[] data, String key)
  {
    if ((data != null) && (key != null))
    {
      // The charset used here must match the one used by getBytes when encrypting.
      return new String(rc4Process(data, key));
    }
    return null;
  }

  public static String decryptHexToString(String hex, String key)
  {
    if ((hex != null) && (key != null))
    {
      byte[] encrypted = hexToBytes(hex);
      return new String(rc4Process(encrypted, key));
    }
    return null;
  }

  public static byte[] encryptToBytes(String text, String key)
  {
    if ((text != null) && (key != null))
    {
      return rc4Process(text.getBytes(), key);
    }
    return null;
  }

  public static String encryptToHex(String text, String key)
  {
    if ((text != null) && (key != null))
    {
      byte[] encrypted = encryptToBytes(text, key);
      // Bytes go through chars, which sign-extends them; toHexString masks them back to 8 bits.
      return toHexString(bytesToString(encrypted));
    }
    return null;
  }

  private static String bytesToString(byte[] bytes)
  {
    StringBuffer buffer = new StringBuffer(bytes.length);
    for (int i = 0; i < bytes.length; ++i)
      buffer.append((char)bytes[i]);
    return buffer.toString();
  }

  // RC4 key scheduling; returns null for an empty key.
  private static byte[] createKeyState(String key)
  {
    byte[] keyBytes = key.getBytes();
    byte[] state = new byte[256];
    for (int i = 0; i < 256; ++i)
      state[i] = ((byte)i);
    if ((keyBytes != null) && (keyBytes.length != 0))
    {
      int j = 0;
      int k = 0;
      int keyIndex = 0;
      while (k < 256)
      {
        // j = (j + key byte + state[k]) mod 256, with the key cycling. A 3-byte key repeats every
        // 3 steps.
        j = j + (keyBytes[keyIndex] & 0xFF) + (state[k] & 0xFF) & 0xFF;
        byte b = state[k];
        state[k] = state[j];
        state[j] = b;
        ++keyIndex;
        keyIndex %= keyBytes.length;
        ++k;
      }
    }
    else
    {
      state = null;
    }
    return state;
  }

  private static String toHexString(String text)
  {
    String hex = "";
    for (int i = 0; i < text.length(); ++i)
    {
      // Byte 0xEE becomes char 0xFFEE, and & 0xFF gives "ee". Byte 0x0A gives "a", padded to "0a".
      String digits = Integer.toHexString(text.charAt(i) & 0xFF);
      if (digits.length() == 1)
        digits = '0' + digits;
      hex = hex + digits;
    }
    return hex;
  }

  private static byte[] hexToBytes(String hex)
  {
    int length = hex.length();
    byte[] bytes = new byte[length / 2];
    byte[] sourceBytes = hex.getBytes();
    // An odd trailing hex digit is ignored.
    for (int j = 0; j < length / 2; ++j)
      bytes[j] = hexPairToByte(sourceBytes[(j * 2)], sourceBytes[(j * 2 + 1)]);
    return bytes;
  }

  // Combines two ASCII hex digits into one byte (high nibble first).
  private static byte hexPairToByte(byte high, byte low)
  {
    // 'e','e' gives (14 << 4) ^ 14 = 0xEE. A non-hex digit makes Byte.decode throw
    // NumberFormatException.
    return (byte)(Byte.decode("0x" + new String(new byte[] { high })).byteValue() << 4 ^ Byte.decode("0x" + new String(new byte[] { low })).byteValue());
  }

  /**
   * The same keystream XOR both encrypts and decrypts. The output has the input's length.
   */
  private static byte[] rc4Process(byte[] input, String key)
  {
    int i = 0;
    int j = 0;
    byte[] state = createKeyState(key);
    byte[] output = new byte[input.length];
    for (int k = 0; k < input.length; ++k)
    {
      i = (i + 1 & 0xFF);
      j = j + (state[i] & 0xFF) & 0xFF;
      byte b = state[i];
      state[i] = state[j];
      state[j] = b;
      int l = (state[i] & 0xFF) + (state[j] & 0xFF) & 0xFF;
      output[k] = (byte)(input[k] ^ state[l]);
    }
    return output;
  }
}
