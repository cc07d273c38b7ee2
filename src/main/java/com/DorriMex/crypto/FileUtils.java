package com.DorriMex.crypto;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public class FileUtils
{
  public static void appendText(String path, String text)
  {
    BufferedWriter localBufferedWriter = null;
    try
    {
      FileOutputStream localFileOutputStream = new FileOutputStream(path, true);
      localBufferedWriter = new BufferedWriter(new OutputStreamWriter(localFileOutputStream));
      localBufferedWriter.write(text);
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

  public static void appendTextUnbuffered(String path, String text)
  {
    try
    {
      FileWriter localFileWriter = new FileWriter(path, true);
      localFileWriter.write(text);
      localFileWriter.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public static void appendTextRandomAccess(String path, String text)
  {
    try
    {
      RandomAccessFile localRandomAccessFile = new RandomAccessFile(path, "rw");
      long l = localRandomAccessFile.length();
      localRandomAccessFile.seek(l);
      localRandomAccessFile.writeBytes(text);
      localRandomAccessFile.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public static void appendBytes(String path, byte[] bytes)
  {
    try
    {
      RandomAccessFile localRandomAccessFile = new RandomAccessFile(path, "rw");
      long l = localRandomAccessFile.length();
      localRandomAccessFile.seek(l);
      localRandomAccessFile.write(bytes);
      localRandomAccessFile.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
}
