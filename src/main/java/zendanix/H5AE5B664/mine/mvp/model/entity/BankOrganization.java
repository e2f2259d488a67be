package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * The bank a card number belongs to (user.getbankcardorganization): its name, code and card type
 * (1 debit, 2 credit).
 */
public class BankOrganization {

    private String name;
    private String bank_code;
    private int type;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getBank_code() {
        return bank_code == null ? "" : bank_code;
    }

    public int getType() {
        return type;
    }
}
