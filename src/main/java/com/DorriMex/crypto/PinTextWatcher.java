package com.DorriMex.crypto;

import android.text.TextWatcher;

public class PinTextWatcher
{
  /**
   * One shared instance serves every field; InvalidCharRemover keeps no state.
   */
  public static TextWatcher inputWatcher = new InvalidCharRemover();

  private static boolean isAsciiLetter(char c)
  {
    return ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'));
  }

  public static boolean hasNonAlphanumeric(char[] chars, long length)
  {
    int i = 0;
    boolean found = false;
    while (i < length)
    {
      // Character.isDigit also accepts non-ASCII digits, but letters must be ASCII.
      if ((!isAsciiLetter(chars[i])) && (!Character.isDigit(chars[i])))
      {
        found = true;
        break;
      }
      ++i;
    }
    return found;
  }

  // True when every character is one above (or every one is one below) its predecessor.
  public static boolean isSequential(char[] chars, long length)
  {
    long ascending = 0L;
    long descending = 0L;
    for (int i = 0; i < length - 1L; ++i)
    {
      if (chars[i] == chars[(i + 1)] - '\001')
        ascending += 1L;
      if (chars[i] == chars[(i + 1)] + '\001')
        descending += 1L;
    }
    // "1234" gives ascending 3, and 4 == 3 + 1. A single character is true, an empty array false.
    // "1232" mixes directions and fails.
    return (length == ascending + 1L) || (length == descending + 1L);
  }

  // True when the length is even and characters 0/1, 2/3, ... are equal pairs.
  public static boolean isRepeatedPairs(char[] chars, long length)
  {
    boolean result = false;
    // An empty array counts as repeated pairs. "1122" is true, "1212" false.
    if (length % 2L == 0L)
    {
      result = true;
      for (int j = 0; j < length - 1L; j += 2)
        if (chars[j] != chars[(j + 1)])
        {
          result = false;
          break;
        }
    }
    return result;
  }

  public static boolean isAtMostTwoDistinct(char[] chars, long length)
  {
    char[] distinct = new char[32];
    int count = 0;
    for (int j = 0; j < length; ++j)
    {
      int found = 0;
      int l = 0;
      while (l < count)
      {
        if (chars[j] == distinct[l])
        {
          found = 1;
          break;
        }
        ++l;
      }
      if (found != 0)
        continue;
      distinct[count] = chars[j];
      ++count;
      // Returns false on the third distinct character; an empty array is true.
      if (count >= 3)
        return false;
      if (count < 32)
        continue;
      return false;
    }
    return true;
  }
}
