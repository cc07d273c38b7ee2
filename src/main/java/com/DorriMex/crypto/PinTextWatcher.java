package com.DorriMex.crypto;

import android.text.TextWatcher;

public class PinTextWatcher
{
  public static TextWatcher inputWatcher = new InvalidCharRemover();

  private static boolean isAsciiLetter(char paramChar)
  {
    return ((paramChar >= 'a') && (paramChar <= 'z')) || ((paramChar >= 'A') && (paramChar <= 'Z'));
  }

  public static boolean hasNonAlphanumeric(char[] paramArrayOfChar, long paramLong)
  {
    int i = 0;
    boolean found = false;
    while (i < paramLong)
    {
      if ((!isAsciiLetter(paramArrayOfChar[i])) && (!Character.isDigit(paramArrayOfChar[i])))
      {
        found = true;
        break;
      }
      ++i;
    }
    return found;
  }

  // True when every character is one above (or every one is one below) its predecessor.
  public static boolean isSequential(char[] paramArrayOfChar, long paramLong)
  {
    long l1 = 0L;
    long l2 = 0L;
    for (int i = 0; i < paramLong - 1L; ++i)
    {
      if (paramArrayOfChar[i] == paramArrayOfChar[(i + 1)] - '\001')
        l1 += 1L;
      if (paramArrayOfChar[i] == paramArrayOfChar[(i + 1)] + '\001')
        l2 += 1L;
    }
    return (paramLong == l1 + 1L) || (paramLong == l2 + 1L);
  }

  // True when the length is even and characters 0/1, 2/3, ... are equal pairs.
  public static boolean isRepeatedPairs(char[] paramArrayOfChar, long paramLong)
  {
    boolean result = false;
    if (paramLong % 2L == 0L)
    {
      result = true;
      for (int j = 0; j < paramLong - 1L; j += 2)
        if (paramArrayOfChar[j] != paramArrayOfChar[(j + 1)])
        {
          result = false;
          break;
        }
    }
    return result;
  }

  public static boolean isAtMostTwoDistinct(char[] paramArrayOfChar, long paramLong)
  {
    char[] arrayOfChar = new char[32];
    int i = 0;
    for (int j = 0; j < paramLong; ++j)
    {
      int k = 0;
      int l = 0;
      while (l < i)
      {
        if (paramArrayOfChar[j] == arrayOfChar[l])
        {
          k = 1;
          break;
        }
        ++l;
      }
      if (k != 0)
        continue;
      arrayOfChar[i] = paramArrayOfChar[j];
      ++i;
      if (i >= 3)
        return false;
      if (i < 32)
        continue;
      return false;
    }
    return true;
  }
}
