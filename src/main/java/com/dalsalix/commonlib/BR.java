/*
 * Integer ids that name data-binding variables in setVariable and notifyPropertyChanged calls;
 * _all, 0, stands for a change of every property at once.
 */
package com.dalsalix.commonlib;

public class BR {
  public static final int _all = 0;

  public static final int clickPresenter = 1;

  public static final int desc = 2;

  public static final int device = 3;

  public static final int icon = 4;

  public static final int model = 5;

  public static final int onClickListener = 6;

  public static final int onTouchListener = 7;

  public static final int page = 8;

  public static final int presenter = 9;

  public static final int selected = 10;

  public static final int tag = 11;

  public static final int tintColor = 12;

  public static final int title = 13;

  public static final int viewModel = 14;

  public static final int viewbind = 15;
}
