package com.melvitix.encrymidware;

import com.melvitix.whsmzx_company.common.AppConstants;

public class EncryMidWare {
	private static EncryMidWare instance;
	
	static {
		System.loadLibrary("EncryMidWare");
	}
	
    public native int encryMidWare(EncryptParams params);
	
    public native String testRSAEncry(String text);


    public native String testRSADecry(String text);

    public native int isSimpleHankou(String phone);
    
    public native String stringFromJNI();
    
    private EncryMidWare() {
    
    }
    
    public static EncryMidWare getInstance() {
    	if (instance == null)
    		instance = new EncryMidWare();
    	return instance;
    }
    
    public String getPassword(String raw) {
    	
    	String rawText = null;

    	rawText = RsaCipher.encrypt(raw,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCl+1VwPmkvqgJ7AlyLqGVDeSoT\n" +
    			"Qb3keu0izciuGr1fWtQboXSXMLfXwmBOkgBWZxQoUnFQvZdwo5oUc84g2W1wVKVR\n" +
    			"PPDIuxM0l5d9op+S7xiOdvUop9c0mm7F7JANeyrD0kdROkIqGAdLlUlQY3YJ+NkC\n" +
    			"Az/HXOp8V30byd6F3QIDAQAB");

    	EncryptParams params = new EncryptParams();
    	
    	params.encryptType = 4;
    	params.textEncryFlag = 1;
    	params.text = rawText;
    	
    	String timeStamp = (AppConstants.timestampOffset + System.currentTimeMillis()) + "";
    	if (timeStamp == null)
    		return null;
    	params.timeStamp = timeStamp;
    	int retCode = encryMidWare(params);
    	String retTxt = null;
    	// 成功时返回密文，否则返回错误码
    	if ( retCode == 0 ) {
    		retTxt = params.cipheredText;
    	}
    	else {
    		retTxt = retCode+"";
    	}
    	
    	return retTxt;
    }

    public String getEditUserId(String raw, String timeStamp) {

    	String rawText = null;
    	
    	rawText = RsaCipher.encrypt(raw,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCl+1VwPmkvqgJ7AlyLqGVDeSoT\n" +
    			"Qb3keu0izciuGr1fWtQboXSXMLfXwmBOkgBWZxQoUnFQvZdwo5oUc84g2W1wVKVR\n" +
    			"PPDIuxM0l5d9op+S7xiOdvUop9c0mm7F7JANeyrD0kdROkIqGAdLlUlQY3YJ+NkC\n" +
    			"Az/HXOp8V30byd6F3QIDAQAB");
    	
    	EncryptParams params = new EncryptParams();
    	
    	params.encryptType = 0;
    	params.textEncryFlag = 1;
    	params.applicationPlatform = com.melvitix.whsmzx_company.network.NetworkConfig.applicationPlatform;
    	params.text = rawText;
    	
    	if (timeStamp == null)
    		return null;
    	params.timeStamp = timeStamp;
    	int retCode = encryMidWare(params);
    	String retTxt = null;
    	if ( retCode == 0 ) {
    		retTxt = params.cipheredText;
    	}
    	else {
    		retTxt = retCode+"";
    	}
    	
    	return retTxt;
    }

}
