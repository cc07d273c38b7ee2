package com.sa.isecurity.plugin;

public class SAKbdJniLib {
	public String kbd_name = null;
	public int kbd_handle = -1;
	
	static {
		System.loadLibrary("iSecurityHKB");
	}
	
	public SAKbdJniLib(String name) {
		this.kbd_handle = createNativeSession(name);
		this.kbd_name = name;
	}
	
	/**
	 * destroy session of iSecurityHKB
	 */
	public void destroy()
	{
		destroyNativeSession(kbd_handle);
	}
	
	/**
	 * keyboard surface of session was created
	 * 
	 */
	public void setSurfaceCreated()
	{
		setNativeSurfaceCreated(kbd_handle);
	}
	
	/**
	 * set DrawFrame of session
	 * 
	 */
	public void setDrawFrame()
	{
		setNativeDrawFrame(kbd_handle);
	}
	
	/**
	 * keyboard surface of session was changed
	 * 
	 */
	public void setSurfaceChanged(int width, int height, int type)
	{
		setNativeSurfaceChanged(kbd_handle, width, height, type);
	}
	
	/**
	 * pop up view surface was created
	 */
	public void setPopSurfaceCreated()
	{
		setNativePopSurfaceCreated(kbd_handle);
	}
	
	/**
	 * Render the pop up view. 
	 */
	public void setPopDrawFrame(boolean flag)
	{
		setNativePopDrawFrame(kbd_handle, flag);
	}
	
	/**
	 * pop up view size changed.
	 * @param width : Surface's width in pixels
	 * @param height : Surface's height in pixels
	 */
	public void setPopSurfaceChanged(int width, int height)
	{
		setNativePopSurfaceChanged(kbd_handle, width, height);
	}
	
	/**
	 * top pop up view surface was created
	 */
	public void setPopTopSurfaceCreated()
	{
		setNativePopTopSurfaceCreated(kbd_handle);
	}
	
	/**
	 *	Render the top pop up view. 
	 */
	public void setPopTopDrawFrame(){
		setNativePopTopDrawFrame(kbd_handle);
	}
	
	/**
	 * top pop up view size changed.
	 * @param width : Surface's width in pixels
	 * @param height : Surface's height in pixels
	 */
	public void setPopTopSurfaceChanged(int width, int height){
		setNativePopTopSurfaceChanged(kbd_handle, width, height);
	}
	
	/**
	 * passes a touch event to the keyboard
	 * @return : flag - 1 for closing the activity
	 */
	public int touchEvent(int action, float x, float y)
	{
		return setNativeTouchPos(kbd_handle, action, x, y);
	}
	
	/**
	 * user sets the RSA public key for the modulus for app type
	 * @param : public key modulus string
	 */
	public boolean publicKeyAppModulus(String modulus)
	{
		return setNativePublicKeyAppModulus(kbd_handle, modulus);
	}
	
	/**
	 * user sets RSA public key DER for app type
	 * @param : public key DER string
	 */
	public boolean publicKeyAppDER(String der)
	{
		return setNativePublicKeyAppDER(kbd_handle, der);
	}
	
	/**
	 * user sets public key blob string for app type
	 * @param : RSA public key blob
	 */
	public boolean publicKeyAppBlob(String blob)
	{
		return setNativePublicKeyAppBlob(kbd_handle, blob);
	}
	
	/**
	 * user sets the RSA public key for the modulus
	 * @param : public key modulus string
	 */
	public boolean publicKeyModulus(String modulus)
	{
		return setNativePublicKeyModulus(kbd_handle, modulus);
	}

	/**
	 * user sets RSA public key DER
	 * @param : public key DER string
	 */
	public boolean publicKeyDER(String der)
	{
		return setNativePublicKeyDER(kbd_handle, der);
	}
	
	/**
	 * user sets public key blob string
	 * @param : RSA public key blob
	 */
	public boolean publicKeyBlob(String blob)
	{
		return setNativePublicKeyBlob(kbd_handle, blob);
	}
	
	/**
	 * user sets the Ecc type public key
	 * @param : ecc public key x、y
	 */
	public boolean publicKeyECC(String x, String y)
	{
		return setNativePublicKeyECC(kbd_handle, x, y);
	}
	
	/**
	 * user sets charset
	 * @param accepts : charset string
	 */
	public void setAccepts(String accepts){
		setNativeAccepts(kbd_handle, accepts);
	}
	
	/**
	 * user sets minLength
	 * @param min_len 
	 */
	public void setMinLength(short min_len)
	{
		setNativeMinLength(kbd_handle, min_len);
	}
	
	/**
	 * user sets maxLength
	 * @param max_len
	 */
	public void setMaxLength(short max_len)
	{
		setNativeMaxLength(kbd_handle, max_len);
	}
	
	/**
	 * user sets kbdRandom
	 * @param random if it's true, keyboard will change randomly
	 */
	public void setKbdRandom(boolean random)
	{
		setNativeKbdRandom(kbd_handle, random);
	}
	
	/**
	 * user sets kbdVibrator
	 * @param vibrator if it's true, keyboard will vibrator when touch key
	 */
	public void setKbdVibrator(boolean vibrator)
	{
		setNativeKbdVibrator(kbd_handle, vibrator);
	}
	
	/**
	 * user get plaintextLen
	 * @return plaintext length
	 */
	public short getPlaitextLen()
	{
		return getNativeContentLen(kbd_handle);
	}
	
	/**
	 * user get ciphertext
	 * @param edittext name
	 * @return cipertext
	 */
	public String getCiphertext(String name)
	{
		return getNativeContent(kbd_handle, name);
	}
	
	/**
	 * user get pin ciphertext
	 * @param edittext name
	 * @return pin cipertext
	 */
	public String getPinCiphertext(String name)
	{
		return getNativePinContent(kbd_handle, name);
	}

	/**
	 * user clear plaintext
	 */
	public int clearPlaintext()
	{
		return clearNativePlaintext(kbd_handle);
	}
	
	/**
	 * user get complexity degree of the plaintext
	 */
	public char getComplexDegree()
	{
		return getNativeDegree(kbd_handle);
	}
	
	/**
	 * iSecurityHKB version num
	 * @return verision
	 */
	public long getVersion()
	{
		return getNativeVersion(kbd_handle);
	}
	
	/**
	 * get kbd_handle
	 * @return kbd_handle
	 */
	public int getNativeHandle()
	{
		return kbd_handle;
	}
	
	/**
	 * Kernel verification
	 */
	public short verify()
	{
		return getNativeVerify(kbd_handle);
	}
	
	/**
	 * user set content type
	 */
	public void setContentType(int content)
	{
		setNativeContentType(kbd_handle, content);	
	}
	
	/**
	 * user set kbd type
	 */
	public void setKbdType(short type)
	{
		setNativeKbdType(kbd_handle, type);
	}

	/**
	 * user set kbd style
	 */
	public void setKbdStyle(short kbdStyle)
	{
		setNativeKbdStyle(kbd_handle, kbdStyle);
	}
	
	/**
	 * user set kbd mode
	 */
	public void setKbdMode(short mode)
	{
		setNativeKbdMode(kbd_handle, mode);
	}
	
	/**
	 * get last error
	 */
	public String lastError()
	{
		return getNativeLastError(kbd_handle);
	}

	/**
	 * set challenge code
	 * @param challengeCode challengeCode
	 */
	public void setChallengeCode(byte[] challengeCode)
	{
		setNativeChallengeCode(kbd_handle, challengeCode);
	}

	/**
	 * set calc factor
	 * @param calcFactor calcFactor
	 */
	public void setCalcFactor(String calcFactor)
	{
		setNativeKbdFactor(kbd_handle, calcFactor);
	}

	/**
	 * get encrypted pin code
	 * @return enc pincode
	 */
	public byte[] getEncryptedPinCode()
	{
		return getNativeEncryptedPinCode(kbd_handle);
	}

	/**
	 * get measure value of current plaintext
	 */
	public String getMeasureValue()
	{
		return getNativeMeasureValue(kbd_handle);
	}

	/**
	 * set hashing model
	 * @param hash model
	 */
	public void setMode(short hashMode)
	{
		setNativeMode(kbd_handle, hashMode);
	}

	/**
	 * user set algorithmCode
	 * @param algorithmCode
	 */
	public void setAlgorithmCode(String algorithmCode)
	{
		setNativeAlgorithmCode(kbd_handle, algorithmCode);
	}
	/**
	 * user set hashRandom
	 * @param hashRandom
	 */
	public void setHashRandom(String hashRandom)
	{
		setNativeHashRandom(kbd_handle, hashRandom);
	}
	
	/**
	 * user set dictionary filter
	 * @param new dictionary for match
	 */
	public void setDictionaryFilter(String dictionary)
	{
		setNativeDictionaryFilter(kbd_handle, dictionary);
	}
	
	/**
	 * user set pop mode
	 * @param pop up view flag
	 */
	public void setPopMode(boolean popFlag)
	{
		setNativePopMode(kbd_handle, popFlag);
	}
	
	private native int createNativeSession(String name);

	private native void destroyNativeSession(int handle);

	private native void setNativeSurfaceCreated(int handle);

	private native void setNativeDrawFrame(int handle);	

	private native void setNativeSurfaceChanged(int handle,int width, int height,int type);

	private native void setNativePopSurfaceCreated(int handle);

	private native void setNativePopDrawFrame(int handle,boolean flag);

	private native void setNativePopSurfaceChanged(int handle,int width, int height);

	private native void setNativePopTopSurfaceCreated(int handle);

	private native void setNativePopTopDrawFrame(int handle);

	private native void setNativePopTopSurfaceChanged(int handle,int width, int height);
	
	private native int setNativeTouchPos(int handle, int action, float x, float y);

	private native boolean setNativePublicKeyAppModulus(int handle,String modulus);

	private native boolean setNativePublicKeyAppDER(int handle,String der);

	private native boolean setNativePublicKeyAppBlob(int handle,String blob);

	private native boolean setNativePublicKeyModulus(int handle,String modulus);

	private native boolean setNativePublicKeyDER(int handle,String der);

	private native boolean setNativePublicKeyBlob(int handle,String blob);

	private native boolean setNativePublicKeyECC(int handle,String x, String y);

	private native void setNativeAccepts(int handle,String format);

	private native void setNativeMinLength(int handle,short min_len);

	private native void setNativeMaxLength(int handle,short max_len);

	private native void setNativeKbdRandom(int handle,boolean random);

	private native void setNativeKbdVibrator(int handle,boolean vibrator);
	
	private native short getNativeContentLen(int handle);

	//根据当前控件获取对应的密文
	private native String getNativeContent(int handle,String name);
	
	//根据当前控件获取对应的pin码密文
	private native String getNativePinContent(int handle,String name);
	
	private native int clearNativePlaintext(int handle);
	
	private native char getNativeDegree(int handle);
	
	private native long getNativeVersion(int handle);	

	private native short getNativeVerify(int handle);

	private native void setNativeContentType(int handle,int contentType);
	
	private native void setNativeKbdType(int handle,short type);

	private native void setNativeKbdStyle(int handle,short kbdStyle);

	//设置键盘模式
	private native void setNativeKbdMode(int handle,short kbdMode);

	//获取最后的错误信息
	private native String getNativeLastError(int handle);

	private native void setNativeChallengeCode(int handle,byte[] challengeCode);

	private native void setNativeKbdFactor(int handle,String calcFactor);

	private native byte[] getNativeEncryptedPinCode(int handle);

	//获取当前测量结果
	private native String getNativeMeasureValue(int handle);

	//设置hash模式
	private native void setNativeMode(int handle,short hashMode);

	//设置算法模式
	private native void setNativeAlgorithmCode(int handle,String algorithmCode);

	//设置hash随机因子
	private native void setNativeHashRandom(int handle,String hashRandom);

	//设置过滤词典
	private native void setNativeDictionaryFilter(int handle,String dictionary);

	//设置是否需要弹窗
	private native void setNativePopMode(int handle,boolean flag);
}
