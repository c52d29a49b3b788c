package com.alipay.security.mobile.module.c;

import android.content.Context;

import com.alipay.security.mobile.module.a.a_2;

import java.util.HashMap;

public class a
{
  public static String a(Context context, String storeName, String key)
  {
    synchronized (a.class)
    {
      String result = null;
      if (context == null || a_2.a(storeName) || a_2.a(key)) {
        return null;
      }
      try {
          String stored = e.a(context, storeName, key, "");
          if (a_2.a(stored))
          return null;
        String password = com.alipay.security.mobile.module.a.a.c.a();
        result = com.alipay.security.mobile.module.a.a.c.b(password, stored);
      }
      catch (Throwable t)
      {
	      return null;
      }
      return result;
    }
  }

  public static void a(Context context, String storeName, String key, String value)
  {
    synchronized (a.class)
    {
    	if (a_2.a(storeName) || a_2.a(key) || context == null)
    	      return;
    	
      try {
          String encrypted = com.alipay.security.mobile.module.a.a.c.a(com.alipay.security.mobile.module.a.a.c.a(), value);
            HashMap values = new HashMap();
	      values.put(key, encrypted);
	      e.a(context, storeName, values);
	  }
    catch (Throwable t)
    {
    	return;
    }
    }
  }
}
