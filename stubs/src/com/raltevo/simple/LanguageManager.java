// TEMPORARY (not committed)
package com.raltevo.simple;
public final class LanguageManager {
  private static final LanguageManager I = new LanguageManager();
  public static LanguageManager getInstance() { return I; }
  public boolean isChinese(String code) { return "zh".equalsIgnoreCase(code); }
  public boolean isValidCode(String code) { return code != null && !code.isEmpty() && !"-1".equals(code); }
  public boolean isAutoDetect(String code) { return "-1".equals(code); }
}
