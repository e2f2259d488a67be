/*
 * Holds one bank card record as plain fields with getters and setters, and nothing in it checks or
 * changes values. Every String getter turns a null field into an empty string, while the int
 * fields read as 0 until set. It implements Serializable, so a whole record can be put into a
 * Bundle or Intent extra and read back elsewhere.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.io.Serializable;

/**
 * Field names keep their snake_case spelling, and each getter and setter mirrors it; if records
 * are filled by matching field names to keys, renaming a field breaks that match.
 */
public class BankListEntity implements Serializable {

    private int id;
    private String bank_name;
    private String bank_logo;
    private int bank_area_id;
    private String account_bank;
    private String account_name;
    private String card_number;
    private String bank_code;
    private String bank_area_name;

    /**
     * card_type is kept as a String and is_default as an int, and nothing here limits which values
     * either may take.
     */
    private String card_type;
    private int is_default;
    private int ctime;
    private int utime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        // Returning "" for null lets callers set text or compare without a null check; the same
        // rule holds for every String getter in this class.
        return bank_name == null ? "" : bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getBank_area_id() {
        return bank_area_id;
    }

    public void setBank_area_id(int bank_area_id) {
        this.bank_area_id = bank_area_id;
    }

    public String getAccount_bank() {
        return account_bank == null ? "" : account_bank;
    }

    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public String getAccount_name() {
        return account_name == null ? "" : account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getCard_number() {
        return card_number == null ? "" : card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getBank_code() {
        return bank_code == null ? "" : bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getCard_type() {
        return card_type == null ? "" : card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public int getUtime() {
        return utime;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public String getBank_area_name() {
        return bank_area_name == null ? "" : bank_area_name;
    }

    public void setBank_area_name(String bank_area_name) {
        this.bank_area_name = bank_area_name;
    }

    public String getBank_logo() {
        return bank_logo == null ? "" : bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }
}
