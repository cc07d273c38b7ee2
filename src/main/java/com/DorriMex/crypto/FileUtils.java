package com.DorriMex.crypto;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public class FileUtils
{
  /**
   * Appends text in the platform default charset, creating the file if needed. Errors are printed,
   * not thrown.
   */
  public static void appendText(String path, String text)
  {
    BufferedWriter writer = null;
    try
    {
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path, true)));
      writer.write(text);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        // Closing flushes the buffer; without it the text would not reach the file.
        if (writer != null)
          writer.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }

  public static void appendTextUnbuffered(String path, String text)
  {
    try
    {
      FileWriter writer = new FileWriter(path, true);
      writer.write(text);
      writer.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * writeBytes keeps only the low 8 bits of each char, so text outside Latin-1 is altered.
   */
  public static void appendTextRandomAccess(String path, String text)
  {
    try
    {
      RandomAccessFile file = new RandomAccessFile(path, "rw");
      // Seeking to the end makes "rw" append rather than overwrite.
      file.seek(file.length());
      file.writeBytes(text);
      file.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static void appendBytes(String path, byte[] bytes)
  {
    try
    {
      RandomAccessFile file = new RandomAccessFile(path, "rw");
      file.seek(file.length());
      file.write(bytes);
      file.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
