package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One withdrawal record of user.cashlist: the amount and when it was made, as text.
 */
public class CrashListEntity {

    private String withdrawals;
    private String ctime;

    public String getWithdrawals() {
        return withdrawals == null ? "" : withdrawals;
    }

    public String getCtime() {
        return ctime == null ? "" : ctime;
    }
}
