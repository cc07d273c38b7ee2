package com.melvitix.whsmzx_company.bean;

import java.io.Serializable;

/**
 * 绑定卡信息（CacheUtil "bind_card_list"），字段同返回的 BindList 项
 */
public class BindCardInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String acctNo;
    private String acName;
    private String acAlias;
    private String bankDeptId;
    private String bankName;
    private String bankAcType;
    private String currency;
    private String acctFlag;
    private String innerFlag;
    private String acState;

    public void setAcctNo(String acctNo) { this.acctNo = acctNo; }
    public void setAcName(String acName) { this.acName = acName; }
    public void setAcAlias(String acAlias) { this.acAlias = acAlias; }
    public void setBankDeptId(String bankDeptId) { this.bankDeptId = bankDeptId; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public void setBankAcType(String bankAcType) { this.bankAcType = bankAcType; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setAcctFlag(String acctFlag) { this.acctFlag = acctFlag; }
    public void setInnerFlag(String innerFlag) { this.innerFlag = innerFlag; }
    public void setAcState(String acState) { this.acState = acState; }
}
