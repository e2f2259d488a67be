package zendanix.H5AE5B664.subscription.mvp.model.entity;

import java.util.List;

/**
 * One page of subscription certificates, read from the "list" of the reply data.
 */
public class CertificateEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One certificate. address is "province city county street" separated by spaces; ship_id is
     * the farm address the certificate ships to. ctime is a unix time in seconds and must stay a
     * long, because the detail screen reads it back with getLongExtra.
     */
    public static class ListBean {
        private int id;
        private String sn;
        private String username;
        private String mobile;
        private String address;
        private String startdate;
        private String enddate;
        private long ctime;
        private int ship_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSn() {
            return sn == null ? "" : sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStartdate() {
            return startdate == null ? "" : startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate == null ? "" : enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public int getShip_id() {
            return ship_id;
        }

        public void setShip_id(int ship_id) {
            this.ship_id = ship_id;
        }
    }
}
