package com.milavia.quimera;

/** Aapt-generated compilation-time constants. Ensures resource IDs exist. */
public final class R {

  private R() {}

  public static final class id {

    private id() {}

    public static final int btnQuimera = 0x7F0A0097;
  }

  public static final class layout {

    private layout() {}

    public static final int component_btn = 0x7F0D0032;
  }
}
