/*
 * Category tree node extending BaseBean, with children nesting further ClassifyBeans. The id
 * defaults to an empty string rather than null, and courseStatus, endDate and surplus describe
 * access to the category.
 */
package com.velvadex.dingtiku.bean;

import com.velvadex.dingtiku.base.BaseBean;

import java.util.List;

public class ClassifyBean extends BaseBean {
    public static String KEY = "classifyBean";
    public String id = "";
    public String name;//名字
    public List<ClassifyBean> children;//子集


    public String alias;
    public String twxQrCode;//专属二维码
    public String endDate;//到期时间
    public String classifyId;
    public String classifySubId;
    public String pic;
    public String classifySubName;

    public int courseStatus;//0免费 1等待购买 2课程学习
    public int surplus;
    public int questionNumber;


    //临时数据 通过ID 进行查找
    public ClassifyBean selectClassifyBean;

}
