package com.DorriMex.crypto;

import android.text.Editable;
import android.text.TextWatcher;

class InvalidCharRemover
  implements TextWatcher
{
  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    int i = paramEditable.length();
    if (i == 0)
      return;
    char[] arrayOfChar = { paramEditable.charAt(i - 1) };
    if (PinTextWatcher.hasNonAlphanumeric(arrayOfChar, 1L))
      paramEditable.delete(i - 1, i);
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
