/*
 * Mutable role report that the game fills and TYRSDK.reportedRoleInfo passes unchanged to the
 * channel's submit call.
 */
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

/**
 * A role report from the game.
 */
public class TYRUploadInfo {
    private String zoneid;
    private String zonename;
    private String rolename;
    private String roleid;
    private String rolelevel;
    private String vip;
    /**
     * Level, vip and balance are kept as strings, so this class does no number checking or
     * conversion.
     */
    private String balance;
    private String partyname;
    private String attach;
    /**
     * One of UserUploadType's four events, naming which role event the report is for; it stays
     * null until it is set.
     */
    private UserUploadType type;

    public String getZoneid() {
        return zoneid;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public UserUploadType getType() {
        return type;
    }

    public void setType(UserUploadType type) {
        this.type = type;
    }
}
