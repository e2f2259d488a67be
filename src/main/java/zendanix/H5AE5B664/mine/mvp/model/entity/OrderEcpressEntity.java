package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * Tracking of one parcel (newly.getexpress): the courier name, deliverystatus "0".."6" (揽件 ...
 * 推荐签收) and the timeline, newest first, each row with a "yyyy-MM-dd HH:mm:ss" time.
 */
public class OrderEcpressEntity {

    private String expName;
    private String deliverystatus;
    private List<ListBean> list;

    public String getExpName() {
        return expName == null ? "" : expName;
    }

    public String getDeliverystatus() {
        return deliverystatus == null ? "" : deliverystatus;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String time;
        private String status;

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }
}
