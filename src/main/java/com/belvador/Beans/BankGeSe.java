/*
 * Holds one bank entry as plain fields: account name and type, bank id, code and name, branch
 * name, master IFSC, a channel count, an IFSC status number and a verify-needed flag. Each value
 * has a getter and a setter that store and return it unchanged, and toString joins the bank name
 * and code.
 */
package com.belvador.Beans;

public class BankGeSe {

    private String acname;

    private String actype;

    private String bankid;

    private String bankcode;

    private String bankname;

    private String branchame;

    private String masterIFSC;

    private int channels;

    private int ifsc_status;

    private boolean isverifyneed;

    public String getACName() {
        return acname;
    }

    public void setACName(String acname) {
        this.acname = acname;
    }
    public String getACType() {
        return actype;
    }

    public void setACType(String actype) {
        this.actype = actype;
    }
    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bc) {
        this.bankcode = bc;
    }

    public String getBankId() {
        return bankid;
    }

    public void setBankId(String bankid) {
        this.bankid = bankid;
    }

    public String getBankName() {
        return bankname;
    }

    public void setBankName(String bankname) {
        this.bankname = bankname;
    }

    public String getMasterIFSC() {
        return masterIFSC;
    }
    public int getChannels() {
        return channels;
    }
    public boolean isVerifyNeed() {
        return isverifyneed;
    }
    public String getBranchName() {
        return branchame;
    }
    public int getIFSCStatus() {
        return ifsc_status;
    }
    public void setChannels(int channels) {
        this.channels = channels;
    }
    public void setIFSCStatus(int ifsc_status) {
        this.ifsc_status = ifsc_status;
    }
    /**
     * Setter for the flag read back through isVerifyNeed; the two names differ but touch the same
     * field.
     */
    public void setVerification(boolean isverifyneed) {
        this.isverifyneed = isverifyneed;
    }
    public void setBranchName(String branchname) {
        this.branchame = branchname;
    }

    public void setMasterIFSC(String IFSC) {
        this.masterIFSC = IFSC;
    }
    /**
     * Joins name and code with " - ": bank name "ABC" and code "012" give "ABC - 012"; an unset
     * field prints as "null".
     */
    public String toString() {
        return bankname + " - " + bankcode;

    }
}
