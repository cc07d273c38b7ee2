package com.DorriMex.crypto;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public class FileUtils
{
  public static void appendText(String paramString1, String paramString2)
  {
    BufferedWriter localBufferedWriter = null;
    try
    {
      FileOutputStream localFileOutputStream = new FileOutputStream(paramString1, true);
      localBufferedWriter = new BufferedWriter(new OutputStreamWriter(localFileOutputStream));
      localBufferedWriter.write(paramString2);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      try
      {
        if (localBufferedWriter != null)
          localBufferedWriter.close();
      }
      catch (IOException localIOException3)
      {
        localIOException3.printStackTrace();
      }
    }
  }

  public static void appendTextUnbuffered(String paramString1, String paramString2)
  {
    try
    {
      FileWriter localFileWriter = new FileWriter(paramString1, true);
      localFileWriter.write(paramString2);
      localFileWriter.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public static void appendTextRandomAccess(String paramString1, String paramString2)
  {
    try
    {
      RandomAccessFile localRandomAccessFile = new RandomAccessFile(paramString1, "rw");
      long l = localRandomAccessFile.length();
      localRandomAccessFile.seek(l);
      localRandomAccessFile.writeBytes(paramString2);
      localRandomAccessFile.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public static void appendBytes(String paramString, byte[] paramArrayOfByte)
  {
    try
    {
      RandomAccessFile localRandomAccessFile = new RandomAccessFile(paramString, "rw");
      long l = localRandomAccessFile.length();
      localRandomAccessFile.seek(l);
      localRandomAccessFile.write(paramArrayOfByte);
      localRandomAccessFile.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
}
