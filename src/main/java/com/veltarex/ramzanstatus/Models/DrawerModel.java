package com.veltarex.ramzanstatus.Models;

/**
 * Holds one drawer row: its icon resource and its name.
 */
public class DrawerModel {
    public int drawerImage;

    public String drawerName;

}
