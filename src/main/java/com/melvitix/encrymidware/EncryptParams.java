package com.melvitix.encrymidware;

// 字段由 native 层按名称读写
class EncryptParams {
    char encryptType;
    char textEncryFlag;
    String text;
    String cipheredText;
    String timeStamp;
    String applicationPlatform;
    String encryptionPlatform;
}
