/*
 * Plain holder for one photo item: its text and image URL.
 */
package com.veltarex.ramzanstatus;

public class PhotoModel {
    public String text;

    public String imgUrl;

}
