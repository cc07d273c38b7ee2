package com.melvitix.whsmzx_company.bean;

import java.io.Serializable;

/**
 * 绑定账户（CacheUtil "bind_account"）
 */
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accountNo;
    private String accountName;
    private String alias;
    private String accountType;
    private String currency;
    private String state;
    private String crFlag;
    private String accountSeq;
    private String bankSeq;
    private String cifSeq;
    private String permit;
    private String deptSeq;
    private String deptId;
    private String primaryFlag;
    private String openChannel;
    private String vouType;
    private String subAccountNo;

    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public void setAlias(String alias) { this.alias = alias; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setState(String state) { this.state = state; }
    public void setCrFlag(String crFlag) { this.crFlag = crFlag; }
    public void setAccountSeq(String accountSeq) { this.accountSeq = accountSeq; }
    public void setBankSeq(String bankSeq) { this.bankSeq = bankSeq; }
    public void setCifSeq(String cifSeq) { this.cifSeq = cifSeq; }
    public void setPermit(String permit) { this.permit = permit; }
    public void setDeptSeq(String deptSeq) { this.deptSeq = deptSeq; }
    public void setDeptId(String deptId) { this.deptId = deptId; }
    public void setPrimaryFlag(String primaryFlag) { this.primaryFlag = primaryFlag; }
    public void setOpenChannel(String openChannel) { this.openChannel = openChannel; }
    public void setVouType(String vouType) { this.vouType = vouType; }
    public void setSubAccountNo(String subAccountNo) { this.subAccountNo = subAccountNo; }
}
