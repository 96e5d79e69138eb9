// Stand-in for the host platform's functional error.
package com.dassault_systemes.platform.model;

public class CommonWebException extends Exception {
  public static final String badInput_ErrorCode = "badInput";
  public static final String unsupportedType_ErrorCode = "unsupportedType";
  private final String _errorCode;

  public CommonWebException(String message) {
    this(null, message);
  }

  public CommonWebException(String errorCode, String message) {
    super(message);
    _errorCode = errorCode;
  }

  public CommonWebException(String errorCode, String[] params, String message) {
    this(errorCode, message);
  }

  public String getErrorCode() {
    return _errorCode;
  }
}
