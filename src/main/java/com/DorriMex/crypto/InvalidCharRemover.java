package com.DorriMex.crypto;

import android.text.Editable;
import android.text.TextWatcher;

class InvalidCharRemover
  implements TextWatcher
{
  @Override
  public void afterTextChanged(Editable s)
  {
    int length = s.length();
    if (length == 0)
      return;
    char[] lastChar = { s.charAt(length - 1) };
    if (PinTextWatcher.hasNonAlphanumeric(lastChar, 1L))
      s.delete(length - 1, length);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
