/*
 * Read-only holder for one location. The String getters return "" for missing values, and the
 * coordinates are primitive doubles.
 */
package zendanix.H5AE5B664.servicestation.mvp.model.entity;

/**
 * One service location from Servicestation.fuwzhanlist: its name, city, address and coordinates.
 */
public class ServiceLocationEntity {
    private String name;
    private String city;
    private String address;
    /**
     * A row without coordinates reads as 0.0 for both lng and lat, and nothing marks such a row as
     * missing them.
     */
    private double lng;
    private double lat;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
