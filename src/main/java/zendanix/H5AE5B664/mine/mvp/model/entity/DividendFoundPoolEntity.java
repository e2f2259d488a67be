/*
 * Data holder for the user's dividend pools reply: three pools share PoolBean's status, title and
 * money, while the area pool has its own shape with a city entry and a county entry.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * newly.usercapital: the service, area (city and county), level and shares pools, each shown only
 * when its status is true. Money is text so it can be shown as it comes.
 */
public class DividendFoundPoolEntity {
    /**
     * Each pool object is returned as stored and is null when the reply omits it.
     */
    private ServicecapitalBean servicecapital;
    private AreacapitalBean areacapital;
    private LevelcapitalBean levelcapital;
    private SharescapitalBean sharescapital;

    public ServicecapitalBean getServicecapital() {
        return servicecapital;
    }

    public AreacapitalBean getAreacapital() {
        return areacapital;
    }

    public LevelcapitalBean getLevelcapital() {
        return levelcapital;
    }

    public SharescapitalBean getSharescapital() {
        return sharescapital;
    }

    public static class PoolBean {
        /**
         * false when the reply leaves it out.
         */
        private boolean status;
        private String title;
        private String money;

        public boolean isStatus() {
            return status;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }
    }

    /**
     * The three subclasses add nothing to PoolBean; they only give each pool its own type.
     */
    public static class ServicecapitalBean extends PoolBean {
    }

    public static class LevelcapitalBean extends PoolBean {
    }

    public static class SharescapitalBean extends PoolBean {
    }

    /**
     * Does not extend PoolBean: one status covers both the city (shi) and county (xian) entries,
     * each with its own name and money.
     */
    public static class AreacapitalBean {
        private boolean status;
        private AreaBean shi;
        private AreaBean xian;

        public boolean isStatus() {
            return status;
        }

        public AreaBean getShi() {
            return shi;
        }

        public AreaBean getXian() {
            return xian;
        }
    }

    public static class AreaBean {
        private String area_name;
        private String money;

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }
    }
}
