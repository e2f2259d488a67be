package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One newly.yuanbao_log row: res ("增加" or another word), the yuanbao amount and the day.
 */
public class YuanBaoEntity {
    private String res;
    private String yuanbao;
    private String day;

    public String getRes() {
        return res == null ? "" : res;
    }

    public String getYuanbao() {
        return yuanbao == null ? "" : yuanbao;
    }

    public String getDay() {
        return day == null ? "" : day;
    }
}
