/*
 * Checks strings against an email pattern and two password policies using regular expressions.
 * Null and empty input returns false in the first two checks. The 6–12 character check first
 * limits the allowed characters, then rejects passwords made only of digits, only of uppercase,
 * only of lowercase or only of the listed symbols.
 */
package com.dalsalix.utils.regex;

import com.tutk.IOTC.L;

import java.util.regex.Pattern;

public class PatternMatchUtils {
	private static final String TAG = "PatternMatchUtils";
	public static Pattern emailPattern = Pattern // 邮件的正则表达式
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	/**
	 * The two lookaheads reject all-digit and all-letter strings, so "abc123" passes while
	 * "abcdef" and "123456" fail.
	 */
	public static Pattern loginPasswordPattern = Pattern // 登录密码的正则表达式
			.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");

	public static boolean isEmail(String email) {
		if (email == null || "".equals(email))
			return false;
		return emailPattern.matcher(email).matches();
	}
	//密码必填且必须为6-20位数字和字母组合
    public static boolean checkLoginPassword(String passWord){
        if (passWord == null || "".equals(passWord))
            return false;      
        return loginPasswordPattern.matcher(passWord).matches();
    }	
    /** 
     * 密码6-12位，是否合法
     * 密码要求（6-12）：
		只能包含数字、字母及指定的特殊符号
		不能为纯数字
		不能为纯大写字母或纯小写字母
		不能为纯特殊字符
     */
    public static boolean isUserPwdLegal(String pswd){
    	// A null argument throws NullPointerException here rather than returning false.
    	int length = pswd.length();
    	if(length>12||length<6){
    		L.i(TAG,"长度-不符合要求");
    		return false;
    	}
    	// Mixed case still passes the later checks: "abcDEF" is neither all upper nor all lower,
    	// so it is accepted.
    	if(pswd.matches("[0-9A-Za-z\\.@_~!$%^(),|/\\*\\-]{6,12}")){
    		//仅由数字、字母及允许的特殊符号组成
    		if(pswd.matches("[0-9]{6,12}")){
    			L.i(TAG,"全为数字-不符合要求");
    			return false;
    		}
    		if(pswd.matches("[A-Z]{6,12}")){
    			L.i(TAG,"全为大写字母-不符合要求");
    			return false;
    		}
    		if(pswd.matches("[a-z]{6,12}")){
    			L.i(TAG,"全为小写字母-不符合要求");
    			return false;
    		}
    		if(pswd.matches("[\\.@_~!$%^(),|\\*/\\-]{6,12}")){
    			L.i(TAG,"全为特殊字符-不符合要求");
    			return false;
    		}
    		
		   L.i(TAG,"密码OK");
		   return true;  
    	}
    	L.i(TAG,"密码包含特殊字符-不符合要求");
    	return false;
    }
}
