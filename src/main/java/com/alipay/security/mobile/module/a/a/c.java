package com.alipay.security.mobile.module.a.a;

import com.alipay.security.mobile.module.a.a_2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class c
{
  public static String a_4 = "";

  // takes every fourth character of a_4
  public static String a()
  {
    String str = new String();
    for (int i = 0; i < a_4.length() - 1; i+= 4)
    {
      str = str.concat(String.valueOf(a_4.charAt(i)));
    }
    return str;
  }

  public static String b(String password, String hex)
  {
    try
    {
      PBEKeySpec keySpec = a(password);
      int i = hex.length();
      byte[] data = new byte[i / 2];
      for (int j = 0; j < data.length; j++)
        data[j] = Integer.valueOf(hex.substring(j * 2, j * 2 + 2), 16).byteValue();
      byte[] iv = b();
      byte[] plain = null;
      // the first 16 bytes hold the salt, the rest is the cipher text
      if (data.length > 16) {
        PBEKeySpec saltedSpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
        byte[] keyBytes = keyFactory.generateSecret(saltedSpec).getEncoded();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(2, secretKeySpec, ivSpec);
        byte[] decrypted = cipher.doFinal(data, 16, data.length - 16);
        plain = decrypted;
      }      
      if (plain == null)	throw new Exception(); 
      String text = new String(plain);

      if (a_2.c(text))
        return text;
    }
    catch (Exception e)
    {
      // falls through to return null
    }
    return null;
  }

  public static String a(String password, String plainText)
  {
    try
    {
      PBEKeySpec keySpec = a(password);
      byte[] input = plainText.getBytes();
      byte[] iv = b();
      SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(keySpec);
      byte[] keyBytes = secretKey.getEncoded();
      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      IvParameterSpec ivSpec = new IvParameterSpec(iv);
      cipher.init(1, secretKeySpec, ivSpec);
      byte[] salt = keySpec.getSalt();
      int size = salt.length + cipher.getOutputSize(input.length);
      ByteBuffer output = ByteBuffer.allocate(size);
      // the salt is written in front of the cipher text
      output.put(salt);
      ByteBuffer inputBuffer = ByteBuffer.wrap(input);
      cipher.doFinal(inputBuffer, output);
      byte[] result = output.array();
      String hex = a(result);
      return hex;
    }
    catch (Exception e)
    {
      // falls through to return null
    }
    return null;
  }

  public static byte[] b()
  {
    try
    {
      StringBuilder builder = new StringBuilder();
      for (int j = 0; j < 48; j += 2)
      {
        String str = "";
        builder.append(str.charAt(j));
      }
      byte[] iv = a.a(builder.toString());
      return iv;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String a(byte[] bytes)
  {
    if (bytes == null){
      return "";
    } else {
    	StringBuffer buffer = new StringBuffer(bytes.length * 2);
    	int i=0;
    	while (true) {
    		if (i >= bytes.length)
    			return buffer.toString();
    		
    		buffer.append("0123456789ABCDEF".charAt(bytes[i] >> 4 & 15));
    		buffer.append("0123456789ABCDEF".charAt(bytes[i] & 15));
    		i++;
    	}
    }
  }


  public static PBEKeySpec a(String password) 
		  throws UnsupportedEncodingException, ClassNotFoundException, 
		  IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException
  
  {
	  byte[] nameBytes = a.a("");
	  String name = new String(nameBytes);
	  Class loadedClass = Class.forName(name);
	  Object newInstance = loadedClass.newInstance();
	  byte[] bytes = new byte[16];
	  
	  // hands the 16 byte salt array to a method looked up by reflection
	  Method method = loadedClass.getMethod("", bytes.getClass());
	  method.setAccessible(true);
	  method.invoke(newInstance, new Object[] { bytes });
	  PBEKeySpec result = new PBEKeySpec(password.toCharArray(), bytes, 10, 128);
	  
	  return result;

  }

}
