/*
 * Gives each name its own integer id, from 0 to 8, with _all first and the rest in alphabetical
 * order.
 */
package com.aldaria.maps;

public class BR {
  public static final int _all = 0;

  public static final int defaultItemSelectedModel = 1;

  public static final int drawable = 2;

  public static final int fragment = 3;

  public static final int isCheck = 4;

  public static final int skin = 5;

  public static final int subtitle = 6;

  public static final int title = 7;

  public static final int viewModel = 8;
}
