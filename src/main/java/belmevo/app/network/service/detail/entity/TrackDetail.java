/*
 * A plain record of public fields; type is a boxed Integer, so it can hold null.
 */
package belmevo.app.network.service.detail.entity;

/**
 * The signed-in user's shipment detail of a number, as the detail server keeps it: its name, alias,
 * date (yyyy-MM-dd) and type.
 */
public class TrackDetail {
    public String id;
    public String name;
    public String alias;
    public String date;
    public Integer type;
}
