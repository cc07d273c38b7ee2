package com.melvitix.whsmzx_company.bean;

import java.io.Serializable;

/**
 * 绑定账户（CacheUtil "bind_account"）
 */
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accountNo;
    private String accountName;
    private String bankName;
    private String bankCode;
    private String phone;
    private String idNumber;
    private String idType;
    private String balance;
    private String currency;
    private String status;
    private String openDate;
    private String branch;
    private String cardType;
    private String remark;
    private String limit;
    private String address;
    private String email;

    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
    public void setIdType(String idType) { this.idType = idType; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setStatus(String status) { this.status = status; }
    public void setOpenDate(String openDate) { this.openDate = openDate; }
    public void setBranch(String branch) { this.branch = branch; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setLimit(String limit) { this.limit = limit; }
    public void setAddress(String address) { this.address = address; }
    public void setEmail(String email) { this.email = email; }
}
