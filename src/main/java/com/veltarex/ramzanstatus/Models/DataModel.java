package com.veltarex.ramzanstatus.Models;

/**
 * Holds one video item: its link, image address, name and date.
 */
public class DataModel {
    public String mediaFireLink;

    public String imgUrl;

    public String songName;

    public String dateid;

}
