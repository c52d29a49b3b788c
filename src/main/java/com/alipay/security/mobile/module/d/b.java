package com.alipay.security.mobile.module.d;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class b
{
  public com.alipay.security.mobile.module.http.v2.a b_3 = null;
  public File a = null;

  public b(String path, com.alipay.security.mobile.module.http.v2.a collector)
  {
    this.a = new File(path);
    this.b_3 = collector;
  }

  public final void a()
  {
    new Thread(new c(this)).start();
  }

  public final synchronized void b()
          throws JSONException
  {
    if (this.a == null)
      return;
    if ((!this.a.exists()) || (!this.a.isDirectory()) || (this.a.list().length == 0)) {
      return ;
    }
    Object fileNames = new ArrayList();
    Object[] names = this.a.list();
    int count = names.length;
    int j = 0;
      while (true)
      {
          if (j >= count)
              break;
              
        String name = (String)names[j];
        ((List)fileNames).add(name);
        j ++;
        
      }
    Collections.sort((List)fileNames);
    String fileName = (String)((List)fileNames).get(((List)fileNames).size() - 1);
    int deleteCount = ((List)fileNames).size();
    Date now = Calendar.getInstance().getTime();
    String today = new SimpleDateFormat("").format(now);
    StringBuilder todayLog = new StringBuilder().append(today);
    // skips the log file of the current day
    if (fileName.equals(todayLog.append(".log").toString())) {
      if (((List)fileNames).size() < 2) {
          return ;
      }
      fileName = (String)((List)fileNames).get(((List)fileNames).size() - 2);
      deleteCount -= 1;
    }
    String content = com.alipay.security.mobile.module.a.b.a(this.a.getAbsolutePath(), fileName);
    String json = a(content);
    // keeps the uploaded file when the upload failed
    if (!this.b_3.logCollect(json)) {
        deleteCount -= 1;
    }
    for (int i = 0; i < deleteCount; i++)
    {
    File file = new File(this.a, (String)((List)fileNames).get(i));
    file.delete();
    }
  }
  
  public static String a(String logStr)
  {
    JSONObject json = new JSONObject();
    try {
        json.put("type", "");
        json.put("error", logStr);
    }
    catch (Exception e) {
    	return "";
    }
    return json.toString();
  }

  public static void a(b uploader) throws JSONException {
	  uploader.b();
  }
}
