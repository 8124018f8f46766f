/*
 * Integer ids for the data-binding variable names, numbered from 1 in alphabetical order; _all,
 * with id 0, stands for every property at once. Code passes these ids, not the names, to binding
 * methods such as setVariable and notifyPropertyChanged.
 */
package com.pribetor.ouhe;

public class BR {
  public static final int _all = 0;
  public static final int all_number = 1;
  public static final int bd_number = 2;
  public static final int bean = 3;
  public static final int collectNumber = 4;
  public static final int contentDetail = 5;
  public static final int handicap = 6;
  public static final int isCollect = 7;
  public static final int isLike = 8;
  public static final int item = 9;
  public static final int jc_number = 10;
  public static final int likeNumber = 11;
  public static final int matchInfo = 12;
  public static final int matchType = 13;
  public static final int model = 14;
  public static final int noteDetail = 15;
  public static final int popularityDistribution = 16;
  public static final int position = 17;
  public static final int presenter = 18;
  public static final int replyModel = 19;
  public static final int sfc_number = 20;
  public static final int size = 21;
  public static final int sortDesc = 22;
  public static final int summary = 23;
  public static final int summary2 = 24;
  public static final int text1 = 25;
  public static final int text2 = 26;
  public static final int text3 = 27;
  public static final int title = 28;
  public static final int type = 29;
  public static final int userReward = 30;
  /**
   * viewModel and viewmodel differ only in case yet get separate ids, so a layout must use the
   * exact spelling that its code sets.
   */
  public static final int viewModel = 31;
  public static final int viewmodel = 32;
}
