/*
 * Receives a message together with its account and an int of flags.
 */
package com.selrovel.sdk.b;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.LWAPIAccount;

public abstract interface MessageCallback
{
  public abstract void onMessage(LWAPIAccount account, LWMessage message, int flags);
}
