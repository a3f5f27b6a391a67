package com.veltarex.ramzanstatus.Models;

/**
 * Holds one trending item: its link, image address, name, detail text and title image address.
 */
public class NewsModel {
    public String mediaFireLink;

    public String imgUrl;

    public String songName;

    public String detail;

    public String titleImage;

}
