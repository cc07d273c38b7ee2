package com.selrovel.sdk.b;

import com.selrovel.sdk.message.MessageContent;
import com.selrovel.sdk.openapi.AccountCallback;

public class ChannelRequest
{
  private String appId;
  private String packageName;
  private int resultCode;
  private String sessionId;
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

  public void setAppId(String paramString)
  {
    this.appId = paramString;
  }

  public void setCallback(AccountCallback paramAccountCallback)
  {
    this.callback = paramAccountCallback;
  }

  public void setErrorCode(int paramInt)
  {
    this.errorCode = paramInt;
  }

  public void setFlags(int paramInt)
  {
    this.flags = paramInt;
  }

  public void setMessage(MessageContent paramMessageContent)
  {
    this.message = paramMessageContent;
  }

  public void setPackageName(String paramString)
  {
    this.packageName = paramString;
  }

  public void setResultCode(int paramInt)
  {
    this.resultCode = paramInt;
  }

  public void setSessionId(String paramString)
  {
    this.sessionId = paramString;
  }

  public void setToken(String paramString)
  {
    this.token = paramString;
  }
}
