package com.DorriMex.crypto;

public class RC4Cipher
{
  public static void runDemo(String[] paramArrayOfString)
  {
    String str1 = "解密成功";
    String str2 = "123";
    String str3 = encryptToHex(str1, str2);
    System.out.println("*********************************");
    System.out.println("密文：" + str3);
    System.out.println("*********************************");
    str3 = "ee127c5e56bdbd5d";
    str1 = decryptHexToString(str3, str2);
    System.out.println("明文：" + str1);
  }

  public static String decryptBytesToString(byte[] paramArrayOfByte, String paramString)
  {
    if ((paramArrayOfByte != null) && (paramString != null))
    {
      byte[] arrayOfByte = rc4Process(paramArrayOfByte, paramString);
      return new String(arrayOfByte);
    }
    return null;
  }

  public static String decryptHexToString(String paramString1, String paramString2)
  {
    if ((paramString1 != null) && (paramString2 != null))
    {
      byte[] arrayOfByte1 = hexToBytes(paramString1);
      byte[] arrayOfByte2 = rc4Process(arrayOfByte1, paramString2);
      return new String(arrayOfByte2);
    }
    return null;
  }

  public static byte[] encryptToBytes(String paramString1, String paramString2)
  {
    if ((paramString1 != null) && (paramString2 != null))
    {
      byte[] arrayOfByte = paramString1.getBytes();
      return rc4Process(arrayOfByte, paramString2);
    }
    return null;
  }

  public static String encryptToHex(String paramString1, String paramString2)
  {
    if ((paramString1 != null) && (paramString2 != null))
    {
      byte[] arrayOfByte = encryptToBytes(paramString1, paramString2);
      String str = bytesToString(arrayOfByte);
      return toHexString(str);
    }
    return null;
  }

  private static String bytesToString(byte[] paramArrayOfByte)
  {
    StringBuffer localStringBuffer = new StringBuffer(paramArrayOfByte.length);
    for (int i = 0; i < paramArrayOfByte.length; ++i)
      localStringBuffer.append((char)paramArrayOfByte[i]);
    return localStringBuffer.toString();
  }

  // RC4 key scheduling; returns null for an empty key.
  private static byte[] createKeyState(String paramString)
  {
    byte[] arrayOfByte1 = paramString.getBytes();
    byte[] arrayOfByte2 = new byte[256];
    for (int i = 0; i < 256; ++i)
      arrayOfByte2[i] = ((byte)i);
    if ((arrayOfByte1 != null) && (arrayOfByte1.length != 0))
    {
      int j = 0;
      int k = 0;
      int keyIndex = 0;
      while (k < 256)
      {
        j = j + (arrayOfByte1[keyIndex] & 0xFF) + (arrayOfByte2[k] & 0xFF) & 0xFF;
        byte b = arrayOfByte2[k];
        arrayOfByte2[k] = arrayOfByte2[j];
        arrayOfByte2[j] = b;
        ++keyIndex;
        keyIndex %= arrayOfByte1.length;
        ++k;
      }
    }
    else
    {
      arrayOfByte2 = null;
    }
    return arrayOfByte2;
  }

  private static String toHexString(String paramString)
  {
    String localObject = "";
    for (int i = 0; i < paramString.length(); ++i)
    {
      String str = Integer.toHexString(paramString.charAt(i) & 0xFF);
      if (str.length() == 1)
        str = '0' + str;
      localObject = localObject + str;
    }
    return localObject;
  }

  private static byte[] hexToBytes(String paramString)
  {
    int i = paramString.length();
    byte[] arrayOfByte = new byte[i / 2];
    byte[] sourceBytes = paramString.getBytes();
    for (int j = 0; j < i / 2; ++j)
      arrayOfByte[j] = hexPairToByte(sourceBytes[(j * 2)], sourceBytes[(j * 2 + 1)]);
    return arrayOfByte;
  }

  // Combines two ASCII hex digits into one byte (high nibble first).
  private static byte hexPairToByte(byte paramByte1, byte paramByte2)
  {
    byte b = (byte)(Byte.decode("0x" + new String(new byte[] { paramByte1 })).byteValue() << 4 ^ Byte.decode("0x" + new String(new byte[] { paramByte2 })).byteValue());
    return b;
  }

  private static byte[] rc4Process(byte[] paramArrayOfByte, String paramString)
  {
    int i = 0;
    int j = 0;
    byte[] arrayOfByte1 = createKeyState(paramString);
    byte[] arrayOfByte2 = new byte[paramArrayOfByte.length];
    for (int k = 0; k < paramArrayOfByte.length; ++k)
    {
      i = (i + 1 & 0xFF);
      j = j + (arrayOfByte1[i] & 0xFF) & 0xFF;
      byte b = arrayOfByte1[i];
      arrayOfByte1[i] = arrayOfByte1[j];
      arrayOfByte1[j] = b;
      int l = (arrayOfByte1[i] & 0xFF) + (arrayOfByte1[j] & 0xFF) & 0xFF;
      arrayOfByte2[k] = (byte)(paramArrayOfByte[k] ^ arrayOfByte1[l]);
    }
    return arrayOfByte2;
  }
}
