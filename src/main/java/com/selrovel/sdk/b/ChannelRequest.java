/*
 * Holds the state of one channel request as plain mutable fields, each set and read through its
 * own accessor with no checks or side effects. Nothing here is synchronized, so an instance shared
 * across threads needs outside coordination.
 */
package com.selrovel.sdk.b;

import com.selrovel.sdk.message.MessageContent;
import com.selrovel.sdk.openapi.AccountCallback;

public class ChannelRequest
{
  private String appId;
  private String packageName;
  /**
   * resultCode and errorCode are separate values; both read 0 until set, just as unset String and
   * object fields read null.
   */
  private int resultCode;
  private String sessionId;
  /**
   * The callback is stored as the reference given, not copied.
   */
  private AccountCallback callback;
  private String token;
  private MessageContent message;
  private int errorCode;
  private int flags;

  public AccountCallback getCallback()
  {
    return this.callback;
  }

  public int getErrorCode()
  {
    return this.errorCode;
  }

  public MessageContent getMessage()
  {
    return this.message;
  }

  public String getPackageName()
  {
    return this.packageName;
  }

  public int getResultCode()
  {
    return this.resultCode;
  }

  public String getSessionId()
  {
    return this.sessionId;
  }

  public String getToken()
  {
    return this.token;
  }

  public String getAppId()
  {
    return this.appId;
  }

  public void setAppId(String appId)
  {
    this.appId = appId;
  }

  public void setCallback(AccountCallback callback)
  {
    this.callback = callback;
  }

  public void setErrorCode(int errorCode)
  {
    this.errorCode = errorCode;
  }

  public void setFlags(int flags)
  {
    this.flags = flags;
  }

  public void setMessage(MessageContent message)
  {
    this.message = message;
  }

  public void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }

  public void setResultCode(int resultCode)
  {
    this.resultCode = resultCode;
  }

  public void setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
  }

  public void setToken(String token)
  {
    this.token = token;
  }
}
