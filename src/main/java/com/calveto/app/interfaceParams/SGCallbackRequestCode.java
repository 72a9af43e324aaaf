/*
 * Holds shared integer request codes; 1 marks a request to choose an image for publishing.
 */
package com.calveto.app.interfaceParams;

public class SGCallbackRequestCode {
  // 选择图片code
  public static final int PUBILSH_CHOOSE_IMAGE_CODE = 1;
}
