package com.melvitix.whsmzx_company;

/**
 * 应用配置
 */
public final class AppConfig {
	public static final boolean DEBUG = true;
}
