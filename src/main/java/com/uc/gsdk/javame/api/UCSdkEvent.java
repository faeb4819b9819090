/*
 * Result record passed to SDK listeners. It is built either from explicit fields through the
 * static factories or from a server JSON reply. In a server reply, a state code of 1 means
 * success, and every other code is kept as errCode; this is how the payment callbacks see code 11.
 * sdkExited is set by the field constructor and cleared only by genDataEvent.
 */
package com.uc.gsdk.javame.api;

import belrinex.JsonObject;
import belrinex.JsonException;

public class UCSdkEvent
{
  public static final int ERRORCODE_NETWORKERROR = 3;
  public static final int ERRORCODE_STATUSERROR = 2;
  public static final int ERRORCODE_JSONERROR = 1;
  public static final int ERRORCODE_SUCC = 0;
  public static final int ERRORCODE_UNKOWN = -1;
  public long id = 0L;
  public boolean success = false;
  public int errCode = 0;
  public String msg = null;
  public Object data = null;
  public boolean sdkExited;

  public UCSdkEvent() {}

  /**
   * Every event built here has sdkExited set; genDataEvent clears the flag after construction.
   */
  public UCSdkEvent(boolean success, String msg, int errCode, Object data)
  {
    this.success = success;
    this.msg = msg;
    this.errCode = errCode;
    this.data = data;
    this.sdkExited = true;
  }

  /**
   * genNotInitedEvt, genNotLoginEvt and genErrArgsEvt produce events with identical fields, so a
   * listener cannot tell them apart by errCode or msg.
   */
  public static UCSdkEvent genNotInitedEvt()
  {
    return new UCSdkEvent(false, "", ERRORCODE_STATUSERROR, null);
  }

  public static UCSdkEvent genNotLoginEvt()
  {
    return new UCSdkEvent(false, "", ERRORCODE_STATUSERROR, null);
  }

  public static UCSdkEvent genJsonErrEvt()
  {
    return new UCSdkEvent(false, "参数编码出错", ERRORCODE_JSONERROR, null);
  }

  public static UCSdkEvent genErrArgsEvt()
  {
    return new UCSdkEvent(false, "", ERRORCODE_STATUSERROR, null);
  }

  public static UCSdkEvent genExitEvt(Object data)
  {
    return new UCSdkEvent(false, "user exit sdk", ERRORCODE_UNKOWN, data);
  }

  public static UCSdkEvent genOkEvt(Object data)
  {
    return new UCSdkEvent(true, "", ERRORCODE_SUCC, data);
  }

  public static UCSdkEvent genRetryEvt()
  {
    return new UCSdkEvent(false, "", ERRORCODE_NETWORKERROR, null);
  }

  public static UCSdkEvent genDataEvent(Object data)
  {
    UCSdkEvent event = new UCSdkEvent(true, "", ERRORCODE_SUCC, data);
    event.sdkExited = false;
    return event;
  }

  /**
   * Example: state {code:1,msg:"ok"} gives success true and errCode 0, while code 11 gives success
   * false and errCode 11. The id argument is used only when json is null, which is reported as a
   * network error.
   */
  public UCSdkEvent(JsonObject json, long id)
  {
    if (json != null) {
      try {
        JsonObject state = json.getJsonObject("state");
        int code = state.getInt("code");
        this.msg = state.getString("msg");
        // the server reports success as code 1
        if (code == 1) {
          this.errCode = ERRORCODE_SUCC;
          this.success = true;
        } else {
          this.errCode = code;
          this.success = false;
        }

        this.id = json.getLong("id");
        this.data = json.getObject("data");
      } catch (JsonException e) {
        this.errCode = ERRORCODE_UNKOWN;
        this.success = false;
        this.data = null;
        this.msg = "";
      }
    } else {
      this.id = id;
      this.errCode = ERRORCODE_NETWORKERROR;
      this.success = false;
      this.data = null;
      this.msg = "";
    }
  }

  public String toString()
  {
    return new StringBuffer().append("UCSdkEvent [id=").append(this.id).append(", success=").append(this.success).append(", errCode=").append(this.errCode).append(", msg=").append(this.msg).append(", data=").append(this.data == null ? "null" : this.data).append(", sdkExited=").append(this.sdkExited).append("]").toString();
  }
}
