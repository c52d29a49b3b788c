/*
 * Holds the single binding-resource id, _all = 0, used by data binding.
 */
package com.velvadex.mymodule;

public class BR {
  public static final int _all = 0;
}
